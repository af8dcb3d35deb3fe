/*
 * Runnable that redraws the tab highlights from the index saved in Dashboard. onCreate queues it
 * on the UI thread and onResume posts it after a delay.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.ui.Dashboard;

final class TabInitTask implements Runnable {

	private TabController controller;
	
	TabInitTask(TabController controller){
		this.controller = controller;
	}
	
	@Override
	public final void run() {
		int index = Dashboard.getTabIndex();
		// Both values come from Dashboard.getTabIndex with nothing in between. For example, with
		// stored index 0 and three tabs, tab 0 rises over 50 ms while tabs 1 and 2 dim.
		int currentTabIndex = Dashboard.getTabIndex();
		
		try{
			if(index == currentTabIndex){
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
				this.controller.fadeTabWidgetChild(index, 200, false);
				this.controller.animateTabIcon(index, 200, false);

				this.controller.fadeTabWidgetChild(currentTabIndex, 150, true);
				this.controller.animateTabIcon(currentTabIndex, 150, true);
			}
		}catch(NullPointerException e){
			e.printStackTrace();
		}
	}
}
