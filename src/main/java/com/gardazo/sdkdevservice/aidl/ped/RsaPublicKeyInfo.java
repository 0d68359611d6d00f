/*
 * Holds an RSA public key as a Parcelable for binder calls: its bit length, modulus and exponent.
 * writeToParcel, the private Parcel constructor and readFromParcel share the same int-then-strings
 * field order.
 */
package com.gardazo.sdkdevservice.aidl.ped;

import android.os.Parcel;
import android.os.Parcelable;

public class RsaPublicKeyInfo implements Parcelable {

    int bits; // 秘钥模长
    String modulus; // 公钥模数
    String exponent; // 公钥指数

    public RsaPublicKeyInfo(int bits, String modulus, String exponent) {
        this.bits = bits;
        this.modulus = modulus;
        this.exponent = exponent;
    }

    /**
     * Reads bits, modulus and exponent in the order writeToParcel writes them; CREATOR calls this
     * for each instance read from a Parcel.
     */
    private RsaPublicKeyInfo(Parcel source) {
        bits = source.readInt();
        modulus = source.readString();
        exponent = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel src) {
        bits = src.readInt();
        modulus = src.readString();
        exponent = src.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bits);
        dest.writeString(this.modulus);
        dest.writeString(this.exponent);
    }

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public static final Creator<RsaPublicKeyInfo> CREATOR = new Creator<RsaPublicKeyInfo>() {

        @Override
        public RsaPublicKeyInfo createFromParcel(Parcel source) {
            return new RsaPublicKeyInfo(source);
        }

        @Override
        public RsaPublicKeyInfo[] newArray(int size) {
            return new RsaPublicKeyInfo[size];
        }
    };

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }
}
