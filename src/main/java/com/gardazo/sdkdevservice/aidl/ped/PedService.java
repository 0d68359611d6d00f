/*
 * Defines the cross-process contract for key storage, data and RSA cryptography, PIN-entry
 * sessions and certificate strings, and carries each call between processes. A client obtains a
 * PedService from Stub.asInterface. In its own process it gets the local Stub object; otherwise it
 * gets a Proxy that writes the interface token and the arguments into a Parcel, sends them under a
 * numbered transaction code, and reads back an exception header and the result. On the serving
 * side, Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * subclass's implementation and writes the answer. When the remote side reports a code as
 * unhandled, a Proxy reroutes the call to the process-wide fallback installed through
 * Stub.setDefaultImpl, and DefaultImpl supplies do-nothing answers for that role.
 */
package com.gardazo.sdkdevservice.aidl.ped;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call may cross a process boundary. A failed
 * transaction surfaces as that exception on the client, and exceptions the serving side records in
 * the reply header are rethrown on the client by readException.
 */
public interface PedService extends IInterface
{
    /**
     * Declaration order in this interface has no effect on the wire. A call is bound to its
     * handler only by the TRANSACTION_ code that Proxy sends and onTransact switches on. Adding a
     * method therefore means adding a code, a Proxy method, an onTransact case and a DefaultImpl
     * method.
     */
    boolean isDeviceSupported(int deviceType) throws RemoteException;

    /**
     * Takes no arguments, so its request parcel carries only the interface token, and its reply
     * carries the header plus one int.
     */
    boolean isInitialized() throws RemoteException;

    boolean isKeyStructValid(int keyStruct) throws RemoteException;

    /**
     * Returns a raw int that the proxy passes through without conversion. DefaultImpl answers 0
     * for it.
     */
    int getStatus() throws RemoteException;

    /**
     * keyData and inData each travel as length-prefixed byte arrays, while inDataLen and padding
     * travel as separate ints. The serving side therefore receives inDataLen exactly as the caller
     * passed it, independent of inData.length.
     */
    byte[] encryptData(int keyMode, byte[] keyData, byte[] inData, int inDataLen, int padding) throws RemoteException;

    /**
     * Argument order differs from encryptData: the key array and its length come first, then the
     * input array and its length. Both Proxy.macData and its onTransact case follow this order.
     */
    byte[] macData(byte[] keyData, int keyDataLen, byte[] inData, int inDataLen) throws RemoteException;

    /**
     * Shares its exact signature and wire layout with loadKey: an int index, an int mode, then one
     * byte array. Only the transaction code, 7 here and 8 for loadKey, tells the two apart on the
     * serving side.
     */
    boolean storeKey(int keyIndex, int keyMode, byte[] keyData) throws RemoteException;

    boolean loadKey(int keyIndex, int keyMode, byte[] keyData) throws RemoteException;

    /**
     * Seven fields go on the wire in parameter order, ending with the kcv array followed by kcvLen
     * as a separate int.
     */
    boolean transferKey(int dstKeyIndex, int keyMode, byte[] keyData, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException;

    /**
     * Same as transferKey except that dstKeyType is inserted second, which shifts every later
     * field by one int on the wire.
     */
    boolean transferTypedKey(int dstKeyIndex, int dstKeyType, int keyMode, byte[] keyData, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException;

    /**
     * Sixteen arguments: two ints; four groups of data array, kcv array and kcv length for pek,
     * mak, tek and tdk; then srcKeyIndex and srcKeyType. The serving case reads them with sixteen
     * nested reads in exactly this order.
     */
    boolean loadPinKeySet(int dstKeyIndex, int keyMode, byte[] pekData, byte[] pekKcv, int pekKcvLen, byte[] makData, byte[] makKcv, int makKcvLen, byte[] tekData, byte[] tekKcv, int tekKcvLen, byte[] tdkData, byte[] tdkKcv, int tdkKcvLen, int srcKeyIndex, int srcKeyType) throws RemoteException;

    /**
     * len crosses as an int. The returned array is whatever the implementation writes back, and it
     * is null from DefaultImpl.
     */
    byte[] generateRandom(int len) throws RemoteException;

    /**
     * writeDukptKey and loadDukptKey share one layout, three ints followed by the keyData and ksn
     * arrays, and differ only in their codes, 13 and 17.
     */
    boolean writeDukptKey(int keyIndex, int keyType, int keyMode, byte[] keyData, byte[] ksn) throws RemoteException;
    /**
     * loadDukptKeySet and storeDukptKeySet share one layout, two ints followed by six arrays in
     * trk, emv and def key/ksn pairs, under codes 14 and 18.
     */
    boolean loadDukptKeySet(int keyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] emvKey, byte[] emvKsn, byte[] defKey, byte[] defKsn) throws RemoteException;
    /**
     * transferDukptKey and copyDukptKey have identical nine-field layouts and are distinguished
     * only by codes 15 and 19.
     */
    boolean transferDukptKey(int dstKeyIndex, int dstKeyType, int keyMode, byte[] keyData, byte[] ksn, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException;
    /**
     * storeTrackKeySet and loadTrackKeySet both send two ints, then three groups of key, ksn and
     * kcv arrays each followed by a kcv length, then srcKeyIndex and srcKeyType. They use codes 16
     * and 20.
     */
    boolean storeTrackKeySet(int dstKeyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] trkKcv, int trkKcvLen, byte[] emvKey, byte[] emvKsn, byte[] emvKcv, int emvKcvLen, byte[] defKey, byte[] defKsn, byte[] defKcv, int defKcvLen, int srcKeyIndex, int srcKeyType) throws RemoteException;
    boolean loadDukptKey(int keyIndex, int keyType, int keyMode, byte[] keyData, byte[] ksn) throws RemoteException;
    boolean storeDukptKeySet(int keyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] emvKey, byte[] emvKsn, byte[] defKey, byte[] defKsn) throws RemoteException;
    boolean copyDukptKey(int dstKeyIndex, int dstKeyType, int keyMode, byte[] keyData, byte[] ksn, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException;
    boolean loadTrackKeySet(int dstKeyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] trkKcv, int trkKcvLen, byte[] emvKey, byte[] emvKsn, byte[] emvKcv, int emvKcvLen, byte[] defKey, byte[] defKsn, byte[] defKcv, int defKcvLen, int srcKeyIndex, int srcKeyType) throws RemoteException;

    /**
     * Three ints go in and one byte array comes back. A null array from the implementation arrives
     * on the client as null.
     */
    byte[] exportKey(int keyIndex, int keyType, int keyMode) throws RemoteException;

    boolean verifyKey(int keyIndex, int keyType, int keyMode) throws RemoteException;

    /**
     * Both the Bundle argument and the Bundle result may be null. Each is preceded on the wire by
     * a presence int, 1 or 0, and the Bundle body follows only after a 1.
     */
    Bundle executeBundleCommand(Bundle param) throws RemoteException;

    byte[] packBundle(Bundle param) throws RemoteException;

    /**
     * The listener crosses as a binder object rather than as data, so the serving side receives a
     * handle through which it can call back into the caller's listener. Nothing is returned except
     * a possible exception.
     */
    void startOperation(Bundle param, EnterPinListener listener) throws RemoteException;
    /**
     * Carries no arguments: the request holds only the token and the reply only the exception
     * header.
     */
    void cancel() throws RemoteException;
    /**
     * The Bundle goes first with its presence int, then the input array and its length. The result
     * is one byte array.
     */
    byte[] processBundleData(Bundle param, byte[] inData, int inDataLen) throws RemoteException;
    /**
     * encryptWithIv, decryptWithIv and signWithIv share one layout: Bundle presence and body,
     * inData, inDataLen, ivData, ivDataLen. They differ only in codes 28, 29 and 30.
     */
    byte[] encryptWithIv(Bundle param, byte[] inData, int inDataLen, byte[] ivData, int ivDataLen) throws RemoteException;
    byte[] decryptWithIv(Bundle param, byte[] inData, int inDataLen, byte[] ivData, int ivDataLen) throws RemoteException;
    byte[] signWithIv(Bundle param, byte[] inData, int inDataLen, byte[] ivData, int ivDataLen) throws RemoteException;

