/*
 * Shows recent NIM conversations in a swipe-to-delete list and keeps it current. The static
 * recentContactObserver turns SDK change events into an application-wide broadcast carrying the
 * changed contacts; while registered, this fragment's receiver hands them to updateRecentMsg,
 * which merges them into the adapter's list by contact id and sorts newest first. onCreateView
 * builds the view once, seeds the list from queryRecentContacts and registers the receiver;
 * onDestroy unregisters it. A confirmed swipe delete removes the entry from the adapter's list and
 * redraws it.
 */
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
import com.jalsatix.MeiZhiApplication;
import com.jalsatix.adapters.RecentMsgListAdapter;
import com.mz.smartpaw.R;
import com.mz.smartpaw.intent.SmartPawIntent;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.widgets.CommonSwipMenuCreator;
import com.mz.smartpaw.widgets.MySwipeMenuListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageListFragment extends Fragment {


	private static final String TAG = MessageListFragment.class.getSimpleName();
	/**
	 * Extra key written by recentContactObserver and read by receiver; both sides must use the
	 * same key.
	 */
	private static final String EXTRA_RECENT_CONTACTS = "recent_contacts";
	private View view;
	private MySwipeMenuListView lvMessages;
	private RecentMsgListAdapter adapter;
	/**
	 * Shown only while the adapter's list is empty, toggled at the end of updateRecentMsg.
	 */
	private View mEmptyMsgView;
	private ViewPager mParentViewPager;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is cached, so the list, SDK query, receiver registration and swipe menu are set
		// up only on the first call; later calls return the same view and register nothing again.
		if(view==null) {
			view = inflater.inflate(R.layout.fragment_message_list, null);
			mEmptyMsgView = view.findViewById(R.id.msg_empty);
			lvMessages = (MySwipeMenuListView) view.findViewById(R.id.lvMessages);
			adapter = new RecentMsgListAdapter(getActivity(), new ArrayList<RecentContact>());
			lvMessages.setAdapter(adapter);

			// setParentViewPager must run before the first onCreateView, otherwise null is handed
			// to the list here.
			lvMessages.setNestedpParent(mParentViewPager);

			// Null skips the merge and only refreshes the adapter and empty view for the
			// still-empty list.
			updateRecentMsg(null);
			//打开时向云信取本地存的最近会话
			NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
				@Override
				public void onResult(int code, List<RecentContact> recentContacts, Throwable exception) {
					// The result code and exception are not checked; a null list is treated like
					// no changes by updateRecentMsg.
					updateRecentMsg(recentContacts);
				}
			});
			// Registered once per view; unregister in onDestroy is its counterpart.
			register();
			initListener();
			lvMessages.setMenuCreator(new CommonSwipMenuCreator(getContext()));
			lvMessages.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

					// Deletion waits for confirmation, and position is only looked up in the
					// adapter when OK is pressed.
					DialogUtils.showConfirmDialog(getActivity(), getString(R.string.system_btn_delete_sure), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteRecentMsg((RecentContact) adapter.getItem(position));
						}
					});
					return false;
				}
			});
		}
		return view;
	}

	/**
	 * The stored pager is read only on the first onCreateView call.
	 */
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
			// The filter only holds this action, but the action is still checked before the cast
			// below.
			if (TextUtils.equals(intent.getAction(), SmartPawIntent.Action.ACTION_RECENT_MESSAGE_STATUS)) {
				// The extra is the ArrayList put by recentContactObserver; if it is absent, null
				// reaches updateRecentMsg, which then only refreshes.
				updateRecentMsg((List<RecentContact>) intent.getSerializableExtra(EXTRA_RECENT_CONTACTS));
			}
		}
	};

	private void unregister() {
		// This pairs with register in onCreateView; if the view was never built, the receiver was
		// never registered and is left alone.
		if (view != null)
			getActivity().unregisterReceiver(receiver);
	}

	/**
	 * Registers with the hosting activity, so getActivity() must be non-null here, and unregister
	 * must use that same activity.
	 */
	private void register() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(SmartPawIntent.Action.ACTION_RECENT_MESSAGE_STATUS);
		getActivity().registerReceiver(receiver, intentFilter);
	}

	// 云信最近会话变化的观察者(云信初始化后由 MsgServiceObserve.observeRecentContact 注册)，把变化的会话随广播发出
	public static final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
		@Override
		public void onEvent(List<RecentContact> recentContacts) {
			// Copying into an ArrayList gives the extra a Serializable list type, whatever list
			// the SDK passed.
			Intent intent = new Intent(SmartPawIntent.Action.ACTION_RECENT_MESSAGE_STATUS);
			intent.putExtra(EXTRA_RECENT_CONTACTS, new ArrayList<>(recentContacts));
			// Sent through the application instance, so the observer needs no reference to any
			// fragment; every registered receiver gets it.
			MeiZhiApplication.getInstance().sendBroadcast(intent);
		}
	};

	// 变化的会话替换同一联系人的旧会话，按时间由新到旧排列；空列表时显示无消息
	private void updateRecentMsg(List<RecentContact> recentContacts) {
		// Edits the list returned by adapter.getList() in place, then passes that same list to
		// updateList.
		List<RecentContact> list = adapter.getList();
		if (recentContacts != null) {
			for (RecentContact recentContact : recentContacts) {
				// Walks backward so removing index i skips nothing, and every entry with the same
				// contact id goes, not just the first: [A, B, A'] with a new A removes index 2,
				// then 0, then appends A, giving [B, A].
				for (int i = list.size() - 1; i >= 0; i--) {
					if (TextUtils.equals(list.get(i).getContactId(), recentContact.getContactId())) {
						list.remove(i);
					}
				}
				// Appended after the removals, so each incoming contact id ends up exactly once in
				// the list.
				list.add(recentContact);
			}
			// Sorting happens only when changes arrive; a null call keeps the current order.
			Collections.sort(list, new Comparator<RecentContact>() {
				@Override
				public int compare(RecentContact o1, RecentContact o2) {
					// Arguments are reversed for a descending order: times 300 and 100 sort as
					// 300, then 100. Long.compare avoids the overflow a subtraction could cause.
					return Long.compare(o2.getTime(), o1.getTime());
				}
			});
		}
		adapter.updateList(list);
		mEmptyMsgView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
	}


	//点击删除最新会话消息
	private void deleteRecentMsg(RecentContact recentContact) {
		// Removes by equals on the RecentContact; updateRecentMsg(null) then pushes the list back
		// and updates the empty view without re-sorting.
		List<RecentContact> list = adapter.getList();
		list.remove(recentContact);
		updateRecentMsg(null);
	}
}
