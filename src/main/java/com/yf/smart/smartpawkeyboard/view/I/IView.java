package com.yf.smart.smartpawkeyboard.view.I;

import com.yf.smart.smartpawkeyboard.bean.EmoticonBean;

/**
 * 内部布局项目
 */
public interface IView {
    /**
     * 键盘滚动切换页面
     */
    void onPageChangeTo(int position);

    /**
     * 项目点击触发
     */
    void onItemClick(EmoticonBean bean);

    /**
     * 项目数据显示回调在这里可以进行二次加工
     */
    void onItemDisplay(EmoticonBean bean);

}
