package com.punchbox.hailstone;

public class HSInstance {
	public static void initialized(HSAppInfo info) {}
	public static void startSession() {}
	public static void userRegister(String userName, String accountId) {}
	public static void userLogin(String userName, String accountId) {}
	public static void customEvent(String user, String type, String id, String point, String desc) {}
	public static void addCash(String user, int type, int total, int money) {}
	public static void shopTrade(String user, String time, String item, int count, int type, int left, int money) {}
	public static void redeemWithCode(String code, HSRedeemListener listener) {}
}
