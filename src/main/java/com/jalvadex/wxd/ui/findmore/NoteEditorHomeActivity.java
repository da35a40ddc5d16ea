/*
 * Lets the user choose which kind of note to write and opens NoteEditorActivity for it. Each of
 * the three entries passes a note_type extra and waits for a result; if the editor returns result
 * code 101 the home screen closes too and CoreWebFragment.needReload is raised. The top bar is set
 * up once in onCreate, after the views are injected.
 */
package com.jalvadex.wxd.ui.findmore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.CoreWebFragment;

public class NoteEditorHomeActivity extends BaseActivity
{
    private Context context;
    private int selectedNoteType;

    public NoteEditorHomeActivity() {
        this.selectedNoteType = 1;
    }

    private void initTopBar() {
        // 0 is View.VISIBLE and 8 is View.GONE, so of these two buttons only back shows; the title
        // text is fixed.
        this.topButtonBack.setVisibility(0);
        this.topButtonRight.setVisibility(8);
        this.topTitle.setText("\u7f16\u5199\u7b14\u8bb0");
    }

    @OnClick({ R.id.top_button_back })
    void onBackClicked() {
        this.finish();
    }

    @OnClick({ R.id.find_notes_recommend })
    void onRecommendClicked() {
        // this.context is set in onCreate, so these handlers rely on onCreate having run; the
        // recommend entry sends note_type 1.
        final Intent intent = new Intent(this.context, NoteEditorActivity.class);
        intent.putExtra("note_type", 1);
        this.startActivityForResult(intent, 0);
    }

    @OnClick({ R.id.find_notes_activities })
    void onActivitiesClicked() {
        final Intent intent = new Intent(this.context, NoteEditorActivity.class);
        // The type numbers do not follow the entry order: activities sends 3 while experience
        // sends 2.
        intent.putExtra("note_type", 3);
        this.startActivityForResult(intent, 0);
    }

    @OnClick({ R.id.find_notes_experience })
    void onExperienceClicked() {
        final Intent intent = new Intent(this.context, NoteEditorActivity.class);
        intent.putExtra("note_type", 2);
        this.startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // requestCode is not checked, so a 101 from any of the three editors, all started with
        // request code 0, closes this screen; any other result code leaves it open.
        if (resultCode == 101) {
            this.finish();
            // finish only schedules the close, so the flag is still set while this activity is
            // running.
            CoreWebFragment.needReload = true;
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_note_editor_home);
        // Injection must follow setContentView so the lookups find the layout's views, and must
        // precede initTopBar, which uses the injected fields.
        ButterKnife.inject(this);
        this.context = this;
        this.initTopBar();
    }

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
    @InjectView(R.id.image_view_recommend)
    ImageView imageViewRecommend;
    @InjectView(R.id.recommend)
    RelativeLayout recommend;
    @InjectView(R.id.find_notes_recommend)
    RelativeLayout findNotesRecommend;
    @InjectView(R.id.image_view_activities)
    ImageView imageViewActivities;
    @InjectView(R.id.activities)
    RelativeLayout activities;
    @InjectView(R.id.find_notes_activities)
    RelativeLayout findNotesActivities;
    @InjectView(R.id.image_view_experience)
    ImageView imageViewExperience;
    @InjectView(R.id.experience)
    RelativeLayout experience;
    @InjectView(R.id.find_notes_experience)
    RelativeLayout findNotesExperience;
    @InjectView(R.id.image_view_more)
    ImageView imageViewMore;
    @InjectView(R.id.more)
    RelativeLayout more;
}
