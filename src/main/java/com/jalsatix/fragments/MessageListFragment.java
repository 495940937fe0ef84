package com.jalsatix.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalsatix.adapters.RecentMsgListAdapter;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.widgets.CommonSwipMenuCreator;
import com.mz.smartpaw.widgets.MySwipeMenuListView;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent conversation list with swipe-to-delete. The receiver is registered when the view is first
 * built and unregistered in onDestroy.
 */
public class MessageListFragment extends Fragment {


	private static final String TAG = MessageListFragment.class.getSimpleName();
	private View view;
	private MySwipeMenuListView lvMessages;
	private RecentMsgListAdapter adapter;
	private View mEmptyMsgView;
	private ViewPager mParentViewPager;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is cached, so setup, including receiver registration, runs only once per
		// instance even when the view is rebuilt.
		if(view==null) {
			view = inflater.inflate(R.layout.fragment_message_list, null);
			mEmptyMsgView = view.findViewById(R.id.msg_empty);
			lvMessages = (MySwipeMenuListView) view.findViewById(R.id.lvMessages);
			adapter = new RecentMsgListAdapter(getActivity(), new ArrayList<RecentContact>());
			lvMessages.setAdapter(adapter);

			// The parent pager must be set through setParentViewPager before the first
			// onCreateView, because it is read only here.
			lvMessages.setNestedpParent(mParentViewPager);

			updateRecentMsg();
			register();
			initListener();
			lvMessages.setMenuCreator(new CommonSwipMenuCreator(getContext()));
			lvMessages.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

					DialogUtils.showConfirmDialog(getActivity(), getString(R.string.system_btn_delete_sure), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// position is captured when the swipe happens; if the list changes
							// before the dialog is confirmed, it may point to another item.
							deleteRecentMsg((RecentContact) adapter.getItem(position));
						}
					});
					// Returning false lets the swipe menu close after the click.
					return false;
				}
			});
		}
		return view;
	}

	public void setParentViewPager(ViewPager parentViewPager){
		mParentViewPager = parentViewPager;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		unregister();
	}

	private void initListener() {
		lvMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}




	// 最新消息状态变化时刷新列表
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the recent message status action refreshes the list; other actions are ignored.
			if (TextUtils.equals(intent.getAction(), "com.mz.smartpaw.action_recent_message_status")) {
				updateRecentMsg();
			}
		}
	};

	private void unregister() {
		// This pairs with register in onCreateView; if the view was never built, the receiver was
		// never registered.
		getActivity().unregisterReceiver(receiver);
	}

	private void register() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.mz.smartpaw.action_recent_message_status");
		getActivity().registerReceiver(receiver, intentFilter);
	}

	private void updateRecentMsg() {
	}


	//点击删除最新会话消息
	private void deleteRecentMsg(RecentContact recentContact) {
		// Removes the item from the adapter's own list in place, then redraws; nothing is deleted
		// outside this list.
		List<RecentContact> list = adapter.getList();
		list.remove(recentContact);
		adapter.notifyDataSetChanged();
	}
}
