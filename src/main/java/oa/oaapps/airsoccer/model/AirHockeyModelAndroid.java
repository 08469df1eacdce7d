package oa.oaapps.airsoccer.model;

import android.graphics.PointF;

/**
 * The table and each player's paddle on it. ME plays from the bottom half, OPPONENT from the top
 * half.
 */
public class AirHockeyModelAndroid {

	public enum Player { ME, OPPONENT }

	private float mWidth;
	private float mHeight;
	private PointF mMyPaddle;
	private PointF mOppPaddle;

	/**
	 * Each paddle starts in the middle of its own half.
	 */
	public AirHockeyModelAndroid(float width, float height) {
		mWidth = width;
		mHeight = height;
		mMyPaddle = new PointF(width / 2, height * 3 / 4);
		mOppPaddle = new PointF(width / 2, height / 4);
	}

	public float getHeight() {
		return mHeight;
	}

	public PointF getPaddlePosition(Player player) {
		return player == Player.ME ? mMyPaddle : mOppPaddle;
	}

	/**
	 * Moves the player's paddle to (x, y), kept on the table and in that player's half.
	 */
	public void setPaddlePosition(Player player, float x, float y) {
		float half = mHeight / 2;
		float top = player == Player.ME ? half : 0;
		float bottom = player == Player.ME ? mHeight : half;
		getPaddlePosition(player).set(Math.max(0, Math.min(mWidth, x)), Math.max(top, Math.min(bottom, y)));
	}
}
