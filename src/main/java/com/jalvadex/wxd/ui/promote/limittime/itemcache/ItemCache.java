/*
 * Keeps one shared, eagerly created cache of Itemlist entries, held both in a list that preserves
 * insertion order and in a map keyed by item id so membership tests are map lookups. remove,
 * replaceAll, toggle and clear each change the list and the map together, which keeps the two in
 * step.
 */
package com.jalvadex.wxd.ui.promote.limittime.itemcache;

import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemCache {

    private static ItemCache instance = new ItemCache();
    Map<String, Itemlist> itemsById;
    List<Itemlist> items;

    private ItemCache() {
        itemsById = new HashMap<String, Itemlist>();
        items = new ArrayList<Itemlist>();
    }

    public static ItemCache getInstance() {
        return instance;
    }

    public void remove(Itemlist item){
    	String itemID = item.getItemid();
    	Itemlist itemlist = itemsById.get(itemID);
    	if(itemlist != null){
    		// Passing the cached object, not the argument, finds the list entry even when the
    		// caller holds a different instance with the same id.
    		items.remove(itemlist);
    		itemsById.remove(itemID);
    	}
    }
    public void replaceAll(List<Itemlist> items_) {
        this.items.clear();
        this.itemsById.clear();

        // With duplicate ids the list keeps every entry but the map keeps only the last, so [A(id
        // 1), B(id 1)] leaves two list items and maps id 1 to B.
        items.addAll(items_);
        for (Itemlist item : items_) {
            itemsById.put(item.getItemid(), item);
        }
    }

    public boolean contains(String itemId) {
        return itemsById.get(itemId) != null ? true : false;
    }

    public List<Itemlist> getItems() {
        return items;
    }

    // Adds the item if it is not cached yet, otherwise removes the cached one.
    public void toggle(Itemlist item) {
        String itemId = item.getItemid();
        if (itemsById.get(itemId) == null) {
            items.add(item);
            itemsById.put(item.getItemid(), item);
        } else {
            items.remove(itemsById.get(itemId));
            itemsById.remove(itemId);
        }
    }

    public void clear() {
        items.clear();
        itemsById.clear();
    }
}
