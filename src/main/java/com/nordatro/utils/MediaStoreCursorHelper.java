/*
 * Queries the media store for photos newest first and folds that cursor into one folder item per
 * bucket, with the bucket's name and the path of its first photo in cursor order.
 * openPhotosCursor's DESC sort is what makes the kept photo the newest.
 */
package com.nordatro.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;

import com.melriza.ChooseImageSd.ItemFolderImage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaStoreCursorHelper {

	public static final Uri MEDIA_STORE_CONTENT_URI = Media.EXTERNAL_CONTENT_URI;

	public static final String[] PHOTOS_PROJECTION = { ImageColumns._ID, ImageColumns.DATA,
			ImageColumns.BUCKET_ID, ImageColumns.BUCKET_DISPLAY_NAME, ImageColumns.DATE_ADDED };

	/** The photos at the uri, newest first. */
	public static Cursor openPhotosCursor(Context context, Uri uri) {
		return context.getContentResolver().query(uri, PHOTOS_PROJECTION, null, null,
				ImageColumns.DATE_ADDED + " DESC");
	}

	/** Adds one item per bucket, with the first (newest) photo of the cursor in it. */
	public static void photosCursorToBucketList(Context context, Cursor cursor, List<ItemFolderImage> items) {
		// add returns false for a bucket id already seen, so only the first row of each bucket
		// makes an item: rows A(b1), B(b2), C(b1) give two items, A and B.
		Set<String> bucketIds = new HashSet<String>();
		int idColumn = cursor.getColumnIndex(ImageColumns.BUCKET_ID);
		int nameColumn = cursor.getColumnIndex(ImageColumns.BUCKET_DISPLAY_NAME);
		int dataColumn = cursor.getColumnIndex(ImageColumns.DATA);
		// Reads on from the cursor's current position without rewinding, and leaves the cursor
		// open.
		while (cursor.moveToNext()) {
			String bucketId = cursor.getString(idColumn);
			if (bucketIds.add(bucketId)) {
				items.add(new ItemFolderImage(bucketId, cursor.getString(nameColumn), cursor.getString(dataColumn)));
			}
		}
	}
}
