/*
 * Shows the convenient-service screen: a titled page whose ViewPager holds a send-service fragment
 * and a receive-service fragment, with a SmartTabLayout strip above them. onCreate resolves the
 * two tab titles into the static titles array, and onCreateView then reads that array to build the
 * tabs. The root view and the fragment list survive repeated onCreateView calls. The adapter and
 * the tab binding are rebuilt on each call.
 */
package com.jalsatix.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsatix.MeiZhiApplication;
import com.jalsatix.adapters.PetCirclePagerAdapter;
import com.jalsatix.bean.OrdersClassificationBean;
import com.jalsatix.base.BasePage;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.FragmentBase;
import com.mz.smartpaw.widgets.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 便捷服务Fragment
 */

public class SmartServiceTabFragment extends FragmentBase implements View.OnClickListener, BasePage {
    private static final String TAG = SmartServiceTabFragment.class.getSimpleName();

    private View view;
    private TextView txtTitle;

    private ViewPager viewPager;
    private SmartTabLayout viewPagerTab;
    private PetCirclePagerAdapter viewPagerAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private Dialog mDialog;

    private List<SmartBaseServiceFragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view and title are built on the first call only; later calls reuse the same
        // view, so the lookups below search views that already exist.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_smart_service, null);
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        }
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        txtTitle.setText(R.string.system_tab_smartservice);

        // The two fragments are added once; a reused view keeps them.
        if (fragments.isEmpty()) {
            fragments.add(new SendServiceFragment());
            fragments.add(new ReciveServiceFragment());
        }

        // One bean is made per title, in array order, so titles and fragments share index order:
        // send first, receive second.
        List<OrdersClassificationBean> tabTitles = new ArrayList<>();
        for (String title : titles) {
            OrdersClassificationBean bean = new OrdersClassificationBean();
            bean.name = title;
            tabTitles.add(bean);
        }
        // A new adapter is made on each call over the same fragment list, using the manager
        // returned by getFragmentManager.
        viewPagerAdapter = new PetCirclePagerAdapter(getFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(viewPagerAdapter);
        // The tab strip is bound only after the pager has its adapter.
        viewPagerTab = (SmartTabLayout) view.findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);

        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        return view;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Titles are read through the application context and stored in a static field, so each
        // instance overwrites the same array. onCreate runs before onCreateView, so the loop there
        // finds the titles set.
        titles = new String[]{
                MeiZhiApplication.getInstance().getString(R.string.me_send_smartservice),
                MeiZhiApplication.getInstance().getString(R.string.me_recive_smartservice)
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Shared by every instance and null until the first onCreate.
     */
    public static String[] titles;
}
