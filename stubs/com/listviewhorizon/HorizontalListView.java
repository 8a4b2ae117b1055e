// Stand-in for the HorizontalListView widget (not served): a horizontal, scrolling row of the
// adapter's views; a tap on item k reaches the OnItemClickListener with position k.
package com.listviewhorizon;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HorizontalListView extends HorizontalScrollView {
	private final LinearLayout mRow;
	private ListAdapter mAdapter;
	private AdapterView.OnItemClickListener mOnItemClicked;
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRow = new LinearLayout(context);
		addView(mRow);
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mObserver);
		fill();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClicked = listener;
	}

	private void fill() {
		mRow.removeAllViews();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			final int position = i;
			View item = mAdapter.getView(i, null, mRow);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClicked != null)
						mOnItemClicked.onItemClick(null, v, position, mAdapter.getItemId(position));
				}
			});
			mRow.addView(item);
		}
	}
}
