/*
 * Static helpers with no state: hex formatting for logs, big-endian decoding of byte arrays, a
 * blocking delay and a version log line.
 */
package com.pos.sdk.utils;

import android.os.SystemClock;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;

/**
 * Byte and timing helpers shared by the SDK's managers.
 */
public final class PosUtils {
    private PosUtils() {
    }

    /** Logs the SDK version that the manager named by tag runs on. */
    public static void checkVersion(String tag) {
        PosLog.d(tag, "SDK version " + PosConstants.SDK_VERSION);
    }

    /** Upper-case hex of the bytes, "" for null. */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking first keeps a negative byte such as -1 printing as FF rather than FFFFFFFF.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** The first four bytes as a big-endian int. */
    public static int bytesToIntBe(byte[] bytes) {
        // Needs at least four bytes or it throws ArrayIndexOutOfBoundsException; {0x00, 0x00,
        // 0x01, 0x2C} gives 300, and a first byte of 0x80 or more gives a negative int.
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }

    /** The first two bytes as a big-endian unsigned short. */
    public static int bytesToShortBe(byte[] bytes) {
        // The result stays within 0..65535, so {0xFF, 0xFF} gives 65535, not -1.
        return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
    }

    public static void delayms(int ms) {
        // SystemClock.sleep keeps sleeping through interrupts, so the calling thread always waits
        // the full time.
        SystemClock.sleep(ms);
    }
}
