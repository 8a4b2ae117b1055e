/*
 * Fills a list of picture folders from ItemFolderImage entries: each row is inflated once with its
 * views cached in a ViewHolder tag, then every bind sets the folder name and passes the image URL
 * to the adapter's single ImageLoader.
 */
package com.melriza.ChooseImageSd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melriza.customview.SquareImageView;
import com.melriza.loader.ImageLoader;
import com.melriza.photoart.R;

import java.util.List;

public class ListFolderImageAdapter extends BaseAdapter {
	private Context mContext;
	private List<ItemFolderImage> mListFolderImage;
	LayoutInflater mInflater;
	public ImageLoader imageLoader;

	public ListFolderImageAdapter(Context c, List<ItemFolderImage> listFolderimage) {
		mContext = c;
		mListFolderImage = listFolderimage;
		mInflater = LayoutInflater.from(c);
		imageLoader = new ImageLoader(mContext);

	}

	@Override
	public int getCount() {
		return mListFolderImage.size();
	}

	@Override
	public Object getItem(int position) {
		return mListFolderImage.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		ViewHolder holder;
		// Read before the recycling check; a position outside the list throws here.
		ItemFolderImage entry = mListFolderImage.get(pos);

		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.itemlist_folder_image, null);
			holder = new ViewHolder();
			holder.iIvImage = (SquareImageView) view.findViewById(R.id.itemlist_Folder_image);
			holder.mTvNameFolder = (TextView) view.findViewById(R.id.itemlist_Folder_tv_name);
			view.setTag(holder);
		}
		else {
			// A recycled row already carries its holder, so the view lookups are skipped.
			holder = (ViewHolder) view.getTag();
		}
		holder.mTvNameFolder.setText(entry.getName());
		imageLoader.DisplayImage(entry.getUrlImage(), holder.iIvImage);
		return view;
	}

	static    class ViewHolder {
		TextView mTvNameFolder;
		SquareImageView iIvImage;
	}

}
