/*
 * Moves ME's paddle to the finger on down and move, and records whether a finger is on the screen
 * for isUserTouching. Any other action, such as a second finger going down, returns false and is
 * left unhandled.
 */
package oa.oaapps.airsoccer;

import android.view.MotionEvent;

import oa.oaapps.airsoccer.model.AirHockeyModelAndroid.Player;

/**
 * One player: the finger moves ME's paddle.
 */
public class SingleTouchHandler extends ITouchHandler {
	private boolean mIsTouching;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			mIsTouching = true;
			mController.touch(Player.ME, event.getX(), event.getY());
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsTouching = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean isUserTouching() {
		return mIsTouching;
	}
}
