/*
 * Shows order categories as a single-choice list, drawing the selected row with a pressed
 * background and white text. Selection lives in selectmap (position to flag) and lastselect, the
 * position last selected. updateData loads rows and resets the selection to the first row. Each
 * row's click moves or clears the selection, redraws every row and then calls the registered
 * listener.
 */
package com.jalsatix.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsatix.bean.OrdersClassificationBean;
import com.mz.smartpaw.R;

import java.util.HashMap;
import java.util.List;

public class OrderTypesListViewAdapter extends BaseAdapter {

	private static final String TAG = OrderTypesListViewAdapter.class.getSimpleName();

	private Context mContext;
	private List<OrdersClassificationBean> list;
	private LayoutInflater mInflater;

	public interface OnItemClickListener{
		void onItemClick(int position);
	}
	/**
	 * Called after every row click without a null check, so it must be set before the list can be
	 * tapped.
	 */
	private OnItemClickListener onItemClickListener;
	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.onItemClickListener = onItemClickListener;
	}
	public OrderTypesListViewAdapter(Context mContext, List<OrdersClassificationBean> list) {
		this.mContext = mContext;
		this.list = list;
		this.mInflater = LayoutInflater.from(mContext);
	}
	/**
	 * Adds into the list object already held, which is the one passed to the constructor, or
	 * adopts the given list when none is held; the argument must not be null in either case.
	 */
	public void updateData(List<OrdersClassificationBean> list){
		if (this.list == null){
			this.list =list;
		}else{
			this.list.addAll(list);
		}
		// Every flag is rewritten: row 0 becomes selected and all others unselected, e.g. 2 old
		// plus 3 new items give {0:true, 1..4:false} and lastselect 0. An empty list writes no
		// flags and leaves lastselect unchanged.
		for (int i = 0; i < this.list.size(); i++) {
			if(i == 0){
				lastselect = 0;
				selectmap.put(i, true);
			}else{
				selectmap.put(i, false);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (list == null || list.size() <= 0)? 0 : list.size();
	}

	@Override
	public OrdersClassificationBean getItem(int position) {
		return (list == null || list.size() <= 0)? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (list == null || list.size() < position){
			return null;
		}

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflating with a null parent drops the root's layout_* attributes from the item
			// layout.
			convertView = mInflater.inflate(R.layout.order_type_list_item, null);
			viewHolder.order_type_ll = (LinearLayout) convertView.findViewById(R.id.order_type_ll);
			viewHolder.txtname = (TextView)convertView.findViewById(R.id.txtname);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final OrdersClassificationBean typeBean = list.get(position);
		// A row with an empty name is not rebound, so a recycled view keeps the text, colours and
		// click listener of its previous row.
		if(!TextUtils.isEmpty(typeBean.name)){
			viewHolder.txtname.setText(typeBean.name);

			// A position with no entry, which only updateData fills, counts as not selected.
			if(Boolean.TRUE.equals(selectmap.get(position))){
				viewHolder.order_type_ll.setBackgroundResource(R.drawable.order_type_list_pressed);
				viewHolder.txtname.setTextColor(mContext.getResources().getColor(R.color.white));
			}else{
				viewHolder.order_type_ll.setBackgroundResource(R.drawable.order_type_list_normal);
				viewHolder.txtname.setTextColor(mContext.getResources().getColor(R.color.color_black_text));
			}
			viewHolder.order_type_ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the selected row clears it and leaves nothing selected; tapping
					// another row clears lastselect's flag and selects this one. E.g. with 0
					// selected, tapping 2 gives {0:false, 2:true}, and tapping 2 again gives
					// {2:false}.
					if(Boolean.TRUE.equals(selectmap.get(position))){
						selectmap.put(position, false);
					}else{
						selectmap.put(lastselect, false);
						selectmap.put(position, true);
					}
					lastselect = position;
					// The redraw runs before the listener, so both the old and new rows show their
					// new colours by the time the listener is called.
					notifyDataSetChanged();

					onItemClickListener.onItemClick(position);
				}
			});
		}
		return convertView;
	}


	/**
	 * Written only by updateData and row clicks; getView reads it to choose colours.
	 */
	private HashMap<Integer, Boolean> selectmap = new HashMap<Integer, Boolean>();

	/**
	 * Its flag is cleared when a different row is selected, so at most one row stays marked after
	 * a click.
	 */
	private int lastselect = 0;

	/**
	 * Cached child views of one row, stored as the row view's tag so recycled rows skip
	 * findViewById.
	 */
	class ViewHolder{
		public LinearLayout order_type_ll;
		public TextView txtname;
	}

}
