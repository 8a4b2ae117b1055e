/*
 * Checks that a path with no readable file ends with the stub drawable in the view, read back
 * through the resource id Robolectric records for a drawable.
 */
package com.melriza.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.melriza.photoart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	@Test
	public void aFileThatCannotBeDecodedShowsTheStubImage() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		// The path names no file, so the decode returns null and the else branch runs.
		new ImageLoader(RuntimeEnvironment.getApplication()).DisplayImage("/no/such/photo.jpg", view);
		assertEquals(R.drawable.stub_image150, shadowOf(view.getDrawable()).getCreatedFromResId());
	}
}
