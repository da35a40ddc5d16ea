/*
 * Binds and clears the view fields of NoteEditorHomeActivity, and wires clicks for the back button
 * and the three note-type entries. inject looks up each view by id inside source through the
 * ButterKnife Finder and casts it, while reset sets every field back to null. The activity calls
 * ButterKnife.inject after setContentView, so the lookups run against its content layout.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NoteEditorHomeActivity$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final NoteEditorHomeActivity editorHomeActivity, final Object source) {
        // The quoted description names both the field and a click method; the lookup's failure
        // message uses it when the id is absent.
        editorHomeActivity.topButtonBack = (Button)finder.findRequiredView(source, 2131427951, "field 'topButtonBack' and method 'perform_top_button_back'");
        // The listener is attached right after lookup, so back button clicks go through
        // NoteEditorHomeFirstClickListener, which receives the activity.
        editorHomeActivity.topButtonBack.setOnClickListener(new NoteEditorHomeFirstClickListener(editorHomeActivity));
        editorHomeActivity.topButtonMenu = (Button)finder.findRequiredView(source, 2131427811, "field 'topButtonMenu'");
        editorHomeActivity.topButtonClose = (Button)finder.findRequiredView(source, 2131427952, "field 'topButtonClose'");
        editorHomeActivity.topTitle = (TextView)finder.findRequiredView(source, 2131427954, "field 'topTitle'");
        editorHomeActivity.topContainer = (LinearLayout)finder.findRequiredView(source, 2131427953, "field 'topContainer'");
        editorHomeActivity.topButtonRight = (Button)finder.findRequiredView(source, 2131427795, "field 'topButtonRight'");
        // Image, container and clickable area are bound separately for each entry; only the
        // clickable areas get listeners.
        editorHomeActivity.imageViewRecommend = (ImageView)finder.findRequiredView(source, 2131427607, "field 'imageViewRecommend'");
        editorHomeActivity.recommend = (RelativeLayout)finder.findRequiredView(source, 2131427606, "field 'recommend'");
        (editorHomeActivity.findNotesRecommend = (RelativeLayout)finder.findRequiredView(source, 2131427605, "field 'findNotesRecommend' and method 'perform_notes_recomend'")).setOnClickListener(new NoteEditorHomeSecondClickListener(editorHomeActivity));
        editorHomeActivity.imageViewActivities = (ImageView)finder.findRequiredView(source, 2131427610, "field 'imageViewActivities'");
        editorHomeActivity.activities = (RelativeLayout)finder.findRequiredView(source, 2131427609, "field 'activities'");
        (editorHomeActivity.findNotesActivities = (RelativeLayout)finder.findRequiredView(source, 2131427608, "field 'findNotesActivities' and method 'perform_notes_activities'")).setOnClickListener(new NoteEditorHomeThirdClickListener(editorHomeActivity));
        editorHomeActivity.imageViewExperience = (ImageView)finder.findRequiredView(source, 2131427613, "field 'imageViewExperience'");
        editorHomeActivity.experience = (RelativeLayout)finder.findRequiredView(source, 2131427612, "field 'experience'");
        (editorHomeActivity.findNotesExperience = (RelativeLayout)finder.findRequiredView(source, 2131427611, "field 'findNotesExperience' and method 'perform_notes_experience'")).setOnClickListener(new NoteEditorHomeFourthClickListener(editorHomeActivity));
        editorHomeActivity.imageViewMore = (ImageView)finder.findRequiredView(source, 2131427615, "field 'imageViewMore'");
        editorHomeActivity.more = (RelativeLayout)finder.findRequiredView(source, 2131427614, "field 'more'");
    }

    /**
     * Only the fields are cleared; listeners set in inject stay on the views, and each still
     * refers to the activity.
     */
    public static void reset(final NoteEditorHomeActivity editorHomeActivity) {
        editorHomeActivity.topButtonBack = null;
        editorHomeActivity.topButtonMenu = null;
        editorHomeActivity.topButtonClose = null;
        editorHomeActivity.topTitle = null;
        editorHomeActivity.topContainer = null;
        editorHomeActivity.topButtonRight = null;
        editorHomeActivity.imageViewRecommend = null;
        editorHomeActivity.recommend = null;
        editorHomeActivity.findNotesRecommend = null;
        editorHomeActivity.imageViewActivities = null;
        editorHomeActivity.activities = null;
        editorHomeActivity.findNotesActivities = null;
        editorHomeActivity.imageViewExperience = null;
        editorHomeActivity.experience = null;
        editorHomeActivity.findNotesExperience = null;
        editorHomeActivity.imageViewMore = null;
        editorHomeActivity.more = null;
    }
}
