/*
 * Runnable that appends a "no games" footer to the games list and fades it in over 500 ms. A
 * NullPointerException in the chain is swallowed, so a missing activity or list view leaves
 * nothing shown.
 */
package com.daldavel.hub.activity;

import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;

final class MyInfoGamesEmptyTask implements Runnable {
	private MyInfoGamesHolder holder;

	MyInfoGamesEmptyTask(MyInfoGamesHolder aMyInfoGamesHolder) {
		this.holder = aMyInfoGamesHolder;
	}

	@Override
	public final void run() {
		try {
			TextView v = ActivityMyInfoEx.createEmptyNotice(this.holder.activity, 
					this.holder.activity,
					this.holder.activity.getString(Resource.R("R.string.HUB_MYINFO_GAMES_LIST_NO_EXIST")));
			this.holder.activity.gamesListView.addFooterView(v);
			// Fill-after keeps the footer at full opacity after the fade; without it the view
			// would revert to its pre-animation state.
			AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(500);
			anim.setFillEnabled(true);   
			anim.setFillAfter(true);
			v.startAnimation(anim);
		} catch (NullPointerException e) {}
	}
}
