/*
 * Defines a Binder interface for serial devices chosen by an int deviceType. Callers can open a
 * device, set line parameters, read and write bytes with timeouts, close it, and query two boolean
 * states. SDKSerialCommStub is the service side, whose onTransact decodes each request and calls
 * the matching abstract method. SDKSerialCommProxy is the caller side, which encodes the arguments
 * into a Parcel and blocks on transact until the reply arrives. Every call carries deviceType as
 * its first argument, and this dispatch layer keeps no per-device state and does not check the
 * order of calls.
 */
package com.gardazo.sdkdevservice.aidl.serialComm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SDKSerialComm extends IInterface {

    /**
     * Returns the implementation's success flag; across processes it travels as an int, 1 or 0.
     */
    boolean open(int deviceType) throws RemoteException;

    boolean configure(int deviceType, int baudRate, int dataBits, int stopBits, int parity) throws RemoteException;

    /**
     * maxLen and timeoutMs are passed through unchanged. The bytes come back as a whole array
     * whose length the implementation chooses, and a null result stays null, because
     * writeByteArray encodes null as length -1.
     */
    byte[] read(int deviceType, int maxLen, int timeoutMs) throws RemoteException;

    /**
     * len travels as its own int, separate from the array, whose length writeByteArray records by
     * itself. The stub passes both values to the implementation as received.
     */
    int write(int deviceType, byte[] data, int len, int timeoutMs) throws RemoteException;

    void close(int deviceType) throws RemoteException;

    boolean isOpened(int deviceType) throws RemoteException;

    boolean isReady(int deviceType) throws RemoteException;

    /**
     * The constructor registers this object under DESCRIPTOR so that asInterface returns it
     * directly to callers in the same process.
     */
    abstract class SDKSerialCommStub extends Binder implements SDKSerialComm {
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.serialComm.SDKSerialComm";
        /**
         * Codes 1 to 7 identify the methods and must match between the proxy methods and the
         * onTransact cases.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_configure = 2;
        static final int TRANSACTION_read = 3;
        static final int TRANSACTION_write = 4;
        static final int TRANSACTION_close = 5;
        static final int TRANSACTION_isOpened = 6;
        static final int TRANSACTION_isReady = 7;

        public SDKSerialCommStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null, the local object when one is registered under DESCRIPTOR, and a
         * new proxy otherwise.
         */
        public static SDKSerialComm asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof SDKSerialComm) ? (SDKSerialComm) iin : new SDKSerialCommStub.SDKSerialCommProxy(obj);
            }
        }

        /**
         * Sets the static fallback for every proxy once. A null argument returns false, and a call
         * after a fallback is already set throws IllegalStateException.
         */
        public static boolean setDefaultImpl(SDKSerialComm impl) {
            if (SDKSerialCommStub.SDKSerialCommProxy.sDefaultImpl == null) {
                if (impl != null) {
                    SDKSerialCommStub.SDKSerialCommProxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        public static SDKSerialComm getDefaultImpl() {
            return SDKSerialCommStub.SDKSerialCommProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Cases are chosen by code, so their order inside the switch has no effect. What matters
         * is that each case reads its arguments in the same order the matching proxy method wrote
         * them.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_isReady:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result6 = this.isReady(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result6 ? 1 : 0);
                    return true;
                case TRANSACTION_isOpened:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result5 = this.isOpened(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result5 ? 1 : 0);
                    return true;
                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);
                    this.close(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_write: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the reads happen as deviceType,
                    // byte array, len, timeoutMs, matching the proxy. For example, write(1, {0x10,
                    // 0x20, 0x30}, 3, 500) is sent as the token, then 1, then the length 3 and
                    // three bytes, then 3, then 500. The returned int is written after the
                    // no-exception header.
                    int _result4 = this.write(data.readInt(), data.createByteArray(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result4);
                    return true;
                }
                case TRANSACTION_read: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result3 = this.read(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    // writeByteArray writes the length followed by the bytes, or -1 for a null
                    // result, which the proxy's createByteArray turns back into null.
                    reply.writeByteArray(_result3);
                    return true;
                }
                case TRANSACTION_configure: {
                    data.enforceInterface(DESCRIPTOR);
                    // The five ints are read as deviceType, baudRate, dataBits, stopBits, parity.
                    // A call such as configure(2, 115200, 8, 1, 0) must be written by the proxy in
                    // the same order, because swapping two writes would mix up the line settings
                    // without raising any error.
                    boolean _result2 = this.configure(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                }
                case TRANSACTION_open: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result1 = this.open(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result1 ? 1 : 0);
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class SDKSerialCommProxy implements SDKSerialComm {
            private IBinder remote;
            /**
             * Static, so one fallback serves every proxy instance in the process.
             */
            public static SDKSerialComm sDefaultImpl;

            SDKSerialCommProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return SDKSerialCommStub.DESCRIPTOR;
            }

            @Override
            public boolean open(int deviceType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                // _result is declared outside the try so it can be returned after the finally
                // block has recycled both Parcels. The fallback path returns early from inside the
                // try and still passes through finally.
                boolean _result;
                try {
                    _data.writeInterfaceToken(SDKSerialCommStub.DESCRIPTOR);
                    _data.writeInt(deviceType);
                    // A false return from transact means the remote did not handle the code. The
                    // fallback is used only if one is set; otherwise the reply is read as usual.
                    if (!this.remote.transact(SDKSerialCommStub.TRANSACTION_open, _data, _reply, 0) && SDKSerialCommStub.getDefaultImpl() != null) {
                        return SDKSerialCommStub.getDefaultImpl().open(deviceType);
                    }

                    // Rethrows an exception the remote side wrote in place of a no-exception
                    // header, before the result is read.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean configure(int deviceType, int baudRate, int dataBits, int stopBits, int parity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(SDKSerialCommStub.DESCRIPTOR);
                    _data.writeInt(deviceType);
                    _data.writeInt(baudRate);
                    _data.writeInt(dataBits);
                    _data.writeInt(stopBits);
                    _data.writeInt(parity);
                    if (!this.remote.transact(SDKSerialCommStub.TRANSACTION_configure, _data, _reply, 0) && SDKSerialCommStub.getDefaultImpl() != null) {
                        return SDKSerialCommStub.getDefaultImpl().configure(deviceType, baudRate, dataBits, stopBits, parity);
                    }

                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] read(int deviceType, int maxLen, int timeoutMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte[] _result;
                try {
                    _data.writeInterfaceToken(SDKSerialCommStub.DESCRIPTOR);
                    _data.writeInt(deviceType);
                    _data.writeInt(maxLen);
                    _data.writeInt(timeoutMs);
                    if (!this.remote.transact(SDKSerialCommStub.TRANSACTION_read, _data, _reply, 0) && SDKSerialCommStub.getDefaultImpl() != null) {
                        return SDKSerialCommStub.getDefaultImpl().read(deviceType, maxLen, timeoutMs);
                    }

                    _reply.readException();
                    // createByteArray allocates a new array sized by the length in the reply, and
                    // a length of -1 yields null.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int write(int deviceType, byte[] data, int len, int timeoutMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(SDKSerialCommStub.DESCRIPTOR);
                    _data.writeInt(deviceType);
                    // Writes the array's own length and bytes, then len separately. For a null
                    // array, -1 is written and the stub passes null to the implementation.
                    _data.writeByteArray(data);
                    _data.writeInt(len);
                    _data.writeInt(timeoutMs);
                    if (!this.remote.transact(SDKSerialCommStub.TRANSACTION_write, _data, _reply, 0) && SDKSerialCommStub.getDefaultImpl() != null) {
                        // The fallback receives the caller's original array and len, not values
                        // read back from a Parcel.
                        return SDKSerialCommStub.getDefaultImpl().write(deviceType, data, len, timeoutMs);
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public void close(int deviceType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(SDKSerialCommStub.DESCRIPTOR);
                    _data.writeInt(deviceType);
                    // A close that the remote did not handle goes to the fallback, when one is
                    // set, and returns without reading a reply.
                    if (!this.remote.transact(SDKSerialCommStub.TRANSACTION_close, _data, _reply, 0) && SDKSerialCommStub.getDefaultImpl() != null) {
                        SDKSerialCommStub.getDefaultImpl().close(deviceType);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public boolean isOpened(int deviceType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(SDKSerialCommStub.DESCRIPTOR);
                    _data.writeInt(deviceType);
                    if (!this.remote.transact(SDKSerialCommStub.TRANSACTION_isOpened, _data, _reply, 0) && SDKSerialCommStub.getDefaultImpl() != null) {
                        return SDKSerialCommStub.getDefaultImpl().isOpened(deviceType);
                    }

                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean isReady(int deviceType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(SDKSerialCommStub.DESCRIPTOR);
                    _data.writeInt(deviceType);
                    if (!this.remote.transact(SDKSerialCommStub.TRANSACTION_isReady, _data, _reply, 0) && SDKSerialCommStub.getDefaultImpl() != null) {
                        return SDKSerialCommStub.getDefaultImpl().isReady(deviceType);
                    }

                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    /**
     * Returns false from open, configure, isOpened and isReady, null from read, 0 from write, and
     * does nothing on close. asBinder returns null, so this object has no Binder to send to
     * another process.
     */
    class SDKSerialCommDefaultImpl implements SDKSerialComm {

        @Override
        public boolean open(int deviceType) throws RemoteException {
            return false;
        }

        @Override
        public boolean configure(int deviceType, int baudRate, int dataBits, int stopBits, int parity) throws RemoteException {
            return false;
        }

        @Override
        public byte[] read(int deviceType, int maxLen, int timeoutMs) throws RemoteException {
            return null;
        }

        @Override
        public int write(int deviceType, byte[] data, int len, int timeoutMs) throws RemoteException {
            return 0;
        }

        @Override
        public void close(int deviceType) throws RemoteException {
        }

        @Override
        public boolean isOpened(int deviceType) throws RemoteException {
            return false;
        }

        @Override
        public boolean isReady(int deviceType) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
