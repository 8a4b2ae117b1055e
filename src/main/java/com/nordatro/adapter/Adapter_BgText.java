/*
 * Shows one image for each entry in an array of drawable resource ids. It sets each id as the
 * background of an ImageView in a row inflated from the background-text item layout, and reuses
 * rows the widget passes back.
 */
package com.nordatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melriza.photoart.R;

public class Adapter_BgText extends BaseAdapter {

    private Context context;
    private int[] IdFrames;

    public Adapter_BgText(Context ctx,  int[] IdFrames) {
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
            convertView = inflater.inflate(R.layout.item_listview_bg_text, null);
        }

        // No holder caches the image view, so it is looked up again on every call. Its background
        // is then replaced with the resource at this position; for example, position 2 shows
        // IdFrames[2].
        ImageView img_view = (ImageView) convertView.findViewById(R.id.item_listview_bg_text_image);
        img_view.setBackgroundResource(IdFrames[position]);

        return convertView;
    }



}
