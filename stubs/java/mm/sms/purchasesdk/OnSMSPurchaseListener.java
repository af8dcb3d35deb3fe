package mm.sms.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the listener of China Mobile MM's SMS billing SDK (see SMSPurchase).
 */
public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	@SuppressWarnings("rawtypes")
	void onBillingFinish(int code, HashMap arg1);
}
