package com.daldavel.hub.internal;

public class CSHubSettings {
	public boolean isEnableMoreGames() { return false; }
	public void setEnableMoreGames(boolean enable) {}
}
