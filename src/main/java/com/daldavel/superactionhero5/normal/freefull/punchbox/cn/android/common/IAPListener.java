/*
 * Relays the SMS purchase SDK's callbacks to the game. The init result becomes a message with what
 * 10000, carrying the reason text, sent through the given IAPHandler. A billing code of 1001 calls
 * MainActivity.purchaseCallback, and any other code only prints its reason. The constructor casts
 * its context to MainActivity, so any other Context type throws ClassCastException there.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private MainActivity context;
	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (MainActivity) context;
		this.iapHandler = iapHandler;

	}

	/**
	 * [接口2.1]初始化结果通知
	 * 
	 * @param code
	 *            返回状态码， 详见SDK接口说明文档中 [返回状态码章节]
	 */
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "初始化结果：" + SMSPurchase.getReason(code);
		// obtainMessage binds the message to iapHandler, so sendToTarget delivers it on that
		// handler's thread rather than the thread the SDK calls back on.
		Message message = iapHandler.obtainMessage(10000);
		message.obj = result;
		message.sendToTarget();
	}

	/**
	 * [接口2.3]计费结果通知
	 * 
	 * @param code
	 *            返回状态码息 详见SDK接口说明文档 [返回状态码章节]
	 * @param arg1
	 *            返回商品信息 详见SDK接口说明文档 [返回状态码章节]
	 */
	@SuppressWarnings("rawtypes")
	public void onBillingFinish(int code, HashMap arg1) {
		String result;
		Log.d(TAG, "billing finish, status code = " + code);
		result = "订购结果：订购成功";
		// 1001: billing succeeded
		if (code == 1001) {
			MainActivity.purchaseCallback();
		} else {
			result = "订购结果：" + SMSPurchase.getReason(code);
		}
		System.out.println(result);
	}
}
