package com.gardazo.sdkdevservice.aidl.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the trade callbacks: the app passes a Stub to the trans module when it
 * starts a trade, and the device calls these back as the trade goes on. Every call is a blocking
 * two-way call.
 */
public interface d extends IInterface {
    void x(int i) throws RemoteException;

    /** A message to show: an SDKDevConstant.EmvMessageType code and its text. */
    void h(int codeEmv, String descEmv) throws RemoteException;

    /** Cardholder certificate to confirm. */
    void a(String certType, String certInfo) throws RemoteException;

    /** The card was read and the trade asks to go online with this data. */
    void g(Bundle reqData) throws RemoteException;

    /** The card holds several applications; the app answers with one name. */
    void a(List<String> list) throws RemoteException;

    void a(String s, String s1, String s2, String s3) throws RemoteException;

    /** The card's transaction log (emv.b, named in full: b here is this interface's Stub). */
    void c(List<com.gardazo.sdkdevservice.aidl.emv.b> list) throws RemoteException;

    /** The card's load log. */
    void b(List<a> list) throws RemoteException;

    /** The card asks for a PIN. */
    void a(boolean isOfflinePin, int tryTime, String cardNo) throws RemoteException;

    /** The trade is over; transData holds its result. */
    void f(Bundle transData) throws RemoteException;

    /** The chip could not be used: fall back to the magstripe. */
    void L() throws RemoteException;

    void a(int mode, int status) throws RemoteException;

    /** A card was found on this reader: 1 magstripe, 2 chip, 4 contactless. */
    void r(int mode) throws RemoteException;

    /** The card number to confirm. */
    void g(String pan) throws RemoteException;

    abstract class b extends Binder implements d {
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.emv.d";

        /**
         * Codes are positional and both ends must number methods the same way, in the order the
         * interface declares them.
         */
        static final int TRANSACTION_x = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_h = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_confirmCert = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_requestOnline = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_selectApp = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_a4 = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_transLog = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_loadLog = FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_requestPin = FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_finish = FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_L = FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_a2 = FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_r = FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_confirmCardNo = FIRST_CALL_TRANSACTION + 13;

        public b() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the stub itself when it is local. Otherwise it
         * returns a proxy that forwards each call over Binder.
         */
        public static d asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof d) {
                return (d) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_x || code > TRANSACTION_confirmCardNo) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_x:
                    this.x(data.readInt());
                    break;
                case TRANSACTION_h: {
                    int _arg0 = data.readInt();
                    this.h(_arg0, data.readString());
                    break;
                }
                case TRANSACTION_confirmCert: {
                    String _arg0 = data.readString();
                    this.a(_arg0, data.readString());
                    break;
                }
                case TRANSACTION_requestOnline:
                    this.g(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_selectApp:
                    this.a(data.createStringArrayList());
                    break;
                case TRANSACTION_a4: {
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    this.a(_arg0, _arg1, _arg2, data.readString());
                    break;
                }
                case TRANSACTION_transLog:
                    this.c(data.createTypedArrayList(com.gardazo.sdkdevservice.aidl.emv.b.CREATOR));
                    break;
                case TRANSACTION_loadLog:
                    this.b(data.createTypedArrayList(a.CREATOR));
                    break;
                case TRANSACTION_requestPin: {
                    boolean _arg0 = data.readInt() != 0;
                    int _arg1 = data.readInt();
                    this.a(_arg0, _arg1, data.readString());
                    break;
                }
                case TRANSACTION_finish:
                    this.f(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_L:
                    this.L();
                    break;
                case TRANSACTION_a2: {
                    int _arg0 = data.readInt();
                    this.a(_arg0, data.readInt());
                    break;
                }
                case TRANSACTION_r:
                    this.r(data.readInt());
                    break;
                case TRANSACTION_confirmCardNo:
                    this.g(data.readString());
                    break;
            }
            reply.writeNoException();
            return true;
        }

        /**
         * Client-side forwarder: packs the arguments after the interface token, blocks in
         * transact and rethrows any exception the other side wrote into the reply.
         */
        private static class Proxy implements d {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private Parcel start() {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                return _data;
            }

            private void send(int code, Parcel _data) throws RemoteException {
                Parcel _reply = Parcel.obtain();
                try {
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            private static void writeBundle(Parcel _data, Bundle bundle) {
                if (bundle != null) {
                    _data.writeInt(1);
                    bundle.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
            }

            @Override
            public void x(int i) throws RemoteException {
                Parcel _data = start();
                _data.writeInt(i);
                send(TRANSACTION_x, _data);
            }

            @Override
            public void h(int codeEmv, String descEmv) throws RemoteException {
                Parcel _data = start();
                _data.writeInt(codeEmv);
                _data.writeString(descEmv);
                send(TRANSACTION_h, _data);
            }

            @Override
            public void a(String certType, String certInfo) throws RemoteException {
                Parcel _data = start();
                _data.writeString(certType);
                _data.writeString(certInfo);
                send(TRANSACTION_confirmCert, _data);
            }

            @Override
            public void g(Bundle reqData) throws RemoteException {
                Parcel _data = start();
                writeBundle(_data, reqData);
                send(TRANSACTION_requestOnline, _data);
            }

            @Override
            public void a(List<String> list) throws RemoteException {
                Parcel _data = start();
                _data.writeStringList(list);
                send(TRANSACTION_selectApp, _data);
            }

            @Override
            public void a(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel _data = start();
                _data.writeString(s);
                _data.writeString(s1);
                _data.writeString(s2);
                _data.writeString(s3);
                send(TRANSACTION_a4, _data);
            }

            @Override
            public void c(List<com.gardazo.sdkdevservice.aidl.emv.b> list) throws RemoteException {
                Parcel _data = start();
                _data.writeTypedList(list);
                send(TRANSACTION_transLog, _data);
            }

            @Override
            public void b(List<a> list) throws RemoteException {
                Parcel _data = start();
                _data.writeTypedList(list);
                send(TRANSACTION_loadLog, _data);
            }

            @Override
            public void a(boolean isOfflinePin, int tryTime, String cardNo) throws RemoteException {
                Parcel _data = start();
                _data.writeInt(isOfflinePin ? 1 : 0);
                _data.writeInt(tryTime);
                _data.writeString(cardNo);
                send(TRANSACTION_requestPin, _data);
            }

            @Override
            public void f(Bundle transData) throws RemoteException {
                Parcel _data = start();
                writeBundle(_data, transData);
                send(TRANSACTION_finish, _data);
            }

            @Override
            public void L() throws RemoteException {
                send(TRANSACTION_L, start());
            }

            @Override
            public void a(int mode, int status) throws RemoteException {
                Parcel _data = start();
                _data.writeInt(mode);
                _data.writeInt(status);
                send(TRANSACTION_a2, _data);
            }

            @Override
            public void r(int mode) throws RemoteException {
                Parcel _data = start();
                _data.writeInt(mode);
                send(TRANSACTION_r, _data);
            }

            @Override
            public void g(String pan) throws RemoteException {
                Parcel _data = start();
                _data.writeString(pan);
                send(TRANSACTION_confirmCardNo, _data);
            }
        }
    }
}
