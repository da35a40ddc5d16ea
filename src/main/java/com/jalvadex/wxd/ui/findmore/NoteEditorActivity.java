/*
 * Screen for writing or editing a shopkeeper note of one of three kinds, chosen by noteType: goods
 * (1), pictures (2) or activities (3). onCreate reads the kind, status and id from the intent and
 * fills the form through initViews. For a non-empty id it either loads the locally saved draft or
 * fetches the note from the server. Picked goods, activities and photos come back through
 * onActivityResult and are drawn by showItems and addItemView into one container, whose delete and
 * preview clicks are rebound after each change. submitNote builds a ShopkeeperNote from the form
 * and sends it with SetEventTask or ModifyEventTask, or starts a location request first; for
 * pictures, a tap while local files are pending uploads the first file instead of submitting.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.jalvadex.base.io.log.Logger;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.EventDetailTask;
import com.jalvadex.wxd.base.task.note.ModifyEventTask;
import com.jalvadex.wxd.base.task.note.QueryItemInfoTask;
import com.jalvadex.wxd.base.task.note.SetEventTask;
import com.jalvadex.wxd.base.task.note.UploadImageTask;
import com.jalvadex.wxd.base.task.note.model.Active;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.base.task.note.model.Goods;
import com.jalvadex.wxd.base.task.note.model.Image;
import com.jalvadex.wxd.base.task.note.model.NoteContent;
import com.jalvadex.wxd.base.task.note.model.NoteSummary;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.base.FormValidator;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.dialog.Dialogs;
import com.jalvadex.wxd.ui.location.LocationHelper;
import com.jalvadex.wxd.ui.photopicker.CropImageActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NoteEditorActivity extends TopZActivity implements View.OnClickListener {
	/**
	 * Resolved once, when the class loads, to the absolute path of the primary external storage
	 * directory.
	 */
	public static String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

	@InjectView(R.id.top_button_back)
	Button topButtonBack;
	@InjectView(R.id.top_button_menu)
	Button topButtonMenu;
	@InjectView(R.id.top_button_close)
	Button topButtonClose;
	@InjectView(R.id.top_title)
	TextView topTitle;
	@InjectView(R.id.top_container)
	LinearLayout topContainer;
	@InjectView(R.id.top_button_right)
	Button topButtonRight;

	/** 发布button */
	@InjectView(R.id.btn_publish_note_confirm)
	Button btnPublishNoteConfirm;
	/** 标题 */
	@InjectView(R.id.text_eitor_title)
	TextView textEitorTitle;
	/** 标题EditText */
	@InjectView(R.id.editText_eitor_title)
	EditText editTextEitorTitle;
	/** 描述 */
	@InjectView(R.id.text_eitor_description)
	TextView textEitorDescription;
	/** 描述EditText */
	@InjectView(R.id.editText_eitor_description)
	EditText editTextEitorDescription;
	/** 添加商品Item布局 */
	@InjectView(R.id.text_eitor_item)
	TextView textEitorItem;
	/** 商品插入布局 */
	@InjectView(R.id.container_image_note_item)
	LinearLayout containerImageNoteItem;
	/** 添加商品Button */
	@InjectView(R.id.btn_add_item)
	Button btnAddItem;

	@InjectView(R.id.note_editor_title)
	RelativeLayout noteEditorTitle;

	Context context;
	AlertDialog photoDialog;
	private List<File> pendingFiles = new ArrayList<File>();
	// list里面所有的删除Button
	List<View> deleteButtons = new ArrayList<View>();
	/**
	 * Kind of note: 1 goods, 2 pictures, 3 activities. Other values leave the labels unset and
	 * attach nothing on submit. It defaults to 1 and is overwritten by a loaded note's typeflag.
	 */
	int noteType = 1;
	/**
	 * Status comes from the note_status extra. Status 1 skips filling the form from a note. Status
	 * 3 sends the note straight away on submit and also decides which price a goods row shows.
	 */
	private int noteStatus = 1;
	private LayoutInflater inflater;
	private Shop shop;
	private String noteId;
	ShopkeeperNote note;
	private String title;
	private String description;

	List<String> imageUrls = new ArrayList<String>();// 我们图片的地址列表（即本地有，在线上也有的）

	List<Item> items = new ArrayList<Item>();
	List<ProxyItem> proxyItems = new ArrayList<ProxyItem>();
	/**
	 * Goods currently attached, mixing Item and ProxyItem entries. submitNote turns each into a
	 * Goods entry, and onAddItemClick caps the total at 6.
	 */
	List<Object> selectedItems = new ArrayList<Object>();
	/**
	 * Ids of the goods restored from a loaded note; they are sent as a JSON array to fetch the
	 * item details.
	 */
	List<String> selectedIds = new ArrayList<String>();
	List<ProxyItem> proxyItemList = new ArrayList<ProxyItem>();

	List<ActivityItem> activities = new ArrayList<ActivityItem>();// 选中的活动列表
	List<File> imageFiles = new ArrayList<File>();// 选中的图片文件列表（没有联网）
	/**
	 * These flags stop a second tap from starting another upload or publish while one is running.
	 * onPublishClick sets isUploading, and setEvent and modifyEvent set isPublishing.
	 */
	boolean isUploading = false;
	boolean isPublishing = false;
	String address;
	String cityCode;
	Handler handler = new NoteEditorHandler(this);

	private FormValidator formValidator;

	/**
	 * The base class's title bar, menu and sharing are all turned off, and the layout's own top
	 * bar, wired by the injector, is used instead. The remaining title and menu hooks therefore
	 * return null or do nothing.
	 */
	@Override
	public boolean isTitleBarVisible() {
		return false;
	}

	@Override
	public boolean isMenuVisible() {
		return false;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public TitleBarType getTitleBarType() {
		return null;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	public Object getTitleText() {
		return null;
	}

	@Override
	public Object getMenuTitle() {
		return null;
	}

	@Override
	public void onMenuClick() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pan mode shifts the window instead of resizing it when the soft keyboard opens.
		getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_note_editor);
		// Must come after setContentView, because the injector looks up views in the layout that
		// was just set.
		ButterKnife.inject(this);
		context = this;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The shop is read from storage under a key made of "Shop" and the user's uin. If it is
		// null, the note is sent without a shop name or link.
		shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
		// Missing extras default to status 1 and type 1 (goods).
		noteStatus = getIntent().getIntExtra("note_status", 1);
		noteType = getIntent().getIntExtra("note_type", 1);
		noteId = getIntent().getStringExtra("note_id");

		// This first pass runs while note is still null, so it only sets the validators and the
		// labels for noteType.
		initViews();
		if (!TextUtils.isEmpty(noteId)) {
			// The id "draft" means the unsent note saved locally for this uin, and initViews runs
			// again so the loaded note fills the form. Any other non-empty id is fetched from the
			// server.
			if (noteId.equalsIgnoreCase("draft")) {
				note = (ShopkeeperNote) ObjectFileStore
						.loadObject("ShopkeeperNote_unpublished_"
								+ AppPrefs.getUin());
				initViews();
			} else {
				loadNote();
			}
		}
	}

	/**
	 * Shows the back button, labels the right-hand button and attaches length validators to the
	 * two text fields. When a note is present and the status is not 1, it copies the note's title,
	 * description and attachments into the form, then sets the labels for noteType. noteType is
	 * reassigned from the note before the label switch, so a loaded note's own type decides the
	 * labels.
	 */
	final void initViews() {
		topButtonBack.setVisibility(View.VISIBLE);
		topButtonRight.setText("发布");
		formValidator = new FormValidator(this);
		formValidator.addValidator(editTextEitorTitle,
				new TitleLengthValidator(this));
		formValidator.addValidator(editTextEitorDescription,
				new DescriptionLengthValidator(this));

		if (noteStatus != 1 && note != null) {
			editTextEitorTitle.setText(Html.fromHtml(note.getTitle()));
			NoteContent content = note.getContent();
			editTextEitorDescription.setText(Html.fromHtml(content.getGdesc()));
			noteType = content.getTypeflag();

			List<Object> objects = new ArrayList<Object>();
			Item item;
			switch (noteType) {
			case 1:
				List<Goods> goodsItems = content.getGoodsid();
				if (goodsItems != null && goodsItems.size() > 0) {
					for (int i = 0; i < goodsItems.size(); i++) {
						// A goods entry whose isfx ends in "true" becomes a ProxyItem; anything
						// else, including a null flag, becomes a plain Item. Both use the id as a
						// placeholder image until loadGoodsItems returns the details.
						if (goodsItems.get(i).getIsfx() == null || !goodsItems.get(i).getIsfx().endsWith("true")) {
							item = new Item();
							item.setItemid(goodsItems.get(i).getId());
							item.setImg(goodsItems.get(i).getId());
							selectedIds.add(goodsItems.get(i).getId());
							selectedItems.add(item);
						} else {
							ProxyItem proxyItem = new ProxyItem();
							proxyItem.setItemid(goodsItems.get(i).getId());
							proxyItem.setImgurl(goodsItems.get(i).getId());
							selectedIds.add(goodsItems.get(i).getId());
							selectedItems.add(proxyItem);
						}
					}
					// Only the ids are known at this point, so the full item data is requested
					// from the server.
					if (selectedIds.size() > 0) {
						loadGoodsItems();
					}
				}

				break;
			case 2:
				List<Image> images = content.getInsertimgs();
				if (images != null && images.size() > 0) {
					Image image;
					// Stored picture URLs go into imageUrls and are drawn as strings. showItems
					// adds strings to no list, so imageUrls is not filled twice.
					for (int i = 0; i < images.size(); i++) {
						image = new Image();
						image.setImgurl(images.get(i).getImgurl());
						imageUrls.add(images.get(i).getImgurl());
					}
					showItems(imageUrls);
				}
				break;
			case 3:
				List<Active> actives = content.getInseractive();
				if (actives != null && actives.size() > 0) {
					List<Object> activitys = new ArrayList<Object>();
					ActivityItem activityItem;
					for (int i = 0; i < actives.size(); i++) {
						activityItem = new ActivityItem();
						activityItem.setLogourl(actives.get(i).getImgurl());
						activityItem.setUrl(actives.get(i).getActivelink());
						activityItem.setSaleshopname(content.getGtitle());
						activitys.add(activityItem);
					}
					// The list starts with an ActivityItem, so showItems first clears the
					// container and then refills activities from these entries.
					showItems(activitys);
				}

				break;

			default:
				break;
			}

		}

		switch (noteType) {
		case 1:// 商品添加
			topTitle.setText("编辑爆款推荐");
			textEitorTitle.setText("商品推荐理由");
			editTextEitorTitle.setHint("上新、爆款、折扣等");
			textEitorDescription.setText("描述一下您的商品");
			editTextEitorDescription.setHint("商品卖点、特色等");
			textEitorItem.setText("添加商品");
			break;
		case 2:// 图片添加
			topTitle.setText("编辑店长唠叨");
			textEitorTitle.setText("唠叨主题");
			editTextEitorTitle.setHint("心路历程、商界切磋等");
			textEitorDescription.setText("详细描述");
			editTextEitorDescription.setHint("记录点点滴滴");
			textEitorItem.setText("添加图片");
			break;
		case 3:// 活动
			topTitle.setText("编辑精品活动");
			textEitorTitle.setText("活动推荐理由");
			editTextEitorTitle.setHint("店庆、节日促销等");
			textEitorDescription.setText("描述一下您的活动");
			editTextEitorDescription.setHint("活动亮点、规则等");
			textEitorItem.setText("添加活动");
			break;
		default:
			break;
		}
	}

	private void bindItemClicks() {
		// Reattaches the delete and preview listeners to every row. This relies on deleteButtons
		// and the container's children staying in step, since addItemView adds one of each. Child
		// i gets a preview listener that carries index i.
		for (int i = 0; i < deleteButtons.size(); i++) {
			containerImageNoteItem.getChildAt(i)
					.findViewById(R.id.btn_delete)
					.setOnClickListener(new ItemRemoveClickListener(this));
			containerImageNoteItem.getChildAt(i)
					.findViewById(R.id.previewLayout)
					.setOnClickListener(new ItemPreviewClickListener(this, i));
		}
	}

	@OnClick(R.id.top_button_back)
	void onTopBackClick() {
		onBackClick();
	}

	@Override
	protected void onBackClick() {
		title = editTextEitorTitle.getText().toString().trim();
		description = editTextEitorDescription.getText().toString().trim();
		// Leaves at once only when the form is wholly empty: no title, description, goods, picture
		// URLs, pending picture files or activities. Otherwise a confirm dialog decides.
		if (TextUtils.isEmpty(title) && TextUtils.isEmpty(description)
				&& selectedItems.size() == 0 && imageUrls.size() == 0
				&& imageFiles.size() == 0 && activities.size() == 0) {
			NoteEditorActivity.this.finish();
		} else {
			final SimpleDialogBuilder builder = new SimpleDialogBuilder(this);
			builder.setTitle("是否放弃当前页面的操作？").showWithCallbacks(
					new ExitDialogOkListener(this),
					new ExitDialogCancelListener(this)).show();
		}
	}

	/**
	 * Left empty; the form's clicks go through the listeners set by the injector and by
	 * bindItemClicks.
	 */
	@Override
	public void onClick(View v) {

	}

	/** 请求位置信息 */
	private void requestLocation() {
		// Any earlier helper is released first, so an earlier request does not keep running
		// alongside the new one.
		if (locationHelper != null) {
			locationHelper.release();
		}
		locationHelper = new LocationHelper(context);
		locationHelper.setRequestLevel(3);
		locationHelper.setLocationListener(new NoteLocationCallback(this));

		locationHelper.configure().startLocation();
	}

	@OnClick(R.id.top_button_right)
	void onPublishClick() {
		// For pictures with local files pending, only the first file is uploaded here and nothing
		// is submitted. Every other case, including pictures with no pending files, goes to
		// submitNote unless a publish is already under way.
		if (noteType == 2 && imageFiles.size() > 0) {// 如果是图片，
			title = editTextEitorTitle.getText().toString().trim();
			description = editTextEitorDescription.getText().toString().trim();
			if (TextUtils.isEmpty(title)) {
				Logger.t(context, "请输入1-48个字符");
			} else if (!isUploading && imageFiles.size() > 0) {
				isUploading = true;
				uploadImage(imageFiles.get(0));// 上传图片
			}
		} else {
			if (!isPublishing) {
				submitNote();
			}
		}
	}

	/**
	 * Rebuilds note from scratch out of the form and the attachment lists. An empty title, or a
	 * kind with nothing attached, is rejected with a toast. Id, user id, state, type and utime are
	 * set to null or 0 before sending.
	 */
	final void submitNote() {
		title = editTextEitorTitle.getText().toString().trim();
		description = editTextEitorDescription.getText().toString().trim();
		if (TextUtils.isEmpty(title)) {
			Logger.t(context, "请输入1-48个字符");
		} else {
			List<Goods> goodsList = new ArrayList<Goods>();
			Goods goods;
			List<String> imgIds = new ArrayList<String>();

			List<Image> images = new ArrayList<Image>();
			Image image;

			List<Active> actives = new ArrayList<Active>();
			List<String> actName = new ArrayList<String>();
			Active active;

			note = new ShopkeeperNote();
			NoteSummary noteSummary = new NoteSummary();
			NoteContent noteContent = new NoteContent();
			String shopName = null;
			String shopLink = null;

			if (shop != null) {
				shopName = shop.getShopname();
				shopLink = shop.getShopurl();
			}
			if (noteType == 1) {
				if (selectedItems.size() == 0) {
					Logger.t(context, "请插入商品");
					return;
				} else {
					for (int i = 0; i < selectedItems.size(); i++) {
						goods = new Goods();
						// Plain items are sent with isfx "false". ProxyItem entries send "true"
						// plus their image path, which is the same flag initViews reads back when
						// restoring.
						if (selectedItems.get(i) instanceof Item) {// 商品
							goods.setId(((Item) selectedItems.get(i))
									.getItemid());

							goods.setIsfx("false");
							goodsList.add(goods);
						} else if (selectedItems.get(i) instanceof ProxyItem) {// 代销商品
							ProxyItem proxyItem = (ProxyItem) selectedItems
									.get(i);
							goods.setId(proxyItem.getItemid());
							goods.setIsfx("true");
							goods.setPath(proxyItem.getImgurl());
							goodsList.add(goods);
						}
					}
				}
			} else if (noteType == 2) {
				if (imageUrls.size() == 0) {
					Logger.t(context, "请插入图片");
					return;
				} else {
					for (int i = 0; i < imageUrls.size(); i++) {
						image = new Image();
						image.setImgurl(imageUrls.get(i));
						images.add(image);
					}
				}
			} else if (noteType == 3) {
				if (activities.size() == 0) {
					Logger.t(context, "请插入活动");
					return;
				} else {
					for (int i = 0; i < activities.size(); i++) {
						active = new Active();
						ActivityItem activityItem = activities.get(i);
						active.setImgurl(activityItem.getLogourl());// 设置图片
																	// Url

						String url = activityItem.getUrl();
						// Activity links are cut at the first "?", so "a/b?x=1" is sent as "a/b".
						if (url.contains("?")) {
							url = url
									.substring(0, activityItem.getUrl().indexOf(
											"?"));
						}

						// Each activity's logo URL is collected here to serve as the summary's
						// image list for activity notes.
						actName.add(activityItem.getLogourl());
						active.setActivelink(url);// 设置活动链接
						actives.add(active);
					}
				}
			}

			// 简述部分
			noteSummary.setGtitle(title);
			if (description.length() > 64) {
				noteSummary.setGdesc(description.substring(0, 47));
			} else {
				noteSummary.setGdesc(description);
			}
			noteSummary.setTypeflag(noteType);
			noteSummary.setGimgid(goodsList);

			if (noteType == 3) {
				noteSummary.setGimgurl(actName);
			} else {
				noteSummary.setGimgurl(imageUrls);
			}

			// 内容部分
			noteContent.setGtitle(title);
			noteContent.setGdesc(description);
			noteContent.setShopname(shopName);
			noteContent.setShoplink(shopLink);
			noteContent.setTypeflag(noteType);
			noteContent.setGoodsid(goodsList);
			noteContent.setInsertimgs(images);
			noteContent.setInseractive(actives);

			note.setTitle(title);
			note.setDescription(description);
			note.setShopname(shopName);
			note.setShoplink(shopLink);
			note.setSummary(noteSummary);
			note.setContent(noteContent);
			note.setId(null);
			note.setState(0);
			note.setType(0);
			note.setUserid(null);
			note.setUtime(0L);
			System.out
					.println("------------>" + new Gson().toJson(note));
			// Unless the status is 3, nothing is sent here; a location request starts instead.
			// With status 3, the id "draft" creates a new event, and any other id modifies the
			// event with noteId.
			if(noteStatus != 3){
				requestLocation();
			}else{
				if(noteId.equalsIgnoreCase("draft")){
					setEvent(note);
				}else{
					modifyEvent(note);
				}
			}
		}
	}

	String formatNumber(double num) {
		// The pattern has no decimals, so the value is rounded to a whole number with
		// DecimalFormat's default half-even rounding: 12.5 gives "12" and 13.5 gives "14".
		DecimalFormat formater = new DecimalFormat();
		formater.applyPattern("###");
		return formater.format(num);
	}

	/** 发布故事 */
	void setEvent(ShopkeeperNote shopkeepnote) {
		// Sets the publishing flag so onPublishClick will not resubmit. Summary and content go as
		// separate JSON strings, together with the current longitude and latitude fields.
		isPublishing = true;
		new SetEventTask(this, shopkeepnote.getTitle(),
				new Gson().toJson(shopkeepnote.getSummary()),
				new Gson().toJson(shopkeepnote.getContent()), longitude,
				latitude).setShowProgress(true).setLoadingMessage("发布中...")
				.executeWithListener(new NotePublishCallback(this));
	}

	private void loadNote() {
		// The uin and noteId identify the note to fetch; the reply goes to ShopkeeperNoteCallback.
		new EventDetailTask(this, AppPrefs.getUin(), noteId).setShowProgress(
				true).executeWithListener(new ShopkeeperNoteCallback(this));
	}

	// 根据id请求商品信息
	private void loadGoodsItems() {
		// 将数组转化成字符串类型
		String itemIds = new Gson().toJson(selectedIds);
		// selectedIds is sent as a JSON array string, for example ["a1","b2"]; the reply goes to
		// ItemListCallback.
		new QueryItemInfoTask(this, itemIds).setShowProgress(true)
				.executeWithListener(new ItemListCallback(this));
	}

	// 上传单张图片
	void uploadImage(File image) {
		// context holds this activity, so the cast to Activity holds.
		new UploadImageTask((Activity) context, image).setLoadingMessage("图片上传中...")
				.executeWithListener(new ImageUploadCallback(this));
	}

	@OnClick(R.id.btn_add_item)
	void onAddItemClick() {
		Intent intent = new Intent();
		switch (noteType) {
		case 1:
			intent.setClass(context, InsertItemMainActivity.class);
			intent.putExtra("note_type", 1);
			// remain_size is how many more may be added; with 4 goods selected it is 2. The
			// current selection goes along as list_selected.
			intent.putExtra("remain_size", 6 - selectedItems.size());
			intent.putExtra("list_selected",
					(Serializable) selectedItems);
			startActivityForResult(intent, 0);
			break;
		case 2:
			// Uploaded URLs and pending files both count toward the limit of 6. With 4 URLs and 2
			// files the result is 0, so the toast shows instead of the picker.
			if (6 - imageUrls.size() - imageFiles.size() > 0)
				showPickPhotoDialog();
			else
				Logger.t(context, "您最多只能添加6张图片哦");
			break;
		case 3:
			intent.setClass(context, InsertItemMainActivity.class);
			intent.putExtra("note_type", 3);
			intent.putExtra("remain_size", 6 - activities.size());// 活动总数不能超过6个
			intent.putExtra("list_selected",
					(Serializable) activities);
			startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}

	LocationHelper locationHelper;
	String longitude;
	String latitude;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 11 carries goods or activities under "item" and is matched on the result
		// code alone, whatever the request code. Photos picked under request 22 go on to cropping
		// with request 33, and cropped photos returned under 33 are compressed.
		if (resultCode == 11) {
			List<Object> result = (List<Object>) data
					.getSerializableExtra("item");
			showItems(result);
			
		} else if (requestCode == 22
				&& resultCode == Activity.RESULT_OK && data != null) {
			// 选择图片后的回调
			ArrayList<PhotoItem> photos = (ArrayList<PhotoItem>) data
					.getSerializableExtra("photos");
			CropImageActivity.startCropList((Activity) context, photos,
					33);
		} else if (requestCode == 33
				&& resultCode == Activity.RESULT_OK && data != null) {
			// 裁剪后的回调，压缩图片
			ArrayList<PhotoItem> photos = (ArrayList<PhotoItem>) data
					.getSerializableExtra("photos");
			compressImages(photos);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases any active location request so that it ends together with the screen.
		if (locationHelper != null) {
			locationHelper.release();
			locationHelper = null;
		}
	}

	/**
	 * 显示Items，item可以为商品、活动、图片
	 */
	void showItems(List items) {
		// Null or empty input changes nothing.
		if (items == null || items.size() <= 0) {
			return;
		}

		// Goods and activity results are treated as full selections, so a list that starts with
		// one clears the lists and rows before redrawing. Files and strings are added to what is
		// already shown.
		if (items.get(0) instanceof Item || items.get(0) instanceof ProxyItem
				|| items.get(0) instanceof ActivityItem) {
			selectedItems.clear();
			activities.clear();
			deleteButtons.clear();
			containerImageNoteItem.removeAllViews();
		}

		// Each element gets a row. Item and ProxyItem entries go to selectedItems, ActivityItem to
		// activities and File to imageFiles, while String URLs are only drawn.
		for (int i = 0; i < items.size(); i++) {
			addItemView(items, i);
			if (items.get(i) instanceof Item
					|| items.get(i) instanceof ProxyItem) {
				selectedItems.add(items.get(i));
			} else if (items.get(i) instanceof ActivityItem) {
				activities.add((ActivityItem) items.get(i));

			} else if (items.get(i) instanceof File) {
				imageFiles.add((File)items.get(i));
			}
		}
		bindItemClicks();
	}

	/**
	 * 添加某一个条目的View
	 */
	private void addItemView(List<Object> items, int index) {
		// Inflated without a parent and added to the container at the end. Its delete button is
		// recorded just before, so bindItemClicks sees matching indexes.
		View itemView = inflater.inflate(R.layout.item_note_add_item, null);
		ImageView itemImageView = (ImageView) itemView
				.findViewById(R.id.image_item);
		Button btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
		LinearLayout previewLayout = (LinearLayout) itemView
				.findViewById(R.id.previewLayout);
		RelativeLayout bgDescription = (RelativeLayout) itemView
				.findViewById(R.id.bg_description);
		TextView itemTitleTextView = (TextView) itemView
				.findViewById(R.id.item_title1);

		TextView itemTitleTextView1 = (TextView) itemView
				.findViewById(R.id.item_title2);

		TextView itemPrieTextView = (TextView) itemView
				.findViewById(R.id.text_item_price);
		String iamgeUrl = "";
		if (items.get(index) instanceof Item) {
			Item item = (Item) items.get(index);
			String url = item.getImg();
			if (!TextUtils.isEmpty(url)) {
				// Rewrites the size part of the image name to 400x400. Both "p.1.200x200.jpg" and
				// "p.1.jpg" become "p.1.400x400.jpg".
				url = url.replaceAll(
						"(\\.\\d)\\.((\\d*x\\d*\\.)|)(.{1,4})$", "$1.400x400.$4");
				iamgeUrl = url;
			}
			iamgeUrl = url;
			ImageLoader.getInstance().displayImage(iamgeUrl, itemImageView);
			itemTitleTextView.setText(item.getTitle());
			// Status 3 shows the item's own price; other statuses show getAllPriceShow.
			if (noteStatus == 3) {
				itemPrieTextView.setText(item.getPriceShow());
			} else {
				itemPrieTextView.setText(item.getAllPriceShow());
			}
		} else if (items.get(index) instanceof ProxyItem) {
			ProxyItem proxyItem = (ProxyItem) items.get(index);
			String url = proxyItem.getImgurl();
			// Relative proxy image paths get the configured image host and "/n1/" in front of
			// them; paths starting with "http" are used as given.
			if (!url.startsWith("http")) {
				url = getString(R.string.config_img_url) + "/n1/" + url;
			}
			iamgeUrl = url;
			ImageLoader.getInstance().displayImage(iamgeUrl, itemImageView);
			itemTitleTextView.setText(proxyItem.getTitle());
			itemPrieTextView.setText(proxyItem.getPrice() + "");
		} else if (items.get(index) instanceof ActivityItem) {
			ActivityItem activityItem = (ActivityItem) items.get(index);
			ImageLoader.getInstance().displayImage(activityItem.getLogourl(), itemImageView);
			// Activity rows show only the logo.
			itemTitleTextView.setVisibility(View.GONE);
			itemTitleTextView1.setVisibility(View.GONE);
			itemPrieTextView.setVisibility(View.GONE);
		} else if (items.get(index) instanceof File) {
			File file = (File) items.get(index);
			ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), itemImageView);
			// Picture rows, whether from a local file or a URL, hide the whole description block.
			bgDescription.setVisibility(View.GONE);
		} else if (items.get(index) instanceof String) {
			String imgurl = (String) items.get(index);
			ImageLoader.getInstance().displayImage(imgurl, itemImageView);
			bgDescription.setVisibility(View.GONE);
		}
		deleteButtons.add(btnDelete);
		// A bottom padding of 30 pixels spaces the rows apart.
		itemView.setPadding(0, 0, 0, 30);
		containerImageNoteItem.addView(itemView);
	}

	/**
	 * 修改圈子（传Id）
	 */
	private void modifyEvent(ShopkeeperNote merchantStory) {
		// Sets the publishing flag, then sends the edit for noteId under the user's uin, with
		// summary and content as JSON. NoteSubmitCallback handles the reply.
		isPublishing = true;
		new ModifyEventTask(this, merchantStory.getTitle(), noteId,
				AppPrefs.getUin(),
				new Gson().toJson(merchantStory.getSummary()),
				new Gson().toJson(merchantStory.getContent())).setShowProgress(
				true).setLoadingMessage("发布中...")
				.executeWithListener(new NoteSubmitCallback(this));
	}

	private void showPickPhotoDialog() {
		// The dialog is kept in photoDialog. Its two buttons either pick a picture from the
		// gallery or take a new photo.
		photoDialog = Dialogs.showDialogWithButtons(this,
				Dialogs.createButton(this, "从相册选择图片",
						new PhotoPickClickListener(this)),
				Dialogs.createButton(this, "拍摄一张图片",
						new NoteEditorPickClickListener(this)));
	}

	/**
	 * 压缩图片
	 */
	private void compressImages(ArrayList<PhotoItem> photos) {
		// Compression runs on an ImageCompressThread that is started and not waited for, so this
		// method returns before compression ends.
		ImageCompressThread compressThread = new ImageCompressThread(this,
				photos);
		compressThread.start();
	}
}
