/*
 * Defines a binder callback interface for a PIN-entry session, along with the binder plumbing that
 * carries it between processes. A caller holding an IBinder passes it to asInterface. In the same
 * process this yields the stub object itself; otherwise it yields a proxy that marshals each call
 * into a Parcel and sends it with transact. On the receiving side, onTransact reads the Parcel
 * back in the same order and invokes the matching abstract method. When the remote side does not
 * handle a transaction code, the proxy falls back to a process-wide default implementation, if one
 * was registered through setDefaultImpl. EmptyEnterPinListener implements every method as a no-op.
 */
package com.gardazo.sdkdevservice.aidl.ped;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method throws RemoteException because a proxy-backed instance performs a synchronous
 * binder call. setPinLength takes its bounds in min, maxi order, and getPinData is the only method
 * that returns data to the caller.
 */
public interface EnterPinListener extends IInterface {
    void setPinLength(int min, int maxi) throws RemoteException;

    void onPinStart() throws RemoteException;

    void onPinCancel() throws RemoteException;

    void onPinBlock(byte[] enPinBlock, byte[] numKsn) throws RemoteException;

    void onError(int error, String message) throws RemoteException;

    byte[] getPinData() throws RemoteException;

    void onButton(byte[] button) throws RemoteException;

    void showPrompt(String title, String message, String Information) throws RemoteException;

