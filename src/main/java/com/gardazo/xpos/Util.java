/*
 * Two static formatters that return upper-case hex with an even number of digits, so the pieces
 * join into byte-aligned trade data.
 */
package com.gardazo.xpos;

/**
 * Hex helpers for the trade data, which travels as upper-case hex strings.
 */
public class Util {
    /** The value in hex, with a leading 0 where needed for an even length: 10 gives "0A", 256 "0100". */
    public static String intToHexStr2(int value) {
        String hex = Integer.toHexString(value).toUpperCase();
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }

    public static String byteArray2Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints as FF
            // instead of eight digits.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
