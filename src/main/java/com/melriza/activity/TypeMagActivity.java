/*
 * Shows the frame thumbnails in a grid, and on a tap stores the chosen position and its photo-slot
 * count in public static fields, then starts MainActivity. The count comes from inflating the
 * layout fN for that position and counting which of six image ids it contains. Back press opens a
 * rate dialog: exit finishes, rate opens the store page, later does nothing.
 */
package com.melriza.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.melriza.photoart.R;
import com.nordatro.adapter.Adapter_TypeFrame;
import com.nordatro.control.Dialog_Rate;

public class TypeMagActivity extends BaseActivity {
	/**
	 * Grid position k shows drawable fk, and countImages uses layout fk, so one index names both.
	 */
	public static int intTypeFrame = 0;
	/**
	 * Stays 1 until a frame is tapped.
	 */
	public static int intCountImage = 1;

	int[] mIdTypeFrames = new int[] { R.drawable.f0, R.drawable.f1, R.drawable.f2,
			R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7,
			R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12,
			R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16,
			R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20,
			R.drawable.f21, R.drawable.f22, R.drawable.f23, R.drawable.f24,
			R.drawable.f25, R.drawable.f26, R.drawable.f27, R.drawable.f28,
			R.drawable.f29 };

	/**
	 * Up to six photo slots; a layout that holds only image1 to image3 gives a count of 3.
	 */
	int[] mIdImages = new int[] { R.id.image1, R.id.image2, R.id.image3, R.id.image4,
			R.id.image5, R.id.image6 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type);
		GridView gridView = (GridView) findViewById(R.id.activity_type_gridviewType);
		gridView.setAdapter(new Adapter_TypeFrame(this, mIdTypeFrames));
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				intTypeFrame = position;
				intCountImage = countImages(position);
				startActivity(new Intent(TypeMagActivity.this, MainActivity.class));
			}
		});
	}

	// the number of photo slots in layout fN
	private int countImages(int typeFrame) {
		// getIdentifier gives 0 when no layout fN exists, and inflating id 0 throws, so each grid
		// position needs a matching layout.
		View frame = getLayoutInflater().inflate(
				getResources().getIdentifier("f" + typeFrame, "layout", getPackageName()), null);
		int count = 0;
		for (int id : mIdImages) {
			// findViewById searches the whole inflated tree, so nested slots count as well.
			if (frame.findViewById(id) != null) count++;
		}
		return count;
	}

	@Override
	public void onBackPressed() {
		new Dialog_Rate(this, new Dialog_Rate.ProcessRateDialog() {
			@Override
			public void ExitApp() {
				finish();
			}

			@Override
			public void Rate() {
				// Builds the store address from this app's own package id.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + getPackageName())));
			}

			// Does nothing, so the activity stays open.
			@Override
			public void Late() {
			}
		}).show();
	}
}
