/*
 * Tab-change listener for TabController that hides the soft keyboard, animates the tab highlights
 * from the previously stored index to the newly selected tab, and then records the new index in
 * Dashboard.
 */
package com.daldavel.hub.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.daldavel.hub.api.ui.Dashboard;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	private TabController controller;

	TabChangeListener(TabController controller) {
		this.controller = controller;
	}

	@Override
	public final void onTabChanged(String tabId) {
		// The keyboard is hidden on every tab change, using the tab host's window token.
		InputMethodManager mgr = (InputMethodManager)this.controller.getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(controller.tabHost.getApplicationWindowToken(), 0);
		// Read before the update at the end of this method, so it still holds the tab shown before
		// this change.
		int previousIndex = Dashboard.getTabIndex();
		int currentTabIndex = this.controller.tabHost.getCurrentTab();
		try{
			// When the index did not change, every tab is reset quickly (50 ms): the current one
			// is raised and all others dimmed. For example, with 3 tabs and index 1, tab 1 is
			// raised and tabs 0 and 2 are dimmed.
			if(previousIndex == currentTabIndex){
				for(int i=0; i < this.controller.tabHost.getTabWidget().getChildCount(); i++){
					if(i == currentTabIndex){
						this.controller.fadeTabWidgetChild(currentTabIndex, 50, true);
						this.controller.animateTabIcon(currentTabIndex, 50, true);
					}else{
						this.controller.fadeTabWidgetChild(i, 50, false);
						this.controller.animateTabIcon(i, 50, false);
					}
				}
			}else{
				// On a real change, the old tab fades down over 200 ms while the new one rises
				// over 150 ms.
				this.controller.fadeTabWidgetChild(previousIndex, 200, false);
				this.controller.animateTabIcon(previousIndex, 200, false);

				this.controller.fadeTabWidgetChild(currentTabIndex, 150, true);
				this.controller.animateTabIcon(currentTabIndex, 150, true);
			}
		}catch(NullPointerException e){
			e.printStackTrace();
		}
		
		// Saving the new index lets the next change, TabInitTask and onResume all find which tab
		// was last shown.
		Dashboard.setTabIndex(this.controller.tabHost.getCurrentTab());
	}
}
