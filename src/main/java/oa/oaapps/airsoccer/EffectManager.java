/*
 * Plays sound effects, a looping crowd sound and vibration through static state shared by the
 * whole app, gated by enable flags, four of which applyPreferences sets. initSounds must run first
 * to create the SoundPool, sound maps, crowd MediaPlayer, AudioManager and Vibrator. loadSounds or
 * addSound then register clips under the SOUND_ keys that playSound and stopSound use. cleanup
 * releases the pool and player and nulls them, after which playSound and the crowd calls do
 * nothing until initSounds runs again; the singleton instance holds no state of its own.
 */
package oa.oaapps.airsoccer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import java.util.HashMap;

public class EffectManager  {

	public static final int SOUND_PUCK_HIT_STICK = 1;
	public static final int SOUND_PUCK_HIT_WALL = 2;
	public static final int SOUND_PUCK_HIT_GOAL = 3;
	public static final int SOUND_CROWD_GOAL = 4;
	
	private static EffectManager _instance;
	private EffectManager(){
		
	}
	private static boolean mSoundsEnabled;
	private static boolean mVibrateEnabled;
	private static boolean mCrowdEnabled;
	private static boolean mPuckTrailEnabled;
	private static boolean mBlackPuckEnabled;
	private static Vibrator mVibrator;
	public static void setSoundsEnabled(boolean enabled){
		mSoundsEnabled = enabled;
	}
	public static void setVibrateEnabled(boolean enabled){
		mVibrateEnabled = enabled;
	}
	/**
	 * Uses mVibrator from initSounds and passes the duration straight to the system vibrator.
	 */
	public static void vibrate(int milliseconds){
		if (mVibrateEnabled){
			mVibrator.vibrate(milliseconds);

		}
	}
    public static synchronized EffectManager getInstance() {
        if (_instance == null) {
            _instance = new EffectManager();
        }
        return _instance;
    }
    
    static MediaPlayer mediaPlayer;
    private static SoundPool mSoundPool = null;
    private static HashMap<Integer, Integer> mSoundPoolMap = null;
    private static HashMap<Integer, Integer> mCurrentSounds = null;
	private static AudioManager  mAudioManager = null;
	private static Context mContext = null;
	
	public static void initSounds(Context theContext) {
		// Each resource is set up in its own try block, so a failure in one still lets the later
		// ones be created.
		try
		{
			mContext = theContext;
			mCurrentSounds = new HashMap<Integer, Integer>();
			mSoundPoolMap = new HashMap<Integer, Integer>();
			// Up to 8 streams may play at once, all on the music stream whose volume playSound
			// reads and increaseVol changes.
			mSoundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		} 
		catch (Exception exc) {
			exc.printStackTrace(); //todo: handle
		}
		
		
		try
		{
			mediaPlayer = MediaPlayer.create(mContext, R.raw.crowd_long3); //todo: move from here
			mediaPlayer.setLooping(true);
		} catch (Exception exc) {
			exc.printStackTrace(); //todo: handle
		}
		
		try
		{
			mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		} catch (Exception exc) {
			exc.printStackTrace(); //todo: handle
		}
		
		try
		{
			mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception exc) {
			exc.printStackTrace(); 
		}
	}
	public static void addSound(int index,int soundId){
		// Does nothing before initSounds has created the map.
		if (mSoundPoolMap!=null)
			mSoundPoolMap.put(index, mSoundPool.load(mContext, soundId, 1));		
	}
	public static void loadSounds(){

		try {
			mLoadSoundsCount++;
			// Each call loads the four clips again and replaces the pool ids stored under the same
			// keys.
			mSoundPoolMap.put(SOUND_PUCK_HIT_STICK, mSoundPool.load(mContext, R.raw.puckhitspaddle_ogg, 1));
			mSoundPoolMap.put(SOUND_PUCK_HIT_WALL, mSoundPool.load(mContext, R.raw.puckhitswall_ogg, 2));
			mSoundPoolMap.put(SOUND_PUCK_HIT_GOAL, mSoundPool.load(mContext, R.raw.ah_score_ogg, 3));
			mSoundPoolMap.put(SOUND_CROWD_GOAL, mSoundPool.load(mContext, R.raw.crowd2_goal, 4));

		}
		catch (Exception exc) {
			exc.printStackTrace(); //todo: handle
		}

	}
	
	/**
	 * Counts calls to loadSounds.
	 */
	static int mLoadSoundsCount = 0;
	public static void playSound(int index, float speedRatio){
		if (!mSoundsEnabled || mAudioManager == null || mSoundPool == null || mCurrentSounds == null || mSoundPoolMap == null) 
			return;
		
		float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax     = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Scales playback by the current music volume; for example, level 5 of a maximum of 15
		// gives 0.333 on both channels.
		float streamVolume = streamVolumeCurrent / streamVolumeMax;
		
		int soundPlayIndex = mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, speedRatio);
		// Only the latest stream per sound key is kept, so stopSound stops that most recent play.
		mCurrentSounds.put(index, soundPlayIndex);
	}
	
	public static void startCrowd(){
		if (mCrowdEnabled)
			if (mediaPlayer != null && !mediaPlayer.isPlaying() )
	    		  mediaPlayer.start();
	}
	public static void stopCrowd(){

		  // Pauses regardless of mCrowdEnabled, so turning the crowd off while it plays still lets
		  // it be stopped.
		  if (mediaPlayer != null && mediaPlayer.isPlaying() )
			  mediaPlayer.pause();
	}
	public static void setCrowdEnabled(boolean enabled) {
		mCrowdEnabled = enabled;
		
	}




	public static void stopSound(int index){
		if (mCurrentSounds != null && mSoundPool != null)
		{
			Integer playingSoundIndex = mCurrentSounds.get(index);
			if (playingSoundIndex != null)
				mSoundPool.stop(playingSoundIndex);		
		}
	}
	public static void increaseVol(){
		if (mAudioManager == null)
			return;
		
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int max    = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Steps up by one and stops at the maximum; FLAG_SHOW_UI shows the system volume panel.
		if (volume < max)
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume+1, AudioManager.FLAG_SHOW_UI);
	}
	public static void decreaseVol(){
		
		if (mAudioManager == null)
			return;
		
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Steps down by one and never goes below 0.
		if (volume > 0)
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume-1, AudioManager.FLAG_SHOW_UI);
	}
	
	public static void cleanup(){
	
		stopCrowd();
	
		if (mediaPlayer != null)
			mediaPlayer.release();
		// Nulling after release makes later crowd calls skip the released player.
		mediaPlayer = null;
		
		if (mSoundPool != null)
			mSoundPool.release();
		mSoundPool = null;
		
		// The map is cleared but kept, and mCurrentSounds is left as it is; playSound still
		// returns early because mSoundPool is null.
		if (mSoundPoolMap != null)
			mSoundPoolMap.clear();
		if (mAudioManager != null)
			mAudioManager.unloadSoundEffects();
		
		_instance = null;
	}     
	
	

	public static void setPuckTrailEnabled(boolean puckTrail){
		mPuckTrailEnabled = puckTrail;
	}
	public static boolean getIsPuckTrailEnabled() {
		return mPuckTrailEnabled;
	}
	public static void setBlackPuckEnabled(boolean blackPuckEnabled) {
		mBlackPuckEnabled = blackPuckEnabled;
		
	}
	public static boolean getBlackPuckEnabled() {
		return mBlackPuckEnabled;
		
	}
}
