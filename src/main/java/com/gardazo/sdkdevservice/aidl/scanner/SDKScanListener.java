/*
 * Defines the callbacks a scanner reports through, plus the Binder code that carries those
 * callbacks between processes. The receiving side subclasses SDKScanListenerStub, whose onTransact
 * unpacks each incoming Parcel and calls the matching method on itself. The sending side gets a
 * listener from asInterface. That call returns the local object when the Binder lives in the same
 * process; otherwise it wraps the IBinder in SDKScanListenerProxy, which packs the arguments and
 * makes a blocking transact call. Both sides must agree on DESCRIPTOR, the transaction codes and
 * the order in which each argument is written and read. A fallback listener stored in the proxy's
 * static sDefaultImpl receives a call when transact returns false and a fallback has been set.
 */
package com.gardazo.sdkdevservice.aidl.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SDKScanListener extends IInterface {

    /**
     * Receives one scan result as a Bundle. Across processes a null Bundle still arrives as null,
     * because the proxy writes a 0 flag in place of the Bundle contents.
     */
    void onScanResult(Bundle respData) throws RemoteException;

    /**
     * errorCode is written as an int and then errorMsg as a string, and the stub reads them back
     * in that same order.
     */
    void onError(int errorCode, String errorMsg) throws RemoteException;

    void onScanStarted() throws RemoteException;

    void onScanFinished() throws RemoteException;

    /**
     * Base class for the object that receives callbacks. The constructor registers this object
     * under DESCRIPTOR, so queryLocalInterface can find it later and callers in the same process
     * skip Parcel marshalling.
     */
    abstract class SDKScanListenerStub extends Binder implements SDKScanListener {
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.scanner.SDKScanListener";
        /**
         * Each code names the method a Parcel targets. The proxy and onTransact must use the same
         * numbers, so changing one side alone routes calls to the wrong method.
         */
        static final int TRANSACTION_onScanResult = 1;
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onScanStarted = 3;
        static final int TRANSACTION_onScanFinished = 4;

        public SDKScanListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw IBinder into the listener interface. Null stays null, and a Binder that
         * holds a local SDKScanListener under DESCRIPTOR is returned as is. Anything else, such as
         * a handle to another process, is wrapped in a new proxy.
         */
        public static SDKScanListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof SDKScanListener) ? (SDKScanListener) iin : new SDKScanListenerStub.SDKScanListenerProxy(obj);
            }
        }

        /**
         * Installs the fallback used by every proxy of this interface, since sDefaultImpl is
         * static. A null argument leaves nothing set and returns false. Once a fallback is set,
         * any later call throws IllegalStateException, so the fallback cannot be replaced.
         */
        public static boolean setDefaultImpl(SDKScanListener impl) {
            if (SDKScanListenerStub.SDKScanListenerProxy.sDefaultImpl == null) {
                if (impl != null) {
                    SDKScanListenerStub.SDKScanListenerProxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        public static SDKScanListener getDefaultImpl() {
            return SDKScanListenerStub.SDKScanListenerProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches an incoming call by its code. Each method case first checks the interface
         * token with enforceInterface, which rejects a Parcel written for another interface. It
         * then reads the arguments in the order the proxy wrote them, calls the method and writes
         * a no-exception header into reply. Unknown codes fall through to Binder's default
         * handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg0;
            switch (code) {
                case TRANSACTION_onScanFinished:
                    data.enforceInterface(DESCRIPTOR);
                    this.onScanFinished();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onScanStarted:
                    data.enforceInterface(DESCRIPTOR);
                    this.onScanStarted();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    this.onError(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                // Answers the descriptor query. This Parcel carries no interface token, so
                // enforceInterface is not called here.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onScanResult:
                    data.enforceInterface(DESCRIPTOR);
                    // Presence flag written by the proxy: 0 means the Bundle is null and nothing
                    // more follows, and any other value means the Bundle comes next.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onScanResult(_arg0);
                    reply.writeNoException();
                    return true;

            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Caller-side object that turns each method call into a Parcel sent over the wrapped
         * remote IBinder.
         */
        private static class SDKScanListenerProxy implements SDKScanListener {
            private IBinder remote;
            /**
             * Shared by all proxy instances; it is written only through setDefaultImpl and read
             * through getDefaultImpl.
             */
            public static SDKScanListener sDefaultImpl;

            SDKScanListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return SDKScanListenerStub.DESCRIPTOR;
            }

            /**
             * Writes the interface token, then the presence flag and the Bundle, and sends them
             * with flags 0, so the call waits for the remote reply.
             */
            public void onScanResult(Bundle respData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(SDKScanListenerStub.DESCRIPTOR);
                    if (respData != null) {
                        _data.writeInt(1);
                        respData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // transact returns false when the remote did not handle this code. If a
                    // fallback is set, it gets the original Bundle without a Parcel round trip;
                    // without a fallback, execution goes on to readException.
                    if (!this.remote.transact(SDKScanListenerStub.TRANSACTION_onScanResult, _data, _reply, 0) && SDKScanListenerStub.getDefaultImpl() != null) {
                        SDKScanListenerStub.getDefaultImpl().onScanResult(respData);
                        return;
                    }

                    // Rethrows any exception the remote side wrote into the reply in place of the
                    // no-exception header.
                    _reply.readException();
                } finally {
                    // Both Parcels go back to the pool on every path, including the early return
                    // to the fallback and any thrown exception.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onError(int errorCode, String errorMsg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(SDKScanListenerStub.DESCRIPTOR);
                    _data.writeInt(errorCode);
                    _data.writeString(errorMsg);
                    if (!this.remote.transact(SDKScanListenerStub.TRANSACTION_onError, _data, _reply, 0) && SDKScanListenerStub.getDefaultImpl() != null) {
                        SDKScanListenerStub.getDefaultImpl().onError(errorCode, errorMsg);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onScanStarted() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(SDKScanListenerStub.DESCRIPTOR);
                    if (!this.remote.transact(SDKScanListenerStub.TRANSACTION_onScanStarted, _data, _reply, 0) && SDKScanListenerStub.getDefaultImpl() != null) {
                        SDKScanListenerStub.getDefaultImpl().onScanStarted();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onScanFinished() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(SDKScanListenerStub.DESCRIPTOR);
                    if (!this.remote.transact(SDKScanListenerStub.TRANSACTION_onScanFinished, _data, _reply, 0) && SDKScanListenerStub.getDefaultImpl() != null) {
                        SDKScanListenerStub.getDefaultImpl().onScanFinished();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

     /**
      * Listener whose callbacks ignore their arguments. Its asBinder returns null, so if it is
      * passed to a remote startScan, the proxy sends a null Binder and the service receives a null
      * listener.
      */
     class SDKScanListenerDefaultImpl implements SDKScanListener {

            @Override
            public void onScanResult(Bundle respData) throws RemoteException {
            }

            @Override
            public void onError(int errorCode, String errorMsg) throws RemoteException {
            }

            @Override
            public void onScanStarted() throws RemoteException {
            }

            @Override
            public void onScanFinished() throws RemoteException {
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        }
}
