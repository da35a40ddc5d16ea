/*
 * Runs one screen that either creates an item or edits the item named by the "itemid" extra, and
 * keeps itemId across recreation through the saved state. In create mode it starts with an empty
 * image grid and one stock row. In edit mode it fetches the item with ItemInfoTask, and
 * fillFromItem copies the loaded itemInfo into the grid, fields and rows. Each submit path runs
 * validate, then buildStockList to turn the rows into stockList, then an AddItemTask or
 * UpdateItemTask. Images live in imageList with a numeric status, which gates saving and decides
 * what a grid tap offers.
 */
package com.jalvadex.wxd.ui.item;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.base.ui.dialog.ConfirmDialog;
import com.jalvadex.base.ui.picker.OnImagePickedListener;
import com.jalvadex.base.ui.view.ZGridViewNoScroll;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.base.util.StringUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.AddItemTask;
import com.jalvadex.wxd.base.task.item.ItemInfoTask;
import com.jalvadex.wxd.base.task.item.UpdateItemTask;
import com.jalvadex.wxd.base.task.item.UploadItemImgTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;
import com.jalvadex.wxd.base.task.item.model.Stock;
import com.jalvadex.wxd.base.util.PriceUtil;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.dialog.Dialogs;
import com.jalvadex.wxd.ui.item.adapter.ImageAdapter;
import com.jalvadex.wxd.ui.item.cache.ImageItem;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Form for adding a new item (itemId null) or editing an existing one. Each stock row is an
 * inflated layout found by tag. The row is tagged 1000+i, and inside it the delete button is
 * 2000+i, model 3000+i, price 4000+i and count 5000+i, where i is rowCount - 1 when the row was
 * added, or the next free index if a later row holds that one. The first row gets 1000, 2000,
 * 3000, 4000, 5000.
 */
public class AddItemActivity extends TopZActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnImagePickedListener {

    /**
     * Left package-private so AddItemActivity$$ViewInjector can assign these view fields directly.
     */
    ZGridViewNoScroll gridView;
    LinearLayout formLayout;
    TextView categoryDescLabel;

    /**
     * Null means create mode. It switches the button labels, the title text, the share flag and
     * which task save and commit run.
     */
    String itemId;

    /**
     * Dereferenced by fillFromItem, updateItem and buildStockList (in edit mode), so it has to be
     * loaded before any of them runs in edit mode.
     */
    Iteminfo itemInfo;

    EditText titleEdit;
    EditText descEdit;
    EditText shipPriceEdit;

    Button changeCategoryButton;
    Button addCategoryButton;

    Button saveButton;
    Button commitButton;

    LinearLayout commitLayout;
    CheckBox invoiceCheck;
    CheckBox repairCheck;

    /**
     * Counts the stock rows on screen; it is not the highest index. Removing a row leaves a gap in
     * the tags, so readers walk indices until they have seen rowCount rows.
     */
    private int rowCount;

    /**
     * Rebuilt from the rows by buildStockList just before a submit. fillFromItem also seeds it
     * with the loaded stocks to draw the rows.
     */
    private ArrayList<Stock> stockList;
    /**
     * Order matters: moving an image to index 0 is the set-main action, and submitItem joins the
     * urls in this order.
     */
    ArrayList<ImageItem> imageList;

    /**
     * Stays -1 until a category is picked or loaded, and validate rejects any value <= 0.
     */
    private int categoryId;

