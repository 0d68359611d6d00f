/*
 * A Parcelable that a service can fill and return. readFromParcel lets a caller refill an existing
 * instance from a reply, and the constructor used by CREATOR goes through the same method, so both
 * read buffer, then len.
 */
package com.pos.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A byte buffer that a service fills as an out parameter: buffer holds the bytes and len how many
 * of them count. On the wire it is the byte array, then len.
 */
public class PosByteArray implements Parcelable {
    public byte[] buffer;
    public int len;

    public PosByteArray() {
    }

    protected PosByteArray(Parcel in) {
        // Delegates to readFromParcel so that the two ways of decoding keep one field order.
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        buffer = in.createByteArray();
        // len travels as its own int and is not checked against buffer's length.
        len = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(buffer);
        dest.writeInt(len);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PosByteArray> CREATOR = new Creator<PosByteArray>() {
        @Override
        public PosByteArray createFromParcel(Parcel in) {
            return new PosByteArray(in);
        }

        @Override
        public PosByteArray[] newArray(int size) {
            return new PosByteArray[size];
        }
    };
}
