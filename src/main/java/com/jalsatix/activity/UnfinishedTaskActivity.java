/*
 * Shows unfinished tasks as six tabs, each backed by its own OperateFragment, in a ViewPager
 * driven by a SmartTabLayout. onCreate builds the tab titles from application string resources,
 * sets the header, fills the fragment list, and then connects adapter, pager and tabs in that
 * order. onClick closes the screen for the imgLeft id.
 */
package com.jalsatix.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsatix.MeiZhiApplication;
import com.jalsatix.adapters.CommonPagerAdapter;
import com.jalsatix.fragments.OperateFragment;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.FragmentActivityBase;
import com.mz.smartpaw.utils.statebar.StatusBarUtils;
import com.mz.smartpaw.widgets.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成任务 Activity
 */

public class UnfinishedTaskActivity extends FragmentActivityBase implements View.OnClickListener {

    private SmartTabLayout viewpagertab;
    private ViewPager viewPager;
    private ImageView imgLeft;
    private TextView title;
    /**
     * Public and static, so it is replaced on every onCreate and keeps the last titles after this
     * activity is gone.
     */
    public static String[] titles;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfinished_task);
        StatusBarUtils.setStatusBar(this);
        // Six titles are built here, matching the six fragments added below; the adapter pairs
        // them by index.
        titles = new String[]{MeiZhiApplication.getInstance().getString(R.string.daicaozuo),
                MeiZhiApplication.getInstance().getString(R.string.yugourenwu),
                MeiZhiApplication.getInstance().getString(R.string.daifankuan),
                MeiZhiApplication.getInstance().getString(R.string.fahuozhong),
                MeiZhiApplication.getInstance().getString(R.string.daizhuiping),
                MeiZhiApplication.getInstance().getString(R.string.suoyou)};

        viewpagertab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        imgLeft = (ImageView) findViewById(R.id.imgLeft);
        title = (TextView) findViewById(R.id.txtTitle);

        title.setText(R.string.unfinished_task);

        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setOnClickListener(this);

        // All six tabs get an identical OperateFragment created with no arguments, so nothing here
        // tells one tab's fragment from another's.
        fragments.add(new OperateFragment());
        fragments.add(new OperateFragment());
        fragments.add(new OperateFragment());
        fragments.add(new OperateFragment());
        fragments.add(new OperateFragment());
        fragments.add(new OperateFragment());
        // The adapter must be set before setViewPager, because the tab strip builds its tabs from
        // the pager's adapter.
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, titles));
        viewpagertab.setViewPager(viewPager);
        // Opens on the first tab, titled by the daicaozuo string.
        viewPager.setCurrentItem(0);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only imgLeft is handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.imgLeft:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
