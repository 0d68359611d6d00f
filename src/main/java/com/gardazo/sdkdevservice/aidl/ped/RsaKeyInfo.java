/*
 * Carries the parts of an RSA key pair across a binder call as a Parcelable. These are the bit
 * length plus the public modulus and exponent, the private exponent, the two primes, their CRT
 * exponents and the CRT coefficient. The number parts are held as strings, whose encoding is left
 * to whoever fills them. writeToParcel, the private Parcel constructor used by CREATOR, and
 * readFromParcel all walk the fields in one fixed order.
 */
package com.gardazo.sdkdevservice.aidl.ped;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are package-private, so classes in this package can read or change them without the
 * accessors. The getters and setters do no validation.
 */
public class RsaKeyInfo implements Parcelable {
    int bits; // 秘钥模长
    String pubModulus; // 公钥模数
    String pubExponent; // 公钥指数
    String priExponent; // 私钥指数
    String primeP; // 质数p
    String primeQ; // 质数q
    String primeExponentP; // p指数
    String primeExponentQ; // q指数
    String crtCoefficient; // crt系数

    public RsaKeyInfo(int bits, String pubModulus, String pubExponent, String priExponent, String primeP, String primeQ, String primeExponentP, String primeExponentQ,
                      String crtCoefficient) {
        this.bits = bits;
        this.pubModulus = pubModulus;
        this.pubExponent = pubExponent;
        this.priExponent = priExponent;
        this.primeP = primeP;
        this.primeQ = primeQ;
        this.primeExponentP = primeExponentP;
        this.primeExponentQ = primeExponentQ;
        this.crtCoefficient = crtCoefficient;
    }

    /**
     * Reads the int first and then the eight strings in the order writeToParcel writes them. Any
     * mismatch shifts later fields; for example, swapping the primeP and primeQ reads would put
     * each prime into the other field.
     */
    private RsaKeyInfo(Parcel source) {
        bits = source.readInt();
        pubModulus = source.readString();
        pubExponent = source.readString();
        priExponent = source.readString();
        primeP = source.readString();
        primeQ = source.readString();
        primeExponentP = source.readString();
        primeExponentQ = source.readString();
        crtCoefficient = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites every field of an existing instance, in the same order as the private
     * constructor. This is the method AIDL-generated code calls to fill out and inout parameters
     * in place.
     */
    public void readFromParcel(Parcel src) {
        bits = src.readInt();
        pubModulus = src.readString();
        pubExponent = src.readString();
        priExponent = src.readString();
        primeP = src.readString();
        primeQ = src.readString();
        primeExponentP = src.readString();
        primeExponentQ = src.readString();
        crtCoefficient = src.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bits);
        dest.writeString(this.pubModulus);
        dest.writeString(this.pubExponent);
        dest.writeString(this.priExponent);
        dest.writeString(this.primeP);
        dest.writeString(this.primeQ);
        dest.writeString(this.primeExponentP);
        dest.writeString(this.primeExponentQ);
        dest.writeString(this.crtCoefficient);
    }

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public static final Creator<RsaKeyInfo> CREATOR = new Creator<RsaKeyInfo>() {
        @Override
        public RsaKeyInfo createFromParcel(Parcel source) {
            return new RsaKeyInfo(source);
        }

        @Override
        public RsaKeyInfo[] newArray(int size) {
            return new RsaKeyInfo[size];
        }
    };

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public String getPubModulus() {
        return pubModulus;
    }

    public void setPubModulus(String pubModulus) {
        this.pubModulus = pubModulus;
    }

    public String getPubExponent() {
        return pubExponent;
    }

    public void setPubExponent(String pubExponent) {
        this.pubExponent = pubExponent;
    }

    public String getPriExponent() {
        return priExponent;
    }

    public void setPriExponent(String priExponent) {
        this.priExponent = priExponent;
    }

    public String getPrimeP() {
        return primeP;
    }

    public void setPrimeP(String primeP) {
        this.primeP = primeP;
    }

    public String getPrimeQ() {
        return primeQ;
    }

    public void setPrimeQ(String primeQ) {
        this.primeQ = primeQ;
    }

    public String getPrimeExponentP() {
        return primeExponentP;
    }

    public void setPrimeExponentP(String primeExponentP) {
        this.primeExponentP = primeExponentP;
    }

    public String getPrimeExponentQ() {
        return primeExponentQ;
    }

    public void setPrimeExponentQ(String primeExponentQ) {
        this.primeExponentQ = primeExponentQ;
    }

    public String getCrtCoefficient() {
        return crtCoefficient;
    }

    public void setCrtCoefficient(String crtCoefficient) {
        this.crtCoefficient = crtCoefficient;
    }
}
