/*
 * Shared app data: the package name and asset manager are plain Java fields, while the running
 * flag and the APK path are also pushed to native code every time they are set.
 */
package com.daldavel.wrapper;

import android.content.res.AssetManager;

/**
 * The app's data the game shares with the engine. The engine is told when the app starts or stops
 * running and where the APK is, since it reads its packed resources from there.
 */
public class WrapperData {
	/** Folder of the game's files under the APK's assets. */
	public static final String GAME_ASSETS_PATH = "game";
	/** Ending of the game's image file names. */
	public static final String RES_NAME_APPEND = ".png";

	private String packageName;
	private AssetManager assetManager;
	/**
	 * Package-private and read without asking the engine; setAppRunning is the setter, and it
	 * keeps the engine in step.
	 */
	boolean appRunning;
	/**
	 * Set through setApkFilePath, which passes the same path to the engine.
	 */
	String apkFilePath;

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setAppRunning(boolean running) {
		appRunning = running;
		nativeSetAppRunning(running);
	}

	public void setApkFilePath(String path) {
		apkFilePath = path;
		nativeSetApkFilePath(path);
	}

	public void setAssetManager(AssetManager assetManager) {
		this.assetManager = assetManager;
	}

	public AssetManager getAssetManager() {
		return assetManager;
	}

	native void nativeSetAppRunning(boolean running);

	native void nativeSetApkFilePath(String path);
}
