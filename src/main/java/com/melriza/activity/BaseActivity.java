/*
 * Gives subclass activities one shared progress dialog, untitled and not cancelable, built from
 * dialog_progress on the first showProgress and reused afterwards; dismissProgress closes it only
 * while it is showing.
 */
package com.melriza.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.melriza.photoart.R;

public class BaseActivity extends Activity {
	private Dialog mProgressDialog;

	public void showProgress() {
		if (mProgressDialog == null) {
			mProgressDialog = new Dialog(this);
			mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mProgressDialog.setContentView(R.layout.dialog_progress);
			mProgressDialog.setCancelable(false);
		}
		mProgressDialog.show();
	}

	public void dismissProgress() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
