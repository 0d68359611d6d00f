/*
 * Defines a Binder callback channel for accessory events. The service holds a Proxy that writes
 * each call's arguments into a Parcel after the interface token and sends it with transact. The
 * app's Stub subclass receives it in onTransact, checks the token, reads the arguments in the same
 * order and calls its own method. The transaction codes tie each Proxy method to its onTransact
 * case, so both sides must agree on them and on argument order. Calls wait for the app's method to
 * return, and readException rethrows any exception the reply carries.
 */
package com.pos.sdk.accessory;

import android.os.IInterface;

/**
 * Callback contract through which the POS accessory service reports events to the app that
 * registered it. Each call is a blocking Binder call from the service to the app.
 */
public interface IPosAccessoryListener extends IInterface {
    /**
     * Some info occurred: its type and a second argument.
     */
    void onInfo(int type, int len) throws android.os.RemoteException;

    /**
     * An error occurred: its type and error code.
     */
    void onError(int type, int code) throws android.os.RemoteException;

    /**
     * Data received for a raw command. A null array arrives as null.
     */
    void onTransmitRawCmdRet(byte[] data) throws android.os.RemoteException;

    /**
     * App-side base class. A subclass implements the callbacks, and Binder dispatches incoming
     * transactions to it through onTransact.
     */
    public static abstract class Stub extends android.os.Binder implements com.pos.sdk.accessory.IPosAccessoryListener {
        /**
         * The token written first in every request and checked by enforceInterface, which throws
         * when the token differs, so both sides must use this exact string.
         */
        private static final java.lang.String DESCRIPTOR = "com.pos.sdk.accessory.IPosAccessoryListener";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order; a peer that numbers
         * them differently would have its calls land in the wrong case.
         */
        static final int TRANSACTION_onInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onTransmitRawCmdRet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // Stub itself, which is what lets asInterface skip the Proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the interface: the Stub itself in its own process, else a Proxy. A
         * null binder yields null.
         */
        public static com.pos.sdk.accessory.IPosAccessoryListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Gives a non-null result only for a binder living in this process that attached
            // DESCRIPTOR; for a remote binder it is null and a Proxy wraps it instead.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.pos.sdk.accessory.IPosAccessoryListener))) {
                return ((com.pos.sdk.accessory.IPosAccessoryListener) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // The system's query for the descriptor carries no token, so it is answered before
                // any enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onInfo: {
                    // Rejects a parcel whose leading token is not DESCRIPTOR before any argument
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onInfo(_arg0, _arg1);
                    // Writes an empty exception header, which the Proxy's readException reads as
                    // success.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTransmitRawCmdRet: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // createByteArray returns null when the sender wrote a null array, so
                    // onTransmitRawCmdRet must accept null.
                    _arg0 = data.createByteArray();
                    this.onTransmitRawCmdRet(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here go to Binder, which answers the system's own codes and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The service side's handle on a listener in the app's process.
         */
        private static class Proxy implements com.pos.sdk.accessory.IPosAccessoryListener {
            /**
             * The remote listener's binder; every call goes through it and asBinder hands it back.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onInfo(int type, int len) throws android.os.RemoteException {
                // Both parcels come from a pool, and the finally block recycles them even when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(len);
                    // Flag 0 makes the call synchronous: the calling thread blocks until the app's
                    // onInfo returns and the reply arrives.
                    mRemote.transact(Stub.TRANSACTION_onInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int type, int code) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(code);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTransmitRawCmdRet(byte[] data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null array is written as length -1, which createByteArray on the other
                    // side turns back into null.
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_onTransmitRawCmdRet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
