/*
 * Shows team orders as four status tabs, each a MyTeamOrderItemFrag, in a ViewPager with a
 * SmartTabLayout, plus a year-month picker for filtering. onCreate clears the static date range,
 * builds the tab list, creates one fragment per tab, and then builds the picker. When a month is
 * confirmed, setGlaoblePickerTime writes the start and end dates into the static mStartTime and
 * mEndTime. The visible fragment is then told to refresh with the chosen date. The statics are
 * public, so any code can read the current range.
 */
package com.jalsatix.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalsatix.adapters.OrderPagerAdapter;
import com.jalsatix.fragments.MyTeamOrderItemFrag;
import com.jalsatix.fragments.SmartBaseServiceFragment;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.FragmentActivityBase;
import com.mz.smartpaw.utils.DateUtil;
import com.mz.smartpaw.widgets.smarttablayout.SmartTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyTeamOrderActivity  extends FragmentActivityBase implements View.OnClickListener{

    /* SmartTabLayout视图 */
    private SmartTabLayout my_team_viewpagertab;
    /* viewPager视图 */
    private ViewPager my_team_viewPager;
    /* ViewPager适配器 */
    private OrderPagerAdapter viewPagerAdapter;
    /* fragment列表 */
    private List<SmartBaseServiceFragment> fragments = new ArrayList<>();

    /* 时间选择器 */
    private TimePickerView pvCustomTime;
    /* 时间选择器的确定按钮 */
    private LinearLayout tvSubmit;

    /* 时间搜索箭头 */
    private LinearLayout ll_myteam_order_search_time_picker;

    /* tab状态 */
    public ArrayList<StatusModel> titlelist = new ArrayList<MyTeamOrderActivity.StatusModel>();

    /* 开始时间 */
    public static String mStartTime = null;
    /* 结束时间 */
    public static String mEndTime = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_order);

        ((TextView) findViewById(R.id.tv_title)).setText("团队订单");
        ((RelativeLayout)findViewById(R.id.back_close)).setOnClickListener(this);

        my_team_viewpagertab = (SmartTabLayout) findViewById(R.id.my_team_viewpagertab);
        my_team_viewPager = (ViewPager) findViewById(R.id.my_team_viewPager);

        // These are static and outlive any single activity instance, so clearing them keeps a
        // range picked on an earlier visit from carrying over.
        mStartTime = null;
        mEndTime = null;

        ll_myteam_order_search_time_picker= (LinearLayout) findViewById(R.id.ll_myteam_order_search_time_picker);

        // Order matters: titlelist must be filled before initFraments reads it; pvCustomTime is
        // only built afterwards, which works because it is used only from a later click.
        initTItle();
        initFraments(titlelist);
        initCustomTimePicker();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back_close:
            finish();
            break;
        default:
            break;
		}
    }
    
    private void initTItle(){
        // Clearing first means a repeated call rebuilds the four tabs instead of appending
        // duplicates.
        if(titlelist.size() > 0) {
            titlelist.clear();
        }

        // Each tab's status code is passed to its fragment; for example, "已付款" gives status 12 to
        // the fragment at index 1.
        titlelist.add(new StatusModel("全部",1));
        titlelist.add(new StatusModel("已付款",12));
        titlelist.add(new StatusModel("已结算",3));
        titlelist.add(new StatusModel("已失效",13));
    }

    private void initFraments(List<StatusModel> titles) {
        for (int i = 0; i < titles.size(); i++) {
            // Fragment index i matches titles index i, and getListStrByData keeps the same order,
            // so tab labels and pages line up.
            fragments.add(MyTeamOrderItemFrag.newInstance(i,titles.get(i).getStatus()));
        }
        viewPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(),fragments,getListStrByData(titles));
        my_team_viewPager.setAdapter(viewPagerAdapter);

        ll_myteam_order_search_time_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 以当前时间打开时间选择器
                Calendar nowDate = Calendar.getInstance();
                // Each opening resets the wheels to the current month, so an earlier pick is not
                // shown again.
                pvCustomTime.setDate(nowDate);
                pvCustomTime.show();
            }
        });

        my_team_viewpagertab.setViewPager(my_team_viewPager);
        my_team_viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
    }


    /* 时间选择器 */
    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is February: selection is limited to 23 Feb 2014
        // through 28 Mar 2099.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                // The static range is written before the refresh, so the fragment already sees the
                // new dates when searchRefresh runs.
                setGlaoblePickerTime(date);

                // Only the currently visible tab is refreshed; the other tabs are not told about
                // the new date here.
                viewPagerAdapter.getItem(my_team_viewPager.getCurrentItem()).searchRefresh(date);

            }
        })
        .setDate(selectedDate)
        .setRangDate(startDate, endDate)//起始终止年月日设定
        .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The guard ensures the confirm listener is found and attached only once, even if
                // customLayout runs again.
                if (tvSubmit == null) {
                    tvSubmit = (LinearLayout) v.findViewById(R.id.tv_finish);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData sends the wheel value to onTimeSelect above; dismiss then
                            // hides the picker.
                            pvCustomTime.returnData();
                            pvCustomTime.dismiss();
                        }
                    });
                }
            }
        })
        .setContentTextSize(18)
        .setType(new boolean[]{true, true, false, false, false, false})//年月日时分秒 的显示与否，不设置则默认全部显示
        .setLabel("年","月","日","时","分","秒")
        .setLineSpacingMultiplier(1.8f)
        .setTextXOffset(20,-20,0,40, 0,-40)
        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        .setBgColor(Color.parseColor("#00000000"))
        .setDividerColor(Color.parseColor("#CDCDCD"))
        .build();
    }

    /* 获取所有tab数据 */
    private List<String> getListStrByData(List<StatusModel> list) {
        // Names are kept in list order so they line up with the fragments built from the same
        // list.
        ArrayList<String> names = new ArrayList<>();
        for(int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getName());
        }
        return names;
    }

    /**
     * Pairs a tab label with the status code passed to that tab's fragment.
     */
    class StatusModel{
        public int status;
        public String name;

        public StatusModel(String mName,int mStatus){
            name = mName;
            status = mStatus;
        }

        public String getName(){
            return name;
        }

        public int getStatus(){
            return status;
        }

    }

    //开始时间和结束时间
    private void setGlaoblePickerTime(Date date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = formatter.format(date);

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);

        String strStart = null;
        String strEnd = null;

        // When DateUtil.isMonthByDate accepts the date, the range runs from getStartDayOfMonth up
        // to today; otherwise it spans the whole picked month.
        if(DateUtil.isMonthByDate(date)){
            strStart = formatter.format(DateUtil.getStartDayOfMonth());
            strEnd = formatter.format(DateUtil.getTodayDate());
        }else{
            // MONTH is zero-based, so +1 converts it: picking March 2019 gives MONTH 2, and 3 is
            // passed, giving the first and last days of March.
            Date startTime = DateUtil.getFisrtDayByMonth(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1);
            Date endTime = DateUtil.getLastDayByMonth(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1);

            strStart = formatter.format(startTime);
            strEnd = formatter.format(endTime);
        }

        // Both values are "yyyy-MM-dd" strings, for example "2019-03-01" and "2019-03-31".
        mStartTime = strStart;
        mEndTime = strEnd;
    }
}
