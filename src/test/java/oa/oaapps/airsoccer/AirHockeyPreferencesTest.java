/*
 * Checks the settings screen and the static AirHockeyPreferences helpers against real shared
 * preferences under Robolectric. One test checks the default values on the screen. Another clears
 * the stored settings and checks that applyPreferences passes on the defaults, then saved values,
 * to the goal count, the puck trail and vibration. The last checks that values saved through the
 * helpers come back only under their own keys.
 */
package oa.oaapps.airsoccer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirHockeyPreferencesTest {
	private AirHockeyPreferences mActivity;

	@Before
	public void setUp() {
		mActivity = Robolectric.buildActivity(AirHockeyPreferences.class).setup().get();
	}

	@Test
	public void settingsScreenOpensWithItsPreferences() {
		PreferenceScreen screen = mActivity.getPreferenceScreen();
		for (int key : new int[]{R.string.pref_sounds, R.string.pref_crowd, R.string.pref_vibrate, R.string.pref_pucktrail})
			assertTrue(((CheckBoxPreference) screen.findPreference(mActivity.getString(key))).isChecked());
		ListPreference goals = (ListPreference) screen.findPreference(mActivity.getString(R.string.pref_goalstowin));
		assertEquals("9", goals.getValue());
		// Integer.parseInt throws NumberFormatException on any entry that is not an integer, which
		// fails the test, so the loop needs no assert.
		for (CharSequence value : goals.getEntryValues())
			Integer.parseInt(value.toString());
	}

	@Test
	public void applyPreferencesHandsOnSavedSettingsOrDefaults() {
		EffectManager.initSounds(mActivity);
		Vibrator vibrator = mActivity.getSystemService(Vibrator.class);
		PreferenceManager.getDefaultSharedPreferences(mActivity).edit().clear().commit();
		// Called with no extras screen; the test relies on applyPreferences accepting null there.
		AirHockeyPreferences.applyPreferences(mActivity, null);
		assertEquals(9, AirHockeyPreferences.getBestOfSinglePlayer());
		assertTrue(EffectManager.getIsPuckTrailEnabled());
		// Vibration is on by default, so vibrate(40) reaches the vibrator.
		EffectManager.vibrate(40);
		assertEquals(40, shadowOf(vibrator).getMilliseconds());

		PreferenceManager.getDefaultSharedPreferences(mActivity).edit()
				.putBoolean(mActivity.getString(R.string.pref_vibrate), false)
				.putBoolean(mActivity.getString(R.string.pref_pucktrail), false)
				.putString(mActivity.getString(R.string.pref_goalstowin), "5").commit();
		AirHockeyPreferences.applyPreferences(mActivity, null);
		assertEquals(5, AirHockeyPreferences.getBestOfSinglePlayer());
		assertFalse(EffectManager.getIsPuckTrailEnabled());
		EffectManager.vibrate(70);
		// The vibrator still reports 40 from the earlier call. With vibration now off, vibrate(70)
		// never reached it.
		assertEquals(40, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void savedValuesAreReadBackUnderTheirOwnKeys() {
		Activity a = mActivity;
		assertEquals(1, AirHockeyPreferences.getLevel(a));
		assertEquals(0, AirHockeyPreferences.getHighscore(a));
		assertFalse(AirHockeyPreferences.getIsBought(a, R.string.pref_bigmodebought));
		// The default passed to getBoolean comes back while nothing is stored under the key.
		assertTrue(AirHockeyPreferences.getBoolean(a, R.string.pref_drunkmodeboughtopp, true));

		assertTrue(AirHockeyPreferences.saveLevel(a, 7));
		assertTrue(AirHockeyPreferences.saveHighscore(a, 120));
		assertTrue(AirHockeyPreferences.saveIsBought(a, true, R.string.pref_bigmodebought));
		assertTrue(AirHockeyPreferences.saveBoolean(a, R.string.pref_drunkmodeboughtopp, false));

		assertEquals(7, AirHockeyPreferences.getLevel(a));
		assertEquals(120, AirHockeyPreferences.getHighscore(a));
		assertTrue(AirHockeyPreferences.getIsBought(a, R.string.pref_bigmodebought));
		// The bought flag was saved only under pref_bigmodebought, so the opponent's key still
		// reads false.
		assertFalse(AirHockeyPreferences.getIsBought(a, R.string.pref_bigmodeboughtopp));
		assertFalse(AirHockeyPreferences.getBoolean(a, R.string.pref_drunkmodeboughtopp, true));
	}
}
