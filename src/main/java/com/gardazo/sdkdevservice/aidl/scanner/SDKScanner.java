/*
 * Defines the scanner service interface. A caller starts a scan with a parameter Bundle and a
 * listener, and can query a boolean state through isScanning. SDKScannerStub is the service side:
 * it unpacks Parcels in onTransact and calls its own startScan and isScanning. SDKScannerProxy is
 * the caller side, which asInterface returns for a remote IBinder. The listener is sent as a
 * Binder handle, so across processes the service's callbacks travel back through SDKScanListener's
 * proxy into the caller's process.
 */
package com.gardazo.sdkdevservice.aidl.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SDKScanner extends IInterface {

    void startScan(Bundle param, SDKScanListener listener) throws RemoteException;

    boolean isScanning() throws RemoteException;

    abstract class SDKScannerStub extends Binder implements SDKScanner {
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.scanner.SDKScanner";
        /**
         * These codes must match between the proxy's transact calls and the onTransact cases.
         */
        static final int TRANSACTION_startScan = 1;
        static final int TRANSACTION_isScanning = 2;

        public SDKScannerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static SDKScanner asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof SDKScanner) ? (SDKScanner) iin : new SDKScannerProxy(obj);
            }
        }

        /**
         * Holds one fallback shared by all proxies. A null argument returns false, and a call
         * after a fallback is already set throws.
         */
        public static boolean setDefaultImpl(SDKScanner impl) {
            if (SDKScannerProxy.sDefaultImpl == null) {
                if (impl != null) {
                    SDKScannerProxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        public static SDKScanner getDefaultImpl() {
            return SDKScannerProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg0;
            switch (code) {
                case TRANSACTION_isScanning:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isScanning();
                    reply.writeNoException();
                    // The boolean is sent as an int after the no-exception header, 1 for true and
                    // 0 for false, and the proxy treats any nonzero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_startScan:
                    data.enforceInterface(DESCRIPTOR);
                    // Same presence-flag convention as the listener: 0 means param is null.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    // The listener arrives as a raw IBinder, and the listener stub's asInterface
                    // turns it back into an SDKScanListener. A null handle gives a null listener,
                    // a handle from another process gives a proxy, and a Binder in this process
                    // gives the original object. The Bundle is read before the binder because the
                    // proxy wrote them in that order.
                    this.startScan(_arg0, SDKScanListener.SDKScanListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class SDKScannerProxy implements SDKScanner {
            private IBinder remote;
            public static SDKScanner sDefaultImpl;

            SDKScannerProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return SDKScannerStub.DESCRIPTOR;
            }

            public void startScan(Bundle param, SDKScanListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(SDKScannerStub.DESCRIPTOR);
                    if (param != null) {
                        _data.writeInt(1);
                        param.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Sends the listener's Binder rather than the object itself; a null listener,
                    // or one whose asBinder returns null, arrives at the service as null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // When the remote does not handle the code and a fallback is set, the fallback
                    // receives the original param and listener objects directly.
                    if (!this.remote.transact(SDKScannerStub.TRANSACTION_startScan, _data, _reply, 0) && SDKScannerStub.getDefaultImpl() != null) {
                        SDKScannerStub.getDefaultImpl().startScan(param, listener);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public boolean isScanning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(SDKScannerStub.DESCRIPTOR);
                    if (!this.remote.transact(SDKScannerStub.TRANSACTION_isScanning, _data, _reply, 0) && SDKScannerStub.getDefaultImpl() != null) {
                        // Returns from inside the try block; the finally block still recycles both
                        // Parcels before the value reaches the caller.
                        return SDKScannerStub.getDefaultImpl().isScanning();
                    }

                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

     /**
      * Does nothing on startScan, returns false from isScanning and null from asBinder.
      */
     class SDKScannerDefaultImpl implements SDKScanner {

            @Override
            public void startScan(Bundle param, SDKScanListener listener) throws RemoteException {
            }

            @Override
            public boolean isScanning() throws RemoteException {
                return false;
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        }
}
