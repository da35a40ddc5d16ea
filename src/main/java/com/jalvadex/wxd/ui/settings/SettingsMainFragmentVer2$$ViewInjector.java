/*
 * Binds the settings fragment's buttons from its layout and gives each one a click listener object
 * built around the fragment. inject looks up every view by id, stores it in the matching
 * package-private field and sets its listener; reset nulls the same eleven fields.
 * SettingsMainFragmentVer2 reads these fields in refreshButtons and togglePush, so inject must
 * have run on the view before those methods are used. After reset, the fields hold null again.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.jalvadex.wxd.R;

public class SettingsMainFragmentVer2$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, which fails for a missing id and uses the
   * description string in its message. Each cast to Button expects the layout element under that
   * id to be a Button or a subclass.
   */
  public static void inject(ButterKnife.Finder finder, final SettingsMainFragmentVer2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_push_on_button, "field 'settings_push_on_button' and method 'perform_settings_push_on_button'");
    target.settings_push_on_button = (Button) view;
    view.setOnClickListener(new Ver2PushOnClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_push_off_button, "field 'settings_push_off_button' and method 'perform_settings_push_off_button'");
    target.settings_push_off_button = (Button) view;
    view.setOnClickListener(new Ver2PushOffClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_share_button, "field 'settings_share_button' and method 'perform_settings_share_button'");
    target.settings_share_button = (Button) view;
    view.setOnClickListener(new Ver2ShareClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_help_button, "field 'settings_help_button' and method 'perform_settings_help_button'");
    target.settings_help_button = (Button) view;
    view.setOnClickListener(new Ver2HelpClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_feedback_button, "field 'settings_feedback_button' and method 'perform_settings_feedback_button'");
    target.settings_feedback_button = (Button) view;
    view.setOnClickListener(new Ver2FeedbackClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_update_button, "field 'settings_update_button' and method 'perform_settings_update_button'");
    target.settings_update_button = (Button) view;
    view.setOnClickListener(new Ver2UpdateClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_about_button, "field 'settings_about_button' and method 'perform_settings_about_button'");
    target.settings_about_button = (Button) view;
    view.setOnClickListener(new Ver2AboutClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_evaluate_button, "field 'settings_evaluate_button' and method 'perform_settings_evaluate_button'");
    target.settings_evaluate_button = (Button) view;
    view.setOnClickListener(new Ver2EvaluateClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_logout_button, "field 'settings_logout_button' and method 'perform_settings_logout_button'");
    target.settings_logout_button = (Button) view;
    view.setOnClickListener(new Ver2LogoutClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_recommend, "field 'settings_recommend' and method 'perform_settings_recommend'");
    target.settings_recommend = (Button) view;
    view.setOnClickListener(new Ver2RecommendClickListener(target));
    // The move button is wired to a Ver2BackClickListener. What a tap does comes from the listener
    // set here, so changing the move behaviour means changing this line and not only the
    // fragment's annotated handler.
    view = finder.findRequiredView(source, R.id.settings_move_button, "field 'settings_move_button' and method 'perform_settings_move_button'");
    target.settings_move_button = (Button) view;
    view.setOnClickListener(new Ver2BackClickListener(target));
  }

  /**
   * Only the view fields are cleared. The listeners already set on the views stay in place, and
   * the fragment's pushSettings and updateChecker are untouched.
   */
  public static void reset(SettingsMainFragmentVer2 target) {
    target.settings_push_on_button = null;
    target.settings_push_off_button = null;
    target.settings_share_button = null;
    target.settings_help_button = null;
    target.settings_feedback_button = null;
    target.settings_update_button = null;
    target.settings_about_button = null;
    target.settings_evaluate_button = null;
    target.settings_logout_button = null;
    target.settings_recommend = null;
    target.settings_move_button = null;
  }
}
