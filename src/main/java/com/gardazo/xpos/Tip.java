/*
 * Writes the trade wrapper's info and debug messages to the Android log, all under one fixed tag.
 */
package com.gardazo.xpos;

import android.util.Log;

/**
 * The trade wrapper's log, under one tag.
 */
public class Tip {
    private static final String TAG = "POS_SDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
