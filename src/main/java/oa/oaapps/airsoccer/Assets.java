/*
 * Holds app-wide static state: a switchable ads flag and the enum of menu screens and in-game
 * phases.
 */
package oa.oaapps.airsoccer;

public class Assets {
    /**
     * Public and not final, so any code can change it while the app runs.
     */
    public static boolean ADS_ENABLED = true;

    // todo_future: make this private and add functions.
    public enum AppState
    {
        INITIALIZING,
        MAINMENU,
        LEVEL_SELECT,
        PLAYER_SELECT,
        ENABLE_EXTRAS,
        BEST_OF_SELECT,
        INFO,
        TRUMPET,
        AD_FULLSCREEN,
        IN_GAME,
        IN_GAME_PAUSED,
        IN_GAME_OVER,
        IN_GAME_GOAL,
        IN_GAME_WON,
        IN_GAME_LOST
    }
}
