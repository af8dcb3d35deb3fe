/*
 * Stand-in for the game engine's player side in libgame, which cannot be had here: the natives
 * MainActivity declares. It keeps the player's name and star and coin balances; MMBillingCallback
 * credits a bought or redeemed item, and every call other than the balance reads is printed with
 * its arguments, so a run shows what reached the engine.
 */
#include <jni.h>
#include <stdio.h>

#define MAIN(name) Java_com_daldavel_superactionhero5_normal_freefull_punchbox_cn_android_common_MainActivity_##name

// Amounts of MainActivity's items_num: indexes 0-4 are stars, 5-9 coins, the same five amounts.
static const int item_num[5] = { 800, 2000, 2600, 4200, 8400 };
static const char name[] = "player";
static int star, coin;

JNIEXPORT jstring JNICALL MAIN(ChukongGetUserName)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, name); }
JNIEXPORT jint JNICALL MAIN(chukongGetStar)(JNIEnv *env, jclass cls) { return star; }
JNIEXPORT jint JNICALL MAIN(chukongGetCoin)(JNIEnv *env, jclass cls) { return coin; }

JNIEXPORT void JNICALL MAIN(MMBillingCallback)(JNIEnv *env, jclass cls, jint idx)
{
	if (idx >= 0 && idx < 5)
		star += item_num[idx];
	else if (idx >= 5 && idx < 10)
		coin += item_num[idx - 5];
	fprintf(stderr, "engine: MMBillingCallback(%d) stars %d coins %d\n", (int)idx, star, coin);
	fflush(stderr);
}

JNIEXPORT void JNICALL MAIN(destroyGame)(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "engine: destroyGame()\n");
	fflush(stderr);
}
