/*
 * Stands in for the native game engine (libgame) behind com.daldavel.wrapper: it implements the
 * wrapper's native methods and prints each call with its arguments, so a run shows what reached
 * the engine. The game is laid out for 800x480 and scaled, aspect kept, to fit the GL surface.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define W(cls, name) Java_com_daldavel_wrapper_##cls##_##name

#define GAME_W 800
#define GAME_H 480

static int game_w, game_h;

static void engine(const char *fmt, ...)
{
	va_list ap;

	va_start(ap, fmt);
	printf("engine: ");
	vprintf(fmt, ap);
	printf("\n");
	fflush(stdout);
	va_end(ap);
}

/* Prints a call with one string argument; a null string prints as null. */
static void engine_str(JNIEnv *env, const char *call, jstring s)
{
	const char *c;

	if (s == NULL) {
		engine("%s(null)", call);
		return;
	}
	c = (*env)->GetStringUTFChars(env, s, NULL);
	engine("%s(\"%s\")", call, c);
	(*env)->ReleaseStringUTFChars(env, s, c);
}

/* WrapperData */
JNIEXPORT void JNICALL W(WrapperData, nativeSetAppRunning)(JNIEnv *env, jobject o, jboolean running) { engine("setAppRunning(%d)", running); }
JNIEXPORT void JNICALL W(WrapperData, nativeSetApkFilePath)(JNIEnv *env, jobject o, jstring path) { engine_str(env, "setApkFilePath", path); }

/* WrapperDirtyRenderer */
JNIEXPORT void JNICALL W(WrapperDirtyRenderer, nativePause)(JNIEnv *env, jobject o) { engine("pause()"); }
JNIEXPORT void JNICALL W(WrapperDirtyRenderer, nativeResume)(JNIEnv *env, jobject o) { engine("resume()"); }
JNIEXPORT void JNICALL W(WrapperDirtyRenderer, nativeInappPurchase)(JNIEnv *env, jobject o) { engine("inappPurchase()"); }
JNIEXPORT void JNICALL W(WrapperDirtyRenderer, nativeSurfaceCreated)(JNIEnv *env, jobject o) { engine("surfaceCreated()"); }
JNIEXPORT void JNICALL W(WrapperDirtyRenderer, nativeRender)(JNIEnv *env, jobject o) { engine("render()"); }

JNIEXPORT void JNICALL W(WrapperDirtyRenderer, nativeResize)(JNIEnv *env, jobject o, jint width, jint height)
{
	/* the whole width is used when the surface is relatively taller than the game, else the whole height */
	if (width * GAME_H <= height * GAME_W) {
		game_w = width;
		game_h = width * GAME_H / GAME_W;
	} else {
		game_w = height * GAME_W / GAME_H;
		game_h = height;
	}
	engine("resize(%d, %d) game area %dx%d", width, height, game_w, game_h);
}

/* WrapperJinterface */
JNIEXPORT void JNICALL W(WrapperJinterface, nativeInitialize)(JNIEnv *env, jobject o) { engine("initialize()"); }
JNIEXPORT jint JNICALL W(WrapperJinterface, nativeGetScreenWidth)(JNIEnv *env, jobject o) { engine("getScreenWidth() = %d", game_w); return game_w; }
JNIEXPORT jint JNICALL W(WrapperJinterface, nativeGetScreenHeight)(JNIEnv *env, jobject o) { engine("getScreenHeight() = %d", game_h); return game_h; }
JNIEXPORT void JNICALL W(WrapperJinterface, nativeDownloadProcess)(JNIEnv *env, jobject o) { engine("downloadProcess()"); }
JNIEXPORT void JNICALL W(WrapperJinterface, nativeForceStopDownload)(JNIEnv *env, jobject o) { engine("forceStopDownload()"); }
JNIEXPORT void JNICALL W(WrapperJinterface, nativeDefaultUserInput)(JNIEnv *env, jobject o, jstring text) { engine_str(env, "defaultUserInput", text); }
JNIEXPORT void JNICALL W(WrapperJinterface, nativeUserInput)(JNIEnv *env, jobject o, jint cb, jint index, jint event) { engine("userInput(%d, %d, %d)", cb, index, event); }

/* WrapperEventHandler */
JNIEXPORT void JNICALL W(WrapperEventHandler, nativeInitialize)(JNIEnv *env, jobject o, jboolean multiTouch) { engine("initializeEvents(%d)", multiTouch); }
JNIEXPORT void JNICALL W(WrapperEventHandler, nativeResetPointCount)(JNIEnv *env, jobject o) { engine("resetPointCount()"); }
JNIEXPORT void JNICALL W(WrapperEventHandler, nativeKeyDown)(JNIEnv *env, jobject o, jint keyCode) { engine("keyDown(%d)", keyCode); }
JNIEXPORT void JNICALL W(WrapperEventHandler, nativeKeyUp)(JNIEnv *env, jobject o, jint keyCode) { engine("keyUp(%d)", keyCode); }

/* GyroManager */
JNIEXPORT void JNICALL W(GyroManager, nativeResume)(JNIEnv *env, jobject o) { engine("accelerometerResume()"); }
JNIEXPORT void JNICALL W(GyroManager, nativeAccelerometer)(JNIEnv *env, jobject o, jfloat x, jfloat y, jfloat z) { engine("accelerometer(%.3f, %.3f, %.3f)", x, y, z); }

/* WrapperSoundManager */
JNIEXPORT void JNICALL W(WrapperSoundManager, nativeStopAll)(JNIEnv *env, jobject o, jboolean release) { engine("stopAllSounds(%d)", release); }

/* ModuleManager */
JNIEXPORT void JNICALL W(ModuleManager, nativeLoad)(JNIEnv *env, jobject o, jint config, jboolean logged, jboolean exitIfCracked) { engine("loadModules(config %d, logged %d, exitAppIfCracked %d)", config, logged, exitIfCracked); }
JNIEXPORT void JNICALL W(ModuleManager, nativeDestroy)(JNIEnv *env, jobject o) { engine("destroyModules()"); }
JNIEXPORT void JNICALL W(ModuleManager, nativeLifecycle)(JNIEnv *env, jobject o, jstring event) { engine_str(env, "activityLifecycle", event); }
JNIEXPORT void JNICALL W(ModuleManager, nativeWindowFocusChanged)(JNIEnv *env, jobject o, jboolean hasFocus) { engine("windowFocusChanged(%d)", hasFocus); }
JNIEXPORT void JNICALL W(ModuleManager, nativeNewIntent)(JNIEnv *env, jobject o, jstring intent) { engine_str(env, "newIntent", intent); }

JNIEXPORT void JNICALL W(ModuleManager, nativeActivityResult)(JNIEnv *env, jobject o, jint requestCode, jint resultCode, jstring data)
{
	const char *c = (data == NULL) ? NULL : (*env)->GetStringUTFChars(env, data, NULL);

	engine("activityResult(%d, %d, %s)", requestCode, resultCode, (c == NULL) ? "null" : c);
	if (c != NULL)
		(*env)->ReleaseStringUTFChars(env, data, c);
}
