#include <jni.h>
#include <stdio.h>

#define MAIN(name) Java_com_daldavel_superactionhero5_normal_freefull_punchbox_cn_android_common_MainActivity_##name

JNIEXPORT jstring JNICALL MAIN(ChukongGetUserName)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, "player"); }
JNIEXPORT jint JNICALL MAIN(chukongGetStar)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL MAIN(chukongGetCoin)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void JNICALL MAIN(MMBillingCallback)(JNIEnv *env, jclass cls, jint idx) {}
JNIEXPORT void JNICALL MAIN(destroyGame)(JNIEnv *env, jclass cls) {}
