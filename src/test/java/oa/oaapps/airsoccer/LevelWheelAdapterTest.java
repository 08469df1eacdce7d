/*
 * Checks the star and text colour that LevelWheelAdapter gives each item when the level reached is
 * 3. Levels 1 and 2 get full stars and level 3 an empty star, all three with black text. Level 4
 * gets no star and translucent text.
 */
package oa.oaapps.airsoccer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelWheelAdapterTest {

	@Test
	public void fullStarsBelowTheLevelReachedEmptyStarAtItGreyedAbove() {
		Context context = RuntimeEnvironment.getApplication();
		LevelWheelAdapter adapter = new LevelWheelAdapter(context, new String[]{"Level 1", "Level 2", "Level 3", "Level 4"}, 3);
		LinearLayout parent = new LinearLayout(context);
		int[] stars = {R.drawable.ah_star5_yellow2_small, R.drawable.ah_star5_yellow2_small, R.drawable.ah_star5_yellow_empty_small};
		for (int i = 0; i < stars.length; i++) {
			View item = adapter.getItem(i, null, parent);
			ImageView icon = item.findViewById(R.id.level_icon);
			assertEquals(stars[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			TextView name = item.findViewById(R.id.level_name);
			assertEquals("Level " + (i + 1), name.getText().toString());
			assertEquals(Color.BLACK, name.getCurrentTextColor());
		}
		// The item of level 3 reused for level 4: its star is cleared.
		View item = adapter.getItem(3, adapter.getItem(2, null, parent), parent);
		// Level 3's item is passed back as the cached view, so getItem must clear the star it set
		// before rather than keep it. 0x75000000 is black with partial alpha, the greyed text.
		assertNull(((ImageView) item.findViewById(R.id.level_icon)).getDrawable());
		assertEquals(0x75000000, ((TextView) item.findViewById(R.id.level_name)).getCurrentTextColor());
	}
}
