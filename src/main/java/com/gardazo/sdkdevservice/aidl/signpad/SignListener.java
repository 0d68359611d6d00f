/*
 * Defines the callbacks a sign pad service uses to report a signing session back to its caller
 * over Binder: completion with a result Bundle, an error code and message, and start and end
 * notices. A caller subclasses SignListenerStub and hands it across a process boundary, and the
 * receiving side wraps the binder with asInterface. It gets the same object back when both sides
 * share a process, or a SignListenerProxy otherwise. Each proxy method writes the interface token
 * and arguments into a Parcel under a fixed transaction code, and the stub's onTransact reads them
 * back in that order and calls the matching method. A process-wide default implementation, set
 * once, receives calls the remote binder does not handle.
 */
package com.gardazo.sdkdevservice.aidl.signpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SignListener extends IInterface
{
    void onSignCompleted(Bundle respData) throws RemoteException;

    void onError(int errorCode, String errorMsg) throws RemoteException;

    void onSignStart() throws RemoteException;

    void onSignEnd() throws RemoteException;

    /**
     * Receiving end of the callbacks; the four codes below are the wire contract with
     * SignListenerProxy, so renumbering them on one side only would route calls to the wrong
     * method.
     */
    abstract class SignListenerStub extends Binder implements SignListener
    {
        /**
         * Written as the interface token by every proxy call and checked by enforceInterface, so
         * both sides must use this identical string or the call is rejected with a
         * SecurityException.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.signpad.SDKSignListener";
        static final int TRANSACTION_onSignCompleted = 1;
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onSignStart = 3;
        static final int TRANSACTION_onSignEnd = 4;

        public SignListenerStub()
        {
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface can
            // return it directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static SignListener asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            else
            {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                // A local match skips marshalling entirely; any other binder is wrapped in a new
                // proxy on every call.
                return iInterface != null && iInterface instanceof SignListener ? (SignListener) iInterface : new SignListenerProxy(obj);
            }
        }

        /**
         * Sets the fallback proxies use when transact returns false; null returns false and
         * changes nothing, and once a non-null value is set any later call throws, even with null.
         */
        public static boolean setDefaultImpl(SignListener impl) {
            if (SignListenerProxy.sDefaultImpl == null) {
                if (impl != null) {
                    SignListenerProxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        public static SignListener getDefaultImpl() {
            return SignListenerProxy.sDefaultImpl;
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            Bundle respData;
            boolean handled;
            switch (code)
            {
                case TRANSACTION_onSignCompleted:
                    data.enforceInterface(descriptor);
                    // A null Bundle travels as a 0 flag, while 1 means a Bundle follows, matching
                    // the encoding in SignListenerProxy.onSignCompleted.
                    if (data.readInt() != 0)
                    {
                        respData = Bundle.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        respData = null;
                    }

                    this.onSignCompleted(respData);
                    // Marks the reply as exception-free so the proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_onError:
                    data.enforceInterface(descriptor);
                    int errorCode = data.readInt();
                    String errorMsg = data.readString();
                    this.onError(errorCode, errorMsg);
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_onSignStart:
                    data.enforceInterface(descriptor);
                    this.onSignStart();
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_onSignEnd:
                    data.enforceInterface(descriptor);
                    this.onSignEnd();
                    reply.writeNoException();
                    handled = true;
                    break;
                // interface transaction: reply with the descriptor
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    handled = true;
                    break;
                default:
                    // Codes not handled here are passed to Binder's own handling, whose result is
                    // returned to the sender.
                    handled = super.onTransact(code, data, reply, flags);
            }

            return handled;
        }

        /**
         * Marshals each callback and sends it with flags 0, a synchronous call, so each method
         * blocks until the receiver's method returns.
         */
        private static class SignListenerProxy implements SignListener {
            /**
             * Shared by every proxy of this interface in the process and written only through
             * setDefaultImpl.
             */
            public static SignListener sDefaultImpl;
            private IBinder remote;

            SignListenerProxy(IBinder remote)
            {
                this.remote = remote;
            }

            public IBinder asBinder()
            {
                return this.remote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public void onSignCompleted(Bundle respData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (respData != null) {
                        _data.writeInt(1);
                        respData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // The callback is delivered to the default implementation only when transact
                    // returns false and a default is set; otherwise readException rethrows any
                    // failure reported in the reply.
                    if (!this.remote.transact(TRANSACTION_onSignCompleted, _data, _reply, 0) && SignListenerStub.getDefaultImpl() != null) {
                        SignListenerStub.getDefaultImpl().onSignCompleted(respData);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    // Both parcels come from a pool and go back on every path, including when an
                    // exception propagates.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    _data.writeString(errorMsg);
                    // Same fallback rule as onSignCompleted in inverted form: a handled call or a
                    // missing default reads the reply and returns.
                    if (this.remote.transact(TRANSACTION_onError, _data, _reply, 0) || SignListenerStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    SignListenerStub.getDefaultImpl().onError(errorCode, errorMsg);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onSignStart() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(TRANSACTION_onSignStart, _data, _reply, 0) || SignListenerStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    SignListenerStub.getDefaultImpl().onSignStart();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onSignEnd() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.remote.transact(TRANSACTION_onSignEnd, _data, _reply, 0) || SignListenerStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    SignListenerStub.getDefaultImpl().onSignEnd();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * No-op listener whose asBinder returns null; passed to SignPadProxy.startSign it is sent as a
     * null binder, and asInterface then gives the service a null listener.
     */
    class DefaultSignListener implements SignListener {
        @Override
        public void onSignCompleted(Bundle respData) throws RemoteException {

        }

        @Override
        public void onError(int errorCode, String errorMsg) throws RemoteException {

        }

        @Override
        public void onSignStart() throws RemoteException {

        }

        @Override
        public void onSignEnd() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
