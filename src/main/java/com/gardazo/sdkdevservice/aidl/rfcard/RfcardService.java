/*
 * Defines a cross-process contract for a contactless card reader: per-slot presence, removal and
 * raw command exchange, plus block authenticate, read, write and value increase/decrease
 * operations. RfcardStub is the service side: its constructor registers the object under
 * DESCRIPTOR, and onTransact unpacks each incoming Parcel by transaction code and calls the
 * subclass's implementation. RfcardProxy is the client side: each method writes the interface
 * token and arguments into a Parcel, sends it through the remote IBinder and reads the result back
 * in the same order. asInterface picks the local object or a proxy, and a process-wide default
 * implementation, settable once, answers calls whose transact returns false. DefaultRfcardService
 * returns false or null for every call.
 */
package com.gardazo.sdkdevservice.aidl.rfcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method crosses the Binder boundary, so arguments are marshalled in declaration order and
 * both stub and proxy must keep that order identical.
 */
public interface RfcardService extends IInterface {

    boolean remove(int slotNo) throws RemoteException;

    /**
     * sendLen travels as a separate int beside sendBuff; the stub passes both through unchanged,
     * so any check that sendLen fits the array is left to the implementation.
     */
    byte[] transceive(int slotNo, byte[] sendBuff, int sendLen) throws RemoteException;

    boolean isCardPresent(int slotNo) throws RemoteException;

    /**
     * On the wire deviceinfo sits between sectorIndex and blockIndex, and sectorKey comes last.
     */
    boolean authenticate(int mode, int sectorIndex, String deviceinfo, int blockIndex, byte[] sectorKey) throws RemoteException;

    boolean writeBlock(int mode, int blockIndex, byte[] buff, int blen) throws RemoteException;

    byte[] readBlock(int mode, int blockIndex) throws RemoteException;

    /**
     * value is marshalled with writeLong/readLong, a full 64-bit value, while the block indices
     * are plain ints.
     */
    boolean increaseValue(int mode, int blockIndex, long value, int desBlockIndex) throws RemoteException;

    boolean decreaseValue(int mode, int blockIndex, long value, int desBlockIndex) throws RemoteException;


    /**
     * Service-side base: a subclass supplies the eight operations, and this class turns incoming
     * transactions into calls on them.
     */
    abstract class RfcardStub extends Binder implements RfcardService {
        /**
         * Written as the interface token at the head of every request and checked by
         * enforceInterface on arrival; it is also the key under which attachInterface and
         * queryLocalInterface match the local object, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.rfcard.SDKRfcard";

        /**
         * Transaction codes are numbered from FIRST_CALL_TRANSACTION in method order; the proxy
         * and onTransact both rely on them, so any peer using different numbers would reach the
         * wrong operation.
         */
        static final int TRANSACTION_remove = Binder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_transceive = Binder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isCardPresent = Binder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_authenticate = Binder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_writeBlock = Binder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_readBlock = Binder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_increaseValue = Binder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_decreaseValue = Binder.FIRST_CALL_TRANSACTION + 7;



