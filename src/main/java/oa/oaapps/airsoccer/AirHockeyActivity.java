/*
 * Runs the app's main screen and switches it between three states: the menu, the extras panel and
 * a game. onCreate sets up the sounds, the extras panel, the four menu buttons and a level list of
 * AirHockeyPreferences.LEVELS_AMOUNT items marked by the saved level. Clicking one or two players
 * builds a model the size of the window, puts a controller over it behind a new touch handler,
 * hides the menu and sets mState to IN_GAME. From then on dispatchTouchEvent hands every touch to
 * that handler. Back closes the extras panel or the game and returns to MAINMENU, and the volume
 * keys go to EffectManager in every state.
 */
package oa.oaapps.airsoccer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import oa.oaapps.airsoccer.controller.AirHockeyController;
import oa.oaapps.airsoccer.model.AirHockeyModelAndroid;

/**
 * The launcher: the menu, the level list, the extras panel and the touch handling of a game.
 */
public class AirHockeyActivity extends Activity implements View.OnClickListener {
	/**
	 * Decides where touches and the back key go. It starts at MAINMENU.
	 */
	private Assets.AppState mState = Assets.AppState.MAINMENU;
	private ExtrasScreen mExtras;
	/**
	 * Set by startGame and dropped on back from a game. It is read only while mState is IN_GAME.
	 */
	private ITouchHandler mTouchHandler;
	private View mMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		EffectManager.initSounds(this);
		EffectManager.loadSounds();
		mExtras = new ExtrasScreen();
		mExtras.init();
		mExtras.initButtonsOfActivity(this);

		mMenu = findViewById(R.id.menu);
		for (int id : new int[]{R.id.one_player, R.id.two_players, R.id.show_extras, R.id.settings})
			findViewById(id).setOnClickListener(this);

		String[] levels = new String[AirHockeyPreferences.LEVELS_AMOUNT];
		for (int i = 0; i < levels.length; i++)
			levels[i] = "Level " + (i + 1);
		LevelWheelAdapter adapter = new LevelWheelAdapter(this, levels, AirHockeyPreferences.getLevel(this));
		ViewGroup list = findViewById(R.id.levels);
		for (int i = 0; i < adapter.getItemsCount(); i++)
			list.addView(adapter.getItem(i, null, list));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the settings screen that the settings
		// button opens, so changed settings reach mExtras and the effects.
		AirHockeyPreferences.applyPreferences(this, mExtras);
	}

	@Override
	protected void onDestroy() {
		EffectManager.cleanup();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settings:
			AirHockeyPreferences.editPreferences(this);
			break;
		case R.id.show_extras:
			mExtras.show();
			mState = Assets.AppState.ENABLE_EXTRAS;
			break;
		default:
			// Only the two player buttons reach this branch, since the other two registered ids
			// have their own cases.
			startGame(v.getId() == R.id.two_players);
		}
	}

	private void startGame(boolean isTwoPlayer) {
		View screen = getWindow().getDecorView();
		// The window size is read at click time, after layout, so the table spans the whole
		// screen.
		AirHockeyModelAndroid model = new AirHockeyModelAndroid(screen.getWidth(), screen.getHeight());
		mTouchHandler = ITouchHandler.newInstance(isTwoPlayer);
		mTouchHandler.setController(new AirHockeyController(model));
		mMenu.setVisibility(View.INVISIBLE);
		EffectManager.startCrowd();
		mState = Assets.AppState.IN_GAME;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (mState == Assets.AppState.IN_GAME)
			return mTouchHandler.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			EffectManager.increaseVol();
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			EffectManager.decreaseVol();
			return true;
		// Back returns true only when it closed the extras panel or a game. From the main menu it
		// breaks out to super.onKeyDown, which does the default back handling.
		case KeyEvent.KEYCODE_BACK:
			if (mState == Assets.AppState.ENABLE_EXTRAS) {
				mExtras.hide();
			} else if (mState == Assets.AppState.IN_GAME) {
				EffectManager.stopCrowd();
				mTouchHandler = null;
				mMenu.setVisibility(View.VISIBLE);
			} else
				break;
			mState = Assets.AppState.MAINMENU;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
