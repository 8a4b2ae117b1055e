/*
 * Covers the editor's last steps: the text panel, the Frame toggle, Save and Share, both with and
 * without every slot filled, the fallback when the PhotoArt folder can't be made, and the order in
 * which back closes panels. Each test reaches the editor through the chooser with openEditor,
 * which starts MainActivity from the intent the tap produced, and fills slots through the app's
 * own gallery screens.
 */
package com.melriza.photoart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melriza.activity.MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

public class EditorFinishTest extends AppTestBase {

	/**
	 * Both Save and Share write into this folder. Two tests create a plain file at this path so
	 * that the folder can't be made.
	 */
	private final File saveDir = new File(Environment.getExternalStorageDirectory(), "PhotoArt");

	@Test
	public void theTextEditorSetsFontColourBackgroundAndText() {
		// Type 0 gives one slot, because 0 % 6 + 1 = 1.
		openEditor(0);
		TextView text = view(R.id.main_tv_2);
		// Tapping a text opens the edit panel with the field prefilled from that text.
		text.performClick();
		View panel = view(R.id.mainViewFEditText);
		assertEquals(View.VISIBLE, panel.getVisibility());
		EditText edit = view(R.id.mainEdittext);
		assertEquals(text.getText().toString(), edit.getText().toString());

		// Typefaces are compared by identity. The font button must set the same Typeface object on
		// both the text and the field.
		Object before = text.getTypeface();
		view(R.id.font_text_3).performClick();
		assertNotEquals(before, text.getTypeface());
		assertSame(edit.getTypeface(), text.getTypeface());

		// The picker's bars 0x20, 0x40 and 0x60 give the opaque colour 0xFF204060, which only the
		// tapped text takes; main_tv_1 keeps its own colour.
		tap(panel, "Color");
		pickColour(0x20, 0x40, 0x60);
		assertEquals(0xFF204060, text.getCurrentTextColor());
		assertNotEquals(0xFF204060, ((TextView) view(R.id.main_tv_1)).getCurrentTextColor());

		// The first child of the horizontal list is the row that holds all 30 background items.
		ViewGroup backgrounds = (ViewGroup) ((ViewGroup) view(R.id.view_edittext_lv_horizon)).getChildAt(0);
		assertEquals(30, backgrounds.getChildCount());
		// Item 4, the fifth, maps to raw resource b5 and is applied at alpha 100 of 255.
		backgrounds.getChildAt(4).performClick();
		assertEquals(R.raw.b5, shadowOf(text.getBackground()).getCreatedFromResId());
		assertEquals(100, text.getBackground().getAlpha());

		// OK copies the field's text into the text view and hides the panel.
		edit.setText("Summer 2026");
		tap(panel, "OK");
		assertEquals("Summer 2026", text.getText().toString());
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void theFrameButtonTogglesASquareOfTheScreenWidthAndTheFullHeight() {
		openEditor(0);
		View frame = view(R.id.mainFrame);
		tap(view(R.id.llTop), "Frame");
		// The square's side is the screen width, which is 320 px on Robolectric's default display.
		assertEquals(320, frame.getWidth());
		assertEquals(320, frame.getHeight());
		tap(view(R.id.llTop), "Frame");
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams().height);
		assertTrue(frame.getHeight() > 400);
	}

