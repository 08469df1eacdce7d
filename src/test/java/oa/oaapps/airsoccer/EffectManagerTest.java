/*
 * Tests EffectManager's static sound, crowd, vibration and volume calls under Robolectric. A
 * SoundPool shadow also records the stream ids that are stopped. Each test starts with sounds set
 * up and loaded, and tearDown calls cleanup so that the next initSounds starts fresh. The shadow
 * is found through EffectManager's private static mSoundPool field.
 */
package oa.oaapps.airsoccer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EffectManagerTest.StopRecordingSoundPool.class)
public class EffectManagerTest {
	/** Records the streams that are stopped, which Robolectric's SoundPool does not. */
	@Implements(SoundPool.class)
	public static class StopRecordingSoundPool extends ShadowSoundPool {
		/**
		 * Static, so it outlives each test. setUp clears it, or stops from earlier tests would
		 * show up in a later assertion.
		 */
		static List<Integer> sStopped = new ArrayList<Integer>();

		@Implementation
		protected void stop(int streamID) {
			sStopped.add(streamID);
		}
	}

	private Context mContext = RuntimeEnvironment.getApplication();
	private AudioManager mAudio = mContext.getSystemService(AudioManager.class);

	@Before
	public void setUp() {
		StopRecordingSoundPool.sStopped.clear();
		// Lets ShadowMediaPlayer prepare the crowd player for any data source, as in the activity
		// test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		EffectManager.initSounds(mContext);
		EffectManager.loadSounds();
	}

	@After
	public void tearDown() {
		EffectManager.cleanup();
	}

	private StopRecordingSoundPool pool() {
		// The cast holds because @Config registers StopRecordingSoundPool as the shadow of every
		// SoundPool.
		return (StopRecordingSoundPool) Shadow.extract(ReflectionHelpers.getStaticField(EffectManager.class, "mSoundPool"));
	}

	@Test
	public void playsALoadedSoundOnlyWhileSoundsAreEnabledAndStopsIt() {
		EffectManager.setSoundsEnabled(false);
		EffectManager.playSound(EffectManager.SOUND_PUCK_HIT_WALL, 1f);
		assertFalse(pool().wasResourcePlayed(R.raw.puckhitswall_ogg));

		EffectManager.setSoundsEnabled(true);
		EffectManager.playSound(EffectManager.SOUND_PUCK_HIT_WALL, 1f);
		assertTrue(pool().wasResourcePlayed(R.raw.puckhitswall_ogg));
		assertFalse(pool().wasResourcePlayed(R.raw.ah_score_ogg));
		EffectManager.stopSound(EffectManager.SOUND_PUCK_HIT_GOAL);
		EffectManager.stopSound(EffectManager.SOUND_PUCK_HIT_WALL);
		// The list holds one id, 1, from the stop of the wall sound that was played. Stopping the
		// goal sound, which never played, adds nothing.
		assertEquals(Arrays.asList(1), StopRecordingSoundPool.sStopped);
	}

	@Test
	public void startsAndStopsTheCrowdOnlyWhileItIsEnabled() {
		EffectManager.setCrowdEnabled(false);
		EffectManager.startCrowd();
		assertFalse(EffectManager.mediaPlayer.isPlaying());

		EffectManager.setCrowdEnabled(true);
		EffectManager.startCrowd();
		assertTrue(EffectManager.mediaPlayer.isPlaying());
		EffectManager.stopCrowd();
		assertFalse(EffectManager.mediaPlayer.isPlaying());
	}

	@Test
	public void vibratesOnlyWhileVibrationIsEnabled() {
		Vibrator vibrator = mContext.getSystemService(Vibrator.class);
		EffectManager.setVibrateEnabled(false);
		EffectManager.vibrate(30);
		assertFalse(shadowOf(vibrator).isVibrating());

		EffectManager.setVibrateEnabled(true);
		EffectManager.vibrate(30);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(30, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void movesTheVolumeOneStepWithinZeroToMax() {
		// With the volume at max - 1, one step up reaches max and a second stays there. Later,
		// from 1, one step down reaches 0 and a second stays at 0.
		int max = mAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
		EffectManager.increaseVol();
		assertEquals(max, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
		EffectManager.increaseVol();
		assertEquals(max, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));

		mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		EffectManager.decreaseVol();
		assertEquals(0, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
		EffectManager.decreaseVol();
		assertEquals(0, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void playsNothingAfterCleanup() {
		// The shadow is taken before cleanup, so the check afterwards looks at the pool the sounds
		// were loaded into.
		ShadowSoundPool pool = pool();
		EffectManager.setSoundsEnabled(true);
		EffectManager.setCrowdEnabled(true);
		EffectManager.cleanup();
		EffectManager.playSound(EffectManager.SOUND_PUCK_HIT_STICK, 1f);
		EffectManager.startCrowd();
		assertFalse(pool.wasResourcePlayed(R.raw.puckhitspaddle_ogg));
		// cleanup clears mediaPlayer, and startCrowd afterwards does not build a new one.
		assertEquals(null, EffectManager.mediaPlayer);
	}
}
