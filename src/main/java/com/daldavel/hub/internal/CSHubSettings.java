/*
 * Hub options sent by the server; enableMoreGames stays false until a successful sign-in sets it.
 */
package com.daldavel.hub.internal;

public class CSHubSettings {
	private boolean enableMoreGames = false;

	public boolean isEnableMoreGames() {
		return enableMoreGames;
	}

	public void setEnableMoreGames(boolean enable) {
		enableMoreGames = enable;
	}
}