    /**
     * Holds the dialog most recently shown from onItemClick, and every button listener dismisses
     * this field. Each new dialog overwrites it.
     */
    AlertDialog dialog;
    Button fromAlbumButton, takePhotoButton, setMainButton, moveForwardButton,
            moveBackButton, deleteImageButton, reuploadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additem);
        categoryId = -1;
        // rowCount starts at 1 so that the default row added below gets index 0, with tags 1000
        // through 5000.
        rowCount = 1;
        stockList = new ArrayList<Stock>();
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // A missing extras bundle counts as create mode.
            itemId = extras == null ? null : extras.getString("itemid");
        } else {
            // On recreation the id comes back from onSaveInstanceState. The form contents are
            // rebuilt here, not restored.
            itemId = (String) savedInstanceState.getSerializable("itemid");
        }
        imageList = new ArrayList<ImageItem>();
        if (itemId == null) {
            ImageAdapter adapter = new ImageAdapter(this, imageList);
            // Create mode attaches the grid adapter at once; edit mode attaches it in fillFromItem
            // once the images are known.
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);

            Stock stock = new Stock();
            stock.stockattr = "默认型号";
            addStockRow(stock);
        } else {
            // In edit mode the save button opens the delete confirmation and the commit button
            // saves changes, so both labels are replaced.
            saveButton.setText("删除商品");
            commitButton.setText("保存");
            loadItemInfo();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("itemid", itemId);
    }

    void openCategoryPicker() {
        Intent intent = new Intent(this, CategoryActivity.class);
        // Request code 1 is the one onActivityResult matches to read the chosen category.
        this.startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String cid = data.getExtras().getString("cid");
            // An empty cid or name leaves the current category id or label unchanged. A non-empty
            // cid has to be numeric, since it goes through parseInt.
            if (cid.length() > 0) {
                categoryId = Integer.parseInt(cid);
            }
            String name = data.getExtras().getString("name");
            if (name.length() > 0) {
                setCategoryName(name);
            }
        } else if (requestCode == 22
                && resultCode == RESULT_OK && data != null) {
            // Each returned file goes through onImagePicked in turn, on the UI thread.
            final ArrayList<File> contentList = (ArrayList<File>) data
                    .getSerializableExtra("photos");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (File f : contentList) {
                        onImagePicked(f);
                    }
                }
            });
        }
    }

    void onSaveClicked() {
        // Create mode validates, collects the rows and submits with onshelf false, which gives
        // listing status 1. Edit mode skips validation and goes straight to the delete
        // confirmation.
        if (itemId == null) {
            Boolean ready = validate();
            if (ready) {
                this.buildStockList();
                submitItem(false);
            }
        } else {
            this.showUpdateConfirm();
        }
    }

    void showUpdateConfirm() {
        // Uses the item_delete texts and runs DeleteItemListener on confirm; this is what the save
        // button opens in edit mode.
        new ConfirmDialog(this).setTitleText(R.string.item_delete_title)
                .setMessageText(R.string.item_delete_content)
                .setOnConfirmListener(new DeleteItemListener(this)).show();
    }

    void updateItem() {
        // Only edit mode reaches the task. A null or empty id returns silently, and a failed
        // validate returns after validate has shown its own toast.
        if (itemId == null || itemId.length() <= 0) {
            return;
        }
        Boolean ready = validate();
        if (!ready) {
            return;
        }
        String title = titleEdit.getText().toString();
        String desc = descEdit.getText().toString();

        // Builds exactly five "|"-separated slots, compared by position with the server's list. An
        // unchanged url gives "null", a different or extra one gives the new url, and a slot past
        // the end of imageList gives "delete". Example: server "a|b|c" with images [a, x] gives
        // "null|x|delete|delete|delete".
        String[] serverImageList = itemInfo.logolist.split("\\|");
        String logolist = "";
        for (int index = 0; index < 5; index++) {
            String item = "";
            if (index < imageList.size()) {
                ImageItem ii = imageList.get(index);
                if (index < serverImageList.length) {
                    if (serverImageList[index].equals(ii.url)) {
                        item = "null";
                    } else {
                        item = ii.url;
                    }
                } else {
                    item = ii.url;
                }
            } else {
                item = "delete";
            }
            if (logolist.length() > 0) {
                logolist = logolist + "|" + item;
            } else {
                logolist = logolist + item;
            }
        }

        String price = shipPriceEdit.getText().toString();
        long ship = PriceUtil.parsePrice(price);
        int repair = repairCheck.isChecked() ? 1 : 0;
        int invoice = invoiceCheck.isChecked() ? 1 : 0;

        // Must run before the task is built, so that stockList reflects the rows on screen with
        // the existing sku ids reused.
        this.buildStockList();

        // categoryId is sent as text, and the 1/0 repair and invoice ints are turned back into
        // booleans.
        UpdateItemTask getItemService = new UpdateItemTask(this, itemId, logolist, title, desc, categoryId + "", ship,
                stockList, repair == 1, invoice == 1);
        getItemService.executeWithListener(new UpdateItemCallback(this));
    }

    private void loadItemInfo() {
        ItemInfoTask getItemService = new ItemInfoTask(context, itemId, true);
        // The loaded item is handed to GetItemCallback, which holds this activity.
        getItemService.executeWithListener(new GetItemCallback(this));
    }

    final void fillFromItem() {
        rowCount = 0;
        imageList.clear();
        // stockList is appended to here, not cleared. buildStockList clears it before any submit.
        stockList.addAll(itemInfo.stocklist);
        if (itemInfo.cid.length() > 0) {
            // An empty cid keeps categoryId at -1, which validate later rejects.
            categoryId = Integer.parseInt(itemInfo.cid);
        }
        // Splitting "" returns [""], so empty parts are skipped and an empty logolist gives no
        // image.
        String[] images = itemInfo.logolist.split("\\|");
        for (String image : images) {
            if (image.isEmpty()) {
                continue;
            }
            ImageItem imageItem = new ImageItem();
            imageItem.file = null;
            // Status 2 marks an image already on the server, with url set and no local file.
            // Neither upload check in validate stops on it.
            imageItem.status = 2;
            imageItem.url = image;
            imageList.add(imageItem);
        }
        ImageAdapter adapter = new ImageAdapter(AddItemActivity.this, imageList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(AddItemActivity.this);

        titleEdit.setText(itemInfo.title);
        descEdit.setText(itemInfo.desc);
        setCategoryName(itemInfo.cname);
        repairCheck.setChecked(itemInfo.repair == 1);
        invoiceCheck.setChecked(itemInfo.invoice == 1);

        // rowCount is raised before each addStockRow, so the n-th stock lands at index n-1. Three
        // stocks give row tags 1000, 1001 and 1002.
        rowCount = 0;
        for (int index = 0; index < stockList.size(); index++) {
            Stock stock = stockList.get(index);
            rowCount++;
            addStockRow(stock);
        }

        // shipprice goes through PriceUtil.formatPrice for display. updateItem and submitItem turn
        // the text back into a number with PriceUtil.parsePrice.
        shipPriceEdit.setText(PriceUtil
                .formatPrice(itemInfo.shipprice));
    }

    @Override
    public void onMenuClick() {
    }

    private Boolean hasLocalImage() {
        // Returns true if any image is still at status 1, the status onImagePicked gives a freshly
        // picked file.
        Boolean find = false;
        for (ImageItem item : imageList) {
            if (item.status == 1) {
                find = true;
                break;
            }
        }
        return find;
    }

    private Boolean hasFailedImage() {
        // Returns true if any image is at status 3, the status for which a grid tap offers
        // re-upload.
        Boolean find = false;
        for (ImageItem item : imageList) {
            if (item.status == 3) {
                find = true;
                break;
            }
        }
        return find;
    }

    private Boolean validate() {
        // Checks in a fixed order and stops at the first failure with a toast: the title, no image
        // at status 1, none at status 3, at least one image, a category, each stock row, then the
        // shipping price. It only returns the literals true or false.
        Resources res = getResources();
        Boolean failed = checkEmpty(titleEdit, res.getString(R.string.item_title_empty));
        // A true result from checkEmpty counts as a failure and stops validation here.
        if (failed) {
            return false;
        }

        if (hasLocalImage()) {
            showToast(res.getString(R.string.item_image_not_ready));
            return false;
        }

        if (hasFailedImage()) {
            showToast(res.getString(R.string.item_image_failed));
            return false;
        }

        if (imageList.size() <= 0) {
            showToast(res.getString(R.string.item_image_empty));
            return false;
        }

        if (categoryId <= 0) {
            showToast(res.getString(R.string.item_location_not_ready));
            return false;
        }

        // index walks tag positions while stockCount counts real rows, so gaps left by removed
        // rows are skipped. Example: rows at 0, 2 and 3 with rowCount 3 visit 0, skip 1, then
        // visit 2 and 3.
        int index = 0;
        int stockCount = 0;
        Boolean field = true;
        while (stockCount < rowCount) {
            String stock = getStockAttr(index);
            String price = getPriceText(index);
            String num = getNumText(index);
            if (stock == null || price == null || num == null) {
                index++;
                continue;
            }
            stockCount++;
            index++;
            if (stock.length() <= 0) {
                showToast(res.getString(R.string.additem_model_invalid));
                // index has already moved past this row, so index - 1 is the row that failed and
                // gets focus.
                EditText text = getAttrEdit(index - 1);
                text.requestFocus();
                return false;
            }
            if (price.length() <= 0) {
                showToast(res.getString(R.string.item_price_empty));
                EditText text = getPriceEdit(index - 1);
                text.requestFocus();
                return false;
            }
            if (num.length() <= 0) {
                showToast(res.getString(R.string.item_num_empty));
                EditText text = getNumEdit(index - 1);
                text.requestFocus();
                return false;
            }

            try {
                // Only checks that the text parses as a float; no range or decimal count is
                // enforced.
                Float.parseFloat(price);
            } catch (Exception e) {
                field = false;
            }
            if (!field) {
                showToast(res.getString(R.string.item_price_invalid));
                EditText text = getPriceEdit(index - 1);
                text.requestFocus();
                return false;
            }
        }
        if (!field) {
            showToast(res.getString(R.string.additem_model_invalid));
            return false;
        }

        String shipPrice = shipPriceEdit.getText().toString();
        // An empty shipping price counts as 0 for this check, and the field itself is left
        // unchanged.
        if (StringUtil.isEmpty(shipPrice)) {
            shipPrice = "0";
        }
        try {
            Float.parseFloat(shipPrice);
        } catch (Exception e) {
            shipPriceEdit.requestFocus();
            showToast(res.getString(R.string.item_ship_invalid));
            return false;
        }
        return true;
    }

    private void buildStockList() {
        // Rebuilds stockList from the rows in tag order, skipping gaps, until it holds rowCount
        // entries. Prices are stored as integer hundredths.
        stockList.clear();
        int index = 0;
        // In create mode every stock keeps sku id "0".
        String skuId = "0";
        while (stockList.size() < rowCount) {
            final String stock = getStockAttr(index);
            final String price = getPriceText(index);
            final String num = getNumText(index);
            if (stock == null || price == null || num == null) {
                index++;
                continue;
            }

            // when editing, reuse the existing sku ids and number new ones after them
            if (itemId != null) {
                // The k-th row takes the k-th loaded stock's skuid, and rows beyond that count up
                // from the previous id. Example: loaded ids "7" and "8" with three rows give 7, 8,
                // 9. A non-numeric previous id falls back to 0, so the next id is 1.
                if (stockList.size() < itemInfo.stocklist.size()) {
                    skuId = itemInfo.stocklist.get(stockList.size()).skuid;
                } else {
                    int iSkuId = 0;
                    try {
                        iSkuId = Integer.parseInt(skuId);
                    } catch (Exception e) {
                        // do nothing
                    }
                    iSkuId++;
                    skuId = String.format(Locale.getDefault(), "%d", iSkuId);
                }
            }

            Stock s = new Stock();
            s.skuid = skuId;
            // Only the model text is trimmed; price and count are used as typed.
            s.stockattr = stock.trim();
            BigDecimal bigOne = new BigDecimal(100);
            BigDecimal bigPrice = new BigDecimal(price);
            // Multiplying by 100 and then taking longValue drops anything below a hundredth.
            // "12.345" becomes 1234, which addStockRow would show as "12.34".
            s.price = bigPrice.multiply(bigOne).longValue();
            // A fractional count is truncated the same way: "3.9" becomes 3.
            s.stocknum = new BigDecimal(num).longValue();
            stockList.add(s);
            index++;
        }
    }

    private String getStockAttr(int index) {
        EditText attrEdit = getAttrEdit(index);
        // These text getters return null when no row holds the index, which is how callers detect
        // gaps.
        String attr = attrEdit != null ? attrEdit.getText().toString() : null;
        return attr;
    }

    private EditText getAttrEdit(int index) {
        // Finds the row by its 1000-based tag first and only then the field by its own tag, so a
        // field from another row is never returned.
        LinearLayout layout = (LinearLayout) formLayout
                .findViewWithTag(index + 1000);
        if (layout == null) {
            return null;
        }
        EditText attrEdit = (EditText) layout.findViewWithTag(index + 3000);
        return attrEdit;
    }

    private String getPriceText(int index) {
        EditText priceEdit = getPriceEdit(index);
        String price = priceEdit != null ? priceEdit.getText().toString()
                : null;
        return price;
    }

    private EditText getPriceEdit(int index) {
        // Uses the same two-step lookup as getAttrEdit, with the 4000-based price tag.
        LinearLayout layout = (LinearLayout) formLayout
                .findViewWithTag(index + 1000);
        if (layout == null) {
            return null;
        }
        EditText priceEdit = (EditText) layout.findViewWithTag(index + 4000);
        return priceEdit;
    }

    private String getNumText(int index) {
        EditText numEdit = getNumEdit(index);
        String num = numEdit != null ? numEdit.getText().toString() : null;
        return num;
    }

    private EditText getNumEdit(int index) {
        // Uses the same two-step lookup as getAttrEdit, with the 5000-based count tag.
        LinearLayout layout = (LinearLayout) formLayout
                .findViewWithTag(index + 1000);
        if (layout == null) {
            return null;
        }
        EditText numEdit = (EditText) layout.findViewWithTag(index + 5000);
        return numEdit;
    }

    void onCommitClicked() {
        // Create mode submits with onshelf true, which gives listing status 2. Edit mode saves
        // through updateItem, which runs its own validation.
        if (itemId == null) {
            Boolean ready = validate();
            if (ready) {
                this.buildStockList();
                submitItem(true);
            }
        } else {
            this.updateItem();
        }
    }

    void addBlankRow() {
        // rowCount is raised before the row is added, because addStockRow derives the index from
        // it.
        rowCount++;
        addBlankStockRow();
    }

    private void addBlankStockRow() {
        this.addStockRow((Stock) null);
    }

    private void removeStockRow(int index) {
        // The last remaining row cannot be removed, so at least one stock row always stays.
        if (rowCount <= 1) {
            return;
        }
        LinearLayout layout = (LinearLayout) formLayout
                .findViewWithTag(index + 1000);
        // Only this view is removed, and the other rows keep their tags, leaving a gap that the
        // readers skip.
        formLayout.removeView(layout);
        rowCount--;
    }

    /**
     * Pass null for a blank row. Callers raise rowCount first, so the row's index is rowCount - 1,
     * or the next free index when a later row already holds it after an earlier row was removed.
     */
    private void addStockRow(Stock stock) {
        // Example: rows 0, 1 and 2 with row 0 removed leave rowCount at 2. Adding a row raises it
        // to 3; index 2 is still taken, so the new row gets 3 (tag 1003).
        int index = rowCount - 1;
        while (formLayout.findViewWithTag(index + 1000) != null) {
            index++;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds 10 dp of vertical margin above and below each row, converted to pixels for this
        // screen.
        layoutParams.setMargins(0, DensityUtil.dipToPx(AddItemActivity.this, 10), 0,
                DensityUtil.dipToPx(AddItemActivity.this, 10));
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout item = (LinearLayout) inflater.inflate(
                R.layout.listitem_model_row, null);
        item.setTag(index + 1000);
        item.setLayoutParams(layoutParams);

        Button deleteButton = (Button) item.findViewById(R.id.listitem_model_button_delete);
        deleteButton.setTag(index + 2000);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete button recovers its row index from its own tag, so the listener needs
                // no captured index.
                int tag = (Integer) view.getTag();
                tag -= 2000;
                removeStockRow(tag);
            }
        });

        EditText attrEdit = (EditText) item.findViewById(R.id.listitem_model_edit_model);
        attrEdit.setTag(index + 3000);
        if (stock != null) {
            attrEdit.setText(stock.stockattr);
        }

        EditText priceEdit = (EditText) item.findViewById(R.id.listitem_model_edit_price);
        priceEdit.setTag(index + 4000);
        if (stock != null && stock.price != null) {
            // The price is kept in hundredths and shown with two decimals, formatted with the
            // device's default locale.
            priceEdit.setText(String.format(Locale.getDefault(), "%.2f",
                    stock.price.doubleValue() / 100));
        }

        EditText numEdit = (EditText) item.findViewById(R.id.listitem_model_edit_num);
        numEdit.setTag(index + 5000);
        if (stock != null && stock.stocknum != null) {
            // The stock count is shown through intValue, which narrows the stored value.
            numEdit.setText(String.format(Locale.getDefault(), "%d",
                    stock.stocknum.intValue()));
        }

        formLayout.addView(item);
    }

    @Override
    public void onImagePicked(File f) {
        // Adds the file at status 1, starts its upload, then refreshes the grid. The list is
        // changed before notifyDataSetChanged so that the adapter sees the new image.
        ImageItem item = new ImageItem();
        item.file = f;
        item.status = 1;
        imageList.add(item);
        uploadImage(item);

        ImageAdapter adapter = (ImageAdapter) gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Allows one upload at a time across all images.
     */
    boolean uploading = false;

    void uploadImage(final ImageItem imageItem) {
        // A call while the flag is set returns without starting a task, so that image stays at
        // status 1 unless a later call uploads it.
        if (uploading) {
            return;
        }
        uploading = true;
        // UploadImageCallback receives this same ImageItem, so it works on the entry held in
        // imageList.
        imageItem.uploading = true;
        new UploadItemImgTask(context, imageItem.file).setShowProgress(false)
                .executeWithListener(new UploadImageCallback(this, imageItem));
    }

    private void submitItem(final Boolean onshelf) {
        String image = "";
        String title = titleEdit.getText().toString();
        String desc = descEdit.getText().toString();
        // Joins every image url with "|" in grid order, so the first image leads. validate runs
        // before this, so no image here is at status 1 or 3.
        for (ImageItem imageItem : imageList) {
            if (image.length() > 0) {
                image = image + "|" + imageItem.url;
            } else {
                image = image + imageItem.url;
            }
        }

        String price = shipPriceEdit.getText().toString();
        long ship = PriceUtil.parsePrice(price);
        int repair = repairCheck.isChecked() ? 1 : 0;
        int invoice = invoiceCheck.isChecked() ? 1 : 0;

        // Passes listing status 2 for commit and 1 for save.
        AddItemTask addItemService = new AddItemTask(this, image,
                title, desc, this.stockList, ship, categoryId + "", onshelf ? 2 : 1,
                repair == 1, invoice == 1, null, null);
        addItemService.executeWithListener(new AddItemCallback(this));
    }

    private void setCategoryName(String cname) {
        categoryDescLabel.setText(cname);
    }

    private void pickFromAlbum(int which, int extra) {
        // Closes the image dialog and calls showCrouton with 100, whatever the arguments.
        dialog.dismiss();
        showCrouton(100, this);
    }

    final void moveImageToFront(int position) {
        // Moving to index 0 is the set-main action, and the images before it shift back by one.
        // Example: [a, b, c] with position 2 gives [c, a, b].
        ImageItem item = imageList.remove(position);
        imageList.add(0, item);
        ImageAdapter adapter = (ImageAdapter) gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    final void moveImageForward(int position) {
        // Swaps with the previous image; position 0 is left as it is.
        if (position != 0) {
            ImageItem item = imageList.remove(position);
            imageList.add(position - 1, item);
            ImageAdapter adapter = (ImageAdapter) gridView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    final void moveImageBackward(int position) {
        // The last image is left as it is; any other swaps with the next one.
        if (position != imageList.size() - 1) {
            ImageItem item = imageList.remove(position);
            imageList.add(position + 1, item);
            ImageAdapter adapter = (ImageAdapter) gridView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    final void removeImage(int position) {
        imageList.remove(position);
        ImageAdapter adapter = (ImageAdapter) gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position,
                            long id) {
        // Positions below the list size are images. The position equal to the size is the slot
        // after the last image, which offers the two ways to add one. Any other position does
        // nothing.
        if (position < imageList.size()) {
            final ImageItem item = imageList.get(position);
            // Images at status 2 or 0 get the reorder and delete actions, and status 3 gets
            // re-upload and delete. Status 1 gets no dialog.
            if (item.status == 2 || item.status == 0) {
                // show action dialog
                setMainButton = Dialogs.createButton(AddItemActivity.this,
                        "设为主图", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is captured when the dialog is built, so it refers to
                                // the tapped image as the list stood at that moment.
                                moveImageToFront(position);
                                dialog.dismiss();
                            }
                        });

                moveForwardButton = Dialogs.createButton(AddItemActivity.this,
                        "向前移动", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                moveImageForward(position);
                                dialog.dismiss();
                            }
                        });

                moveBackButton = Dialogs.createButton(AddItemActivity.this,
                        "向后移动", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                moveImageBackward(position);
                                dialog.dismiss();
                            }
                        });
                deleteImageButton = Dialogs.createButton(AddItemActivity.this,
                        "删除商品图片", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeImage(position);
                                dialog.dismiss();
                            }
                        });

                // The first image gets no move-forward button and the last gets no move-back
                // button. A single image takes this first branch, and its move-back does nothing
                // because it is also the last.
                if (position == 0) {
                    dialog = Dialogs.showDialogWithButtons(AddItemActivity.this, setMainButton,
                            moveBackButton, deleteImageButton);
                } else if (position == imageList.size() - 1) {
                    dialog = Dialogs.showDialogWithButtons(AddItemActivity.this, setMainButton,
                            moveForwardButton, deleteImageButton);
                } else {
                    dialog = Dialogs.showDialogWithButtons(AddItemActivity.this, setMainButton,
                            moveForwardButton, moveBackButton,
                            deleteImageButton);
                }
            } else if (item.status == 3) {
                reuploadButton = Dialogs.createButton(AddItemActivity.this,
                        "重新上传商品图片", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Re-upload goes through the same one-at-a-time guard in
                                // uploadImage.
                                uploadImage(item);
                                dialog.dismiss();
                            }
                        });
                deleteImageButton = Dialogs.createButton(AddItemActivity.this,
                        "删除商品图片", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeImage(position);
                                dialog.dismiss();
                            }
                        });
                dialog = Dialogs.showDialogWithButtons(AddItemActivity.this, reuploadButton,
                        deleteImageButton);
            }
        } else if (position == imageList.size()) {
            fromAlbumButton = Dialogs.createButton(AddItemActivity.this,
                    "从相册选择图片", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickFromAlbum(0, 0);
                        }
                    });
            takePhotoButton = Dialogs.createButton(AddItemActivity.this,
                    "拍摄一张图片", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both add options close the dialog and call showCrouton with 100.
                            dialog.dismiss();
                            showCrouton(100, AddItemActivity.this);
                        }
                    });
            dialog = Dialogs.showDialogWithButtons(AddItemActivity.this, fromAlbumButton,
                    takePhotoButton);
        }
    }

    @Override
    public boolean isShareEnabled() {
        // Sharing is offered only when editing an existing item.
        return itemId != null;
    }

    @Override
    public Object getMenuTitle() {
        // Always returns null, because buildExtraParams returns null.
        return this.buildExtraParams();
    }

    public String buildExtraParams() {
        return null;
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public String getTitleText() {
        return itemId == null ? "商品添加" : "编辑商品";
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    protected void onBackClick() {
        // The first listener closes the screen without saving anything; the second leaves it open.
        new ConfirmDialog(this).setTitleText("是否放弃当前页面的操作？")
                .setButtonListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // do nothing
                    }
                }).show();
    }
}
