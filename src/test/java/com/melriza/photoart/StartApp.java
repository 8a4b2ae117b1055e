/*
 * Looks up the launcher intent from the package manager, loads its target class, and runs that
 * activity through Robolectric's full lifecycle. It then drains the main looper, prints the view
 * tree from the decor view down, and renders that same tree into an ARGB bitmap.
 */
package com.melriza.photoart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: under Robolectric, opens the manifest's launcher activity, prints its views and
 * writes a screenshot to target/start.png. Run it with the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// This throws if the manifest's launcher class isn't an Activity. If the package has no
		// launcher intent, launch is null and the line above fails first.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Drains posted work so that both the printout and the screenshot show the settled screen.
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		System.out.println("Started " + launcher.getName() + ": " + activity.getTitle());
		print(root, "  ");
		// The size comes from the decor view as laid out by setup(); a zero size would make
		// createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The relative path requires a target folder in the working directory, or FileOutputStream
		// throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png (" + shot.getWidth() + "x" + shot.getHeight() + ")");
	}

	/**
	 * Prints depth first, indenting two more spaces per level and adding the quoted text of each
	 * TextView.
	 */
	private static void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
