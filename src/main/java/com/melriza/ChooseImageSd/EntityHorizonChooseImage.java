/*
 * Pairs a decoded Bitmap with a string link for one image; the constructor sets both, and getters
 * and setters read or replace each independently.
 */
package com.melriza.ChooseImageSd;

import android.graphics.Bitmap;

/**
 * A simple class that stores picture information bitmap and linkImage
 *
 */
public class EntityHorizonChooseImage {

	/**
	 * Fields are package-private, so other classes in this package can change them without the
	 * setters.
	 */
	Bitmap bitmap;
	String linkImage;

	public EntityHorizonChooseImage(Bitmap mBitmap, String mLinkImage) {
		bitmap = mBitmap;
		linkImage = mLinkImage;
	}

	public String getLinkImage() {
		return linkImage;
	}

	public void setLinkImage(String linkImage) {
		this.linkImage = linkImage;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

}
