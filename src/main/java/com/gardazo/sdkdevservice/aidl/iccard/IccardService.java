/*
 * Carries IC card operations across Android Binder, each addressed by a slot number: presence
 * check, ATR read, APDU exchange and power-on. A client passes an IBinder to
 * IccardServiceStub.asInterface. It gets back the service object itself when that object lives in
 * the same process, or otherwise an IccardServiceProxy that writes the interface token and
 * arguments into a Parcel and calls transact. On the service side, onTransact checks the token,
 * reads the arguments in the same order, calls the concrete implementation, and writes a
 * no-exception marker followed by the result. If transact returns false, a proxy hands the call to
 * the process-wide default implementation when one has been set.
 */
package com.gardazo.sdkdevservice.aidl.iccard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IC card service AIDL interface.
 */
public interface IccardService extends IInterface {
    boolean isCardPresent(int slotNo) throws RemoteException;

    byte[] getAtr(int slotNo) throws RemoteException;

    byte[] exchangeApdu(int slotNo, byte[] data, int len) throws RemoteException;

    boolean powerOn(int slotNo) throws RemoteException;

    /**
     * A concrete subclass supplies the four card methods and is returned as the service's IBinder;
     * onTransact turns each incoming call back into one of those methods.
     */
    abstract class IccardServiceStub extends Binder implements IccardService {
        /**
         * Both sides must use this exact descriptor.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.iccard.SDKIccard";
        /**
         * Each code ties one proxy method to one onTransact case. The pairing must be identical in
         * client and service builds, or arguments get decoded by the wrong case.
         */
        static final int TRANSACTION_isCardPresent = 1;
        static final int TRANSACTION_getAtr = 2;
        static final int TRANSACTION_exchangeApdu = 3;
        static final int TRANSACTION_powerOn = 4;

        public IccardServiceStub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface return
            // this object to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IccardService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A local match is used directly, with no parceling; any other binder is wrapped
                // in a new proxy on each call.
                return localInterface != null && localInterface instanceof IccardService ? (IccardService) localInterface : new IccardService.IccardServiceStub.IccardServiceProxy(binder);
            }
        }

        /**
         * Succeeds at most once per process. A null impl on the first try returns false and leaves
         * the fallback unset, and any call after a successful one throws, even with null.
         */
        public static boolean setDefaultImpl(IccardService impl) {
            if (IccardService.IccardServiceStub.IccardServiceProxy.sDefaultImpl == null) {
                if (impl != null) {
                    IccardService.IccardServiceStub.IccardServiceProxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }

            return false;
        }

        public static IccardService getDefaultImpl() {
            return IccardService.IccardServiceStub.IccardServiceProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Every card case checks the token the proxy wrote, so a mismatched caller fails before
         * the implementation runs. Booleans go back as int 1 or 0, and codes not listed fall
         * through to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_isCardPresent:
                    data.enforceInterface(DESCRIPTOR);
                    boolean cardPresent = this.isCardPresent(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(cardPresent ? 1 : 0);
                    return true;
                case TRANSACTION_getAtr:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] atr = this.getAtr(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(atr);
                    return true;
                case TRANSACTION_exchangeApdu:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the slot, the array and the
                    // length are read in the proxy's write order; the array is null when the
                    // caller sent null.
                    byte[] response = this.exchangeApdu(data.readInt(), data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(response);
                    return true;
                case TRANSACTION_powerOn:
                    data.enforceInterface(DESCRIPTOR);
                    boolean powerOnResult = this.powerOn(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(powerOnResult ? 1 : 0);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of a remote service: each method packs its arguments, makes a blocking
         * transact with flags 0 and unpacks the reply. sDefaultImpl is static, so one fallback
         * serves every proxy in the process.
         */
        private static class IccardServiceProxy implements IccardService {
            private IBinder remote;
            public static IccardService sDefaultImpl;

            IccardServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public boolean isCardPresent(int slotNo) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();

                boolean result;
                try {
                    dataParcel.writeInterfaceToken(DESCRIPTOR);
                    dataParcel.writeInt(slotNo);
                    // The transact result only selects a path and is then overwritten by the reply
                    // value. A false transact delegates only when a default is registered.
                    // readException rethrows an exception the service reported.
                    if ((result = this.remote.transact(TRANSACTION_isCardPresent, dataParcel, replyParcel, 0)) || IccardService.IccardServiceStub.getDefaultImpl() == null) {
                        replyParcel.readException();
                        result = replyParcel.readInt() != 0;
                        return result;
                    }

                    result = IccardService.IccardServiceStub.getDefaultImpl().isCardPresent(slotNo);
                    return result;
                } finally {
                    // Parcels come from a shared pool and are returned here on every path,
                    // exceptions included; the result has already been copied out.
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            public byte[] getAtr(int slotNo) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();

                byte[] result;
                try {
                    dataParcel.writeInterfaceToken(DESCRIPTOR);
                    dataParcel.writeInt(slotNo);
                    // Same routing as isCardPresent, with the test inverted.
                    if (!this.remote.transact(TRANSACTION_getAtr, dataParcel, replyParcel, 0) && IccardService.IccardServiceStub.getDefaultImpl() != null) {
                        result = IccardService.IccardServiceStub.getDefaultImpl().getAtr(slotNo);
                        return result;
                    }

                    replyParcel.readException();
                    result = replyParcel.createByteArray();
                    return result;
                } finally {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            public byte[] exchangeApdu(int slotNo, byte[] data, int len) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();

                byte[] result;
                try {
                    dataParcel.writeInterfaceToken(DESCRIPTOR);
                    dataParcel.writeInt(slotNo);
                    // Write order must mirror the reads in onTransact. The len value is sent as
                    // given and is not checked against the array length here.
                    dataParcel.writeByteArray(data);
                    dataParcel.writeInt(len);
                    if (!this.remote.transact(TRANSACTION_exchangeApdu, dataParcel, replyParcel, 0) && IccardService.IccardServiceStub.getDefaultImpl() != null) {
                        result = IccardService.IccardServiceStub.getDefaultImpl().exchangeApdu(slotNo, data, len);
                        return result;
                    }

                    replyParcel.readException();
                    result = replyParcel.createByteArray();
                    return result;
                } finally {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            public boolean powerOn(int slotNo) throws RemoteException {
                boolean result;
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();

                try {
                    dataParcel.writeInterfaceToken(DESCRIPTOR);
                    dataParcel.writeInt(slotNo);
                    if ((result = this.remote.transact(TRANSACTION_powerOn, dataParcel, replyParcel, 0)) || IccardService.IccardServiceStub.getDefaultImpl() == null) {
                        replyParcel.readException();
                        // Any non-zero reply int counts as success.
                        result = replyParcel.readInt() != 0;
                        return result;
                    }

                    result = IccardService.IccardServiceStub.getDefaultImpl().powerOn(slotNo);
                    return result;
                } finally {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }
        }
    }

    /**
     * Answers false or null for every card call and returns no binder. Once passed to
     * setDefaultImpl, it makes a proxy whose transact returns false report no card and no data.
     */
    class IccardServiceDefault implements IccardService {
        @Override
        public boolean isCardPresent(int slotNo) throws RemoteException {
            return false;
        }

        @Override
        public byte[] getAtr(int slotNo) throws RemoteException {
            return null;
        }

        @Override
        public byte[] exchangeApdu(int slotNo, byte[] data, int len) throws RemoteException {
            return null;
        }

        @Override
        public boolean powerOn(int slotNo) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
