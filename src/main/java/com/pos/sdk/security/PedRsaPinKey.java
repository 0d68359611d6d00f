/*
 * Parcelable holder that carries three byte arrays to the security service; the Parcel constructor
 * reads back, in the same order, what writeToParcel writes.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card's RSA public key (modulus, exponent) and its challenge (iccRandom), under which
 * PedVerifyCipherPin enciphers the PIN. On the wire the three arrays go in that order.
 */
public class PedRsaPinKey implements Parcelable {
    public byte[] modulus;
    public byte[] exponent;
    public byte[] iccRandom;

    public PedRsaPinKey() {
    }

    protected PedRsaPinKey(Parcel in) {
        // Each array is length-prefixed, so a null one comes back as null and the next array is
        // still read from the right place.
        modulus = in.createByteArray();
        exponent = in.createByteArray();
        iccRandom = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(modulus);
        dest.writeByteArray(exponent);
        dest.writeByteArray(iccRandom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static field Parcel uses to rebuild a PedRsaPinKey through the protected constructor.
     */
    public static final Creator<PedRsaPinKey> CREATOR = new Creator<PedRsaPinKey>() {
        @Override
        public PedRsaPinKey createFromParcel(Parcel in) {
            return new PedRsaPinKey(in);
        }

        @Override
        public PedRsaPinKey[] newArray(int size) {
            return new PedRsaPinKey[size];
        }
    };
}
