/*
 * Each loop pass reads one object in three steps (tag bytes, length field, value) and keeps them
 * as substrings of the input. pos advances by two hex digits per byte. findByTag searches the
 * resulting list. A read past the end, or digits that Integer.parseInt rejects, ends the whole
 * parse with null, never with a partial list.
 */
package com.gardazo.xpos.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads EMV BER-TLV data given as a hex string. Objects are read one after another at the top
 * level; a constructed object's value is kept whole.
 */
public class TlvParser {

    /**
     * The objects in the order they stand, or null when the input is null or not well-formed
     * TLV (odd length, a non-hex digit, or an object running past the end).
     */
    public static List<Tlv> parse(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        // An empty string skips the loop and yields an empty list, not null.
        List<Tlv> list = new ArrayList<>();
        int pos = 0;
        try {
            while (pos < hex.length()) {
                int start = pos;
                // A first byte with all five low bits set is followed by more tag bytes, each
                // with bit 8 set except the last.
                int b = readByte(hex, pos);
                pos += 2;
                // Example: in 9F02, the first byte 9F has all five low bits set, so 02 is read
                // too. Bit 8 of 02 is clear, which ends the tag at 9F02.
                if ((b & 0x1F) == 0x1F) {
                    do {
                        b = readByte(hex, pos);
                        pos += 2;
                    } while ((b & 0x80) != 0);
                }
                String tag = hex.substring(start, pos);

                // Lengths below 0x80 take one byte; 0x81 and 0x82 give the number of length bytes
                // that follow.
                int lenStart = pos;
                int len = readByte(hex, pos);
                pos += 2;
                // With bit 8 set, the low bits count the length bytes that follow. The field 8181
                // gives count 1 and length 0x81: 129 bytes, or 258 hex digits.
                if ((len & 0x80) != 0) {
                    int count = len & 0x7F;
                    len = 0;
                    for (int i = 0; i < count; i++) {
                        len = (len << 8) | readByte(hex, pos);
                        pos += 2;
                    }
                }
                String length = hex.substring(lenStart, pos);
                // The length counts bytes, so the value spans twice as many hex digits. A value
                // that runs past the end throws, and the catch turns that into null.
                String value = hex.substring(pos, pos + len * 2);
                pos += len * 2;
                list.add(new Tlv(tag, length, value));
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            return null;
        }
        return list;
    }

    /** The first object with this tag (case ignored), or null. */
    public static Tlv findByTag(List<Tlv> list, String tag) {
        for (Tlv tlv : list) {
            if (tlv.tag.equalsIgnoreCase(tag)) {
                return tlv;
            }
        }
        return null;
    }

    private static int readByte(String hex, int pos) {
        return Integer.parseInt(hex.substring(pos, pos + 2), 16);
    }
}
