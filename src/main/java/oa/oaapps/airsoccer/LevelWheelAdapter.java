/*
 * Supplies the level wheel's rows from a string array and styles each row by comparing its index
 * with the reached level count.
 */
package oa.oaapps.airsoccer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class LevelWheelAdapter extends AbstractWheelTextAdapter {
    private String[] mLevels;
	private int mLevelReached;

	@Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        
        
        // With mLevelReached at 3, rows 0 and 1 get the filled star and row 2 gets the empty star,
        // all three with black text; rows 3 and up take the else branch.
        if (index < mLevelReached){
        	ImageView imgView = view.findViewById(R.id.level_icon);
        	if (index < mLevelReached-1)
        		imgView.setImageResource(R.drawable.ah_star5_yellow2_small);
         	else
        		imgView.setImageResource(R.drawable.ah_star5_yellow_empty_small);
        	
        	TextView txtView = view.findViewById(R.id.level_name);
        	txtView.setTextColor(Color.BLACK);
        	
        	
        }
        
        else
        {
        	TextView txtView = view.findViewById(R.id.level_name);
        	txtView.setTextColor(0x75000000);

        	ImageView imgView = view.findViewById(R.id.level_icon);
        	// The icon is cleared because the view may be a reused cached one that still shows a
        	// star.
        	imgView.setImageResource(0);
        }

        
        return view;
    }
	
	public LevelWheelAdapter(Context context, String[] levels, int levelReach) {
		super(context, R.layout.level_layout, NO_RESOURCE); //todo: can remove context
		mLevels = levels;
		mLevelReached = levelReach;
        setItemTextResource(R.id.level_name);
	}
	
	/**
	 * Only stores the value; rows keep their look until getItem builds them again.
	 */
	public void refreshItems(int levelReach) {
		mLevelReached = levelReach;
	};

	@Override
	public int getItemsCount() {

		return mLevels.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return mLevels[index];
	}


}
