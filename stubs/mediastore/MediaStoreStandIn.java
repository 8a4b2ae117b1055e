// Stand-in for the device's media store, which Robolectric lacks: a ContentProvider that keeps
// the image rows inserted into it in SQLite and answers MediaStore image queries. The manifest
// doesn't declare it; tests and tries register it under the media authority.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class MediaStoreStandIn extends ContentProvider {
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
						+ " bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return helper.getReadableDatabase().query("images", projection, selection, selectionArgs,
				null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("images", null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update("images", values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete("images", selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}
}
