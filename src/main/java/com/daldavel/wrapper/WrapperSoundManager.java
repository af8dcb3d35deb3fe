package com.daldavel.wrapper;

import android.app.Activity;

public class WrapperSoundManager {
	public void setActivity(Activity activity) {}
	public void StopAll(boolean release) {}
}
