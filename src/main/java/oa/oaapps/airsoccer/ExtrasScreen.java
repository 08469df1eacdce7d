/*
 * Drives the extras panel of six checkboxes, each an on/off extra for the player or the opponent,
 * one pair of which scales a paddle by 1.5. The state lives in the static mExtrasEnabled map keyed
 * by the E_ ids and shared by every instance, so init must fill it before show or the getters run.
 * initButtonsOfActivity finds the panel, hooks the checkboxes and info buttons to this object and
 * hides it. show copies the map into the checkboxes and tags each one with its id, and checkbox
 * changes write back into the map, where the game reads them through the getters.
 */
package oa.oaapps.airsoccer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.util.HashMap;

public class ExtrasScreen implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{
	static final int E_BIG = 1, E_BIG_OPP = 2, E_SUPER = 3, E_SUPER_OPP = 4, E_DRUNK=5, E_DRUNK_OPP=6;

	private Activity mAct;
	static HashMap<Integer, Boolean> mExtrasEnabled = null;
	final static int TAG_EXTRA_ID = R.id.id_extraid_checkbox_tag;
	
	final static int E_ACHIEVED_LEVEL_ITEMID = 42;
	private Exception mTaskExceptionForDEBUG = null;


	private static void initExtrasMap(){
		if (mExtrasEnabled == null){
			mExtrasEnabled = new HashMap<Integer, Boolean>();
			mExtrasEnabled.put(E_BIG, false);
			mExtrasEnabled.put(E_BIG_OPP, false);

			mExtrasEnabled.put(E_SUPER, false);
			mExtrasEnabled.put(E_SUPER_OPP, false);
			mExtrasEnabled.put(E_DRUNK, false);
			mExtrasEnabled.put(E_DRUNK_OPP, false);

		}
	}
	
	/**
	 * Indexed by extra id, which starts at 1, so entry 0 holds no key; entries 1 to 6 follow E_BIG
	 * to E_DRUNK_OPP and each is a preference string resource id.
	 */
	static final int[] ITEM_ID_TO_PREF_ID; 
	static{
		ITEM_ID_TO_PREF_ID = new int[]{0,R.string.pref_bigmodebought,R.string.pref_bigmodeboughtopp,R.string.pref_supermodebought,R.string.pref_supermodeboughtopp,
					   R.string.pref_drunkmodedbought,R.string.pref_drunkmodeboughtopp};
	}

	public void init(){
		initExtrasMap();
	}
	
	public void hide() {
		mExtrasView.setVisibility(View.INVISIBLE);		
	}
	
	private View mExtrasView = null;
	public void initButtonsOfActivity(Activity act) { //todo: put the info buttons texts in the strings.xml
		mAct = act;
		// Setup runs once per instance; later calls only replace mAct and keep the view and
		// listeners found the first time.
		if (mExtrasView == null) {
			mExtrasView = act.findViewById(R.id.extras);
			registerToCheckBox(R.id.extras_big);	
			registerToCheckBox(R.id.extras_big_opp);
			registerToCheckBox(R.id.extras_drunk);
			registerToCheckBox(R.id.extras_drunk_opp);
			registerToCheckBox(R.id.extras_super);
			registerToCheckBox(R.id.extras_super_opp);

			registerToButton (R.id.extras_info_1);
			registerToButton (R.id.extras_info_2);
			registerToButton (R.id.extras_info_3);
			registerToButton (R.id.extras_info_4);
			registerToButton (R.id.extras_info_5);
			registerToButton (R.id.extras_info_6);
			

			
			// The panel stays hidden until show is called.
			hide();
		}
	}
	private void registerToCheckBox(int id){
		CheckBox checkBox = mAct.findViewById(id);
		checkBox.setOnCheckedChangeListener(this);       
	}
	private void registerToButton(int id){
		Button button = mAct.findViewById(id);
		button.setOnClickListener(this);       
	}
	@Override
	public void  onClick(View v) {
		
		if (handlePapayaClick(v.getId(), v)){
		}
	}


