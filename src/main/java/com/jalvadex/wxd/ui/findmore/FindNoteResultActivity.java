/*
 * Shows the confirmation screen after a note is published and offers three exits: write another
 * note, return to the note list, or open the published note. The three result buttons all set the
 * static CoreWebFragment.needReload flag before finishing, while the top back button only
 * finishes. onCreate reads noteUrl from the launching intent, and only the forward button reads
 * it.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.CoreWebFragment;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

public class FindNoteResultActivity extends Activity {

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

	@InjectView(R.id.btn_find_notes_result_add_item)
	Button btnFindNotesResultAddItem;

	@InjectView(R.id.btn_find_notes_result_back_notelist)
	Button btnFindNotesResultBackNotelist;

	@InjectView(R.id.btn_find_notes_result_forward_info)
	Button btnFindNotesResultForwardInfo;

	/**
	 * Filled from the "note_url" extra in onCreate; it is null when the extra is missing.
	 */
	private String noteUrl;

	@OnClick(R.id.top_button_back)
    void perform_top_button_back() {
    	// Closes without setting needReload, unlike the other exits.
    	finish();
    }
    
 	@OnClick(R.id.btn_find_notes_result_add_item)
    void perform_find_notes_add_item() {
    	Intent intent = new Intent(FindNoteResultActivity.this, NoteEditorHomeActivity.class);
		startActivity(intent);
		// The flag is set after the editor is started but before this screen finishes.
		CoreWebFragment.needReload = true;
		finish();
    }
 	
 	@OnClick(R.id.btn_find_notes_result_back_notelist)
    void perform_find_notes_back_notelist() {
 		CoreWebFragment.needReload = true;
    	finish();
    }
 	
 	@OnClick(R.id.btn_find_notes_result_forward_info)
    void perform_find_notes_forward_info() {
 		// A null or empty URL skips opening the page, but the flag is still set and the screen
 		// still closes.
 		if (!TextUtils.isEmpty(noteUrl)) {
 			WebTopZActivity.start(FindNoteResultActivity.this, "", noteUrl, false, true);
 		} 
 		CoreWebFragment.needReload = true;
    	finish();
    }
 	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_notes_result);
		// Must follow setContentView: the views are found in the inflated layout, and the fields
		// stay null until this runs.
		ButterKnife.inject(this);
		noteUrl = getIntent().getStringExtra("note_url");
		topButtonBack.setVisibility(View.VISIBLE);
		// Shows the back button, hides the right-hand button and sets a fixed title on the shared
		// top bar.
		topButtonRight.setVisibility(View.GONE);
		topTitle.setText("发布成功");
	}
}
