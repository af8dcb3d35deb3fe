/*
 * Fills ActivityMyInfoEx's games list from HubServer.games for the current user's id. The answer
 * is a JSON array of objects, each with a name. Parsing runs on the calling thread, and only the
 * adapter change and the notice are posted to the UI thread.
 */
package com.daldavel.hub.activity;

import android.widget.ArrayAdapter;

import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.server.HubServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Runs on a background thread: fetches the games the player plays from the hub server, then lists
 * their names on the UI thread, or adds the empty notice when there are none. A network or JSON
 * failure is logged and leaves the list as it is.
 */
final class MyInfoGamesHolder implements Runnable {
	final ActivityMyInfoEx activity;

	MyInfoGamesHolder(ActivityMyInfoEx activity) { this.activity = activity; }

	@Override
	public final void run() {
		// Final so the posted runnable can capture it; it is not changed after it is posted.
		final ArrayList<String> names = new ArrayList<String>();
		try {
			JSONArray games = new JSONArray(HubServer.getInstance().games(CSHubInternal.getInstance().getCurrentUser().id));
			for (int i = 0; i < games.length(); i++) {
				// getString throws when an entry has no name, and that drops the whole list
				// through the JSONException branch.
				names.add(games.getJSONObject(i).getString("name"));
			}
		} catch (IOException e) {
			CSHubInternal.log("hub", "MyInfoGamesHolder " + e);
			// Returns before anything is posted, so no adapter is set and the view keeps what it
			// had.
			return;
		} catch (JSONException e) {
			CSHubInternal.log("hub", "MyInfoGamesHolder " + e);
			return;
		}
		// The list gets its adapter even when empty: a ListView shows the notice footer only
		// through one.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.gamesListView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
			}
		});
		if (names.isEmpty()) {
			// Posted after the adapter runnable from the same thread, so the UI thread sets the
			// adapter before it adds the notice.
			activity.runOnUiThread(new MyInfoGamesEmptyTask(this));
		}
	}
}
