package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.app.Activity;
import android.os.Handler;

public class IAPHandler extends Handler {
	public IAPHandler(Activity activity) {
	}
}
