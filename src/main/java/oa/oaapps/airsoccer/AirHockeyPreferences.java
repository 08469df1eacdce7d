/*
 * Shows the settings screen built from R.xml.preferences and offers static helpers that read and
 * write the default SharedPreferences, using string resources whose text is the key.
 * applyPreferences copies the sound, crowd, vibration and puck-trail switches into EffectManager
 * and caches the goals-to-win value, which getBestOfSinglePlayer then returns, so applyPreferences
 * must run first or the getter yields 0. The save helpers write through an editor with commit()
 * and report success only by whether an exception was thrown. The getters fall back to fixed
 * defaults when a key is absent.
 */
package oa.oaapps.airsoccer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Handles user and game preferences.
 *
 */
public class AirHockeyPreferences  extends PreferenceActivity {

	public static final int LEVELS_AMOUNT = 30;
	/**
	 * Set only by applyPreferences and stays 0 until that call.
	 */
	private static int mBestOfSinglePlayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
	/**
	 * Opens this screen as a new activity on top of the caller; changes reach EffectManager when
	 * applyPreferences runs again.
	 */
	public static void editPreferences(Activity activity){
		Intent settings = new Intent(activity, AirHockeyPreferences.class);
		activity.startActivity(settings);
	}
	public static void applyPreferences(Activity activity, ExtrasScreen extras){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		// Each of the four switches defaults to on when the user has never changed it.
		boolean sounds = prefs.getBoolean(activity.getString(R.string.pref_sounds), true);
		EffectManager.setSoundsEnabled(sounds);
		boolean crowd = prefs.getBoolean(activity.getString(R.string.pref_crowd), true);
		EffectManager.setCrowdEnabled(crowd);
		boolean vibration = prefs.getBoolean(activity.getString(R.string.pref_vibrate), true);
		EffectManager.setVibrateEnabled(vibration);
		boolean puckTrail = prefs.getBoolean(activity.getString(R.string.pref_pucktrail), true);
		EffectManager.setPuckTrailEnabled(puckTrail);
		
		
		// The value is stored as text, so it is read with getString and parsed; with no saved
		// value it becomes 9.
		String goalsToWin = prefs.getString(activity.getString(R.string.pref_goalstowin), "9");
		
		mBestOfSinglePlayer = Integer.parseInt(goalsToWin);
		
		
	}
	public static int getBestOfSinglePlayer(){
		return mBestOfSinglePlayer;
	}
	
	/**
	 * keyId is a string resource id whose text is the preference key. The result is false only
	 * when an exception is thrown; the value returned by commit() does not change it.
	 */
	public static boolean saveBoolean(Activity activity, int keyId, boolean value){
		boolean success = false;
		
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(activity.getString(keyId), value);
			editor.commit();
			success = true;
		} catch (Exception exc) {
		}
		
		
		return success;
	}
	public static boolean getBoolean(Activity activity, int keyId, boolean defaultValue){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		return prefs.getBoolean(activity.getString(keyId), defaultValue);
	}
	
	public static int getLevel(Activity activity){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		// Returns 1 when no level has been saved yet.
		return prefs.getInt(activity.getString(R.string.pref_level), 1);
	}
	public static boolean saveLevel(Activity activity, int level){
		boolean success = false;
		
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(activity.getString(R.string.pref_level), level);
			editor.commit();
			success = true;
		} catch (Exception exc) {
		}
		
		
		return success;
	}
	
	/**
	 * id is a string resource whose text is the key, for example an entry of
	 * ExtrasScreen.ITEM_ID_TO_PREF_ID; a key that was never saved reads as not bought.
	 */
	public static boolean getIsBought(Activity activity, int id){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		return prefs.getBoolean(activity.getString(id), false);
	}
	
	public static boolean saveIsBought(Activity activity, boolean bought, int id){
		boolean success = false;
		
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(activity.getString(id), bought);
			editor.commit();
			success = true;
		} catch (Exception exc) {
		}
		
		return success;
	}
	public static boolean saveHighscore(Activity activity, int score){
		boolean success = false;
		
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(activity.getString(R.string.pref_hs), score);
			editor.commit();
			success = true;
		} catch (Exception exc) {
		}
		
		return success;
	}
	public static int getHighscore(Activity activity){
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		// Returns 0 when no highscore was saved; saveHighscore overwrites the stored value without
		// comparing the two.
		return prefs.getInt(activity.getString(R.string.pref_hs), 0);
	}
	
	
}