        public RfcardStub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it
            // directly, so callers in the same process skip Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder whose local interface is a RfcardService is returned
         * as that object; anything else is wrapped in a new RfcardProxy on each call.
         */
        public static RfcardService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof RfcardService) {
                return (RfcardService) iInterface;
            }
            return new RfcardService.RfcardStub.RfcardProxy(obj);
        }

        /**
         * The first non-null impl is stored and true is returned; passing null while none is set
         * returns false and stores nothing; once one is set, any further call throws
         * IllegalStateException, even with null.
         */
        public static boolean setDefaultImpl(RfcardService impl) {
            if (RfcardProxy.sDefaultImpl == null) {
                if (impl != null) {
                    RfcardProxy.sDefaultImpl = impl;
                    return true;
                }
            } else throw new IllegalStateException("setDefaultImpl() called twice");

            return false;
        }

        public static RfcardService getDefaultImpl() {
            return RfcardProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with the interface name so a caller can
                // confirm which interface the binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_remove:{
                    // Checks that the request starts with this interface's token and throws
                    // SecurityException if it does not, before any argument is read.
                    data.enforceInterface(descriptor);
                    int slotNo = data.readInt();
                    boolean result = this.remove(slotNo);
                    // The no-exception marker must precede the result, because the proxy calls
                    // readException before reading the value.
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy treats any
                    // non-zero int as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_transceive:{
                    data.enforceInterface(descriptor);
                    int slotNo = data.readInt();
                    // createByteArray returns null when the sender wrote a null array, so the
                    // implementation can receive a null sendBuff.
                    byte[] sendBuff = data.createByteArray();
                    int sendLen = data.readInt();
                    byte[] bytes = this.transceive(slotNo, sendBuff, sendLen);
                    reply.writeNoException();
                    // A null result is written as a length of -1, which the proxy's
                    // createByteArray turns back into null.
                    reply.writeByteArray(bytes);
                    return true;
                }
                case TRANSACTION_isCardPresent:{
                    data.enforceInterface(descriptor);
                    int slotNo = data.readInt();
                    boolean result = this.isCardPresent(slotNo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_authenticate:{
                    data.enforceInterface(descriptor);
                    int mode = data.readInt();
                    int sectorIndex = data.readInt();
                    String deviceinfo = data.readString();
                    int blockIndex = data.readInt();
                    // sectorKey is read last, after blockIndex, matching the order the proxy
                    // writes it.
                    byte[] sectorKey = data.createByteArray();
                    boolean result = this.authenticate(mode, sectorIndex, deviceinfo, blockIndex, sectorKey);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_writeBlock:{
                    data.enforceInterface(descriptor);
                    int mode = data.readInt();
                    int blockIndex = data.readInt();
                    // buff may arrive as null for the same reason, and blen is passed through
                    // independently of its length.
                    byte[] buff = data.createByteArray();
                    int blen = data.readInt();
                    boolean result = this.writeBlock(mode, blockIndex, buff, blen);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                }
                case TRANSACTION_readBlock:{
                    data.enforceInterface(descriptor);
                    int mode = data.readInt();
                    int blockIndex = data.readInt();
                    byte[] bytes = this.readBlock(mode, blockIndex);
                    reply.writeNoException();
                    reply.writeByteArray(bytes);
                    return true;
                }
                case TRANSACTION_increaseValue:{
                    data.enforceInterface(descriptor);
                    int mode = data.readInt();
                    int blockIndex = data.readInt();
                    // readLong consumes eight bytes, so the following desBlockIndex read stays
                    // aligned only because the proxy also used writeLong.
                    long value = data.readLong();
                    int desBlockIndex = data.readInt();
                    boolean result = this.increaseValue(mode, blockIndex, value, desBlockIndex);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                }
                case TRANSACTION_decreaseValue:{
                    data.enforceInterface(descriptor);
                    int mode = data.readInt();
                    int blockIndex = data.readInt();
                    long value = data.readLong();
                    int desBlockIndex = data.readInt();
                    boolean result = this.decreaseValue(mode, blockIndex, value, desBlockIndex);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                }
                default: {
                    // Codes this interface does not define go to Binder's own handling, which
                    // returns false for unknown codes.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side wrapper around a remote binder; each call blocks until the remote reply
         * arrives, since transact is issued with flags 0.
         */
        private static class RfcardProxy implements RfcardService {
            private IBinder mRemote;
            /**
             * Shared by all proxies in the process; set only through RfcardStub.setDefaultImpl.
             */
            public static RfcardService sDefaultImpl;

            RfcardProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean remove(int slotNo) throws RemoteException {
                // Both Parcels come from the platform pool and are returned by recycle in the
                // finally block, which also runs on the early return to the default
                // implementation.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(slotNo);
                    // status is false only when transact returns false and a default
                    // implementation is set; for example, transact false with no default gives
                    // status true, so the reply is read as usual.
                    boolean status = this.mRemote.transact(TRANSACTION_remove, data, reply, 0) || RfcardStub.getDefaultImpl() == null;
                    if (!status) {
                        // Forwards the same arguments to the default implementation and returns
                        // its answer without reading the reply.
                        return RfcardStub.getDefaultImpl().remove(slotNo);
                    }
                    // Rethrows any exception the remote side recorded in the reply; otherwise it
                    // consumes the no-exception marker so the next read lands on the result.
                    reply.readException();
                    // Any non-zero int decodes as true, matching the stub's 1/0 encoding.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public byte[] transceive(int slotNo, byte[] sendBuff, int sendLen) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] bytes = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(slotNo);
                    // sendBuff is written with its length prefix, or -1 if null, before sendLen,
                    // matching the stub's read order.
                    data.writeByteArray(sendBuff);
                    data.writeInt(sendLen);
                    boolean status = this.mRemote.transact(TRANSACTION_transceive, data, reply, 0) || RfcardStub.getDefaultImpl() == null;
                    if (!status) {
                        return RfcardStub.getDefaultImpl().transceive(slotNo, sendBuff, sendLen);
                    }
                    reply.readException();
                    // Returns null when the service sent a null array.
                    bytes = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return bytes;
            }

            @Override
            public boolean isCardPresent(int slotNo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(slotNo);
                    boolean status = this.mRemote.transact(TRANSACTION_isCardPresent, data, reply, 0) || RfcardStub.getDefaultImpl() == null;
                    if (!status) {
                        return RfcardStub.getDefaultImpl().isCardPresent(slotNo);
                    }
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;

            }

            @Override
            public boolean authenticate(int mode, int sectorIndex, String deviceinfo, int blockIndex, byte[] sectorKey) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    data.writeInt(sectorIndex);
                    // The string goes between sectorIndex and blockIndex; moving it on either side
                    // would misalign every later read in the stub.
                    data.writeString(deviceinfo);
                    data.writeInt(blockIndex);
                    // sectorKey is written last, matching where the stub reads it.
                    data.writeByteArray(sectorKey);
                    boolean status = this.mRemote.transact(TRANSACTION_authenticate, data, reply, 0) || RfcardStub.getDefaultImpl() == null;
                    if (!status) {
                        return RfcardStub.getDefaultImpl().authenticate(mode, sectorIndex, deviceinfo, blockIndex, sectorKey);
                    }
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean writeBlock(int mode, int blockIndex, byte[] buff, int blen) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    data.writeInt(blockIndex);
                    // buff is length-prefixed and blen follows as a separate int; the two are not
                    // reconciled here.
                    data.writeByteArray(buff);
                    data.writeInt(blen);
                    boolean status = this.mRemote.transact(TRANSACTION_writeBlock, data, reply, 0) || RfcardStub.getDefaultImpl() == null;
                    if (!status) {
                        return RfcardStub.getDefaultImpl().writeBlock(mode, blockIndex, buff, blen);
                    }
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public byte[] readBlock(int mode, int blockIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] bytes = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    data.writeInt(blockIndex);
                    boolean status = this.mRemote.transact(TRANSACTION_readBlock, data, reply, 0) || RfcardStub.getDefaultImpl() == null;
                    if (!status) {
                        return RfcardStub.getDefaultImpl().readBlock(mode, blockIndex);
                    }
                    reply.readException();
                    // Same null-array rule as transceive: a null from the service arrives here as
                    // null.
                    bytes = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return bytes;
            }

            @Override
            public boolean increaseValue(int mode, int blockIndex, long value, int desBlockIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    data.writeInt(blockIndex);
                    // writeLong here pairs with readLong in the stub; an int write would shift
                    // desBlockIndex.
                    data.writeLong(value);
                    data.writeInt(desBlockIndex);
                    boolean status = this.mRemote.transact(TRANSACTION_increaseValue, data, reply, 0) || RfcardStub.getDefaultImpl() == null;
                    if (!status) {
                        return RfcardStub.getDefaultImpl().increaseValue(mode, blockIndex, value, desBlockIndex);
                    }
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean decreaseValue(int mode, int blockIndex, long value, int desBlockIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    data.writeInt(blockIndex);
                    // Layout is identical to increaseValue; only the transaction code tells the
                    // stub which operation to call.
                    data.writeLong(value);
                    data.writeInt(desBlockIndex);
                    boolean status = this.mRemote.transact(TRANSACTION_decreaseValue, data, reply, 0) || RfcardStub.getDefaultImpl() == null;
                    if (!status) {
                        return RfcardStub.getDefaultImpl().decreaseValue(mode, blockIndex, value, desBlockIndex);
                    }
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

    /**
     * Implementation with no behaviour: every operation returns false or null, suitable wherever a
     * RfcardService is required but nothing should happen.
     */
    class DefaultRfcardService implements RfcardService{

        @Override
        public boolean remove(int slotNo) throws RemoteException {
            return false;
        }

        @Override
        public byte[] transceive(int slotNo, byte[] sendBuff, int sendLen) throws RemoteException {
            return null;
        }

        @Override
        public boolean isCardPresent(int slotNo) throws RemoteException {
            return false;
        }

        @Override
        public boolean authenticate(int mode, int sectorIndex, String deviceinfo, int blockIndex, byte[] sectorKey) throws RemoteException {
            return false;
        }

        @Override
        public boolean writeBlock(int mode, int blockIndex, byte[] buff, int blen) throws RemoteException {
            return false;
        }

        @Override
        public byte[] readBlock(int mode, int blockIndex) throws RemoteException {
            return null;
        }

        @Override
        public boolean increaseValue(int mode, int blockIndex, long value, int desBlockIndex) throws RemoteException {
            return false;
        }

        @Override
        public boolean decreaseValue(int mode, int blockIndex, long value, int desBlockIndex) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            // Returns null, so this object cannot be sent over Binder or wrapped by asInterface.
            return null;
        }
    }

}
