package com.melriza.photoart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melriza.activity.MainActivity;
import com.melriza.activity.TypeMagActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreStandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the app as its user does: the chooser, a tap on a frame type, the editor it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected TypeMagActivity chooser;
	protected MainActivity editor;

	@Before
	public void setUpHost() {
		// AsyncTasks run their background part at once; their results still go through the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
	}

	protected TypeMagActivity startChooser() {
		chooser = Robolectric.buildActivity(TypeMagActivity.class).setup().get();
		return chooser;
	}

	/** Taps frame type n in the chooser and returns the intent that it starts. */
	protected Intent tapType(int n) {
		AdapterView<?> grid = chooser.findViewById(R.id.activity_type_gridviewType);
		// performItemClick needs the row's view; the position and the id are both n.
		grid.performItemClick(grid.getAdapter().getView(n, null, grid), n, n);
		// Each call removes the intent it returns, so the next call gets the one started after it.
		return shadowOf(chooser).getNextStartedActivity();
	}

	protected MainActivity openEditor(int type) {
		startChooser();
		// The editor gets the intent the chooser started, and it is built after the tap that set
		// the chooser's image count.
		editor = Robolectric.buildActivity(MainActivity.class, tapType(type)).setup().get();
		// Work posted to the main looper while the editor starts has finished before the caller
		// looks at its views.
		idle();
		return editor;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected <T extends View> T view(int id) {
		return editor.findViewById(id);
	}

	/** Taps the view (under root) whose text is text. */
	protected static void tap(View root, String text) {
		View v = find(root, text);
		// This fails when no view has the text and also when the view has no click listener,
		// because performClick then returns false.
		assertTrue("no view " + text, v != null && v.performClick());
		idle();
	}

	/** Moves the open colour picker's red, green and blue bars and presses its OK. */
	protected static void pickColour(int... rgb) {
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		List<View> bars = new ArrayList<View>();
		collect(picker.getWindow().getDecorView(), SeekBar.class, bars);
		// The first three SeekBars found in depth-first order are taken as red, green and blue, so
		// rgb needs at least three values.
		for (int i = 0; i < 3; i++) {
			((SeekBar) bars.get(i)).setProgress(rgb[i]);
		}
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static View find(View root, String text) {
		List<View> texts = new ArrayList<View>();
		collect(root, TextView.class, texts);
		for (View v : texts) {
			// getText may return a styled CharSequence, so contentEquals compares only its
			// characters. The first match in depth-first order wins.
			if (text.contentEquals(((TextView) v).getText())) return v;
		}
		return null;
	}

	private static void collect(View v, Class<?> type, List<View> found) {
		// The search is depth-first with the parent before its children, which fixes the order
		// that find and pickColour rely on.
		if (type.isInstance(v)) found.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), type, found);
			}
		}
	}

	protected static void tapItem(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/** A finger's tap on the view's centre, as its touch listeners see it. */
	protected static void touch(View v) {
		long now = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		// Both events share one down time, so they form one gesture and are not two presses.
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Running the main looper for a second lets callbacks that the touch listeners delay also
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Writes a real JPEG, left half one colour, right half another. */
	protected static File jpeg(File file, int width, int height, int color) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(color);
		Paint paint = new Paint();
		paint.setColor(Color.YELLOW);
		// The right half is always yellow, and only the left half takes the given colour.
		canvas.drawRect(width / 2, 0, width, height, paint);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// JPEG is lossy, so pixel colours read back are only close to the drawn ones.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	/** A photo in <external storage>/<folder>/, known to the media store. */
	protected File addPhoto(String folder, String name, long dateAdded) throws Exception {
		File file = jpeg(new File(Environment.getExternalStorageDirectory(), folder + "/" + name), 400, 300, Color.BLUE);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getPath());
		// The bucket id comes from the folder name's hashCode, so photos in the same folder share
		// one bucket.
		values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(folder.hashCode()));
		values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
		values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		return file;
	}

	/** Fills slot k through the app's gallery: slot, Gallery button, folder, photo. */
	protected void pickFromGallery(int k, int folder, int photo) {
		// Slots are numbered from 1, so slot k is index k - 1 in imageIds and slotIds.
		view(imageIds[k - 1]).performClick();
		tap(view(R.id.ViewFAddCameraGallery), "Gallery");
		tapItem(view(R.id.chooseImage_LvFolder), folder);
		tapItem(view(R.id.chooseImageGrid), photo);
	}

	/**
	 * imageIds are the photo views, and slotIds are the layouts behind them whose backgrounds take
	 * colours and outlines.
	 */
	protected static final int[] imageIds = { R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6 };
	protected static final int[] slotIds = { R.id.rl_bg_iv1, R.id.rl_bg_iv2, R.id.rl_bg_iv3, R.id.rl_bg_iv4, R.id.rl_bg_iv5, R.id.rl_bg_iv6 };
}
