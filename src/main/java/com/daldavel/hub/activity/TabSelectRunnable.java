package com.daldavel.hub.activity;

final class TabSelectRunnable implements Runnable {
	TabSelectRunnable(TabController controller) {}
	public void run() {}
}
