/*
 * Feeds a list of albums to a list view. Each row shows the album's cover loaded from its file
 * path, its name, its photo count, and a marker that appears only for the selected album. setItems
 * swaps in a new list and redraws the rows.
 */
package com.jalvadex.wxd.ui.photopicker.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.photopicker.utils.model.Album;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 相册列表：封面、名称、照片数，选中的相册带标记
 */
public class AlbumAdapter extends BaseAdapter {

    private final Context context;
    private List<Album> albums;

    public AlbumAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    /**
     * Replaces the held list and asks the view to redraw. albums must not be null, since getCount
     * calls size on it.
     */
    public void setItems(List<Album> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_album_item, parent, false);
        }
        Album album = albums.get(position);
        ImageView cover = (ImageView) view.findViewById(R.id.iv_album_la);
        if (album.getCoverPath() != null) {
            ImageLoader.getInstance().displayImage("file://" + album.getCoverPath(), cover);
        } else {
            // A reused row may still show another album's cover, so the image is cleared when this
            // album has none.
            cover.setImageDrawable(null);
        }
        ((TextView) view.findViewById(R.id.tv_name_la)).setText(album.getName());
        ((TextView) view.findViewById(R.id.tv_count_la)).setText(album.getCount() + "张");
        // GONE rather than INVISIBLE, so unselected rows leave no space for the marker.
        view.findViewById(R.id.iv_index_la).setVisibility(album.isSelected() ? View.VISIBLE : View.GONE);
        return view;
    }
}
