/*
 * Supplies and handles one tab's message list: it renders each MsgVer2 with read or unread
 * styling, a relative time and an icon, and it also listens for clicks and long clicks. Clicking
 * an unread message marks it read locally, lowers the pager badge for tabIndex and starts the
 * mark-read task, whose OpenUrlCallback opens the page. A read message opens at once. A long click
 * asks to delete, which continues through DeleteConfirmListener and DeleteCallback.
 */
package com.jalvadex.wxd.ui.msgcenter.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.base.task.msg.MsgSetTask;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

import java.util.Date;
import java.util.List;

public class MsgListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * DeleteCallback removes entries from this list and markAllRead rewrites its flags.
     */
    List<MsgVer2> messages;
    /**
     * Either 0 or 1: the pager tab whose badge this list's clicks and deletes adjust.
     */
    int tabIndex;
    Activity activity;
    MsgPagerAdapter pager;

    public MsgListAdapter(Activity act, List<MsgVer2> messages, MsgPagerAdapter pager, int tabIndex) {
        this.activity = act;
        this.messages = messages;
        this.tabIndex = tabIndex;
        this.pager = pager;
    }

    private String formatTime(long createTime) {
        // createTime is in seconds, so it is scaled to milliseconds. today becomes the current
        // day's midnight in the default time zone, and yesterday the midnight one day earlier.
        Date d = new Date(createTime * 1000L);
        Date today = new Date(), yesterday;
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(0);
        yesterday = (Date) today.clone();
        yesterday.setTime(yesterday.getTime() - 86400000L);
        // A time after today's midnight shows as HH:mm, a time within the day before shows the
        // yesterday label, and anything older, or exactly on a boundary, shows as yyyy.MM.dd. For
        // example, 09:30 today gives 09:30.
        if (d.after(today)) {
            return DateUtils.format("HH:mm", d);
        } else if (d.before(today) && d.after(yesterday)) {
            return "昨天";
        } else {
            return DateUtils.format("yyyy.MM.dd", d);
        }
    }

    public void markAllRead() {
        for (MsgVer2 m : messages) {
            m.setIsread(true);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are found once, then kept in a ViewHolder set as the
        // tag; recycled rows take the holder from that tag.
        if (view == null) {
            holder = new ViewHolder(this);
            view = activity.getLayoutInflater().inflate(R.layout.view_msg_list_item, null);
            holder.titleView = (TextView) ViewUtils.findView(view, R.id.tv_msg_list_item_title); // 未读时标题
            holder.titleReadView = (TextView) ViewUtils.findView(view, R.id.tv_msg_list_item_title_read); // 已读时标题
            holder.timeView = (TextView) ViewUtils.findView(view, R.id.tv_msg_list_item_time); // 时间
            holder.tagUnreadView = (TextView) ViewUtils.findView(view, R.id.tv_msg_list_item_tag); // 未读时标签
            holder.tagReadView = (TextView) ViewUtils.findView(view, R.id.tv_msg_list_item_tag_read); // 已读时标签
            holder.viceTitleView = (TextView) ViewUtils.findView(view, R.id.tv_msg_list_item_vtitle); // 内文
            holder.iconView = (ImageView) ViewUtils.findView(view, R.id.img_msg_list_item_icon); // 图标
            holder.unreadDot = (ImageView) ViewUtils.findView(view, R.id.img_msg_list_item_dot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MsgVer2 msg = (MsgVer2) getItem(position);
        // title
        holder.titleView.setText(msg.getTitle());
        // Both title views, and below both tag views, get the same text; the read flag then only
        // chooses which view of each pair is visible.
        holder.titleReadView.setText(msg.getTitle());
        // tag
        holder.tagUnreadView.setText("[" + msg.getBiztype() + "]");
        holder.tagReadView.setText("[" + msg.getBiztype() + "]");
        // 已读未读样式
        if (msg.getIsread()) {
            // 已读时：
            holder.unreadDot.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.GONE);
            holder.titleReadView.setVisibility(View.VISIBLE);
            holder.tagUnreadView.setVisibility(View.GONE);
            holder.tagReadView.setVisibility(View.VISIBLE);
        } else {
            // 未读时：
            holder.unreadDot.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleReadView.setVisibility(View.GONE);
            holder.tagUnreadView.setVisibility(View.VISIBLE);
            holder.tagReadView.setVisibility(View.GONE);
        }
        // time
        holder.timeView.setText(formatTime(msg.getCreatetime()));
        // vicetitle
        holder.viceTitleView.setText(msg.getVicetitle());
        // icon
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        // Memory and disk caching let recycled rows show an icon again without another download;
        // the listener also sets the bitmap on the holder's icon view.
        ImageLoader.getInstance().displayImage(msg.getIcon(), holder.iconView, options, new ImageLoadListener(this, holder));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MsgVer2 msg = (MsgVer2) getItem(position);
        // The flag, badge and row change before the server task starts, so the list looks read at
        // once; the page opens only from OpenUrlCallback's onSuccess.
        if (!msg.getIsread()) {
            // 如果是未读消息，就标记成已读并跳转
            msg.setIsread(true);
            pager.refreshTab(tabIndex);
            notifyDataSetChanged();
            MsgSetTask msgSetTask = new MsgSetTask(activity, 1, msg.getMsgid());
            msgSetTask.executeWithListener(new OpenUrlCallback(this, msg));
        } else {
            // 已读消息：直接跳转
            WebTopZActivity.start(activity, "消息正文", msg.getUrl(), false, true);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final MsgVer2 msg = (MsgVer2) getItem(position);
        // The dialog's ok callback starts the deletion; returning true consumes the long click, so
        // onItemClick does not also fire.
        new SimpleDialogBuilder(activity).setTitle("是否删除此消息？") //
                .showWithOkCallback(new DeleteConfirmListener(this, msg)) //
                .show();
        return true;
    }
}
