package com.startapp.android.publish.c;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.f.o;
import com.startapp.android.publish.model.AdPreferences;
import com.startapp.android.publish.model.GetAdRequest;

public abstract class d extends AsyncTask {
	protected String f_2 = null;
	protected final Context a_3;
	protected final Ad b_3;
	protected final AdPreferences c;
	protected final AdEventListener d;
	protected AdPreferences.Placement e_2;

	public d(Context context, Ad ad, AdPreferences adPreferences,
			AdEventListener listener, AdPreferences.Placement placement) {
		this.a_3 = context;
		this.b_3 = ad;
		this.c = adPreferences;
		this.d = listener;
		this.e_2 = placement;
	}

	/**
	 * Checks if an applicationPackage is installed and the version is equal or
	 * greater than the given "min".
	 * 
	 * @return returns true if the package's version is equal or greater.
	 */
	protected static boolean a(Context context,
			String applicationPackage, int min) {
		boolean ret = false;
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo pi = packageManager.getPackageInfo(applicationPackage,
					PackageManager.GET_META_DATA);
			if (pi.versionCode >= min) {
				ret = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			ret = false;
		}
		return ret;
	}

	/*
	 * Make the check
	 */
	protected Boolean a(Void... params) {
		return a(a());
	}

	/**
	 * Fetch the input for the check method
	 * 
	 * @return The input for the check method
	 */
	protected abstract Object a();

	/**
	 * The results of the check (doInBackground)
	 */
	protected void a(Boolean result) {
		super.onPostExecute(result);
		b_3.setState((result) ? Ad.AdState.READY : Ad.AdState.UN_INITIALIZED);
		if (!result) {
			b_3.setErrorMessage(f_2);
			if (d != null) {
				d.onFailedToReceiveAd(b_3);
			}
		}
	}

	/**
	 * Make a calculation or check
	 * 
	 * @return true if the process can continue
	 */
	protected abstract boolean a(Object param);

	/**
	 * Build a GetAdRequest object according to the ad preferences
	 * 
	 * @return The built request
	 */
	protected GetAdRequest c() {
		GetAdRequest request = new GetAdRequest();
		request.fillApplicationDetails(a_3, c);
		request.fillAdPreferences(a_3, c, e_2,
				o.d(a_3));

		return request;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return a((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		a((Boolean) result);
	}
}
