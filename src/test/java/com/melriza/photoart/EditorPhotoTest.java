/*
 * Exercises filling and styling the editor's slots: marking a slot, picking through the folder and
 * photo lists, the camera round trip, filters, outlines, colours and backgrounds. Photos are real
 * JPEGs registered in the media store by addPhoto, so the folder and photo lists read them the way
 * the app does. Slot numbers k are 1-based and index imageIds and slotIds at k - 1.
 */
package com.melriza.photoart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.listviewhorizon.HorizontalListView;
import com.melriza.activity.MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class EditorPhotoTest extends AppTestBase {

	/**
	 * This cast fails unless the slot holds a BitmapDrawable, so call it only once a photo has
	 * been placed.
	 */
	private Bitmap photo(int k) {
		return ((BitmapDrawable) ((ImageView) view(imageIds[k - 1])).getDrawable()).getBitmap();
	}

	/**
	 * Reads the colour of a plain ColorDrawable background and throws for any other drawable.
	 */
	private int background(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	@Test
	public void tappingASlotMarksItAndShowsTheCameraGalleryBar() {
		// Type 3 gives 4 slots, because 3 % 6 + 1 = 4.
		openEditor(3);
		assertEquals(View.GONE, view(R.id.ViewFAddCameraGallery).getVisibility());
		view(R.id.image2).performClick();
		// The tapped slot turns grey (0xFF808080) while the others stay light grey (0xFFDCDCDC).
		assertEquals(0xFF808080, background(view(R.id.image2)));
		assertEquals(0xFFDCDCDC, background(view(R.id.image1)));
		assertEquals(0xFFDCDCDC, background(view(R.id.image3)));
		assertEquals(View.VISIBLE, view(R.id.ViewFAddCameraGallery).getVisibility());
	}

	@Test
	public void galleryListsFoldersThenPhotosAndPlacesThePickedPhotoInTheSlot() throws Exception {
		addPhoto("Holidays", "beach.jpg", 100);
		openEditor(1);
		view(R.id.image2).performClick();
		tap(view(R.id.ViewFAddCameraGallery), "Gallery");
		assertEquals(View.VISIBLE, view(R.id.main_vf_choose_image).getVisibility());
		AdapterView<?> folders = view(R.id.chooseImage_LvFolder);
		// Each bucket gives one folder row, showing the bucket's name and a decoded thumbnail.
		assertEquals(1, folders.getAdapter().getCount());
		View folder = folders.getAdapter().getView(0, null, folders);
		assertEquals("Holidays", ((TextView) folder.findViewById(R.id.itemlist_Folder_tv_name)).getText().toString());
		assertTrue(((ImageView) folder.findViewById(R.id.itemlist_Folder_image)).getDrawable() instanceof BitmapDrawable);

		tapItem(folders, 0);
		AdapterView<?> photos = view(R.id.chooseImageGrid);
		assertEquals(View.VISIBLE, photos.getVisibility());
		assertEquals(1, photos.getAdapter().getCount());
		tapItem(photos, 0);
		Bitmap placed = photo(2);
		ImageView slot = view(R.id.image2);
		// The placed bitmap is a reduced decode: no wider than the 400 px file and no narrower
		// than half the slot.
		assertTrue(placed.getWidth() >= slot.getWidth() / 2 && placed.getWidth() <= 400);
		assertEquals(ImageView.ScaleType.MATRIX, slot.getScaleType()); // zoom and pan by PhotoViewAttacher
		// Only the tapped slot takes the photo, and the chooser panel then closes.
		assertNull(((ImageView) view(R.id.image1)).getDrawable());
		assertEquals(View.GONE, view(R.id.main_vf_choose_image).getVisibility());
	}

	@Test
	public void aFolderShowsOnlyItsOwnPhotos() throws Exception {
		// One bucket name begins with the other's. Whichever folder is listed first, its grid must
		// hold exactly one photo.
		addPhoto("Camera", "new.jpg", 2);
		addPhoto("Camera Backup", "old.jpg", 1);
		openEditor(0);
		view(R.id.image1).performClick();
		tap(view(R.id.ViewFAddCameraGallery), "Gallery");
		tapItem(view(R.id.chooseImage_LvFolder), 0);
		assertEquals(1, ((AdapterView<?>) view(R.id.chooseImageGrid)).getAdapter().getCount());
	}

	@Test
	public void anUnreadablePhotoChangesNeitherTheSlotNorTheFilterStrip() throws Exception {
		addPhoto("Cats", "cat.jpg", 1);
		addPhoto("Cats", "gone.jpg", 2).delete(); // the store still lists it, newest first
		openEditor(0);
		pickFromGallery(1, 0, 0);
		// With the newest first, index 1 is cat.jpg and index 0 is the deleted file.
		pickFromGallery(1, 0, 1);
		HorizontalListView strip = view(R.id.view_filter_lv_horizon);
		// The strip still lists its 13 filter items after the unreadable pick.
		assertEquals(13, ((ViewGroup) strip.getChildAt(0)).getChildCount());
		// Picking the missing file again must keep cat.jpg in the slot; a successful Save shows
		// the slot is still filled.
		pickFromGallery(1, 0, 0);
		tap(view(R.id.llTop), "Save");
		assertEquals("Image saved Sdcard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingTheEditorWhileItsFoldersLoadDoesNotCrash() throws Exception {
		addPhoto("Cats", "cat.jpg", 1);
		startChooser();
		// create() starts the folder load, and destroy() follows before its result arrives. The
		// background part has already run, and idle delivers the posted result to the destroyed
		// editor.
		Robolectric.buildActivity(MainActivity.class, tapType(0)).create().destroy();
		idle();
	}

	@Test
	public void anEmptyMediaStoreLeavesTheFolderListEmpty() {
		// With no photos the folder list is empty, yet the chooser panel is still shown.
		openEditor(0);
		view(R.id.image1).performClick();
		tap(view(R.id.ViewFAddCameraGallery), "Gallery");
		assertEquals(0, ((AdapterView<?>) view(R.id.chooseImage_LvFolder)).getAdapter().getCount());
		assertEquals(View.VISIBLE, view(R.id.main_vf_choose_image).getVisibility());
	}

	@Test
	public void theCameraPhotoLandsInTheSlotOnOkOnly() throws Exception {
		openEditor(1);
		view(R.id.image1).performClick();
		tap(view(R.id.ViewFAddCameraGallery), "Camera");
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
		Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The camera is asked to write to a fixed temp/image.jpg path, which the test fills in
		// below.
		assertTrue(output.getPath().endsWith("/temp/image.jpg"));
		// A cancelled result leaves the slot empty.
		shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertNull(((ImageView) view(R.id.image1)).getDrawable());

		jpeg(new File(output.getPath()), 640, 480, Color.RED);
		shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
		idle();
		// The colours are compared as numbers within 0x0A0A0A, which allows for JPEG's slight
		// colour drift.
		assertEquals(Color.RED, photo(1).getPixel(2, 2), 0x0A0A0A);
		assertNull(((ImageView) view(R.id.image2)).getDrawable());
	}

	@Test
	public void aCameraThatCannotStartOrWhosePhotoCannotBeAddedSaysSo() throws Exception {
		startChooser();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tapType(1)).setup();
		editor = controller.get();
		idle();
		view(R.id.image1).performClick();
		// With activity checking on, starting an intent that nothing resolves throws, and the app
		// shows the toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no camera app on the device
		tap(view(R.id.ViewFAddCameraGallery), "Camera");
		assertEquals("Camera can not start", ShadowToast.getTextOfLatestToast());

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		tap(view(R.id.ViewFAddCameraGallery), "Camera");
		ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		// After the rebuild, an OK result with a written file still gives the "can not be added"
		// toast.
		editor = controller.recreate().get(); // the system rebuilt the editor while the camera was open
		idle();
		jpeg(new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 640, 480, Color.RED);
		shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
		idle();
		assertEquals("Camera photo can not be added", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFilterShowsTheSlotPhotoThroughItAndTheFirstItemRestoresIt() throws Exception {
		addPhoto("Cats", "cat.jpg", 1);
		openEditor(0);
		pickFromGallery(1, 0, 0);
		Bitmap original = photo(1);
		HorizontalListView strip = view(R.id.view_filter_lv_horizon);
		ViewGroup row = (ViewGroup) strip.getChildAt(0);
		assertEquals(13, row.getChildCount());
		// Filter 3 replaces the slot's bitmap with a new one whose pixel (5, 5) differs. Filter 0
		// then puts back the very same original object.
		row.getChildAt(3).performClick();
		idle();
		Bitmap filtered = photo(1);
		assertNotSame(original, filtered);
		assertTrue(original.getPixel(5, 5) != filtered.getPixel(5, 5));
		row.getChildAt(0).performClick();
		assertSame(original, photo(1));
	}

	@Test
	public void touchingAPhotoOutlinesItsSlotOnlyOnceEverySlotIsFilled() throws Exception {
		addPhoto("Cats", "cat.jpg", 1);
		// Type 5 gives 6 slots, and the loop fills the first five.
		openEditor(5);
		for (int k = 1; k <= 5; k++) {
			pickFromGallery(k, 0, 0);
		}
		// With one slot still empty, touching leaves the outline white. Once all six are filled,
		// the touched slot turns orange (0xFFFFA500) and the previous one goes back to white.
		touch(view(R.id.image1));
		assertEquals(Color.WHITE, background(view(R.id.rl_bg_iv1)));
		pickFromGallery(6, 0, 0);
		touch(view(R.id.image1));
		assertEquals(0xFFFFA500, background(view(R.id.rl_bg_iv1)));
		assertEquals(Color.WHITE, background(view(R.id.rl_bg_iv6)));
		touch(view(R.id.image6));
		assertEquals(0xFFFFA500, background(view(R.id.rl_bg_iv6)));
		assertEquals(Color.WHITE, background(view(R.id.rl_bg_iv1)));
	}

	@Test
	public void theColourPickerColoursEverySlot() {
		// Type 2 gives 3 slots. One pick colours every slot's rl_bg_iv background with the bars
		// 0x12, 0x80 and 0xF0, giving 0xFF1280F0.
		openEditor(2);
		view(R.id.image1).performClick();
		tap(view(R.id.ViewFAddCameraGallery), "Color");
		pickColour(0x12, 0x80, 0xF0);
		for (int k = 1; k <= 3; k++) {
			assertEquals(0xFF1280F0, background(view(slotIds[k - 1])));
		}
	}

	@Test
	public void aBackgroundFromTheDialogBecomesTheFrameBackground() {
		openEditor(0);
		view(R.id.image1).performClick();
		tap(view(R.id.ViewFAddCameraGallery), "Background");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		AdapterView<?> grid = dialog.findViewById(R.id.dialog_bg_gridview);
		// The dialog offers 30 backgrounds, and position 25 sets drawable bg27 on the whole frame.
		assertEquals(30, grid.getAdapter().getCount());
		tapItem(grid, 25);
		assertEquals(R.drawable.bg27, shadowOf(view(R.id.mainFrame).getBackground()).getCreatedFromResId());
		// The close button dismisses the dialog.
		dialog.findViewById(R.id.dialog_bg_bt_close).performClick();
		assertFalse(dialog.isShowing());
	}
}
