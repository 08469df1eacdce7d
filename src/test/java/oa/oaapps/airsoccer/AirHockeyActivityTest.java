/*
 * Drives the launcher activity under Robolectric through clicks, key events and a touch, and
 * checks the result of each. The results checked are the started preferences activity, the extras
 * panel and its toast, a game's paddle and crowd sound, the music volume and the level list. Each
 * test uses the activity that Launch.start builds from the launch intent.
 */
package oa.oaapps.airsoccer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import oa.oaapps.airsoccer.model.AirHockeyModelAndroid.Player;

@RunWith(RobolectricTestRunner.class)
public class AirHockeyActivityTest {
	private Activity mActivity;

	@Before
	public void setUp() throws Exception {
		// A MediaInfo for every data source lets ShadowMediaPlayer prepare the crowd player, so
		// startCrowd can actually play it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		mActivity = Launch.start();
	}

	private void back() {
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void settingsStartsThePreferences() {
		mActivity.findViewById(R.id.settings).performClick();
		assertEquals(AirHockeyPreferences.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void extrasShowTickInformAndHideOnBack() {
		View extras = mActivity.findViewById(R.id.extras);
		assertEquals(View.INVISIBLE, extras.getVisibility());
		mActivity.findViewById(R.id.show_extras).performClick();
		assertEquals(View.VISIBLE, extras.getVisibility());

		mActivity.findViewById(R.id.extras_big).performClick();
		// A fresh ExtrasScreen reports the new ratio, so the tick does not live in the activity's
		// own instance. The second click turns it back to 1.0.
		assertEquals(1.5f, new ExtrasScreen().getMyPaddleRatio(), 0f);
		mActivity.findViewById(R.id.extras_big).performClick();
		assertEquals(1.0f, new ExtrasScreen().getMyPaddleRatio(), 0f);

		View info = mActivity.findViewById(R.id.extras_info_3);
		info.performClick();
		// The info button's toast shows the text held in its tag.
		assertEquals(info.getTag(), ShadowToast.getTextOfLatestToast());

		back();
		assertEquals(View.INVISIBLE, extras.getVisibility());
	}

	@Test
	public void onePlayerTouchesMovesMyPaddleAndBackReturnsToTheMenu() {
		View menu = mActivity.findViewById(R.id.menu);
		mActivity.findViewById(R.id.one_player).performClick();
		assertEquals(View.INVISIBLE, menu.getVisibility());
		assertTrue(EffectManager.mediaPlayer.isPlaying());

		// Reflection reaches the private handler so the test can read the model behind its
		// controller.
		ITouchHandler handler = ReflectionHelpers.getField(mActivity, "mTouchHandler");
		// The event goes through the activity, which in a game passes it to the handler. The
		// paddle lands exactly on the touch, so (100, 400) lies on the table and in ME's half.
		assertTrue(mActivity.dispatchTouchEvent(TouchHandlerTest.event(MotionEvent.ACTION_DOWN, 0, 100, 400)));
		assertEquals(new PointF(100, 400), handler.mController.getModel().getPaddlePosition(Player.ME));

		back();
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Back from a game also stops the crowd sound.
		assertFalse(EffectManager.mediaPlayer.isPlaying());
	}

	@Test
	public void volumeKeysMoveTheMusicVolume() {
		AudioManager audio = mActivity.getSystemService(AudioManager.class);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void levelListShowsTheSavedLevelsEmptyStar() throws Exception {
		// The level is saved before a relaunch because the list is built in onCreate. Child 2 is
		// level 3, the level reached, which shows the empty star.
		AirHockeyPreferences.saveLevel(mActivity, 3);
		mActivity = Launch.start();
		ViewGroup levels = mActivity.findViewById(R.id.levels);
		assertEquals(AirHockeyPreferences.LEVELS_AMOUNT, levels.getChildCount());
		ImageView star = levels.getChildAt(2).findViewById(R.id.level_icon);
		assertEquals(R.drawable.ah_star5_yellow_empty_small, shadowOf(star.getDrawable()).getCreatedFromResId());
	}
}