	void handleShowingExtrasCheckBoxes(){
		
		handleShowingSingleExtrasLine(R.id.extras_big, E_BIG);
		handleShowingSingleExtrasLine(R.id.extras_big_opp, E_BIG_OPP);
		
		handleShowingSingleExtrasLine(R.id.extras_super, E_SUPER);
		handleShowingSingleExtrasLine(R.id.extras_super_opp, E_SUPER_OPP);

		handleShowingSingleExtrasLine(R.id.extras_drunk, E_DRUNK);
		handleShowingSingleExtrasLine(R.id.extras_drunk_opp, E_DRUNK_OPP);

		
	}


	
	void handleShowingSingleExtrasLine(int checkboxid, int extraID){
		CheckBox checkBox = mAct.findViewById(checkboxid);
		
		// handleCheckedChanged reads this tag to know which map entry to update.
		checkBox.setTag(TAG_EXTRA_ID, extraID);
		

		checkBox.setClickable(true);
		checkBox.setEnabled(true);
		// White text is what handleCheckedChanged treats as bought, so every checkbox set up here
		// can be toggled.
		checkBox.setTextColor(Color.WHITE);
		// If the state changes, this fires onCheckedChanged, which writes the same value back into
		// the map.
		checkBox.setChecked(mExtrasEnabled.get(extraID));
		
		
	}

	public void show() {
        handleShowingExtrasCheckBoxes();
		mExtrasView.setVisibility(View.VISIBLE);
		mExtrasView.bringToFront();
		mExtrasView.requestLayout();
		
	}
	public float getMyPaddleRatio(){
		// Returns 1.5 when the player's paddle extra is on, otherwise 1.0.
		if (mExtrasEnabled.get(E_BIG))
			return (1.5f);
		return 1.0f;
	}
	public float getOppPaddleRatio(){
		if (mExtrasEnabled.get(E_BIG_OPP))
			return (1.5f);
		return 1.0f;
	}
	public boolean isDrunkMe(){
		return mExtrasEnabled.get(E_DRUNK);
	}
	public boolean isDrunkOpp(){
		return mExtrasEnabled.get(E_DRUNK_OPP);
	}
	public boolean isSuperMe(){
		return mExtrasEnabled.get(E_SUPER);
	}
	public boolean isSuperOpp(){
		return mExtrasEnabled.get(E_SUPER_OPP);
	}	
	
	boolean handlePapayaClick (int buttonId, View view) {
		switch (buttonId) {
		case R.id.extras_info_1: 
		case R.id.extras_info_2: 
		case R.id.extras_info_3: 
		case R.id.extras_info_4: 
		case R.id.extras_info_6: 
		case R.id.extras_info_5: 
			Context c = mAct.getApplicationContext();
			// The toast text comes from the button's tag.
			String str = view.getTag().toString();
			Toast.makeText(c, str, Toast.LENGTH_SHORT).show();
			return true;
		}
		
		return false;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {		
		handleCheckedChanged(buttonView.getId(), isChecked, buttonView);
	}
	
	void handleCheckedChanged(int id, boolean isChecked, CompoundButton buttonView){
		if (buttonView instanceof CheckBox){
			CheckBox checkBox = (CheckBox)buttonView;
			
			// A white text colour marks an extra that may be toggled.
			boolean isBought = (checkBox.getTextColors().getDefaultColor() == Color.WHITE);

			
			if (!isBought){
				// Unchecking calls this method again with isChecked false, and that call returns
				// here without touching the map.
				if (isChecked)
					checkBox.setChecked(false);
				return;
			}
				
			Integer tag = (Integer) buttonView.getTag(TAG_EXTRA_ID);
			
			ExtrasScreen.mExtrasEnabled.put(tag, isChecked);
			

		}
	}
	


}
