/*
 * Shows each Bitmap from a list the caller supplies, one image per row, and reuses rows through a
 * ViewHolder kept in each view's tag. The list is kept by reference, so the row count and the
 * images follow whatever the list holds whenever the widget next asks.
 */
package com.nordatro.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melriza.photoart.R;

import java.util.List;

public class AdapterFilter extends BaseAdapter {
    private List<Bitmap> listGallery;
    private Context context;

    public AdapterFilter(Context ctx, List<Bitmap> listItemGallery){
        this.context = ctx;
        this.listGallery = listItemGallery;
    }
    @Override
    public int getCount() {
        return listGallery.size();
    }

    @Override
    public Object getItem(int position) {
        return listGallery.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Bitmap entryItem = listGallery.get(position);
        // Only a new row is inflated and given a holder; a reused convertView already carries its
        // holder, so the tag read below works either way.
        if (convertView == null) {
            ViewHolder holder=new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_bitmap_filter, null);
            holder.v = (ImageView) convertView.findViewById(R.id.item_bitmap_filter_image);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.v.setImageBitmap(entryItem);
        return convertView;
    }
    private class ViewHolder {
        ImageView v;
    }
}
