/*
 * Tests the game's SDK bridges in MainActivity: SMS purchases, analytics, and code redemption in
 * SeviceMenuActivity. HSInstance.calls is a static log shared by all tests, so checks read its
 * tail or the latest matching entry through last. redeem types a code, clicks check and waits for
 * the toast it shows. Purchases are unpaid unless SMSPurchase.setPaidForTest turns payment on, and
 * that is switched back off in finally so other tests stay unpaid.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.punchbox.hailstone.HSInstance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	static List<String> calls = HSInstance.calls;

	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Scans from the end and returns the newest entry starting with name, or null.
	 */
	static String last(String name) {
		for (int i = calls.size() - 1; i >= 0; i--)
			if (calls.get(i).startsWith(name)) return calls.get(i);
		return null;
	}

	static SeviceMenuActivity menu() {
		MainActivity m = main();
		MainActivity.gochukongserver();
		// The static call starts the menu from the MainActivity just built, whose started intent
		// is consumed here.
		return Robolectric.buildActivity(SeviceMenuActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
	}

	static String redeem(SeviceMenuActivity a, String code) throws Exception {
		// Reset first so that the wait below sees only this click's toast; after 500 × 10 ms it
		// returns null.
		ShadowToast.reset();
		a.mEditText.setText(code);
		a.mCheckButton.performClick();
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void orderAnswersUnpaidAndPrintsReason() {
		main();
		ShadowToast.reset();
		int star = MainActivity.chukongGetStar();
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.out is swapped to capture the printed reason and restored in finally even if the
		// purchase throws.
		System.setOut(new PrintStream(buf, true));
		try {
			MainActivity.purchaseItems(1);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("订购结果：未付费，短信未发送"));
		// An unpaid order adds no stars and shows no toast.
		assertEquals(star, MainActivity.chukongGetStar());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void paidOrderReportsCreditedBalance() {
		main();
		// Expected balances, read before buying: item 1 adds 2000 stars and item 9 adds 8400
		// coins.
		int star = MainActivity.chukongGetStar() + 2000, coin = MainActivity.chukongGetCoin() + 8400;
		SMSPurchase.setPaidForTest(true);
		try {
			MainActivity.purchaseItems(1);
			assertEquals("addCash(player, 1, " + star + ", 800)", last("addCash"));
			assertTrue(last("shopTrade").endsWith(", 2000星星, 1, 1, " + star + ", 800)"));
			MainActivity.purchaseItems(9);
			assertEquals("addCash(player, 2, " + coin + ", 3000)", last("addCash"));
			assertTrue(last("shopTrade").endsWith(", 8400金币, 1, 2, " + coin + ", 3000)"));
		} finally {
			SMSPurchase.setPaidForTest(false);
		}
		assertEquals(star, MainActivity.chukongGetStar());
		assertEquals(coin, MainActivity.chukongGetCoin());
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void analyticsReachHailstone() {
		main();
		// startSession must be logged directly after initialized.
		assertEquals(calls.lastIndexOf("initialized(YOUR_HS_APP_ID, 000266)") + 1, calls.lastIndexOf("startSession()"));
		MainActivity.userRegister("bob", 7);
		MainActivity.userLogin("bob", 7);
		MainActivity.customEvent("gold", 3, 50);
		int n = calls.size();
		assertEquals(Arrays.asList("userRegister(bob, 7)", "userLogin(bob, 7)",
				"customEvent(player, gold, null, 3, gold|50)"), calls.subList(n - 3, n));
	}

	@Test
	public void goodCodeGrantsItemAndCloses() throws Exception {
		SeviceMenuActivity a = menu();
		int star = MainActivity.chukongGetStar();
		// Spaces around the code are accepted; 800 stars are added, then the menu closes within
		// about 5 s.
		assertEquals("兑换成功，成功兑换800星星。", redeem(a, " K7QM2XPA "));
		assertEquals(star + 800, MainActivity.chukongGetStar());
		for (int i = 0; i < 500 && !a.isFinishing(); i++)
			Thread.sleep(10);
		assertTrue(a.isFinishing());
	}

	@Test
	public void badCodesShowTheirMessages() throws Exception {
		SeviceMenuActivity a = menu();
		int coin = MainActivity.chukongGetCoin() + 8400;
		// Redeemed once here so that the last pair finds it already used. Its 8400 coins are the
		// only ones added, since every code in the pairs fails.
		redeem(a, "Z4HW8TAD");
		String[] c = { "", "兑换失败,兑换码不能为空。", "K7QM", "兑换失败,兑换码不是8位数。",
				"AAAAAAAA", "兑换失败,兑换码到了过期时间。", "Z4HW8TAD", "兑换失败,兑换码已经使用过。" };
		for (int i = 0; i < c.length; i += 2)
			assertEquals(c[i + 1], redeem(a, c[i]));
		assertEquals(coin, MainActivity.chukongGetCoin());
	}

	@Test
	public void noNetworkToastsAndCancelCloses() throws Exception {
		SeviceMenuActivity a = menu();
		// With no active network the redemption toasts at once, logs no SDK calls and keeps the
		// menu open; cancel closes it.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		int n = calls.size();
		assertEquals("没有连接网络，请打开wifi或2G/3G流量！", redeem(a, "R4TN8WBE"));
		assertEquals(n, calls.size());
		assertFalse(a.isFinishing());
		a.mCancelButton.performClick();
		assertTrue(a.isFinishing());
	}
}
