/*
 * Declares a router-provided service that uploads an account's location and also receives page
 * lifecycle callbacks, with a form builder for its requests.
 */
package com.jalsatix.user.module;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jalsatix.base.PageLifecycleCallback;
import com.mz.smartpaw.utils.Latlng;

import okhttp3.FormBody;

public interface IUploadLocationManager extends IProvider, PageLifecycleCallback {
    void uploadLocation(String account, Latlng latlngs);

    FormBody.Builder createTokenBuilder();
}
