/*
 * Wheel adapter over a plain string array that stores a reached-level number; its text views are
 * styled exactly as the base adapter styles them.
 */
package oa.oaapps.airsoccer;

import android.content.Context;
import android.widget.TextView;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class LevelWheelAdapterColor extends ArrayWheelAdapter<String> {
	private int mLevelReach;

	public LevelWheelAdapterColor(Context context, String[] items, int levelReach) {
		super(context, items);
		mLevelReach = levelReach;
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		
	}
	 

}
