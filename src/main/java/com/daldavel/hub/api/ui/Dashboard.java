package com.daldavel.hub.api.ui;

public class Dashboard {
	public static void open() {}
	public static void close() {}
	public static boolean isOpen() { return false; }
	public static int getTabIndex() { return 0; }
	public static void setTabIndex(int index) {}
}
