package com.daldavel.hub.api.resource;

public class Resource {
	public static int R(String spec) { return 0; }
	public static int R(String packageName, String type, String name) { return 0; }
}
