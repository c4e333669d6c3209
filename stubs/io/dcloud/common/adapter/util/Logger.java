package io.dcloud.common.adapter.util;

import android.util.Log;

/** Stand-in for the host framework's logger: writes to the Android log. */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
