/*
 * Exercises the frame-type chooser. Each of the 30 types opens the editor with n % 6 + 1 slots,
 * and the back key shows a rate dialog whose three buttons the second test presses in turn.
 */
package com.melriza.photoart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Button;

import com.melriza.activity.MainActivity;
import com.melriza.activity.TypeMagActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ChooserTest extends AppTestBase {

	@Test
	public void chooserListsThirtyTypesAndEachOpensTheEditorWithItsSlots() {
		startChooser();
		AdapterView<?> grid = chooser.findViewById(R.id.activity_type_gridviewType);
		assertEquals(30, grid.getAdapter().getCount());
		for (int n = 0; n < 30; n++) {
			Intent intent = tapType(n);
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
			// TypeMagActivity.intCountImage is static and is set by the tap. For example, type 13
			// gives 13 % 6 + 1 = 2.
			assertEquals(n % 6 + 1, TypeMagActivity.intCountImage);
			MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
			for (int k = 1; k <= 6; k++) {
				// Slots past the count are absent from that type's layout, so findViewById returns
				// null for them.
				assertEquals("type " + n + " slot " + k, k <= n % 6 + 1, main.findViewById(imageIds[k - 1]) != null);
			}
			assertNotNull(main.findViewById(R.id.main_tv_3));
		}
	}

	@Test
	public void backShowsTheRateDialogWhoseButtonsExitRateOrWait() {
		startChooser();
		chooser.onBackPressed();
		// The "late" button only closes the dialog: the chooser stays open and starts nothing.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate_late).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(chooser.isFinishing());
		assertNull(shadowOf(chooser).getNextStartedActivity());

		// Each back press builds a fresh dialog, so getLatestDialog returns the one just shown.
		chooser.onBackPressed();
		// Rate starts a VIEW intent for the app's store page and leaves the chooser running.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate_rate).performClick();
		Intent store = shadowOf(chooser).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.melriza.photoart", store.getDataString());
		assertFalse(chooser.isFinishing());

		// Exit is the only button that finishes the chooser.
		chooser.onBackPressed();
		((Button) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate_exit)).performClick();
		assertTrue(chooser.isFinishing());
	}
}
