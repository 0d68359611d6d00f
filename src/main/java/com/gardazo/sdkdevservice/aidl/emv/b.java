package com.gardazo.sdkdevservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One record of the card's transaction log, as the EMV kernel read it: the record's data as a hex string.
 * It crosses the binder as a Parcelable in the trade callback's list.
 */
public class b implements Parcelable {
    public final String data;

    protected b(Parcel in) {
        data = in.readString();
    }

    public static final Creator<b> CREATOR = new Creator<b>() {
        @Override
        public b createFromParcel(Parcel in) {
            return new b(in);
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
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
        return data;
    }
}
