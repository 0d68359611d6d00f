/*
 * Carries LED commands over Android Binder: switch a color on or off, or blink it with given on
 * and off times and a repeat count, each reporting success as a boolean.
 * LedServiceStub.asInterface returns the service object for same-process callers and otherwise a
 * LedServiceProxy. The proxy writes the interface token and int arguments into a Parcel and calls
 * transact. The stub's onTransact checks the token, reads the ints back in the same order, calls
 * the concrete implementation and replies with a no-exception marker and 1 or 0. A proxy whose
 * transact returns false delegates to a registered default implementation, such as
 * LedServiceDefault.
 */
package com.gardazo.sdkdevservice.aidl.led;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LedService extends IInterface {
    boolean turnOn(int color) throws RemoteException;

    boolean turnOff(int color) throws RemoteException;

    boolean blink(int color, int onTimeMs, int offTimeMs, int times) throws RemoteException;

    /**
     * A concrete subclass implements the three LED methods and is published as the service binder.
     */
    abstract class LedServiceStub extends Binder implements LedService {
        /**
         * Both sides must use this exact descriptor.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.led.SDKLed";
        /**
         * Codes must match between proxy and stub; a shifted code would run one command with
         * another command's arguments.
         */
        static final int TRANSACTION_turnOn = 1;
        static final int TRANSACTION_turnOff = 2;
        static final int TRANSACTION_blink = 3;

        public LedServiceStub() {
            // Registration makes queryLocalInterface find this stub for callers in the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static LedService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A same-process stub is returned as is; any other binder gets a fresh proxy.
                return localInterface != null && localInterface instanceof LedService ? (LedService) localInterface : new LedService.LedServiceStub.LedServiceProxy(binder);
            }
        }

        /**
         * Only the first non-null impl is stored. A null first try returns false, and any call
         * after a successful one throws.
         */
        public static boolean setDefaultImpl(LedService impl) {
            if (LedService.LedServiceStub.LedServiceProxy.sDefaultImpl == null) {
                if (impl != null) {
                    LedService.LedServiceStub.LedServiceProxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }

            return false;
        }

        public static LedService getDefaultImpl() {
            return LedService.LedServiceStub.LedServiceProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each LED case rejects a call whose token differs from DESCRIPTOR before touching the
         * implementation; unknown codes go to Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_turnOn:
                    data.enforceInterface(DESCRIPTOR);
                    boolean turnOnResult = this.turnOn(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(turnOnResult ? 1 : 0);
                    return true;
                case TRANSACTION_turnOff:
                    data.enforceInterface(DESCRIPTOR);
                    boolean turnOffResult = this.turnOff(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(turnOffResult ? 1 : 0);
                    return true;
                case TRANSACTION_blink:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are evaluated left to right, so the four ints land as color,
                    // onTimeMs, offTimeMs, times, matching the proxy's writes. Reordering either
                    // side would, for example, pass the on time as the color.
                    boolean blinkResult = this.blink(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(blinkResult ? 1 : 0);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class LedServiceProxy implements LedService {
            private IBinder remote;
            /**
             * Static, so the fallback set through setDefaultImpl is shared by every proxy in the
             * process.
             */
            public static LedService sDefaultImpl;

            LedServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public boolean turnOn(int color) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();

                boolean result;
                try {
                    dataParcel.writeInterfaceToken(DESCRIPTOR);
                    dataParcel.writeInt(color);
                    // The reply is read when transact succeeds or when no default exists; only a
                    // false transact with a default set delegates. The boolean from transact is
                    // replaced by the reply value.
                    if ((result = this.remote.transact(TRANSACTION_turnOn, dataParcel, replyParcel, 0)) || LedService.LedServiceStub.getDefaultImpl() == null) {
                        replyParcel.readException();
                        result = replyParcel.readInt() != 0;
                        return result;
                    }

                    result = LedService.LedServiceStub.getDefaultImpl().turnOn(color);
                    return result;
                } finally {
                    // Both pooled parcels go back on every path, exceptions included.
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            public boolean turnOff(int color) throws RemoteException {
                boolean result;
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();

                try {
                    dataParcel.writeInterfaceToken(DESCRIPTOR);
                    dataParcel.writeInt(color);
                    // Same routing as turnOn.
                    if ((result = this.remote.transact(TRANSACTION_turnOff, dataParcel, replyParcel, 0)) || LedService.LedServiceStub.getDefaultImpl() == null) {
                        replyParcel.readException();
                        result = replyParcel.readInt() != 0;
                        return result;
                    }

                    result = LedService.LedServiceStub.getDefaultImpl().turnOff(color);
                    return result;
                } finally {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            public boolean blink(int color, int onTimeMs, int offTimeMs, int times) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();

                boolean result;
                try {
                    dataParcel.writeInterfaceToken(DESCRIPTOR);
                    dataParcel.writeInt(color);
                    dataParcel.writeInt(onTimeMs);
                    dataParcel.writeInt(offTimeMs);
                    // Write order must match the four reads in onTransact.
                    dataParcel.writeInt(times);
                    if ((result = this.remote.transact(TRANSACTION_blink, dataParcel, replyParcel, 0)) || LedService.LedServiceStub.getDefaultImpl() == null) {
                        replyParcel.readException();
                        result = replyParcel.readInt() != 0;
                        return result;
                    }

                    result = LedService.LedServiceStub.getDefaultImpl().blink(color, onTimeMs, offTimeMs, times);
                    return result;
                } finally {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }
        }
    }

    /**
     * Reports false for every command and has no binder; it can be passed to setDefaultImpl as the
     * fallback.
     */
    class LedServiceDefault implements LedService {
        @Override
        public boolean turnOn(int color) throws RemoteException {
            return false;
        }

        @Override
        public boolean turnOff(int color) throws RemoteException {
            return false;
        }

        @Override
        public boolean blink(int color, int onTimeMs, int offTimeMs, int times) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
