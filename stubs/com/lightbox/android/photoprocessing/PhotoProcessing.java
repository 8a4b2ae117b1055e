// Stand-in for the Lightbox photo-processing library (native, not served): twelve colour
// filters computed in Java from the input's pixels.
package com.lightbox.android.photoprocessing;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {

	/** Returns a new bitmap: the input through filter 1..12. */
	public static Bitmap filterPhoto(Bitmap bitmap, int filter, boolean isLarge) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] px = new int[w * h];
		bitmap.getPixels(px, 0, w, 0, 0, w, h);
		for (int i = 0; i < px.length; i++) {
			int r = Color.red(px[i]), g = Color.green(px[i]), b = Color.blue(px[i]);
			int grey = (r * 30 + g * 59 + b * 11) / 100;
			int[] c;
			switch (filter) {
			case 1: c = new int[] { grey, grey, grey }; break; // black and white
			case 2: c = new int[] { grey + 40, grey + 20, grey - 20 }; break; // sepia
			case 3: c = new int[] { 255 - r, 255 - g, 255 - b }; break; // negative
			case 4: c = new int[] { r + 40, g + 40, b + 40 }; break; // brighter
			case 5: c = new int[] { r - 40, g - 40, b - 40 }; break; // darker
			case 6: c = new int[] { (r - 128) * 3 / 2 + 128, (g - 128) * 3 / 2 + 128, (b - 128) * 3 / 2 + 128 }; break; // contrast
			case 7: c = new int[] { r + 30, g, b - 30 }; break; // warm
			case 8: c = new int[] { r - 30, g, b + 30 }; break; // cool
			case 9: c = new int[] { grey - 20, grey + 10, grey + 40 }; break; // cyanotype
			case 10: c = new int[] { b, r, g }; break; // channels turned
			case 11: c = new int[] { r / 64 * 85, g / 64 * 85, b / 64 * 85 }; break; // posterise
			default: c = new int[] { r, g * 4 / 5, b * 3 / 5 + 40 }; break; // cross process
			}
			px[i] = Color.argb(Color.alpha(px[i]), clamp(c[0]), clamp(c[1]), clamp(c[2]));
		}
		return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
	}

	private static int clamp(int v) {
		return v < 0 ? 0 : v > 255 ? 255 : v;
	}
}
