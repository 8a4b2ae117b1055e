/*
 * Reads image folder buckets from the media store on a background thread and passes the list to a
 * listener on the main thread. The static execute is the only way to start the task, because the
 * constructor is private. The context and the listener are held weakly, so the task does not keep
 * them alive; if either one is gone, the loading or the callback is skipped.
 */
package com.nordatro.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.nordatro.utils.MediaStoreCursorHelper;
import com.melriza.ChooseImageSd.ItemFolderImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreBucketsAsyncTask extends AsyncTask<Void, Void, List<ItemFolderImage>> {

	public static void execute(
			Context context,
			MediaStoreBucketsResultListener listener) 
	{
		new MediaStoreBucketsAsyncTask(context, listener).execute();
	}
	
	private final WeakReference<Context> mContext;
	private final WeakReference<MediaStoreBucketsResultListener> mListener;
	
	private MediaStoreBucketsAsyncTask(
			Context context,
			MediaStoreBucketsResultListener listener) 
	{
		mContext = new WeakReference<Context>(context);
		mListener = new WeakReference<MediaStoreBucketsResultListener>(listener);
	}
	
	@Override
	protected List<ItemFolderImage> doInBackground(Void... params) {
		// The result stays null when the context has already been collected, so the listener can
		// receive null. An empty list instead means the context was present but no buckets were
		// added.
		List<ItemFolderImage> result = null;
		Context context = mContext.get();
		if (context != null) 
		{
			result = new ArrayList<ItemFolderImage>();
			Cursor cursor = MediaStoreCursorHelper.openPhotosCursor(
					context, 
					MediaStoreCursorHelper.MEDIA_STORE_CONTENT_URI);
			
			if (cursor != null) {
				MediaStoreCursorHelper.photosCursorToBucketList(
						context,
						cursor, 
						result);
				// The cursor is closed here once the helper has finished filling the result list.
				cursor.close();
			}
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(List<ItemFolderImage> result) {
		super.onPostExecute(result);
		// The listener is read from its weak reference only now, after the work is done, so a
		// listener that was collected in the meantime is never called.
		MediaStoreBucketsResultListener listener = mListener.get();
		if (listener != null) 
		{
			listener.onBucketsLoaded(result);
		}
	}
	
	public interface MediaStoreBucketsResultListener {
		void onBucketsLoaded(List<ItemFolderImage> buckets);
	}
}
