/*
 * Declares the EMV module's Binder interface, which has no calls yet. Its Stub answers only the
 * interface query and passes every other code to Binder. asInterface wraps a foreign binder in a
 * Proxy that can only hand that binder back, and DeviceService.getEmv supplies the binder meant to
 * be wrapped.
 */
package com.gardazo.sdkdevservice.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device service's EMV module. The trade itself runs through the trans
 * module, so no call on this module is made yet: it holds only what asInterface needs.
 */
public interface EmvService extends IInterface {

    abstract class Stub extends Binder implements EmvService {
        /**
         * This must equal the descriptor the service side attaches: asInterface looks up a local
         * object by it, and INTERFACE_TRANSACTION reports it.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.emv.c";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the stub itself when it is local. Otherwise it
         * returns a proxy that forwards each call over Binder.
         */
        public static EmvService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof EmvService) {
                return (EmvService) iin;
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
            // Every other code goes to Binder's handling, so a method added to the interface also
            // needs its dispatch added here.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * There is no call to forward; the Proxy only keeps the remote binder so that asBinder can
         * return it.
         */
        private static class Proxy implements EmvService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
