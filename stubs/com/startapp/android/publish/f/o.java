// Stand-in for StartApp's com.startapp.android.publish.f.o (not served): only what c/d.java calls.
package com.startapp.android.publish.f;

import android.content.Context;

public class o {
	public static boolean d(Context context) {
		return false;
	}
}
