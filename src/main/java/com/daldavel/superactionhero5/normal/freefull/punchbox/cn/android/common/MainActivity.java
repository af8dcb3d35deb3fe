/*
 * Hosts the game's GL view and native library, sets up SMS billing, analytics and a module manager
 * in onCreate, and forwards every lifecycle callback to that module manager. Native code drives a
 * pool of slot-indexed text fields through the Uic methods. Each setter checks the slot's in-use
 * flag, most setters record the value in per-slot arrays on the calling thread, and the view is
 * changed later on the UI thread, while getters read the recorded values. A default input bar
 * returns its text to native code through userInputString, and a chain of dialogs leads to the
 * resource download. Purchases go through purchaseItems, which stores the item index that
 * purchaseCallback later reads to report the trade, and the static methods rely on fields that
 * only onCreate assigns.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daldavel.hub.activity.HubConstant;
import com.daldavel.wrapper.GyroManager;
import com.daldavel.wrapper.WrapperActivity;
import com.daldavel.wrapper.WrapperData;
import com.daldavel.wrapper.WrapperDirtyRenderer;
import com.daldavel.wrapper.WrapperJinterface;
import com.daldavel.wrapper.WrapperProtection;
import com.daldavel.wrapper.WrapperStatistics;
import com.flurry.android.FlurryAgent;
import com.punchbox.hailstone.HSAppInfo;
import com.punchbox.hailstone.HSInstance;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import mm.sms.purchasesdk.SMSPurchase;

public class MainActivity extends WrapperActivity {
	private static final String APPID = "YOUR_MM_APPID";		//your appid
	private static final String APPKEY = "YOUR_MM_APPKEY";		//your appkey

	
	/**
	 * Holds the activity as a Context for smsOrder in purchaseItems; it is static so that static
	 * method can reach it, and it is assigned only in onCreate.
	 */
	private static Context context;
	/**
	 * Built in onCreate around an IAPHandler for this activity and handed to both smsInit and
	 * every smsOrder, so order results come back through the same object.
	 */
	private static IAPListener mlistner;

	/**
	 * Static handle to the running activity, assigned at the top of onCreate; static methods such
	 * as purchaseItems, purchaseCallback and gochukongserver dereference it, so none of them can
	 * run before onCreate.
	 */
	public static MainActivity mainactivity = null;
	
	private static final float __APP_PACKAGE_SIZE = 1.91f; // App package size
	private static final float __APP_SND_SIZE = 1.24f; // Total audio files size
	
	private static SMSPurchase purchase;
	/**
	 * Index of the item being bought, written by purchaseItems and read by purchaseCallback; only
	 * one index is held, so a second purchaseItems call before the callback replaces the first.
	 */
	private static int itemIndex;

	/**
	 * Four parallel tables of ten entries, all read at itemIndex: the paycode sent with the order,
	 * the real-money amount reported, the amount of currency granted and the item's display name.
	 * Entries 0 to 4 and 5 to 9 carry the same money and amount pairs; purchaseCallback treats
	 * indices below 5 as currency type 1 and the rest as type 2.
	 */
	private static final String[] items_paycode = { "30000754206601",
		"30000754206602", "30000754206603", "30000754206604", "30000754206605",
		 "30000754206606",
		"30000754206607", "30000754206608", "30000754206609", "30000754206610", };
	/**
	 * Reported unchanged as the real-money value in addCash and shopTrade; index 7, for example,
	 * reports 1000.
	 */
	private static final int[] items_money = { 400, 800, 1000, 1500, 3000, 400, 800,
		1000, 1500, 3000 };
	/**
	 * Added to a native balance to form the remaining total that is reported; index 7 reports
	 * chukongGetCoin() plus 2600.
	 */
	private static final int[] items_num = { 800, 2000, 2600, 4200, 8400, 800, 2000,
		2600, 4200, 8400 };
	private static final String[] items_feename = { "800星星",
		"2000星星", "2600星星", "4200星星", "8400星星", "800金币", "2000金币", "2600金币",
		"4200金币", "8400金币" };

	
	/**
	 * The pattern yields a 14-digit timestamp, four digits of year then two each of month, day,
	 * hour, minute and second, used as the trade time in purchaseCallback.
	 */
	private static Format format = new SimpleDateFormat("yyyyMMddHHmmss");

	static {
		// Loads libgame.so during class initialization, so the native methods declared below are
		// available before any code in this class runs.
		System.loadLibrary( "game" );
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// mainactivity is assigned first because the billing, analytics and renderer setup below
		// all receive it, as do the static callbacks.
		mainactivity = this;
		wrapperData.setPackageName(this.getPackageName());

		context = this;
		IAPHandler mHandler = new IAPHandler(this);

		 mlistner = new IAPListener(this, mHandler);
		
		 // get the instance
		purchase = SMSPurchase.getInstance();
		// A failure in setAppInfo or smsInit is swallowed and does not stop onCreate, so the game
		// still starts; purchaseItems later calls smsOrder on the same instance either way.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			// ignored
		}
		
		
		
		try {
			// smsInit follows setAppInfo and registers the same listener that later orders report
			// to.
			purchase.smsInit(this, mlistner);
		} catch (Exception e) {
			// ignored
		}

		// The analytics instance is initialized and its session started here, before the static
		// reporting methods further down (userRegister, userLogin, customEvent, purchaseCallback)
		// call into HSInstance.
		HSAppInfo hsappInfo = new HSAppInfo(mainactivity, "YOUR_HS_APP_ID", "YOUR_HS_APP_KEY",
				"000266", null);
		HSInstance.initialized(hsappInfo);
	
		HSInstance.startSession();

		// The layout has to be set before the findViewById calls that follow, which would
		// otherwise return null.
		setContentView(R.layout.main);

		wrapperView = (GLSurfaceView) findViewById(R.id.glsurfaceview);

		// The renderer is built on the GL view just found, and the native interface then receives
		// both, so the view lookup, renderer and interface setup have to happen in this order.
		wrapperRenderer = new WrapperDirtyRenderer(wrapperView, mainactivity);

		wrapperEventHandler.initialize(IsMultiTouch);

		wrapperJinterface.initialize(mainactivity, wrapperView, wrapperRenderer);

		wrapperProtection = new WrapperProtection(mainactivity);

		wrapperUserDefined.setActivity(mainactivity);

		// The module manager is configured before load, and load runs before onActivityCreated;
		// each lifecycle callback below then forwards to it after calling the base class.
		mModuleManager.setLogged(false);
		mModuleManager.setExitAppIfCracked(isExitAppIfCracked);
		mModuleManager.setConfig(2);
		mModuleManager.load(mainactivity, wrapperView);
		mModuleManager.onActivityCreated();

		WrapperStatistics.setContext(mainactivity);

		// Screen Always ON
		Window w = getWindow();
		// Keeps the display on for as long as this window is visible.
		w.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		/* Register the listener for gyroscope */
		sensorManager = (SensorManager) mainactivity
				.getSystemService(Context.SENSOR_SERVICE);
		// Only the sensor is looked up here; gyroManager is registered as its listener in onResume
		// and unregistered in onPause.
		accelerometer_sensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		// Display.getRotation exists from API level 8, so older devices get a GyroManager built
		// without orientation and rotation.
		if (Build.VERSION.SDK_INT >= 8) {
			WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			gyroManager = new GyroManager(getResources().getConfiguration().orientation, display.getRotation());
		} else {
			gyroManager = new GyroManager();
		}

		/* Audio Setting - Set to Media Volume Type */
		soundManager.setActivity(mainactivity);
		audioManager = (AudioManager) mainactivity
				.getSystemService(Context.AUDIO_SERVICE);
		// The current music volume becomes the in-game level; onPause and onResume swap the stream
		// between this and the out-of-game level.
		previousMediaVolInGame = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Makes the hardware volume keys adjust the music stream while this activity is in front;
		// onKeyDown passes volume keys on to super instead of the game.
		mainactivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		FrameLayout layout = (FrameLayout) findViewById(R.id.hideDefaultInputContainer);
		EditText editField = (EditText) findViewById(R.id.userinput);
		Button enterButton = (Button) findViewById(R.id.enter);
		Button cancelButton = (Button) findViewById(R.id.cancel);

		// ARGB value: black with alpha 0xBB, about 73 percent opaque, so the game stays visible
		// behind the input bar.
		layout.setBackgroundColor(0xBB000000);
		editField.setText(null);

		/*
		 * Default Userinput Button Width Change by Screen Size or Resolution
		 */
		setControlWidthbyPercent(editField, 64);
		// Widths are percentages of the display width, rounded to the nearest pixel; on a
		// 480-pixel display the field gets 307 pixels and each button 154.
		setControlWidthbyPercent(enterButton, 32);
		setControlWidthbyPercent(cancelButton, 32);

		/* Default UserInput EditText KeyListener Setting */
		setEditTextOnKeyListener(editField);

		/* Default UserInput EditText TextChangedListener Setting */
		setDefaultEditTextTextChangedListener(editField);

		/* Default UserInput Button ClickListener Setting */
		setButtonOnClickListener();

		// The running flag is true from here on; onPause clears it and onResume sets it again.
		wrapperData.setAppRunning(true);

		/* APK FILE PATH */
		PackageManager packManager = mainactivity.getPackageManager();
		try {
			// The APK path is stored only if the lookup succeeds; on failure the stack trace is
			// printed and the path stays unset.
			ApplicationInfo appInfo = packManager.getApplicationInfo(
					wrapperData.getPackageName(), 0);
			wrapperData.setApkFilePath(appInfo.sourceDir);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both directories are deleted on every start, one under the app's private data directory
		// and one under external storage; a path that does not exist is skipped.
		removeFileRecursive("/data/data/" + wrapperData.getPackageName()
				+ "/C2S_Res/");
		removeFileRecursive("/sdcard/Android/data/" + wrapperData.getPackageName()
				+ "/files/SE/");

		// initializeBackgroundImage opens the background image through the asset manager stored
		// here.
		wrapperData.setAssetManager(mainactivity.getAssets());

		// for Hub
		HubConstant.APPID = "com.daldavel.superactionhero5.normal.freefull.google.global.android.common";
		HubConstant.HubInitializeJNI(this);
	} // end of onCreate

	/**
	 * Deletes a file, or a directory tree depth-first: children go before their directory because
	 * File.delete fails on a non-empty directory. A path that does not exist does nothing, and
	 * delete results are ignored, so anything that cannot be removed stays without notice. If list
	 * returns null the directory itself is still tried.
	 */
	private void removeFileRecursive(String path) {
		File thisfile = new File(path);

		if (thisfile.exists()) {
			if (thisfile.isDirectory()) {
				String[] childfiles = thisfile.list();
				if (childfiles != null) {
					// A slash is appended only when missing, so "a/b" and "a/b/" with child "c"
					// both give "a/b/c".
					String dir = path.endsWith("/") ? path : path + "/";
					for (int i = 0; i < childfiles.length; i++)
						removeFileRecursive(dir + childfiles[i]);
				}
			}
			thisfile.delete();
		}
	}

	/**
	 * Flags 1, 2 and 3 pick FIT_START, FIT_CENTER and FIT_END; any other value leaves the scale
	 * type as it was. The values match setSkinProperty, where flag 1 puts the skin strip at the
	 * bottom and flag 3 at the top.
	 */
	public void setBackgroundImageProperty(int ViewPortFlag) {
		ImageView imageView = (ImageView) findViewById(R.id.image_bg);

		switch (ViewPortFlag) {

		case 1:
			imageView.setScaleType(ImageView.ScaleType.FIT_START);
			break;
		case 2:
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			break;
		case 3:
			imageView.setScaleType(ImageView.ScaleType.FIT_END);
			break;
		default:
			break;
		}
	}

	public void initializeBackgroundImage() {

		final String imagefilename = "MainBackgroundImage";

		final ImageView imageView = (ImageView) findViewById(R.id.image_bg);

		try {
			// The asset name is the game assets path, a slash, MainBackgroundImage and the
			// resource suffix; any failure to open or decode returns before the view is made
			// visible.
			InputStream is = wrapperData.getAssetManager().open(
					WrapperData.GAME_ASSETS_PATH + "/" + imagefilename
							+ WrapperData.RES_NAME_APPEND);
			// decodeStream returns null for data it cannot decode, which leaves the view with no
			// image but still shows it.
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			imageView.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// The bitmap is set on the calling thread, but the visibility change is posted to the UI
		// thread.
		runOnUiThread(new Runnable() {
			public void run() {
				imageView.setVisibility(View.VISIBLE);
			}
		});

	}

	/**
	 * Sets visibility directly rather than through runOnUiThread, so it has to be called on the UI
	 * thread.
	 */
	public void dismissBackgroundImage() {
		ImageView imageView = (ImageView) findViewById(R.id.image_bg);
		imageView.setVisibility(View.GONE);
	}

	public void ProgressBarStatus(int cur, int total) {
		ProgressBar progress;
		progress = (ProgressBar) findViewById(R.id.progress_bar);
		// The bar gets a whole percentage, truncated: 3 of 8 gives 37.5 and then 37; total must
		// not be zero.
		progress.setProgress((int) ((100.0 * cur) / total));
	}

	public void InitializeProgressStatus(String text) {
		TextView progress_text = (TextView) findViewById(R.id.progress_text);
		progress_text.setText(text);
		// Passing 0 of 1 resets the bar to 0 without dividing by zero.
		ProgressBarStatus(0, 1);

		RelativeLayout progresslayout = (RelativeLayout) findViewById(R.id.ProgressStatus);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) progresslayout
				.getLayoutParams();

		View skin_bottom = mainactivity
				.findViewById(R.id.Skin_for_CENTER_BOTTOM);

		// The layout sits at the bottom of the parent when the bottom skin strip is hidden and
		// above it otherwise, so this reads the visibility setSkinProperty leaves and should run
		// after it.
		if (skin_bottom.getVisibility() == View.GONE) {
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else {
			rlp.addRule(RelativeLayout.ABOVE, skin_bottom.getId());
		}

		progresslayout.setLayoutParams(rlp);
	}

	@Override
	protected void onStart() {
		// The analytics session started here is ended in onStop; a failure only prints its stack
		// trace, so the start goes on.
		super.onStart();

		mModuleManager.onActivityStarted();
		try {
			FlurryAgent.onStartSession(mainactivity, "YOUR_FLURRY_API_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		mModuleManager.onActivityPaused();

		// Native code is told the app stopped and input is held before anything else;
		// ResetPointCount is called here and again in onResume.
		wrapperData.setAppRunning(false);
		wrapperEventHandler.setHoldEvent(true);
		isGoingtostartActivity = true;
		wrapperEventHandler.ResetPointCount();

		// The keyboard is hidden when either the default input bar is shown or a slot field has
		// focus; onResume uses the same test to bring it back.
		if (WrapperJinterface.IsShowInputControls
				|| g_focusededitText != null) {

			InputMethodManager IMM = (InputMethodManager) mainactivity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			IMM.hideSoftInputFromWindow(wrapperView.getWindowToken(), 0);
		}

		// After 400 ms on a background thread the current level is saved as the in-game level, the
		// out-of-game level is restored and the sensor listener is removed.
		Thread delayedThread = new Thread() {

			public void run() {

				// Why must be delayed for the audio unregistering?
				try {
					Thread.sleep(400);
				} catch (Exception e) {
					e.printStackTrace();
				}

				previousMediaVolInGame = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						previousMediaVolOutOfGame, 0);
				sensorManager.unregisterListener(gyroManager);

			}
		};
		delayedThread.start();
		// The renderer is paused at once, not after the delay.
		wrapperRenderer.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();

		mModuleManager.onActivityResumed();

		// The renderer resumes and the running flag is set before the delayed thread starts.
		wrapperRenderer.onResume();
		wrapperData.setAppRunning(true);
		// This thread waits 450 ms against onPause's 400 ms, so after a quick pause and resume the
		// pause thread's swap and unregister are due first and this thread's save, restore and
		// register come last, leaving the listener registered.
		Thread delayedThread = new Thread() {

			public void run() {

				// Why must be delayed for the audio registering?
				try {
					Thread.sleep(450);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The level the system had while away is saved as the out-of-game level before the
				// in-game level is restored; onCreate is followed by onResume, so this assignment
				// comes before any onPause reads it.
				previousMediaVolOutOfGame = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						previousMediaVolInGame, 0);
				sensorManager.registerListener(gyroManager,
						accelerometer_sensor, SensorManager.SENSOR_DELAY_FASTEST);
			}
		};
		delayedThread.start();
		gyroManager.onResume();

		wrapperEventHandler.ResetPointCount();

		if (WrapperJinterface.IsShowInputControls
				|| g_focusededitText != null) {

			EditText edit;
			// A focused slot field takes precedence over the default input bar's field.
			if (g_focusededitText == null) {
				edit = (EditText) findViewById(R.id.userinput);
			} else {
				edit = g_focusededitText;
			}

			final EditText text = edit;

			// The keyboard is requested after a 500 ms wait on a separate thread, so onResume
			// itself returns without waiting.
			Thread showSoftkeyboard = new Thread() {

				public void run() {

					try {
						Thread.sleep(500);
					} catch (Exception e) {
						e.printStackTrace();
					}

					InputMethodManager IMM = (InputMethodManager) mainactivity
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					IMM.showSoftInput(text, InputMethodManager.SHOW_FORCED);
				}
			};
			showSoftkeyboard.start();
		}
		// Input is released only at the end, after the keyboard thread has been started.
		isGoingtostartActivity = false;
		wrapperEventHandler.setHoldEvent(false);
	}

	@Override
	protected void onStop() {
		super.onStop();

		mModuleManager.onActivityStopped();
		try {
			FlurryAgent.onEndSession(mainactivity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mModuleManager.onActivityRestarted();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		mModuleManager.onActivityDestroyed();
		mModuleManager.destroy();

		// All sounds stop before the exit thread starts.
		soundManager.StopAll(true);

		// After 450 ms the whole process exits with status 0, so static fields such as
		// mainactivity and itemIndex do not carry over to the next launch.
		Thread delayedThread = new Thread() {

			public void run() {

				// Why must be delayed for the audio unregistering?
				try {
					Thread.sleep(450);
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.exit(0); // Normal Exit
			}
		};
		delayedThread.start();
	}

	/**
	 * Consumes every key, so Back and Search cannot dismiss a dialog that uses it; together with
	 * setCancelable(false), only the dialog's buttons close it.
	 */
	private DialogInterface.OnKeyListener DialogKeyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			return true;
		}
	};

	/**
	 * Finishing the activity leads on to onDestroy, which ends the process.
	 */
	private DialogInterface.OnClickListener ClicktoFinish = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
			finish();
		}
	};

	/**
	 * Builds the download setup dialogs: 16 accepts into 17; 17 checks the SD card, going to 18 if
	 * it is not mounted and otherwise to 19 or 20 depending on Wi-fi; 19 starts the download; 20
	 * retries into 19 or 21 or downloads over 3G; 21 downloads over 3G; 22 reports a failed
	 * download. Every refusal finishes the activity, and an id outside 16 to 22 returns null.
	 * showDialog keeps a built dialog per id, so each message is made only once.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;

		if (id == 16) { // license
			String LICENSETERMS_INSTALLGUIDE = 
					"Install Guide\n\n" +
					"Please make sure your SD-Card is inserted before " +
					"installing this game. More than " + 
					"3.15 MB space is required to download " +
					"the additional resources within your SD-Card.\n\n\n";

			String RECOMMENDATIONS = "Recommendations\n\n";
			String RECOMMENDATIONS_1 = "* Installing additional resources will not affect any data loss to the players with previous versions.\n";
			RECOMMENDATIONS += RECOMMENDATIONS_1;

			String RECOMMENDATIONS_2 = "* If this screen appears, even if you have successfully loaded the game after downloading the additional resources, check the status of your SD-Card and restart your application.\n";
			RECOMMENDATIONS += RECOMMENDATIONS_2;

			String RECOMMENDATIONS_3 = "* If your SD-Card does not hold any problem, this might have occurred due to the few possible malfunctions. Please re-install the additional resources.\n";
			RECOMMENDATIONS += RECOMMENDATIONS_3;

			String LICENSETERMS_LICENSE =
					"\n\n" +
					"License Terms\n\n" + 
					"Please read the below License Terms carefully and if you do not accept these terms, you shall not install and use this game software.\n\n" +
					"1. LICENSE\n\n" +
					"GameVendor grants you a non-exclusive, non-transferable, limited right and license to install and use the software.\n" +
					"Any terms and the rights granted to you, the user, by GameVendor do not give you any title to or ownership of this game software and should not be construed as a sale or transfer of any intellectual property rights in or to this game software.\n\n" ;
			
			LICENSETERMS_LICENSE += "2. RESTRICTIONS:\n\n" +
					"You shall not,\n" +
					"1) Use, copy, transfer or distribute this game software or part of it;\n" +
					"2) Modify, merge, translate, decompile or reverse engineer or create derivative works out of this game software;\n" +
					"3) Rent, loan, charge or otherwise deal in this game software or any part or interest therein or under this License Terms;\n" +
					"4) Use the software for any illegal or immoral purposes;\n" +
					"5) Sell, license, distribute or otherwise transfer this software or and copies without the express consent of us.\n\n" +
					"Installation will be proceeded if you accept these License Terms.";

			// The full message is the install guide, then the recommendations, then the license
			// terms, stored in resMsg, which each branch overwrites.
			resMsg = LICENSETERMS_INSTALLGUIDE + RECOMMENDATIONS +
					 LICENSETERMS_LICENSE;

			dialog = new AlertDialog.Builder(mainactivity)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle("License")
					.setMessage(resMsg)
					.setPositiveButton("ACCEPT",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									showDialog(17);
								}
							})
					.setNegativeButton("Decline", ClicktoFinish)
					.setOnKeyListener(DialogKeyListener).setCancelable(false)
					.create();

		} else if (id == 17) { // SD card notice
			resMsg = "Additional resources will be downloaded to your SD card.\nDo you agree?";

			dialog = new AlertDialog.Builder(mainactivity)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle("SD-Card Notice")
					.setMessage(resMsg)
					.setPositiveButton("Agree",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

									String state = Environment
											.getExternalStorageState();

									// Only the plain mounted state counts; a read-only mount or a
									// missing card leads to dialog 18.
									if (state.equals(Environment.MEDIA_MOUNTED)) {
										// Only a return of exactly 1 leads to the Wi-fi prompt;
										// any other value leads to the Wi-fi error dialog.
										if (wrapperJinterface.GetActiveWifi() == 1) {
											showDialog(19);
										} else {
											showDialog(20);
										}
									} else {
										showDialog(18);
									}
								}
							}).setNegativeButton("Disagree", ClicktoFinish)
					.setOnKeyListener(DialogKeyListener).setCancelable(false)
					.create();

		} else if (id == 18) { // SD card error
			resMsg = "Unwritable SD-card.\nYou need a writable SD-card.";
			dialog = new AlertDialog.Builder(mainactivity)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle("SD-Card Error")
					.setMessage(resMsg)
					.setPositiveButton("ACCEPT", ClicktoFinish)
					.setOnKeyListener(DialogKeyListener).setCancelable(false)
					.create();
		} else if (id == 19) { // Wi-fi available
			resMsg = "Wi-fi connection is available, now.\nDo you want to download the additional resources by using Wi-fi networks?";

			dialog = new AlertDialog.Builder(mainactivity)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle("Wi-fi Notice")
					.setMessage(resMsg)
					.setPositiveButton("Agree",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Agreeing hands the download to native code; no further
									// dialog is shown from here.
									wrapperJinterface.callNativeDownloadProcess();
								}
							}).setNegativeButton("Disagree", ClicktoFinish)
					.setOnKeyListener(DialogKeyListener).setCancelable(false)
					.create();
		} else if (id == 20) { // Wi-fi not available
			resMsg = "Currently, Wi-fi connection is not available. Use 3g Networks or go to the 'Settings' to check your Wi-fi Networks.";
			dialog = new AlertDialog.Builder(mainactivity)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle("Wi-fi Error")
					.setMessage(resMsg)
					.setPositiveButton("Retry",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

									// A second failed check goes to 21 rather than back to 20, so
									// this chain offers Retry a single time.
									if (wrapperJinterface.GetActiveWifi() == 1) {
										showDialog(19);
									} else {
										showDialog(21);
									}

								}
							})
					.setNeutralButton("Use 3G Network",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

									wrapperJinterface.callNativeDownloadProcess();
								}
							})
					.setNegativeButton("Exit", ClicktoFinish)
					.setOnKeyListener(DialogKeyListener).setCancelable(false)
					.create();
		} else if (id == 21) { // Wi-fi recheck
			resMsg = "Still, unable to connect to Wi-fi networks. Would you like to use 3g networks to download it?";
			dialog = new AlertDialog.Builder(mainactivity)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle("Wi-fi recheck error")
					.setMessage(resMsg)
					.setPositiveButton("Use 3G Network",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									wrapperJinterface.callNativeDownloadProcess();
								}
							}).setNegativeButton("Refuse", ClicktoFinish)
					.setOnKeyListener(DialogKeyListener).setCancelable(false)
					.create();
		} else if (id == 22) { // download error
			resMsg = "Download failed. Please restart application.";
			dialog = new AlertDialog.Builder(mainactivity)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle("Download error").setMessage(resMsg)
					.setPositiveButton("ACCEPT", ClicktoFinish)
					.setOnKeyListener(DialogKeyListener).setCancelable(false)
					.create();
		}
		return dialog;
	}

	/**
	 * Showing fills the field with userInputStringOrigin, puts the cursor at its end, focuses it
	 * and forces the keyboard up, so userInputStringOrigin must not be null then; hiding closes
	 * the keyboard and hands focus back to the GL view.
	 */
	public void showInputControls(boolean show) {
		FrameLayout layout = (FrameLayout) findViewById(R.id.hideDefaultInputContainer);
		layout.setVisibility(show ? View.VISIBLE : View.GONE);

		wrapperEventHandler.setShowInputControls(show);
		InputMethodManager IMM = (InputMethodManager) mainactivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (!show) {
			IMM.hideSoftInputFromWindow(wrapperView.getWindowToken(), 0);
			wrapperView.requestFocus();
		} else {
			EditText editField = (EditText) findViewById(R.id.userinput);
			editField.setText(WrapperJinterface.userInputStringOrigin);
			editField
					.setSelection(WrapperJinterface.userInputStringOrigin
							.length());
			editField.requestFocus();
			IMM.showSoftInput(editField, InputMethodManager.SHOW_FORCED);
		}
	}

	public void InitializeExitButton() {

		Button exit_btn = (Button) findViewById(R.id.DView_Exit_Btn);
		// Mirrors InitializeProgressStatus at the top: the button goes below the top skin strip
		// when it is visible and to the parent's top when it is gone.
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) exit_btn
				.getLayoutParams();

		View skin_top = mainactivity.findViewById(R.id.Skin_for_CENTER_TOP);
		if (skin_top.getVisibility() == View.GONE) {
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			rlp.addRule(RelativeLayout.BELOW, skin_top.getId());
		}
		exit_btn.setLayoutParams(rlp);
	}

	/**
	 * The exit button and the progress area are shown or hidden together.
	 */
	public void showDownloadView(boolean show) {
		Button exit_btn = (Button) findViewById(R.id.DView_Exit_Btn);
		RelativeLayout progresslayout = (RelativeLayout) findViewById(R.id.ProgressStatus);

		if (show) {
			exit_btn.setVisibility(View.VISIBLE);
			progresslayout.setVisibility(View.VISIBLE);
		} else {
			exit_btn.setVisibility(View.GONE);
			progresslayout.setVisibility(View.GONE);
		}
	}

	public void initializeDownloadView() {

		Button ExitButton = (Button) findViewById(R.id.DView_Exit_Btn);
		// The exit button asks native code to stop the download instead of finishing the activity.
		ExitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				wrapperJinterface.callNativeForceStopDownload();
			}
		});

	}

	/**
	 * The parts of the real screen not covered by the game area become skin strips. For a real
	 * height of 800 and a game height of 720 the gap is 10 percent: flag 1 gives the bottom strip
	 * 10 percent, flag 2 gives top and bottom 5 percent each, flag 3 gives the top strip 10
	 * percent. Width gaps only get side strips under flag 2, split the same way; other flags hide
	 * them.
	 */
	public void setSkinProperty(int ViewPortFlag) {

		int screen_height = wrapperJinterface.GetRealScreenHeight();
		int game_height = wrapperJinterface.GetScreenHeight();

		int screen_width = wrapperJinterface.GetRealScreenWidth();
		int game_width = wrapperJinterface.GetScreenWidth();

		double rate_height = (double) (screen_height - game_height)
				/ screen_height * 100;
		double rate_width = (double) (screen_width - game_width) / screen_width
				* 100;

		View skin_top = findViewById(R.id.Skin_for_CENTER_TOP);
		View skin_bottom = findViewById(R.id.Skin_for_CENTER_BOTTOM);

		// Equal heights leave both strips' visibility untouched, whereas equal widths hide the
		// side strips below.
		if (screen_height == game_height) {
			// Nothing
		} else {
			switch (ViewPortFlag) {
			case 1:
				skin_bottom.setVisibility(View.VISIBLE);
				// Strip heights are percentages of the display's height, not of the real screen
				// height the gap was measured against.
				setControlHeightbyPercent(skin_bottom, rate_height);
				break;
			case 2:
				skin_top.setVisibility(View.VISIBLE);
				setControlHeightbyPercent(skin_top, rate_height / 2);

				skin_bottom.setVisibility(View.VISIBLE);
				setControlHeightbyPercent(skin_bottom, rate_height / 2);
				break;
			case 3:
				skin_top.setVisibility(View.VISIBLE);
				setControlHeightbyPercent(skin_top, rate_height);
				break;
			default:
				break;
			}
		}

		View skin_center_left = findViewById(R.id.Skin_for_CENTER_LEFT);
		View skin_center_right = findViewById(R.id.Skin_for_CENTER_RIGHT);

		if (screen_width == game_width) {
			skin_center_left.setVisibility(View.GONE);
			skin_center_right.setVisibility(View.GONE);
		} else {
			switch (ViewPortFlag) {

			case 2:
				skin_center_left.setVisibility(View.VISIBLE);
				skin_center_right.setVisibility(View.VISIBLE);

				setControlWidthbyPercent(skin_center_left, rate_width / 2);
				setControlWidthbyPercent(skin_center_right, rate_width / 2);
				break;

			default:
				skin_center_left.setVisibility(View.GONE);
				skin_center_right.setVisibility(View.GONE);
				break;
			}
		}

	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: 32 percent of 480 is 153.6,
	 * which becomes 154.
	 */
	private void setControlWidthbyPercent(View view, double percent) {
		Display disp = getWindowManager().getDefaultDisplay();
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = (int) (disp.getWidth() * (percent / 100) + 0.5);
		view.setLayoutParams(lp);
	}

	/**
	 * Same rounding on height: 10 percent of 854 is 85.4, which becomes 85.
	 */
	private void setControlHeightbyPercent(View view, double percent) {
		Display disp = getWindowManager().getDefaultDisplay();
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = (int) (disp.getHeight() * (percent / 100) + 0.5);
		view.setLayoutParams(lp);
	}

	/**
	 * Assigns the size unchanged; used for slot fields, whose frames arrive in pixels.
	 */
	private void setControlWidthbyPixel(View view, int width) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = width;
		view.setLayoutParams(lp);
	}

	private void setControlHeightbyPixel(View view, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = height;
		view.setLayoutParams(lp);
	}

	/**
	 * The field is cleared and the string stored in userInputString before the native call, so the
	 * string is in place when that call runs.
	 */
	private void UserInputOver(EditText editField, String input) {
		editField.setText(null);

		WrapperJinterface.userInputString = input;

		wrapperJinterface.callNativeDefaultUserInput();
	}

	private void setEditTextOnKeyListener(EditText edit) {
		edit.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only key-down events act, so a press commits once rather than on both down and
				// up.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					// Enter commits the input, Back restores the original text
					if ((KeyEvent.KEYCODE_ENTER == keyCode)) {
						EditText editField = (EditText) findViewById(R.id.userinput);
						UserInputOver(editField, editField.getText()
								.toString());
						return true;
					} else if (KeyEvent.KEYCODE_BACK == keyCode) {
						// Back commits the original text but returns false, so the event is not
						// consumed here and continues through the usual dispatch, while Enter
						// returns true.
						EditText editField = (EditText) findViewById(R.id.userinput);
						UserInputOver(editField,
								WrapperJinterface.userInputStringOrigin);
					}
				}
				return false;
			}
		});
	}

	private void setButtonOnClickListener() {
		Button enterButton = (Button) findViewById(R.id.enter);
		// Enter commits the typed text and Cancel the original text; either way the field is
		// cleared and native code is called.
		enterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				EditText editField = (EditText) findViewById(R.id.userinput);
				UserInputOver(editField, editField.getText().toString());
			}
		});
		Button cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				EditText editField = (EditText) findViewById(R.id.userinput);
				UserInputOver(editField, WrapperJinterface.userInputStringOrigin);

			}
		});
	}

	private void setDefaultEditTextTextChangedListener(EditText edit) {
		edit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Each focus change records the slot's focus, sets or clears g_focusededitText, which onPause
	 * and onResume use for the keyboard, and reports to native code with 0 on gain and 1 on loss.
	 * The other codes sent for a slot are 2 for a text change and 3 for an editor action.
	 */
	private void setEditTextFocusChangedListener(EditText edit, final int index) {
		edit.setOnFocusChangeListener(new EditText.OnFocusChangeListener() {

			public void onFocusChange(View view, boolean hasFocus) {
				g_isFocus[index] = hasFocus;

				if (hasFocus) {
					g_focusededitText = (EditText) view;
				} else {
					g_focusededitText = null;
				}
				wrapperJinterface.callNativeUserInput(g_userInputCB[index],
						index, hasFocus ? 0 : 1);
			}
		});
	}

	private void setEditTextTextChangedListener(EditText edit, final int index) {

		// The watcher is kept in g_TextWatcher so UicDestroyTextInput can remove that exact
		// instance.
		g_TextWatcher[index] = new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// g_justSecureChanged suppresses exactly one notification and is checked first.
				// g_justkeyboardChanged suppresses every notification that setInputType causes
				// (none, one or more) and is cleared once setInputType has returned.
				if (!g_justSecureChanged && !g_justkeyboardChanged) {
					// g_Text mirrors the field's text, so the text getters return what the user
					// typed without touching the view.
					g_Text[index] = g_editText[index].getText().toString();

					wrapperJinterface.callNativeUserInput(
							g_userInputCB[index], index, 2);
				} else {
					if (g_justSecureChanged) {
						g_justSecureChanged = false;
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		};
		edit.addTextChangedListener(g_TextWatcher[index]);
	}

	private void setEditTextEditorActionListener(EditText edit, final int index) {
		edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				boolean consumed = false;

				// Done, Go, Send and Next report code 3 and then drop focus, which hides the
				// keyboard and moves focus to the GL view.
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_SEND
						|| actionId == EditorInfo.IME_ACTION_NEXT) {

					wrapperJinterface.callNativeUserInput(
							g_userInputCB[index], index, 3);
					UicSetTextInputProperty_FOCUS(index, false);

					// Only Next is consumed, which stops TextView's default of moving focus to the
					// next view; for the other actions returning false lets the default handling
					// run.
					if (actionId == EditorInfo.IME_ACTION_NEXT) {
						consumed = true;
					}
				}

				return consumed;
			}
		});

	}

	/**
	 * Number of text-input slots; handles run from 0 to one less than this.
	 */
	private static final int g_UicHandleMax = SLOTS;

	/**
	 * Returns the lowest free slot, so freed slots are reused first: with slots 0 and 1 in use and
	 * 2 free it returns 2, and with all in use it returns -1.
	 */
	private int GetAvailableIndexOfEditText() {
		int index = 0;

		while (index < g_UicHandleMax) {
			if (!g_checkflag[index]) {
				return index;
			} else {
				++index;
			}
		}
		return -1;
	}

	/**
	 * The slot is claimed and its recorded properties get defaults on the calling thread, and the
	 * handle is returned before the views exist; setters called afterwards also go through
	 * runOnUiThread, so they run after the views are built. Defaults are empty text and hint,
	 * white background, black text, keyboard type 0, capitalization 0, return key 1 and text size
	 * 13.
	 */
	public int UicCreateTextInput(final int x, final int y, final int w, final int h,
			final int style, final int cb) {

		final int index = GetAvailableIndexOfEditText();
		if (index < 0) return index; // all slots in use
		g_checkflag[index] = true;

		g_Text[index] = "";
		g_Hint[index] = "";

		g_BackColor[index] = Color.WHITE;
		g_TextColor[index] = Color.BLACK;

		g_keyboardType[index] = 0;
		g_capitalizeType[index] = 0;
		g_returnKeyType[index] = 1;
		// style 0 is a single-line input
		g_isSingleLine[index] = (style == 0);

		g_TextSize[index] = 13;

		runOnUiThread(new Runnable() {
			public synchronized void run() {
				// The frame is x, y, width and height in pixels: the full-size frame layout is
				// padded by x and y, so a frame of 100, 50, 200, 40 puts a 200 by 40 field 100
				// pixels from the left and 50 from the top.
				g_frameData[index] = new int[4];
				g_frameData[index][0] = x;
				g_frameData[index][1] = y;
				g_frameData[index][2] = w;
				g_frameData[index][3] = h;

				g_frameLayout[index] = new FrameLayout(mainactivity);
				g_frameLayout[index]
						.setLayoutParams(new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.FILL_PARENT,
								FrameLayout.LayoutParams.FILL_PARENT));
				g_editText[index] = new EditText(mainactivity);

				// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to its full-screen
				// editor, so the field stays in place over the game.
				g_editText[index]
						.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

				g_frameLayout[index].addView(g_editText[index]);
				g_frameLayout[index].setPadding(g_frameData[index][0],
						g_frameData[index][1], 0, 0);
				g_editText[index].setPadding(0, 0, 0, 0);
				setControlWidthbyPixel(g_editText[index],
						g_frameData[index][2]);
				setControlHeightbyPixel(g_editText[index],
						g_frameData[index][3]);

				FrameLayout layout = (FrameLayout) findViewById(R.id.InputContainer);
				layout.addView(g_frameLayout[index]);

				// Styles other than 0 and 1 keep EditText's default input type; any style but 0 is
				// also recorded as not single-line, which UicSetTextInputProperty_SECURE rejects.
				if (style == 0) {
					g_editText[index]
							.setInputType(InputType.TYPE_CLASS_TEXT);
				} else if (style == 1) {
					g_editText[index]
							.setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				}

				// The callback value is stored before the listeners are attached, since each
				// listener passes it to native code.
				g_userInputCB[index] = cb;
				setEditTextTextChangedListener(g_editText[index], index);
				setEditTextFocusChangedListener(g_editText[index], index);
				setEditTextEditorActionListener(g_editText[index], index);
			}
		});

		return index;
	}

	/**
	 * A handle is checked only against the in-use flag, so it must lie within the slot range; a
	 * free slot returns -1 and a slot in use returns 0.
	 */
	public int UicDestroyTextInput(final int handle) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {
			// The slot and its text are freed at once, so a field created in this slot before the
			// UI thread runs keeps its text; the views are torn down later on the UI thread.
			g_Text[handle] = null;
			g_checkflag[handle] = false;

			runOnUiThread(new Runnable() {
				public synchronized void run() {
					g_frameData[handle] = null;

					// Listeners are detached before the views are removed and focus moves to the
					// GL view, so the teardown reports no focus loss or text change for the freed
					// slot.
					g_editText[handle].setOnFocusChangeListener(null);
					g_editText[handle]
							.removeTextChangedListener(g_TextWatcher[handle]);
					g_editText[handle].setOnEditorActionListener(null);

					g_TextWatcher[handle] = null;

					g_frameLayout[handle].removeView(g_editText[handle]);

					FrameLayout layout = (FrameLayout) findViewById(R.id.InputContainer);
					layout.removeView(g_frameLayout[handle]);

					InputMethodManager IMM = (InputMethodManager) mainactivity
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					IMM.hideSoftInputFromWindow(wrapperView.getWindowToken(),
							0);
					wrapperView.requestFocus();

					g_editText[handle] = null;
					g_frameLayout[handle] = null;

					g_userInputCB[handle] = 0;
				}
			});
		}
		return result;
	}

	public int UicSetTextInputProperty_TEXT(final int handle, String text) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {
			// The text is recorded at once, so the getter returns it before the UI thread applies
			// it; setText then fires the slot's watcher, which copies the same text back and
			// reports code 2 to native code.
			g_Text[handle] = text;
			runOnUiThread(new Runnable() {
				public synchronized void run() {
					g_editText[handle].setText(g_Text[handle]);
				}
			});
		}
		return result;
	}

	public int UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(
			final int handle, final int align) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {

			// Align codes are 2 for center, 3 for left and 4 for right, the same codes the
			// horizontal getter returns; any other code leaves the gravity alone but still returns
			// 0.
			runOnUiThread(new Runnable() {
				public synchronized void run() {

					int beforeGravity = g_editText[handle].getGravity();
					// The mask clears the horizontal gravity bits, which LEFT, RIGHT and
					// CENTER_HORIZONTAL all fit in, so the vertical part of the gravity survives.
					beforeGravity = beforeGravity & ~Gravity.HORIZONTAL_GRAVITY_MASK;

					switch (align) {
					case 2: // center
						g_editText[handle].setGravity(beforeGravity
								| Gravity.CENTER_HORIZONTAL);
						break;
					case 3: // left
						g_editText[handle].setGravity(beforeGravity
								| Gravity.LEFT);
						break;
					case 4: // right
						g_editText[handle].setGravity(beforeGravity
								| Gravity.RIGHT);
						break;
					default:
						break;
					}
				}
			});
		}
		return result;
	}

	public int UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(
			final int handle, final int align) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {

			// Vertical codes are 0 for top, 1 for bottom and 2 for center, matching the vertical
			// getter; the horizontal bits survive because only the vertical mask is cleared.
			runOnUiThread(new Runnable() {
				public synchronized void run() {

					int beforeGravity = g_editText[handle].getGravity();
					beforeGravity = beforeGravity & ~Gravity.VERTICAL_GRAVITY_MASK;

					switch (align) {
					case 0: // top
						g_editText[handle].setGravity(beforeGravity
								| Gravity.TOP);
						break;
					case 1: // bottom
						g_editText[handle].setGravity(beforeGravity
								| Gravity.BOTTOM);
						break;
					case 2: // vertical center
						g_editText[handle].setGravity(beforeGravity
								| Gravity.CENTER_VERTICAL);
						break;
					default:
						break;
					}
				}
			});
		}
		return result;
	}

	public int UicSetTextInputProperty_FRAME(final int handle, int[] frame) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {

			// The copy lets the caller reuse its array; only the first four entries are read, so
			// the array needs at least four.
			final int[] fFrame = new int[frame.length];
			System.arraycopy(frame, 0, fFrame, 0, frame.length);

			runOnUiThread(new Runnable() {
				public synchronized void run() {
					// The stored frame array is changed in place on the UI thread, so until this
					// runs the frame getter returns the previous values.
					g_frameData[handle][0] = fFrame[0];
					g_frameData[handle][1] = fFrame[1];
					g_frameData[handle][2] = fFrame[2];
					g_frameData[handle][3] = fFrame[3];

					g_frameLayout[handle].setPadding(g_frameData[handle][0],
							g_frameData[handle][1], 0, 0);
					setControlWidthbyPixel(g_editText[handle],
							g_frameData[handle][2]);
					setControlHeightbyPixel(g_editText[handle],
							g_frameData[handle][3]);
				}
			});
		}
		return result;
	}

	public int UicSetTextInputProperty_TEXT_COLOR(final int handle, int color) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {
			// The color is recorded before the UI thread applies it, so the getter returns the new
			// value at once; the background setter below works the same way.
			g_TextColor[handle] = color;
			runOnUiThread(new Runnable() {
				public synchronized void run() {
					g_editText[handle].setTextColor(g_TextColor[handle]);
				}
			});
		}
		return result;
	}

	public int UicSetTextInputProperty_BACK_COLOR(final int handle, int color) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {

			g_BackColor[handle] = color;
			runOnUiThread(new Runnable() {
				public synchronized void run() {
					g_editText[handle].setBackgroundColor(g_BackColor[handle]);
				}
			});
		}
		return result;
	}

	/**
	 * Types are 0 for plain text, 1 for URI, 2 for email and 3 for number; out-of-range types and
	 * free slots return -1. A secure field takes only type 0 and returns -16 for the rest. Only
	 * the class and variation bits of the current input type are rewritten, so other flags such as
	 * multi-line survive.
	 */
	public int UicSetTextInputProperty_KEYBOARD_TYPE(final int handle,
			final int type) {
		int result = 0;
		if (!g_checkflag[handle]
				|| (type < 0 || type > 3)) {
			result = -1;
		} else {

			boolean isSecure = (UicGetTextInputProperty_SECURE(handle) == 1);
			// Password fields only accept the default keyboard type.
			if (!isSecure
					|| (isSecure && type == 0)) {
				g_keyboardType[handle] = type;
				runOnUiThread(new Runnable() {
					public synchronized void run() {

						int beforeType = g_editText[handle].getInputType();

						// The runnable reads g_keyboardType when it runs, not the type passed in,
						// so if two calls are queued both apply the later value.
						switch (g_keyboardType[handle]) {
						case 0:

							// The field is already plain text (text class, no variation), so nothing
							// is changed and no flag is set.
							if ((beforeType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
									&& (beforeType & InputType.TYPE_MASK_VARIATION) == 0) {
								break;
							}

							if ((beforeType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
								// The class is being switched to text, so the change notifications
								// this causes are swallowed by the watcher through this flag.
								g_justkeyboardChanged = true;
								// Example: a number field (class 2) asked for type 1 becomes class
								// 1 with the URI variation 0x10, giving 0x11 plus its flags, and
								// the watcher swallows what setInputType reports.
								beforeType = (beforeType & ~InputType.TYPE_MASK_CLASS)
										| InputType.TYPE_CLASS_TEXT;
							}

							boolean isSecureField = (UicGetTextInputProperty_SECURE(handle) == 1);

							beforeType = beforeType
									& ~InputType.TYPE_MASK_VARIATION;
							// A secure field gets the password variation back after its variation
							// bits are reset, so switching it to type 0 does not unmask it.
							if (isSecureField) {
								beforeType = beforeType | InputType.TYPE_TEXT_VARIATION_PASSWORD;
							}

							g_editText[handle].setInputType(beforeType);

							break;
						case 1:
							if ((beforeType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
									&& (beforeType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_URI) {
								break;
							}

							if ((beforeType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
								g_justkeyboardChanged = true;
								beforeType = (beforeType & ~InputType.TYPE_MASK_CLASS)
										| InputType.TYPE_CLASS_TEXT;
							}

							beforeType = beforeType
									& ~InputType.TYPE_MASK_VARIATION;
							beforeType = beforeType | InputType.TYPE_TEXT_VARIATION_URI;
							g_editText[handle].setInputType(beforeType);

							break;
						case 2:
							if ((beforeType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
									&& (beforeType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
								break;
							}

							if ((beforeType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
								g_justkeyboardChanged = true;
								beforeType = (beforeType & ~InputType.TYPE_MASK_CLASS)
										| InputType.TYPE_CLASS_TEXT;
							}

							beforeType = beforeType
									& ~InputType.TYPE_MASK_VARIATION;
							beforeType = beforeType | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
							g_editText[handle].setInputType(beforeType);

							break;
						case 3:
							// Only a change of class does anything here: a field already in the
							// number class keeps its input type, and a switch to it clears the
							// variation.
							if ((beforeType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_NUMBER) {
								g_justkeyboardChanged = true;
								beforeType = (beforeType & ~InputType.TYPE_MASK_CLASS)
										| InputType.TYPE_CLASS_NUMBER;
								beforeType = beforeType
										& ~InputType.TYPE_MASK_VARIATION;
								g_editText[handle].setInputType(beforeType);
							}

							break;
						default:
							break;
						}
						// setInputType has delivered any notification it caused.
						g_justkeyboardChanged = false;
					}
				});
			} else {
				result = -16;
			}
		}
		return result;
	}

	/**
	 * Unlike the other setters, the type range is checked before the slot, so a bad type on a free
	 * slot returns -16, not -1; only fields in the text class are changed.
	 */
	public int UicSetTextInputProperty_KEYBOARD_CAPITALIZATION(
			final int handle, final int type) {
		int result = 0;
		if (type < 0
				|| type > 1) {
			result = -16;
		} else if (!g_checkflag[handle]) {
			result = -1;
		} else {

			g_capitalizeType[handle] = type;
			runOnUiThread(new Runnable() {
				public synchronized void run() {

					int beforeType = g_editText[handle].getInputType();

					if ((beforeType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
						switch (g_capitalizeType[handle]) {
						// Type 0 replaces the whole input type with the one the shared
						// TextKeyListener reports, instead of editing bits as type 1 does.
						case 0:
							g_editText[handle].setInputType(TextKeyListener
											.getInstance().getInputType());
							break;
						case 1:
							// Type 1 clears the three capitalization flags and keeps every other
							// bit.
							beforeType = beforeType
									& ~(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_CAP_WORDS
											| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
							g_editText[handle].setInputType(beforeType);
							break;
						default:
							break;
						}
					}
				}
			});
		}
		return result;
	}

	/**
	 * Only single-line fields (style 0) accept this; multi-line ones return -16. g_isSecure is
	 * recorded before the UI work, so the keyboard-type check inside it already sees the new
	 * value.
	 */
	public int UicSetTextInputProperty_SECURE(final int handle,
			final boolean isPassword) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else if (!g_isSingleLine[handle]) {
			result = -16;
		} else {

			g_isSecure[handle] = isPassword;
			runOnUiThread(new Runnable() {
				public synchronized void run() {

					int beforeType = g_editText[handle].getInputType();

					if (isPassword) {
						if ((beforeType & InputType.TYPE_TEXT_VARIATION_PASSWORD) != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
							if ((beforeType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
									&& (beforeType & InputType.TYPE_MASK_VARIATION) == 0) {
								// The watcher is told to skip one notification only when the field
								// is plain text with no variation; other fields set no flag.
								g_justSecureChanged = true;
							}
							// This runs on the UI thread, where runOnUiThread executes at once, so
							// the keyboard-type rewrite is finished before the input type is read
							// again on the next line.
							UicSetTextInputProperty_KEYBOARD_TYPE(handle, 0);
							beforeType = g_editText[handle].getInputType();
							g_editText[handle].setInputType(beforeType
									| InputType.TYPE_TEXT_VARIATION_PASSWORD);
						}
					} else {
						if ((beforeType & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
							if ((beforeType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
									&& (beforeType & InputType.TYPE_MASK_VARIATION) == 0) {
								g_justSecureChanged = true;
							}
							// Turning it off clears only the password bit and leaves the rest of
							// the input type.
							g_editText[handle].setInputType(beforeType
									& ~InputType.TYPE_TEXT_VARIATION_PASSWORD);
						}
					}
				}
			});
		}
		return result;
	}

	public int UicSetTextInputProperty_FOCUS(final int handle,
			final boolean isFocused) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {

			// The requested focus is recorded at once; when the view's focus actually changes, the
			// focus listener records it again and reports it to native code.
			g_isFocus[handle] = isFocused;

			runOnUiThread(new Runnable() {
				public synchronized void run() {
					if (isFocused) {
						// Focusing acts only if the field lacks focus, and unfocusing only if it
						// has it, so repeated calls do not reshow or rehide the keyboard.
						if (!g_editText[handle].hasFocus()) {
							g_editText[handle].requestFocus();
							InputMethodManager IMM = (InputMethodManager) mainactivity
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							IMM.showSoftInput(g_editText[handle], InputMethodManager.SHOW_FORCED);
						}
					} else {
						if (g_editText[handle].hasFocus()) {

							InputMethodManager IMM = (InputMethodManager) mainactivity
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							IMM.hideSoftInputFromWindow(
									wrapperView.getWindowToken(), 0);
							wrapperView.requestFocus();
						}
					}
				}
			});
		}
		return result;
	}

	public int UicSetTextInputProperty_TEXT_SIZE(final int handle, final int size) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {

			g_TextSize[handle] = size;
			runOnUiThread(new Runnable() {
				public synchronized void run() {
					// The size is in raw pixels, so 24 gives 24 pixels whatever the screen
					// density.
					g_editText[handle].setTextSize(
							TypedValue.COMPLEX_UNIT_PX, size);
				}
			});
		}
		return result;
	}

	/**
	 * Replaces any filters already on the field with a single ByteLengthFilter made from size and
	 * the charset name; a free slot is ignored and nothing is returned.
	 */
	public void UicSetTextInputFilter_TEXT_LENGTH(final int handle,
			final int size) {
		if (g_checkflag[handle]) {
			runOnUiThread(new Runnable() {
				public synchronized void run() {
					InputFilter[] filters = { new ByteLengthFilter(size,"KSC5601") };
					g_editText[handle].setFilters(filters);
				}
			});
		}
	}

	public int UicGetPhysicalProcessorCount()
	{
		int nCount = 0;
		
		try
		{
			// Reads /proc/interrupts, whose first line holds one CPUn column header per processor,
			// keeping at most the first 2048 bytes of a single read.
			String[] cmd = {"/system/bin/cat", "/proc/interrupts"};
		    ProcessBuilder mProcessBuilder = new ProcessBuilder(cmd);
		    Process process = mProcessBuilder.start();
		    InputStream in = process.getInputStream();			    
		    byte[] re = new byte[2048];
		    try {
		    	in.read(re);
		    } finally {
		    	// The stream is closed and the process ended whether or not the read succeeds.
		    	in.close();
		    	process.destroy();
		    }
		    System.out.println(new String(re));

		    String result = new String(re);
		    
		    // count the digits in the first line (CPU column headers)
		    for(int i=0; i < result.length(); i++)
		    {
		    	if(result.charAt(i) == '\n')
		    		return nCount;
		    	
		    	// Each digit before the first newline counts once, so a header of CPU0 CPU1 CPU2
		    	// CPU3 gives 4; an IOException returns whatever was counted, which is 0 if it
		    	// happens before the loop.
		    	if(result.charAt(i) >= '0' && result.charAt(i) <= '9')
		    		nCount++;
		    }
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return nCount;
	}

	public int UicSetTextInputProperty_PLACEHOLDER(final int handle, String hint) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {
			g_Hint[handle] = hint;
			runOnUiThread(new Runnable() {
				public synchronized void run() {
					g_editText[handle].setHint(g_Hint[handle]);
				}
			});
		}
		return result;
	}

	public int UicSetTextInputProperty_RETURN_KEY_TYPE(final int handle,
			final int type) {
		int result = 0;
		if (!g_checkflag[handle]) {
			result = -1;
		} else {

			// Any type is recorded, but only 0, 1, 3 and 4 change the view, to Go, Done, Send and
			// Next; IME_FLAG_NO_EXTRACT_UI is set again each time because setImeOptions replaces
			// the whole value.
			g_returnKeyType[handle] = type;
			runOnUiThread(new Runnable() {
				public synchronized void run() {

					switch (type) {
					case 0:
						g_editText[handle]
										.setImeOptions(EditorInfo.IME_ACTION_GO
												| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
						break;
					case 1:
						g_editText[handle]
										.setImeOptions(EditorInfo.IME_ACTION_DONE
												| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
						break;
					case 3:
						g_editText[handle]
										.setImeOptions(EditorInfo.IME_ACTION_SEND
												| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
						break;
					case 4:
						g_editText[handle]
										.setImeOptions(EditorInfo.IME_ACTION_NEXT
												| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
						break;
					default:
						break;
					}
				}
			});
		}
		return result;
	}

	/**
	 * Getters read the values recorded for the slot on the calling thread and return -1 or null
	 * for a free slot; the two alignment getters instead read the view's gravity directly.
	 */
	public Object UicGetTextInputProperty_TEXT(int handle) {
		if (!g_checkflag[handle]) {
			return null;
		}

		return g_Text[handle];
	}

	public int UicGetTextInputProperty_TEXT_LENGTH(int handle) {
		if (!g_checkflag[handle]) {
			return -1;
		}

		// The length is that of the recorded text, which the watcher keeps equal to the field's
		// content.
		return g_Text[handle].length();
	}

	public int UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int handle) {
		int result = -1;

		if (!g_checkflag[handle]) {
			return result;
		}

		// Gravity bits map back to the setter's codes: left 3, right 4, center 2, and anything
		// else -1.
		switch (g_editText[handle].getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
		case Gravity.LEFT:
			result = 3;
			break;
		case Gravity.RIGHT:
			result = 4;
			break;
		case Gravity.CENTER_HORIZONTAL:
			result = 2;
			break;
		default:
			break;
		}

		return result;
	}

	public int UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int handle) {
		int result = -1;

		if (!g_checkflag[handle]) {
			return result;
		}

		switch (g_editText[handle].getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
		case Gravity.TOP:
			result = 0;
			break;
		case Gravity.CENTER_VERTICAL:
			result = 2;
			break;
		case Gravity.BOTTOM:
			result = 1;
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * The stored array itself is returned, not a copy, so changes the caller makes alter the
	 * recorded frame.
	 */
	public int[] UicGetTextInputProperty_FRAME(int handle) {
		if (!g_checkflag[handle]) {
			return null;
		}
		return g_frameData[handle];
	}

	public int UicGetTextInputProperty_TEXT_COLOR(int handle) {
		if (!g_checkflag[handle]) {
			return -1;
		}
		return g_TextColor[handle];
	}

	/**
	 * Color.WHITE is 0xFFFFFFFF, which as an int is -1, so the default background reads the same
	 * as the free-slot result.
	 */
	public int UicGetTextInputProperty_BACK_COLOR(int handle) {
		if (!g_checkflag[handle]) {
			return -1;
		}
		return g_BackColor[handle];
	}

	public int UicGetTextInputProperty_KEYBOARD_TYPE(int handle) {
		if (!g_checkflag[handle]) {
			return -1;
		}

		// A secure field reports 4 whatever keyboard type was recorded.
		if (g_isSecure[handle]) {
			// password keyboard
			return 4;
		}

		return g_keyboardType[handle];
	}

	public int UicGetTextInputProperty_KEYBOARD_CAPITALIZATION(int handle) {
		if (!g_checkflag[handle]) {
			return -1;
		}

		return g_capitalizeType[handle];
	}

	public int UicGetTextInputProperty_SECURE(int handle) {
		if (!g_checkflag[handle]) {
			return -1;
		}

		return g_isSecure[handle] ? 1 : 0;
	}

	public int UicGetTextInputProperty_FOCUS(int handle) {
		if (!g_checkflag[handle]) {
			return -1;
		}

		return g_isFocus[handle] ? 1 : 0;
	}

	public int UicGetTextInputProperty_TEXT_SIZE(int handle) {
		if (!g_checkflag[handle]) {
			return -1;
		}

		return g_TextSize[handle];
	}

	public Object UicGetTextInputProperty_PLACEHOLDER(int handle) {
		if (!g_checkflag[handle]) {
			return null;
		}

		return g_Hint[handle];
	}

	public int UicGetTextInputProperty_RETURN_KEY_TYPE(int handle) {
		if (!g_checkflag[handle]) {
			return -1;
		}

		return g_returnKeyType[handle];
	}

	/**
	 * Configures the default input bar's field: 0 gives short-message text with the InfoElse
	 * label, 1 the number class with the InfoTel label, and other values change nothing.
	 */
	public void setEditTextInputType(final int type) {
		runOnUiThread(new Runnable() {
			public synchronized void run() {
				EditText edit = (EditText) findViewById(R.id.userinput);
				TextView textView = (TextView) findViewById(R.id.InputInfoText);

				switch (type) {
				case 0: /* Default Mode. */
					edit.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
					textView.setText(R.string.InfoElse);
					break;
				case 1: /* Phonenumbers Mode. */
					edit.setInputType(InputType.TYPE_CLASS_NUMBER);
					textView.setText(R.string.InfoTel);
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Every key but volume up and down is forwarded to the game, so volume keys still reach the
	 * system; Back is then consumed, so it does not finish the activity from here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		/* Volume Up/Down Hardware Button Input Not Hold */

		if ((keyCode != KeyEvent.KEYCODE_VOLUME_DOWN)
				&& (keyCode != KeyEvent.KEYCODE_VOLUME_UP)) {
			wrapperEventHandler.getKeyDown(keyCode);
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {

		/* Volume Up/Down Hardware Button Input Not Hold */

		if ((keyCode != KeyEvent.KEYCODE_VOLUME_DOWN)
				&& (keyCode != KeyEvent.KEYCODE_VOLUME_UP)) {
			wrapperEventHandler.getKeyUp(keyCode);

		}

		// Key-up also skips volume keys, but Back is not consumed here.
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);

		mModuleManager.onWindowFocusChanged(hasFocus);

		// InappPurchase runs each time the window gains focus, including when a dialog over it
		// closes.
		if (hasFocus) {
			wrapperRenderer.InappPurchase();
		}

		// FOCUS_CHANGED turns true at the first focus change and stays true.
		if (!FOCUS_CHANGED) {
			FOCUS_CHANGED = true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		mModuleManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		mModuleManager.onNewIntent(intent);
	}

	public void ReviewDialog() {
		Resources res = getResources();
		final String msg = res.getString(R.string.review_dialog_1)
				+ res.getString(R.string.review_dialog_2);

		// The dialog is posted to the main looper with no delay, so this can be called from any
		// thread.
		Handler handler = new Handler(getMainLooper());
		handler.postDelayed(new Runnable() {
			public void run() {

				AlertDialog.Builder bld = new AlertDialog.Builder(mainactivity);
				bld.setIcon(R.drawable.alert_dialog_icon);
				bld.setTitle(R.string.app_name);
				bld.setMessage(msg);
				// Yes and No only close the dialog; Menu, Search and Back are consumed so they
				// cannot dismiss it.
				bld.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});

				bld.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});

				bld.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_MENU
								|| keyCode == KeyEvent.KEYCODE_SEARCH
								|| keyCode == KeyEvent.KEYCODE_BACK) {
							return true;
						}
						return false;
					}
				});
				bld.show();
			}
		}, 0);
	}

	public void ReviewInduce() {
		String marketurl = "http://m.gamevendor.example/r?c=3001";
		Intent marketIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(marketurl));
		// FLAG_ACTIVITY_NEW_TASK starts whatever handles the link in its own task; startActivity
		// throws ActivityNotFoundException if nothing can handle it.
		marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(marketIntent);
	}

	public static int isSoundEnable() {
		return 0;
	}

	public static void purchaseItems(final int idx) {
		// The index is stored before the order is posted so purchaseCallback can read it; it must
		// be 0 to 9, the size of the paycode table.
		itemIndex = idx;
		try {
			// The try covers only posting the runnable; anything smsOrder throws happens later on
			// the UI thread, outside it.
			mainactivity.runOnUiThread(new Runnable() {
				public void run() {
					purchase.smsOrder(context, items_paycode[idx], mlistner);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void userRegister(String userName, int accountID) {
		Log.e("dev", "userRegister" + userName + "," + accountID);

		// accountID is sent as a decimal string, so 42 becomes "42".
		HSInstance.userRegister(userName, accountID + "");
	}

	public static void userLogin(String userName, int accountID) {
		Log.e("dev", "userLogin" + userName + "," + accountID);
		HSInstance.userLogin(userName, accountID + "");
	}

	public static void customEvent(String propType, int propID, int propDesc) {

		Log.v("dev", "dev_customEvent" + ChukongGetUserName() + ","
				+ propType + "," + propID + "," + propDesc);
		// The last argument joins the type and description with a bar, so "gem", 7, 30 sends "7"
		// and "gem|30".
		HSInstance.customEvent(ChukongGetUserName(), // 登入游戏的账号
				propType, // 游戏道具类型
				null, // 游戏道具ID
				propID + "", // 付费点或触发点
				propType + "|" + propDesc);// 消费的游戏币|消费的付费币

	}

	/**
	 * Starts SeviceMenuActivity from mainactivity, so onCreate must have run.
	 */
	public static void gochukongserver() {
		Intent intent = new Intent(mainactivity, SeviceMenuActivity.class);
		mainactivity.startActivity(intent);
	}

	/**
	 * Resolved from the library loaded in the static block, which has run before any of these can
	 * be called.
	 */
	public static native String ChukongGetUserName();

	public static native int chukongGetStar();

	public static native int chukongGetCoin();

	public static native void MMBillingCallback(int idx);

	public static native void destroyGame();

	/**
	 * Reports the purchase at itemIndex and then passes the index to native code. Indices below 5
	 * use currency type 1 with chukongGetStar, the rest type 2 with chukongGetCoin; for index 3
	 * both reports carry chukongGetStar() plus 4200 as the remaining total and 1500 as the money
	 * value.
	 */
	public static void purchaseCallback() {
		if (itemIndex < 5) {
			HSInstance
			.addCash(ChukongGetUserName(), // 玩家登录账号
					1, // 游戏币类型:1为金币类型，2为金锭类型
					chukongGetStar()+items_num[itemIndex], // 玩家账号下游戏币的剩余总值
					items_money[itemIndex]); // 不考虑促销兑换的真实货币值(即RMB)
			
			Log.i("dev", "dev:" + ChukongGetUserName());
			Log.i("dev", chukongGetStar() + items_num[itemIndex] + "dev");


			HSInstance
			.shopTrade(ChukongGetUserName(), // 登入游戏的账号
					format.format(new Date()), // 购买时间
					items_feename[itemIndex], // 购买的物品
					1, // 物品数量
					1, // 游戏币类型1:
					// 金币 2：金锭
					items_num[itemIndex]+chukongGetStar(), // 剩余游戏币
					items_money[itemIndex]);// 付费的真实货币值
		} else
		{
			HSInstance
			.addCash(ChukongGetUserName(), // 玩家登录账号
					2, // 游戏币类型:1为金币类型，2为金锭类型
					chukongGetCoin() + items_num[itemIndex], // 玩家账号下游戏币的剩余总值
					items_money[itemIndex]); // 不考虑促销兑换的真实货币值(即RMB)
			
			Log.i("dev", "dev:" + ChukongGetUserName());
			Log.i("dev", chukongGetCoin() + items_num[itemIndex] + "dev");
			
			HSInstance
			.shopTrade(ChukongGetUserName(), // 登入游戏的账号
					format.format(new Date()), // 购买时间
					items_feename[itemIndex], // 购买的物品
					1, // 物品数量
					2, // 游戏币类型1: 金币 2：金锭
					chukongGetCoin() + items_num[itemIndex], // 剩余游戏币
					items_money[itemIndex]); // 付费的真实货币值
		}
		// MMBillingCallback comes only after both reports, so the balances they read are the ones
		// from before native code receives the index.
		MMBillingCallback(itemIndex);
		Toast.makeText(mainactivity, "购买成功", Toast.LENGTH_LONG).show();
	}
}// end of class