	@Test
	public void saveWritesTheFrameAsAJpegOnlyWithEverySlotFilled() throws Exception {
		addPhoto("Cats", "cat.jpg", 1);
		openEditor(0);
		// With a slot still empty, Save only shows a toast and never creates the folder.
		tap(view(R.id.llTop), "Save");
		assertEquals("Please add all photos", ShadowToast.getTextOfLatestToast());
		assertFalse(saveDir.exists());

		pickFromGallery(1, 0, 0);
		tap(view(R.id.llTop), "Save");
		File[] saved = saveDir.listFiles();
		assertEquals(1, saved.length);
		// The name is fourteen digits followed by .jpg. The next line checks removeChar, which
		// drops every dash from a dashed string.
		assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{14}\\.jpg"));
		assertEquals("20261211", MainActivity.removeChar("2026-12-11", '-'));
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		// The JPEG has exactly the frame's laid-out size, so it is the frame drawn as it appears
		// on screen.
		assertEquals(view(R.id.mainFrame).getWidth(), jpeg.getWidth());
		assertEquals(view(R.id.mainFrame).getHeight(), jpeg.getHeight());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
		assertEquals("Image saved Sdcard", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Registers one activity that accepts ACTION_SEND for image/jpeg, so the share code has a
	 * target to find.
	 */
	private static void offerJpegApp() throws Exception {
		ComponentName app = new ComponentName("org.example.pictures", "org.example.pictures.Post");
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("image/jpeg");
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
	}

	@Test
	public void shareSavesMyPhotoAndOffersItToEachAppThatTakesJpegs() throws Exception {
		offerJpegApp();
		addPhoto("Cats", "cat.jpg", 1);
		openEditor(0);
		tap(view(R.id.llTop), "Share");
		assertEquals("Please add all photos", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());

		pickFromGallery(1, 0, 0);
		tap(view(R.id.llTop), "Share");
		// Share wraps its send intent in a chooser intent, and the send intent is read back from
		// the chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The send intent names the package of the one app registered by offerJpegApp.
		assertEquals("org.example.pictures", send.getPackage());
		File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// Unlike Save's digit-named files, Share always writes to myPhoto.jpg in the same folder.
		assertEquals(new File(saveDir, "myPhoto.jpg"), shared);
		assertEquals(view(R.id.mainFrame).getWidth(), BitmapFactory.decodeFile(shared.getPath()).getWidth());
	}

	@Test
	public void aSaveThatNoCardTakesSaysSoAndClosesItsProgress() throws Exception {
		addPhoto("Cats", "cat.jpg", 1);
		openEditor(0);
		pickFromGallery(1, 0, 0);
		assertTrue(saveDir.createNewFile()); // a file where the folder should be
		File secondCard = new File("mnt"); // the fallback's path, relative as the app names it
		// A plain file named mnt in the working directory also blocks the fallback, so both places
		// fail.
		assertTrue(secondCard.createNewFile());
		try {
			tap(view(R.id.llTop), "Save");
		} finally {
			// The file is removed in finally so that a failing tap leaves nothing behind for later
			// tests.
			secondCard.delete();
		}
		// On failure the app shows an error toast and dismisses its progress dialog.
		assertEquals("Image can not saved, please test your memory", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aShareThatFallsBackToTheSecondCardOffersTheFileItWrote() throws Exception {
		offerJpegApp();
		addPhoto("Cats", "cat.jpg", 1);
		openEditor(0);
		pickFromGallery(1, 0, 0);
		// This time only the main folder is blocked and mnt is absent, so the fallback path can be
		// created relative to the working directory.
		assertTrue(saveDir.createNewFile());
		File secondCard = new File("mnt");
		assertFalse(secondCard.exists());
		try {
			tap(view(R.id.llTop), "Share");
			Intent chooser = shadowOf(editor).getNextStartedActivity();
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			// The shared stream must point to a file that was really written, here under the
			// fallback folder.
			assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());
		} finally {
			// Walks from the deepest folder up to mnt, emptying each folder and then deleting it.
			// The relative File mnt has no parent, so the loop stops there.
			for (File dir = new File("mnt/sdcard2/PhotoArt"); dir != null; dir = dir.getParentFile()) {
				File[] files = dir.listFiles();
				for (int i = 0; files != null && i < files.length; i++) files[i].delete();
				dir.delete();
			}
		}
	}

	/**
	 * Back closes one layer per press in this order: the text panel, the photo grid (back to
	 * folders), the folder list, the filter strip, and only then the quit dialog.
	 */
	@Test
	public void backClosesThePanelsInTurnThenAsksBeforeQuitting() throws Exception {
		addPhoto("Cats", "cat.jpg", 1);
		openEditor(0);
		view(R.id.main_tv_1).performClick();
		editor.onBackPressed();
		assertEquals(View.GONE, view(R.id.mainViewFEditText).getVisibility());

		view(R.id.image1).performClick();
		tap(view(R.id.ViewFAddCameraGallery), "Gallery");
		tapItem(view(R.id.chooseImage_LvFolder), 0);
		editor.onBackPressed();
		assertEquals(View.GONE, view(R.id.chooseImageGrid).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.main_vf_choose_image).getVisibility());
		editor.onBackPressed();
		assertEquals(View.GONE, view(R.id.main_vf_choose_image).getVisibility());

		pickFromGallery(1, 0, 0);
		// Placing a photo opens the filter strip.
		assertEquals(View.VISIBLE, view(R.id.main_viewAdd_Filter).getVisibility());
		editor.onBackPressed();
		assertEquals(View.GONE, view(R.id.main_viewAdd_Filter).getVisibility());

		editor.onBackPressed();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to quit the editing?", shadowOf(quit).getMessage().toString());
		// The negative button keeps the editor open, and the positive button below finishes it.
		quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(editor.isFinishing());
		editor.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(editor.isFinishing());
	}
}
