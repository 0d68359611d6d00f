/*
 * Immutable holder for one parsed object: three hex substrings exactly as read, so length is the
 * raw length field and not a number.
 */
package com.gardazo.xpos.utils;

/**
 * One BER-TLV object of a hex string, each part as it stands there: tag, length field (one byte,
 * or 81/82 and its length bytes) and value.
 */
public class Tlv {
    public final String tag;
    public final String length;
    public final String value;

    public Tlv(String tag, String length, String value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }
}
