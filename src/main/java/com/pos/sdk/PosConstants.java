/*
 * Holds the SDK's compile-time constants. The private constructor keeps the class from being
 * instantiated.
 */
package com.pos.sdk;

/**
 * Settings shared by the SDK's managers.
 */
public final class PosConstants {
    /** Turns on the managers' debug logging. */
    public static final boolean DEBUG = false;

    /** The SDK's version, logged by PosUtils.checkVersion. */
    public static final String SDK_VERSION = "1.0";

    private PosConstants() {
    }
}
