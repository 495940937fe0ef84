package com.mz.smartpaw.utils;

import com.mz.smartpaw.utils.fllog.Flog;

/**
 * The app log; d/e/i/w are Flog's, which log through android.util.Log.
 */
public class MyLog extends Flog {
}
