package oa.oaapps.airsoccer.controller;

import oa.oaapps.airsoccer.model.AirHockeyModelAndroid;
import oa.oaapps.airsoccer.model.AirHockeyModelAndroid.Player;

/**
 * Turns the touch handlers' touches into paddle moves in the model.
 */
public class AirHockeyController {
	private AirHockeyModelAndroid mModel;

	public AirHockeyController(AirHockeyModelAndroid model) {
		mModel = model;
	}

	public AirHockeyModelAndroid getModel() {
		return mModel;
	}

	/**
	 * The player touched (x, y): that player's paddle moves there.
	 */
	public void touch(Player player, float x, float y) {
		mModel.setPaddlePosition(player, x, y);
	}
}
