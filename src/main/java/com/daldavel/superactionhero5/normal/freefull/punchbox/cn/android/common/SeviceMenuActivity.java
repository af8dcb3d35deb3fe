/*
 * Redeem-code screen: the trimmed code goes to HSInstance.redeemWithCode only when a network is
 * active, otherwise a toast asks the user to connect. On success the returned number is split into
 * a kind digit and an amount, ten known numbers are forwarded to MainActivity.MMBillingCallback, a
 * success text is posted to the handler and the screen closes. On failure the server's error text
 * is mapped to a local message and posted, and the screen stays open. The handler only turns
 * posted messages into toasts.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.punchbox.hailstone.HSInstance;
import com.punchbox.hailstone.HSRedeemListener;

public class SeviceMenuActivity extends Activity {
	Button mCancelButton, mCheckButton;
	EditText mEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.redeem_activity);
		mEditText = (EditText) findViewById(R.id.redeem_editText_code);
		mCheckButton = (Button) findViewById(R.id.redeem_button_ok);
		mCancelButton = (Button) findViewById(R.id.redeem_button_cancel);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard on entry, but only if an input method is active. The view has no
		// window yet, so the window is told to hide it when it shows.
		if (imm.isActive()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}

		mCheckButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getIsNetworkAvailable()) {
					HSInstance.redeemWithCode(mEditText.getText().toString().trim(),
							new HSRedeemListener() {

								@Override
								public void RedeemSuccess(int number) {
									// Example: 100800 gives props 1 and num 800, so the star
									// message with 800 is shown; 208400 gives props 2 and num
									// 8400, the gold coin message.
									int props = getProps(number);
									int num = getNum(number);
									Log.i("lili", "lili:" + number);
									Log.i("lili", "lili:" + props);
									Log.i("lili", "lili:" + num);
							        // Only these ten numbers reach MMBillingCallback, with indices
							        // 0 to 9 in this order; any other number still shows a success
							        // message but calls nothing.
							        switch(number){
							        case 100800:MainActivity.MMBillingCallback(0);break;
							        case 102000:MainActivity.MMBillingCallback(1);break;
							        case 102600:MainActivity.MMBillingCallback(2);break;
							        case 104200:MainActivity.MMBillingCallback(3);break;
							        case 108400:MainActivity.MMBillingCallback(4);break;
										
							        case 200800:MainActivity.MMBillingCallback(5);break;
							        case 202000:MainActivity.MMBillingCallback(6);break;
							        case 202600:MainActivity.MMBillingCallback(7);break;
							        case 204200:MainActivity.MMBillingCallback(8);break;
							        case 208400:MainActivity.MMBillingCallback(9);break;
							        }						
									Message msg = new Message();
									msg.what = 1;
									msg.obj = getSuccessStatusMessage(props, num);
									handler.sendMessage(msg);
									// Closing right after posting means a success leaves the
									// redeem screen, while a failure keeps it open for another
									// attempt.
									finish();
								}

								@Override
								public void RedeemFailed(int status,
										String errorMessage) {
									Log.i("lili",
											"lili:"
													+ mEditText.getText()
															.toString().trim());
									Log.i("lili", "lili:" + status);
									Message msg = new Message();
									msg.what = 2;
									msg.obj = getStatusMessage(errorMessage);
									handler.sendMessage(msg);

								}
							});
				} else {
					Toast.makeText(SeviceMenuActivity.this, "没有连接网络，请打开wifi或2G/3G流量！", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
		mCancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * Built in a field initializer, so it is bound to the thread that constructs the activity, the
	 * main thread; the redeem callbacks post here so the toasts always appear on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 成功时指派
			case 1:
				Toast.makeText(SeviceMenuActivity.this, "" + msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			// 失败时指派
			case 2:
				System.out.print(msg.obj + "====================");
				Toast.makeText(SeviceMenuActivity.this, "" + msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	public int getProps(int number) {
		// Takes the first decimal digit as the kind; a negative number yields "-" and
		// Integer.valueOf throws NumberFormatException.
		String str = new StringBuilder().append(number).toString().substring(0, 1);
		return Integer.valueOf(str);
	}

	public int getNum(int number) {
		// Takes every digit after the first as the amount, dropping leading zeros: 100800 gives
		// "00800", so 800; a single-digit number leaves an empty string and Integer.valueOf
		// throws.
		String str = new StringBuilder().append(number).toString().substring(1);
		return Integer.valueOf(str);
	}

	/* 失败返回的错误码提示 */
	public String getStatusMessage(String errorMessage) {
		String statusMessage = "";
		// Matches the SDK's error text exactly and case-sensitively; any text not listed falls to
		// the generic message, and a null errorMessage throws NullPointerException.
		if (errorMessage.equals("code lenth error")) {
			statusMessage = "兑换失败,兑换码不是8位数。";
		} else if (errorMessage.equals("The code has been used")) {
			statusMessage = "兑换失败,兑换码已经使用过。";
		} else if (errorMessage.equals("no code exist or out of date")) {
			statusMessage = "兑换失败,兑换码到了过期时间。";
		} else if (errorMessage.equals("used or locked")) {
			statusMessage = "兑换失败,兑换码已经锁定或使用。";
		} else if (errorMessage.equals("no code exist or locked have used")) {
			statusMessage = "兑换失败,兑换码不存在或已经使用。";
		} else if (errorMessage.equals("no lock code exist")) {
			statusMessage = "兑换失败,无对应的锁定兑换码。";
		} else if (errorMessage.equals("The code is invalid")) {
			statusMessage = "兑换失败,兑换码不能为空。";
		} else {
			statusMessage = "兑换码错误。";
		}
		return statusMessage;
	}

	/* 成功返回的提示信息 */
	public String getSuccessStatusMessage(int props, int num) {
		String statusMessage = "";
		Log.i("info", "lili_getSuccessStatusMessage:" + props + "," + num);
		// Kinds other than 1 and 2 leave the message empty, so the toast shows a blank text.
		switch (props) {
		case 1:
			statusMessage = "兑换成功，成功兑换" + num + "星星。";
			break;
		case 2:
			statusMessage = "兑换成功，成功兑换" + num + "金币。";
			break;
		}
		return statusMessage;
	}

	public boolean getIsNetworkAvailable() {
		boolean result = true;
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// No active network yields null, which counts as unavailable just like a network that
		// reports itself not available.
		if (info == null || !info.isAvailable()) {
			result = false;
		}
		return result;
	}
}
