/*
 * Screen for creating a new item or editing an existing one: images in a drag-and-drop grid,
 * title, stock rows, description, shipping fee, category, region, and repair and invoice flags.
 * onCreate reads the item ID and the PC flag, fills defaults or starts an info-load task, then
 * builds the stock and image adapters over the shared stocks and images lists. Picker, crop and
 * compress steps feed images back through onActivityResult and the upload path. buildSubmitData
 * serves two roles: with validate false it returns a snapshot string that onBackClick compares to
 * detect unsaved changes; with validate true it checks the form and starts the add or update task.
 */
package com.jalvadex.wxd.ui.item;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import ca.laplanete.mobile.pageddragdropgrid.PagedDragDropGrid;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.ui.view.ZListViewNoScroll;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.AddItemTask;
import com.jalvadex.wxd.base.task.item.ItemInfoTask;
import com.jalvadex.wxd.base.task.item.PcItemInfoTask;
import com.jalvadex.wxd.base.task.item.UpdateItemTask;
import com.jalvadex.wxd.base.task.item.UpdatePcItemTask;
import com.jalvadex.wxd.base.task.item.UploadItemImgTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;
import com.jalvadex.wxd.base.task.item.model.Stock;
import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.ui.base.FormValidator;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.dialog.Dialogs;
import com.jalvadex.wxd.ui.item.adapter.ImageGridAdapter;
import com.jalvadex.wxd.ui.item.adapter.StockEditAdapter;
import com.jalvadex.wxd.ui.item.cache.ImageItem;
import com.jalvadex.wxd.ui.location.LocationActivity;
import com.jalvadex.wxd.ui.location.model.RegionInfo;
import com.jalvadex.wxd.ui.photopicker.CropImageActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddOrEditItemActivityV3 extends TopZActivity {

    /**
     * Fields annotated with InjectView are filled by the view injector's inject and nulled by its
     * reset.
     */
    @InjectView(R.id.scrollView1)
    ScrollView scrollView1;
    @InjectView(R.id.list1)
    LinearLayout list1;

    @InjectView(R.id.add_item_image_selector)
    PagedDragDropGrid add_item_image_selector;
    /** 标题布局 **/
    @InjectView(R.id.list_title)
    RelativeLayout list_title;

    @InjectView(R.id.add_item_label_title)
    TextView add_item_label_title;
    @InjectView(R.id.add_item_edit_title)
    EditText add_item_edit_title;
    @InjectView(R.id.add_item_err_title)
    TextView add_item_err_title;

    @InjectView(R.id.add_item_category_list)
    ZListViewNoScroll add_item_category_list;
    @InjectView(R.id.add_new_item_layout)
    RelativeLayout add_new_item_layout;
    @InjectView(R.id.add_new_item_layout_view)
    View add_new_item_layout_view;
    @InjectView(R.id.add_item_button_add_category)
    Button add_item_button_add_category;

    /**
     * Adds a stock row and posts CategoryListRemeasureRunnable to the handler 200 ms later, so it
     * runs after the new row has been added to the list.
     */
    @OnClick(R.id.add_item_button_add_category)
    void perform_add_item_button_add_category() {
        categoryAdapter.addRow();
        handler.postDelayed(new CategoryListRemeasureRunnable(this), 200);
    }

    @InjectView(R.id.add_new_item_label)
    TextView add_new_item_label;
    @InjectView(R.id.add_item_image_new)
    ImageView add_item_image_new;
    @InjectView(R.id.add_item_err_img)
    TextView add_item_err_img;
    /**描述布局*/
    @InjectView(R.id.list_title1)
    RelativeLayout list_title1;

    @InjectView(R.id.add_item_label_desc)
    TextView add_item_label_desc;
    @InjectView(R.id.add_item_edit_desc)
    EditText add_item_edit_desc;

    AlertDialog photoDialog;

    @InjectView(R.id.add_item_expand_lay)
    LinearLayout add_item_expand_lay;

    @InjectView(R.id.list_ship_layout)
    RelativeLayout list_ship_layout;

    @InjectView(R.id.add_item_label_ship)
    TextView add_item_label_ship;
    @InjectView(R.id.add_item_edit_ship)
    EditText add_item_edit_ship;
    @InjectView(R.id.add_item_err_ship)
    TextView add_item_err_ship;

    @InjectView(R.id.list_title2)
    RelativeLayout list_title2;
    @InjectView(R.id.add_item_button_change_category)
    Button add_item_button_change_category;

    @OnClick(R.id.add_item_button_change_category)
    void perform_add_item_button_change_category() {
        // Request code 1 is handled in onActivityResult, which reads the "cid" and "name" extras.
        startActivityForResult(new Intent(this, CategoryActivity.class), 1);
    }

    @InjectView(R.id.add_item_label_category)
    TextView add_item_label_category;
    @InjectView(R.id.add_item_label_category_desc)
    TextView add_item_label_category_desc;

    @InjectView(R.id.list_address_layout)
    RelativeLayout list_address_layout;

    @InjectView(R.id.add_item_label_address)
    TextView add_item_label_address;
    @InjectView(R.id.add_item_label_address_edit)
    TextView add_item_label_address_edit;

    @OnClick(R.id.list_address_layout_but)
    void perform_list_address_layout_but() {
        // Request code 44 is handled in onActivityResult, which reads a RegionInfo from the "data"
        // extra.
        LocationActivity.startForResult(activity, 44);
    }

    @InjectView(R.id.add_item_repair)
    CheckBox add_item_repair;
    @InjectView(R.id.add_item_invoice)
    CheckBox add_item_invoice;


    @InjectView(R.id.add_item_commit_layout)
    LinearLayout add_item_commit_layout;
    @InjectView(R.id.add_item_save_button)
    Button add_item_save_button;
    @InjectView(R.id.add_item_commit_button)
    Button add_item_commit_button;
    @InjectView(R.id.add_item_expand_but)
    Button add_item_expand_but;
    @InjectView(R.id.list_address_layout_but)
    Button list_address_layout_but;

    // 编辑时使用:
    String itemId;
    /**
     * isPcItem restricts editing: bindItem locks several fields, and submit uses the PC update
     * task.
     */
    boolean isPcItem;
    /**
     * While this is null in edit mode, buildSubmitData returns "" without submitting.
     */
    Iteminfo editingItem;
    FormValidator formValidator;
    // 取消按钮点击时使用:
    String initialSnapshot = "";

    ImageGridAdapter imageAdapter;

    @Override
    public Object getTitleText() {
        // A null itemId means add mode; the title, menu label and submit branch all switch on it.
        return null != itemId ? "商品编辑" : "商品添加";
    }

    @Override
    public Object getMenuTitle() {
        return null != itemId ? "保存" : "发布";
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    @Override
    public void onMenuClick() {
        // Validates the form and starts the add or update task; the returned string is not needed
        // here.
        buildSubmitData(true);
    }

    @Override
    protected void onBackClick() {
        // Builds the current snapshot without validating. If it equals the snapshot taken in
        // onCreate, the screen closes; otherwise a confirm dialog closes it only on OK.
        String snapshot = buildSubmitData(false);
        D.i(initialSnapshot + "          " + snapshot);
        if(initialSnapshot.equals(snapshot)) {
            finish();
        } else {
            new SimpleDialogBuilder(this)
                    .setTitle("是否放弃当前页面的操作？")
                    .showWithOkCallback(new FinishOnOkListener(this))
                    .show();
        }
    }

    /**
     * Shared with categoryAdapter and serialized with Gson for snapshots. bindItem changes it in
     * place with clear and addAll, so the adapter keeps seeing the same list.
     */
    List<Stock> stocks = new ArrayList<Stock>();

    StockEditAdapter categoryAdapter;

    private void initViews() {
        // The extra-info section starts collapsed to match the expand button's toggle, and the
        // error labels stay hidden until validation shows one.
        add_item_expand_lay.setVisibility(View.GONE);
        add_item_image_selector.setVisibility(View.VISIBLE);
        add_item_err_img.setVisibility(View.GONE);
        add_item_err_ship.setVisibility(View.GONE);
        add_item_err_title.setVisibility(View.GONE);
        // Both adapters receive the shared lists and the isPcItem flag. This must run after
        // loadInitialState so that isPcItem is already set and the default stock row is already in
        // stocks.
        categoryAdapter = new StockEditAdapter(activity, stocks, add_item_category_list, isPcItem);
        add_item_category_list.setAdapter(categoryAdapter);
        imageAdapter = new ImageGridAdapter(this, images,add_item_image_selector, isPcItem,
                new PhotoDialogClickListener(this),
                new ItemImageClickListener(this),
                new ItemImageDeleteClickListener(this));
        // ItemImageTargetValidator decides which grid cells may be swapped by dragging.
        add_item_image_selector.setCanSwap(new ItemImageTargetValidator(this));
        add_item_image_selector.setAdapter(imageAdapter);
    }

    @OnClick(R.id.add_item_expand_but)
    void perform_add_item_expand_but() {
        // Toggles the section. The button label and right-hand arrow drawable switch together, so
        // the label always matches the current state.
        if(add_item_expand_lay.getVisibility() == View.GONE) {
            add_item_expand_lay.setVisibility(View.VISIBLE);
            add_item_expand_but.setText("收起更多信息");
            add_item_expand_but.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.button_arrow1), null);
        } else {
            add_item_expand_lay.setVisibility(View.GONE);
            add_item_expand_but.setText("补充更多信息");
            add_item_expand_but.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.button_arrow2), null);
        }
    }

    final void showPhotoDialog() {
        // Two choices: the album picker and the camera. The dialog is kept in photoDialog so the
        // listeners can reach it.
        photoDialog = Dialogs.showDialogWithButtons(this,
                Dialogs.createButton(this, "从相册选择图片", new PhotoPickerClickListener(this)),
                Dialogs.createButton(this, "拍摄一张图片", new CameraClickListener(this))
        );
    }



    final void refreshImageGrid() {
        imageAdapter.refresh();
    }

    /**
     * Load initial state
     */
    private void loadInitialState(final Bundle savedState) {
        // Saved state takes priority over the intent extras. Without extras, the screen is in add
        // mode and isPcItem stays false.
        if(savedState == null) {
            final Bundle extras = getIntent().getExtras();
            if(extras == null) {
                itemId = null;
            } else {
                itemId = extras.getString("itemid");
                isPcItem = extras.getBoolean("pc");
            }
        } else {
            itemId = savedState.getString("itemid");
            isPcItem = savedState.getBoolean("pc");
        }
        // Add mode: sets a default category tag and default province and city tags, adds one empty
        // Stock so the list shows a row, and registers TitleValidator on the title.
        if (itemId == null) {
            add_item_label_category_desc.setText("其他品类");
            add_item_label_category_desc.setTag("305822");
            add_item_label_address_edit.setText("北京市");
            add_item_label_address_edit.setTag(R.id.provinceid, "110000");
            add_item_label_address_edit.setTag(R.id.cityid, "110000");
            add_item_label_address_edit.setTag(R.id.cityname, "北京市");
            Stock stock = new Stock();
            stocks.add(stock);
            formValidator.addValidator(add_item_edit_title, new TitleValidator(this));
        } else {
            // Edit mode: PC items load through PcItemInfoTask, other items through ItemInfoTask,
            // each with its own callback.
            if(isPcItem) {
                final PcItemInfoTask task = new PcItemInfoTask(activity, itemId, true);
                task.executeWithListener(new ItemInfoLoadCallback(this));
            } else {
                ItemInfoTask task = new ItemInfoTask(activity, itemId, true);
                task.executeWithListener(new ItemInfoRetryCallback(this));
            }
        }
    }

    /**
     * Rebuilds the image list from the "|"-separated logolist, skipping empty parts. For example,
     * "a.jpg||b.jpg" gives two items. Each item gets status 2, a URL and no local file. logolist
     * and stocklist must be non-null, or split and addAll throw.
     */
    void bindItem(final Iteminfo iteminfo) {
        images.clear();
        final String logolist = iteminfo.logolist;
        final String[] logoArray = logolist.split("\\|");
        for(String logo : logoArray) {
            if(StringUtils.isEmpty(logo)) {
                continue;
            }
            ImageItem item = new ImageItem();
            item.file = null;
            item.status = 2;
            item.url = logo;
            images.add(item);
        }
        imageAdapter.refresh();

        add_item_edit_title.setText(iteminfo.title);
        // ItemTitleValidator is added only for an empty title or one of 30 characters or fewer. A
        // 31-character title gets no title validator.
        if(StringUtils.isEmpty(iteminfo.title) || iteminfo.title.length() <= 30) {
            formValidator.addValidator(add_item_edit_title, new ItemTitleValidator(this));
        }

        stocks.clear();
        stocks.addAll(iteminfo.stocklist);
        // Placeholder mode is on only when there is exactly one stock and its stockattr is empty.
        categoryAdapter.setPlaceholder(stocks.size() == 1 && StringUtils.isEmpty(stocks.get(0).stockattr));
        categoryAdapter.notifyDataSetChanged();

        add_item_edit_desc.setText(iteminfo.desc);
        // The stored fee is shown through formatYuan; buildSubmitData reads it back with
        // parseToFen.
        add_item_edit_ship.setText(PriceFormatter.formatYuan(iteminfo.shipprice));
        final int disableColor = getResources().getColor(R.color.common_text_gray);

        add_item_label_category_desc.setText(iteminfo.cname);
        add_item_label_category_desc.setTag(iteminfo.cid);

        // Uses the item's region only when both the city name and the city ID are present;
        // otherwise it applies the same defaults as add mode.
        if (StringUtils.isNotEmpty(iteminfo.cityname) && StringUtils.isNotEmpty(iteminfo.cityid)) {
            add_item_label_address_edit.setText(iteminfo.cityname);
            add_item_label_address_edit.setTag(R.id.provinceid, iteminfo.provinceid);
            add_item_label_address_edit.setTag(R.id.provincename, iteminfo.provincename);
            add_item_label_address_edit.setTag(R.id.cityid, iteminfo.cityid);
            add_item_label_address_edit.setTag(R.id.cityname, iteminfo.cityname);
        } else {
            add_item_label_address_edit.setText("北京市");
            add_item_label_address_edit.setTag(R.id.provinceid, "110000");
            add_item_label_address_edit.setTag(R.id.cityid, "110000");
            add_item_label_address_edit.setTag(R.id.cityname, "北京市");
        }
        // A flag value of exactly 1 means checked; any other value leaves the box unchecked.
        add_item_repair.setChecked(iteminfo.repair == 1);
        add_item_invoice.setChecked(iteminfo.invoice == 1);
        // The add-image layout is hidden, and description, category and shipping fee are disabled
        // and greyed, because the PC update task sends only the title, stocks and flags.
        if(isPcItem) {
            // 不允许修改描述、类目和运费
            add_new_item_layout_view.setVisibility(View.VISIBLE);
            add_new_item_layout.setVisibility(View.GONE);
            add_item_edit_desc.setEnabled(false);
            add_item_edit_desc.setTextColor(disableColor);
            add_item_button_change_category.setEnabled(false);
            add_item_label_category_desc.setTextColor(disableColor);
            add_item_edit_ship.setEnabled(false);
            add_item_edit_ship.setTextColor(disableColor);
        }
    }


    /**
     * While true, uploadImage marks an item as uploading (status 1) but starts no new upload task.
     */
    boolean uploading;

    private boolean validateForm() {
        boolean valid = true;
        // Uses &= rather than && so that every check runs and each failing field shows its own
        // error label.
        valid &= formValidator.validateList(images, add_item_err_img, "老板，您忘记上图了");
        valid &= formValidator.validateText(add_item_edit_title, add_item_err_title, "至少起个名字吧", false);
        // Because && binds tighter than ||, an empty fee passes. Otherwise the fee must be a valid
        // money value and also pass validateDecimalNumber against 1000.
        valid &= StringUtils.isEmpty(add_item_edit_ship.getText().toString())
                || formValidator.validateMoney(add_item_edit_ship, add_item_err_ship, "运费格式错误", false)
                && formValidator.validateDecimalNumber(new BigDecimal("1000"), add_item_edit_ship, add_item_err_ship, "运费须小于1000元", false);
        // validateAll is called first so the stock rows are checked even when earlier checks
        // failed.
        valid = categoryAdapter.validateAll() && valid;
        // Images are checked for pending or failed uploads only once every field check has passed;
        // the first such image stops submission with a toast.
        if(valid) {
            for(ImageItem item : images) {
                // state 1: uploading, state 3: upload failed
                if(item.status == 1) {
                    showToast("图片正在上传中，请稍后");
                    return false;
                } else if(item.status == 3) {
                    showToast("图片上传失败，请先上传图片");
                    return false;
                }
            }
        }
        return valid;
    }


    /**
     * Shared with imageAdapter. Status 1 means uploading, 2 means a remote image loaded from the
     * item, and 3 means the upload failed.
     */
    ArrayList<ImageItem> images = new ArrayList<ImageItem>();
    ImageItem currentImage;    // Current image being set

    void onImageClicked(int position, ImageItem item) {
        onPhotoClicked(position, item);
    }

    /**
     * Statuses 0, 1 and 2 open the crop flow for the clicked image; status 3 retries the upload
     * instead.
     */
    private void onPhotoClicked(int position, ImageItem item) {
        if (item.status == 2 ||
                item.status == 0 ||
                item.status == 1) {
            final ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
            for(ImageItem one : images) {
                PhotoItem photo = new PhotoItem();
                if(StringUtils.isNotEmpty(one.url)) {
                    photo.setUrl(one.url);
                }
                if(one.file != null) {
                    photo.setPath(one.file.getAbsolutePath());
                }
                photos.add(photo);
            }
            // currentImage records which image a result for request 99 should replace.
            currentImage = images.get(position);
            // A remote-only image is first fetched by URL through ImageLoader behind a progress
            // dialog, and PhotoCaptureListener handles the loaded bitmap. A local file goes
            // straight to single-image crop with request code 99.
            if(currentImage.file == null) {
                showProgressDialog();
                ImageLoader.getInstance().loadImage(currentImage.url, new PhotoCaptureListener(this));
            } else  {
                PhotoItem photo = new PhotoItem();
                photo.setPath(currentImage.file.getAbsolutePath());
                CropImageActivity.startCropSingle(activity, photo, 99);
            }
        } else if(item.status == 3) {
            uploadImage(item);
        }
    }

    void uploadImage(ImageItem imageItem) {
        // The status is set and the grid refreshed before the busy check, so an item queued during
        // another upload still shows as uploading.
        imageItem.status = 1;
        refreshImageGrid();
        if(!uploading) {
            uploading = true;
            imageItem.uploading = true;
            new UploadItemImgTask(activity, imageItem.file).setShowProgress(false).executeWithListener(new UploadCallback(this, imageItem));
        }
    }


    private void compressPhotoInto(PhotoItem photo, ImageItem item) {
        // Compression runs on a separate thread so it does not block the UI thread.
        new CompressImageThread(this, photo, item).start();
    }

    void compressLocalImageAndUpload(File file, ImageItem item) {
        onPhotoReady(file, item);
    }

    /**
     * Attaches the file and marks the item as uploading. contains keeps a replaced image, already
     * in the list, from being added twice. The upload starts through handler.post, so it runs on
     * the handler's thread.
     */
    private void onPhotoReady(File file, ImageItem item) {
        item.file = file;
        item.status = 1;
        if(!images.contains(item)) {
            images.add(item);
        }
        handler.post(new UploadRunnable(this, item));
    }


    private void compressPhotos(ArrayList<PhotoItem> photos) {
        new CompressImagesThread(this, photos).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 reads the extras without checking data, and an empty name keeps the old
        // category.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String cid = data.getExtras().getString("cid");
            String name = data.getExtras().getString("name");
            if (name.length() > 0) {
                add_item_label_category_desc.setText(name);
                add_item_label_category_desc.setTag(cid);
            }
            D.i(activity, "类目    " + name + "    " + cid);
        } else if (requestCode == 44 && resultCode == RESULT_OK && data != null) {
            // The region's parentId is stored as the province and its regionId as the city.
            RegionInfo regional = (RegionInfo) data.getSerializableExtra("data");
            add_item_label_address_edit.setText(regional.regionName);
            add_item_label_address_edit.setTag(R.id.provinceid, regional.parentId);
            add_item_label_address_edit.setTag(R.id.cityid, regional.regionId);
            add_item_label_address_edit.setTag(R.id.cityname, regional.regionName);
            D.i(activity, "地区" + regional.parentId + "    " + regional.regionId + "    " + regional.regionName);
        } else if (requestCode == 22 && resultCode == RESULT_OK && data != null) {
            // Images picked in the album (request 22) go to list cropping with request code 33.
            final ArrayList<PhotoItem> photos = (ArrayList<PhotoItem>) data.getSerializableExtra("photos");
            CropImageActivity.startCropList(activity, photos, 33);
        } else if(requestCode == 33 && resultCode == RESULT_OK && data != null) {
            ArrayList<PhotoItem> photoItems = (ArrayList<PhotoItem>)data.getSerializableExtra("photos");
            // Cropped images from request 33 are compressed as new images. Request 99 replaces
            // only currentImage with the first cropped photo.
            compressPhotos(photoItems);
        } else if(requestCode == 99 && resultCode == RESULT_OK && data != null) {
            ArrayList<PhotoItem> photoItems = (ArrayList<PhotoItem>)data.getSerializableExtra("photos");
            compressPhotoInto(photoItems.get(0), currentImage);
        }
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_add_or_edit_item_v3);
        // formValidator must exist before loadInitialState, which registers title validators. The
        // snapshot is taken only in add mode, after initViews, so it matches the untouched form.
        formValidator = new FormValidator(activity);
        loadInitialState(savedState);
        initViews();
        if (null == itemId) {
            initialSnapshot = buildSubmitData(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in loadInitialState ahead of the intent extras, so recreating the screen stays
        // in the same mode.
        outState.putString("itemid", itemId);
        outState.putBoolean("pc", isPcItem);
    }


    /**
     * Returns null when validation fails and also after starting a task; only snapshot calls
     * (validate false) return the concatenated field string.
     */
    String buildSubmitData(boolean validate) {
        if(validate) {
            if (!validateForm()) {
                return null;
            }
        }
        final String title = add_item_edit_title.getText().toString();
        final String desc = add_item_edit_desc.getText().toString();
        long shipprice = PriceFormatter.parseToFen(add_item_edit_ship.getText().toString());
        String catId = (String) add_item_label_category_desc.getTag();
        String provinceId = (String) add_item_label_address_edit.getTag(R.id.provinceid);
        String cityId = (String) add_item_label_address_edit.getTag(R.id.cityid);
        // Add mode sends 2, while the edit snapshot uses the literal "1"; the two snapshot formats
        // differ only there.
        int isxinxin = 2;
        if (itemId == null) {
            String pic1 = "";
            // Joins the image URLs with "|". For example, URLs a and b give "a|b".
            for(ImageItem item : images) {
                pic1 = pic1.length() > 0 ? pic1 + "|" + item.url: pic1 + item.url;
            }

            final String pic = pic1;
            if(!validate) {
                String result =
                        pic +
                        title +
                        desc +
                        (new Gson().toJson(stocks, new StockListTypeToken(this).getType())) +
                                shipprice +
                        catId +
                        isxinxin +
                        (add_item_repair.isChecked()) +
                                (add_item_invoice.isChecked()) +
                        provinceId +
                        cityId;
                return result;
            }
            new AddItemTask(this, pic, title, desc, stocks, shipprice, catId, isxinxin, add_item_repair.isChecked(), add_item_invoice.isChecked(),
                                provinceId, cityId)
            .executeWithListener(new ItemSubmitCallback(this));

        } else {
            if(editingItem == null) {
                return "";
            } else {
                // Always builds 5 slots. A slot is "delete" past the end of the image list, "null"
                // when the URL matches the old URL at the same position, and the new URL
                // otherwise. For example, old "a|b|c" with images [a, d] gives
                // "null|d|delete|delete|delete". Images beyond the fifth are not sent.
                final String[] logoarr = editingItem.logolist.split("\\|");
                String pic1 = "";
                for(int i=0; i<5; i++) {
                    String val = "delete";
                    if(i < images.size()) {
                        final ImageItem item = images.get(i);
                        if(i < logoarr.length) {
                            String oldImgUrl = logoarr[i];
                            if(oldImgUrl.equals(item.url)) {
                                val = "null";
                            } else {
                                val = item.url;
                            }
                        } else {
                            val = item.url;
                        }
                    }
                    pic1 = pic1.length() > 0 ? pic1 + "|" + val: pic1 + val;
                }
                final String pic = pic1;

                if(!validate) {
                    String result =
                            pic +
                            title +
                            desc +
                            (new Gson().toJson(stocks, new StockListType(this).getType())) +
                            shipprice +
                            catId +
                            "1" +
                            (add_item_repair.isChecked()) +
                            (add_item_invoice.isChecked()) +
                            provinceId +
                            cityId;
                    return result;
                }
                // The PC update sends only title, stocks and flags, matching the fields left
                // editable in bindItem.
                if(isPcItem) {
                    new UpdatePcItemTask(activity, itemId, title, stocks,
                            add_item_repair.isChecked(), add_item_invoice.isChecked())
                            .executeWithListener(new SaveSuccessCallback(this));
                } else {
                    new UpdateItemTask(this, itemId, pic, title, desc, catId, shipprice, stocks,
                            add_item_repair.isChecked(), add_item_invoice.isChecked()).executeWithListener(new EditSuccessCallback(this));
                }
            }
        }
        return null;
    }



}
