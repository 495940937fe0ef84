package com.mz.smartpaw.widgets.pulltozoom;

import android.content.res.TypedArray;
import android.view.View;

/**
 * 顶层接口
 */
public interface IPullToZoom<T extends View> {
    /**
     * 获取头部布局View
     */
    public View getHeaderView();

    /**
     * 获取下拉根View
     */
    public T getPullRootView();

    /**
     * 获取伸缩View
     */
    public View getZoomView();

    /**
     * 是否可以进行下拉伸缩
     */
    boolean isPullToZoomEnabled();

    /**
     * 是否隐藏头部
     */
    public boolean isHideHeader();

    /**
     * 是否开启视差滚动
     */
    public boolean isParallax();

    /**
     * 是否正在伸缩
     */
    public boolean isZooming();

    /**
     * 获取自定义属性
     *
     * @param arguments 自定义属性集合
     */
    public void handleStyledAttributes(TypedArray arguments);
}
