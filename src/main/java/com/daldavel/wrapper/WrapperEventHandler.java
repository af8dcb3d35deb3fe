/*
 * Only key events pass through the hold check; the touch reset and the input-control flag never
 * do.
 */
package com.daldavel.wrapper;

/**
 * Passes the player's input to the engine. While input is held (the activity is going to the
 * background) keys are dropped.
 */
public class WrapperEventHandler {
	/**
	 * False until setHoldEvent is called, so keys reach the engine from the start.
	 */
	boolean holdEvent;

	public void initialize(boolean multiTouch) {
		nativeInitialize(multiTouch);
	}

	public void setHoldEvent(boolean hold) {
		holdEvent = hold;
	}

	/** Forgets the touch points the engine is tracking. */
	public void ResetPointCount() {
		nativeResetPointCount();
	}

	public void setShowInputControls(boolean show) {
		// A static flag in WrapperJinterface, so it applies to every instance.
		WrapperJinterface.IsShowInputControls = show;
	}

	public void getKeyDown(int keyCode) {
		if (!holdEvent) {
			nativeKeyDown(keyCode);
		}
	}

	public void getKeyUp(int keyCode) {
		if (!holdEvent) {
			nativeKeyUp(keyCode);
		}
	}

	native void nativeInitialize(boolean multiTouch);

	native void nativeResetPointCount();

	native void nativeKeyDown(int keyCode);

	native void nativeKeyUp(int keyCode);
}
