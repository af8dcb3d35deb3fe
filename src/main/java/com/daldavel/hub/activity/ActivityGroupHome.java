package com.daldavel.hub.activity;

import android.app.ActivityGroup;

@SuppressWarnings("deprecation")
public class ActivityGroupHome extends ActivityGroup {
}
