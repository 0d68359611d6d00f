/*
 * Builds and walks tag-length-value byte lists. The reader keeps only the data and a cursor
 * offset: isValidObject checks that the object at the cursor fits, getTag and getData read it, and
 * nextObject moves past it, so callers must check validity before reading and after each step. The
 * static constructTlvObject methods build a single object, choosing the short or long length form
 * from the value's size.
 */
package com.pos.sdk.utils;

import java.util.Arrays;

/**
 * Tag-length-value objects as the POS services exchange them: one tag byte, then the length of
 * the value (one byte below 0x80; above it 0x81 and one byte, or 0x82 and two bytes, big-endian),
 * then the value. A list of objects is written back to back.
 *
 * A PosTlv reads such a list: it starts at the first object, and nextObject moves on to the next.
 */
public class PosTlv {
    private final byte[] data;
    /**
     * Index of the current object's tag byte; starts at 0.
     */
    private int offset;

    public PosTlv(byte[] data) {
        this.data = data;
    }

    /** True when a whole object (tag, length and value) starts at the current position. */
    public boolean isValidObject() {
        // Checks the header first so that length() never reads past the data; for data {0x01,
        // 0x03, 0xAA, 0xBB} the value starts at 2 with length 3, and 5 > 4 makes it false.
        return valueOffset() >= 0 && valueOffset() + length() <= data.length;
    }

    public int getTag() {
        // Masked to 0..255 so tags of 0x80 and above are not negative; there is no bounds check,
        // so call isValidObject first.
        return data[offset] & 0xff;
    }

    /** A copy of the current object's value. */
    public byte[] getData() {
        int start = valueOffset();
        return Arrays.copyOfRange(data, start, start + length());
    }

    /** Moves to the object after the current one. */
    public void nextObject() {
        // With header 0x5A 0x81 0x90 at offset 0 the value starts at 3 and is 144 bytes long, so
        // the cursor moves to 147; past the end of the data, isValidObject turns false.
        offset = valueOffset() + length();
    }

    /** Where the value starts, or -1 when the tag and length do not fit in the data. */
    private int valueOffset() {
        if (data == null || offset + 2 > data.length) {
            return -1;
        }
        int first = data[offset + 1] & 0xff;
        // Below 0x80 the byte is the length itself; at or above it, the low part counts the length
        // bytes that follow, so 0x81 means one and 0x82 two, and 0x80 means none, giving length 0.
        int lengthBytes = first < 0x80 ? 0 : first - 0x80;
        // More than two length bytes is refused, which also keeps length() within an int.
        if (lengthBytes > 2 || offset + 2 + lengthBytes > data.length) {
            return -1;
        }
        return offset + 2 + lengthBytes;
    }

    private int length() {
        int first = data[offset + 1] & 0xff;
        if (first < 0x80) {
            return first;
        }
        int length = 0;
        for (int i = 0; i < first - 0x80; i++) {
            // Shifts in each length byte, high byte first; 0x82 0x01 0x2C gives 0x012C, which is
            // 300.
            length = (length << 8) | (data[offset + 2 + i] & 0xff);
        }
        return length;
    }

    /**
     * A null value throws NullPointerException at value.length. A 200-byte value gets the head
     * {tag, 0x81, 0xC8}, and a 300-byte value gets {tag, 0x82, 0x01, 0x2C}.
     */
    public static byte[] constructTlvObject(int tag, byte[] value) {
        int n = value.length;
        byte[] head;
        if (n < 0x80) {
            head = new byte[] {(byte) tag, (byte) n};
        } else if (n <= 0xff) {
            head = new byte[] {(byte) tag, (byte) 0x81, (byte) n};
        } else {
            head = new byte[] {(byte) tag, (byte) 0x82, (byte) (n >> 8), (byte) n};
        }
        // copyOf pads the head with zeros up to the full size, and arraycopy then fills that tail
        // with the value.
        byte[] tlv = Arrays.copyOf(head, head.length + n);
        System.arraycopy(value, 0, tlv, head.length, n);
        return tlv;
    }

    public static byte[] constructTlvObject(int tag, byte value) {
        return constructTlvObject(tag, new byte[] {value});
    }

    public static byte[] constructTlvObject(int tag, short value) {
        // Big-endian, the order PosUtils.bytesToShortBe reads back.
        return constructTlvObject(tag, new byte[] {(byte) (value >> 8), (byte) value});
    }

    public static byte[] constructTlvObject(int tag, int value) {
        // Always four value bytes, high byte first; 300 becomes {0x00, 0x00, 0x01, 0x2C}.
        return constructTlvObject(tag, new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }
}
