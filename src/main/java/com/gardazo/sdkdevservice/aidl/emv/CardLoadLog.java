/*
 * Carries one load-log record across Binder as a single string. writeToParcel writes it, and the
 * Parcel constructor reads it back when CREATOR is called.
 */
package com.gardazo.sdkdevservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One record of the card's load log, as the EMV kernel read it: the record's data as a hex string.
 * It crosses the binder as a Parcelable in the trade callback's list.
 */
public class CardLoadLog implements Parcelable {
    public final String data;

    protected CardLoadLog(Parcel in) {
        // The read must mirror writeToParcel, which writes one string; a null data is written and
        // read back as null.
        data = in.readString();
    }

    /**
     * createTypedArrayList in the trade listener's Stub uses this to rebuild each element of the
     * list.
     */
    public static final Creator<CardLoadLog> CREATOR = new Creator<CardLoadLog>() {
        @Override
        public CardLoadLog createFromParcel(Parcel in) {
            return new CardLoadLog(in);
        }

        @Override
        public CardLoadLog[] newArray(int size) {
            return new CardLoadLog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }
}
