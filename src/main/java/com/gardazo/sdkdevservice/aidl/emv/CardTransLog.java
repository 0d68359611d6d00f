/*
 * Carries one transaction-log record across Binder as a single string. CREATOR rebuilds it from
 * the parcel in the order writeToParcel wrote it, and toString yields the raw data.
 */
package com.gardazo.sdkdevservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One record of the card's transaction log, as the EMV kernel read it: the record's data as a hex string.
 * It crosses the binder as a Parcelable in the trade callback's list.
 */
public class CardTransLog implements Parcelable {
    public final String data;

    protected CardTransLog(Parcel in) {
        // Reads exactly the one string that writeToParcel writes, so a new field must be added to
        // both, in the same order.
        data = in.readString();
    }

    public static final Creator<CardTransLog> CREATOR = new Creator<CardTransLog>() {
        @Override
        public CardTransLog createFromParcel(Parcel in) {
            return new CardTransLog(in);
        }

        @Override
        public CardTransLog[] newArray(int size) {
            return new CardTransLog[size];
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

    @Override
    public String toString() {
        // Returns the data itself, so printing a list of records shows their hex strings; the
        // result is null when a null string was sent.
        return data;
    }
}
