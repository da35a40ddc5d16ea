/*
 * Shows one message passed in as a serialized Msg under the intent extra "Intent_Msg_Content".
 * onCreate sets the layout and then loadMessage fills the title, creation time, body and id views.
 * It hides the read-more button when the message has no URL. The read-more button opens the
 * message URL in WebTopZActivity.
 */
package com.jalvadex.wxd.base.push;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.user.model.Msg;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

public class MsgDetailActivity extends TopZActivity {
    @InjectView(R.id.msg_body_title_textView)
    TextView msg_body_title_textView;
    @InjectView(R.id.msg_body_time_textView)
    TextView msg_body_time_textView;
    @InjectView(R.id.msg_body_content_textView)
    TextView msg_body_content_textView;
    @InjectView(R.id.msg_body_id_textView)
    TextView msg_body_id_textView;
    @InjectView(R.id.msg_body_read_more_button)
    Button msg_body_read_more_button;
    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        // loadMessage writes to views from the layout set just above, so it has to follow
        // setContentView.
        loadMessage();
    }

    @OnClick(R.id.msg_body_read_more_button)
    void onReadMoreClick() {
        // msg is null when the intent extra was missing, and then the click does nothing.
        if (msg!=null) {
        	WebTopZActivity.start(activity, "阅读全文", msg.getUrl(), false, true);
        }
    }

    Msg msg;
    void loadMessage() {
        msg = (Msg) getIntent().getSerializableExtra(
                "Intent_Msg_Content");
        if (msg != null) {
            msg_body_title_textView.setText(msg.getTitle());
            // The creation time text is parsed as a millisecond timestamp; text that is not a
            // whole number makes Long.parseLong throw NumberFormatException.
            msg_body_time_textView.setText(DateFormat.format(
                    "yyyy-MM-dd kk:mm",
                    Long.parseLong(msg.getCreatetime())).toString());
            msg_body_content_textView.setText(msg.getContent());

            msg_body_id_textView.setText("消息ID：" + msg.getId());
            // A null or blank URL hides the button with INVISIBLE, so it still takes up its space
            // in the layout.
            if (msg.getUrl() == null || msg.getUrl().trim().equals("")) {
                msg_body_read_more_button.setVisibility(View.INVISIBLE);
            }
        } else {
        	// Without a message, the views keep their layout text and only a toast is shown.
        	showToast("正文读取失败");
        }
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    public String getTitleText() {
        return "消息详情";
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
    public void onMenuClick() {
    }

    public Object getTitleForFrame() {
        return getTitleText();
    }

	public String getExtraData() {
		return null;
	}

    @Override
    public Object getMenuTitle() {
        return getExtraData();
    }
}
