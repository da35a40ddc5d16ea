/*
 * Lets a shop owner write or edit a note of one of four types, each with its own labels and
 * attachments: goods (1), images (2), activities (3) or distribution goods (4). onCreate reads
 * status, type and id from the intent, then restores a stored draft or fetches an existing note,
 * and initViews copies shopkeeperNote into the form and the selection lists. The add button opens
 * a picker or a photo-source dialog, and their results return through onActivityResult into
 * addSelectedItems. Publishing starts in onPublishClick, which either uploads a pending image file
 * or calls submitNote to build the note and then publish it, update it or open the share dialog.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.ObjectStream;
import com.jalvadex.base.ui.dialog.ConfirmDialog;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.account.AccountInfo;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.GetNoteTask;
import com.jalvadex.wxd.base.task.note.GoodsListTask;
import com.jalvadex.wxd.base.task.note.PublishNoteTask;
import com.jalvadex.wxd.base.task.note.UpdateNoteTask;
import com.jalvadex.wxd.base.task.note.UploadImageTask;
import com.jalvadex.wxd.base.task.note.model.Active;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.base.task.note.model.Goods;
import com.jalvadex.wxd.base.task.note.model.Image;
import com.jalvadex.wxd.base.task.note.model.MarketItem;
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

/**
 * 创建笔记
 */
