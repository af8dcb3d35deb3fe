package com.daldavel.wrapper;

public class WrapperEventHandler {
	public void initialize(boolean multiTouch) {}
	public void setHoldEvent(boolean hold) {}
	public void ResetPointCount() {}
	public void setShowInputControls(boolean show) {}
	public void getKeyDown(int keyCode) {}
	public void getKeyUp(int keyCode) {}
}