    /**
     * priKey and pubKey are in-out. Their contents go to the service, and after the call the proxy
     * overwrites the caller's same objects in place from the reply instead of returning new ones,
     * so callers must pass objects they accept being changed.
     */
    boolean generateKeyPair(int bits, int exponent, RsaKeyInfo priKey, RsaPublicKeyInfo pubKey) throws RemoteException;
    /**
     * The four RSA data operations send a key parcelable with its presence int, then inData,
     * inDataLen and a final int (paddingType, or hashType for signWithPrivateKey). Each returns
     * one byte array.
     */
    byte[] encryptWithPublicKey(RsaPublicKeyInfo pubKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException;
    byte[] decryptWithPublicKey(RsaPublicKeyInfo pubKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException;
    byte[] encryptWithPrivateKey(RsaKeyInfo priKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException;
    byte[] decryptWithPrivateKey(RsaKeyInfo priKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException;
    byte[] signWithPrivateKey(RsaKeyInfo priKey, byte[] inData, int inDataLen, int hashType) throws RemoteException;
    /**
     * Sends two arrays, each with its own length int, after the key, then hashType last. The
     * answer comes back as an int read as nonzero equals true.
     */
    boolean verifyWithPublicKey(RsaPublicKeyInfo pubKey, byte[] inData, int inDataLen, byte[] signData, int signDataLen, int hashType) throws RemoteException;
    /**
     * Unlike generateKeyPair, the keys are only sent. The reply carries just the boolean, so
     * anything the implementation changes in them never reaches the caller's objects.
     */
    boolean loadRsaKeyPair(int keyIndex, RsaKeyInfo priKey, RsaPublicKeyInfo pubKey) throws RemoteException;
    boolean hasKey(int keyIndex) throws RemoteException;
    /**
     * Returns null when the reply's presence int is 0. Otherwise it returns a new object built by
     * RsaPublicKeyInfo.CREATOR.
     */
    RsaPublicKeyInfo getPublicKey(int keyIndex) throws RemoteException;

    /**
     * Same request layout as startOperation, a Bundle with its presence int and then a listener
     * binder, but sent under code 41 instead of 25.
     */
    void startSecureOperation(Bundle param, EnterPinListener listener) throws RemoteException;
    /**
     * cipherData and decipherData have identical layouts and both carry isEncrypt. It crosses as
     * int 1 or 0, and the service treats any nonzero value as true.
     */
    byte[] cipherData(int keyIndex, int bits, byte[] inData, int inDataLen, boolean isEncrypt, int paddingType) throws RemoteException;
    byte[] decipherData(int keyIndex, int bits, byte[] inData, int inDataLen, boolean isEncrypt, int paddingType) throws RemoteException;
    /**
     * Two keys, each behind a presence int, then subject and algorithm as strings. The result is a
     * string read with readString.
     */
    String generateCsr(RsaKeyInfo priKey, RsaPublicKeyInfo pubKey, String subject, String algorithm) throws RemoteException;
    /**
     * The certificate and revocation-list calls send an int index, plus one string for the store,
     * import, update and check forms. They get back either a boolean int or a string.
     */
    boolean storeCert(int certIndex, String certData) throws RemoteException;
    String readCert(int certIndex) throws RemoteException;
    boolean deleteCert(int certIndex) throws RemoteException;
    boolean importCert(int certIndex, String certData) throws RemoteException;
    boolean storeCrl(int crlIndex, String crlData) throws RemoteException;
    String readCrl(int crlIndex) throws RemoteException;
    boolean deleteCrl(int crlIndex) throws RemoteException;
    boolean updateCrl(int certIndex, String crlData) throws RemoteException;
    boolean checkCrl(int keyIndex, String crlData) throws RemoteException;
    /**
     * errorCode is an out array. Only its length crosses to the service, which works on a fresh
     * zero-filled array of that length, and the values it leaves there are copied into the
     * caller's array. Passing null makes the service see null.
     */
    boolean injectKey(int injectMode, byte[] keyAttrData, int keyAttrLen, byte[] keyData, int keyDataLen, byte[] kcv, int kcvLen, int[] errorCode) throws RemoteException;
    /**
     * Sends one nullable Bundle and gets back a boolean. Its proxy is shaped differently from the
     * others but applies the same fallback rule.
     */
    boolean checkBundle(Bundle param) throws RemoteException;
    String getCertificate(int certType) throws RemoteException;


    /**
     * Subclass this on the serving side and implement every PedService method. The constructor
     * registers the object under DESCRIPTOR, and Binder delivers incoming calls to onTransact,
     * which decodes them and invokes the subclass's methods on the Binder thread that received the
     * call.
     */
    abstract class Stub extends Binder implements PedService
    {
        /**
         * The token every Proxy method writes and onTransact checks. Client and server must use
         * this exact value.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.ped.SDKPed";
        /**
         * Codes start at 1, Binder's first user transaction code, and each is bound to exactly one
         * method. Client and server processes must be built with the same
         * numbering, or a call lands on a different method.
         */
        static final int TRANSACTION_isDeviceSupported = 1;
        static final int TRANSACTION_isInitialized = 2;
        static final int TRANSACTION_isKeyStructValid = 3;
        static final int TRANSACTION_getStatus = 4;
        static final int TRANSACTION_encryptData = 5;
        static final int TRANSACTION_macData = 6;
        static final int TRANSACTION_storeKey = 7;
        static final int TRANSACTION_loadKey = 8;
        static final int TRANSACTION_transferKey = 9;
        static final int TRANSACTION_transferTypedKey = 10;
        static final int TRANSACTION_loadPinKeySet = 11;
        static final int TRANSACTION_generateRandom = 12;
        static final int TRANSACTION_writeDukptKey = 13;
        static final int TRANSACTION_loadDukptKeySet = 14;
        static final int TRANSACTION_transferDukptKey = 15;
        static final int TRANSACTION_storeTrackKeySet = 16;
        static final int TRANSACTION_loadDukptKey = 17;
        static final int TRANSACTION_storeDukptKeySet = 18;
        static final int TRANSACTION_copyDukptKey = 19;
        static final int TRANSACTION_loadTrackKeySet = 20;
        static final int TRANSACTION_exportKey = 21;
        static final int TRANSACTION_verifyKey = 22;
        static final int TRANSACTION_executeBundleCommand = 23;
        static final int TRANSACTION_packBundle = 24;
        static final int TRANSACTION_startOperation = 25;
        static final int TRANSACTION_cancel = 26;
        static final int TRANSACTION_processBundleData = 27;
        static final int TRANSACTION_encryptWithIv = 28;
        static final int TRANSACTION_decryptWithIv = 29;
        static final int TRANSACTION_signWithIv = 30;
        static final int TRANSACTION_generateKeyPair = 31;
        static final int TRANSACTION_encryptWithPublicKey = 32;
        static final int TRANSACTION_decryptWithPublicKey = 33;
        static final int TRANSACTION_encryptWithPrivateKey = 34;
        static final int TRANSACTION_decryptWithPrivateKey = 35;
        static final int TRANSACTION_signWithPrivateKey = 36;
        static final int TRANSACTION_verifyWithPublicKey = 37;
        static final int TRANSACTION_loadRsaKeyPair = 38;
        static final int TRANSACTION_hasKey = 39;
        static final int TRANSACTION_getPublicKey = 40;
        static final int TRANSACTION_startSecureOperation = 41;
        static final int TRANSACTION_cipherData = 42;
        static final int TRANSACTION_decipherData = 43;
        static final int TRANSACTION_generateCsr = 44;
        static final int TRANSACTION_storeCert = 45;
        static final int TRANSACTION_readCert = 46;
        static final int TRANSACTION_deleteCert = 47;
        static final int TRANSACTION_importCert = 48;
        static final int TRANSACTION_storeCrl = 49;
        static final int TRANSACTION_readCrl = 50;
        static final int TRANSACTION_deleteCrl = 51;
        static final int TRANSACTION_updateCrl = 52;
        static final int TRANSACTION_checkCrl = 53;
        static final int TRANSACTION_injectKey = 54;
        static final int TRANSACTION_checkBundle = 55;
        static final int TRANSACTION_getCertificate = 56;

        private static class Proxy implements PedService
        {
            /**
             * Process-wide fallback shared by every Proxy instance. It is written only through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl. While it is null, a
             * transact that returns false still falls through to reading the reply.
             */
            public static PedService sDefaultImpl;

            /**
             * The remote binder every call is sent through. asBinder also returns it, so passing
             * this proxy across IPC again hands over the same remote object.
             */
            private IBinder mRemote;

            /**
             * Only Stub.asInterface constructs this, and only after queryLocalInterface finds no
             * local implementation for DESCRIPTOR.
             */
            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            /**
             * Returns the same token every method writes at the head of its request, which
             * onTransact checks with enforceInterface.
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            /**
             * Example: isDeviceSupported(3) sends the token then int 3. A reply of header 0 then
             * int 1 decodes to true, and any nonzero int such as 2 would too, because the result
             * is read as readInt() != 0.
             */
            @Override
            public boolean isDeviceSupported(int deviceType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(deviceType);
                    // transact returns false when the receiving side does not handle the code.
                    // Only then, and only if a fallback is installed, is the call rerouted to
                    // getDefaultImpl with the original arguments. The finally block still recycles
                    // both Parcels on that early return.
                    if (!this.mRemote.transact(TRANSACTION_isDeviceSupported, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().isDeviceSupported(deviceType);
                    // readException must come before the result. It consumes the header that
                    // onTransact wrote with writeNoException, or rethrows the service's exception.
                    // Skipping it would make readInt return the header value instead of the
                    // answer.
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The request is only the token. The reply is the header plus one int turned into a
             * boolean.
             */
            @Override
            public boolean isInitialized() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_isInitialized, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().isInitialized();
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same shape as isDeviceSupported but sent under code 3; keyStruct is passed through
             * unchanged as one int.
             */
            @Override
            public boolean isKeyStructValid(int keyStruct) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyStruct);
                    if (!this.mRemote.transact(TRANSACTION_isKeyStructValid, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().isKeyStructValid(keyStruct);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The int after the header is returned as-is with no != 0 conversion, so the full
             * 32-bit value reaches the caller; for example, -1 stays -1.
             */
            @Override
            public int getStatus() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getStatus, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().getStatus();
                    reply.readException();
                    return reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Request layout: token, keyMode, keyData, inData, inDataLen, padding. writeByteArray
             * writes a length prefix then the bytes, or -1 for a null array, so a null keyData
             * arrives on the service as null.
             */
            @Override
            public byte[] encryptData(int keyMode, byte[] keyData, byte[] inData, int inDataLen, int padding) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyMode);
                    data.writeByteArray(keyData);
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeInt(padding);
                    if (!this.mRemote.transact(TRANSACTION_encryptData, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().encryptData(keyMode, keyData, inData, inDataLen, padding);
                    reply.readException();
                    // createByteArray allocates a new array sized from the reply's length prefix,
                    // so a null written by the service comes back here as null rather than as an
                    // empty array.
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * keyDataLen follows keyData immediately, and inDataLen follows inData. The matching
             * onTransact case reads array, int, array, int in that same order.
             */
            @Override
            public byte[] macData(byte[] keyData, int keyDataLen, byte[] inData, int inDataLen) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(keyData);
                    data.writeInt(keyDataLen);
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    if (!this.mRemote.transact(TRANSACTION_macData, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().macData(keyData, keyDataLen, inData, inDataLen);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Example: storeKey(2, 1, k) writes int 2 and then int 1 before the array. Because
             * both are plain ints, swapping the two writeInt lines would silently swap index and
             * mode on the service with no error.
             */
            @Override
            public boolean storeKey(int keyIndex, int keyMode, byte[] keyData) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(keyMode);
                    data.writeByteArray(keyData);
                    if (!this.mRemote.transact(TRANSACTION_storeKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().storeKey(keyIndex, keyMode, keyData);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Produces byte-for-byte the same request as storeKey. Only TRANSACTION_loadKey, 8,
             * routes it to loadKey instead of storeKey.
             */
            @Override
            public boolean loadKey(int keyIndex, int keyMode, byte[] keyData) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(keyMode);
                    data.writeByteArray(keyData);
                    if (!this.mRemote.transact(TRANSACTION_loadKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().loadKey(keyIndex, keyMode, keyData);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Seven writes in parameter order, finishing with the kcv array and kcvLen. The
             * onTransact case reads int, int, array, int, int, array, int to match.
             */
            @Override
            public boolean transferKey(int dstKeyIndex, int keyMode, byte[] keyData, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(dstKeyIndex);
                    data.writeInt(keyMode);
                    data.writeByteArray(keyData);
                    data.writeInt(srcKeyIndex);
                    data.writeInt(srcKeyType);
                    data.writeByteArray(kcv);
                    data.writeInt(kcvLen);
                    if (!this.mRemote.transact(TRANSACTION_transferKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().transferKey(dstKeyIndex, keyMode, keyData, srcKeyIndex, srcKeyType, kcv, kcvLen);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * dstKeyType sits between dstKeyIndex and keyMode, so the service reads three ints
             * before the first array. This order must stay matched with the onTransact case for
             * code 10.
             */
            @Override
            public boolean transferTypedKey(int dstKeyIndex, int dstKeyType, int keyMode, byte[] keyData, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(dstKeyIndex);
                    data.writeInt(dstKeyType);
                    data.writeInt(keyMode);
                    data.writeByteArray(keyData);
                    data.writeInt(srcKeyIndex);
                    data.writeInt(srcKeyType);
                    data.writeByteArray(kcv);
                    data.writeInt(kcvLen);
                    if (!this.mRemote.transact(TRANSACTION_transferTypedKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().transferTypedKey(dstKeyIndex, dstKeyType, keyMode, keyData, srcKeyIndex, srcKeyType, kcv, kcvLen);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The four key groups are written as data array, kcv array and kcv length for pek,
             * mak, tek and tdk in turn, then srcKeyIndex and srcKeyType. Dropping or reordering
             * any single write shifts every later read on the service.
             */
            @Override
            public boolean loadPinKeySet(int dstKeyIndex, int keyMode, byte[] pekData, byte[] pekKcv, int pekKcvLen, byte[] makData, byte[] makKcv, int makKcvLen, byte[] tekData, byte[] tekKcv, int tekKcvLen, byte[] tdkData, byte[] tdkKcv, int tdkKcvLen, int srcKeyIndex, int srcKeyType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(dstKeyIndex);
                    data.writeInt(keyMode);
                    data.writeByteArray(pekData);
                    data.writeByteArray(pekKcv);
                    data.writeInt(pekKcvLen);
                    data.writeByteArray(makData);
                    data.writeByteArray(makKcv);
                    data.writeInt(makKcvLen);
                    data.writeByteArray(tekData);
                    data.writeByteArray(tekKcv);
                    data.writeInt(tekKcvLen);
                    data.writeByteArray(tdkData);
                    data.writeByteArray(tdkKcv);
                    data.writeInt(tdkKcvLen);
                    data.writeInt(srcKeyIndex);
                    data.writeInt(srcKeyType);
                    if (!this.mRemote.transact(TRANSACTION_loadPinKeySet, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().loadPinKeySet(dstKeyIndex, keyMode, pekData, pekKcv, pekKcvLen, makData, makKcv, makKcvLen, tekData, tekKcv, tekKcvLen, tdkData, tdkKcv, tdkKcvLen, srcKeyIndex, srcKeyType);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Example: generateRandom(8) sends int 8. The proxy does not compare the returned
             * array's length with len; it returns whatever length the service wrote.
             */
            @Override
            public byte[] generateRandom(int len) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(len);
                    if (!this.mRemote.transact(TRANSACTION_generateRandom, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().generateRandom(len);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Layout: keyIndex, keyType, keyMode as ints, then keyData and ksn as arrays. The same
             * shape is used by loadDukptKey under a different code.
             */
            @Override
            public boolean writeDukptKey(int keyIndex, int keyType, int keyMode, byte[] keyData, byte[] ksn) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(keyType);
                    data.writeInt(keyMode);
                    data.writeByteArray(keyData);
                    data.writeByteArray(ksn);
                    if (!this.mRemote.transact(TRANSACTION_writeDukptKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().writeDukptKey(keyIndex, keyType, keyMode, keyData, ksn);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * After keyIndex and keyMode come six arrays in trk, emv and def key/ksn pairs. Any of
             * them may be null and is then sent as -1 and rebuilt as null.
             */
            @Override
            public boolean loadDukptKeySet(int keyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] emvKey, byte[] emvKsn, byte[] defKey, byte[] defKsn) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(keyMode);
                    data.writeByteArray(trkKey);
                    data.writeByteArray(trkKsn);
                    data.writeByteArray(emvKey);
                    data.writeByteArray(emvKsn);
                    data.writeByteArray(defKey);
                    data.writeByteArray(defKsn);
                    if (!this.mRemote.transact(TRANSACTION_loadDukptKeySet, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().loadDukptKeySet(keyIndex, keyMode, trkKey, trkKsn, emvKey, emvKsn, defKey, defKsn);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Nine fields: three ints, keyData, ksn, srcKeyIndex, srcKeyType, kcv, kcvLen.
             * copyDukptKey writes the identical sequence under code 19.
             */
            @Override
            public boolean transferDukptKey(int dstKeyIndex, int dstKeyType, int keyMode, byte[] keyData, byte[] ksn, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(dstKeyIndex);
                    data.writeInt(dstKeyType);
                    data.writeInt(keyMode);
                    data.writeByteArray(keyData);
                    data.writeByteArray(ksn);
                    data.writeInt(srcKeyIndex);
                    data.writeInt(srcKeyType);
                    data.writeByteArray(kcv);
                    data.writeInt(kcvLen);
                    if (!this.mRemote.transact(TRANSACTION_transferDukptKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().transferDukptKey(dstKeyIndex, dstKeyType, keyMode, keyData, ksn, srcKeyIndex, srcKeyType, kcv, kcvLen);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Each of the three groups writes key, ksn and kcv arrays, then that group's kcv
             * length. srcKeyIndex and srcKeyType close the request.
             */
            @Override
            public boolean storeTrackKeySet(int dstKeyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] trkKcv, int trkKcvLen, byte[] emvKey, byte[] emvKsn, byte[] emvKcv, int emvKcvLen, byte[] defKey, byte[] defKsn, byte[] defKcv, int defKcvLen, int srcKeyIndex, int srcKeyType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(dstKeyIndex);
                    data.writeInt(keyMode);
                    data.writeByteArray(trkKey);
                    data.writeByteArray(trkKsn);
                    data.writeByteArray(trkKcv);
                    data.writeInt(trkKcvLen);
                    data.writeByteArray(emvKey);
                    data.writeByteArray(emvKsn);
                    data.writeByteArray(emvKcv);
                    data.writeInt(emvKcvLen);
                    data.writeByteArray(defKey);
                    data.writeByteArray(defKsn);
                    data.writeByteArray(defKcv);
                    data.writeInt(defKcvLen);
                    data.writeInt(srcKeyIndex);
                    data.writeInt(srcKeyType);
                    if (!this.mRemote.transact(TRANSACTION_storeTrackKeySet, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().storeTrackKeySet(dstKeyIndex, keyMode, trkKey, trkKsn, trkKcv, trkKcvLen, emvKey, emvKsn, emvKcv, emvKcvLen, defKey, defKsn, defKcv, defKcvLen, srcKeyIndex, srcKeyType);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same request as writeDukptKey but sent as code 17, so the service dispatches it to
             * loadDukptKey.
             */
            @Override
            public boolean loadDukptKey(int keyIndex, int keyType, int keyMode, byte[] keyData, byte[] ksn) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(keyType);
                    data.writeInt(keyMode);
                    data.writeByteArray(keyData);
                    data.writeByteArray(ksn);
                    if (!this.mRemote.transact(TRANSACTION_loadDukptKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().loadDukptKey(keyIndex, keyType, keyMode, keyData, ksn);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same request as loadDukptKeySet but sent as code 18.
             */
            @Override
            public boolean storeDukptKeySet(int keyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] emvKey, byte[] emvKsn, byte[] defKey, byte[] defKsn) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(keyMode);
                    data.writeByteArray(trkKey);
                    data.writeByteArray(trkKsn);
                    data.writeByteArray(emvKey);
                    data.writeByteArray(emvKsn);
                    data.writeByteArray(defKey);
                    data.writeByteArray(defKsn);
                    if (!this.mRemote.transact(TRANSACTION_storeDukptKeySet, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().storeDukptKeySet(keyIndex, keyMode, trkKey, trkKsn, emvKey, emvKsn, defKey, defKsn);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same nine-field request as transferDukptKey, distinguished on the service only by
             * code 19.
             */
            @Override
            public boolean copyDukptKey(int dstKeyIndex, int dstKeyType, int keyMode, byte[] keyData, byte[] ksn, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(dstKeyIndex);
                    data.writeInt(dstKeyType);
                    data.writeInt(keyMode);
                    data.writeByteArray(keyData);
                    data.writeByteArray(ksn);
                    data.writeInt(srcKeyIndex);
                    data.writeInt(srcKeyType);
                    data.writeByteArray(kcv);
                    data.writeInt(kcvLen);
                    if (!this.mRemote.transact(TRANSACTION_copyDukptKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().copyDukptKey(dstKeyIndex, dstKeyType, keyMode, keyData, ksn, srcKeyIndex, srcKeyType, kcv, kcvLen);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sixteen-field request as storeTrackKeySet, sent under code 20.
             */
            @Override
            public boolean loadTrackKeySet(int dstKeyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] trkKcv, int trkKcvLen, byte[] emvKey, byte[] emvKsn, byte[] emvKcv, int emvKcvLen, byte[] defKey, byte[] defKsn, byte[] defKcv, int defKcvLen, int srcKeyIndex, int srcKeyType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(dstKeyIndex);
                    data.writeInt(keyMode);
                    data.writeByteArray(trkKey);
                    data.writeByteArray(trkKsn);
                    data.writeByteArray(trkKcv);
                    data.writeInt(trkKcvLen);
                    data.writeByteArray(emvKey);
                    data.writeByteArray(emvKsn);
                    data.writeByteArray(emvKcv);
                    data.writeInt(emvKcvLen);
                    data.writeByteArray(defKey);
                    data.writeByteArray(defKsn);
                    data.writeByteArray(defKcv);
                    data.writeInt(defKcvLen);
                    data.writeInt(srcKeyIndex);
                    data.writeInt(srcKeyType);
                    if (!this.mRemote.transact(TRANSACTION_loadTrackKeySet, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().loadTrackKeySet(dstKeyIndex, keyMode, trkKey, trkKsn, trkKcv, trkKcvLen, emvKey, emvKsn, emvKcv, emvKcvLen, defKey, defKsn, defKcv, defKcvLen, srcKeyIndex, srcKeyType);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Three ints go out. The reply's array is rebuilt with createByteArray and handed to
             * the caller.
             */
            @Override
            public byte[] exportKey(int keyIndex, int keyType, int keyMode) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(keyType);
                    data.writeInt(keyMode);
                    if (!this.mRemote.transact(TRANSACTION_exportKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().exportKey(keyIndex, keyType, keyMode);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same three-int request as exportKey, but the answer is a boolean read as nonzero
             * equals true.
             */
            @Override
            public boolean verifyKey(int keyIndex, int keyType, int keyMode) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(keyType);
                    data.writeInt(keyMode);
                    if (!this.mRemote.transact(TRANSACTION_verifyKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().verifyKey(keyIndex, keyType, keyMode);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle executeBundleCommand(Bundle param) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The presence int lets the service tell a null Bundle from an empty one: 0
                    // means null and no body follows, while 1 is followed by the Bundle's own
                    // parcel form.
                    if (param != null)
                    {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(TRANSACTION_executeBundleCommand, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().executeBundleCommand(param);
                    reply.readException();
                    Bundle result;
                    // Mirrors the service, which writes 1 and the Bundle, or 0 for a null result.
                    // A 0 here yields null without reading further.
                    if (reply.readInt() != 0)
                    {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    }
                    else
                    {
                        result = null;
                    }
                    return result;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Bundle in with its presence int, byte array out. The reply carries no presence int
             * because writeByteArray encodes null itself.
             */
            @Override
            public byte[] packBundle(Bundle param) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null)
                    {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(TRANSACTION_packBundle, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().packBundle(param);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startOperation(Bundle param, EnterPinListener listener) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    IBinder iBinder;
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null)
                    {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    // The listener is sent as its binder, which the service rebuilds through
                    // EnterPinListenerStub.asInterface. A null listener becomes a null binder.
                    if (listener != null)
                    {
                        iBinder = listener.asBinder();
                    }
                    else
                    {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    // For void methods the fallback call is followed by an explicit return, so
                    // readException is skipped on that path.
                    if (!this.mRemote.transact(TRANSACTION_startOperation, data, reply, 0) && PedService.Stub.getDefaultImpl() != null) {
                        PedService.Stub.getDefaultImpl().startOperation(param, listener);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The request holds only the token. A successful call reads nothing but the exception
             * header.
             */
            @Override
            public void cancel() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_cancel, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                    {
                        PedService.Stub.getDefaultImpl().cancel();
                        return;
                    }
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The Bundle goes first, then inData and inDataLen. The onTransact case reads the
             * presence int before the two data fields, in the same order.
             */
            @Override
            public byte[] processBundleData(Bundle param, byte[] inData, int inDataLen) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null)
                    {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    if (!this.mRemote.transact(TRANSACTION_processBundleData, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().processBundleData(param, inData, inDataLen);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Example layout: token, 1, Bundle body, inData, inDataLen, ivData, ivDataLen. With a
             * null param the 1 becomes 0 and the body is omitted.
             */
            @Override
            public byte[] encryptWithIv(Bundle param, byte[] inData, int inDataLen, byte[] ivData, int ivDataLen) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null)
                    {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeByteArray(ivData);
                    data.writeInt(ivDataLen);
                    if (!this.mRemote.transact(TRANSACTION_encryptWithIv, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().encryptWithIv(param, inData, inDataLen, ivData, ivDataLen);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Identical request shape to encryptWithIv. Only TRANSACTION_decryptWithIv routes it
             * differently.
             */
            @Override
            public byte[] decryptWithIv(Bundle param, byte[] inData, int inDataLen, byte[] ivData, int ivDataLen) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null)
                    {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeByteArray(ivData);
                    data.writeInt(ivDataLen);
                    if (!this.mRemote.transact(TRANSACTION_decryptWithIv, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().decryptWithIv(param, inData, inDataLen, ivData, ivDataLen);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Identical request shape to encryptWithIv, sent as code 30.
             */
            @Override
            public byte[] signWithIv(Bundle param, byte[] inData, int inDataLen, byte[] ivData, int ivDataLen) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null)
                    {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeByteArray(ivData);
                    data.writeInt(ivDataLen);
                    if (!this.mRemote.transact(TRANSACTION_signWithIv, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().signWithIv(param, inData, inDataLen, ivData, ivDataLen);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean generateKeyPair(int bits, int exponent, RsaKeyInfo priKey, RsaPublicKeyInfo pubKey) throws RemoteException
            {
                // Declared outside the try because it is returned after finally has already
                // recycled the reply.
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(bits);
                    data.writeInt(exponent);
                    if (priKey != null)
                    {
                        data.writeInt(1);
                        priKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    if (pubKey != null)
                    {
                        data.writeInt(1);
                        pubKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(TRANSACTION_generateKeyPair, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().generateKeyPair(bits, exponent, priKey, pubKey);
                    reply.readException();
                    // The boolean comes first, followed by the two presence ints and key bodies in
                    // the order the service writes them. Reading a key before the boolean would
                    // misparse the whole reply.
                    result = reply.readInt() != 0;
                    // the generated key pair is written back into the caller's objects
                    if (reply.readInt() != 0)
                    {
                        // The service writes 1 only when it received a non-null priKey, and that
                        // happens only when this proxy sent one, so priKey is non-null whenever
                        // this branch runs.
                        priKey.readFromParcel(reply);
                    }
                    if (reply.readInt() != 0)
                    {
                        pubKey.readFromParcel(reply);
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Layout: public key presence and body, inData, inDataLen, paddingType. The result is
             * a fresh byte array from the reply.
             */
            @Override
            public byte[] encryptWithPublicKey(RsaPublicKeyInfo pubKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (pubKey != null)
                    {
                        data.writeInt(1);
                        pubKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeInt(paddingType);
                    if (!this.mRemote.transact(TRANSACTION_encryptWithPublicKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().encryptWithPublicKey(pubKey, inData, inDataLen, paddingType);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same request layout as encryptWithPublicKey, sent as code 33.
             */
            @Override
            public byte[] decryptWithPublicKey(RsaPublicKeyInfo pubKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (pubKey != null)
                    {
                        data.writeInt(1);
                        pubKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeInt(paddingType);
                    if (!this.mRemote.transact(TRANSACTION_decryptWithPublicKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().decryptWithPublicKey(pubKey, inData, inDataLen, paddingType);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends a private key parcelable in the request, written with flag 0, then inData,
             * inDataLen and paddingType.
             */
            @Override
            public byte[] encryptWithPrivateKey(RsaKeyInfo priKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (priKey != null)
                    {
                        data.writeInt(1);
                        priKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeInt(paddingType);
                    if (!this.mRemote.transact(TRANSACTION_encryptWithPrivateKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().encryptWithPrivateKey(priKey, inData, inDataLen, paddingType);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same layout as encryptWithPrivateKey under code 35.
             */
            @Override
            public byte[] decryptWithPrivateKey(RsaKeyInfo priKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (priKey != null)
                    {
                        data.writeInt(1);
                        priKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeInt(paddingType);
                    if (!this.mRemote.transact(TRANSACTION_decryptWithPrivateKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().decryptWithPrivateKey(priKey, inData, inDataLen, paddingType);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The last int is hashType instead of a padding type; its position on the wire is the
             * same as paddingType in the other private-key calls.
             */
            @Override
            public byte[] signWithPrivateKey(RsaKeyInfo priKey, byte[] inData, int inDataLen, int hashType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (priKey != null)
                    {
                        data.writeInt(1);
                        priKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeInt(hashType);
                    if (!this.mRemote.transact(TRANSACTION_signWithPrivateKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().signWithPrivateKey(priKey, inData, inDataLen, hashType);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Two arrays with their lengths follow the key, and hashType comes last. The
             * onTransact case reads them in that exact order.
             */
            @Override
            public boolean verifyWithPublicKey(RsaPublicKeyInfo pubKey, byte[] inData, int inDataLen, byte[] signData, int signDataLen, int hashType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (pubKey != null)
                    {
                        data.writeInt(1);
                        pubKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeByteArray(signData);
                    data.writeInt(signDataLen);
                    data.writeInt(hashType);
                    if (!this.mRemote.transact(TRANSACTION_verifyWithPublicKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().verifyWithPublicKey(pubKey, inData, inDataLen, signData, signDataLen, hashType);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * keyIndex goes before both keys. The reply holds only the boolean, so the caller's
             * key objects are left untouched.
             */
            @Override
            public boolean loadRsaKeyPair(int keyIndex, RsaKeyInfo priKey, RsaPublicKeyInfo pubKey) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    if (priKey != null)
                    {
                        data.writeInt(1);
                        priKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    if (pubKey != null)
                    {
                        data.writeInt(1);
                        pubKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(TRANSACTION_loadRsaKeyPair, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().loadRsaKeyPair(keyIndex, priKey, pubKey);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Request: token and keyIndex. Reply: header and an int read as nonzero equals true.
             */
            @Override
            public boolean hasKey(int keyIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    if (!this.mRemote.transact(TRANSACTION_hasKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().hasKey(keyIndex);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public RsaPublicKeyInfo getPublicKey(int keyIndex) throws RemoteException {
                RsaPublicKeyInfo rsaPublicKeyInfo;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    if (!this.mRemote.transact(TRANSACTION_getPublicKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().getPublicKey(keyIndex);
                    reply.readException();
                    // A presence int of 1 means the service returned a key, which CREATOR rebuilds
                    // as a new object. A 0 means the service returned null.
                    if (reply.readInt() != 0) {
                        rsaPublicKeyInfo = RsaPublicKeyInfo.CREATOR.createFromParcel(reply);
                    } else {
                        rsaPublicKeyInfo = null;
                    }
                    return rsaPublicKeyInfo;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same marshalling as startOperation, sent under code 41 so the service calls
             * startSecureOperation.
             */
            @Override
            public void startSecureOperation(Bundle param, EnterPinListener listener) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    IBinder iBinder;
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null)
                    {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    if (listener != null)
                    {
                        iBinder = listener.asBinder();
                    }
                    else
                    {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(TRANSACTION_startSecureOperation, data, reply, 0) && PedService.Stub.getDefaultImpl() != null) {
                        PedService.Stub.getDefaultImpl().startSecureOperation(param, listener);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] cipherData(int keyIndex, int bits, byte[] inData, int inDataLen, boolean isEncrypt, int paddingType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(bits);
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    // The boolean crosses as int 1 or 0. The service turns any nonzero value back
                    // into true.
                    data.writeInt(isEncrypt ? 1 : 0);
                    data.writeInt(paddingType);
                    if (!this.mRemote.transact(TRANSACTION_cipherData, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().cipherData(keyIndex, bits, inData, inDataLen, isEncrypt, paddingType);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same request layout as cipherData, including isEncrypt, but sent as code 43.
             */
            @Override
            public byte[] decipherData(int keyIndex, int bits, byte[] inData, int inDataLen, boolean isEncrypt, int paddingType) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeInt(bits);
                    data.writeByteArray(inData);
                    data.writeInt(inDataLen);
                    data.writeInt(isEncrypt ? 1 : 0);
                    data.writeInt(paddingType);
                    if (!this.mRemote.transact(TRANSACTION_decipherData, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().decipherData(keyIndex, bits, inData, inDataLen, isEncrypt, paddingType);
                    reply.readException();
                    return reply.createByteArray();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String generateCsr(RsaKeyInfo priKey, RsaPublicKeyInfo pubKey, String subject, String algorithm) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (priKey != null)
                    {
                        data.writeInt(1);
                        priKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    if (pubKey != null)
                    {
                        data.writeInt(1);
                        pubKey.writeToParcel(data, 0);
                    }
                    else
                    {
                        data.writeInt(0);
                    }
                    // writeString accepts null, and readString on the service returns null for it.
                    // The two strings are read back in the order subject, then algorithm.
                    data.writeString(subject);
                    data.writeString(algorithm);
                    if (!this.mRemote.transact(TRANSACTION_generateCsr, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().generateCsr(priKey, pubKey, subject, algorithm);
                    reply.readException();
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * certIndex then certData. A boolean comes back as an int.
             */
            @Override
            public boolean storeCert(int certIndex, String certData) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(certIndex);
                    data.writeString(certData);
                    if (!this.mRemote.transact(TRANSACTION_storeCert, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().storeCert(certIndex, certData);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only the index is sent. The reply's string may be null if the service returned null.
             */
            @Override
            public String readCert(int certIndex) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(certIndex);
                    if (!this.mRemote.transact(TRANSACTION_readCert, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().readCert(certIndex);
                    reply.readException();
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only the index is sent, and a boolean comes back.
             */
            @Override
            public boolean deleteCert(int certIndex) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(certIndex);
                    if (!this.mRemote.transact(TRANSACTION_deleteCert, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().deleteCert(certIndex);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same request layout as storeCert, sent as code 48.
             */
            @Override
            public boolean importCert(int certIndex, String certData) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(certIndex);
                    data.writeString(certData);
                    if (!this.mRemote.transact(TRANSACTION_importCert, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().importCert(certIndex, certData);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * crlIndex then crlData, under code 49.
             */
            @Override
            public boolean storeCrl(int crlIndex, String crlData) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(crlIndex);
                    data.writeString(crlData);
                    if (!this.mRemote.transact(TRANSACTION_storeCrl, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().storeCrl(crlIndex, crlData);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Index in, string out, under code 50.
             */
            @Override
            public String readCrl(int crlIndex) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(crlIndex);
                    if (!this.mRemote.transact(TRANSACTION_readCrl, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().readCrl(crlIndex);
                    reply.readException();
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Index in, boolean out, under code 51.
             */
            @Override
            public boolean deleteCrl(int crlIndex) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(crlIndex);
                    if (!this.mRemote.transact(TRANSACTION_deleteCrl, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().deleteCrl(crlIndex);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The first int is named certIndex here and travels in the same position as crlIndex
             * does in storeCrl.
             */
            @Override
            public boolean updateCrl(int certIndex, String crlData) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(certIndex);
                    data.writeString(crlData);
                    if (!this.mRemote.transact(TRANSACTION_updateCrl, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().updateCrl(certIndex, crlData);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * keyIndex then crlData, under code 53. The boolean comes back as an int.
             */
            @Override
            public boolean checkCrl(int keyIndex, String crlData) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyIndex);
                    data.writeString(crlData);
                    if (!this.mRemote.transact(TRANSACTION_checkCrl, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().checkCrl(keyIndex, crlData);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Example: errorCode of length 3 sends 3. The service allocates int[3], the
             * implementation fills it, and the reply carries the boolean followed by the three
             * ints, which are copied back into errorCode.
             */
            @Override
            public boolean injectKey(int injectMode, byte[] keyAttrData, int keyAttrLen, byte[] keyData, int keyDataLen, byte[] kcv, int kcvLen, int[] errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    boolean result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(injectMode);
                    data.writeByteArray(keyAttrData);
                    data.writeInt(keyAttrLen);
                    data.writeByteArray(keyData);
                    data.writeInt(keyDataLen);
                    data.writeByteArray(kcv);
                    data.writeInt(kcvLen);
                    // only the length of the out array is sent; its contents come back in the reply
                    if (errorCode == null) {
                        // -1 is the marker the service turns into a null array, so injectKey sees
                        // null just as the caller passed it.
                        data.writeInt(-1);
                    } else {
                        data.writeInt(errorCode.length);
                    }
                    if (!mRemote.transact(TRANSACTION_injectKey, data, reply, 0) && PedService.Stub.getDefaultImpl() != null)
                        return PedService.Stub.getDefaultImpl().injectKey(injectMode, keyAttrData, keyAttrLen, keyData, keyDataLen, kcv, kcvLen, errorCode);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    } else {
                        result = false;
                    }
                    // readIntArray copies into the caller's existing array instead of allocating a
                    // new one. That is how the service's error codes become visible through the
                    // argument the caller still holds.
                    reply.readIntArray(errorCode);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean checkBundle(Bundle param) throws RemoteException
            {
                boolean result = false;

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(param != null){
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    }else{
                        data.writeInt(0);
                    }
                    boolean status = this.mRemote.transact(TRANSACTION_checkBundle, data, reply, 0);
                    // This is the same rule as the other methods, written the other way round:
                    // read the reply when transact succeeded or no fallback exists, and otherwise
                    // delegate to the fallback.
                    if(status || PedService.Stub.getDefaultImpl() == null){
                        reply.readException();
                        result = reply.readInt() != 0;
                    }else{
                        return PedService.Stub.getDefaultImpl().checkBundle(param);
                    }

                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getCertificate(int certType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(certType);

                    boolean status = this.mRemote.transact(TRANSACTION_getCertificate, data, reply, 0);

                    // Calls the inherited static getDefaultImpl directly; it is the same fallback
                    // other methods reach through PedService.Stub.
                    if (!status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCertificate(certType);
                    }

                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub()
        {
            // attachInterface records this object under DESCRIPTOR, so that queryLocalInterface on
            // it returns the object itself and asInterface skips the Proxy for same-process
            // callers.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Only the first non-null implementation is stored. A null argument stores nothing and
         * returns false. Any call after a successful one throws IllegalStateException, even with
         * the same object.
         */
        public static boolean setDefaultImpl(PedService impl) {
            if (PedService.Stub.Proxy.sDefaultImpl == null) {
                if (impl != null) {
                    PedService.Stub.Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        /**
         * Returns the installed fallback, or null if none was set. The value is shared by every
         * Proxy in the process.
         */
        public static PedService getDefaultImpl() {
            return PedService.Stub.Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            // A Stub is itself the Binder, so handing it to another process passes this object.
            return this;
        }

        public static PedService asInterface(IBinder obj) {
            // Returns null for a null binder instead of wrapping it.
            if (obj == null)
                return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // In-process callers get the implementation itself, so their arguments are passed as
            // Java objects without any parceling. Any other binder is wrapped in a new Proxy on
            // each call.
            return (iInterface != null && iInterface instanceof PedService) ? (PedService)iInterface : new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // INTERFACE_TRANSACTION is the Binder code used to ask for a binder's descriptor. It
            // skips the switch and is answered with DESCRIPTOR at the end.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_isDeviceSupported: {
                        // enforceInterface reads the token the proxy wrote first and rejects a
                        // parcel carrying a different descriptor before any argument is read.
                        data.enforceInterface(descriptor);
                        // The boolean is encoded as 1 or 0, which the proxy reads back as nonzero
                        // equals true.
                        int result = isDeviceSupported(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_isInitialized: {
                        data.enforceInterface(descriptor);
                        int result = isInitialized() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_isKeyStructValid: {
                        data.enforceInterface(descriptor);
                        int result = isKeyStructValid(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getStatus: {
                        data.enforceInterface(descriptor);
                        int result = getStatus();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_encryptData: {
                        data.enforceInterface(descriptor);
                        // Java evaluates arguments left to right, so these nested reads consume
                        // the parcel in exactly the order the proxy wrote: int, array, array, int,
                        // int. Reordering parameters in one place without the other would shift
                        // every field.
                        byte[] result = encryptData(data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_macData: {
                        data.enforceInterface(descriptor);
                        // Reads array, int, array, int, matching macData's key-first layout.
                        byte[] result = macData(data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_storeKey: {
                        data.enforceInterface(descriptor);
                        // Index and mode are both ints and are read first and second. Their order
                        // here is the only thing keeping them apart.
                        int result = storeKey(data.readInt(), data.readInt(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_loadKey: {
                        data.enforceInterface(descriptor);
                        int result = loadKey(data.readInt(), data.readInt(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_transferKey: {
                        data.enforceInterface(descriptor);
                        // Reads int, int, array, int, int, array, int for transferKey's seven
                        // fields.
                        int result = transferKey(data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_transferTypedKey: {
                        data.enforceInterface(descriptor);
                        // Three ints precede the first array because dstKeyType was written
                        // second.
                        int result = transferTypedKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_loadPinKeySet: {
                        data.enforceInterface(descriptor);
                        // Sixteen reads in one expression, relying on left-to-right evaluation to
                        // follow the four key groups and the two trailing ints exactly as the
                        // proxy wrote them.
                        int result = loadPinKeySet(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.readInt(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_generateRandom: {
                        data.enforceInterface(descriptor);
                        // The returned array is written with writeByteArray, which also encodes
                        // null.
                        byte[] result = generateRandom(data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_writeDukptKey: {
                        data.enforceInterface(descriptor);
                        // Three ints then two arrays, the same sequence used for loadDukptKey
                        // under code 17.
                        int result = writeDukptKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_loadDukptKeySet: {
                        data.enforceInterface(descriptor);
                        // Six arrays after the two ints, in trk, emv and def key/ksn order.
                        int result = loadDukptKeySet(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_transferDukptKey: {
                        data.enforceInterface(descriptor);
                        // Nine reads mirroring transferDukptKey's writes.
                        int result = transferDukptKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_storeTrackKeySet: {
                        data.enforceInterface(descriptor);
                        // Each group reads three arrays and then an int, three times, before the
                        // two trailing ints.
                        int result = storeTrackKeySet(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.readInt(), data.readInt(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_loadDukptKey: {
                        data.enforceInterface(descriptor);
                        int result = loadDukptKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_storeDukptKeySet: {
                        data.enforceInterface(descriptor);
                        int result = storeDukptKeySet(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_copyDukptKey: {
                        data.enforceInterface(descriptor);
                        int result = copyDukptKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_loadTrackKeySet: {
                        data.enforceInterface(descriptor);
                        int result = loadTrackKeySet(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.readInt(), data.readInt(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_exportKey: {
                        data.enforceInterface(descriptor);
                        // Three ints in. The result array is written with its length prefix.
                        byte[] result = exportKey(data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_verifyKey: {
                        data.enforceInterface(descriptor);
                        int result = verifyKey(data.readInt(), data.readInt(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_executeBundleCommand: {
                        data.enforceInterface(descriptor);
                        Bundle param;
                        // A 0 presence int means the client sent null, so no Bundle body follows
                        // and nothing more is read for it.
                        if (data.readInt() != 0) {
                            param = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }
                        Bundle result = executeBundleCommand(param);
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            // Flag 1 marks the object as a return value when it writes itself into
                            // the reply. The proxy checks the preceding 1 before rebuilding it.
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case TRANSACTION_packBundle: {
                        data.enforceInterface(descriptor);
                        Bundle param;
                        if (data.readInt() != 0) {
                            param = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }
                        byte[] result = packBundle(param);
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_startOperation: {
                        data.enforceInterface(descriptor);
                        Bundle param;
                        if (data.readInt() != 0) {
                            param = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }
                        // The listener binder is read after the Bundle, matching the proxy's write
                        // order, and is turned back into an EnterPinListener before the call.
                        startOperation(param, EnterPinListener.EnterPinListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    // This case has no braces because it declares no locals. It reads only the
                    // token and writes only the header.
                    case TRANSACTION_cancel:
                        data.enforceInterface(descriptor);
                        cancel();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_processBundleData: {
                        data.enforceInterface(descriptor);
                        Bundle param;
                        if (data.readInt() != 0) {
                            param = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }
                        // The Bundle is rebuilt first, then the array and its length are read
                        // inline in the argument list.
                        byte[] result = processBundleData(param, data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_encryptWithIv: {
                        data.enforceInterface(descriptor);
                        Bundle param;
                        if (data.readInt() != 0) {
                            param = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }
                        // The four trailing fields are read in the order inData, inDataLen,
                        // ivData, ivDataLen.
                        byte[] result = encryptWithIv(param, data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_decryptWithIv: {
                        data.enforceInterface(descriptor);
                        Bundle param;
                        if (data.readInt() != 0) {
                            param = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }
                        byte[] result = decryptWithIv(param, data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_signWithIv: {
                        data.enforceInterface(descriptor);
                        Bundle param;
                        if (data.readInt() != 0) {
                            param = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }
                        byte[] result = signWithIv(param, data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_generateKeyPair: {
                        data.enforceInterface(descriptor);
                        // bits and exponent are read into locals first because the keys that
                        // follow need separate presence checks before the call.
                        int bits = data.readInt();
                        int exponent = data.readInt();
                        RsaKeyInfo priKey;
                        if (data.readInt() != 0) {
                            priKey = RsaKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            priKey = null;
                        }
                        RsaPublicKeyInfo pubKey;
                        if (data.readInt() != 0) {
                            pubKey = RsaPublicKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            pubKey = null;
                        }
                        int result = generateKeyPair(bits, exponent, priKey, pubKey) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        // The same key objects the implementation received are written back, so
                        // whatever it filled in reaches the proxy, which copies it into the
                        // caller's objects.
                        if (priKey != null) {
                            reply.writeInt(1);
                            priKey.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        if (pubKey != null) {
                            reply.writeInt(1);
                            pubKey.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case TRANSACTION_encryptWithPublicKey: {
                        data.enforceInterface(descriptor);
                        RsaPublicKeyInfo pubKey;
                        if (data.readInt() != 0) {
                            pubKey = RsaPublicKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            pubKey = null;
                        }
                        // Reads array, int and int after the key, the last int being paddingType.
                        byte[] result = encryptWithPublicKey(pubKey, data.createByteArray(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_decryptWithPublicKey: {
                        data.enforceInterface(descriptor);
                        RsaPublicKeyInfo pubKey;
                        if (data.readInt() != 0) {
                            pubKey = RsaPublicKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            pubKey = null;
                        }
                        byte[] result = decryptWithPublicKey(pubKey, data.createByteArray(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_encryptWithPrivateKey: {
                        data.enforceInterface(descriptor);
                        RsaKeyInfo priKey;
                        if (data.readInt() != 0) {
                            priKey = RsaKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            priKey = null;
                        }
                        byte[] result = encryptWithPrivateKey(priKey, data.createByteArray(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_decryptWithPrivateKey: {
                        data.enforceInterface(descriptor);
                        RsaKeyInfo priKey;
                        if (data.readInt() != 0) {
                            priKey = RsaKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            priKey = null;
                        }
                        byte[] result = decryptWithPrivateKey(priKey, data.createByteArray(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_signWithPrivateKey: {
                        data.enforceInterface(descriptor);
                        RsaKeyInfo priKey;
                        if (data.readInt() != 0) {
                            priKey = RsaKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            priKey = null;
                        }
                        // The last int read here is passed as hashType.
                        byte[] result = signWithPrivateKey(priKey, data.createByteArray(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_verifyWithPublicKey: {
                        data.enforceInterface(descriptor);
                        RsaPublicKeyInfo pubKey;
                        if (data.readInt() != 0) {
                            pubKey = RsaPublicKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            pubKey = null;
                        }
                        // Reads the two arrays with their lengths and then hashType, in the order
                        // the proxy wrote them.
                        int result = verifyWithPublicKey(pubKey, data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_loadRsaKeyPair: {
                        data.enforceInterface(descriptor);
                        int keyIndex = data.readInt();
                        RsaKeyInfo priKey;
                        if (data.readInt() != 0) {
                            priKey = RsaKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            priKey = null;
                        }
                        RsaPublicKeyInfo pubKey;
                        if (data.readInt() != 0) {
                            pubKey = RsaPublicKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            pubKey = null;
                        }
                        // Unlike generateKeyPair, only the boolean is written back. Changes made
                        // to priKey and pubKey stay on the serving side.
                        int result = loadRsaKeyPair(keyIndex, priKey, pubKey) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_hasKey: {
                        data.enforceInterface(descriptor);
                        int result = hasKey(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getPublicKey: {
                        data.enforceInterface(descriptor);
                        RsaPublicKeyInfo rsaPublicKeyInfo = getPublicKey(data.readInt());
                        reply.writeNoException();
                        // A null result is sent as a single 0, which the proxy turns back into
                        // null.
                        if (rsaPublicKeyInfo != null) {
                            reply.writeInt(1);
                            rsaPublicKeyInfo.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case TRANSACTION_startSecureOperation: {
                        data.enforceInterface(descriptor);
                        Bundle param;
                        if (data.readInt() != 0) {
                            param = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }
                        // Same handling as startOperation, but dispatched to startSecureOperation.
                        startSecureOperation(param, EnterPinListener.EnterPinListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_cipherData: {
                        data.enforceInterface(descriptor);
                        // Fields are read into locals one by one so that isEncrypt can be decoded
                        // from its int before the call.
                        int keyIndex = data.readInt();
                        int bits = data.readInt();
                        byte[] inData = data.createByteArray();
                        int inDataLen = data.readInt();
                        boolean isEncrypt;
                        // Any nonzero int means true, mirroring the proxy's 1 or 0 encoding.
                        if (data.readInt() != 0) {
                            isEncrypt = true;
                        } else {
                            isEncrypt = false;
                        }
                        byte[] result = cipherData(keyIndex, bits, inData, inDataLen, isEncrypt, data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_decipherData: {
                        data.enforceInterface(descriptor);
                        int keyIndex = data.readInt();
                        int bits = data.readInt();
                        byte[] inData = data.createByteArray();
                        int inDataLen = data.readInt();
                        boolean isEncrypt;
                        if (data.readInt() != 0) {
                            isEncrypt = true;
                        } else {
                            isEncrypt = false;
                        }
                        byte[] result = decipherData(keyIndex, bits, inData, inDataLen, isEncrypt, data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(result);
                        return true;
                    }
                    case TRANSACTION_generateCsr: {
                        data.enforceInterface(descriptor);
                        RsaKeyInfo priKey;
                        if (data.readInt() != 0) {
                            priKey = RsaKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            priKey = null;
                        }
                        RsaPublicKeyInfo pubKey;
                        if (data.readInt() != 0) {
                            pubKey = RsaPublicKeyInfo.CREATOR.createFromParcel(data);
                        } else {
                            pubKey = null;
                        }
                        // The two strings are read inside the argument list, subject first, after
                        // both keys have been rebuilt.
                        String result = generateCsr(priKey, pubKey, data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_storeCert: {
                        data.enforceInterface(descriptor);
                        // The index is read before the string, matching the proxy.
                        int result = storeCert(data.readInt(), data.readString()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_readCert: {
                        data.enforceInterface(descriptor);
                        String result = readCert(data.readInt());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_deleteCert: {
                        data.enforceInterface(descriptor);
                        int result = deleteCert(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_importCert: {
                        data.enforceInterface(descriptor);
                        int result = importCert(data.readInt(), data.readString()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_storeCrl: {
                        data.enforceInterface(descriptor);
                        int result = storeCrl(data.readInt(), data.readString()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_readCrl: {
                        data.enforceInterface(descriptor);
                        String result = readCrl(data.readInt());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_deleteCrl: {
                        data.enforceInterface(descriptor);
                        int result = deleteCrl(data.readInt()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_updateCrl: {
                        data.enforceInterface(descriptor);
                        int result = updateCrl(data.readInt(), data.readString()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_checkCrl: {
                        data.enforceInterface(descriptor);
                        int result = checkCrl(data.readInt(), data.readString()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_injectKey: {
                        data.enforceInterface(descriptor);
                        int injectMode = data.readInt();
                        byte[] keyAttrData = data.createByteArray();
                        int keyAttrLen = data.readInt();
                        byte[] keyData = data.createByteArray();
                        int keyDataLen = data.readInt();
                        byte[] kcv = data.createByteArray();
                        int kcvLen = data.readInt();
                        // A negative length such as -1 means the caller passed null. Otherwise a
                        // zero-filled array of that length is allocated for the implementation to
                        // fill.
                        int errorCodeLen = data.readInt();
                        int[] errorCode;
                        if (errorCodeLen < 0) {
                            errorCode = null;
                        } else {
                            // Example: a length of 4 allocates int[4]. 1000001 throws
                            // BadParcelableException before injectKey runs, so a huge length
                            // cannot force a huge allocation.
                            if (errorCodeLen > 1000000) {
                                throw new BadParcelableException("Array too large: " + errorCodeLen);
                            }
                            errorCode = new int[errorCodeLen];
                        }
                        int result = injectKey(injectMode, keyAttrData, keyAttrLen, keyData, keyDataLen, kcv, kcvLen, errorCode) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        // The boolean goes first, then the array, whose values the proxy copies
                        // into the caller's errorCode.
                        reply.writeIntArray(errorCode);
                        return true;
                    }
                    case TRANSACTION_checkBundle: {
                        data.enforceInterface(descriptor);
                        Bundle param;
                        if (data.readInt() != 0) {
                            param = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }
                        // A null Bundle reaches checkBundle when the proxy sent presence 0.
                        int result = checkBundle(param) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getCertificate: {
                        data.enforceInterface(descriptor);
                        // The string result is written as-is, and null is preserved.
                        String result = getCertificate(data.readInt());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    default:
                        // Unknown codes go to Binder's default handling, which reports them as
                        // unhandled. That lets a proxy's transact return false and trigger its
                        // fallback.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the descriptor query with the interface token.
            reply.writeString(descriptor);
            return true;
        }
    }

    /**
     * Implements every method with a fixed answer: false, null, 0 or nothing. Its asBinder returns
     * null, so it is a local object suited to Stub.setDefaultImpl or to subclassing when only a
     * few methods need real bodies.
     */
    public static class DefaultImpl implements PedService {
        @Override
        public boolean isDeviceSupported(int deviceType) throws RemoteException {
            // Reports every query as false, so a fallback caller sees the service as unsupported.
            return false;
        }

        @Override
        public boolean isInitialized() throws RemoteException {
            return false;
        }

        @Override
        public boolean isKeyStructValid(int keyStruct) throws RemoteException {
            return false;
        }

        @Override
        public int getStatus() throws RemoteException {
            // 0 is what a caller gets from getStatus when calls fall back to this implementation.
            return 0;
        }

        @Override
        public byte[] encryptData(int keyMode, byte[] keyData, byte[] inData, int inDataLen, int padding) throws RemoteException {
            // The byte-array methods return null, so callers on the fallback path must handle a
            // null result.
            return null;
        }

        @Override
        public byte[] macData(byte[] keyData, int keyDataLen, byte[] inData, int inDataLen) throws RemoteException {
            return null;
        }

        @Override
        public boolean storeKey(int keyIndex, int keyMode, byte[] keyData) throws RemoteException {
            return false;
        }

        @Override
        public boolean loadKey(int keyIndex, int keyMode, byte[] keyData) throws RemoteException {
            return false;
        }

        @Override
        public boolean transferKey(int dstKeyIndex, int keyMode, byte[] keyData, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException {
            return false;
        }

        @Override
        public boolean transferTypedKey(int dstKeyIndex, int dstKeyType, int keyMode, byte[] keyData, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException {
            return false;
        }

        @Override
        public boolean loadPinKeySet(int dstKeyIndex, int keyMode, byte[] pekData, byte[] pekKcv, int pekKcvLen, byte[] makData, byte[] makKcv, int makKcvLen, byte[] tekData, byte[] tekKcv, int tekKcvLen, byte[] tdkData, byte[] tdkKcv, int tdkKcvLen, int srcKeyIndex, int srcKeyType) throws RemoteException {
            return false;
        }

        @Override
        public byte[] generateRandom(int len) throws RemoteException {
            return null;
        }

        @Override
        public boolean writeDukptKey(int keyIndex, int keyType, int keyMode, byte[] keyData, byte[] ksn) throws RemoteException {
            return false;
        }

        @Override
        public boolean loadDukptKeySet(int keyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] emvKey, byte[] emvKsn, byte[] defKey, byte[] defKsn) throws RemoteException {
            return false;
        }

        @Override
        public boolean transferDukptKey(int dstKeyIndex, int dstKeyType, int keyMode, byte[] keyData, byte[] ksn, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException {
            return false;
        }

        @Override
        public boolean storeTrackKeySet(int dstKeyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] trkKcv, int trkKcvLen, byte[] emvKey, byte[] emvKsn, byte[] emvKcv, int emvKcvLen, byte[] defKey, byte[] defKsn, byte[] defKcv, int defKcvLen, int srcKeyIndex, int srcKeyType) throws RemoteException {
            return false;
        }

        @Override
        public boolean loadDukptKey(int keyIndex, int keyType, int keyMode, byte[] keyData, byte[] ksn) throws RemoteException {
            return false;
        }

        @Override
        public boolean storeDukptKeySet(int keyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] emvKey, byte[] emvKsn, byte[] defKey, byte[] defKsn) throws RemoteException {
            return false;
        }

        @Override
        public boolean copyDukptKey(int dstKeyIndex, int dstKeyType, int keyMode, byte[] keyData, byte[] ksn, int srcKeyIndex, int srcKeyType, byte[] kcv, int kcvLen) throws RemoteException {
            return false;
        }

        @Override
        public boolean loadTrackKeySet(int dstKeyIndex, int keyMode, byte[] trkKey, byte[] trkKsn, byte[] trkKcv, int trkKcvLen, byte[] emvKey, byte[] emvKsn, byte[] emvKcv, int emvKcvLen, byte[] defKey, byte[] defKsn, byte[] defKcv, int defKcvLen, int srcKeyIndex, int srcKeyType) throws RemoteException {
            return false;
        }

        @Override
        public byte[] exportKey(int keyIndex, int keyType, int keyMode) throws RemoteException {
            return null;
        }

        @Override
        public boolean verifyKey(int keyIndex, int keyType, int keyMode) throws RemoteException {
            return false;
        }

        @Override
        public Bundle executeBundleCommand(Bundle param) throws RemoteException {
            return null;
        }

        @Override
        public byte[] packBundle(Bundle param) throws RemoteException {
            return null;
        }

        /**
         * Does nothing and never calls the listener, so a caller waiting on listener callbacks
         * through this fallback gets none.
         */
        @Override
        public void startOperation(Bundle param, EnterPinListener listener) throws RemoteException {

        }

        @Override
        public void cancel() throws RemoteException {

        }

        @Override
        public byte[] processBundleData(Bundle param, byte[] inData, int inDataLen) throws RemoteException {
            return null;
        }

        @Override
        public byte[] encryptWithIv(Bundle param, byte[] inData, int inDataLen, byte[] ivData, int ivDataLen) throws RemoteException {
            return null;
        }

        @Override
        public byte[] decryptWithIv(Bundle param, byte[] inData, int inDataLen, byte[] ivData, int ivDataLen) throws RemoteException {
            return null;
        }

        @Override
        public byte[] signWithIv(Bundle param, byte[] inData, int inDataLen, byte[] ivData, int ivDataLen) throws RemoteException {
            return null;
        }

        /**
         * Returns false and leaves priKey and pubKey untouched.
         */
        @Override
        public boolean generateKeyPair(int bits, int exponent, RsaKeyInfo priKey, RsaPublicKeyInfo pubKey) throws RemoteException {
            return false;
        }

        @Override
        public byte[] encryptWithPublicKey(RsaPublicKeyInfo pubKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException {
            return null;
        }

        @Override
        public byte[] decryptWithPublicKey(RsaPublicKeyInfo pubKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException {
            return null;
        }

        @Override
        public byte[] encryptWithPrivateKey(RsaKeyInfo priKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException {
            return null;
        }

        @Override
        public byte[] decryptWithPrivateKey(RsaKeyInfo priKey, byte[] inData, int inDataLen, int paddingType) throws RemoteException {
            return null;
        }

        @Override
        public byte[] signWithPrivateKey(RsaKeyInfo priKey, byte[] inData, int inDataLen, int hashType) throws RemoteException {
            return null;
        }

        @Override
        public boolean verifyWithPublicKey(RsaPublicKeyInfo pubKey, byte[] inData, int inDataLen, byte[] signData, int signDataLen, int hashType) throws RemoteException {
            return false;
        }

        @Override
        public boolean loadRsaKeyPair(int keyIndex, RsaKeyInfo priKey, RsaPublicKeyInfo pubKey) throws RemoteException {
            return false;
        }

        @Override
        public boolean hasKey(int keyIndex) throws RemoteException {
            return false;
        }

        @Override
        public RsaPublicKeyInfo getPublicKey(int keyIndex) throws RemoteException {
            return null;
        }

        @Override
        public void startSecureOperation(Bundle param, EnterPinListener listener) throws RemoteException {

        }

        @Override
        public byte[] cipherData(int keyIndex, int bits, byte[] inData, int inDataLen, boolean isEncrypt, int paddingType) throws RemoteException {
            return null;
        }

        @Override
        public byte[] decipherData(int keyIndex, int bits, byte[] inData, int inDataLen, boolean isEncrypt, int paddingType) throws RemoteException {
            return null;
        }

        @Override
        public String generateCsr(RsaKeyInfo priKey, RsaPublicKeyInfo pubKey, String subject, String algorithm) throws RemoteException {
            return null;
        }

        @Override
        public boolean storeCert(int certIndex, String certData) throws RemoteException {
            return false;
        }

        @Override
        public String readCert(int certIndex) throws RemoteException {
            return null;
        }

        @Override
        public boolean deleteCert(int certIndex) throws RemoteException {
            return false;
        }

        @Override
        public boolean importCert(int certIndex, String certData) throws RemoteException {
            return false;
        }

        @Override
        public boolean storeCrl(int crlIndex, String crlData) throws RemoteException {
            return false;
        }

        @Override
        public String readCrl(int crlIndex) throws RemoteException {
            return null;
        }

        @Override
        public boolean deleteCrl(int crlIndex) throws RemoteException {
            return false;
        }

        @Override
        public boolean updateCrl(int certIndex, String crlData) throws RemoteException {
            return false;
        }

        @Override
        public boolean checkCrl(int keyIndex, String crlData) throws RemoteException {
            return false;
        }

        /**
         * Returns false and leaves errorCode unchanged, unlike the remote path, which overwrites
         * it with the service's values.
         */
        @Override
        public boolean injectKey(int injectMode, byte[] keyAttrData, int keyAttrLen, byte[] keyData, int keyDataLen, byte[] kcv, int kcvLen, int[] errorCode) throws RemoteException {
            return false;
        }

        @Override
        public boolean checkBundle(Bundle param) throws RemoteException {
            return false;
        }

        @Override
        public String getCertificate(int certType) throws RemoteException {
            return null;
        }


        @Override
        public IBinder asBinder() {
            // Returns null because this object has no Binder behind it and cannot be sent to
            // another process.
            return null;
        }
    }

}
