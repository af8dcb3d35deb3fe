package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
	public final static boolean DEBUG = false;
}
