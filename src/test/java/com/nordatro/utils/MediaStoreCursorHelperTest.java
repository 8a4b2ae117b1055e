/*
 * Checks the media-store helper on four photos in two buckets. openPhotosCursor queries the store,
 * and photosCursorToBucketList reduces the rows to one entry per bucket, carrying the bucket's
 * name, id and newest photo. The caller owns the cursor and closes it after the list is built.
 */
package com.nordatro.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.melriza.ChooseImageSd.ItemFolderImage;

import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaStoreCursorHelperTest {

	/**
	 * The bucket id is the lowercased name, so the assertions can tell getId from getName.
	 */
	private void insert(Context context, String bucket, String path, long date) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, path);
		values.put(MediaStore.Images.Media.BUCKET_ID, bucket.toLowerCase());
		values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
		values.put(MediaStore.Images.Media.DATE_ADDED, date);
		context.getContentResolver().insert(MediaStoreCursorHelper.MEDIA_STORE_CONTENT_URI, values);
	}

	@Test
	public void photosOfTwoFoldersGiveTwoEntriesEachWithItsNewestPhoto() {
		// Registers the provider under MediaStore's authority, so the inserts and the helper's
		// query both reach it.
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
		Context context = RuntimeEnvironment.getApplication();
		// The insertion order differs from the date order, so the results must come from the dates
		// and not from the order of the rows.
		insert(context, "Camera", "/sd/Camera/old.jpg", 10);
		insert(context, "Trips", "/sd/Trips/a.jpg", 20);
		insert(context, "Camera", "/sd/Camera/new.jpg", 30);
		insert(context, "Trips", "/sd/Trips/b.jpg", 5);
		Cursor cursor = MediaStoreCursorHelper.openPhotosCursor(context, MediaStoreCursorHelper.MEDIA_STORE_CONTENT_URI);
		List<ItemFolderImage> buckets = new ArrayList<ItemFolderImage>();
		MediaStoreCursorHelper.photosCursorToBucketList(context, cursor, buckets);
		cursor.close();
		// Camera comes first because its newest photo (date 30) is newer than Trips' newest (date
		// 20). Each entry shows its newest file: new.jpg (30 over 10) and a.jpg (20 over 5).
		assertEquals(2, buckets.size());
		assertEquals("Camera", buckets.get(0).getName());
		assertEquals("camera", buckets.get(0).getId());
		assertEquals("/sd/Camera/new.jpg", buckets.get(0).getUrlImage());
		assertEquals("Trips", buckets.get(1).getName());
		assertEquals("/sd/Trips/a.jpg", buckets.get(1).getUrlImage());
	}
}
