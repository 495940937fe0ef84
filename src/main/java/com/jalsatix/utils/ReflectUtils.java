package com.jalsatix.utils;

import com.mz.smartpaw.utils.MyLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtils {
    private static final String TAG = ReflectUtils.class.getSimpleName();

    /**
     * The values of page's instance fields, declared in its class or an app superclass (the
     * android.* bases are skipped), that are instances of type.
     */
    public static <T> List<T> reflect(Object page, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Class<?> clazz = page.getClass(); clazz != null && !clazz.getName().startsWith("android."); clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(page);
                    if (type.isInstance(value)) {
                        list.add(type.cast(value));
                    }
                } catch (Exception e) {
                    MyLog.e(TAG, "reflect " + field.getName() + " fail:" + e);
                }
            }
        }
        return list;
    }
}
