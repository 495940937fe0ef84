/*
 * Lighter base for FragmentActivity screens. It wraps the context with LanguageUtil, injects
 * ARouter fields and sets the light status bar. It also forwards create, resume, pause and destroy
 * to the PageLifecycleCallback objects that ReflectUtils.reflect returns for this activity. The
 * list is filled once in onCreate, and each notifier skips a null or empty list.
 */
package com.mz.smartpaw.struct;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.base.PageLifecycleCallback;
import com.jalsatix.utils.ReflectUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.statebar.StatusBarUtils;
import com.yf.language.lib.LanguageUtil;

import java.util.Iterator;
import java.util.List;

public class FragmentActivityBase extends FragmentActivity {

    /**
     * A raw list; each element is cast to PageLifecycleCallback when notified, so every element
     * must implement it.
     */
    private List mPageLifecycleCallbackList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mPageLifecycleCallbackList = ReflectUtils.reflect(this, PageLifecycleCallback.class);
        // Callbacks get onCreate after ARouter injection, so injected fields are already set when
        // they run.
        createCallback();
        StatusBarUtils.setStatusBarLightMode(this, R.color.app_status_bar_color);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every context lookup in this activity goes through the context that
        // LanguageUtil.wrapContext returns.
        super.attachBaseContext(LanguageUtil.wrapContext(newBase));
    }

    private void createCallback() {
        if (mPageLifecycleCallbackList == null || mPageLifecycleCallbackList.size() == 0) {
            return;
        }
        Iterator iterator = mPageLifecycleCallbackList.iterator();
        while (iterator.hasNext()){
            PageLifecycleCallback pageLifecycleCallback = (PageLifecycleCallback) iterator.next();
            pageLifecycleCallback.onCreate();
        }
    }

    private void resumeCallback() {
        if (mPageLifecycleCallbackList == null || mPageLifecycleCallbackList.size() == 0) {
            return;
        }
        Iterator iterator = mPageLifecycleCallbackList.iterator();
        while (iterator.hasNext()){
            PageLifecycleCallback pageLifecycleCallback = (PageLifecycleCallback) iterator.next();
            pageLifecycleCallback.onResume();
        }
    }

    private void pauseCallback() {
        if (mPageLifecycleCallbackList == null || mPageLifecycleCallbackList.size() == 0) {
            return;
        }
        Iterator iterator = mPageLifecycleCallbackList.iterator();
        while (iterator.hasNext()){
            PageLifecycleCallback pageLifecycleCallback = (PageLifecycleCallback) iterator.next();
            pageLifecycleCallback.onPause();
        }
    }

    private void destroyCallback() {
        if (mPageLifecycleCallbackList == null || mPageLifecycleCallbackList.size() == 0) {
            return;
        }
        Iterator iterator = mPageLifecycleCallbackList.iterator();
        while (iterator.hasNext()){
            PageLifecycleCallback pageLifecycleCallback = (PageLifecycleCallback) iterator.next();
            pageLifecycleCallback.onDestroy();
        }
    }

    @Override
    public void onResume() {
        // Resume is sent after super, while pause and destroy are sent before super. Callbacks are
        // therefore always notified while the activity is still in its resumed or created state.
        super.onResume();
        resumeCallback();
    }

    @Override
    public void onPause() {
        pauseCallback();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        destroyCallback();
        super.onDestroy();
    }
}
