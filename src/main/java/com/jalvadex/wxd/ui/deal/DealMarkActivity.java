/*
 * Edits the note on an order. The launcher passes the order id and any existing note. onCreate
 * fills the note into the input with the cursor at its end. OK sends the text through
 * DealNoteTask, with the result handled by DealNoteListener.
 */
package com.jalvadex.wxd.ui.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.DealNoteTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

/**
 * 填写备注界面
 */
public class DealMarkActivity extends TopZActivity {

	@InjectView(R.id.deal_mark_edit) // 填写备注输入框
	EditText deal_mark_edit;

	@InjectView(R.id.ok_button) // 确定按钮
	Button ok_button;

	String dealId;

	@OnClick(R.id.ok_button)
	void performOkButton() {
		// An empty input returns here before any task is created, so no request goes out with a
		// blank note.
		if (isEmptyWithToast(deal_mark_edit, "请先输入内容")) {
			return;
		}
		DealNoteTask task = new DealNoteTask(activity, dealId, deal_mark_edit
				.getText().toString());
		task.executeWithListener(new DealNoteListener(this));
	}

	public static void start(Activity activity, String dealId, String dealNote,
			int requestCode) {
		Intent intent = new Intent(activity, DealMarkActivity.class);
		intent.putExtra("dealid", dealId);
		// dealNote may be null; onCreate then leaves the input as the layout defines it.
		intent.putExtra("dealnote", dealNote);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_mark);

		Intent intent = getIntent();

		dealId = intent.getStringExtra("dealid");
		// A missing order id asks the screen to finish, but the note is still filled in below.
		if (dealId == null) {
			finish();
		}

		String dealNote = intent.getStringExtra("dealnote");
		if (dealNote != null) {
			deal_mark_edit.setText(dealNote);
			// Moves the cursor past the last character so typing continues the existing note
			// instead of starting at its front.
			deal_mark_edit.setSelection(deal_mark_edit.getText().length());
		}
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public void onMenuClick() {

	}

	@Override
	public Object getTitleText() {
		return "填写备注";
	}

	@Override
	public boolean isMenuVisible() {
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
	public Object getMenuTitle() {
		return null;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

}
