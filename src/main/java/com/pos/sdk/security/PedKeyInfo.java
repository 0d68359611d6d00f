/*
 * Moves one key description across Binder as a Parcelable. writeToParcel writes the four ints and
 * then the key bytes, and CREATOR rebuilds the object through the protected constructor, which
 * reads them back in the same order.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key to write with PedWriteKey, and an entry of PedGetWriteKeyInfo's list. keyData is the key
 * enciphered under the source key (srcKeyType at srcKeyIndex); a srcKeyType of 0 means keyData is
 * the key in the clear. The key is stored as dstKeyType at dstKeyIndex. On the wire the fields go
 * in the order they are declared.
 */
public class PedKeyInfo implements Parcelable {
    public int srcKeyType;
    public int srcKeyIndex;
    public int dstKeyType;
    public int dstKeyIndex;
    public byte[] keyData;

    public PedKeyInfo() {
    }

    protected PedKeyInfo(Parcel in) {
        srcKeyType = in.readInt();
        srcKeyIndex = in.readInt();
        dstKeyType = in.readInt();
        dstKeyIndex = in.readInt();
        // createByteArray gives null when keyData was null on the sending side.
        keyData = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(srcKeyType);
        dest.writeInt(srcKeyIndex);
        dest.writeInt(dstKeyType);
        dest.writeInt(dstKeyIndex);
        // The array goes last, so its length prefix comes after the four ints; reordering fields
        // here without changing the constructor would scramble every value.
        dest.writeByteArray(keyData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and the Binder stubs look for this exact static field to build PedKeyInfo objects and
     * arrays of them.
     */
    public static final Creator<PedKeyInfo> CREATOR = new Creator<PedKeyInfo>() {
        @Override
        public PedKeyInfo createFromParcel(Parcel in) {
            return new PedKeyInfo(in);
        }

        @Override
        public PedKeyInfo[] newArray(int size) {
            return new PedKeyInfo[size];
        }
    };
}
