package com.daldavel.wrapper;

import android.app.Activity;

public class WrapperProtection {
	public WrapperProtection(Activity activity) {}
}
