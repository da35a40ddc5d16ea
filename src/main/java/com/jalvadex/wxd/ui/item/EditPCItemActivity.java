/*
 * Runs a screen that either creates a new item or, when an "itemid" comes from the intent or saved
 * state, loads and edits an existing one. Photos live in the photos list shown by the grid's
 * ImageAdapter, and each photo's status drives the upload checks and the tap menus. Stock rows are
 * inflated views that are found again later by numeric tags built from a row index. On commit or
 * save, validate checks the form, collectStocks rebuilds stocks from the rows, and submit or
 * updateItem sends everything through a task whose callback receives this activity.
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

import com.jalvadex.base.ui.callback.PhotoPickListener;
import com.jalvadex.base.ui.dialog.ConfirmDialog;
import com.jalvadex.base.ui.view.ZGridViewNoScroll;
import com.jalvadex.base.util.DisplayUtils;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.AddItemTask;
import com.jalvadex.wxd.base.task.item.PcItemInfoTask;
import com.jalvadex.wxd.base.task.item.UpdatePcItemTask;
import com.jalvadex.wxd.base.task.item.UploadItemImgTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;
import com.jalvadex.wxd.base.task.item.model.Stock;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.dialog.Dialogs;
import com.jalvadex.wxd.ui.item.adapter.ImageAdapter;
import com.jalvadex.wxd.ui.item.cache.ImageItem;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

public class EditPCItemActivity extends TopZActivity 
	implements View.OnClickListener, AdapterView.OnItemClickListener, PhotoPickListener
{
	/**
	 * These views are assigned by EditPCItemActivity$$ViewInjector, which is why they are
	 * package-private.
	 */
	ZGridViewNoScroll   gridView;
	LinearLayout 		formList;
	TextView 	 		categoryDescLabel;
	EditText 	 		titleEdit;
	EditText 			descEdit;
	EditText 			shipEdit;
	Button 		 		changeCategoryButton;
	Button 		 		saveButton;
	Button 		 		commitButton;
	LinearLayout 		commitLayout;
	CheckBox			invoiceCheck;
	CheckBox			repairCheck;
	
	/**
	 * Tap-menu dialog; the buttons below are created anew each time onItemClick opens it.
	 */
	AlertDialog 		dialog;
	Button				albumButton;
	Button				cameraButton;
	Button				setMainButton;
	Button				deleteButton;
	Button				nextMoveButton;
	Button				prevMoveButton;
	Button				reuploadButton;
	
	/**
	 * Stocks as loaded or last collected; collectStocks clears and refills this list from the form
	 * rows before each send.
	 */
	private ArrayList<Stock> stocks;
	ArrayList<ImageItem> photos;
	/**
	 * Set to -1 in onCreate; validate rejects 0 or less, so a category must come from the loaded
	 * item or from the picker.
	 */
	private int categoryId;
	/**
	 * Drives row tag numbering: a row added while rowCount is n gets index n-1.
	 */
	private int rowCount;
	String itemId;
	Iteminfo itemInfo;
	/**
	 * uploadPhoto sets this before it starts an upload task, and starts nothing while it is true.
	 */
	boolean submitting = false;

	/**
	 * Copies itemInfo into the form. It builds one photo per non-empty piece of logolist split on
	 * "|", so "a.jpg||b.jpg" gives two photos, each with status 2 and no local file. It then adds
	 * one stock row per loaded stock.
	 */
	final void fillForm()
	{
		rowCount = 0;
		photos.clear();
		
		stocks.addAll(itemInfo.stocklist);
		
		// cid is parsed only when non-empty; otherwise categoryId keeps its earlier value.
		if(itemInfo.cid.length() > 0)
		{
			categoryId = Integer.parseInt(itemInfo.cid);
		}
		
		String [] images = itemInfo.logolist.split("\\|");
		for(String image : images)
		{
			if(image.isEmpty())
			{
				continue;
			}
			ImageItem item = new ImageItem();
			item.file = null;
			item.status = 2;
			item.path = image;
			photos.add(item);
		}
		
		ImageAdapter adapter = new ImageAdapter(this, photos,false);
		gridView.setAdapter(adapter);
		
		titleEdit.setText(itemInfo.title);
		descEdit.setText(itemInfo.desc);
		setCategoryName(itemInfo.cname);
		repairCheck.setChecked(itemInfo.repair == 1);
		invoiceCheck.setChecked(itemInfo.invoice == 1);
		
		rowCount = 0;
		// rowCount is raised before each addStockRow call, so the rows get indexes 0, 1, 2 and so
		// on.
		for(int i = 0;  i < stocks.size(); ++i)
		{
			Stock stock = stocks.get(i);
			++rowCount;

			addStockRow(stock);
		}
		
		// shipprice is divided as a whole number, dropping the remainder: 550 is shown as "5".
		String postage = String.format(Locale.getDefault(), "%d", itemInfo.shipprice / 100);
		shipEdit.setText(postage);
	}
	
	private void loadItem()
	{
		new PcItemInfoTask(context, itemId, true)
		.executeWithListener(new LoadItemCallback(this));
	}
	
	/**
	 * validate calls this to block sending while any photo still has the status that onPhotoPicked
	 * gives a new photo.
	 */
	private Boolean hasUploadingPhoto()
	{
		Boolean result = false;
		for(ImageItem item : photos)
		{
			// type 1: still uploading
			if(item.status == 1)
			{
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * validate checks this right after hasUploadingPhoto.
	 */
	private Boolean hasFailedPhoto()
	{
		Boolean result = false;
		for(ImageItem item : photos)
		{
			// type 3: upload failed
			if(item.status == 3)
			{
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	@SuppressWarnings("unused")
	void showDeleteUnsupported(int position)
	{
		showToast("PC商品暂时无法删除型号");
	}
	
	private void onDialogDone(int requestCode, int arg1)
	{
		dialog.dismiss();
		showCrouton(100, this);
	}
	
	/**
	 * Inflates one stock row and tags the row and its views with the index rowCount - 1, offset by
	 * 1000 for the row, 2000 for the remove button, 3000 for the attribute, 4000 for the price and
	 * 5000 for the quantity. With rowCount 3 the tags run from 1002 to 5002. The find helpers
	 * rebuild these tags to read the row back, so rowCount must already count this row when this
	 * is called.
	 */
	private void addStockRow(Stock stock)
	{
		LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		margin.setMargins(0, DisplayUtils.dipToPx(this, 10), 0, DisplayUtils.dipToPx(this, 10));
		
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.list_item_model, null);
		layout.setTag(1000 + rowCount - 1);
		layout.setLayoutParams(margin);
		
		Button removeButton = (Button)layout.findViewById(R.id.list_item_button_capture_remove);
		removeButton.setTag(2000 + rowCount - 1);
		RemoveStockListener listener = new RemoveStockListener(this);
		removeButton.setOnClickListener(listener);
		// The remove button starts disabled for every row added here.
		removeButton.setEnabled(false);
		
		EditText attrEdit = (EditText)layout.findViewById(R.id.list_item_capture_input_model);
		attrEdit.setTag(3000 + rowCount - 1);
		
		// When a stock is given, its attribute text is filled in and locked. Both the loaded rows
		// and the default row from onCreate pass a stock.
		if(stock != null)
		{
			attrEdit.setText(stock.stockattr);
			attrEdit.setEnabled(false);
		}
		
		EditText priceEdit = (EditText)layout.findViewById(R.id.list_item_capture_input_price);
		priceEdit.setTag(4000 + rowCount - 1);
		
		if(stock != null && stock.price != null)
		{
			// Prices are stored in hundredths: 1999 is shown as "19.99".
			String price = String.format(Locale.getDefault(), "%.2f", stock.price.doubleValue() / 100.0);
			priceEdit.setText(price);
		}
		
		EditText numEdit = (EditText)layout.findViewById(R.id.list_item_capture_input_number);
		numEdit.setTag(5000 + rowCount - 1);
		
		if(stock != null && stock.stocknum != null)
		{
			String num = String.format(Locale.getDefault(), "%d", stock.stocknum.intValue());
			numEdit.setText(num);
		}
		
		formList.addView(layout);
	}
	
	/**
	 * Uploads the picked file with UploadItemImgTask without a progress view; the callback
	 * receives both this activity and the item.
	 */
	void uploadPhoto(final ImageItem item)
	{
		if(!submitting)
		{
			submitting = true;
			item.uploading = true;
				
			new UploadItemImgTask(context, item.file)
			.setShowProgress(false)
			.executeWithListener(new UploadPhotoCallback(this, item));
		}
	}
	
	/**
	 * Joins the photo paths with "|" in grid order, so the first photo leads the list, and treats
	 * blank shipping as "0". instore true sends state 2; false sends state 1.
	 */
	private void submit(Boolean instore)
	{
		String title = titleEdit.getText().toString();
		String desc = descEdit.getText().toString();
		
		String images = "";
		for (ImageItem imageItem : photos) {
			if (images.length() > 0)
				images += "|" + imageItem.path;
			else 
				images += imageItem.path;
		}
		String ship = shipEdit.getText().toString();
		if(StringUtils.isEmpty(ship))
		{
			ship = "0";
		}
		
		// BigDecimal.intValue drops the fraction before scaling to hundredths: "5.8" becomes 500.
		int shipfee = (new BigDecimal(ship).intValue() * 100);
		
		int state = 1;
		if(instore)
		{
			state = 2;
		}
		
		new AddItemTask(this, images, title, desc, stocks, shipfee,
				categoryId + "", state, repairCheck.isChecked(), invoiceCheck.isChecked(), null, null).executeWithListener(new SaveCallback(this));
	}
	
	/**
	 * Returns null when no row carries this index; validate and collectStocks treat that as a gap
	 * and skip it.
	 */
	private String getStockAttr(int rowIndex)
	{
		EditText attrEdit = findStockAttrEdit(rowIndex);
		return attrEdit != null ? attrEdit.getText().toString() : null;
	}
	
	private EditText findStockAttrEdit(int rowIndex)
	{
		EditText result = null;
		
		// findViewWithTag matches with equals, so the boxed Integer 1000 + rowIndex finds the tag
		// that addStockRow set.
		LinearLayout rowLayout = (LinearLayout)formList.findViewWithTag(1000 + rowIndex);
		if(rowLayout != null)
		{
			result = (EditText)rowLayout.findViewWithTag(3000 + rowIndex);
		}
		
		return result;
	}
	
	private String getStockPrice(int rowIndex)
	{
		EditText priceEdit = findStockPriceEdit(rowIndex);
		return priceEdit != null ? priceEdit.getText().toString() : null;
	}
	
	private void setCategoryName(String name){
		categoryDescLabel.setText(name);
	}
	
	private EditText findStockPriceEdit(int rowIndex)
	{
		EditText result = null;
		
		LinearLayout rowLayout = (LinearLayout)formList.findViewWithTag(1000 + rowIndex);
		if(rowLayout != null)
		{
			result = (EditText)rowLayout.findViewWithTag(4000 + rowIndex);
		}
		
		return result;
	}
	
	private String getStockNum(int rowIndex)
	{
		EditText numEdit = findStockNumEdit(rowIndex);
		return numEdit != null ? numEdit.getText().toString() : null;
	}
	
	private EditText findStockNumEdit(int rowIndex)
	{
		EditText result = null;
		
		LinearLayout rowLayout = (LinearLayout)formList.findViewWithTag(1000 + rowIndex);
		if(rowLayout != null)
		{
			result = (EditText)rowLayout.findViewWithTag(5000 + rowIndex);
		}
		
		return result;
	}
	
	/**
	 * Example: photos [a, b, c] with index 2 become [c, a, b], and then the adapter is told to
	 * redraw.
	 */
	final void moveToFirst(int index)
	{
		ImageItem item = photos.remove(index);
		photos.add(0, item);
		
		ImageAdapter adapter = (ImageAdapter)gridView.getAdapter();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Index 0 stays where it is; any other photo swaps places with the one before it.
	 */
	final void moveUp(int index)
	{
		if(index != 0)
		{
			ImageItem item = photos.remove(index);
			photos.add((index - 1), item);
			
			ImageAdapter adapter = (ImageAdapter)gridView.getAdapter();
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * The last photo stays where it is; any other photo moves one place later.
	 */
	final void moveDown(int index)
	{
		if(index != (photos.size() - 1))
		{
			ImageItem item = photos.remove(index);
			photos.add((index + 1), item);
			
			ImageAdapter adapter = (ImageAdapter)gridView.getAdapter();
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Only the list changes here; the adapter redraw reflects the removal in the grid.
	 */
	final void removePhoto(int index)
	{
		photos.remove(index);
		
		ImageAdapter adapter = (ImageAdapter)gridView.getAdapter();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Runs its checks in a fixed order and stops at the first failure, which shows a toast. The
	 * order is: title, photos still uploading, failed photos, no photos, no category, each stock
	 * row, then shipping.
	 */
	private Boolean validate()
	{
		Resources resources = this.getResources();

		if (checkEmpty(titleEdit, resources.getString(R.string.tips_item_title_empty)))
		{
			return false;
		} 
		else if (this.hasUploadingPhoto())
		{
			String tips = resources.getString(R.string.tips_has_uploading_photo);
			showToast(tips);
			return false;
		}
		else if (this.hasFailedPhoto())
		{
			String tips = resources.getString(R.string.tips_has_upload_failed_photo);
			showToast(tips);
			return false;
		}
		else if(photos.size() <= 0)
		{
			showToast(resources.getString(R.string.tips_empty_photos));
			return false;
		}
		else if (categoryId <= 0) {
			showToast(resources.getString(R.string.tips_item_category_empty));
			return false;
		}
		else {
			Boolean allStockValid = true;
			
			// walks row tags until rowCount filled rows have been checked
			int checkedRows = 0;
			// Indexes without a row are skipped and not counted, so the loop keeps going until
			// rowCount rows have been found and checked.
			for(int i = 0; checkedRows < rowCount; ++i)
			{
				String attr = getStockAttr(i);
				String price = getStockPrice(i);
				String num = getStockNum(i);
				
				if(attr == null || price == null || num == null)
				{
					continue;
				}

				// An empty price or quantity focuses that field. The quantity is only checked for
				// being non-empty, never parsed.
				if(price.length() <= 0)
				{
					String tips = resources.getString(R.string.tips_item_price_empty);
					showToast(tips);
					EditText priceEdit = findStockPriceEdit(i);
					priceEdit.requestFocus();
					return false;
				}
				else if(num.length() <= 0)
				{
					String tips = resources.getString(R.string.tips_item_amount_empty);
					showToast(tips);
					EditText priceEdit = findStockNumEdit(i);
					priceEdit.requestFocus();
					return false;
				}
				else
				{
					//just for numbers
					Boolean priceValid = false;
					try {
						Float.parseFloat(price);
						priceValid = true;
					} catch (Exception e) {
						
					}
					
					if(!priceValid)
					{
						String tips = resources.getString(R.string.tips_item_price_bad);
						showToast(tips);
						EditText priceEdit = findStockPriceEdit(i);
						priceEdit.requestFocus();
						return false;
					}
					
					++checkedRows;
				}
			}
			
			if(!allStockValid)
			{
				String tips = resources.getString(R.string.tips_item_stock_valid);
				showToast(tips);
				return false;
			}
			
			//check ship price
			String ship = shipEdit.getText().toString();
			if(StringUtils.isEmpty(ship))
			{
				ship = "0";
			}
			try {
				Float.parseFloat(ship);
			} catch (Exception e) {
				shipEdit.requestFocus();
				String tips = resources.getString(R.string.tips_item_ship_price);
				showToast(tips);
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Rebuilds stocks from the form rows in index order, skipping indexes without a row, until the
	 * list holds rowCount stocks. New items keep skuid "0" on every row. Edited items reuse the
	 * loaded skuid at the same position and number any extra rows on from the last one, so loaded
	 * ids "7" and "8" with three rows give "7", "8", "9".
	 */
	private void collectStocks()
	{
		stocks.clear();
		String skuid = "0";
		
		for(int i = 0; stocks.size() < rowCount; ++i)
		{
			String attr = getStockAttr(i);
			String price = getStockPrice(i);
			String num = getStockNum(i);
			
			if(attr == null || price == null || num == null)
			{
				continue;
			}
			
			if(itemId != null)
			{
				// reuse the loaded sku ids, number extra rows after the last one
				if(stocks.size() < itemInfo.stocklist.size())
				{
					skuid = itemInfo.stocklist.get(stocks.size()).skuid;
				}
				else
				{
					int sku = 0;
					try {
						// A skuid that is not an integer restarts at 0, so the next row gets "1".
						sku = Integer.parseInt(skuid);
					} catch (Exception e) {
						
					}
					
					sku += 1;
					
					skuid = String.format(Locale.getDefault(), "%d", sku);
				}
			}
			
			Stock stock = new Stock();
			stock.skuid = skuid;
			stock.stockattr = attr.trim();
			// "19.99" becomes 1999 hundredths; longValue drops anything finer, so "1.005" becomes
			// 100.
			stock.price = new BigDecimal(price).multiply(new BigDecimal(100)).longValue();
			stock.stocknum = new BigDecimal(num).longValue();
			stocks.add(stock);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The defaults are set before itemId is read, because addStockRow and the edit path both
		// rely on rowCount and the lists.
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_edit_item);

		categoryId = -1;
		rowCount = 1;
		
		stocks = new ArrayList<Stock>();
		photos = new ArrayList<ImageItem>();
		
		if (savedInstanceState == null)
        {
            Bundle extras = getIntent().getExtras();
            if(extras == null)
            {
            	itemId = null;
            }
            else
            {
            	itemId = extras.getString("itemid");
            }
        }
        else
        {
        	itemId = (String)savedInstanceState.getSerializable("itemid");
        }
        
        // Without an itemId this is a new item: the grid gets a tap handler and one default stock
        // row, which takes index 0 because rowCount is 1.
        if(itemId == null)
        {
        	ImageAdapter adapter = new ImageAdapter(this, photos);
    		gridView.setAdapter(adapter);
    		gridView.setOnItemClickListener(this);
  		
    		Stock stock = new Stock();
			stock.stockattr = "默认型号";
			addStockRow(stock);
        }
        else
        {
        	//edit
        	
        	saveButton.setText("删除商品");
        	// In edit mode the two buttons are relabeled for delete and save; onSaveDraft and
        	// onCommit branch on itemId in the same way. loadItem then fetches the item's details.
        	commitButton.setText("保存");
        	
        	loadItem();
        }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saved so that a recreated activity finds the item without going back to the intent.
		outState.putSerializable("itemid", itemId);
	}

	@Override
	public void onClick(View view)
	{
		
	}
	
	/**
	 * Positions below photos.size() are photos; the position equal to it is the tile after the
	 * last photo, which offers album or camera. Photos with status 2 or 0 get main, move and
	 * delete buttons. The first photo gets no nextMoveButton and the last gets no prevMoveButton;
	 * a single photo falls into the first case. A photo with status 3 gets reupload and delete.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		if(position < photos.size())
		{
			ImageItem item = photos.get(position);
			if(item.status == 2 || item.status == 0)
			{
				setMainButton = Dialogs.createButton(this, "设为主图", new SetMainListener(this, position));
				nextMoveButton = Dialogs.createButton(this, "向前移动", new MoveForwardListener(this, position));
				prevMoveButton = Dialogs.createButton(this, "向后移动", new MoveBackListener(this, position));
				deleteButton = Dialogs.createButton(this, "删除商品图片", new RemovePhotoListener(this, position));
				
				if(position == 0)
				{
					dialog = Dialogs.showDialogWithButtons(this, setMainButton, prevMoveButton, deleteButton);								
				}
				else if(position == (photos.size() - 1))
				{
					dialog = Dialogs.showDialogWithButtons(this, setMainButton, nextMoveButton, deleteButton);
				}
				else
				{
					dialog = Dialogs.showDialogWithButtons(this, setMainButton, nextMoveButton, prevMoveButton, deleteButton);								
				}
			}
			else if(item.status == 3)
			{
				reuploadButton = Dialogs.createButton(this, "重新上传商品图片", new ReuploadPhotoListener(this, item));
				deleteButton = Dialogs.createButton(this, "删除商品图片", new DeletePhotoListener(this, position));
				
				dialog = Dialogs.showDialogWithButtons(this, reuploadButton, deleteButton);
			}
		}
		else if(position == photos.size())
		{
			albumButton = Dialogs.createButton(this, "从相册选择图片", new PickAlbumListener(this));
			cameraButton = Dialogs.createButton(this, "拍摄一张图片", new TakePhotoListener(this)); 
			
			dialog = Dialogs.showDialogWithButtons(this, albumButton, cameraButton);
		}
	}

	/**
	 * Request code 1 is the one matched in onActivityResult.
	 */
	void openCategoryPicker() {
		
		Intent intent = new Intent(this, CategoryActivity.class);
		startActivityForResult(intent, 1);
	}
	
	/**
	 * The new photo gets status 1 and is appended, and its upload starts before the grid is
	 * redrawn.
	 */
	@Override
	public void onPhotoPicked(File file) {
		
		ImageItem item = new ImageItem();
		item.file = file;
		item.status = 1;
		photos.add(item);
		uploadPhoto(item);			
		
		ImageAdapter adapter = (ImageAdapter)gridView.getAdapter();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * A new item is validated, collected and sent with state 2; an edit goes through updateItem
	 * instead.
	 */
	void onCommit() {
		if(itemId == null)
		{
			if(validate())
			{
				collectStocks();
				submit(true);
			}
		}
		else
		{
			updateItem();
		}
	}
	
	/**
	 * A new item is sent with state 1; in edit mode this asks whether to delete the item instead.
	 */
	void onSaveDraft() {
		if(itemId == null)
		{
			if(validate())
			{
				collectStocks();
				submit(false);
			}
		}
		else
		{
			showDeleteConfirm();
		}
	}
	
	@Override
	public Class getLeftMenuClass()
	{
		return null;
	}

	@Override
	public TitleBarType getTitleBarType()
	{
		return TitleBarType.TypeBack;
	}

	@Override
	public void onMenuClick()
	{
		
	}

	@Override
	public String getTitleText()
	{
		return itemId == null ? "商品添加" : "编辑商品";
	}

	@Override
	public boolean isTitleBarVisible()
	{
		return true;
	}

	@Override
	public boolean isShareEnabled()
	{
		return itemId != null;
	}

	@Override
	public boolean isMenuVisible()
	{
		return true;
	}

	@Override
	protected void onBackClick()
	{
		// Back asks for confirmation; leaving or staying is handled by the two listener objects.
		new ConfirmDialog(this)
			.setTitle("是否放弃当前页面的操作？")
			.setListeners(new LeaveConfirmListener(EditPCItemActivity.this), new LeaveCancelListener(EditPCItemActivity.this)).show();
	}
	
	void showDeleteConfirm() {
		new ConfirmDialog(this)
			.setTitle(R.string.dialog_title_delete_item)
			.setMessage(R.string.dialog_msg_delete_item)
			.setConfirmListener(new DeleteConfirmListener(this))
			.show();
	}
	
	/**
	 * Builds a five-slot image list against the loaded logolist. A slot whose photo path matches
	 * the loaded one at the same position becomes "null", a changed or added photo carries its
	 * path, and a slot with no photo becomes "delete". Loaded "a|b" with photos [a, c] gives
	 * "null|c|delete|delete|delete". It then collects the stocks and sends UpdatePcItemTask.
	 */
	void updateItem()
	{
		if(itemId != null && itemId.length() > 0)
		{
			if(validate())
			{
				String title = titleEdit.getText().toString();
				String desc = descEdit.getText().toString();
				String[] itemImages = itemInfo.logolist.split("\\|");
				
				String logolist = "";
				for(int i = 0; i < 5; ++i)
				{
					String image = null;
					if(i < photos.size())
					{
						ImageItem photo = photos.get(i);
						if(i < itemImages.length)
						{
							if(itemImages[i].equals(photo.path))
							{
								image = "null";
							}
							else
							{
								image = photo.path;
							}
						}
						else
						{
							image = photo.path;
						}
					}
					else
					{
						image = "delete";
					}
					
					if(logolist.length() > 0)
					{
						logolist += "|" + image;
					}
					else
					{
						logolist += image;
					}
				}
		
				collectStocks();
				
				new UpdatePcItemTask(this, itemId, title, stocks, repairCheck.isChecked(), invoiceCheck.isChecked())
				.executeWithListener(new SubmitCallback(this));
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 returns "cid" and "name"; an empty value leaves the current category or label
		// as it was. Request 22 passes the returned "photos" list to ImportPhotosTask.
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 1 && resultCode == RESULT_OK)
		{
			Bundle bundle = data.getExtras();
			String cid = bundle.getString("cid");
			if(cid.length() > 0)
			{
				categoryId = Integer.parseInt(cid);
			}
			
			String name = bundle.getString("name");
			if(name.length() > 0)
			{
				setCategoryName(name);
			}
		} else if(requestCode == 22 && resultCode == RESULT_OK) {
			if (data != null) {
				ArrayList photoUrls = (ArrayList)data.getSerializableExtra("photos");
				new ImportPhotosTask(this, photoUrls).start();
			}
		}
	}

	@Override
	public Object getMenuTitle() {
		// Returns whatever getExtraData gives, which here is null.
		return getExtraData();
	}
	
	public String getExtraData(){
		return null;
	}

}
