package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	public static SMSPurchase getInstance() { return new SMSPurchase(); }
	public void setAppInfo(String appId, String appKey) {}
	public void smsInit(Context context, OnSMSPurchaseListener listener) {}
	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {}
	public static String getReason(int code) { return ""; }
}
