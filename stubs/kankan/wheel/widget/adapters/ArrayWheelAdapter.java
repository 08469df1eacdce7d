/*
 * Stand-in for the wheel library's ArrayWheelAdapter, which no registry here serves.
 * Only the members that LevelWheelAdapterColor calls, written for this project.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/** Lists an array's items, each as a plain TextView. */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private T[] mItems;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context, NO_RESOURCE, NO_RESOURCE);
		mItems = items;
	}

	@Override
	public int getItemsCount() {
		return mItems.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return mItems[index].toString();
	}
}
