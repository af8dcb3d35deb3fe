package com.daldavel.wrapper;

import android.content.res.AssetManager;

public class WrapperData {
	public static final String GAME_ASSETS_PATH = "game";
	public static final String RES_NAME_APPEND = ".png";
	private String packageName;
	private AssetManager assetManager;

	public void setPackageName(String packageName) { this.packageName = packageName; }
	public String getPackageName() { return packageName; }
	public void setAppRunning(boolean running) {}
	public void setApkFilePath(String path) {}
	public void setAssetManager(AssetManager assetManager) { this.assetManager = assetManager; }
	public AssetManager getAssetManager() { return assetManager; }
}
