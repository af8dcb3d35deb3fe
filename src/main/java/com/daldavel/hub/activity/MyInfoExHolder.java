package com.daldavel.hub.activity;

final class MyInfoExHolder {
	final ActivityMyInfoEx activity;

	MyInfoExHolder(ActivityMyInfoEx activity) { this.activity = activity; }
}
