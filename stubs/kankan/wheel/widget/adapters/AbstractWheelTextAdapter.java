/*
 * Stand-in for the wheel library's AbstractWheelTextAdapter, which no registry here serves.
 * Only the members that LevelWheelAdapter and LevelWheelAdapterColor call, written for this project.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
	/** No item layout, or no text view id in it: the item is a plain TextView. */
	public static final int NO_RESOURCE = 0;

	protected Context mContext;
	private int mItemResource;
	private int mItemTextResource;

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		mContext = context;
		mItemResource = itemResource;
		mItemTextResource = itemTextResource;
	}

	public void setItemTextResource(int itemTextResource) {
		mItemTextResource = itemTextResource;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/** Styles the plain TextView made where there is no item layout. */
	protected void configureTextView(TextView view) {
		view.setGravity(Gravity.CENTER);
	}

	/** The item's view, cachedView reused when given, with getItemText(index) in its text view. */
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = cachedView;
		if (view == null) {
			if (mItemResource == NO_RESOURCE) {
				view = new TextView(mContext);
				configureTextView((TextView) view);
			} else
				view = LayoutInflater.from(mContext).inflate(mItemResource, parent, false);
		}
		TextView text = (TextView) (mItemTextResource == NO_RESOURCE ? view : view.findViewById(mItemTextResource));
		text.setText(getItemText(index));
		return view;
	}
}
