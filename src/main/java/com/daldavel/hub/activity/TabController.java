/*
 * ActivityGroup hosting a TabHost with home and friends tabs, plus a games tab when the settings
 * enable more games. Each tab runs a child activity group through the local activity manager. Tabs
 * use custom TabIndicator views, and a parallel list of highlight image views is animated by
 * animateTabIcon and fadeTabWidgetChild, which TabChangeListener and TabInitTask call. The
 * selected tab index lives in Dashboard: onResume reselects that tab and schedules TabInitTask to
 * redraw the highlights, and onDestroy tears down tabs, views and the activity manager and closes
 * Dashboard.
 */
package com.daldavel.hub.activity;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.ui.Dashboard;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.util.Util;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class TabController extends ActivityGroup {

	/**
	 * Package-visible so TabChangeListener and TabInitTask can reach it. It is null until onCreate
	 * finishes setup and again after onDestroy.
	 */
	TabHost tabHost;
	private LocalActivityManager localActivityManager;
	/**
	 * Tab tags in tab order, so a Dashboard tab index can be turned into the tag passed to
	 * setCurrentTabByTag.
	 */
	private ArrayList<String> tabTags = null;
	private Button exitButton = null;


	//----------	BEGIN	----- for animation for tab
	private ImageView effectView1 = null;
	private ImageView effectView2 = null;
	private ImageView effectView3 = null;
	/**
	 * Highlight views in tab order; animateTabIcon indexes this list directly. onCreate fills it
	 * with as many views as there are tabs.
	 */
	private ArrayList<ImageView> effectViews = new ArrayList<ImageView>();
	//----------	END		----- for animation for tab



	//----------	BEGIN	----- for animation for tab
	final void animateTabIcon(int index, long durationMillis, boolean isup) {
		// Shows or hides the highlight image of tab index: isup fades in while growing from 70% to
		// full size, otherwise the reverse. The scale pivot is the horizontal centre at the bottom
		// edge (relative to self, 0.5f and 1.0f). index must be below effectViews.size() or get throws.
		AnimationSet set = new AnimationSet(true);

		Animation animation = null;

		if (isup) {
			animation = new AlphaAnimation(0.0f, 1.0f);
		} else {
			animation = new AlphaAnimation(1.0f, 0.0f);			
		}

		animation.setDuration(durationMillis);
		animation.setFillEnabled(true);   
		animation.setFillAfter(true);

		Animation animation2 = null;

		if (isup) {
			animation2 = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, 
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
		} else {
			animation2 = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, 
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);			
		}

		animation2.setDuration(durationMillis);

		set.setFillAfter(true);

		set.addAnimation(animation);
		set.addAnimation(animation2);

		effectViews.get(index).startAnimation(set);
	}

	/**
	 * Dims tab widget child index to 40% opacity, or raises it back to full when isup, and keeps
	 * the end state. An index with no child makes getChildAt return null and startAnimation throw
	 * NullPointerException, which both callers catch.
	 */
	final void fadeTabWidgetChild(int index, long durationMillis, boolean isup) {

		Animation animation = null;

		if (isup) {
			animation = new AlphaAnimation(0.4f, 1.0f);
		} else {
			animation = new AlphaAnimation(1.0f, 0.4f);
		}

		animation.setDuration(durationMillis);
		animation.setFillEnabled(true);   
		animation.setFillAfter(true);

		tabHost.getTabWidget().getChildAt(index).startAnimation(animation);
	}
	//----------	END		----- for animation for tab





	public void closeHub() {
		// Re-enables the exit button, lets orientation follow the activity behind, and closes the
		// Dashboard.
		exitButton.setEnabled(true);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
		Dashboard.close();
	}

	public void clickBtnHubClose(View v) {
		closeHub();
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only logs the new locale; the tabs are not rebuilt on configuration changes.
		CSHubInternal.log("mj", "Local : " + newConfig.locale);
	}



	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CSHubInternal.log("mj", "TabController onActivityResult");
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		CSHubInternal.log("mj", "TabController keyCode : " + keyCode);
		// Back is routed to onBackPressed, which does nothing. Every key returns false, so this
		// method reports no key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK )
		{
			onBackPressed();
		}
		return false;
	}

	/**
	 * Overridden so the back key does not finish the hub; closing goes through closeHub.
	 */
	@Override
	public void onBackPressed() {
		// back key is ignored
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it applies to the window being created.
		setTheme(Resource.R("R.style.HubTheme"));
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());

		try{
			// A null main activity is caught: finish is called and nothing else is set up.
			setContentView(Resource.R(CSHubInternal.getInstance().getMainActivity().getPackageName(), "layout", "hub_tab_controller"));
		}catch(NullPointerException e){
			finish();
			return;
		}

		


		this.localActivityManager = getLocalActivityManager();

		tabHost = (TabHost)findViewById(Resource.R("R.id.hubTabHost"));

		// setup must receive the local activity manager before any tab with intent content is
		// added.
		tabHost.setup(this.localActivityManager);

		//----------	BEGIN	----- for animation for tab
		effectView1 = (ImageView)findViewById(Resource.R("R.id.hub_effect_for_tab_1"));
		effectView2 = (ImageView)findViewById(Resource.R("R.id.hub_effect_for_tab_2"));
		effectView3 = (ImageView)findViewById(Resource.R("R.id.hub_effect_for_tab_3"));
		//----------	END		----- for animation for tab

		

		tabTags = new ArrayList();

		// This setting decides whether a third tab exists. Without it, the third highlight view is
		// hidden and left out of effectViews, so indices 0 and 1 are the only valid ones.
		boolean isEnableMoreGames = CSHubInternal.getInstance().getSettings().isEnableMoreGames();

		if(isEnableMoreGames){
			tabTags.add(ActivityGroupHome.class.getSimpleName());
			tabTags.add(ActivityGroupFriends.class.getSimpleName());
			tabTags.add(ActivityGroupGames.class.getSimpleName());

			effectViews.add(effectView1);
			effectViews.add(effectView2);
			effectViews.add(effectView3);

		}else{
			tabTags.add(ActivityGroupHome.class.getSimpleName());
			tabTags.add(ActivityGroupFriends.class.getSimpleName());

			effectViews.add(effectView1);
			effectViews.add(effectView2);

			effectView3.setVisibility(View.GONE);		
		}


		exitButton = (Button)findViewById(Resource.R("R.id.hubExitBtn"));
	

		// Tabs are added in the order home (0), friends (1), games (2). This must match tabTags,
		// effectViews and the index given to each TabIndicator.
		Intent homeIntent = new Intent().setClass(this, ActivityGroupHome.class);
		TabHost.TabSpec homeSpec = tabHost.newTabSpec(ActivityGroupHome.class.getSimpleName())
				.setIndicator(new TabIndicator(this, Resource.R("R.drawable.hub_tab_home"), 0))
				.setContent(homeIntent);
		tabHost.addTab(homeSpec);

		Intent friendsIntent = new Intent().setClass(this, ActivityGroupFriends.class);
		TabHost.TabSpec friendsSpec= tabHost.newTabSpec(ActivityGroupFriends.class.getSimpleName())
				.setIndicator(new TabIndicator(this, Resource.R("R.drawable.hub_tab_friends"), 1))
				.setContent(friendsIntent);
		tabHost.addTab(friendsSpec);



		if(isEnableMoreGames){
			Intent gamesIntent = new Intent().setClass(this, ActivityGroupGames.class);
			TabHost.TabSpec gamesSpec= tabHost.newTabSpec(ActivityGroupGames.class.getSimpleName())
					.setIndicator(new TabIndicator(this, Resource.R("R.drawable.hub_tab_games"), 2))
					.setContent(gamesIntent);
			tabHost.addTab(gamesSpec);
		}
		
		// The listener is attached only after all tabs are added.
		tabHost.setOnTabChangedListener(new TabChangeListener(this));

		// Queued on the UI thread so the initial highlight animation runs after onCreate returns.
		runOnUiThread(new TabInitTask(this));

	}


	/**
	 * Tab header view: a full-width icon held at a fixed height and centred vertically, with a
	 * touch listener that knows the tab's index.
	 */
	final class TabIndicator extends RelativeLayout {
		
		ImageView icon;
		
		public TabIndicator(Context context, int iconResId, final int index){
			super(context);

			// initializing image view
			icon = new ImageView(context);
			icon.setFocusable(false);
			icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			icon.setImageDrawable(getResources().getDrawable(iconResId));

			// Seven dp converted to pixels for the current screen; at density 2.0 this gives 14 px
			// of top padding.
			int padding = (int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 
					7, 
					getResources().getDisplayMetrics());

			int iconHeight = 26;

			// Twenty-six dp becomes the icon height in pixels, for example 52 px at density 2.0,
			// and 39 px at 1.5 after truncation.
			iconHeight = (int)TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 
					iconHeight, 
					getResources().getDisplayMetrics());

			icon.setPadding(0, padding, 0, 0);

			addView(icon, LayoutParams.MATCH_PARENT, iconHeight);	//the icon fills the tab's width
			
			RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams)icon.getLayoutParams();
			iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);	//for image is located center of tab
			icon.setLayoutParams(iconLayoutParams); 

			setOnTouchListener(new TabTouchListener(TabIndicator.this, index));
		}
	}
	
	
	@Override
	protected void onDestroy() {
		CSHubInternal.log("hub", "onDestroy "+ getClass().getSimpleName());

		super.onDestroy();
		
		// Nothing was set up when onCreate finished early.
		if(tabHost == null){
			return;
		}

		// The listener is detached first, so tab changes during teardown no longer call into this
		// controller.
		tabHost.setOnTabChangedListener(null);
		
		for(int i=0; i < tabHost.getTabWidget().getChildCount(); i++){
			// The cast holds because every tab in onCreate is given a TabIndicator.
			TabIndicator tabIndicator = (TabIndicator)tabHost.getTabWidget().getChildAt(i);
			tabIndicator.removeAllViews();
			tabIndicator.icon = null;
			Util.recursiveRecycle(getWindow().getDecorView());
		}
		
		tabHost.clearAllTabs();
		tabHost = null;

		//----------	BEGIN	----- for tab
		tabTags.clear();
		tabTags = null;
		//----------	END		----- for tab

		exitButton =null;


		//----------	BEGIN	----- for animation for tab
		effectViews.clear();
		effectViews = null;

		effectView1 = null;
		effectView2 = null;
		effectView3 = null;
		//----------	END		----- for animation for tab


		localActivityManager.removeAllActivities();
		localActivityManager = null;
		
		Util.recursiveRecycle(getWindow().getDecorView());

		// Dashboard is closed here only if it is still open, for example when the activity is
		// destroyed without closeHub.
		if(Dashboard.isOpen()){
			Dashboard.close();
		}


	}
	

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CSHubInternal.log("hub", "onNewIntent "+ getClass().getSimpleName());
		// Stores the new intent so later getIntent calls see it instead of the launch intent.
		this.setIntent(intent);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		CSHubInternal.log("hub", "onPause "+ getClass().getSimpleName());
	}


	@Override
	protected void onResume() {
		super.onResume();
		CSHubInternal.log("hub", "onResume "+ getClass().getSimpleName());

		//----------	BEGIN	----- for additional
		int currentTabIndex = Dashboard.getTabIndex();

		// When tabTags is null, three tags and three highlight views are added, whatever the
		// more-games setting.
		if(tabTags == null){
			tabTags = new ArrayList();
			tabTags.add(ActivityGroupHome.class.getSimpleName());
			tabTags.add(ActivityGroupFriends.class.getSimpleName());
			tabTags.add(ActivityGroupGames.class.getSimpleName());

			effectViews.add(effectView1);
			effectViews.add(effectView2);
			effectViews.add(effectView3);
		}
		// The stored Dashboard index selects the tag. For example, index 1 gives the
		// ActivityGroupFriends tag and selects the friends tab. TabInitTask is then posted to run
		// 1000 ms later to redraw the highlights.
		String groupName = tabTags.get(currentTabIndex);
		tabHost.setCurrentTabByTag(groupName);		
		//----------	END		----- for additional

		getWindow().getDecorView().postDelayed(new TabInitTask(TabController.this), 1000);
		
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		CSHubInternal.log("hub", "onStart "+ getClass().getSimpleName());
	
		try{
			// If the main activity is finishing, this activity finishes too. When it is null, the
			// NullPointerException is ignored and the hub stays open.
			if(HubConstant.mainActivity.isFinishing()){
				finish();
			}
		}catch(NullPointerException e){
			
		}
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
