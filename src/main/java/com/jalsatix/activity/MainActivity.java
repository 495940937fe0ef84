/*
 * Builds the home screen's tabs from categories fetched through IOrderManager. When the
 * asynchronous getCategory succeeds, one OtherFragment is made per category and the pager adapter
 * and tab strip are set up. Until then the pager has no adapter. The config is also requested
 * first whenever CommonUtils reports that it should be refreshed.
 */
package com.jalsatix.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.adapters.PetCirclePagerAdapter;
import com.jalsatix.bean.OrdersClassificationBean;
import com.jalsatix.fragments.OtherFragment;
import com.jalsatix.fragments.SmartBaseServiceFragment;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.FragmentActivityBase;
import com.mz.smartpaw.widgets.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：顶级分类做 tab，每个分类一页 OtherFragment
 */
@Route(path = "/activity/main")
public class MainActivity extends FragmentActivityBase {

    @Autowired
    protected IOrderManager orderManager;
    private ViewPager viewPager;
    private SmartTabLayout viewPagerTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        //佣金比例在配置里：启动时就取，首页与详情的“赚”才有值
        if (CommonUtils.isShouldUpdateConfig(this)) {
            // The null listener means the config result is not handled here.
            orderManager.getConfig(null);
        }
        orderManager.getCategory(new IOrderManager.IGetCategoryListener() {
            @Override
            public void onGetCategorySuccess(List<OrdersClassificationBean> models) {
                // The callback can arrive after the user has left. A finishing activity skips
                // building fragments it would no longer show.
                if (isFinishing()) {
                    return;
                }
                List<SmartBaseServiceFragment> fragments = new ArrayList<>();
                for (int i = 0; i < models.size(); i++) {
                    // Each fragment gets its index and its category id in the order returned. For
                    // example, categories with ids 5 and 9 give OtherFragment(0, 5) and
                    // OtherFragment(1, 9). An empty list gives no pages.
                    fragments.add(OtherFragment.newInstance(i, models.get(i).id));
                }
                // The adapter receives fragments and models in the same order, and the tab strip
                // is attached only after the adapter is set.
                viewPager.setAdapter(new PetCirclePagerAdapter(getSupportFragmentManager(), fragments, models));
                viewPagerTab.setViewPager(viewPager);
            }

            @Override
            public void onFailed() {
            }
        });
    }
}
