/*
 * Feeds hand-built MotionEvents to both touch handlers over one 300 by 600 model. It checks where
 * the paddles end up and whether isUserTouching holds. The middle line is at y 300, so ME's paddle
 * is kept to y 300 to 600 and OPPONENT's to y 0 to 300. The opponent starts at (150, 150).
 */
package oa.oaapps.airsoccer;

import static org.junit.Assert.*;

import android.graphics.PointF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oa.oaapps.airsoccer.controller.AirHockeyController;
import oa.oaapps.airsoccer.model.AirHockeyModelAndroid;
import oa.oaapps.airsoccer.model.AirHockeyModelAndroid.Player;

@RunWith(RobolectricTestRunner.class)
public class TouchHandlerTest {
	private AirHockeyModelAndroid mModel = new AirHockeyModelAndroid(300, 600);

	private ITouchHandler handler(boolean isTwoPlayer) {
		ITouchHandler handler = ITouchHandler.newInstance(isTwoPlayer);
		handler.setController(new AirHockeyController(mModel));
		return handler;
	}

	/** An event of the given action and pointer index, with a finger at each (x, y) pair. */
	static MotionEvent event(int action, int index, float... xy) {
		// Fingers are given as x, y pairs, and each pointer's id equals its index.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The index is packed into the action's pointer-index bits, as in real POINTER_DOWN and
		// POINTER_UP events, so getActionIndex returns it.
		return MotionEvent.obtain(0, 0, action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT), count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private void assertPaddle(Player player, float x, float y) {
		PointF paddle = mModel.getPaddlePosition(player);
		assertEquals(x, paddle.x, 0.01f);
		assertEquals(y, paddle.y, 0.01f);
	}

	@Test
	public void onePlayersFingerMovesMyPaddleInMyHalfUntilItIsLifted() {
		ITouchHandler handler = handler(false);
		assertTrue(handler.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100, 500)));
		assertTrue(handler.isUserTouching());
		assertPaddle(Player.ME, 100, 500);
		// A finger in the top half takes my paddle only up to the middle line.
		handler.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 120, 100));
		// The finger at y 100 is above the middle line, so ME's y is clamped up to 300. OPPONENT
		// is untouched at its start.
		assertPaddle(Player.ME, 120, 300);
		assertPaddle(Player.OPPONENT, 150, 150);
		assertTrue(handler.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, 120, 100)));
		assertFalse(handler.isUserTouching());
	}

	@Test
	public void twoFingersMoveThePaddlesOfTheirHalvesAndLiftingOneLeavesTheOther() {
		ITouchHandler handler = handler(true);
		handler.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 50, 100));
		assertTrue(handler.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN, 1, 50, 100, 250, 550)));
		// The first finger, at y 100, is in the top half and drives OPPONENT. The second, at y
		// 550, drives ME.
		assertPaddle(Player.OPPONENT, 50, 100);
		assertPaddle(Player.ME, 250, 550);

		// Index 0 is the lifted finger, so the handler skips it. OPPONENT stays at (50, 100)
		// though the event reports (60, 120). Finger 1 still moves ME, and with one finger left
		// isUserTouching stays true.
		handler.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP, 0, 60, 120, 240, 500));
		assertTrue(handler.isUserTouching());
		assertPaddle(Player.OPPONENT, 50, 100);
		assertPaddle(Player.ME, 240, 500);
		handler.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 200, 450));
		assertPaddle(Player.ME, 200, 450);
		// ACTION_UP lifts the last finger, leaving none down.
		handler.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, 200, 450));
		assertFalse(handler.isUserTouching());
	}
}
