package com.daldavel.hub.activity;

final class MyInfoGamesHolder {
	final ActivityMyInfoEx activity;

	MyInfoGamesHolder(ActivityMyInfoEx activity) { this.activity = activity; }
}
