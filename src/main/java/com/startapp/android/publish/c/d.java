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

/**
 * Runs a check off the UI thread: a() fetches the input and a(Object) judges it. The result sets
 * the ad's state, and the listener hears only of failures.
 */
public abstract class d extends AsyncTask {
	protected String errorMessage = null;
	protected final Context context;
	protected final Ad ad;
	protected final AdPreferences adPreferences;
	protected final AdEventListener listener;
	protected AdPreferences.Placement placement;

	public d(Context context, Ad ad, AdPreferences adPreferences,
			AdEventListener listener, AdPreferences.Placement placement) {
		this.context = context;
		this.ad = ad;
		this.adPreferences = adPreferences;
		this.listener = listener;
		this.placement = placement;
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
			// A package that is not installed counts as below min.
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
		ad.setState((result) ? Ad.AdState.READY : Ad.AdState.UN_INITIALIZED);
		if (!result) {
			// Subclasses must set errorMessage during the check; otherwise the ad gets null.
			ad.setErrorMessage(errorMessage);
			// The listener is optional.
			if (listener != null) {
				listener.onFailedToReceiveAd(ad);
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
		request.fillApplicationDetails(context, adPreferences);
		request.fillAdPreferences(context, adPreferences, placement,
				o.d(context));

		return request;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The params array must really be a Void[] (or null), or this cast throws.
		return a((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Never null here, since a(Void...) boxes a primitive boolean.
		a((Boolean) result);
	}
}
