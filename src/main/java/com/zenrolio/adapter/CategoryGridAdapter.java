/*
 * Supplies one cell per image of a category to a grid, each showing the image's thumbnail through
 * Universal Image Loader with the options the caller passes. The list is held by reference rather
 * than copied, so after changing it the caller must call notifyDataSetChanged for the grid to
 * redraw.
 */
package com.zenrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenrolio.maideykailaaj.R;
import com.zenrolio.model.OnlineImagesData;

import java.util.ArrayList;

/**
 * The thumbnails of one category in the image grid. Taps are left to the grid's item listener.
 */
public class CategoryGridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<OnlineImagesData> images;
    private final DisplayImageOptions options;

    public CategoryGridAdapter(Context context, ArrayList<OnlineImagesData> images, DisplayImageOptions options) {
        this.inflater = LayoutInflater.from(context);
        this.images = images;
        this.options = options;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public OnlineImagesData getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not stay with its image when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the cell the grid recycles; a new cell is inflated without being attached to
        // parent, because the grid attaches it itself.
        View cell = convertView != null ? convertView : inflater.inflate(R.layout.item_image_cell, parent, false);
        ImageView image = cell.findViewById(R.id.img_cell);
        ImageLoader.getInstance().displayImage(images.get(position).getThumbnail(), image, options);
        return cell;
    }
}
