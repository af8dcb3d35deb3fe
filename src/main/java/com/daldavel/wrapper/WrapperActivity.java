/*
 * Holds the wrapper objects and the per-field state as protected fields for the game activity that
 * extends it; it overrides no lifecycle method itself. Most parts are created together with the
 * activity, while the view, renderer, protection, sensors, gyro and audio manager stay null until
 * the subclass sets them.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The game's activity base: the wrapper's parts and the state the game activity keeps, including
 * the engine's text fields, one per slot in the g_ arrays.
 */
public class WrapperActivity extends Activity {
	protected WrapperData wrapperData = new WrapperData();
	protected GLSurfaceView wrapperView;
	protected WrapperDirtyRenderer wrapperRenderer;
	protected WrapperEventHandler wrapperEventHandler = new WrapperEventHandler();
	protected WrapperJinterface wrapperJinterface = new WrapperJinterface();
	protected WrapperProtection wrapperProtection;
	protected WrapperUserDefined wrapperUserDefined = new WrapperUserDefined();
	/**
	 * Its config and flags must be set before load, since load reads them at that moment.
	 */
	protected ModuleManager mModuleManager = new ModuleManager();
	protected WrapperSoundManager soundManager = new WrapperSoundManager();
	protected SensorManager sensorManager;
	protected Sensor accelerometer_sensor;
	protected GyroManager gyroManager;
	protected AudioManager audioManager;
	protected int previousMediaVolInGame;
	protected int previousMediaVolOutOfGame;
	/**
	 * Multi-touch starts on.
	 */
	protected boolean IsMultiTouch = true;
	protected boolean isExitAppIfCracked = true;
	protected boolean isGoingtostartActivity;
	protected boolean FOCUS_CHANGED;
	protected String resMsg;
	protected EditText g_focusededitText;

	/**
	 * Number of text-field slots; every g_ array below has this length, so valid slot indexes run
	 * from 0 to 31.
	 */
	protected static final int SLOTS = 32;
	protected boolean[] g_checkflag = new boolean[SLOTS];
	protected EditText[] g_editText = new EditText[SLOTS];
	protected FrameLayout[] g_frameLayout = new FrameLayout[SLOTS];
	/**
	 * Every row starts null, so a slot's frame data must be assigned before it is read.
	 */
	protected int[][] g_frameData = new int[SLOTS][];
	/**
	 * Strings and views start null, and numbers and flags start 0 or false, until a slot is
	 * filled.
	 */
	protected String[] g_Text = new String[SLOTS];
	protected String[] g_Hint = new String[SLOTS];
	protected int[] g_TextColor = new int[SLOTS];
	protected int[] g_BackColor = new int[SLOTS];
	protected int[] g_TextSize = new int[SLOTS];
	protected int[] g_keyboardType = new int[SLOTS];
	protected int[] g_capitalizeType = new int[SLOTS];
	protected int[] g_returnKeyType = new int[SLOTS];
	protected boolean[] g_isSingleLine = new boolean[SLOTS];
	protected boolean[] g_isSecure = new boolean[SLOTS];
	protected boolean[] g_isFocus = new boolean[SLOTS];
	protected int[] g_userInputCB = new int[SLOTS];
	/**
	 * Kept per slot so a watcher can be found again and removed from its field.
	 */
	protected TextWatcher[] g_TextWatcher = new TextWatcher[SLOTS];
	protected boolean g_justSecureChanged;
	protected boolean g_justkeyboardChanged;
}
