/*
 * Static pass-throughs to android.util.Log at debug and error level, with the caller giving the
 * tag on each call. The class cannot be instantiated.
 */
package com.pos.sdk;

import android.util.Log;

/**
 * The SDK's log, written to the platform log.
 */
public final class PosLog {
    private PosLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