    abstract class EnterPinListenerStub extends Binder implements EnterPinListener {
        /**
         * The proxy writes this interface token first, and enforceInterface checks it on every
         * incoming call. queryLocalInterface also matches on it, so both ends must use exactly
         * this string, which need not equal the Java type name.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.ped.SDKEnterPinListener";

        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Sender
         * and receiver must agree on each number, so reordering or inserting a method changes the
         * code of every later method on the wire.
         */
        static final int TRANSACTION_setPinLength = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPinStart = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onPinCancel = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onPinBlock = (FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onError = (FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getPinData = (FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onButton = (FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_showPrompt = (FIRST_CALL_TRANSACTION + 7);

        /**
         * Registering this object under DESCRIPTOR lets asInterface in the same process find it
         * through queryLocalInterface and skip marshalling entirely.
         */
        public EnterPinListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the object itself when the binder is a local stub
         * registered under this descriptor. Otherwise it returns a new proxy wrapping the binder;
         * a fresh proxy is built on each call, so two results for the same binder are distinct
         * objects.
         */
        public static EnterPinListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof EnterPinListener))) {
                return ((EnterPinListener) iin);
            }
            return new EnterPinListener.EnterPinListenerStub.EnterPinListenerProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This is the framework's descriptor query, so the reply is just the token and no
                // token check is made.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setPinLength:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.setPinLength(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPinStart:
                    data.enforceInterface(DESCRIPTOR);
                    this.onPinStart();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPinCancel:
                    data.enforceInterface(DESCRIPTOR);
                    this.onPinCancel();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPinBlock:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0_ = data.createByteArray();
                    byte[] _arg1_ = data.createByteArray();
                    this.onPinBlock(_arg0_, _arg1_);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0_0 = data.readInt();
                    String _arg1_0 = data.readString();
                    this.onError(_arg0_0, _arg1_0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getPinData:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getPinData();
                    // The exception header must come before the result because the proxy calls
                    // readException before createByteArray. A null result is written as a null
                    // array and arrives at the caller as null.
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                case TRANSACTION_onButton:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0_1 = data.createByteArray();
                    this.onButton(_arg0_1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_showPrompt:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0_2 = data.readString();
                    String _arg1_1 = data.readString();
                    String _arg2 = data.readString();
                    this.showPrompt(_arg0_2, _arg1_1, _arg2);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the binder. Each method obtains two pooled Parcels, writes the token and
         * then the arguments, and calls transact with flags 0 so the call waits for the reply. It
         * then rethrows any exception the remote side reported, via readException. Both Parcels
         * are recycled in finally, so they return to the pool even when transact or readException
         * throws.
         */
        private static class EnterPinListenerProxy implements EnterPinListener {

            private IBinder mRemote;

            EnterPinListenerProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setPinLength(int min, int maxi) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(min);
                    _data.writeInt(maxi);
                    boolean _status = mRemote.transact(EnterPinListenerStub.TRANSACTION_setPinLength, _data, _reply, 0);
                    // A false status means the remote Binder did not handle this code. Only then,
                    // and only if a default implementation is registered, is the call delegated
                    // locally, skipping the reply entirely.
                    if (!_status && EnterPinListenerStub.getDefaultImpl() != null) {
                        EnterPinListenerStub.getDefaultImpl().setPinLength(min, maxi);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPinStart() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(EnterPinListenerStub.TRANSACTION_onPinStart, _data, _reply, 0);
                    if (!_status && EnterPinListenerStub.getDefaultImpl() != null) {
                        EnterPinListenerStub.getDefaultImpl().onPinStart();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPinCancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(EnterPinListenerStub.TRANSACTION_onPinCancel, _data, _reply, 0);
                    if (!_status && EnterPinListenerStub.getDefaultImpl() != null) {
                        EnterPinListenerStub.getDefaultImpl().onPinCancel();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPinBlock(byte[] enPinBlock, byte[] numKsn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(enPinBlock);
                    _data.writeByteArray(numKsn);
                    boolean _status = mRemote.transact(TRANSACTION_onPinBlock, _data, _reply, 0);
                    if (!_status && EnterPinListenerStub.getDefaultImpl() != null) {
                        EnterPinListenerStub.getDefaultImpl().onPinBlock(enPinBlock, numKsn);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int error, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(error);
                    _data.writeString(message);
                    boolean _status = mRemote.transact(TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && EnterPinListenerStub.getDefaultImpl() != null) {
                        EnterPinListenerStub.getDefaultImpl().onError(error, message);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getPinData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getPinData, _data, _reply, 0);
                    if (!_status && EnterPinListenerStub.getDefaultImpl() != null) {
                        return EnterPinListenerStub.getDefaultImpl().getPinData();
                    }
                    _reply.readException();
                    // Read after readException to match the stub's write order. The
                    // default-implementation branch above returns early, so _result is only ever
                    // read from the reply on this path.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void onButton(byte[] button) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(button);
                    boolean _status = mRemote.transact(TRANSACTION_onButton, _data, _reply, 0);
                    if (!_status && EnterPinListenerStub.getDefaultImpl() != null) {
                        EnterPinListenerStub.getDefaultImpl().onButton(button);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showPrompt(String title, String message, String Information) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(message);
                    _data.writeString(Information);
                    boolean _status = mRemote.transact(TRANSACTION_showPrompt, _data, _reply, 0);
                    if (!_status && EnterPinListenerStub.getDefaultImpl() != null) {
                        EnterPinListenerStub.getDefaultImpl().showPrompt(title, message, Information);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Process-wide fallback consulted by every proxy method when transact returns false.
             * setDefaultImpl writes it and getDefaultImpl reads it.
             */
            public static EnterPinListener sDefaultImpl;
        }

        /**
         * Stores only the first non-null implementation and returns true when it does. It returns
         * false for a null argument while nothing is stored. Once a value is stored, any further
         * call throws IllegalStateException, even one that passes the same object again.
         */
        public static boolean setDefaultImpl(EnterPinListener impl) {
            if (EnterPinListener.EnterPinListenerStub.EnterPinListenerProxy.sDefaultImpl == null) {
                if (impl != null) {
                    EnterPinListener.EnterPinListenerStub.EnterPinListenerProxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        public static EnterPinListener getDefaultImpl() {
            return EnterPinListener.EnterPinListenerStub.EnterPinListenerProxy.sDefaultImpl;
        }
    }


    /**
     * Every callback does nothing, getPinData returns null and asBinder returns null, so no binder
     * object backs an instance. It fills a listener slot where no reaction is wanted, for example
     * as the argument to setDefaultImpl.
     */
    class EmptyEnterPinListener implements EnterPinListener {

        @Override
        public void setPinLength(int min, int maxi) throws RemoteException {

        }

        @Override
        public void onPinStart() throws RemoteException {

        }

        @Override
        public void onPinCancel() throws RemoteException {

        }

        @Override
        public void onPinBlock(byte[] enPinBlock, byte[] numKsn) throws RemoteException {

        }

        @Override
        public void onError(int error, String message) throws RemoteException {

        }

        @Override
        public byte[] getPinData() throws RemoteException {
            return null;
        }

        @Override
        public void onButton(byte[] button) throws RemoteException {

        }

        @Override
        public void showPrompt(String title, String message, String Information) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
