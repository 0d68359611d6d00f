/*
 * Declares the trans module's Binder interface with its Stub and Proxy. The app calls startTrade
 * with a parameter Bundle and its EmvTradeListener. The Proxy sends the listener as a binder, and
 * the Stub turns it back into an EmvTradeListener before calling the subclass. While the trade
 * runs, the app answers the listener's requests through selectApp, sendPinResult and
 * sendOnlineResult, each a blocking two-way call. Stub and Proxy must agree on the descriptor, the
 * code numbering and the order in which each method's arguments are written.
 */
package com.gardazo.sdkdevservice.aidl.trans;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.gardazo.sdkdevservice.aidl.emv.EmvTradeListener;

/**
 * Binder interface of the device service's trans module, which runs an EMV trade. The trade's
 * events come back through the EmvTradeListener given to startTrade; the app's answers during the
 * trade go in through the other calls.
 */
public interface TransService extends IInterface {
    /** Starts a trade with these parameters. The listener crosses as a live binder. */
    void startTrade(Bundle param, EmvTradeListener listener) throws RemoteException;

    /** Answers the application selection: a result code and the chosen application's name. */
    void selectApp(int ret, String appName) throws RemoteException;

    /** Answers the PIN request: a result code and the encrypted PIN block. */
    void sendPinResult(int ret, byte[] pinBlock) throws RemoteException;

    /** Answers the online request with the host's response. */
    void sendOnlineResult(Bundle onlineResult) throws RemoteException;

    abstract class Stub extends Binder implements TransService {
        /**
         * Every Proxy call writes this first and every dispatch branch checks it, so the service
         * must use the same string.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.trans.a";

        /**
         * Codes are positional and both ends must number methods the same way, in the order the
         * interface declares them.
         */
        static final int TRANSACTION_startTrade = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_selectApp = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sendPinResult = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sendOnlineResult = FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the stub itself when it is local. Otherwise it
         * returns a proxy that forwards each call over Binder.
         */
        public static TransService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof TransService) {
                return (TransService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each branch checks the token and reads the arguments in the order the Proxy writes
            // them. It then calls the subclass and writes an empty exception header for the
            // Proxy's readException.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_startTrade: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    // A binder from another process becomes an EmvTradeListener Proxy whose calls
                    // go back to the app. A Stub in the same process comes back as itself, and a
                    // null binder gives a null listener.
                    this.startTrade(_arg0, EmvTradeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_selectApp: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.selectApp(_arg0, data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendPinResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // createByteArray reads a length and then the bytes, and returns null when the
                    // Proxy wrote a null array.
                    this.sendPinResult(_arg0, data.createByteArray());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendOnlineResult:
                    data.enforceInterface(DESCRIPTOR);
                    // The 0/1 marker written by writeBundle decides between null and a Bundle read
                    // from the parcel.
                    this.sendOnlineResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
            }
            // Codes not matched above go to Binder's own handling, which returns false for unknown
            // ones.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side forwarder: packs the arguments after the interface token, blocks in
         * transact and rethrows any exception the other side wrote into the reply.
         */
        private static class Proxy implements TransService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * send owns _data once called: both parcels are recycled in finally, whether or not
             * transact or readException throws.
             */
            private void send(int code, Parcel _data) throws RemoteException {
                Parcel _reply = Parcel.obtain();
                try {
                    // Flags 0 block until the Stub has handled the call, and readException then
                    // rethrows anything written into the reply.
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes marker 1 followed by the Bundle, or 0 alone for null; the Stub's readInt test
             * reads it back.
             */
            private static void writeBundle(Parcel _data, Bundle bundle) {
                if (bundle != null) {
                    _data.writeInt(1);
                    bundle.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
            }

            @Override
            public void startTrade(Bundle param, EmvTradeListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                writeBundle(_data, param);
                // The listener crosses as its binder, not as data, so the service's calls reach
                // this object; a null listener is sent as a null binder.
                _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                send(TRANSACTION_startTrade, _data);
            }

            @Override
            public void selectApp(int ret, String appName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(ret);
                _data.writeString(appName);
                send(TRANSACTION_selectApp, _data);
            }

            @Override
            public void sendPinResult(int ret, byte[] pinBlock) throws RemoteException {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(ret);
                // A null pinBlock is written with length -1 and reaches sendPinResult as null.
                _data.writeByteArray(pinBlock);
                send(TRANSACTION_sendPinResult, _data);
            }

            @Override
            public void sendOnlineResult(Bundle onlineResult) throws RemoteException {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                writeBundle(_data, onlineResult);
                send(TRANSACTION_sendOnlineResult, _data);
            }
        }
    }
}
