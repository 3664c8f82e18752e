package com.zenrolio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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
 * The pager's strip of thumbnails. The cell of the current image is highlighted; a tapped cell
 * becomes the current one and is passed to onItemClick.
 */
public class CategoryPagerGridAdapter extends BaseAdapter {

    /** Position of the highlighted (current) image. */
    private static int current;

    private final Context context;
    private final DisplayImageOptions options;
    private final ArrayList<OnlineImagesData> images;

    public CategoryPagerGridAdapter(Context context, int current, DisplayImageOptions options, ArrayList<OnlineImagesData> images) {
        this.context = context;
        CategoryPagerGridAdapter.current = current;
        this.options = options;
        this.images = images;
    }

    /**
     * Makes position the current image: view, its cell in the strip, is highlighted and the
     * other cells shown in the strip are not.
     */
    public static void highlight(View view, int position) {
        current = position;
        ViewGroup strip = (ViewGroup) view.getParent();
        for (int i = 0; strip != null && i < strip.getChildCount(); i++)
            mark(strip.getChildAt(i), false);
        mark(view, true);
    }

    private static void mark(View cell, boolean on) {
        cell.setBackgroundColor(on ? ContextCompat.getColor(cell.getContext(), R.color.colorAccent) : Color.TRANSPARENT);
    }

    /** Called on a cell's tap, after the cell is highlighted. */
    protected void onItemClick(View view, int pos) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_image_thumb, parent, false);
        ImageView image = cell.findViewById(R.id.img_thumb);
        ImageLoader.getInstance().displayImage(images.get(position).getThumbnail(), image, options);
        mark(cell, position == current);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlight(v, position);
                onItemClick(v, position);
            }
        });
        return cell;
    }
}
