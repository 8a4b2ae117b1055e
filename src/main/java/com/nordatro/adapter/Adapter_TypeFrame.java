/*
 * Shows frame choices in a grid, one image for each drawable resource id in the given array. The
 * item count is the array length, and each cell reuses a passed-back view or inflates the grid
 * item layout.
 */
package com.nordatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melriza.photoart.R;

public class Adapter_TypeFrame extends BaseAdapter {

    private Context context;
    private int[] IdFrames;

    public Adapter_TypeFrame(Context ctx,  int[] IdFrames) {
        this.context = ctx;
        this.IdFrames = IdFrames;
    }

    @Override
    public int getCount() {
        return IdFrames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_gridview_type_frame, null);
        }


        // The image view is found again on every call because nothing caches it. The background is
        // always reset, so a reused cell never keeps the frame from its earlier position.
        ImageView img_view = (ImageView) convertView.findViewById(R.id.item_grid_chooseframe_image);
        img_view.setBackgroundResource(IdFrames[position]);

        return convertView;
    }



}
