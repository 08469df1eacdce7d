package oa.oaapps.airsoccer;

import oa.oaapps.airsoccer.model.AirHockeyModelAndroid;

/**
 * Callbacks from the running game to its menu.
 */
public interface IAirHockeyGameMenu {

	/**
	 * Receives the winning player when the game ends.
	 */
	void gameIsOver(AirHockeyModelAndroid.Player winner);

	void playerScored();

}
