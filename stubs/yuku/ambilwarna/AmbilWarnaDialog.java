// Stand-in for the AmbilWarna colour picker (not served): a small dialog built in code, with a
// red, a green and a blue bar that start at the given colour and a preview of the colour picked.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	private final AlertDialog dialog;
	private final SeekBar[] bars = new SeekBar[3];
	private final View preview;

	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 60);
		int[] start = { Color.red(color), Color.green(color), Color.blue(color) };
		for (int i = 0; i < 3; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			bars[i].setProgress(start[i]);
			bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
					preview.setBackgroundColor(getColor());
				}

				public void onStartTrackingTouch(SeekBar bar) {
				}

				public void onStopTrackingTouch(SeekBar bar) {
				}
			});
			layout.addView(bars[i]);
		}
		preview.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.onOk(AmbilWarnaDialog.this, getColor());
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					// Only this button reaches onCancel here; closing with back or an outside tap
					// calls no listener, whereas AmbilWarna also reports that cancel through
					// onCancel.
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				}).create();
	}

	private int getColor() {
		return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
	}

	public void show() {
		dialog.show();
	}
}
