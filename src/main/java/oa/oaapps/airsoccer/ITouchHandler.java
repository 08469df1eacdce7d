/*
 * Base for touch handlers; each one receives the game controller through setController and reports
 * whether the user is touching.
 */
package oa.oaapps.airsoccer;

import android.view.MotionEvent;

import oa.oaapps.airsoccer.controller.AirHockeyController;

/**
 * Contract for touch handling.
 */
public abstract class ITouchHandler {
	protected AirHockeyController mController;
	public void setController(AirHockeyController controller) {
		mController = controller;
	}

	
	/**
	 * Two-player games get a MultiTouchHandler and all other games a SingleTouchHandler.
	 */
	public static ITouchHandler newInstance(boolean isTwoPlayer){
		ITouchHandler touchHandler = null;

			if (isTwoPlayer){
					touchHandler = new MultiTouchHandler();
					
			}
			else
				touchHandler = new SingleTouchHandler();			
		
		return touchHandler;
		
	}
	public abstract boolean dispatchTouchEvent(MotionEvent event);
	
	public abstract boolean isUserTouching();
	

}
