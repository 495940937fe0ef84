/*
 * Static logging helper that sends each message to Android's Log and, when DEBUG is true and
 * initLocalPath has opened a file, also appends a timestamped line to a text file under /sdcard.
 * The public level methods turn a null tag or msg into an empty string, log it, and then hand it
 * to write. DEBUG has to be set before initLocalPath runs, or no writer is opened and write does
 * nothing. timeCost is a separate stopwatch that logs the time between its own successive calls.
 */
package com.mz.smartpaw.utils.fllog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mz.smartpaw.utils.crash.BaseLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Flog extends BaseLog {
    public static boolean DEBUG = false;
    private static SimpleDateFormat writeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static final String FILE_NAME_FORMATTER = "%s-%s-pid(%s).txt";

    /**
     * Null until initLocalPath opens it in append mode; write checks for null before each use.
     */
    private static OutputStreamWriter sOutputStreamWriter;

    public static void initLocalPath(Context context) {
        if (DEBUG) {
            String time = TIME_FORMATTER.format(new Date());
            String fileName = String.format("%s.txt", time);
            // Gives /sdcard/<package>/flog/<time>.txt, where time comes from the inherited
            // TIME_FORMATTER.
            String path = "/sdcard/" + context.getPackageName() + "/flog/" + fileName;
            File file = new File(path);
            // The mkdirs result is ignored; if the folder can't be made, the FileOutputStream
            // below throws FileNotFoundException and the writer stays null.
            file.getParentFile().mkdirs();
            try {
                sOutputStreamWriter = new OutputStreamWriter(
                        new FileOutputStream(file, true));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Goes through write, so the marker reaches the file only if the writer was opened.
            Flog.write("Flog", "begin log......");
        }
    }

    /**
     * 0 means no start time yet; it is never set back to 0, so only the first timeCost call logs
     * begin.
     */
    private static long sLastTime = 0l;

    /**
     * Each call after the first logs the milliseconds since the previous call and restarts the
     * clock, e.g. calls at 1000 and 1250 ms log cost 250 MS.
     */
    public static void timeCost(String tag) {
        if (sLastTime == 0) {
            sLastTime = System.currentTimeMillis();
            Log.i("timeCost", tag + " begin " + Thread.currentThread().getName());
        } else {
            long cost = System.currentTimeMillis() - sLastTime;
            Log.i("timeCost", tag + " cost " + (cost) + " MS " + Thread.currentThread().getName());
            sLastTime = System.currentTimeMillis();
        }
    }

    /**
     * Empty messages, including nulls already turned into "", are never written; flush pushes each
     * line to the file at once instead of leaving it in the writer's buffer.
     */
    private static void write(String tag, String msg) {
        if (DEBUG && sOutputStreamWriter != null && !TextUtils.isEmpty(msg)) {
            try {
                String str = "[" + writeFormat.format(new Date()) + "] TAG:" + tag + ": " + msg + "\r\n";
                sOutputStreamWriter.write(str);
                sOutputStreamWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits msg into chunks of 2001 minus the tag length; tag "Net" gives 1998-char chunks, so a
     * 5000-char msg logs as 1998, 1998 and 1004 chars.
     */
    private static void longLogI(String tag, String msg) {
        int maxLogLen = 2001 - tag.length();
        while (msg.length() > maxLogLen) {
            Log.i(tag, msg.substring(0, maxLogLen));
            msg = msg.substring(maxLogLen);
        }
        Log.i(tag, msg);
    }

    /**
     * Only i splits long messages; v, d, w and e pass msg to Log whole.
     */
    public static void i(String tag, String msg) {
        tag = tag == null ? "" : tag;
        msg = msg == null ? "" : msg;
        longLogI(tag, msg);
        write(tag, msg);
    }

    public static void v(String tag, String msg) {
        tag = tag == null ? "" : tag;
        msg = msg == null ? "" : msg;
        Log.v(tag, msg);
        write(tag, msg);
    }

    public static void d(String tag, String msg) {
        tag = tag == null ? "" : tag;
        msg = msg == null ? "" : msg;
        Log.d(tag, msg);
        write(tag, msg);
    }

    public static void w(String tag, String msg) {
        tag = tag == null ? "" : tag;
        msg = msg == null ? "" : msg;
        Log.w(tag, msg);
        write(tag, msg);
    }

    public static void e(String tag, String msg) {
        tag = tag == null ? "" : tag;
        msg = msg == null ? "" : msg;
        Log.e(tag, msg);
        write(tag, msg);
    }

    /**
     * Builds an Exception here so its stack shows this call site, prints it to standard error, and
     * writes the message from getExceptionCauseMsg to the file only; nothing goes through Log.
     */
    public static void printStackTrace(String tag, String msg) {
        tag = tag == null ? "" : tag;
        msg = msg == null ? "" : msg;
        Exception e = new Exception(msg);
        e.printStackTrace();
        msg = getExceptionCauseMsg(e);
        write(tag, msg);
    }

}
