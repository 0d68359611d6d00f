/*
 * Declares the device service's Binder interface with its Stub and Proxy. The app wraps the binder
 * it is given with asInterface and calls getEmv, getPed or getTrans, each a two-way call whose
 * reply carries one module binder. On the service side, onTransact checks the interface token and
 * dispatches by code to the subclass's getter, then writes an empty exception header followed by
 * the returned binder. Both sides share DESCRIPTOR and the code numbering, and Proxy.get reads the
 * reply in exactly the order onTransact writes it.
 */
package com.gardazo.sdkdevservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the terminal's device service, the one binder an app is given. It hands out
 * the binders of its modules; the app turns each into its interface with that interface's
 * asInterface.
 */
public interface DeviceService extends IInterface {
    /** The EMV module (EmvService). */
    IBinder getEmv() throws RemoteException;

    /** The PED module (ped.PedService). */
    IBinder getPed() throws RemoteException;

    /** The trans module (TransService). */
    IBinder getTrans() throws RemoteException;

    abstract class Stub extends Binder implements DeviceService {
        /**
         * This string is sent as the interface token and checked by enforceInterface, so a caller
         * that uses another string has every call rejected.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.DeviceService";

        /**
         * Codes are positional and both ends must number methods the same way, in the order the
         * interface declares them.
         */
        static final int TRANSACTION_getEmv = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getPed = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getTrans = FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR, which is what lets queryLocalInterface in
            // asInterface find it within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the stub itself when it is local. Otherwise it
         * returns a proxy that forwards each call over Binder.
         */
        public static DeviceService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process, calls go straight to the object without parcels.
            if (iin != null && iin instanceof DeviceService) {
                return (DeviceService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IBinder _result;
            switch (code) {
                // Answers the framework's interface query with the descriptor, without a token
                // check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getEmv:
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getEmv();
                    break;
                case TRANSACTION_getPed:
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getPed();
                    break;
                case TRANSACTION_getTrans:
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getTrans();
                    break;
                // Codes that are not in the table go to Binder's own handling, which returns false
                // for unknown ones.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            // Proxy.get calls readException before readStrongBinder, so this header must come
            // first. A null module binder is written and read back as null.
            reply.writeNoException();
            reply.writeStrongBinder(_result);
            return true;
        }

        /**
         * Client-side forwarder: sends the call under its code and reads the module's binder from
         * the reply, after rethrowing any exception the service wrote.
         */
        private static class Proxy implements DeviceService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Both parcels come from the pool and are recycled in finally, even when transact or
             * readException throws.
             */
            private IBinder get(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call that returns once onTransact has filled
                    // the reply.
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder getEmv() throws RemoteException {
                return get(TRANSACTION_getEmv);
            }

            @Override
            public IBinder getPed() throws RemoteException {
                return get(TRANSACTION_getPed);
            }

            @Override
            public IBinder getTrans() throws RemoteException {
                return get(TRANSACTION_getTrans);
            }
        }
    }
}
