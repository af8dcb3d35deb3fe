package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for China Mobile MM's SMS billing SDK (mm.sms.purchasesdk), which cannot be had here.
 * It sends no SMS and charges nothing, so every order is answered unpaid; only a test's own call
 * to setPaidForTest(true) makes orders answer paid (1001).
 */
public class SMSPurchase {
	private static final int INIT_OK = 1000;
	private static final int ORDER_OK = 1001;
	private static final int ORDER_UNPAID = 1002;

	private static SMSPurchase instance;
	private static boolean paidForTest;
	private String appId;

	public static synchronized SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	/** Test-only: true makes later orders answer paid, false unpaid again. */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		System.out.println("SMSPurchase.setAppInfo(" + appId + ")");
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		System.out.println("SMSPurchase.smsInit(" + appId + ")");
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		int code = paidForTest ? ORDER_OK : ORDER_UNPAID;
		System.out.println("SMSPurchase.smsOrder(" + payCode + ") -> " + code);
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", payCode);
		listener.onBillingFinish(code, info);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		case ORDER_UNPAID:
			return "未付费，短信未发送";
		default:
			return "未知状态码" + code;
		}
	}
}
