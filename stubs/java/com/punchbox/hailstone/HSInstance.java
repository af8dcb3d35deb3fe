package com.punchbox.hailstone;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Punchbox's Hailstone analytics and redeem SDK (com.punchbox.hailstone), which
 * cannot be had here. Each call is printed and kept in calls as "name(arg, ...)", oldest first,
 * where tests read it. redeemWithCode answers from a background thread, as the network call
 * would, from the codes in hailstone/codes.txt; each code is granted once per run.
 */
public class HSInstance {
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	private static final Set<String> used = Collections.synchronizedSet(new HashSet<String>());

	private static void record(String name, Object... args) {
		String call = name + "(" + TextUtils.join(", ", args) + ")";
		calls.add(call);
		System.out.println("HSInstance." + call);
	}

	public static void initialized(HSAppInfo info) {
		record("initialized", info.appId, info.channelId);
	}

	public static void startSession() {
		record("startSession");
	}

	public static void userRegister(String userName, String accountId) {
		record("userRegister", userName, accountId);
	}

	public static void userLogin(String userName, String accountId) {
		record("userLogin", userName, accountId);
	}

	public static void customEvent(String user, String type, String id, String point, String desc) {
		record("customEvent", user, type, id, point, desc);
	}

	public static void addCash(String user, int type, int total, int money) {
		record("addCash", user, type, total, money);
	}

	public static void shopTrade(String user, String time, String item, int count, int type, int left, int money) {
		record("shopTrade", user, time, item, count, type, left, money);
	}

	public static void redeemWithCode(final String code, final HSRedeemListener listener) {
		record("redeemWithCode", code);
		new Thread() {
			public void run() {
				Integer number;
				try {
					number = codes().get(code);
				} catch (Exception e) {
					listener.RedeemFailed(-1, e.toString());
					return;
				}
				if (code.length() == 0) {
					listener.RedeemFailed(1, "The code is invalid");
				} else if (code.length() != 8) {
					listener.RedeemFailed(2, "code lenth error");
				} else if (number == null) {
					listener.RedeemFailed(3, "no code exist or out of date");
				} else if (!used.add(code)) {
					listener.RedeemFailed(4, "The code has been used");
				} else {
					listener.RedeemSuccess(number);
				}
			}
		}.start();
	}

	/** The server's codes: each line of hailstone/codes.txt is a code and the number it grants. */
	private static HashMap<String, Integer> codes() throws Exception {
		HashMap<String, Integer> codes = new HashMap<String, Integer>();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				HSInstance.class.getResourceAsStream("/hailstone/codes.txt"), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] f = line.trim().split("\\s+");
			if (f.length == 2 && !f[0].startsWith("#")) {
				codes.put(f[0], Integer.valueOf(f[1]));
			}
		}
		in.close();
		return codes;
	}
}
