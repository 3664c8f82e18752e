/*
 * Builds one row per video, each with the item's title and its thumbnail loaded through Universal
 * Image Loader with the caller's options; the list is held by reference, so changes show only
 * after notifyDataSetChanged.
 */
package com.zenrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenrolio.maideykailaaj.R;
import com.zenrolio.model.VideoIndexItem;

import java.util.ArrayList;

/** Rows of videos: the thumbnail and the title. */
public class VideoListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final DisplayImageOptions imageOptions;
    private final ArrayList<VideoIndexItem> videoItems;

    public VideoListAdapter(Context context, DisplayImageOptions imageOptions, ArrayList<VideoIndexItem> videoItems) {
        this.inflater = LayoutInflater.from(context);
        this.imageOptions = imageOptions;
        this.videoItems = videoItems;
    }

    @Override
    public int getCount() {
        return videoItems.size();
    }

    @Override
    public Object getItem(int position) {
        return videoItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the first rows inflate the layout; later rows reuse a row that has scrolled off and
        // overwrite both its title and its thumbnail.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_video, parent, false);
        VideoIndexItem item = videoItems.get(position);
        ((TextView) convertView.findViewById(R.id.tv_video_title)).setText(item.title);
        // Loading is asynchronous, and the loader ties each request to its ImageView, so a reused
        // row ends on the newest address rather than a late earlier one.
        ImageLoader.getInstance().displayImage(item.thumb, (ImageView) convertView.findViewById(R.id.img_video_thumb), imageOptions);
        return convertView;
    }
}
