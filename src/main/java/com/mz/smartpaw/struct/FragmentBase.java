/*
 * Fragment base on LazyLoadFragment that injects ARouter fields and passes its lifecycle on to the
 * PageLifecycleCallback objects that ReflectUtils.reflect finds for it. The destroy notification
 * is tied to onDetach instead of onDestroy. isFinishing gives callers one check for a fragment
 * that is leaving or has no host.
 */
package com.mz.smartpaw.struct;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.base.PageLifecycleCallback;
import com.jalsatix.utils.ReflectUtils;

import java.util.Iterator;
import java.util.List;

public class FragmentBase extends LazyLoadFragment {
    /**
     * A raw list filled once in onCreate; each element is cast to PageLifecycleCallback when
     * notified.
     */
    private List mPageLifecycleCallbackList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mPageLifecycleCallbackList = ReflectUtils.reflect(this, PageLifecycleCallback.class);
        // Runs after super.onCreate and injection, so callbacks see injected fields.
        createCallback();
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
        super.onResume();
        resumeCallback();
    }

    @Override
    public void onPause() {
        pauseCallback();
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Destroy callbacks fire here, before super.onDetach, not in onDestroy, so they run once
        // per detach.
        destroyCallback();
        super.onDetach();
    }

    public boolean isFinishing(){
        // True when the fragment is detached, being removed, or without an activity. For example,
        // during a removal isRemoving is already true while getActivity still returns the host.
        return isDetached() || isRemoving() || getActivity() == null;
    }
}
