/*
 * Decodes image files at a power-of-two reduction. The first pass reads only the bounds, which
 * choose the sample size, and the second pass decodes the pixels.
 */
package com.nordatro.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class Until {

	/** Decodes the file, halved as often as it stays at least reqWidth x reqHeight. */
	public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call fills only outWidth and outHeight and allocates
		// no pixels.
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Before layout the view reports 0 by 0, and the guard below then keeps the sample size at 1,
	 * which decodes the file at full size.
	 */
	public static Bitmap decodeSampledBitmapFromPath(String path, ImageView imageView) {
		return decodeSampledBitmapFromPath(path, imageView.getWidth(), imageView.getHeight());
	}

	public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		if (reqWidth > 0 && reqHeight > 0) {
			// Example: a 400x300 file with a 150x150 request passes at 2 (200 ≥ 150 and 150 ≥ 150)
			// but stops at 4 (100 < 150), so it returns 2 and decodes at 200x150.
			while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
}
