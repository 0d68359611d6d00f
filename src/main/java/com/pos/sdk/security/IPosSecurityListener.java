/*
 * Carries security service events to a listener in another process over Binder. The Proxy held by
 * the service turns each call into a transaction with a fixed code, and the Stub that the listener
 * extends turns it back into the matching method call. Arguments are written after the interface
 * token and read back in the same order; an int takes one slot and a byte array a length followed
 * by its bytes, so reading one field out of order shifts every later value. Nine codes run from
 * FIRST_CALL_TRANSACTION upward in declaration order, and the Proxy and Stub must use the same
 * table.
 */
package com.pos.sdk.security;

/**
 * Callbacks from the security service to POIHsmManage: PIN entry, PIN verification, self check,
 * sensor and key manage events. Every call is sent without the one-way flag, so the service waits
 * until the listener's method returns.
 */
public interface IPosSecurityListener extends android.os.IInterface {
    /**
     * On the wire: what, then extra, both plain ints.
     */
    void onInfo(int what, int extra) throws android.os.RemoteException;

    /**
     * Same layout as onInfo: what, then extra.
     */
    void onError(int what, int extra) throws android.os.RemoteException;

    /**
     * On the wire the array goes first, then length; a null input arrives as null, and length
     * travels separately without being checked against the array.
     */
    void onKeyboardShow(byte[] input, int length) throws android.os.RemoteException;

    /**
     * Carries a single int and no bytes.
     */
    void onKeyboardInput(int length) throws android.os.RemoteException;

    /**
     * On the wire: ret, then data; data may arrive as null.
     */
    void onPedPinBlockRet(int ret, byte[] data) throws android.os.RemoteException;

    /**
     * Same layout as onPedPinBlockRet: ret, then data, which may arrive as null.
     */
    void onPedVerifyPin(int ret, byte[] data) throws android.os.RemoteException;

    /**
     * On the wire: mask, then ret.
     */
    void onHwSelfCheckRet(int mask, int ret) throws android.os.RemoteException;

    /**
     * On the wire: triggered, then sensorValue, then triggerTime; either array may arrive as null.
     */
    void onHwSensorTriggered(int triggered, byte[] sensorValue, byte[] triggerTime) throws android.os.RemoteException;

    /**
     * Carries a single int.
     */
    void onPedKeyManageRet(int param) throws android.os.RemoteException;

    /**
     * Listener-side base class; Binder dispatches incoming transactions to it through onTransact.
     */
    public static abstract class Stub extends android.os.Binder implements com.pos.sdk.security.IPosSecurityListener {
        /**
         * The interface token every request starts with; enforceInterface throws when a parcel
         * carries a different one.
         */
        private static final java.lang.String DESCRIPTOR = "com.pos.sdk.security.IPosSecurityListener";

        /**
         * The codes must stay in step with the Proxy below, which sends the same constants; adding
         * a callback means adding a code at the end and a case in onTransact.
         */
        static final int TRANSACTION_onInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onKeyboardShow = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onKeyboardInput = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onPedPinBlockRet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onPedVerifyPin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onHwSelfCheckRet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onHwSensorTriggered = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        /**
         * The last of the nine codes, FIRST_CALL_TRANSACTION + 8.
         */
        static final int TRANSACTION_onPedKeyManageRet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);

        public Stub() {
            // Attaching the descriptor is what makes queryLocalInterface return this object, so an
            // in-process caller gets the listener directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The listener itself when it lives in this process, otherwise a Proxy over the binder. A
         * null binder gives null.
         */
        public static com.pos.sdk.security.IPosSecurityListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder belongs to this process; a remote binder gives null
            // and is wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.pos.sdk.security.IPosSecurityListener))) {
                return ((com.pos.sdk.security.IPosSecurityListener) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads the arguments in the order the Proxy wrote them.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answered without enforceInterface, since this system query carries no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onInfo: {
                    // Each case checks the token before reading, so a parcel meant for another
                    // interface is refused instead of misread.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onInfo(_arg0, _arg1);
                    // The empty exception header tells the Proxy's readException that the call
                    // succeeded.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onKeyboardShow: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read before the int because onKeyboardShow's Proxy writes the array first;
                    // swapping these would read the array's length as the int.
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    this.onKeyboardShow(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onKeyboardInput: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onKeyboardInput(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPedPinBlockRet: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // The array comes after the int here, matching onPedPinBlockRet's Proxy.
                    byte[] _arg1 = data.createByteArray();
                    this.onPedPinBlockRet(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPedVerifyPin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    this.onPedVerifyPin(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHwSelfCheckRet: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onHwSelfCheckRet(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHwSensorTriggered: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Two arrays in a row: each createByteArray reads its own length, so a null
                    // sensorValue still leaves triggerTime aligned.
                    byte[] _arg1 = data.createByteArray();
                    byte[] _arg2 = data.createByteArray();
                    this.onHwSensorTriggered(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPedKeyManageRet: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onPedKeyManageRet(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes outside the table go to Binder, which handles the system's own codes and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.pos.sdk.security.IPosSecurityListener {
            /**
             * The listener's binder; every Proxy method sends through it.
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
            public void onInfo(int what, int extra) throws android.os.RemoteException {
                // Pooled parcels; the finally block returns both to the pool even when transact or
                // readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(extra);
                    // Flag 0 is a two-way call, so the security service's thread waits here until
                    // the listener's onInfo has returned.
                    mRemote.transact(Stub.TRANSACTION_onInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int what, int extra) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(extra);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onKeyboardShow(byte[] input, int length) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The array is written before length, the order the Stub's case reads them
                    // back.
                    _data.writeByteArray(input);
                    _data.writeInt(length);
                    mRemote.transact(Stub.TRANSACTION_onKeyboardShow, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onKeyboardInput(int length) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(length);
                    mRemote.transact(Stub.TRANSACTION_onKeyboardInput, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPedPinBlockRet(int ret, byte[] data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ret);
                    // Here the int precedes the array, unlike onKeyboardShow.
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_onPedPinBlockRet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPedVerifyPin(int ret, byte[] data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ret);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_onPedVerifyPin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHwSelfCheckRet(int mask, int ret) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mask);
                    _data.writeInt(ret);
                    mRemote.transact(Stub.TRANSACTION_onHwSelfCheckRet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHwSensorTriggered(int triggered, byte[] sensorValue, byte[] triggerTime) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(triggered);
                    // sensorValue and triggerTime are written in this order and the Stub reads
                    // them in the same order.
                    _data.writeByteArray(sensorValue);
                    _data.writeByteArray(triggerTime);
                    mRemote.transact(Stub.TRANSACTION_onHwSensorTriggered, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPedKeyManageRet(int param) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param);
                    mRemote.transact(Stub.TRANSACTION_onPedKeyManageRet, _data, _reply, 0);
                    // readException rethrows an exception the listener side wrote into the reply;
                    // otherwise it returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
