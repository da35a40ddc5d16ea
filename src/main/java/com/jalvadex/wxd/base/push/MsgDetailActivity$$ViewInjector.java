/*
 * Binds the five views of the message detail screen to MsgDetailActivity fields through
 * ButterKnife's Finder and wires the read-more button to onReadMoreClick; reset nulls the same
 * five fields. Each lookup uses findRequiredView, so a layout missing any of these ids fails at
 * injection with the quoted field description.
 */
package com.jalvadex.wxd.base.push;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvadex.wxd.R;

public class MsgDetailActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.base.push.MsgDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_body_title_textView, "field 'msg_body_title_textView'");
    target.msg_body_title_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.msg_body_time_textView, "field 'msg_body_time_textView'");
    target.msg_body_time_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.msg_body_content_textView, "field 'msg_body_content_textView'");
    target.msg_body_content_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.msg_body_id_textView, "field 'msg_body_id_textView'");
    target.msg_body_id_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.msg_body_read_more_button, "field 'msg_body_read_more_button' and method 'perform_msg_body_read_more_button'");
    target.msg_body_read_more_button = (Button) view;
    // The debouncing listener drops repeated clicks that arrive in quick succession and forwards a
    // click to doClick, which calls onReadMoreClick. The target parameter is final so that this
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onReadMoreClick();
      }
    });
  }

  /**
   * Clears only the view references; the click listener set on the button is left in place.
   */
  public static void reset(com.jalvadex.wxd.base.push.MsgDetailActivity target) {
    target.msg_body_title_textView = null;
    target.msg_body_time_textView = null;
    target.msg_body_content_textView = null;
    target.msg_body_id_textView = null;
    target.msg_body_read_more_button = null;
  }
}
