package com.melriza.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.melriza.photoart.R;
import com.nordatro.utils.Until;

public class ImageLoader {
	static final int THUMBNAIL_SIZE = 150;

	public ImageLoader(Context context) {
	}

	/** Shows a small decoded thumbnail of the file, or the stub image where it can't be decoded. */
	public void DisplayImage(String path, ImageView imageView) {
		Bitmap bitmap = Until.decodeSampledBitmapFromPath(path, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.stub_image150);
		}
	}
}
