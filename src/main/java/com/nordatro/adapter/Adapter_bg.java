/*
 * Feeds background thumbnails to a grid, one item per raw resource in mIdsBg, each an inflated
 * item_gridview_bg view showing that resource. getItem and getItemId return no data, so the
 * clicked position is the only link to the chosen background.
 */
package com.nordatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melriza.photoart.R;

public class Adapter_bg extends BaseAdapter {

    private Context context;
    /**
     * Array order is grid order: position k shows mIdsBg[k], and getCount is this array's length.
     */
    private int[] mIdsBg = new int[] { R.raw.bg1, R.raw.bg2, R.raw.bg3, R.raw.bg4,
            R.raw.bg5, R.raw.bg6, R.raw.bg7, R.raw.bg8, R.raw.bg9, R.raw.bg10,
            R.raw.bg11, R.raw.bg12, R.raw.bg13, R.raw.bg14, R.raw.bg15, R.raw.bg16,
            R.raw.bg17, R.raw.bg18, R.raw.bg19, R.raw.bg20, R.raw.bg21, R.raw.bg22,
            R.raw.bg23, R.raw.bg24, R.raw.bg25, R.raw.bg27, R.raw.bg28, R.raw.bg29,
            R.raw.bg30, R.raw.bg31 };

    public Adapter_bg(Context ctx) {
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return mIdsBg.length;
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

        // A recycled view is reused and only new ones are inflated; the image is set on every
        // call, so a reused view never keeps its old picture.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_gridview_bg, null);
        }

        ImageView img_view = (ImageView) convertView.findViewById(R.id.item_gridview_bg_imageview);
        img_view.setImageResource(mIdsBg[position]);

        return convertView;
    }

}
