/*
 * A process-wide singleton that answers two configuration questions by reading read-only system
 * properties on each call, so nothing is cached and every answer reflects the property's current
 * value.
 */
package com.pos.sdk.servicemanager;

import android.os.SystemProperties;

/**
 * Facts about the terminal's POS services, read from the platform's system properties.
 */
public class POIServiceManager {
    /** "1" when the services call back each user's listeners themselves. */
    static final String PROP_MULTI_USERS_CALLBACK = "ro.pos.multiusers.callback";
    /** How many security processors (SP) the terminal has. */
    static final String PROP_NUMBER_OF_SP = "ro.pos.sp.number";

    private static final POIServiceManager mInstance = new POIServiceManager();

    public static POIServiceManager getDefault() {
        return mInstance;
    }

    public boolean isSupportMultiUsersCallback() {
        // An unset property reads as false.
        return SystemProperties.getBoolean(PROP_MULTI_USERS_CALLBACK, false);
    }

    public int getNumberOfSp() {
        // Falls back to 1 when the property is unset or not a number.
        return SystemProperties.getInt(PROP_NUMBER_OF_SP, 1);
    }
}
