/*
 * Reads a JSON flag file from external storage to decide whether this is a development device, and
 * keeps a static flag for a deferred restart. nextTimeNeedRestartApp only sets the flag; the
 * process is killed later, when checkNeedRestartApp runs.
 */
package com.mz.smartpaw.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

public class TinkerUtils {

    private static boolean sNeedRestartApp = false;

    public static boolean isDevelopmentDevice() {
        try {
            // Development devices are flagged by a JSON config file on external storage
            File file = new File("/sdcard/.hotfixConfig");
            String config = readFile(file);
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = null;
                boolean isDevelopmentDevice = false;
                // If parsing fails or the key is missing, the false default is still returned.
                try {
                    jsonObject = new JSONObject(config);
                    isDevelopmentDevice=jsonObject.getBoolean("isDevelopmentDevice");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("xym_test","isDevelopmentDevice:"+isDevelopmentDevice+" json"+config);
                return isDevelopmentDevice;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String readFile(File file) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            // The buffer is sized from available() and filled by a single read call.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            // Decoded with the platform default charset.
            return new String(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing or unreadable file yields null, which isEmpty treats as empty, so the caller
        // returns false.
        return null;
    }

    public static void nextTimeNeedRestartApp(){
        sNeedRestartApp=true;
    }

    public static void checkNeedRestartApp(){
       if(sNeedRestartApp){
           Log.i("tinker", "准备杀进程！！！");
           killProcess();
       }
    }

    /**
     * Ends this app's own process, found by its pid.
     */
    private static void killProcess(){
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