public class PersonalizedNoteEditorActivity extends TopZActivity implements
		View.OnClickListener {

	Context context;
	private LayoutInflater layoutInflater;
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

	/**
	 * Passed unchanged as the last two arguments of PublishNoteTask.
	 */
	String publishParamA;
	String publishParamB;
	String draftKey;
	ShopkeeperNote shopkeeperNote;
	private Shop shop;
	/**
	 * bindImageItemListeners uses this list's size to index the children of
	 * containerImageNoteItem, so it must never hold more entries than the container has children.
	 */
	List<View> imageItemViews = new ArrayList<View>();
	@InjectView(R.id.btn_publish_note_confirm)
	Button btnPublishNoteConfirm;
	/**
	 * Selects labels, attachment kind and validation: 1 goods recommendation, 2 shopkeeper talk
	 * with images, 3 featured activities, 4 recruitment with distribution goods. initViews
	 * replaces it with the loaded note's typeflag.
	 */
	int noteType = 1;

	@InjectView(R.id.text_eitor_title)
	TextView textEitorTitle;
	@InjectView(R.id.edit_text_eitor_title)
	EditText editTextEitorTitle;
	@InjectView(R.id.text_eitor_description)
	TextView textEitorDescription;
	@InjectView(R.id.edit_text_eitor_description)
	EditText editTextEitorDescription;
	@InjectView(R.id.text_eitor_item)
	TextView textEitorItem;

	private String noteTitle;
	private String noteDescription;
	private String noteId;

	@InjectView(R.id.container_image_note_item)
	LinearLayout containerImageNoteItem;
	@InjectView(R.id.btn_add_item)
	Button btnAddItem;
	@InjectView(R.id.note_editor_title)
	RelativeLayout noteEditorTitle;
	/**
	 * At 1 initViews leaves the form empty. At 3 submitNote publishes or updates directly, and at
	 * any other value it opens the share dialog.
	 */
	private int noteStatus = 1;
	AlertDialog photoSourceDialog;
	private FormValidator textWatcherHelper;
	/**
	 * URLs of images already on the server. Together with imageFiles they count toward the
	 * six-image limit, and a type 2 note cannot be submitted while this list is empty.
	 */
	List<String> insertImageUrls = new ArrayList<String>();
	List<Object> selectedItems = new ArrayList<Object>();// 商品、分销商品
	List<String> goodsIds = new ArrayList<String>();// 已选商品的goodsId列表，分销的也是goodsId
	List<ActivityItem> activityItems = new ArrayList<ActivityItem>();// 精品活动
	/**
	 * Local images still waiting for upload; onPublishClick uploads only the first entry per tap.
	 */
	List<File> imageFiles = new ArrayList<File>();// 店长唠叨的图片文件列表

	LocationHelper shareDialog;
	/**
	 * Both flags are set just before a request starts and are checked before another request of
	 * the same kind starts.
	 */
	boolean isUploadingImage = false;
	boolean isPublishing = false;

	Handler handler = new PersonalizedNoteHandler(this);

	@Override
	public Object getMenuTitle() {
		return null;
	}

	@Override
	public void onMenuClick() {

	}

	@OnClick(R.id.top_button_back)
	void onTopBackClick() {
		onBackClick();
	}

	/**
	 * A type 2 note with local files first validates title and description, then uploads
	 * imageFiles.get(0) instead of submitting. For example, two files and an empty title give the
	 * title toast and no upload. Every other case goes to submitNote unless a publish is already
	 * running.
	 */
	@OnClick(R.id.top_button_right)
	void onPublishClick() {
		if (noteType == 2 && imageFiles.size() > 0) {
			noteTitle = editTextEitorTitle.getText().toString().trim();
			noteDescription = editTextEitorDescription.getText().toString()
					.trim();
			if (TextUtils.isEmpty(noteTitle)) {
				D.t(context, "标题要1~48个字符呦~");
			} else if (TextUtils.isEmpty(noteDescription)) {
				D.t(context, "内容介绍要1~8000个字符呦~");
			} else if (!isUploadingImage && imageFiles.size() > 0) {
				isUploadingImage = true;
				uploadImageFile(imageFiles.get(0));
			}
		} else {
			if (!isPublishing) {
				submitNote();
			}
		}
	}

	@Override
	public boolean isMenuVisible() {
		return false;
	}

	@Override
	public Object getTitleText() {
		return null;
	}

	@Override
	public boolean isTitleBarVisible() {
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
	public boolean isShareEnabled() {
		return false;
	}

	/**
	 * ButterKnife.inject must run before initViews, which reads the injected views. Missing intent
	 * extras default status and type to 1. A null or empty note_id means a new note.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.publish_note_and_answer_activity);
		ButterKnife.inject(this);
		System.getProperties();

		context = this;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		shop = (Shop) Shop.getFromSDB("Shop"
				+ AccountInfo.getUserId());
		noteStatus = getIntent().getIntExtra("note_status", 1);
		noteType = getIntent().getIntExtra("note_type", 1);
		noteId = getIntent().getStringExtra("note_id");
		initViews();
		if (!TextUtils.isEmpty(noteId)) {
			// A draft is read from a key chosen by type: recruitment drafts (type 4) use the
			// RecruitNote prefix and all other types the ShopkeeperNote prefix, both followed by
			// the user id. initViews then runs again so the restored note fills the form.
			if (noteId.equalsIgnoreCase("draft")) { // 草稿箱
				if (noteType == 4) {
					shopkeeperNote = (ShopkeeperNote) ObjectStream
							.readObject("RecruitNote_unpublished_"
									+ AccountInfo.getUserId());
				} else {
					shopkeeperNote = (ShopkeeperNote) ObjectStream
							.readObject("ShopkeeperNote_unpublished_"
									+ AccountInfo.getUserId());
				}
				initViews();
			} else { // 编辑

				// Any other id is an existing note, fetched from the server by GetNoteTask.
				loadNote();

			}
		}

	}

	/**
	 * 初始化布局
	 */
	@SuppressWarnings("unchecked")
	final void initViews() {
		topButtonBack.setVisibility(View.VISIBLE);
		topButtonRight.setText("发布");
		textWatcherHelper = new FormValidator(this);
		textWatcherHelper.addValidator(editTextEitorTitle, new TitleLengthValidator(this));
		textWatcherHelper.addValidator(editTextEitorDescription,
				new DescriptionLengthValidator(this));
		// The form is filled only when the status is not 1 and a note is loaded. Otherwise only
		// the labels for the current type are set.
		if (noteStatus != 1
				&& shopkeeperNote != null) {
			editTextEitorTitle.setText(Html.fromHtml(shopkeeperNote.getTitle()));
			NoteContent content = shopkeeperNote.getContent();
			if (content != null) {
				editTextEitorDescription.setText(Html.fromHtml(content
						.getGdesc()));
				noteType = content.getTypeflag();
				switch (noteType) {
				case 1:
				case 4:
					List<Goods> goodIdList = content.getGoodsid();
					if (goodIdList != null && goodIdList.size() > 0) {
						for (int j = 0; j < goodIdList.size(); j++) {
							// A goods entry whose isfx is null or does not end with "true" becomes
							// an own Item. One whose isfx is "true" becomes a ProxyItem. Both
							// kinds add their id to goodsIds.
							if (((Goods) goodIdList.get(j)).getIsfx() == null
									|| !((Goods) goodIdList.get(j)).getIsfx().endsWith(
									"true")) {
								Item item = new Item();
								item.setItemid(goodIdList.get(j).getId());
								item.setImg(goodIdList.get(j).getId());
								goodsIds.add(goodIdList.get(j).getId());
								selectedItems.add(item);
							} else {
								ProxyItem item = new ProxyItem();
								item.setItemid(goodIdList.get(j).getId());
								item.setImgurl(goodIdList.get(j).getId());
								goodsIds.add(goodIdList.get(j).getId());
								selectedItems.add(item);
							}
						}
						if (goodsIds.size() > 0) {
							uploadGoodsIds();
						}
					}
					break;
				case 2:
					List<Image> imgs = content.getInsertimgs();
					if (imgs != null && imgs.size() > 0) {
						for (int j = 0; j < imgs.size(); j++) {
							Image image = new Image();
							image.setImgurl(imgs.get(j).getImgurl());
							insertImageUrls.add(imgs.get(j).getImgurl());
						}
						// The list holds Strings, so addSelectedItems neither clears the lists nor
						// adds them to any of them. It only rewrites the description spans.
						addSelectedItems(insertImageUrls);
					}
					break;
				case 3:
					List<Active> actives = content.getInseractive();
					if (actives != null && actives.size() > 0) {
						List list = new ArrayList();
						for (int j = 0; j < actives.size(); j++) {
							ActivityItem item = new ActivityItem();
							item.setLogourl(actives.get(j).getImgurl());
							item.setUrl(actives.get(j).getActivelink());
							// Each rebuilt activity takes the note content's title as its shop
							// name.
							item.setSaleshopname(content.getGtitle());
							list.add(item);
						}
						addSelectedItems(list);
					}
					break;
				}
			}
		}
		// Types outside 1 to 4 leave the layout's default labels.
		switch (noteType) {
		case 1:
			topTitle.setText("编辑爆款推荐");
			textEitorTitle.setText("商品推荐理由");
			editTextEitorTitle.setHint("分享到微信、QQ、微博展示的内容哦~");
			textEitorDescription.setText("描述一下您的商品");
			editTextEitorDescription.setHint("用商品卖点、特色抓住买家的心");
			textEitorItem.setText("添加商品");
			break;
		case 2:
			topTitle.setText("编辑店长唠叨");
			textEitorTitle.setText("唠叨主题");
			editTextEitorTitle.setHint("分享到微信、QQ、微博展示的内容哦~");
			textEitorDescription.setText("唠叨内容");
			editTextEitorDescription.setHint("心路历程、商界切磋......产生共鸣，结交伙伴");
			textEitorItem.setText("添加图片");
			break;
		case 3:
			topTitle.setText("编辑精品活动");
			textEitorTitle.setText("活动主题");
			editTextEitorTitle.setHint("分享到微信、QQ、微博展示的内容哦~");
			textEitorDescription.setText("活动推荐理由");
			editTextEitorDescription.setHint("用最IN的活动亮点吸引眼球");
			textEitorItem.setText("添加活动");
			break;
		case 4:
			topTitle.setText("写招募");
			textEitorTitle.setText("招募标题");
			editTextEitorTitle.setHint("分享到微信、QQ、微博展示的内容哦~");
			textEitorDescription.setText("吆喝几句");
			editTextEitorDescription.setHint("品牌故事、商品亮点都是吸引分享、代理的利器");
			textEitorItem.setText("添加分销商品");
			break;
		}
	}

	/**
	 * 绑定图片Item的删除及预览回调
	 */
	private void bindImageItemListeners() {
		// Child i of the container gets a delete listener and a preview listener that carries
		// index i. The children must therefore be in the same order as imageItemViews.
		for (int i = 0; i < imageItemViews.size(); i++) {
			containerImageNoteItem.getChildAt(i)
					.findViewById(R.id.iv_image_item_delete)
					.setOnClickListener(new DeleteImageClickListener(this));
			containerImageNoteItem.getChildAt(i)
					.findViewById(R.id.iv_image_item_content)
					.setOnClickListener(new ImageItemClickListener(this, i));
		}
	}

	@OnClick(R.id.btn_add_item)
	void onAddItemClick() {
		Intent intent = new Intent();
		// remain_size tells the picker how many more entries fit under the limit of six. For
		// example, four goods already selected gives 2. The current selection is passed along so
		// the picker can show it.
		switch (noteType) {
		case 1:
			intent.setClass(context, InsertItemMainActivity.class);
			intent.putExtra("note_type", 1);
			intent.putExtra("remain_size", 6 - selectedItems
					.size());
			intent.putExtra("list_selected",
					(Serializable) selectedItems);
			startActivityForResult(intent, 0);
			break;
		case 2:
			// Images counted are local files plus uploaded URLs. For example, 3 files and 2 URLs
			// leave 1 slot, so the dialog opens; 6 in total gives the limit toast.
			int remainImageNum = 6 - imageFiles.size() - insertImageUrls.size();
			if (remainImageNum > 0) {
				showPhotoSourceDialog();
			} else {
				D.t(context, "您最多只能添加6张图片哦");
			}
			break;
		case 3:
			intent.setClass(context, InsertItemMainActivity.class);
			intent.putExtra("note_type", 3);
			intent.putExtra("remain_size", 6 - activityItems
					.size());
			intent.putExtra("list_selected",
					(Serializable) activityItems);
			startActivityForResult(intent, 0);
			break;

		case 4:
			intent.setClass(context, InsertItemMainActivity.class);
			intent.putExtra("note_type", 4);
			intent.putExtra("remain_size", 6 - selectedItems
					.size());
			intent.putExtra("list_selected",
					(Serializable) selectedItems);
			startActivityForResult(intent, 0);
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent intent) {
		super.onActivityResult(arg0, arg1, intent);
		// Result code 0x0b carries the picker's "item" list whatever the request code was. Request
		// 22 returns chosen photos, which are sent to cropping under request 33. Request 33
		// returns the cropped photos for processing.
		if (arg1 == 0x0b) {
			List itemList = (List) intent.getSerializableExtra("item");
			addSelectedItems(itemList);
		} else if (arg0 == 22
				&& arg1 == Activity.RESULT_OK && intent != null) {
			ArrayList<PhotoItem> photos = (ArrayList<PhotoItem>) intent
					.getSerializableExtra("photos");
			CropImageActivity.startCropList((Activity) context, photos, 33);
		} else if (arg0 == 33
				&& arg1 == Activity.RESULT_OK && intent != null) {
			List<PhotoItem> photos = (ArrayList<PhotoItem>) intent
					.getSerializableExtra("photos");
			uploadPhotos((ArrayList<PhotoItem>) photos);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the location helper created by showShareDialog when the activity is destroyed.
		if (shareDialog != null) {
			shareDialog.release();
			shareDialog = null;
		}
	}

	/**
	 * 显示分享弹窗
	 */
	private void showShareDialog() {
		// Any earlier helper is released before it is replaced, so at most one location request
		// stays active. The listener is given the activity so the location result can come back to
		// it.
		if (shareDialog != null) {
			shareDialog.release();
		}
		shareDialog = new LocationHelper(context);
		shareDialog.setRequestLevel(3);
		shareDialog.setLocationListener(new ShareActionListener(this));
		shareDialog.configure().startLocation();
	}

	/**
	 * 格式化数字
	 */
	String formatNumber(double num) {
		// The pattern has no fraction digits and DecimalFormat rounds half-even: 2.5 gives "2",
		// 3.5 gives "4" and 1234.6 gives "1235".
		DecimalFormat myformat = new DecimalFormat("###");
		return myformat.format(num);
	}

	/**
	 * 发布笔记
	 */
	void publishNote(ShopkeeperNote note) {
		// The summary and content are sent as JSON strings and the type as text, for example 201
		// becomes "201".
		isPublishing = true;
		new PublishNoteTask(
				this, note.getTitle(), note.getType() + "", new Gson()
						.toJson(note.getSummary()), new Gson().toJson(note
						.getContent()), publishParamA, publishParamB).setShowProgress(true)
				.setLoadingMessage("发布中...").executeWithListener(new PublishNoteCallback(this));
	}

	/**
	 * 更新笔记
	 */
	private void updateNote(ShopkeeperNote note) {
		// An update sends the note id and the user id in place of the type and the extra publish
		// parameters.
		isPublishing = true;
		new UpdateNoteTask(this, note.getTitle(),
				noteId, AccountInfo.getUserId(), new Gson().toJson(note
						.getSummary()), new Gson().toJson(note.getContent()))
				.setShowProgress(true).setLoadingMessage("发布中...").executeWithListener(new UpdateNoteCallback(this));
	}

	/**
	 * 显示图片选择方式
	 */
	private void showPhotoSourceDialog() {
		// The dialog is kept in photoSourceDialog. It offers two buttons: choose from the album or
		// take a photo.
		photoSourceDialog = Dialogs.showDialogWithButtons(this,
				Dialogs.createButton(this, "从相册选择图片", new PickAlbumListener(this)),
				Dialogs.createButton(this, "拍摄一张图片", new TakePhotoListener(
						this)));
	}

	/**
	 * 处理选择之后的图片
	 * 
	 * @param photos 选中图片的列表
	 */
	private void uploadPhotos(ArrayList<PhotoItem> photos) {
		// The cropped photos are processed on a separate thread, not on the UI thread.
		new PhotoProcessThread(this, photos).start();
	}

	/**
	 * 上传图片文件
	 */
	void uploadImageFile(File file) {
		// Uploads one file per call. The callback is given the activity so it can act on the
		// result.
		new UploadImageTask(
				(Activity) context, file).setLoadingMessage("图片上传中...").executeWithListener(
				new PersonalizedImageUploadCallback(this));
	}

	/**
	 * 获取编辑笔记的数据
	 */
	private void loadNote() {
		new GetNoteTask(
				this, AccountInfo.getUserId(), noteId).setShowProgress(true).executeWithListener(new LoadNoteCallback(this));
	}

	/**
	 * 上传GoodsID
	 */
	private void uploadGoodsIds() {
		// The selected goods ids go as a JSON array, for example ["a1","b2"].
		new GoodsListTask(this, new Gson().toJson(goodsIds)).setShowProgress(true)
				.executeWithListener(new UploadGoodsCallback(this));
	}

	/**
	 * 提交笔记
	 */
	final void submitNote() {
		// The fields are trimmed before the empty checks, so a title of only spaces is rejected. A
		// new ShopkeeperNote is built on every call, replacing any loaded one.
		noteTitle = editTextEitorTitle.getText().toString().trim();
		noteDescription = editTextEitorDescription.getText().toString().trim();
		if (TextUtils.isEmpty(noteTitle)) {
			D.t(context, "标题要1~48个字符呦~");
		} else if (TextUtils.isEmpty(noteDescription)) {
			D.t(context, "内容介绍要1~8000个字符呦~");
		} else {
			List<Goods> goodsList = new ArrayList<Goods>();
			List<Image> insertImages = new ArrayList<Image>();
			List<Active> inseractive = new ArrayList<Active>();
			List<String> alterImageUrls = new ArrayList<String>();
			shopkeeperNote = new ShopkeeperNote();
			NoteSummary summary = new NoteSummary();
			NoteContent content = new NoteContent();
			String shopname = null;
			String shopUrl = null;
			if (shop != null) {
				shopname = shop.getShopname();
				shopUrl = shop.getShopurl();
			}

			if (noteType == 1
					|| noteType == 4) {
				if (selectedItems.size() == 0) {
					D.t(context, "一定要有商品呦~");
					return;
				} else {
					for (int i = 0; i < selectedItems.size(); i++) {
						Goods good = new Goods();
						// Own items are marked isfx "false". Proxy items are marked "true" and
						// keep their image URL as the path. Market items get no isfx and use their
						// item URL as the path. Entries of any other type are skipped.
						if (selectedItems.get(i) instanceof Item) {
							good.setId(((Item) selectedItems.get(i))
									.getItemid());
							good.setIsfx("false");
							goodsList.add(good);
						} else if (selectedItems.get(i) instanceof ProxyItem) {
							ProxyItem proxyItem = (ProxyItem) selectedItems
									.get(i);
							good.setId(proxyItem.getItemid());
							good.setIsfx("true");
							good.setPath(proxyItem.getImgurl());
							goodsList.add(good);
						} else if (selectedItems.get(i) instanceof MarketItem) {
							MarketItem proxyItem = (MarketItem) selectedItems
									.get(i);
							good.setId(proxyItem.getStrCommodityId());
							good.setPath(proxyItem.getStrItemUrl());
							goodsList.add(good);
						}
					}
				}
			} else if (noteType == 2) {
				// Only uploaded URLs count here. Files still in imageFiles are not part of the
				// note.
				if (insertImageUrls.size() == 0) {
					D.t(context, "一定要有图片呦~");
					return;
				} else {
					for (int i = 0; i < insertImageUrls.size(); i++) {
						Image image = new Image();
						image.setImgurl(insertImageUrls.get(i));
						insertImages.add(image);
					}
				}
			} else if (noteType == 3) {
				if (activityItems.size() == 0) {
					D.t(context, "一定要有活动呦~");
					return;
				} else {
					for (int i = 0; i < activityItems.size(); i++) {
						Active active = new Active();
						ActivityItem item = activityItems.get(i);
						active.setImgurl(item.getLogourl());
						String activeUrl = null;
						// The query part is dropped from each activity link, for example
						// "page?id=7" becomes "page".
						if (item.getUrl().contains("?")) {
							activeUrl = item.getUrl().substring(0,
									item.getUrl().indexOf("?"));
						} else {
							activeUrl = item.getUrl();
						}
						alterImageUrls.add(item.getLogourl());
						active.setActivelink(activeUrl);
						inseractive.add(active);
					}
				}
			}
			summary.setGtitle(noteTitle);
			if (noteDescription.length() > 64) {
				summary.setGdesc(noteDescription.substring(0, 47));
			} else {
				summary.setGdesc(noteDescription);
			}

			summary.setTypeflag(noteType);
			summary.setGimgid(goodsList);

			// For activities the summary images are the activity logos. For every other type they
			// are the uploaded image URLs.
			if (noteType == 3) {
				summary.setGimgurl(alterImageUrls);
			} else {
				summary.setGimgurl(insertImageUrls);
			}
			content.setGtitle(noteTitle);
			content.setGdesc(noteDescription);
			content.setShopname(shopname);
			content.setShoplink(shopUrl);
			content.setTypeflag(noteType);
			content.setGoodsid(goodsList);
			content.setInsertimgs(insertImages);
			content.setInseractive(inseractive);
			shopkeeperNote.setTitle(noteTitle);
			shopkeeperNote.setDescription(noteDescription);
			shopkeeperNote.setShopname(shopname);
			shopkeeperNote.setShoplink(shopUrl);
			shopkeeperNote.setSummary(summary);
			shopkeeperNote.setContent(content);
			shopkeeperNote.setId(null);
			shopkeeperNote.setState(0);
			// Recruitment notes are sent with type 401 and all other notes with 201.
			if (noteType == 4) {
				shopkeeperNote.setType(401);
			} else {
				shopkeeperNote.setType(201);
			}
			shopkeeperNote.setUserid(null);
			shopkeeperNote.setUtime(0);
			System.out.println("------------>"
					+ new Gson().toJson(shopkeeperNote));
			// 直接发布的状态
			if (noteStatus == 3) {
				// 由草稿进入
				if (noteId.equalsIgnoreCase("draft")) {
					// 直接按照新建的方式发布
					publishNote(shopkeeperNote);
				} else { // 更新原有的笔记
					// Any non-draft id with status 3 updates that note on the server.
					updateNote(shopkeeperNote);
				}
			} else { // 其他状态显示分享弹窗
				showShareDialog();
			}
		}
	}

	/**
	 * 把选中的Item逐个放入输入框
	 */
	void addSelectedItems(@SuppressWarnings("rawtypes") List items) {
		// When the first entry is a picked item or activity, the lists and image views are
		// cleared, so a picker result replaces the old selection. File entries are appended to
		// imageFiles instead. Each pass rebuilds the description from its plain text with one
		// span, so after the loop only the last entry's span covers the text.
		if (items != null && items.size() > 0) {
			if (items.get(0) instanceof Item
					|| items.get(0) instanceof ProxyItem
					|| items.get(0) instanceof ActivityItem
					|| items.get(0) instanceof MarketItem) {
				selectedItems.clear();
				activityItems.clear();
				imageItemViews.clear();
				containerImageNoteItem.removeAllViews();
			}
			for (int i = 0; i < items.size(); i++) {
				SpannableStringBuilder spannableString = new SpannableStringBuilder();
				ItemImageSpan item = new ItemImageSpan(context, items.get(i),
						noteStatus);
				spannableString.append(editTextEitorDescription.getText()
						.toString());
				spannableString.setSpan(item, 0, spannableString.length(),
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				editTextEitorDescription.setText(spannableString);
				if (items.get(i) instanceof Item
						|| items.get(i) instanceof ProxyItem
						|| items.get(i) instanceof MarketItem) {
					selectedItems.add(items.get(i));
				} else if (items.get(i) instanceof ActivityItem) {
					activityItems.add((ActivityItem) items.get(i));

				} else if (items.get(i) instanceof File) {
					imageFiles.add((File) items.get(i));
				}
			}
			// Listeners are rebound after every batch because the container's views may have
			// changed.
			bindImageItemListeners();
		}
	}

	/**
	 * 处理退出请求
	 */
	@Override
	protected void onBackClick() {
		// Any text or any selected entry asks for confirmation before leaving. A completely empty
		// form closes at once.
		noteTitle = editTextEitorTitle.getText().toString().trim();
		noteDescription = editTextEitorDescription.getText().toString().trim();
		if (!TextUtils.isEmpty(noteTitle)
				|| !TextUtils.isEmpty(noteDescription)
				|| selectedItems.size() != 0 || insertImageUrls.size() != 0
				|| imageFiles.size() != 0 || activityItems.size() != 0) {
			new ConfirmDialog(this)
					.setMessage("是否放弃当前页面的操作？").setButtons(new ExitConfirmListener(this),
							new ExitCancelListener(this)).show();
		} else {
			finish();
		}
	}

}
