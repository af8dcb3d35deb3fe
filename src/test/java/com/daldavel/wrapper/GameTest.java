/*
 * Runs MainActivity under Robolectric and checks how it drives the game's native hooks, its
 * dialogs and its views. start() builds the activity with an accelerometer and mounted storage,
 * then swaps in J and E, whose native hooks append text to the static log in place of the
 * inherited ones. Each test then compares that log, or the state of a view, with what is expected.
 * Many activity calls post their work to the main looper, so the helpers idle it before anything
 * is read, and a few tests wait one second for work that finishes later. The text-field tests go
 * through the handle-based Uic methods, where a handle is a slot number from 0 to 31.
 */
package com.daldavel.wrapper;

import static android.content.DialogInterface.*;
import static android.media.AudioManager.STREAM_MUSIC;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.os.Environment.*;
import static android.text.InputType.*;
import static android.view.KeyEvent.*;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.daldavel.hub.activity.HubConstant;
import com.flurry.android.FlurryAgent;
import com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common.*;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Static so the nested and anonymous subclasses can append to it; it outlives each test, which
	 * is why start() clears it first.
	 */
	static final List<String> log = new ArrayList<>();
	ActivityController<MainActivity> c;
	MainActivity a;

	/**
	 * Records download, stop and user-input calls. nativeUserInput logs "callback,slot,event", so
	 * a text change in slot 0 of a field made with callback 77 reads "77,0,2".
	 */
	static class J extends WrapperJinterface {
		void nativeDownloadProcess() { log.add("download"); }
		void nativeForceStopDownload() { log.add("stop"); }
		void nativeDefaultUserInput(String t) { log.add("input " + t); }
		void nativeUserInput(int cb, int i, int e) { log.add(cb + "," + i + "," + e); }
	}

	/**
	 * Records each key as "down N" or "up N" with its key code, e.g. "down 21" for DPAD_LEFT.
	 */
	static class E extends WrapperEventHandler {
		void nativeKeyDown(int k) { log.add("down " + k); }
		void nativeKeyUp(int k) { log.add("up " + k); }
	}

	/**
	 * The order matters here. The static input flag is reset because an earlier test may leave it
	 * set. Storage is mounted and the accelerometer added before setup() runs the lifecycle, so
	 * the activity finds both. J and E go in after setup(), replacing what the activity made
	 * during startup, and J is then initialized against this activity with the two other arguments
	 * null.
	 */
	@Before
	public void start() {
		log.clear();
		WrapperJinterface.IsShowInputControls = false;
		ShadowEnvironment.setExternalStorageState(MEDIA_MOUNTED);
		c = Robolectric.buildActivity(MainActivity.class);
		shadowOf((SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		a = c.setup().get();
		a.wrapperJinterface = new J();
		a.wrapperJinterface.initialize(a, null, null);
		a.wrapperEventHandler = new E();
	}

	/**
	 * Runs every task posted to the main looper; anything the activity hands to the UI thread,
	 * such as views for a Uic call made from another thread, exists only after this.
	 */
	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	<T extends View> T v(int id) {
		return a.findViewById(id);
	}

	/**
	 * Always the newest dialog shown, so after click() it is the dialog the pressed button opened,
	 * if it opened one.
	 */
	AlertDialog d() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	String top() {
		return shadowOf(d()).getTitle().toString();
	}

	/**
	 * Presses one button of the newest dialog and then idles, so a dialog that button posts is
	 * already showing for top() or the next click.
	 */
	void click(int which) {
		d().getButton(which).performClick();
		idle();
	}

	/**
	 * Makes the active network a connected Wi-Fi or mobile one, which is the condition the
	 * download dialogs branch on.
	 */
	void wifi(boolean on) {
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, on ? TYPE_WIFI : TYPE_MOBILE, 0, true, true));
	}

	/**
	 * Returns the anchor view id of a RelativeLayout rule, or 0 when that rule is not set.
	 */
	int rule(int id, int verb) {
		return ((RelativeLayout.LayoutParams) v(id).getLayoutParams()).getRule(verb);
	}

	/**
	 * Only the style varies between fields made here. The last argument, 7, is the callback id
	 * that leads every logged event of these fields, so a text change in slot 0 reads "7,0,2". The
	 * handle is returned after idling, so the view in g_editText is already built.
	 */
	int create(int style) {
		int h = a.UicCreateTextInput(1, 2, 3, 4, style, 7);
		idle();
		return h;
	}

	@Test
	public void mainStart() throws Exception {
		assertEquals(a.getPackageName(), a.wrapperData.getPackageName());
		assertEquals(a.getApplicationInfo().sourceDir, a.wrapperData.apkFilePath);
		assertTrue(a.wrapperData.appRunning);
		assertEquals(STREAM_MUSIC, a.getVolumeControlStream());
		assertSame(a, HubConstant.mainActivity);
		// The sensor listener and the toast are checked only after a one-second wait for the
		// activity's later startup work.
		Thread.sleep(1000);
		assertTrue(shadowOf(a.sensorManager).hasListener(a.gyroManager));
		// Only the fixed prefix of the toast is checked; the rest of its text may vary.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化结果："));
	}

	@Test
	public void accelerometerFollowsScreenRotation() {
		// One reading of (1, 2, 9) is fed to four managers, one for each display rotation from 0
		// to 3, passed as GyroManager's second argument. The expected log turns x and y a quarter
		// turn per step and leaves z alone: rotation 1 gives (-y, x) = (-2, 1), rotation 2 gives
		// (-x, -y) = (-1, -2), and rotation 3 gives (y, -x) = (2, -1).
		SensorEvent ev = SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
				new float[] { 1, 2, 9 }).build();
		for (int r = 0; r < 4; r++) {
			new GyroManager(0, r) {
				void nativeAccelerometer(float x, float y, float z) { log.add(x + " " + y + " " + z); }
			}.onSensorChanged(ev);
		}
		assertEquals(asList("1.0 2.0 9.0", "-2.0 1.0 9.0", "-1.0 -2.0 9.0", "2.0 -1.0 9.0"), log);
	}

	@Test
	public void lifecycle() throws Exception {
		// Both objects are replaced with subclasses whose native hooks log, so the order in which
		// lifecycle steps reach the module manager and the renderer can be checked against one
		// list.
		a.mModuleManager = new ModuleManager() {
			void nativeLifecycle(String e) { log.add(e); }
			void nativeWindowFocusChanged(boolean f) { log.add("focus " + f); }
			void nativeActivityResult(int r, int s, String d) { log.add("result " + r + " " + s + " " + d); }
			void nativeNewIntent(String i) { log.add(i); }
		};
		a.wrapperRenderer = new WrapperDirtyRenderer(new GLSurfaceView(a), a) {
			void nativePause() { log.add("gl pause"); }
			void nativeResume() { log.add("gl resume"); }
			void nativeInappPurchase() { log.add("purchase"); }
		};
		Thread.sleep(1000);
		// 5 is the game's own volume, set while the game runs. Pausing must bring back the level
		// from before the game and keep 5 for later.
		a.audioManager.setStreamVolume(STREAM_MUSIC, 5, 0);
		c.pause();
		assertTrue(a.wrapperEventHandler.holdEvent);
		assertFalse(a.wrapperData.appRunning);
		Thread.sleep(1000);
		// the game's volume is kept and the one from before the game (0) is back
		assertEquals(0, a.audioManager.getStreamVolume(STREAM_MUSIC));
		assertFalse(shadowOf(a.sensorManager).hasListener(a.gyroManager));
		// This level is set outside the game; after resume the assert expects the game's 5 back,
		// not this 2.
		a.audioManager.setStreamVolume(STREAM_MUSIC, 2, 0);
		// The analytics session stays open through the pause and is ended only by stop.
		assertTrue(FlurryAgent.sessions.containsKey(a));
		c.stop();
		assertFalse(FlurryAgent.sessions.containsKey(a));
		c.restart().resume();
		assertFalse(a.wrapperEventHandler.holdEvent);
		assertTrue(a.wrapperData.appRunning);
		Thread.sleep(1000);
		assertEquals(5, a.audioManager.getStreamVolume(STREAM_MUSIC));
		assertTrue(shadowOf(a.sensorManager).hasListener(a.gyroManager));
		// The new intent is logged in URI form, and the null result data as "null".
		c.windowFocusChanged(true).newIntent(new Intent("x"));
		shadowOf(a).callOnActivityResult(3, -1, null);
		// Pause reaches the module manager before the renderer, and resume reaches it after.
		// "purchase" is expected between the focus change and the new intent.
		assertEquals(asList("paused", "gl pause", "stopped", "restarted", "started", "resumed", "gl resume",
				"focus true", "purchase", "#Intent;action=x;end", "result 3 -1 null"), log);
	}

	@Test
	public void downloadDialogs() {
		// With storage mounted and Wi-Fi on, dialog 16 walks through License, SD-Card Notice and
		// Wi-fi Notice. Across the three positive presses and the exit button, the log must show
		// exactly one download and then one stop.
		wifi(true);
		a.showDialog(16);
		assertEquals("License", top());
		click(BUTTON_POSITIVE);
		assertEquals("SD-Card Notice", top());
		click(BUTTON_POSITIVE);
		assertEquals("Wi-fi Notice", top());
		click(BUTTON_POSITIVE);
		a.initializeDownloadView();
		a.showDownloadView(true);
		v(R.id.DView_Exit_Btn).performClick();
		assertEquals(asList("download", "stop"), log);
	}

	@Test
	public void dialogBranches() {
		// Read-only storage counts as unusable, so the positive press on dialog 17 leads to
		// SD-Card Error.
		ShadowEnvironment.setExternalStorageState(MEDIA_MOUNTED_READ_ONLY);
		a.showDialog(17);
		click(BUTTON_POSITIVE);
		assertEquals("SD-Card Error", top());
		ShadowEnvironment.setExternalStorageState(MEDIA_MOUNTED);
		// On a mobile network the Wi-Fi check fails twice: first Wi-fi Error, then, after
		// retrying, Wi-fi recheck error.
		wifi(false);
		a.showDialog(17);
		click(BUTTON_POSITIVE);
		assertEquals("Wi-fi Error", top());
		click(BUTTON_POSITIVE);
		assertEquals("Wi-fi recheck error", top());
		click(BUTTON_POSITIVE);
		// Dialog 20 is pressed once on mobile with the neutral button and once on Wi-Fi with the
		// positive button. Across all the presses in this test, only two download calls may be
		// logged.
		a.showDialog(20);
		click(BUTTON_NEUTRAL);
		wifi(true);
		a.showDialog(20);
		click(BUTTON_POSITIVE);
		assertEquals("Wi-fi Notice", top());
		assertEquals(asList("download", "download"), log);
		// keys leave the dialog up; declining ends the game
		a.showDialog(22);
		d().dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
		assertTrue(d().isShowing());
		assertFalse(a.isFinishing());
		click(BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void downloadScreen() {
		// the GL thread reports the surface; the engine fits its 800x480 game into 320x470 as 320x192
		a.wrapperRenderer.onSurfaceChanged(null, 320, 470);
		// Style 2 shows the top and bottom skins and hides the left one. The top band is (470 -
		// 192) / 2 = 139 pixels tall, the space left above the centred game.
		a.setSkinProperty(2);
		View skinTop = v(R.id.Skin_for_CENTER_TOP), skinBottom = v(R.id.Skin_for_CENTER_BOTTOM);
		assertEquals(VISIBLE, skinBottom.getVisibility());
		assertEquals(139, skinTop.getLayoutParams().height);
		assertEquals(GONE, v(R.id.Skin_for_CENTER_LEFT).getVisibility());
		// The exit button must sit below the top skin, and the progress text above the bottom
		// skin.
		a.InitializeExitButton();
		assertEquals(skinTop.getId(), rule(R.id.DView_Exit_Btn, RelativeLayout.BELOW));
		a.InitializeProgressStatus("Loading");
		assertEquals(skinBottom.getId(), rule(R.id.ProgressStatus, RelativeLayout.ABOVE));
		// Progress is a whole-number percentage: 2 of 3 gives 200 / 3 = 66, with the fraction
		// dropped.
		a.ProgressBarStatus(2, 3);
		assertEquals(66, ((ProgressBar) v(R.id.progress_bar)).getProgress());
		ImageView bg = v(R.id.image_bg);
		// The image is set through the main looper, so it is checked only after idle().
		a.initializeBackgroundImage();
		idle();
		assertEquals(VISIBLE, bg.getVisibility());
		assertNotNull(bg.getDrawable());
		// Property 3 is expected to give FIT_END scaling.
		a.setBackgroundImageProperty(3);
		assertEquals(ImageView.ScaleType.FIT_END, bg.getScaleType());
		a.dismissBackgroundImage();
		assertEquals(GONE, bg.getVisibility());
	}

	@Test
	public void defaultInput() {
		// The origin string is what the field starts with, and what cancel or back sends.
		WrapperJinterface.userInputStringOrigin = "Hero";
		a.showInputControls(true);
		EditText e = v(R.id.userinput);
		assertEquals(VISIBLE, v(R.id.hideDefaultInputContainer).getVisibility());
		assertTrue(WrapperJinterface.IsShowInputControls);
		assertEquals("Hero", e.getText().toString());
		// The enter button and the enter key send the typed text. Cancel and the back key send the
		// origin whatever was typed, so "x" and "y" never reach the log.
		e.setText("Zed");
		v(R.id.enter).performClick();
		e.setText("x");
		v(R.id.cancel).performClick();
		e.setText("Ann");
		e.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_ENTER));
		e.setText("y");
		e.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
		assertEquals(asList("input Zed", "input Hero", "input Ann", "input Hero"), log);
		a.showInputControls(false);
		assertEquals(GONE, v(R.id.hideDefaultInputContainer).getVisibility());
		assertFalse(WrapperJinterface.IsShowInputControls);
		// Type 1 gives a number keyboard with the InfoTel hint text; type 0 gives short-message
		// text.
		a.setEditTextInputType(1);
		assertEquals(TYPE_CLASS_NUMBER, e.getInputType());
		assertEquals(a.getString(R.string.InfoTel), ((TextView) v(R.id.InputInfoText)).getText().toString());
		a.setEditTextInputType(0);
		assertEquals(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_SHORT_MESSAGE, e.getInputType());
	}

	@Test
	public void textFieldEvents() throws Exception {
		// the engine calls from its own thread; the views are made on the UI thread
		Thread engine = new Thread(() -> a.UicCreateTextInput(10, 20, 200, 40, 0, 77));
		engine.start();
		engine.join();
		idle();
		// The first field made takes slot 0.
		EditText e = a.g_editText[0];
		e.setText("typed");
		assertEquals("typed", a.UicGetTextInputProperty_TEXT(0));
		e.requestFocus();
		assertEquals(1, a.UicGetTextInputProperty_FOCUS(0));
		// The done action logs event 3 and also drops focus, which logs event 1. The expected list
		// ties event 2 to the text change and event 0 to gaining focus.
		e.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertFalse(e.hasFocus());
		assertEquals(asList("77,0,2", "77,0,0", "77,0,3", "77,0,1"), log);
		// Destroy answers 0 at once, but the view leaves InputContainer only once the looper runs.
		assertEquals(0, a.UicDestroyTextInput(0));
		idle();
		assertEquals(0, ((ViewGroup) v(R.id.InputContainer)).getChildCount());
	}

	@Test
	public void slotChecks() throws Exception {
		// There are 32 slots, handed out from 0 up; a 33rd create gets -1.
		for (int i = 0; i < 32; i++)
			assertEquals(i, a.UicCreateTextInput(0, 0, 9, 9, 0, i));
		assertEquals(-1, a.UicCreateTextInput(0, 0, 9, 9, 0, 32));
		idle();
		// A second destroy of the same slot gives -1, so a freed slot is known to be free.
		assertEquals(0, a.UicDestroyTextInput(5));
		assertEquals(-1, a.UicDestroyTextInput(5));
		// every UicSet and UicGet on the freed slot gives -1 or null
		for (Method m : MainActivity.class.getMethods()) {
			if (!m.getName().matches("Uic(Set|Get)TextInput.*"))
				continue;
			// The last parameter type picks a dummy value: 0 for int, true for boolean, "x" for
			// String, and an int[4] otherwise, as the frame setter takes. Getters take only the
			// handle.
			Class<?> p = m.getParameterTypes()[m.getParameterCount() - 1];
			Object x = p == int.class ? 0 : p == boolean.class ? true : p == String.class ? "x" : new int[4];
			Object r = m.invoke(a, m.getParameterCount() == 1 ? new Object[] { 5 } : new Object[] { 5, x });
			// The method name is the failure message, so any setter or getter that accepts the
			// freed slot is named in the report.
			assertTrue(m.getName(), r == null || r.equals(-1));
		}
		// the capitalization type is checked before the slot
		assertEquals(-16, a.UicSetTextInputProperty_KEYBOARD_CAPITALIZATION(5, 2));
		// Slot 5 is the only free one, so the next create reuses it.
		assertEquals(5, a.UicCreateTextInput(0, 0, 9, 9, 0, 5));
		// a slot freed and taken again before the UI thread tears the old field down keeps its text
		Thread engine = new Thread(() -> { a.UicDestroyTextInput(6); a.UicCreateTextInput(0, 0, 9, 9, 0, 6); });
		// Both calls run on one other thread before the UI thread idles, so the teardown and the
		// new field are queued back to back.
		engine.start();
		engine.join();
		idle();
		assertEquals(0, a.UicGetTextInputProperty_TEXT_LENGTH(6));
		assertEquals("", a.UicGetTextInputProperty_TEXT(6));
	}

	@Test
	public void textFieldProperties() {
		// Each property is set once and then read back. The getters must return what was set, e.g.
		// length 3 for "abc" and 1 for focus.
		int h = create(0);
		EditText e = a.g_editText[h];
		a.UicSetTextInputProperty_TEXT(h, "abc");
		a.UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(h, 4);
		a.UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(h, 1);
		a.UicSetTextInputProperty_FRAME(h, new int[] { 5, 6, 70, 80 });
		a.UicSetTextInputProperty_TEXT_COLOR(h, 0xFFFF0000);
		a.UicSetTextInputProperty_BACK_COLOR(h, 0xFF0000FF);
		a.UicSetTextInputProperty_TEXT_SIZE(h, 20);
		a.UicSetTextInputProperty_PLACEHOLDER(h, "name");
		a.UicSetTextInputProperty_RETURN_KEY_TYPE(h, 4);
		a.UicSetTextInputProperty_KEYBOARD_CAPITALIZATION(h, 1);
		a.UicSetTextInputProperty_FOCUS(h, true);
		int[] got = { a.UicGetTextInputProperty_TEXT_LENGTH(h), a.UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(h),
				a.UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(h), a.UicGetTextInputProperty_TEXT_COLOR(h),
				a.UicGetTextInputProperty_BACK_COLOR(h), a.UicGetTextInputProperty_TEXT_SIZE(h),
				a.UicGetTextInputProperty_RETURN_KEY_TYPE(h), a.UicGetTextInputProperty_KEYBOARD_CAPITALIZATION(h),
				a.UicGetTextInputProperty_FOCUS(h) };
		assertArrayEquals(new int[] { 3, 4, 1, 0xFFFF0000, 0xFF0000FF, 20, 4, 1, 1 }, got);
		assertArrayEquals(new int[] { 5, 6, 70, 80 }, a.UicGetTextInputProperty_FRAME(h));
		assertEquals("name", a.UicGetTextInputProperty_PLACEHOLDER(h));
		assertEquals(0xFFFF0000, e.getCurrentTextColor());
		assertEquals(20f, e.getTextSize(), 0);
		// The third value of the frame, 70, becomes the view's layout width.
		assertEquals(70, e.getLayoutParams().width);
		// Return key type 4 maps to IME_ACTION_NEXT, with the no-extract-UI flag added.
		assertEquals(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI, e.getImeOptions());
		assertTrue(e.hasFocus());
	}

	@Test
	public void keyboardTypeRules() {
		int h = create(0), m = create(1);
		EditText e = a.g_editText[h];
		// Events from creating the fields are dropped, so only those of the calls below are
		// counted.
		log.clear();
		// going secure swallows the one text change the type switch makes, not the next
		assertEquals(0, a.UicSetTextInputProperty_SECURE(h, true));
		e.setText("p");
		assertEquals(asList("7,0,2"), log);
		// A secure field reports keyboard type 4 and refuses type 1 with -16. It accepts type 0
		// and keeps the password variation 0x80.
		assertEquals(4, a.UicGetTextInputProperty_KEYBOARD_TYPE(h));
		assertEquals(-16, a.UicSetTextInputProperty_KEYBOARD_TYPE(h, 1));
		assertEquals(0, a.UicSetTextInputProperty_KEYBOARD_TYPE(h, 0));
		assertEquals(0x80, e.getInputType() & TYPE_MASK_VARIATION);
		// Field m, made with style 1, refuses secure with -16 and keyboard type 4 with -1. It
		// still takes types 3 (number) and 2 (email).
		assertEquals(-16, a.UicSetTextInputProperty_SECURE(m, true));
		assertEquals(-1, a.UicSetTextInputProperty_KEYBOARD_TYPE(m, 4));
		EditText me = a.g_editText[m];
		a.UicSetTextInputProperty_KEYBOARD_TYPE(m, 3);
		assertEquals(TYPE_CLASS_NUMBER, me.getInputType() & TYPE_MASK_CLASS);
		a.UicSetTextInputProperty_KEYBOARD_TYPE(m, 2);
		assertEquals(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
				me.getInputType() & (TYPE_MASK_CLASS | TYPE_MASK_VARIATION));
	}

	@Test
	public void keyboardSwitchKeepsNextText() {
		int h = create(0), m = create(1);
		log.clear();
		a.UicSetTextInputProperty_KEYBOARD_TYPE(h, 3);
		// a multi-line field turns single-line: the text changes that causes are not passed on
		a.UicSetTextInputProperty_KEYBOARD_TYPE(m, 3);
		assertEquals(asList(), log);
		// The next real edit is passed on as usual, with the field's own slot.
		a.g_editText[h].setText("42");
		assertEquals(asList("7," + h + ",2"), log);
		assertEquals("42", a.UicGetTextInputProperty_TEXT(h));
	}

	@Test
	public void byteLengthFilter() {
		int h = create(0);
		// The limit counts bytes, not characters. "가나다" is 6 bytes, so only the first 4 bytes fit.
		// Appending "ab" to those 4 bytes leaves room for "a" only. Replacing the first syllable
		// frees 2 bytes, so only "xy" of "xyz" goes in.
		a.UicSetTextInputFilter_TEXT_LENGTH(h, 5);
		EditText e = a.g_editText[h];
		// 2 bytes a syllable in KSC5601
		e.setText("가나다");
		assertEquals("가나", e.getText().toString());
		e.append("ab");
		assertEquals("가나a", e.getText().toString());
		e.getText().replace(0, 1, "xyz");
		assertEquals("xy나a", e.getText().toString());
	}

	@Test
	public void keys() {
		// DPAD_LEFT (21) and BACK (4) reach the engine both down and up, VOLUME_UP (24) never
		// does, and BACK does not finish the activity. Once events are held, not even DPAD_LEFT
		// passes.
		int[] codes = { KEYCODE_DPAD_LEFT, KEYCODE_VOLUME_UP, KEYCODE_BACK };
		for (int k : codes) {
			a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, k));
			a.dispatchKeyEvent(new KeyEvent(ACTION_UP, k));
		}
		a.wrapperEventHandler.setHoldEvent(true);
		a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_DPAD_LEFT));
		assertEquals(asList("down 21", "up 21", "down 4", "up 4"), log);
		assertFalse(a.isFinishing());
	}

	@Test
	public void review() {
		a.ReviewDialog();
		idle();
		AlertDialog d = d();
		// The message is the two strings joined with nothing between them.
		assertEquals(a.getString(R.string.review_dialog_1) + a.getString(R.string.review_dialog_2),
				shadowOf(d).getMessage().toString());
		// Back leaves the dialog showing; only the negative button dismisses it.
		d.dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
		assertTrue(d.isShowing());
		click(BUTTON_NEGATIVE);
		assertFalse(d.isShowing());
		// ReviewInduce must start a VIEW intent, and the address it opens is compared in full.
		a.ReviewInduce();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://m.gamevendor.example/r?c=3001", i.getDataString());
	}

	@Test
	public void engineQueries() {
		// Both engine queries are expected to answer 0 in this environment.
		assertEquals(0, MainActivity.isSoundEnable());
		// off a device there is no /system/bin/cat, so no processor count is read
		assertEquals(0, a.UicGetPhysicalProcessorCount());
	}
}
