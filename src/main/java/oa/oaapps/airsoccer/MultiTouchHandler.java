package oa.oaapps.airsoccer;

import android.view.MotionEvent;

import oa.oaapps.airsoccer.model.AirHockeyModelAndroid.Player;

/**
 * Two players on one screen: each finger that is down moves the paddle of the half it touches,
 * ME's at the bottom and OPPONENT's at the top.
 */
public class MultiTouchHandler extends ITouchHandler {
	private int mFingersDown;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// The finger that this event lifts, or -1.
		int lifted = action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP ? event.getActionIndex() : -1;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			float half = mController.getModel().getHeight() / 2;
			for (int i = 0; i < event.getPointerCount(); i++) {
				if (i != lifted)
					mController.touch(event.getY(i) < half ? Player.OPPONENT : Player.ME, event.getX(i), event.getY(i));
			}
			mFingersDown = event.getPointerCount() - (lifted < 0 ? 0 : 1);
			return true;
		case MotionEvent.ACTION_CANCEL:
			mFingersDown = 0;
			return true;
		}
		return false;
	}

	@Override
	public boolean isUserTouching() {
		return mFingersDown > 0;
	}
}
