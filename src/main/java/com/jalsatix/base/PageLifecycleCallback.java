/*
 * Four lifecycle hooks, create, resume, pause and destroy, that every IPresenter implements.
 */
package com.jalsatix.base;

public interface PageLifecycleCallback {

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

}
