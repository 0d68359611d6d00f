/*
 * Defines the remote interface of a sign pad service: start a signing session that reports through
 * a SignListener, ask whether the pad is ready, and convert between a Bitmap and a byte array with
 * encodeJbig and decodeJbig. Clients call asInterface on the service binder and use the returned
 * proxy, which marshals arguments into a Parcel under fixed transaction codes.
 * SignPadStub.onTransact on the service reads them in the same order, calls the implementation,
 * and writes any result back after a no-exception marker. startSign sends the listener as a
 * binder, so the service calls back into the caller through SignListenerStub. As with
 * SignListener, a once-set default implementation answers calls the remote binder does not handle.
 */
package com.gardazo.sdkdevservice.aidl.signpad;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SignPad extends IInterface
{
    void startSign(Bundle param, SignListener listener) throws RemoteException;

    boolean isReady() throws RemoteException;

    byte[] encodeJbig(Bitmap bitmap) throws RemoteException;

    Bitmap decodeJbig(byte[] data) throws RemoteException;

    abstract class SignPadStub extends Binder implements SignPad
    {
        /**
         * Interface token checked by enforceInterface on every call, so the proxy and stub must
         * agree on it exactly.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.signpad.SDKSignpad";
        /**
         * These codes pair each proxy method with its case in onTransact, and must stay identical
         * on both sides.
         */
        static final int TRANSACTION_startSign = 1;
        static final int TRANSACTION_isReady = 2;
        static final int TRANSACTION_encodeJbig = 3;
        static final int TRANSACTION_decodeJbig = 4;

        public SignPadStub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static SignPad asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            else
            {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                // Same-process callers get the implementation itself; other binders are wrapped in
                // a fresh SignPadProxy.
                return iInterface != null && iInterface instanceof SignPad ? (SignPad) iInterface : new SignPadProxy(obj);
            }
        }

        /**
         * Same once-only rule as SignListenerStub.setDefaultImpl: null returns false, and a second
         * call after a non-null value throws.
         */
        public static boolean setDefaultImpl(SignPad impl) {
            if (SignPadProxy.sDefaultImpl == null) {
                if (impl != null) {
                    SignPadProxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        public static SignPad getDefaultImpl() {
            return SignPadProxy.sDefaultImpl;
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            boolean handled;
            Bitmap bitmap;
            boolean ready;
            switch (code)
            {
                case TRANSACTION_startSign:
                    data.enforceInterface(descriptor);
                    Bundle param;
                    // Reads the 1/0 presence flag written by SignPadProxy.startSign before
                    // deciding whether a Bundle follows.
                    if (data.readInt() != 0)
                    {
                        param = Bundle.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        param = null;
                    }

                    // The listener arrives as a raw binder and is wrapped here; a null binder
                    // yields a null listener, and one from another process becomes a
                    // SignListenerProxy whose calls cross Binder back to the caller.
                    SignListener listener = SignListener.SignListenerStub.asInterface(data.readStrongBinder());
                    this.startSign(param, listener);
                    reply.writeNoException();
                    handled = true;
                    break;
                case TRANSACTION_isReady:
                    data.enforceInterface(descriptor);
                    ready = this.isReady();
                    reply.writeNoException();
                    // The boolean is sent as an int, 1 for true, after the no-exception marker,
                    // matching the proxy's readException then readInt order.
                    reply.writeInt(ready ? 1 : 0);
                    handled = true;
                    break;
                case TRANSACTION_encodeJbig:
                    data.enforceInterface(descriptor);
                    if (data.readInt() != 0)
                    {
                        bitmap = Bitmap.CREATOR.createFromParcel(data);
                    }
                    else
                    {
                        bitmap = null;
                    }

                    byte[] encoded = this.encodeJbig(bitmap);
                    reply.writeNoException();
                    // A null array is written with a length marker, so the proxy's createByteArray
                    // returns null rather than an empty array.
                    reply.writeByteArray(encoded);
                    handled = true;
                    break;
                case TRANSACTION_decodeJbig:
                    data.enforceInterface(descriptor);
                    // createByteArray returns null when the proxy sent a null array, so decodeJbig
                    // can be called with null.
                    byte[] jbig = data.createByteArray();
                    bitmap = this.decodeJbig(jbig);
                    reply.writeNoException();
                    if (bitmap != null)
                    {
                        reply.writeInt(1);
                        // Flag 1 is the Parcelable return-value flag, used because this Bitmap is
                        // a method result rather than an argument.
                        bitmap.writeToParcel(reply, 1);
                    }
                    else
                    {
                        reply.writeInt(0);
                    }

                    handled = true;
                    break;
                // interface transaction: reply with the descriptor
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    handled = true;
                    break;
                default:
                    // Any other code is passed to Binder's own handling, which decides the
                    // returned value.
                    handled = super.onTransact(code, data, reply, flags);
            }

            return handled;
        }

        /**
         * Client side: each method blocks on a synchronous transact and reads results from the
         * reply in the order the stub wrote them.
         */
        private static class SignPadProxy implements SignPad {
            public static SignPad sDefaultImpl;
            private IBinder remote;

            SignPadProxy(IBinder remote)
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
            public void startSign(Bundle param, SignListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) {
                        _data.writeInt(1);
                        param.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Only the listener's binder is sent; a null listener, or one whose asBinder
                    // returns null such as DefaultSignListener, goes as a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Falls back to the default implementation only when the service did not
                    // handle the code and a default is set; otherwise readException rethrows any
                    // failure recorded in the reply.
                    if (!this.remote.transact(TRANSACTION_startSign, _data, _reply, 0) && SignPadStub.getDefaultImpl() != null) {
                        SignPadStub.getDefaultImpl().startSign(param, listener);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A handled call's reply holds the exception marker then the int flag; with an
                    // unhandled code and a default set, the default's isReady answers instead.
                    if (this.remote.transact(TRANSACTION_isReady, _data, _reply, 0) || SignPadStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return _reply.readInt() != 0;
                    }

                    return SignPadStub.getDefaultImpl().isReady();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] encodeJbig(Bitmap bitmap) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bitmap != null) {
                        _data.writeInt(1);
                        bitmap.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (!this.remote.transact(TRANSACTION_encodeJbig, _data, _reply, 0) && SignPadStub.getDefaultImpl() != null) {
                        return SignPadStub.getDefaultImpl().encodeJbig(bitmap);
                    } else {
                        _reply.readException();
                        // Returns null when the service's encodeJbig returned null, because the
                        // stub wrote a null array.
                        return _reply.createByteArray();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bitmap decodeJbig(byte[] jbig) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(jbig);
                    if (!this.remote.transact(TRANSACTION_decodeJbig, _data, _reply, 0) && SignPadStub.getDefaultImpl() != null) {
                        return SignPadStub.getDefaultImpl().decodeJbig(jbig);
                    } else {
                        _reply.readException();
                        Bitmap _result;
                        // Mirrors the stub's 1/0 flag before the Bitmap, so 0 means the service
                        // returned null.
                        if (_reply.readInt() != 0) {
                            _result = Bitmap.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }
                } finally {
                    // Returns both pooled parcels even when readException or the default
                    // implementation throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * No-op service: startSign never calls the listener, isReady reports false, both conversions
     * return null, and asBinder is null.
     */
    class DefaultSignPad implements SignPad {
        @Override
        public void startSign(Bundle param, SignListener listener) throws RemoteException {

        }

        @Override
        public boolean isReady() throws RemoteException {
            return false;
        }

        @Override
        public byte[] encodeJbig(Bitmap bitmap) throws RemoteException {
            return null;
        }

        @Override
        public Bitmap decodeJbig(byte[] data) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
