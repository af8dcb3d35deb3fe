package com.daldavel.wrapper;

import android.app.Activity;

public class WrapperUserDefined {
	public void setActivity(Activity activity) {}
}
