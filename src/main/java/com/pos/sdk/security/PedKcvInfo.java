/*
 * Carries a key check setting between the app and the security service as a Parcelable; the Parcel
 * constructor must read fields in the same order writeToParcel writes them.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a key is checked: checkMode 0 asks for no check; otherwise checkBuf holds the expected key
 * check value (the leading bytes of the key enciphering a block of zeros). On the wire checkMode
 * goes first, then checkBuf.
 */
public class PedKcvInfo implements Parcelable {
    public int checkMode;
    public byte[] checkBuf;

    public PedKcvInfo() {
    }

    protected PedKcvInfo(Parcel in) {
        checkMode = in.readInt();
        // A null checkBuf is sent as length -1 and comes back as null.
        checkBuf = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkMode);
        dest.writeByteArray(checkBuf);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static field to rebuild a PedKcvInfo; it delegates to the protected
     * constructor.
     */
    public static final Creator<PedKcvInfo> CREATOR = new Creator<PedKcvInfo>() {
        @Override
        public PedKcvInfo createFromParcel(Parcel in) {
            return new PedKcvInfo(in);
        }

        @Override
        public PedKcvInfo[] newArray(int size) {
            return new PedKcvInfo[size];
        }
    };
}
