/*
 * Base presenter that receives a page and keeps only a dynamic proxy of it in mBasePage. init lets
 * ARouter inject this presenter and stores the application context. setPage builds the proxy and
 * then runs the no-arg setPage hook for subclasses. The lifecycle callbacks only log. The proxy's
 * handler holds the page weakly and forwards a call only while the page is reachable and not
 * finishing; otherwise it logs the reason and returns a default value.
 */
package com.jalsatix.base;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePresenter<T extends BasePage> implements IPresenter {

    private static final String TAG = BasePresenter.class.getSimpleName();

    /**
     * Holds the proxy, never the page itself. It is null until setPage runs.
     */
    protected T mBasePage;

    private Context mContext;

    @Override
    public void init(Context context) {
        ARouter.getInstance().inject(this);
        // Keeps the application context rather than the one passed in, so the presenter holds no
        // page Context. getContext returns null before init.
        this.mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void setPage(BasePage page) {
        BasePageInvocationHandler handler = new BasePageInvocationHandler(page);
        // The proxy implements only the interfaces declared by the page's own class, so that class
        // must itself list BasePage or T. Otherwise this cast, or a later use of mBasePage as T,
        // throws ClassCastException.
        this.mBasePage = (T) Proxy.newProxyInstance(page.getClass().getClassLoader(), page.getClass().getInterfaces(), handler);
        Log.i("xym_test", "setPage:" + this.getClass().getSimpleName() + "_" + this.hashCode() + " page:" + mBasePage);
        this.setPage(); //将代理的BasePage对象回调出去
    }


    public void setPage() {
        // 子类可重写此方法，此时 mBasePage 已设置为代理对象
    }

    @Override
    public void onCreate() {
        // Concatenating mBasePage calls toString through the proxy. Once the page has finished,
        // this appends "null" and the handler also logs an invoke failure.
        Log.i("xym_test", "onCreate:" + this.getClass().getSimpleName() + "_" + this.hashCode() + " page:" + mBasePage);
    }

    @Override
    public void onResume() {
        Log.i("xym_test", "onResume:" + this.getClass().getSimpleName() + "_" + this.hashCode() + " page:" + mBasePage);
    }

    @Override
    public void onPause() {
        Log.i("xym_test", "onPause:" + this.getClass().getSimpleName() + "_" + this.hashCode() + " page:" + mBasePage);
    }

    @Override
    public void onDestroy() {
        Log.i("xym_test", "onDestroy:" + this.getClass().getSimpleName() + "_" + this.hashCode() + " page:" + mBasePage);
    }

    /**
     * 弱引用持有页面，页面已结束或已销毁时不再转发调用，返回默认值
     */
    private class BasePageInvocationHandler implements InvocationHandler {

        /**
         * Weak, so neither the handler nor the presenter holding the proxy keeps the page from
         * being collected.
         */
        private WeakReference<BasePage> mTargetRef;

        BasePageInvocationHandler(BasePage target) {
            this.mTargetRef = new WeakReference<BasePage>(target);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object object = null;
            // isFinishing is asked of the real page, not of the proxy.
            if (mTargetRef != null && mTargetRef.get() != null && !mTargetRef.get().isFinishing()) {
                // An exception thrown by the page arrives as InvocationTargetException and is not
                // unwrapped. Callers of BasePage methods through the proxy therefore see an
                // UndeclaredThrowableException.
                object = method.invoke(mTargetRef.get(), args);
            } else {
                if (mTargetRef == null) {
                    Log.e(TAG, BasePresenter.this.getClass().getSimpleName() + "_" + BasePresenter.this.hashCode() + " invoke failure , because you didn't call 'setPage' method!");
                } else if (mTargetRef.get() == null) {
                    Log.e(TAG, BasePresenter.this.getClass().getSimpleName() + "_" + BasePresenter.this.hashCode() + " invoke failure , because the BasePage has finish and it has destroy!");
                } else {
                    Log.e(TAG, BasePresenter.this.getClass().getSimpleName() + "_" + BasePresenter.this.hashCode() + " invoke failure , because the BasePage has finish!");
                }
                // The default must fit the return type, because the proxy unboxes it. void and
                // reference types get null, int gets 0 and boolean gets false. The proxy's
                // hashCode, equals and toString also pass through here, so on a gone page they
                // return 0, false and null.
                Class<?> returnType = method.getReturnType();
                if (returnType == null) {//如果返回为null
                    object = null;
                } else if (returnType.equals(int.class)) {
                    object = 0;
                } else if (returnType.equals(void.class)) {
                    object = null;
                } else if (returnType.equals(float.class)) {
                    object = 0;
                } else if (returnType.equals(double.class)) {
                    object = 0;
                } else if (returnType.equals(boolean.class)) {
                    object = false;
                } else if (returnType.equals(char.class)) {
                    object = 0;
                } else if (returnType.equals(short.class)) {
                    object = 0;
                } else if (returnType.equals(byte.class)) {
                    object = 0;
                } else if (returnType.equals(long.class)) {
                    object = 0;
                } else if (Object.class.isAssignableFrom(returnType)) {
                    object = null;
                } else {
                    Log.e(TAG, "=================================");
                    Log.e(TAG, "============TYPE ERROR==============" + returnType);
                    Log.e(TAG, "=================================");
                }
            }
            return object;
        }

        @Override
        public String toString() {
            String string = "error!";
            try {
                // Names the live page's class, or this handler's class once the page is gone or
                // finishing. Any failure leaves "error!".
                string = (mTargetRef != null && mTargetRef.get() != null && !mTargetRef.get().isFinishing()) ? mTargetRef.get().getClass().getSimpleName() : BasePageInvocationHandler.class.getSimpleName();
            } catch (Throwable throwable) {
            }
            return string;
        }
    }


}
