/*
 * Carries calls from a client process to a security service over binder: key storage, DES, SM4,
 * RSA, ECC, SM2 and SM3 operations, DUKPT, MAC, PIN entry and system queries. Stub.asInterface
 * returns the service object itself within one process and otherwise wraps the binder in a Proxy.
 * The Proxy writes each call's arguments into a Parcel in parameter order under one TRANSACTION_
 * code, and Stub.onTransact reads them back in that order, calls the implementation, and writes
 * the result plus any out objects, each behind a 1 marker. When a transaction goes unhandled, the
 * Proxy calls the fallback set through setDefaultImpl, such as a Default, if one is set.
 */
package com.pos.sdk.security;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Each method maps to one transaction code in Stub and may throw RemoteException when the call
 * cannot reach the service. The order of declarations here differs from the code numbering, so the
 * numbering, not this list, identifies a call on the wire. Within one method, however, parameter
 * order does fix the order of fields in the parcel, and both the Proxy writer and the Stub reader
 * depend on it.
 */
public interface IPosSecurity extends IInterface {
    /**
     * Only the caller's token binder is sent, possibly null, and the service's int comes back
     * unchanged. Its code is FIRST_CALL_TRANSACTION + 27, although it is declared first in this
     * list.
     */
    int PedCancelPinBlock(android.os.IBinder token) throws android.os.RemoteException;

    /**
     * The proxy sends workingkeyindexUsesTDK, desmode and dataBuffers. It does not send retData;
     * instead it calls retData.readFromParcel on the reply, so retData must be non-null for a
     * remote call. Within one process asInterface returns the service itself, and the
     * implementation then receives the caller's own retData object directly.
     */
    int PedCalDes(int workingkeyindexUsesTDK, int desmode, byte[] dataBuffers, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException;

    /**
     * The three arrays are sent in the order header, input, iv. A null array arrives as
     * null on the service side, not as an empty array.
     */
    int PedCalcDesEx(int mode, byte[] header, byte[] input, byte[] iv, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException;

    /**
     * mode and dataBuf are written; dataOut is not sent and is filled from the single marked
     * object in the reply. Because the proxy calls readFromParcel on it, dataOut must be non-null
     * for a remote call.
     */
    int PedCalcEcc(int mode, byte[] dataBuf, com.pos.sdk.utils.PosByteArray dataOut) throws android.os.RemoteException;

    /**
     * retData is filled from the reply; only SrcRSAKeyIndex, RSAMode and dataBuffers are sent.
     */
    int PedCalcRsa(int SrcRSAKeyIndex, int RSAMode, byte[] dataBuffers, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException;

    /**
     * Same wire shape as PedCalDes: pedNo, desmode and dataBuffers go out, and one int plus one
     * marked retData object come back. It uses its own code, FIRST_CALL_TRANSACTION + 72, so the
     * two calls are never confused on the wire.
     */
    int PedCalSM4(int pedNo, int desmode, byte[] dataBuffers, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException;

    /**
     * alias goes out through writeString, so a null alias arrives as null on the service side.
     * Only the int result returns.
     */
    int PedDeleteKeyEntry(java.lang.String alias) throws android.os.RemoteException;

    /**
     * The wire order is type, keyIndex, ksn, encDec, dataBuffer, iv: two ints, an array, an int,
     * then two arrays. output and then ksnOut are filled from the reply, each behind its own
     * marker, so both must be non-null for a remote call.
     */
    int PedDukptAes(int type, int keyIndex, byte[] ksn, int encDec, byte[] dataBuffer, byte[] iv, com.pos.sdk.utils.PosByteArray output, com.pos.sdk.utils.PosByteArray ksnOut) throws android.os.RemoteException;

    /**
     * keyType, keyIndex, ksn, mode and dataBufIn are written with the int mode between the two
     * arrays. dataBufOut and then ksnOut are read back in that order, each after a marker.
     */
    int PedDukptDes(int keyType, int keyIndex, byte[] ksn, int mode, byte[] dataBufIn, com.pos.sdk.utils.PosByteArray dataBufOut, com.pos.sdk.utils.PosByteArray ksnOut) throws android.os.RemoteException;

    /**
     * One int goes out and one int comes back. No ksn bytes travel in either direction on this
     * call.
     */
    int PedDukptIncreaseKsn(int dukptIndex) throws android.os.RemoteException;

    /**
     * One int goes out and one int comes back, under code FIRST_CALL_TRANSACTION + 67.
     */
    int PedEraseDukptKey(int keyIndex) throws android.os.RemoteException;

    /**
     * Nothing is written after the interface token, and the reply carries only the int result.
     */
    int PedErase() throws android.os.RemoteException;

    /**
     * ksn is an out parameter here. Only dukptIndex is sent, and the value is written back into the
     * caller's object.
     */
    int PedGetDukptKsn(int dukptIndex, com.pos.sdk.utils.PosByteArray ksn) throws android.os.RemoteException;

    /**
     * Two ints go out and one int comes back. No key material appears in the reply.
     */
    int PedGetEccKey(int mode, int keyIndex) throws android.os.RemoteException;

    /**
     * mode and keyIndex are followed by six arrays in the order p, a, b, gx, gy, n. Only an int
     * comes back, so none of these arrays is written into by the call.
     */
    int PedGetEccKeyWithParam(int mode, int keyIndex, byte[] p, byte[] a, byte[] b, byte[] gx, byte[] gy, byte[] n) throws android.os.RemoteException;

    /**
     * kcv is an in parameter: it is sent as a 1 flag plus its own parcel form, or as a 0 flag when
     * null. kcvOut is an out parameter that is filled from the reply after the result.
     */
    int PedGetKcv(int type, int keyIndex, com.pos.sdk.security.PedKcvInfo kcv, com.pos.sdk.utils.PosByteArray kcvOut) throws android.os.RemoteException;

    /**
     * alias goes out as a string. The int result is read first, and then output is filled if the
     * following marker is nonzero.
     */
    int PedGetKeyEntry(java.lang.String alias, com.pos.sdk.utils.PosByteArray output) throws android.os.RemoteException;

    /**
     * This is the only call here whose result is a long. It is written with writeLong and read
     * with readLong, and an int read on either side would misalign the reply.
     */
    long PedGetKeyEntrySize(java.lang.String alias) throws android.os.RemoteException;

    /**
     * retMac must be non-null; only pedno, macMode and data are sent.
     */
    int PedGetMac(int pedno, int macMode, byte[] data, com.pos.sdk.utils.PosByteArray retMac) throws android.os.RemoteException;

    /**
     * dukptIndex, macMode and data are sent. retMac and then dukptKsn come back, each behind a
     * marker, and the proxy calls readFromParcel on both, so neither may be null in a remote call.
     */
    int PedGetMacDukpt(int dukptIndex, int macMode, byte[] data, com.pos.sdk.utils.PosByteArray retMac, com.pos.sdk.utils.PosByteArray dukptKsn) throws android.os.RemoteException;

    /**
     * Parameters are matched by position: three ints, then dataBuf. out_mac is read from the reply
     * before ksn.
     */
    int PedGetMacDukptAes(int keyIndex, int macMode, int mechAes, byte[] dataBuf, com.pos.sdk.utils.PosByteArray out_mac, com.pos.sdk.utils.PosByteArray ksn) throws android.os.RemoteException;

    /**
     * byaAccountNo carries its own length on the wire; no separate length is sent. The token is
     * the last field written.
     */
    int PedGetPinBlock(int SupportMode, int pinAlg, int PINBlockFormat, int timeoutms, byte[] byaAccountNo, java.lang.String cardinfo, android.os.IBinder token) throws android.os.RemoteException;

    /**
     * keyBlock and input are both byte arrays, with cardinfo between them. Reordering them on one
     * side would feed one array into the other's slot.
     */
    int PedGetPsamPinBlock(int mode, int PINBlockMode, int timeoutms, byte[] keyBlock, java.lang.String cardinfo, byte[] input, android.os.IBinder token) throws android.os.RemoteException;

    /**
     * ucRandLen is the only value sent, and pucRand is filled from the reply. Nothing in this file
     * compares the returned content with ucRandLen.
     */
    int PedGetRandom(int ucRandLen, com.pos.sdk.utils.PosByteArray pucRand) throws android.os.RemoteException;

    /**
     * Three ints go out in the order mode, keyIndex, modulusLen, and one int comes back. No key
     * bytes are returned by this call.
     */
    int PedGetRsaKey(int mode, int keyIndex, int modulusLen) throws android.os.RemoteException;

    /**
     * One int goes out and one int comes back.
     */
    int PedKeyManage(int managementMode) throws android.os.RemoteException;

    /**
     * The result travels through writeStringArray and createStringArray, so a null array returned
     * by the service reaches the caller as null. prefix goes out as a plain string.
     */
    java.lang.String[] PedListKeyEntry(java.lang.String prefix) throws android.os.RemoteException;

    /**
     * Only keyId is sent. The eight out objects come back in parameter order p, a, b, gx, gy, n,
     * qx, qy, each behind a marker, so all eight must be non-null for a remote call.
     */
    int PedReadEccKey(int keyId, com.pos.sdk.utils.PosByteArray p, com.pos.sdk.utils.PosByteArray a, com.pos.sdk.utils.PosByteArray b, com.pos.sdk.utils.PosByteArray gx, com.pos.sdk.utils.PosByteArray gy, com.pos.sdk.utils.PosByteArray n, com.pos.sdk.utils.PosByteArray qx, com.pos.sdk.utils.PosByteArray qy) throws android.os.RemoteException;

    /**
     * Only keyIndex is sent. moudle, exp and pedRSAKcb are read back in that order.
     */
    int PedReadRsaKey(int keyIndex, com.pos.sdk.utils.PosByteArray moudle, com.pos.sdk.utils.PosByteArray exp, com.pos.sdk.utils.PosByteArray pedRSAKcb) throws android.os.RemoteException;

    /**
     * interKeyTimeout is written before time. Swapping them on one side would go unnoticed,
     * because both are plain ints.
     */
    int PedSetIntervalTime(int interKeyTimeout, int time) throws android.os.RemoteException;

    /**
     * in_alias is a string and in_data an array, written in that order. One int comes back.
     */
    int PedSetKeyEntry(java.lang.String in_alias, byte[] in_data) throws android.os.RemoteException;

    /**
     * layout is written before length. The array already carries its own length on the wire, so
     * length is a separate int that the service receives exactly as the caller gave it.
     */
    int PedSetKeyLayout(byte[] layout, int length) throws android.os.RemoteException;

    /**
     * A single array goes out, which may be null, and one int comes back.
     */
    int PedSetKeyTag(byte[] keyTag) throws android.os.RemoteException;

    /**
     * Only the token binder is sent, and the int result is the whole reply.
     */
    int PedTestPinBlock(android.os.IBinder token) throws android.os.RemoteException;

    /**
     * Three ints and cardinfo are followed by pinKeyInfo as a 1 flag and its parcel form, or 0
     * when null, and then the token. The stub rebuilds pinKeyInfo with PedRsaPinKey.CREATOR.
     */
    int PedVerifyCipherPin(int timeoutms, int whiten, int mkeySupport, java.lang.String cardinfo, com.pos.sdk.security.PedRsaPinKey pinKeyInfo, android.os.IBinder token) throws android.os.RemoteException;

    /**
     * The layout matches PedVerifyCipherPin without the key object: three ints, cardinfo, then the
     * token. One int comes back.
     */
    int PedVerifyPlainPin(int timeoutms, int whiten, int mkeySupport, java.lang.String cardinfo, android.os.IBinder token) throws android.os.RemoteException;

    /**
     * The second parameter, eccMode, is an int; the curve values and d are byte arrays. The wire
     * order is keyId, eccMode, then seven arrays.
     */
    int PedWriteEccKey(int keyId, int eccMode, byte[] p, byte[] a, byte[] b, byte[] gx,
            byte[] gy, byte[] n, byte[] d) throws android.os.RemoteException;

    /**
     * Both arguments are Parcelables, each preceded by a 1 or 0 presence flag. Either may be null
     * and then reaches the service as null. Neither object is read back.
     */
    int PedWriteKey(com.pos.sdk.security.PedKeyInfo keyInfo, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException;

    /**
     * MasterkeyIndex, type and data are written in that order, and one int comes back.
     */
    int PedWriteKeyVar(int MasterkeyIndex, int type, byte[] data) throws android.os.RemoteException;

    /**
     * The order is three ints, then keyDataIn, then newKeyType and newKeyIndex. Because the array
     * sits between two groups of ints, the stub must keep exactly this read order.
     */
    int PedWriteProtectKey(int protectType, int masterKeyType, int masterkeyIndex, byte[] keyDataIn, int newKeyType, int newKeyIndex) throws android.os.RemoteException;

    /**
     * keyIndex is followed by pModule and mExp. Both are byte arrays, so swapping them on one side
     * would still decode without error.
     */
    int PedWriteRsaKey(int keyIndex, byte[] pModule, byte[] mExp) throws android.os.RemoteException;

    /**
     * The wire layout is the same as PedWriteTIK, with kek in the first int slot. It is sent under
     * its own code, FIRST_CALL_TRANSACTION + 64.
     */
    int PedWriteTIKAES(int kek, int keyNumber, int tipkMode, byte[] keyData, byte[] KSN, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException;

    /**
     * tmkIndex, keyNumber, tipkMode, keyData and KSN are followed by a flagged kcvInfo. kcvInfo is
     * an in parameter only and is never read back into the caller's object.
     */
    int PedWriteTIK(int tmkIndex, int keyNumber, int tipkMode, byte[] keyData, byte[] KSN, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException;

    /**
     * Here the array comes first: blockData, then tmkIndex, keyType, keyIndex and keyLen. One int
     * comes back.
     */
    int PedWriteTR31Key(byte[] blockData, int tmkIndex, int keyType, int keyIndex, int keyLen) throws android.os.RemoteException;

    /**
     * This extends PedWriteTR31Key with isAesKek as a sixth, trailing int, sent under the separate
     * code FIRST_CALL_TRANSACTION + 82.
     */
    int PedWriteTR31KeyEx(byte[] blockData, int tmkIndex, int keyType, int keyIndex, int keyLen, int isAesKek) throws android.os.RemoteException;

    /**
     * srcKeyType sits fourth, between tipkMode and keyData. This layout is one int longer than
     * PedWriteTIK and cannot share its reader.
     */
    int PedWriteTIKWithMode(int tmkIndex, int keyNumber, int tipkMode, int srcKeyType, byte[] keyData, byte[] KSN, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException;

    /**
     * activePara goes out. activeState is not sent and is filled from the marked object in the
     * reply, so it must be non-null for a remote call.
     */
    int SysActSecurityFun(byte[] activePara, com.pos.sdk.utils.PosByteArray activeState) throws android.os.RemoteException;

    /**
     * No arguments are sent, and the int result is the whole reply.
     */
    int SysGetWriteKeyResult() throws android.os.RemoteException;

    /**
     * The boolean travels as an int. The service writes 1 or 0, and the proxy treats any nonzero
     * value as true.
     */
    boolean SysGetAppServiceState() throws android.os.RemoteException;

    /**
     * A void call, so the reply carries only the exception header. state is sent as 1 or 0 ahead
     * of the token binder.
     */
    void SysSetAppServiceState(boolean state, android.os.IBinder token) throws android.os.RemoteException;

    /**
     * A void call with one int. The proxy still calls readException, so an exception written by
     * the service does reach the caller.
     */
    void SysSetWriteKeyResult(int result) throws android.os.RemoteException;

    /**
     * Two ints go out and nothing comes back. The proxy names the first parameter pedType, but
     * only its position matters on the wire.
     */
    void PedSetWriteKeyResult(int keyType, int result) throws android.os.RemoteException;

    /**
     * One int goes out and one int comes back, under code FIRST_CALL_TRANSACTION + 54.
     */
    int PedGetWriteKeyResult(int pedType) throws android.os.RemoteException;

    /**
     * No arguments are sent. The array travels through writeTypedArray and createTypedArray with
     * PedKeyInfo.CREATOR, so a null array from the service reaches the caller as null.
     */
    com.pos.sdk.security.PedKeyInfo[] PedGetWriteKeyInfo() throws android.os.RemoteException;

    /**
     * One int goes out and one int comes back.
     */
    int KeyboardSwitchClearFunction(int mode) throws android.os.RemoteException;

    /**
     * Same shape as KeyboardSwitchClearFunction, sent under its own code, FIRST_CALL_TRANSACTION +
     * 58.
     */
    int KeyboardSwitchEscFunction(int mode) throws android.os.RemoteException;

    /**
     * inputBuf goes out, and out_sernsorData is filled from the marked object in the reply.
     */
    int SysSensorCheck(byte[] inputBuf, com.pos.sdk.utils.PosByteArray out_sernsorData) throws android.os.RemoteException;

    /**
     * flags is written before the token binder, and one int comes back.
     */
    int SysHwSelfCheck(int flags, android.os.IBinder token) throws android.os.RemoteException;

    /**
     * in_data goes out, and out_data is filled from the marked object in the reply.
     */
    int GmTransmitData(byte[] in_data, com.pos.sdk.utils.PosByteArray out_data) throws android.os.RemoteException;

    /**
     * pkey is written before indata, and outdata is filled from the reply.
     */
    int GmSM2Encrypt(byte[] pkey, byte[] indata, com.pos.sdk.utils.PosByteArray outdata) throws android.os.RemoteException;

    /**
     * key is a byte array and is sent first.
     */
    int GmSM2Decrypt(byte[] key, byte[] indata, com.pos.sdk.utils.PosByteArray out_data) throws android.os.RemoteException;

    /**
     * pKey and inData go out in that order, and outData is filled from the reply.
     */
    int GmSM2Sign(byte[] pKey, byte[] inData, com.pos.sdk.utils.PosByteArray outData) throws android.os.RemoteException;

    /**
     * Three arrays go out and only an int comes back. There is no out object.
     */
    int GmSM2Verify(byte[] Key, byte[] pData, byte[] pSignature) throws android.os.RemoteException;

    /**
     * Three arrays go out in the order pKey, pSignature, InData, and OutData is filled from the
     * marked object in the reply.
     */
    int GmSM2Digest(byte[] pKey, byte[] pSignature, byte[] InData, com.pos.sdk.utils.PosByteArray OutData) throws android.os.RemoteException;

    /**
     * indata goes out, and outdata is filled from the reply.
     */
    int GmSM3Digest(byte[] indata, com.pos.sdk.utils.PosByteArray outdata) throws android.os.RemoteException;

    /**
     * Same wire shape as GmTransmitData, sent under code FIRST_CALL_TRANSACTION + 52.
     */
    int GmGetInfo(byte[] in_data, com.pos.sdk.utils.PosByteArray out_data) throws android.os.RemoteException;

    /**
     * The listener crosses as its binder, or as null when listener is null. The stub rebuilds it
     * with IPosSecurityListener.Stub.asInterface, so in a cross-process call the service receives
     * the result of that call, not the caller's object.
     */
    void registerListener(com.pos.sdk.security.IPosSecurityListener listener) throws android.os.RemoteException;

    /**
     * Uses the same encoding as registerListener. Matching the listener against an earlier
     * registration is left entirely to the implementation.
     */
    void unregisterListener(com.pos.sdk.security.IPosSecurityListener listener) throws android.os.RemoteException;

    /**
     * The result travels as a string and may arrive as null.
     */
    java.lang.String   GmGetVersion() throws android.os.RemoteException;

    /**
     * No arguments are sent, and one int comes back.
     */
    int SysUnlock() throws android.os.RemoteException;

    /**
     * unlockReq is an out parameter; only alg is sent.
     */
    int SysRemoteUnlockReq(int alg, com.pos.sdk.utils.PosByteArray unlockReq) throws android.os.RemoteException;

    /**
     * alg is written before the unlockRsp array, and one int comes back.
     */
    int SysRemoteUnlockRsp(int alg, byte[] unlockRsp) throws android.os.RemoteException;

    /**
     * No arguments are sent, and the reply is a single string.
     */
    java.lang.String   getManufacturer() throws android.os.RemoteException;

    /**
     * No arguments are sent, and the reply is a single string.
     */
    java.lang.String   getTUSN() throws android.os.RemoteException;

    /**
     * sysFacIndex goes out as an int, and a string comes back.
     */
    java.lang.String   getFactor(int sysFacIndex) throws android.os.RemoteException;

    /**
     * randomData is written before cmd. Both are strings, so swapping them on one side would go
     * undetected.
     */
    java.lang.String   getEncTUSN(java.lang.String  randomData, java.lang.String  cmd) throws android.os.RemoteException;

    /**
     * keyIndex, keyType and keySize are written in that order, and one int comes back.
     */
    int generateRSAKeys(int keyIndex, int keyType, int keySize) throws android.os.RemoteException;

    /**
     * The result travels through writeByteArray and createByteArray, so a null from the service
     * reaches the caller as null.
     */
    byte[] getRSAPublicKey(int keyIndex) throws android.os.RemoteException;

    /**
     * Same encoding as getRSAPublicKey: one int goes out and a byte array, possibly null, comes
     * back.
     */
    byte[] getRSAPrivateKey(int keyIndex) throws android.os.RemoteException;

    /**
     * certId goes out, and the certificate bytes, possibly null, come back.
     */
    byte[] getCertificate(int certId) throws android.os.RemoteException;

    /**
     * certId is written before certificateData, and one int comes back.
     */
    int setCertificate(int certId, byte[] certificateData) throws android.os.RemoteException;

    /**
     * The boolean is sent as 1 or 0, followed by keyIndex, data and algorithm.
     */
    byte[] calculateRSA(boolean usePublicKey, int keyIndex, byte[] data, java.lang.String  algorithm) throws android.os.RemoteException;

    /**
     * The algorithm travels as a string; the data to sign is a byte array.
     */
    byte[] signatureRSA(int keyIndex, byte[] signData, java.lang.String  algorithm) throws android.os.RemoteException;

    /**
     * The algorithm travels as a string while signData is a byte array.
     */
    boolean verifyRSA(int keyIndex, byte[] inData, byte[] signData, java.lang.String  algorithm) throws android.os.RemoteException;

    /**
     * Service-side base class. An implementation extends Stub and supplies the interface methods,
     * and onTransact turns each incoming parcel into one of those method calls. Because Stub is
     * itself a Binder, the same object is what crosses process boundaries.
     */
    public static abstract class Stub extends android.os.Binder implements com.pos.sdk.security.IPosSecurity {
        /**
         * This is the interface token written by every Proxy call and checked by every onTransact
         * case, and it is also the answer to INTERFACE_TRANSACTION. Both peers must use the
         * identical string, or enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.pos.sdk.security.IPosSecurity";

        /**
         * Each code is FIRST_CALL_TRANSACTION plus a fixed offset. With FIRST_CALL_TRANSACTION
         * equal to 1, registerListener is code 1 and PedCalDes, at offset 2, is code 3. These
         * numbers are the wire identity of each call, so a proxy and a stub built with different
         * offsets would run the wrong method.
         */
        static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_PedCalDes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_PedWriteKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_PedWriteTIK = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_PedGetPinBlock = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_PedTestPinBlock = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_PedGetMac = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_PedGetMacDukpt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_PedVerifyPlainPin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_PedVerifyCipherPin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_PedGetKcv = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_PedWriteKeyVar = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_PedSetIntervalTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_PedSetKeyTag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_PedErase = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_PedGetRsaKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_PedWriteRsaKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_PedReadRsaKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_PedCalcRsa = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_PedWriteProtectKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_PedDukptDes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_PedGetDukptKsn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_PedDukptIncreaseKsn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_PedGetRandom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_PedGetPsamPinBlock = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_PedKeyManage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_PedCancelPinBlock = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_PedSetKeyLayout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_SysSensorCheck = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_SysActSecurityFun = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_SysHwSelfCheck = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_SysSetAppServiceState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_SysGetAppServiceState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_SysSetWriteKeyResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_SysGetWriteKeyResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_GmTransmitData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_GmSM2Encrypt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_GmSM2Decrypt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_GmSM2Sign = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_GmSM2Verify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_GmSM2Digest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_GmSM3Digest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_GmGetVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_PedSetKeyEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_PedGetKeyEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_SysUnlock = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_SysRemoteUnlockReq = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_SysRemoteUnlockRsp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_PedDeleteKeyEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_PedListKeyEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_PedGetKeyEntrySize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_GmGetInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_PedSetWriteKeyResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 53);
        static final int TRANSACTION_PedGetWriteKeyResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 54);

        /**
         * The offsets continue from 55 without gaps. Blank lines in this list have no effect on
         * the values.
         */
        static final int TRANSACTION_PedGetWriteKeyInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 55);
        static final int TRANSACTION_PedCalcDesEx = (android.os.IBinder.FIRST_CALL_TRANSACTION + 56);
        static final int TRANSACTION_KeyboardSwitchClearFunction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 57);
        static final int TRANSACTION_KeyboardSwitchEscFunction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 58);
        static final int TRANSACTION_PedGetEccKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 59);
        static final int TRANSACTION_PedReadEccKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 60);
        static final int TRANSACTION_PedWriteEccKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 61);
        static final int TRANSACTION_PedCalcEcc = (android.os.IBinder.FIRST_CALL_TRANSACTION + 62);
        static final int TRANSACTION_PedGetEccKeyWithParam = (android.os.IBinder.FIRST_CALL_TRANSACTION + 63);
        static final int TRANSACTION_PedWriteTIKAES = (android.os.IBinder.FIRST_CALL_TRANSACTION + 64);
        static final int TRANSACTION_PedDukptAes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 65);
        static final int TRANSACTION_PedGetMacDukptAes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 66);
        static final int TRANSACTION_PedEraseDukptKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 67);


        /**
         * getManufacturer through PedCalSM4 take offsets 68 to 72. Every offset from 0 to 83 is in
         * use, so a new call needs 84 or higher.
         */
        static final int TRANSACTION_getManufacturer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 68);
        static final int TRANSACTION_getTUSN = (android.os.IBinder.FIRST_CALL_TRANSACTION + 69);
        static final int TRANSACTION_getFactor = (android.os.IBinder.FIRST_CALL_TRANSACTION + 70);
        static final int TRANSACTION_getEncTUSN = (android.os.IBinder.FIRST_CALL_TRANSACTION + 71);
        static final int TRANSACTION_PedCalSM4 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 72);

        /**
         * The RSA and certificate calls take offsets 73 to 80. They are declared last in the
         * interface, but their place here is what numbers them.
         */
        static final int TRANSACTION_generateRSAKeys = (android.os.IBinder.FIRST_CALL_TRANSACTION + 73);
        static final int TRANSACTION_getRSAPublicKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 74);
        static final int TRANSACTION_getRSAPrivateKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 75);
        static final int TRANSACTION_getCertificate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 76);
        static final int TRANSACTION_setCertificate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 77);
        static final int TRANSACTION_calculateRSA = (android.os.IBinder.FIRST_CALL_TRANSACTION + 78);
        static final int TRANSACTION_signatureRSA = (android.os.IBinder.FIRST_CALL_TRANSACTION + 79);
        static final int TRANSACTION_verifyRSA = (android.os.IBinder.FIRST_CALL_TRANSACTION + 80);


        /**
         * The last three offsets are 81, 82 and 83, so PedWriteTIKWithMode is code 84, the highest
         * code onTransact handles.
         */
        static final int TRANSACTION_PedWriteTR31Key = (android.os.IBinder.FIRST_CALL_TRANSACTION + 81);
        static final int TRANSACTION_PedWriteTR31KeyEx = (android.os.IBinder.FIRST_CALL_TRANSACTION + 82);
        static final int TRANSACTION_PedWriteTIKWithMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 83);





        /**
         * attachInterface records this object under DESCRIPTOR so that queryLocalInterface can
         * find it. asInterface relies on that record to skip the Proxy for callers in the same
         * process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * There are three outcomes. A null binder gives null. A binder whose local interface under
         * DESCRIPTOR implements IPosSecurity is returned as is, so calls run directly with no
         * parcels. Any other binder is wrapped in a new Proxy. In the direct case out objects are
         * the caller's own, while through a Proxy the service writes into fresh objects that are
         * copied back.
         */
        public static com.pos.sdk.security.IPosSecurity asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.pos.sdk.security.IPosSecurity))) {
                return ((com.pos.sdk.security.IPosSecurity) iin);
            }
            return new Stub.Proxy(obj);
        }

        /**
         * Fills the process-wide fallback slot Proxy.sDefaultImpl. Once a non-null impl is set,
         * any later call throws, even one passing null. A null argument before that returns false
         * and leaves the slot empty, so a later non-null call still succeeds: null gives false,
         * then impl gives true, then anything throws.
         */
        public static boolean setDefaultImpl(com.pos.sdk.security.IPosSecurity impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Every Proxy method reads this after a transact that returns false. While the slot is
         * empty this is null, and the fallback branch is skipped.
         */
        public static com.pos.sdk.security.IPosSecurity getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * The Stub is its own Binder, so this instance is the object sent when the service is
         * passed through a parcel.
         */
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches by code. Each case checks the token, reads the arguments in the order its
         * Proxy method wrote them, creates fresh PosByteArray objects for out parameters, calls
         * the implementation, then writes the exception header, the result, and each out object
         * after a 1 marker. Returning true marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query. It is the only case that does not call
                // enforceInterface first.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // A void call, so only the exception header is written back. readStrongBinder
                // yields whatever binder the proxy sent, possibly null, before it is wrapped.
                case TRANSACTION_registerListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.security.IPosSecurityListener _arg0;
                    _arg0 = com.pos.sdk.security.IPosSecurityListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Mirrors registerListener exactly, writing nothing after writeNoException.
                case TRANSACTION_unregisterListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.security.IPosSecurityListener _arg0;
                    _arg0 = com.pos.sdk.security.IPosSecurityListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // retData is created here rather than read, because the proxy never sends it.
                // Whatever the implementation stores in it is written after the int result, behind
                // a 1 marker.
                case TRANSACTION_PedCalDes: {
                    data.enforceInterface(DESCRIPTOR);
                    int workingkeyindexUsesTDK;
                    workingkeyindexUsesTDK = data.readInt();
                    int desmode;
                    desmode = data.readInt();
                    byte[] dataBuffers;
                    dataBuffers = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray retData;
                    retData = new com.pos.sdk.utils.PosByteArray();
                    int PedCalDesResult;
                    PedCalDesResult = this.PedCalDes(workingkeyindexUsesTDK, desmode, dataBuffers, retData);
                    reply.writeNoException();
                    reply.writeInt(PedCalDesResult);
                    // The marker is always 1 because retData here is never null. The proxy still
                    // reads it before deciding whether to call readFromParcel.
                    reply.writeInt(1);
                    retData.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Each Parcelable is preceded by a presence int: nonzero means an object follows
                // and is rebuilt with its CREATOR, while 0 means null. The flags are read keyInfo
                // first, then kcvInfo, matching the proxy's writes.
                case TRANSACTION_PedWriteKey: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.security.PedKeyInfo _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.pos.sdk.security.PedKeyInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    com.pos.sdk.security.PedKcvInfo _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = com.pos.sdk.security.PedKcvInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    int PedWriteKeyResult;
                    PedWriteKeyResult = this.PedWriteKey(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(PedWriteKeyResult);
                    return true;
                }
                // Read order: three ints, keyData, KSN, then the flagged PedKcvInfo. This
                // mirrors the proxy's writes.
                case TRANSACTION_PedWriteTIK: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    com.pos.sdk.security.PedKcvInfo _arg5;
                    if ((0 != data.readInt())) {
                        _arg5 = com.pos.sdk.security.PedKcvInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    // kcvInfo is not written back. Only the int result follows the exception
                    // header.
                    int PedWriteTIKResult;
                    PedWriteTIKResult = this.PedWriteTIK(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(PedWriteTIKResult);
                    return true;
                }
                // Reads four ints, the account array, cardinfo and the token in the proxy's order.
                // Only the int result is returned, and no PIN block bytes travel back in this
                // reply.
                case TRANSACTION_PedGetPinBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    java.lang.String  _arg5;
                    _arg5 = data.readString();
                    android.os.IBinder _arg6;
                    _arg6 = data.readStrongBinder();
                    int PedGetPinBlockResult;
                    PedGetPinBlockResult = this.PedGetPinBlock(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(PedGetPinBlockResult);
                    return true;
                }
                // The token may be null if the caller passed null, and it is handed to the
                // implementation unchanged.
                case TRANSACTION_PedTestPinBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    int PedTestPinBlockResult;
                    PedTestPinBlockResult = this.PedTestPinBlock(_arg0);
                    reply.writeNoException();
                    reply.writeInt(PedTestPinBlockResult);
                    return true;
                }
                // The result is returned in the fresh _arg3 object. The contents of the caller's
                // retMac never reach the service.
                case TRANSACTION_PedGetMac: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg3;
                    _arg3 = new com.pos.sdk.utils.PosByteArray();
                    int PedGetMacResult;
                    PedGetMacResult = this.PedGetMac(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(PedGetMacResult);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Two out objects go back, _arg3 then _arg4, each behind its own marker. The reply
                // is the exception header, the int, 1, the first object, 1, the second object.
                case TRANSACTION_PedGetMacDukpt: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg3;
                    _arg3 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg4;
                    _arg4 = new com.pos.sdk.utils.PosByteArray();
                    int PedGetMacDukptResult;
                    PedGetMacDukptResult = this.PedGetMacDukpt(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(PedGetMacDukptResult);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Reads three ints, cardinfo and the token, and returns only an int.
                case TRANSACTION_PedVerifyPlainPin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    java.lang.String  _arg3;
                    _arg3 = data.readString();
                    android.os.IBinder _arg4;
                    _arg4 = data.readStrongBinder();
                    int PedVerifyPlainPinResult;
                    PedVerifyPlainPinResult = this.PedVerifyPlainPin(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(PedVerifyPlainPinResult);
                    return true;
                }
                // The PedRsaPinKey flag sits between cardinfo and the token. Reading the token
                // before the flag would misalign both fields.
                case TRANSACTION_PedVerifyCipherPin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    java.lang.String  _arg3;
                    _arg3 = data.readString();
                    com.pos.sdk.security.PedRsaPinKey _arg4;
                    if ((0 != data.readInt())) {
                        _arg4 = com.pos.sdk.security.PedRsaPinKey.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    android.os.IBinder _arg5;
                    _arg5 = data.readStrongBinder();
                    int PedVerifyCipherPinResult;
                    PedVerifyCipherPinResult = this.PedVerifyCipherPin(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(PedVerifyCipherPinResult);
                    return true;
                }
                // kcv is an in object decoded from its presence flag. kcvOut is a new out object
                // returned after the result.
                case TRANSACTION_PedGetKcv: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    com.pos.sdk.security.PedKcvInfo _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = com.pos.sdk.security.PedKcvInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    com.pos.sdk.utils.PosByteArray _arg3;
                    _arg3 = new com.pos.sdk.utils.PosByteArray();
                    int PedGetKcvResult;
                    PedGetKcvResult = this.PedGetKcv(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(PedGetKcvResult);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Reads two ints, then data, and returns one int.
                case TRANSACTION_PedWriteKeyVar: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int PedWriteKeyVarResult;
                    PedWriteKeyVarResult = this.PedWriteKeyVar(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(PedWriteKeyVarResult);
                    return true;
                }
                // interKeyTimeout is read first, then time, and the int result is returned.
                case TRANSACTION_PedSetIntervalTime: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int PedSetIntervalTimeResult;
                    PedSetIntervalTimeResult = this.PedSetIntervalTime(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(PedSetIntervalTimeResult);
                    return true;
                }
                // A single array is read, which may be null, and one int is returned.
                case TRANSACTION_PedSetKeyTag: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int PedSetKeyTagResult;
                    PedSetKeyTagResult = this.PedSetKeyTag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(PedSetKeyTagResult);
                    return true;
                }
                // Nothing is read beyond the token check, and the implementation's int is the
                // whole reply.
                case TRANSACTION_PedErase: {
                    data.enforceInterface(DESCRIPTOR);
                    int PedEraseResult;
                    PedEraseResult = this.PedErase();
                    reply.writeNoException();
                    reply.writeInt(PedEraseResult);
                    return true;
                }
                // Reads three ints in the order mode, keyIndex, modulusLen.
                case TRANSACTION_PedGetRsaKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int PedGetRsaKeyResult;
                    PedGetRsaKeyResult = this.PedGetRsaKey(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(PedGetRsaKeyResult);
                    return true;
                }
                // keyIndex is read first, then the two arrays in the proxy's order.
                case TRANSACTION_PedWriteRsaKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int PedWriteRsaKeyResult;
                    PedWriteRsaKeyResult = this.PedWriteRsaKey(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(PedWriteRsaKeyResult);
                    return true;
                }
                // Three out objects are created before the call, because only keyIndex is sent.
                case TRANSACTION_PedReadRsaKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg2;
                    _arg2 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg3;
                    _arg3 = new com.pos.sdk.utils.PosByteArray();
                    int PedReadRsaKeyResult;
                    PedReadRsaKeyResult = this.PedReadRsaKey(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(PedReadRsaKeyResult);
                    // The markers and objects alternate for moudle, exp and pedRSAKcb. The proxy
                    // reads them pairwise in the same order.
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Same shape as PedCalDes: two ints and an array in, then an int and one marked
                // object out.
                case TRANSACTION_PedCalcRsa: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg3;
                    _arg3 = new com.pos.sdk.utils.PosByteArray();
                    int PedCalcRsaResult;
                    PedCalcRsaResult = this.PedCalcRsa(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(PedCalcRsaResult);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // The array is the fourth field, with two ints after it. The stub reads int, int,
                // int, array, int, int, which is exactly the proxy's write order.
                case TRANSACTION_PedWriteProtectKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    int _arg4;
                    _arg4 = data.readInt();
                    int _arg5;
                    _arg5 = data.readInt();
                    int PedWriteProtectKeyResult;
                    PedWriteProtectKeyResult = this.PedWriteProtectKey(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(PedWriteProtectKeyResult);
                    return true;
                }
                // Reads int, int, array, int, array. dataBufOut and then ksnOut are written back
                // in that order.
                case TRANSACTION_PedDukptDes: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int _arg3;
                    _arg3 = data.readInt();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg5;
                    _arg5 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg6;
                    _arg6 = new com.pos.sdk.utils.PosByteArray();
                    int PedDukptDesResult;
                    PedDukptDesResult = this.PedDukptDes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(PedDukptDesResult);
                    reply.writeInt(1);
                    _arg5.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg6.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // The ksn object is created here and returned behind one marker after the result.
                case TRANSACTION_PedGetDukptKsn: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int PedGetDukptKsnResult;
                    PedGetDukptKsnResult = this.PedGetDukptKsn(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(PedGetDukptKsnResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // One int is read, and one int is returned.
                case TRANSACTION_PedDukptIncreaseKsn: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int PedDukptIncreaseKsnResult;
                    PedDukptIncreaseKsnResult = this.PedDukptIncreaseKsn(_arg0);
                    reply.writeNoException();
                    reply.writeInt(PedDukptIncreaseKsnResult);
                    return true;
                }
                // ucRandLen arrives as a plain int and is passed through unchecked. The number of
                // bytes placed in _arg1 is up to the implementation.
                case TRANSACTION_PedGetRandom: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int PedGetRandomResult;
                    PedGetRandomResult = this.PedGetRandom(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(PedGetRandomResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Two byte arrays have a string between them, so createByteArray, readString and
                // createByteArray must stay in this order to match the proxy.
                case TRANSACTION_PedGetPsamPinBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    java.lang.String  _arg4;
                    _arg4 = data.readString();
                    byte[] _arg5;
                    _arg5 = data.createByteArray();
                    android.os.IBinder _arg6;
                    _arg6 = data.readStrongBinder();
                    int PedGetPsamPinBlockResult;
                    PedGetPsamPinBlockResult = this.PedGetPsamPinBlock(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(PedGetPsamPinBlockResult);
                    return true;
                }
                // One int is read, and one int is returned.
                case TRANSACTION_PedKeyManage: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int PedKeyManageResult;
                    PedKeyManageResult = this.PedKeyManage(_arg0);
                    reply.writeNoException();
                    reply.writeInt(PedKeyManageResult);
                    return true;
                }
                // Only the token is read, and the int result is returned.
                case TRANSACTION_PedCancelPinBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    int PedCancelPinBlockResult;
                    PedCancelPinBlockResult = this.PedCancelPinBlock(_arg0);
                    reply.writeNoException();
                    reply.writeInt(PedCancelPinBlockResult);
                    return true;
                }
                // The array is read before length, matching the proxy's write order.
                case TRANSACTION_PedSetKeyLayout: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    int PedSetKeyLayoutResult;
                    PedSetKeyLayoutResult = this.PedSetKeyLayout(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(PedSetKeyLayoutResult);
                    return true;
                }
                // inputBuf is read, and the fresh _arg1 is returned after the result.
                case TRANSACTION_SysSensorCheck: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int SysSensorCheckResult;
                    SysSensorCheckResult = this.SysSensorCheck(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(SysSensorCheckResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // activePara is read, and the fresh _arg1 carries activeState back.
                case TRANSACTION_SysActSecurityFun: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int SysActSecurityFunResult;
                    SysActSecurityFunResult = this.SysActSecurityFun(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(SysActSecurityFunResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // flags is read first, then the token binder.
                case TRANSACTION_SysHwSelfCheck: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.IBinder _arg1;
                    _arg1 = data.readStrongBinder();
                    int SysHwSelfCheckResult;
                    SysHwSelfCheckResult = this.SysHwSelfCheck(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(SysHwSelfCheckResult);
                    return true;
                }
                // Any nonzero int decodes as true. The call is void, so nothing follows
                // writeNoException.
                case TRANSACTION_SysSetAppServiceState: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    android.os.IBinder _arg1;
                    _arg1 = data.readStrongBinder();
                    SysSetAppServiceState(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // The boolean is written as 1 for true and 0 for false.
                case TRANSACTION_SysGetAppServiceState: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result;
                    _result = this.SysGetAppServiceState();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // A void call: one int is read and no result is written.
                case TRANSACTION_SysSetWriteKeyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    SysSetWriteKeyResult(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Nothing is read beyond the token, and one int is returned.
                case TRANSACTION_SysGetWriteKeyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int SysGetWriteKeyResultResult;
                    SysGetWriteKeyResultResult = this.SysGetWriteKeyResult();
                    reply.writeNoException();
                    reply.writeInt(SysGetWriteKeyResultResult);
                    return true;
                }
                // in_data is read, and _arg1 is returned behind a marker.
                case TRANSACTION_GmTransmitData: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int GmTransmitDataResult;
                    GmTransmitDataResult = this.GmTransmitData(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(GmTransmitDataResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // pkey and indata are read, and _arg2 is returned behind a marker.
                case TRANSACTION_GmSM2Encrypt: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg2;
                    _arg2 = new com.pos.sdk.utils.PosByteArray();
                    int GmSM2EncryptResult;
                    GmSM2EncryptResult = this.GmSM2Encrypt(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(GmSM2EncryptResult);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Same read sequence as GmSM2Encrypt, under code FIRST_CALL_TRANSACTION + 38.
                case TRANSACTION_GmSM2Decrypt: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg2;
                    _arg2 = new com.pos.sdk.utils.PosByteArray();
                    int GmSM2DecryptResult;
                    GmSM2DecryptResult = this.GmSM2Decrypt(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(GmSM2DecryptResult);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Two arrays are read, and the signature object is returned behind a marker.
                case TRANSACTION_GmSM2Sign: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg2;
                    _arg2 = new com.pos.sdk.utils.PosByteArray();
                    int GmSM2SignResult;
                    GmSM2SignResult = this.GmSM2Sign(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(GmSM2SignResult);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Three arrays are read, and only an int is written back, with no marker.
                case TRANSACTION_GmSM2Verify: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int GmSM2VerifyResult;
                    GmSM2VerifyResult = this.GmSM2Verify(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(GmSM2VerifyResult);
                    return true;
                }
                // Three arrays are read in the proxy's order, and _arg3 is returned.
                case TRANSACTION_GmSM2Digest: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg3;
                    _arg3 = new com.pos.sdk.utils.PosByteArray();
                    int GmSM2DigestResult;
                    GmSM2DigestResult = this.GmSM2Digest(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(GmSM2DigestResult);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // One array is read, and _arg1 is returned after the result.
                case TRANSACTION_GmSM3Digest: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int GmSM3DigestResult;
                    GmSM3DigestResult = this.GmSM3Digest(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(GmSM3DigestResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // The result is written with writeString, which accepts null.
                case TRANSACTION_GmGetVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String  GmGetVersionResult;
                    GmGetVersionResult = this.GmGetVersion();
                    reply.writeNoException();
                    reply.writeString(GmGetVersionResult);
                    return true;
                }
                // in_alias is read as a string, then in_data as an array.
                case TRANSACTION_PedSetKeyEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String  _arg0;
                    _arg0 = data.readString();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    int PedSetKeyEntryResult;
                    PedSetKeyEntryResult = this.PedSetKeyEntry(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(PedSetKeyEntryResult);
                    return true;
                }
                // alias is read, and the fresh _arg1 is returned behind a marker after the int.
                case TRANSACTION_PedGetKeyEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String  _arg0;
                    _arg0 = data.readString();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();

                    int PedGetKeyEntryResult;
                    PedGetKeyEntryResult = this.PedGetKeyEntry(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(PedGetKeyEntryResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);

                    return true;
                }
                // Nothing is read beyond the token, and one int is returned.
                case TRANSACTION_SysUnlock: {
                    data.enforceInterface(DESCRIPTOR);
                    int SysUnlockResult;
                    SysUnlockResult = this.SysUnlock();
                    reply.writeNoException();
                    reply.writeInt(SysUnlockResult);
                    return true;
                }
                // alg is the only input. unlockReq is created here and returned behind a marker.
                case TRANSACTION_SysRemoteUnlockReq: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();

                    int SysRemoteUnlockReqResult;
                    SysRemoteUnlockReqResult = this.SysRemoteUnlockReq(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(SysRemoteUnlockReqResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // alg is read, then the response array, and one int is returned.
                case TRANSACTION_SysRemoteUnlockRsp: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    int SysRemoteUnlockRspResult;
                    SysRemoteUnlockRspResult = this.SysRemoteUnlockRsp(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(SysRemoteUnlockRspResult);

                    return true;
                }

                // alias is read as a string, and one int is returned.
                case TRANSACTION_PedDeleteKeyEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String  _arg0;
                    _arg0 = data.readString();
                    int PedDeleteKeyEntryResult;
                    PedDeleteKeyEntryResult = this.PedDeleteKeyEntry(_arg0);
                    reply.writeNoException();
                    reply.writeInt(PedDeleteKeyEntryResult);

                    return true;
                }
                // prefix is read, and the string array is written with writeStringArray.
                case TRANSACTION_PedListKeyEntry: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String  _arg0;
                    _arg0 = data.readString();
                    java.lang.String[] PedListKeyEntryResult;

                    PedListKeyEntryResult = this.PedListKeyEntry(_arg0);
                    reply.writeNoException();
                    reply.writeStringArray(PedListKeyEntryResult);
                    return true;
                }

                // The result local is declared before alias is read, but only the read calls set
                // the wire order. The long is written with writeLong, matching the proxy's
                // readLong.
                case TRANSACTION_PedGetKeyEntrySize: {
                    data.enforceInterface(DESCRIPTOR);
                    long PedGetKeyEntrySizctResult;
                    java.lang.String  _arg0;
                    _arg0 = data.readString();
                    PedGetKeyEntrySizctResult = this.PedGetKeyEntrySize(_arg0);
                    reply.writeNoException();
                    reply.writeLong(PedGetKeyEntrySizctResult);

                    return true;
                }

                // in_data is read, and _arg1 is returned behind a marker.
                case TRANSACTION_GmGetInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int GmGetInfoResult;
                    GmGetInfoResult = this.GmGetInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(GmGetInfoResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // A void call: two ints are read and nothing is written after the exception
                // header.
                case TRANSACTION_PedSetWriteKeyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.PedSetWriteKeyResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                // One int is read, and one int is returned.
                case TRANSACTION_PedGetWriteKeyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int PedGetWriteKeyResultResult;
                    PedGetWriteKeyResultResult = this.PedGetWriteKeyResult(_arg0);
                    reply.writeNoException();
                    reply.writeInt(PedGetWriteKeyResultResult);
                    return true;
                }


                // The array goes out with writeTypedArray, using the return-value flag for each
                // element.
                case TRANSACTION_PedGetWriteKeyInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.security.PedKeyInfo[] PedGetWriteKeyInfoResult;
                    PedGetWriteKeyInfoResult = this.PedGetWriteKeyInfo();
                    reply.writeNoException();
                    reply.writeTypedArray(PedGetWriteKeyInfoResult, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // mode is read, then three arrays in the order header, input, iv, and _arg4 is
                // returned.
                case TRANSACTION_PedCalcDesEx: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg4;
                    _arg4 = new com.pos.sdk.utils.PosByteArray();
                    int PedCalcDesExResult;
                    PedCalcDesExResult = this.PedCalcDesEx(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(PedCalcDesExResult);
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // One int is read, and one int is returned.
                case TRANSACTION_KeyboardSwitchClearFunction: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int KeyboardSwitchClearFunctionResult;
                    KeyboardSwitchClearFunctionResult = this.KeyboardSwitchClearFunction(_arg0);
                    reply.writeNoException();
                    reply.writeInt(KeyboardSwitchClearFunctionResult);
                    return true;
                }
                // Same shape as KeyboardSwitchClearFunction, under its own code.
                case TRANSACTION_KeyboardSwitchEscFunction: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int KeyboardSwitchEscFunctionResult;
                    KeyboardSwitchEscFunctionResult = this.KeyboardSwitchEscFunction(_arg0);
                    reply.writeNoException();
                    reply.writeInt(KeyboardSwitchEscFunctionResult);
                    return true;
                }
                // Two ints are read, and one int is returned.
                case TRANSACTION_PedGetEccKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int PedGetEccKeyResult;
                    PedGetEccKeyResult = this.PedGetEccKey(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(PedGetEccKeyResult);
                    return true;
                }
                // Eight fresh out objects are written back in order p through qy, each after a
                // marker, so the reply holds the int and then sixteen fields.
                case TRANSACTION_PedReadEccKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg2;
                    _arg2 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg3;
                    _arg3 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg4;
                    _arg4 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg5;
                    _arg5 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg6;
                    _arg6 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg7;
                    _arg7 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg8;
                    _arg8 = new com.pos.sdk.utils.PosByteArray();
                    int PedReadEccKeyResult;
                    PedReadEccKeyResult = this.PedReadEccKey(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8);
                    reply.writeNoException();
                    reply.writeInt(PedReadEccKeyResult);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg5.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg6.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg7.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg8.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Two ints are read, then seven arrays, nine fields in all.
                case TRANSACTION_PedWriteEccKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    byte[] _arg5;
                    _arg5 = data.createByteArray();
                    byte[] _arg6;
                    _arg6 = data.createByteArray();
                    byte[] _arg7;
                    _arg7 = data.createByteArray();
                    byte[] _arg8;
                    _arg8 = data.createByteArray();
                    int PedWriteEccKeyResult;
                    PedWriteEccKeyResult = this.PedWriteEccKey(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8);
                    reply.writeNoException();
                    reply.writeInt(PedWriteEccKeyResult);
                    return true;
                }
                // mode and dataBuf are read, and _arg2 is returned.
                case TRANSACTION_PedCalcEcc: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg2;
                    _arg2 = new com.pos.sdk.utils.PosByteArray();
                    int PedCalcEccResult;
                    PedCalcEccResult = this.PedCalcEcc(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(PedCalcEccResult);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Two ints and six arrays are read, and only an int is written back.
                case TRANSACTION_PedGetEccKeyWithParam: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    byte[] _arg5;
                    _arg5 = data.createByteArray();
                    byte[] _arg6;
                    _arg6 = data.createByteArray();
                    byte[] _arg7;
                    _arg7 = data.createByteArray();
                    int PedGetEccKeyWithParamResult;
                    PedGetEccKeyWithParamResult = this.PedGetEccKeyWithParam(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(PedGetEccKeyWithParamResult);
                    return true;
                }
                // The read sequence is identical to PedWriteTIK: three ints, two arrays, and a
                // flagged PedKcvInfo.
                case TRANSACTION_PedWriteTIKAES: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    com.pos.sdk.security.PedKcvInfo _arg5;
                    if ((0 != data.readInt())) {
                        _arg5 = com.pos.sdk.security.PedKcvInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    int PedWriteTIKAESResult;
                    PedWriteTIKAESResult = this.PedWriteTIKAES(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(PedWriteTIKAESResult);
                    return true;
                }
                // Reads int, int, array, int, array, array. The two out objects are written back
                // in parameter order.
                case TRANSACTION_PedDukptAes: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    int _arg3;
                    _arg3 = data.readInt();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    byte[] _arg5;
                    _arg5 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg6;
                    _arg6 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg7;
                    _arg7 = new com.pos.sdk.utils.PosByteArray();
                    int PedDukptAesResult;
                    PedDukptAesResult = this.PedDukptAes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    reply.writeInt(PedDukptAesResult);
                    reply.writeInt(1);
                    _arg6.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg7.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Reads three ints and one array. _arg4 and then _arg5 are written back, each
                // after a marker.
                case TRANSACTION_PedGetMacDukptAes: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    _arg3 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg4;
                    _arg4 = new com.pos.sdk.utils.PosByteArray();
                    com.pos.sdk.utils.PosByteArray _arg5;
                    _arg5 = new com.pos.sdk.utils.PosByteArray();
                    int PedGetMacDukptAesResult;
                    PedGetMacDukptAesResult = this.PedGetMacDukptAes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(PedGetMacDukptAesResult);
                    reply.writeInt(1);
                    _arg4.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    reply.writeInt(1);
                    _arg5.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // One int is read, and one int is returned.
                case TRANSACTION_PedEraseDukptKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int PedEraseDukptKeyResult;
                    PedEraseDukptKeyResult = this.PedEraseDukptKey(_arg0);
                    reply.writeNoException();
                    reply.writeInt(PedEraseDukptKeyResult);
                    return true;
                }

                // Nothing is read beyond the token, and the string result may be null.
                case TRANSACTION_getManufacturer: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String  getManufacturerResult;
                    getManufacturerResult = this.getManufacturer();
                    reply.writeNoException();
                    reply.writeString(getManufacturerResult);
                    return true;
                }

                // Nothing is read beyond the token, and a string is returned.
                case TRANSACTION_getTUSN: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String  _result;
                    _result = this.getTUSN();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                // One int is read, and a string is returned.
                case TRANSACTION_getFactor: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String  getFactorResult;
                    getFactorResult = this.getFactor(_arg0);
                    reply.writeNoException();
                    reply.writeString(getFactorResult);
                    return true;
                }

                // Two strings are read in the proxy's order, and a string is returned.
                case TRANSACTION_getEncTUSN: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String  _arg0;
                    _arg0 = data.readString();
                    java.lang.String  _arg1;
                    _arg1 = data.readString();
                    java.lang.String  getEncTUSNResult;
                    getEncTUSNResult = this.getEncTUSN(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(getEncTUSNResult);

                    return true;
                }

                // Same shape as PedCalDes under its own code: two ints and an array in, then an
                // int and one object out.
                case TRANSACTION_PedCalSM4: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg3;
                    _arg3 = new com.pos.sdk.utils.PosByteArray();
                    int PedCalSM4Result;
                    PedCalSM4Result = this.PedCalSM4(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(PedCalSM4Result);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                // Three ints are read, and one int is returned.
                case TRANSACTION_generateRSAKeys: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();

                    int generateRSAKeysResult;
                    generateRSAKeysResult = this.generateRSAKeys(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(generateRSAKeysResult);

                    return true;
                }

                // keyIndex is read. writeByteArray writes null as a null array, which
                // createByteArray on the proxy returns as null.
                case TRANSACTION_getRSAPublicKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] rSAPublicKeyResult = this.getRSAPublicKey(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(rSAPublicKeyResult);
                    return true;
                }

                // Same encoding as getRSAPublicKey.
                case TRANSACTION_getRSAPrivateKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] Result = this.getRSAPrivateKey(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(Result);

                    return true;
                }

                // certId is read, and the bytes are returned with writeByteArray.
                case TRANSACTION_getCertificate: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] Result = this.getCertificate(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(Result);

                    return true;
                }

                // certId is read, then the array, and one int is returned.
                case TRANSACTION_setCertificate: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    int setCertificateResult;
                    setCertificateResult = this.setCertificate(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(setCertificateResult);

                    return true;
                }

                // The first int decodes as a boolean, nonzero meaning true. Then come keyIndex,
                // data and algorithm.
                case TRANSACTION_calculateRSA: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    java.lang.String  _arg3;
                    _arg3 = data.readString();
                    byte[] Result = this.calculateRSA(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeByteArray(Result);
                    return true;
                }

                // keyIndex, the array and the string are read in the proxy's order.
                case TRANSACTION_signatureRSA: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    java.lang.String  _arg2;
                    _arg2 = data.readString();
                    byte[] Result = this.signatureRSA(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeByteArray(Result);
                    return true;
                }

                // The boolean result is written as 1 or 0, and the proxy reads any nonzero value
                // as true.
                case TRANSACTION_verifyRSA: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    java.lang.String  _arg3;
                    _arg3 = data.readString();
                    boolean verifyRSAResult;
                    verifyRSAResult = this.verifyRSA(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(((verifyRSAResult) ? (1) : (0)));
                    return true;
                }

                // The array comes first here, followed by four ints.
                case TRANSACTION_PedWriteTR31Key: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _arg4;
                    _arg4 = data.readInt();

                    int writeTR31KeyResult;
                    writeTR31KeyResult = this.PedWriteTR31Key(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(writeTR31KeyResult);

                    return true;
                }

                  // Same as PedWriteTR31Key plus a fifth, trailing int.
                  case TRANSACTION_PedWriteTR31KeyEx: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _arg4;
                    _arg4 = data.readInt();
                    int _arg5;
                    _arg5 = data.readInt();

                    int writeTR31KeyExResult;
                    writeTR31KeyExResult = this.PedWriteTR31KeyEx(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(writeTR31KeyExResult);

                    return true;
                }

                // Four ints are read before the arrays, one more than in PedWriteTIK, and then the
                // flagged PedKcvInfo.
                case TRANSACTION_PedWriteTIKWithMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    byte[] _arg4;
                    _arg4 = data.createByteArray();
                    byte[] _arg5;
                    _arg5 = data.createByteArray();
                    com.pos.sdk.security.PedKcvInfo _arg6;
                    if ((0 != data.readInt())) {
                        _arg6 = com.pos.sdk.security.PedKcvInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg6 = null;
                    }
                    int PedWriteTIKWithModeResult;
                    PedWriteTIKWithModeResult = this.PedWriteTIKWithMode(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeInt(PedWriteTIKWithModeResult);
                    return true;
                }


            }
            // Codes not listed above go to Binder.onTransact, which handles framework codes and
            // returns false for the rest. A false result is what sends a Proxy to its fallback.
            return super.onTransact(code, data, reply, flags);
        }


        /**
         * Client-side implementation for a service in another process. Each method packs its
         * arguments into a pooled Parcel, makes one transact call with flags 0, so the caller
         * blocks until the reply arrives, and then unpacks the reply. Both parcels are recycled in
         * finally on every path.
         */
        private static class Proxy implements com.pos.sdk.security.IPosSecurity {
            /**
             * Static, so one fallback serves every Proxy in the process. It is meant to be set
             * through Stub.setDefaultImpl, which allows only one non-null value.
             */
            public static com.pos.sdk.security.IPosSecurity sDefaultImpl;
            /**
             * The service binder, assigned once in the constructor and used for every transact.
             */
            private android.os.IBinder mRemote;

            /**
             * Constructed only by asInterface, after it has found no local implementation.
             */
            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the remote binder rather than this object, so passing a Proxy through
             * another parcel sends the service's own binder.
             */
            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same DESCRIPTOR that every call writes as its token.
             */
            public java.lang.String   getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * A null listener is sent as a null binder. If transact reports the code as unhandled
             * and a fallback is set, the fallback receives the original listener object and the
             * method returns. Otherwise readException rethrows any exception the service wrote.
             */
            @Override
            public void registerListener(com.pos.sdk.security.IPosSecurityListener listener) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_registerListener, _data, _reply, 0);
                    // _status is false when the remote onTransact did not handle the code, and
                    // only then is the fallback consulted.
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().registerListener(listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Runs on every exit, including the fallback return and thrown exceptions, so
                    // both pooled parcels are always returned.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same flow as registerListener under its own code, and nothing is read after
             * readException.
             */
            @Override
            public void unregisterListener(com.pos.sdk.security.IPosSecurityListener listener) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_unregisterListener, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().unregisterListener(listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * _result is set inside try and returned after finally has recycled both parcels. The
             * marker check means readFromParcel runs only if the service wrote retData.
             */
            @Override
            public int PedCalDes(int workingkeyindexUsesTDK, int desmode, byte[] dataBuffers, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(workingkeyindexUsesTDK);
                    _data.writeInt(desmode);
                    _data.writeByteArray(dataBuffers);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedCalDes, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        // The fallback receives the caller's retData directly. The Default
                        // implementation returns 0 and leaves it untouched.
                        return getDefaultImpl().PedCalDes(workingkeyindexUsesTDK, desmode, dataBuffers, retData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        retData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Each object is written as 1 followed by its parcel form, or as a single 0 when null.
             * This matches the flags the stub reads.
             */
            @Override
            public int PedWriteKey(com.pos.sdk.security.PedKeyInfo keyInfo, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((keyInfo != null)) {
                        _data.writeInt(1);
                        keyInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((kcvInfo != null)) {
                        _data.writeInt(1);
                        kcvInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedWriteKey, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedWriteKey(keyInfo, kcvInfo);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes three ints, the two arrays, then the kcvInfo flag and object. Nothing is read
             * back except the int.
             */
            @Override
            public int PedWriteTIK(int tmkIndex, int keyNumber, int tipkMode, byte[] keyData, byte[] KSN, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tmkIndex);
                    _data.writeInt(keyNumber);
                    _data.writeInt(tipkMode);
                    _data.writeByteArray(keyData);
                    _data.writeByteArray(KSN);
                    if ((kcvInfo != null)) {
                        _data.writeInt(1);
                        kcvInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedWriteTIK, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedWriteTIK(tmkIndex, keyNumber, tipkMode, keyData, KSN, kcvInfo);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * byaAccountNo, cardinfo and token follow the four ints, and only the int result is
             * read.
             */
            @Override
            public int PedGetPinBlock(int SupportMode, int pinAlg, int PINBlockFormat, int timeoutms, byte[] byaAccountNo, java.lang.String cardinfo, android.os.IBinder token) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(SupportMode);
                    _data.writeInt(pinAlg);
                    _data.writeInt(PINBlockFormat);
                    _data.writeInt(timeoutms);
                    _data.writeByteArray(byaAccountNo);
                    _data.writeString(cardinfo);
                    _data.writeStrongBinder(token);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetPinBlock, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetPinBlock(SupportMode, pinAlg, PINBlockFormat, timeoutms, byaAccountNo, cardinfo, token);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is written, and the int result is returned directly from inside try.
             */
            @Override
            public int PedTestPinBlock(android.os.IBinder token) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedTestPinBlock, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedTestPinBlock(token);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * readFromParcel is called on retMac only when the marker is nonzero. The stub always
             * writes 1, so a null retMac throws NullPointerException here.
             */
            @Override
            public int PedGetMac(int pedno, int macMode, byte[] data, com.pos.sdk.utils.PosByteArray retMac) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pedno);
                    _data.writeInt(macMode);
                    _data.writeByteArray(data);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetMac, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetMac(pedno, macMode, data, retMac);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        retMac.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The first marker pairs with retMac and the second with dukptKsn, matching the stub's
             * write order.
             */
            @Override
            public int PedGetMacDukpt(int dukptIndex, int macMode, byte[] data, com.pos.sdk.utils.PosByteArray retMac, com.pos.sdk.utils.PosByteArray dukptKsn) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dukptIndex);
                    _data.writeInt(macMode);
                    _data.writeByteArray(data);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetMacDukpt, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetMacDukpt(dukptIndex, macMode, data, retMac, dukptKsn);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        retMac.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        dukptKsn.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes three ints, cardinfo and the token, then reads only the int result.
             */
            @Override
            public int PedVerifyPlainPin(int timeoutms, int whiten, int mkeySupport, java.lang.String cardinfo, android.os.IBinder token) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeoutms);
                    _data.writeInt(whiten);
                    _data.writeInt(mkeySupport);
                    _data.writeString(cardinfo);
                    _data.writeStrongBinder(token);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedVerifyPlainPin, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedVerifyPlainPin(timeoutms, whiten, mkeySupport, cardinfo, token);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * pinKeyInfo is written as a flag and object between cardinfo and the token, and
             * nothing is read back for it.
             */
            @Override
            public int PedVerifyCipherPin(int timeoutms, int whiten, int mkeySupport, java.lang.String cardinfo, com.pos.sdk.security.PedRsaPinKey pinKeyInfo, android.os.IBinder token) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeoutms);
                    _data.writeInt(whiten);
                    _data.writeInt(mkeySupport);
                    _data.writeString(cardinfo);
                    if ((pinKeyInfo != null)) {
                        _data.writeInt(1);
                        pinKeyInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(token);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedVerifyCipherPin, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedVerifyCipherPin(timeoutms, whiten, mkeySupport, cardinfo, pinKeyInfo, token);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * kcv goes out flagged, and kcvOut is filled from the reply. They are separate objects
             * and play separate roles.
             */
            @Override
            public int PedGetKcv(int type, int keyIndex, com.pos.sdk.security.PedKcvInfo kcv, com.pos.sdk.utils.PosByteArray kcvOut) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(keyIndex);
                    if ((kcv != null)) {
                        _data.writeInt(1);
                        kcv.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetKcv, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetKcv(type, keyIndex, kcv, kcvOut);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        kcvOut.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes two ints and data, and returns the int read after readException.
             */
            @Override
            public int PedWriteKeyVar(int MasterkeyIndex, int type, byte[] data) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(MasterkeyIndex);
                    _data.writeInt(type);
                    _data.writeByteArray(data);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedWriteKeyVar, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedWriteKeyVar(MasterkeyIndex, type, data);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the two ints in parameter order and reads one int back.
             */
            @Override
            public int PedSetIntervalTime(int interKeyTimeout, int time) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(interKeyTimeout);
                    _data.writeInt(time);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedSetIntervalTime, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedSetIntervalTime(interKeyTimeout, time);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * keyTag may be null, in which case the stub's createByteArray yields null.
             */
            @Override
            public int PedSetKeyTag(byte[] keyTag) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(keyTag);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedSetKeyTag, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedSetKeyTag(keyTag);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is written before transact.
             */
            @Override
            public int PedErase() throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedErase, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedErase();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes three ints and reads one int back.
             */
            @Override
            public int PedGetRsaKey(int mode, int keyIndex, int modulusLen) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeInt(keyIndex);
                    _data.writeInt(modulusLen);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetRsaKey, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetRsaKey(mode, keyIndex, modulusLen);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The module array is written before the exponent array.
             */
            @Override
            public int PedWriteRsaKey(int keyIndex, byte[] pModule, byte[] mExp) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(pModule);
                    _data.writeByteArray(mExp);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedWriteRsaKey, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedWriteRsaKey(keyIndex, pModule, mExp);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only keyIndex is written. All three out objects must be non-null, because each
             * marker the stub sends is 1.
             */
            @Override
            public int PedReadRsaKey(int keyIndex, com.pos.sdk.utils.PosByteArray moudle, com.pos.sdk.utils.PosByteArray exp, com.pos.sdk.utils.PosByteArray pedRSAKcb) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    _data.writeInt(keyIndex);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedReadRsaKey, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedReadRsaKey(keyIndex, moudle, exp, pedRSAKcb);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // These three markers belong to moudle, exp and pedRSAKcb in that order.
                    if ((0 != _reply.readInt())) {
                        moudle.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        exp.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        pedRSAKcb.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same flow as PedCalDes: two ints and an array out, then an int and retData back.
             */
            @Override
            public int PedCalcRsa(int SrcRSAKeyIndex, int RSAMode, byte[] dataBuffers, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(SrcRSAKeyIndex);
                    _data.writeInt(RSAMode);
                    _data.writeByteArray(dataBuffers);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedCalcRsa, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedCalcRsa(SrcRSAKeyIndex, RSAMode, dataBuffers, retData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        retData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The array is written fourth, between the int groups, exactly where the stub reads
             * it.
             */
            @Override
            public int PedWriteProtectKey(int protectType, int masterKeyType, int masterkeyIndex, byte[] keyDataIn, int newKeyType, int newKeyIndex) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(protectType);
                    _data.writeInt(masterKeyType);
                    _data.writeInt(masterkeyIndex);
                    _data.writeByteArray(keyDataIn);
                    _data.writeInt(newKeyType);
                    _data.writeInt(newKeyIndex);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedWriteProtectKey, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedWriteProtectKey(protectType, masterKeyType, masterkeyIndex, keyDataIn, newKeyType, newKeyIndex);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * mode is written between ksn and dataBufIn. The two out objects are read in the order
             * dataBufOut, ksnOut.
             */
            @Override
            public int PedDukptDes(int keyType, int keyIndex, byte[] ksn, int mode, byte[] dataBufIn, com.pos.sdk.utils.PosByteArray dataBufOut, com.pos.sdk.utils.PosByteArray ksnOut) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(ksn);
                    _data.writeInt(mode);
                    _data.writeByteArray(dataBufIn);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedDukptDes, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedDukptDes(keyType, keyIndex, ksn, mode, dataBufIn, dataBufOut, ksnOut);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        dataBufOut.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        ksnOut.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * ksn is an out parameter here; only dukptIndex is sent.
             */
            @Override
            public int PedGetDukptKsn(int dukptIndex, com.pos.sdk.utils.PosByteArray ksn) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dukptIndex);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetDukptKsn, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetDukptKsn(dukptIndex, ksn);
                    }
                    // The int result is read before the marker that guards ksn.
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        ksn.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes one int and reads one int back.
             */
            @Override
            public int PedDukptIncreaseKsn(int dukptIndex) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dukptIndex);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedDukptIncreaseKsn, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedDukptIncreaseKsn(dukptIndex);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * pucRand is filled only if the marker is nonzero, and its size is whatever the
             * service wrote.
             */
            @Override
            public int PedGetRandom(int ucRandLen, com.pos.sdk.utils.PosByteArray pucRand) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ucRandLen);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetRandom, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetRandom(ucRandLen, pucRand);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        pucRand.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Three ints, keyBlock, the string, input, then the token.
             */
            @Override
            public int PedGetPsamPinBlock(int mode, int PINBlockMode, int timeoutms, byte[] keyBlock, java.lang.String cardinfo, byte[] input, android.os.IBinder token) throws android.os.RemoteException {
                // Both arrays may be null, each arriving as null on the stub side.
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeInt(PINBlockMode);
                    _data.writeInt(timeoutms);
                    // keyBlock may be null.
                    _data.writeByteArray(keyBlock);
                    _data.writeString(cardinfo);
                    _data.writeByteArray(input);
                    _data.writeStrongBinder(token);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetPsamPinBlock, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetPsamPinBlock(mode, PINBlockMode, timeoutms, keyBlock, cardinfo, input, token);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes one int and reads one int back.
             */
            @Override
            public int PedKeyManage(int managementMode) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(managementMode);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedKeyManage, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedKeyManage(managementMode);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is written.
             */
            @Override
            public int PedCancelPinBlock(android.os.IBinder token) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedCancelPinBlock, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedCancelPinBlock(token);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The array is written before the int length, matching the stub.
             */
            @Override
            public int PedSetKeyLayout(byte[] layout, int length) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(layout);
                    _data.writeInt(length);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedSetKeyLayout, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedSetKeyLayout(layout, length);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * inputBuf goes out, and out_sernsorData is filled from the reply.
             */
            @Override
            public int SysSensorCheck(byte[] inputBuf, com.pos.sdk.utils.PosByteArray out_sernsorData) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(inputBuf);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysSensorCheck, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().SysSensorCheck(inputBuf, out_sernsorData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        out_sernsorData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * activeState is filled from the reply after the int result.
             */
            @Override
            public int SysActSecurityFun(byte[] activePara, com.pos.sdk.utils.PosByteArray activeState) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(activePara);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysActSecurityFun, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().SysActSecurityFun(activePara, activeState);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        activeState.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * flags is written before the token.
             */
            @Override
            public int SysHwSelfCheck(int flags, android.os.IBinder token) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flags);
                    _data.writeStrongBinder(token);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysHwSelfCheck, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().SysHwSelfCheck(flags, token);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * state is written as 1 or 0 ahead of the token. A void call, so nothing is read after
             * readException.
             */
            @Override
            public void SysSetAppServiceState(boolean state, android.os.IBinder token) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((state) ? (1) : (0)));
                    _data.writeStrongBinder(token);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysSetAppServiceState, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().SysSetAppServiceState(state, token);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Any nonzero int in the reply gives true.
             */
            @Override
            public boolean SysGetAppServiceState() throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysGetAppServiceState, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().SysGetAppServiceState();
                    }
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * A void call: one int goes out and readException is the only read.
             */
            @Override
            public void SysSetWriteKeyResult(int result) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(result);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysSetWriteKeyResult, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().SysSetWriteKeyResult(result);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments are written after the token.
             */
            @Override
            public int SysGetWriteKeyResult() throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysGetWriteKeyResult, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().SysGetWriteKeyResult();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * out_data is filled from the reply when the marker is nonzero.
             */
            @Override
            public int GmTransmitData(byte[] in_data, com.pos.sdk.utils.PosByteArray out_data) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(in_data);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_GmTransmitData, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().GmTransmitData(in_data, out_data);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        out_data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * pkey and then indata are written, and outdata is filled from the reply.
             */
            @Override
            public int GmSM2Encrypt(byte[] pkey, byte[] indata, com.pos.sdk.utils.PosByteArray outdata) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(pkey);
                    _data.writeByteArray(indata);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_GmSM2Encrypt, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().GmSM2Encrypt(pkey, indata, outdata);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        outdata.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The key array is sent before indata.
             */
            @Override
            public int GmSM2Decrypt(byte[] key, byte[] indata, com.pos.sdk.utils.PosByteArray out_data) throws android.os.RemoteException {
                // out_data must be non-null for the reply to be read into it.
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(key);
                    _data.writeByteArray(indata);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_GmSM2Decrypt, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().GmSM2Decrypt(key, indata, out_data);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        out_data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes two arrays and reads the int, then outData.
             */
            @Override
            public int GmSM2Sign(byte[] pKey, byte[] inData, com.pos.sdk.utils.PosByteArray outData) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(pKey);
                    _data.writeByteArray(inData);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_GmSM2Sign, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().GmSM2Sign(pKey, inData, outData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        outData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Three arrays go out, and only the int result is read.
             */
            @Override
            public int GmSM2Verify(byte[] Key, byte[] pData, byte[] pSignature) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(Key);
                    _data.writeByteArray(pData);
                    _data.writeByteArray(pSignature);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_GmSM2Verify, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().GmSM2Verify(Key, pData, pSignature);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three arrays go out in parameter order, and OutData is filled from the reply.
             */
            @Override
            public int GmSM2Digest(byte[] pKey, byte[] pSignature, byte[] InData, com.pos.sdk.utils.PosByteArray OutData) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(pKey);
                    _data.writeByteArray(pSignature);
                    _data.writeByteArray(InData);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_GmSM2Digest, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().GmSM2Digest(pKey, pSignature, InData, OutData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        OutData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One array goes out, and outdata is filled from the reply.
             */
            @Override
            public int GmSM3Digest(byte[] indata, com.pos.sdk.utils.PosByteArray outdata) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(indata);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_GmSM3Digest, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().GmSM3Digest(indata, outdata);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        outdata.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same flow as GmTransmitData under its own code.
             */
            @Override
            public int GmGetInfo(byte[] in_data, com.pos.sdk.utils.PosByteArray out_data) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(in_data);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_GmGetInfo, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().GmGetInfo(in_data, out_data);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        out_data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * readString returns null if the service wrote null.
             */
            @Override
            public java.lang.String   GmGetVersion() throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_GmGetVersion, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().GmGetVersion();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The alias string is written before the data array.
             */
            @Override
            public int PedSetKeyEntry(java.lang.String  in_alias, byte[] in_data) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(in_alias);
                    _data.writeByteArray(in_data);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedSetKeyEntry, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedSetKeyEntry(in_alias, in_data);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * _result is declared inside try here and returned before finally, which still
             * recycles both parcels.
             */
            @Override
            public int PedGetKeyEntry(java.lang.String alias, com.pos.sdk.utils.PosByteArray output) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(alias);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetKeyEntry, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetKeyEntry(alias, output);
                    }
                    _reply.readException();
                   int _result;
                   _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        output.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            /**
             * No arguments are written after the token.
             */
            @Override
            public int SysUnlock() throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysUnlock, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().SysUnlock();
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * unlockReq is an out parameter; only alg is sent.
             */
            @Override
            public int SysRemoteUnlockReq(int alg, com.pos.sdk.utils.PosByteArray unlockReq) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(alg);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysRemoteUnlockReq, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().SysRemoteUnlockReq(alg, unlockReq);
                    }
                    // An exception written by the service is rethrown here, before _result is
                    // read.
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        unlockReq.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * alg is written before the array.
             */
            @Override
            public int SysRemoteUnlockRsp(int alg, byte[] unlockRsp) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(alg);
                    _data.writeByteArray(unlockRsp);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_SysRemoteUnlockRsp, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().SysRemoteUnlockRsp(alg, unlockRsp);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * alias is written, and one int is read back.
             */
            @Override
            public int PedDeleteKeyEntry(java.lang.String alias) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(alias);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedDeleteKeyEntry, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedDeleteKeyEntry(alias);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * createStringArray rebuilds the array the stub wrote and gives null for a null array.
             */
            @Override
            public java.lang.String[] PedListKeyEntry(java.lang.String prefix) throws android.os.RemoteException {

                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(prefix);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedListKeyEntry, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedListKeyEntry(prefix);
                    }
                    _reply.readException();
                    return _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            /**
             * readLong matches the stub's writeLong, and the fallback returns the Default's long
             * directly.
             */
            @Override
            public long PedGetKeyEntrySize(java.lang.String alias) throws android.os.RemoteException {

                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(alias);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetKeyEntrySize, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetKeyEntrySize(alias);
                    }
                    _reply.readException();
                    return _reply.readLong();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            /**
             * Two ints go out, and readException is the only read.
             */
            @Override
            public void PedSetWriteKeyResult(int pedType, int result) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pedType);
                    _data.writeInt(result);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedSetWriteKeyResult, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().PedSetWriteKeyResult(pedType, result);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            /**
             * One int goes out, and one int is read back.
             */
            @Override
            public int PedGetWriteKeyResult(int pedType) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pedType);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetWriteKeyResult, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetWriteKeyResult(pedType);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * createTypedArray uses PedKeyInfo.CREATOR to rebuild each element the stub wrote with
             * writeTypedArray.
             */
            @Override
            public com.pos.sdk.security.PedKeyInfo[] PedGetWriteKeyInfo() throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetWriteKeyInfo, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetWriteKeyInfo();
                    }
                    _reply.readException();
                    return _reply.createTypedArray(PedKeyInfo.CREATOR);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            /**
             * Writes one int and reads one int back.
             */
            @Override
            public int KeyboardSwitchClearFunction(int mode) throws android.os.RemoteException{
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    boolean _status = mRemote.transact(TRANSACTION_KeyboardSwitchClearFunction, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().KeyboardSwitchClearFunction(mode);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same flow as KeyboardSwitchClearFunction under its own code.
             */
            @Override
            public int KeyboardSwitchEscFunction(int mode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    boolean _status = mRemote.transact(TRANSACTION_KeyboardSwitchEscFunction, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().KeyboardSwitchEscFunction(mode);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            /**
             * mode, then header, input and iv; retData is filled from the reply.
             */
            @Override
            public int PedCalcDesEx(int mode, byte[] header, byte[] input, byte[] iv, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException{
                // The three arrays may each be null, and retData must be non-null.
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(header);
                    _data.writeByteArray(input);
                    _data.writeByteArray(iv);
                    boolean _status = mRemote.transact(TRANSACTION_PedCalcDesEx, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().PedCalcDesEx(mode, header, input, iv, retData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        retData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;

            }



            /**
             * Two ints go out, and one int is read back.
             */
            @Override
            public int PedGetEccKey(int mode, int keyIndex) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeInt(keyIndex);
                    boolean _status = mRemote.transact(TRANSACTION_PedGetEccKey, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().PedGetEccKey(mode, keyIndex);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * All eight out objects must be non-null, because the stub writes a 1 marker for each.
             */
            @Override
            public int PedReadEccKey(int keyId, com.pos.sdk.utils.PosByteArray p, com.pos.sdk.utils.PosByteArray a, com.pos.sdk.utils.PosByteArray b, com.pos.sdk.utils.PosByteArray gx, com.pos.sdk.utils.PosByteArray gy, com.pos.sdk.utils.PosByteArray n, com.pos.sdk.utils.PosByteArray qx, com.pos.sdk.utils.PosByteArray qy) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyId);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedReadEccKey, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedReadEccKey(keyId, p, a, b, gx, gy, n, qx, qy);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // This first marker belongs to p. The remaining seven follow in
                    // parameter order.
                    if ((0 != _reply.readInt())) {
                        p.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        a.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        b.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        gx.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        gy.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        n.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        qx.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        qy.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The arguments are written as keyId and eccMode followed by seven arrays, matching
             * the stub's nine reads.
             */
            @Override
            public int PedWriteEccKey(
                    int keyId,
                    int eccMode,
                    byte[] p,
                    byte[] a,
                    byte[] b,
                    byte[] gx,
                    byte[] gy,
                    byte[] n,
                    byte[] d) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The _arg locals only rename the parameters. The wire order is still keyId,
                    // eccMode, p, a, b, gx, gy, n, d.
                    int _arg0;
                    _arg0 = keyId;
                    _data.writeInt(_arg0);
                    int _arg1;
                    _arg1 = eccMode;
                    _data.writeInt(_arg1);
                    byte[] _arg2;
                    _arg2 = p;
                    _data.writeByteArray(_arg2);
                    byte[] _arg3;
                    _arg3 = a;
                    _data.writeByteArray(_arg3);
                    byte[] _arg4;
                    _arg4 = b;
                    _data.writeByteArray(_arg4);
                    byte[] _arg5;
                    _arg5 = gx;
                    _data.writeByteArray(_arg5);
                    byte[] _arg6;
                    _arg6 = gy;
                    _data.writeByteArray(_arg6);
                    byte[] _arg7;
                    _arg7 = n;
                    _data.writeByteArray(_arg7);
                    byte[] _arg8;
                    _arg8 = d;
                    _data.writeByteArray(_arg8);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedWriteEccKey, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedWriteEccKey(keyId, eccMode, p, a, b, gx, gy, n, d);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * _arg0 and _arg1 only rename mode and dataBuf before writing them. dataOut is filled
             * from the reply.
             */
            @Override
            public int PedCalcEcc(int mode, byte[] dataBuf, com.pos.sdk.utils.PosByteArray dataOut) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    int _arg0;
                    _arg0 = mode;
                    _data.writeInt(_arg0);
                    byte[] _arg1;
                    _arg1 = dataBuf;
                    _data.writeByteArray(_arg1);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedCalcEcc, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedCalcEcc(mode, dataBuf, dataOut);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        dataOut.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Two ints and six arrays are written, and only the int result is read back.
             */
            @Override
            public int PedGetEccKeyWithParam(
                    int mode,
                    int keyIndex,
                    byte[] p,
                    byte[] a,
                    byte[] b,
                    byte[] gx,
                    byte[] gy,
                    byte[] n) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    int _arg0;
                    _arg0 = mode;
                    _data.writeInt(_arg0);
                    int _arg1;
                    _arg1 = keyIndex;
                    _data.writeInt(_arg1);
                    byte[] _arg2;
                    _arg2 = p;
                    _data.writeByteArray(_arg2);
                    byte[] _arg3;
                    _arg3 = a;
                    _data.writeByteArray(_arg3);
                    byte[] _arg4;
                    _arg4 = b;
                    _data.writeByteArray(_arg4);
                    byte[] _arg5;
                    _arg5 = gx;
                    _data.writeByteArray(_arg5);
                    byte[] _arg6;
                    _arg6 = gy;
                    _data.writeByteArray(_arg6);
                    byte[] _arg7;
                    _arg7 = n;
                    _data.writeByteArray(_arg7);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetEccKeyWithParam, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetEccKeyWithParam(mode, keyIndex, p, a, b, gx, gy, n);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes three ints, two arrays and a flagged kcvInfo, the same layout as PedWriteTIK.
             */
            @Override
            public int PedWriteTIKAES(int kek, int keyNumber, int tipkMode, byte[] keyData, byte[] KSN, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException{

                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(kek);
                    _data.writeInt(keyNumber);
                    _data.writeInt(tipkMode);
                    _data.writeByteArray(keyData);
                    _data.writeByteArray(KSN);
                    if ((kcvInfo != null)) {
                        _data.writeInt(1);
                        kcvInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedWriteTIKAES, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedWriteTIKAES(kek, keyNumber, tipkMode, keyData, KSN, kcvInfo);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes int, int, array, int, array, array. dataOut and then retKsn are filled from
             * the reply.
             */
            @Override
            public int PedDukptAes(
                    int keyType,
                    int keyIndex,
                    byte[] ksn,
                    int encDec,
                    byte[] dataBuf,
                    byte[] iv,
                    com.pos.sdk.utils.PosByteArray dataOut,
                    com.pos.sdk.utils.PosByteArray retKsn) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    int _arg0;
                    _arg0 = keyType;
                    _data.writeInt(_arg0);
                    int _arg1;
                    _arg1 = keyIndex;
                    _data.writeInt(_arg1);
                    byte[] _arg2;
                    _arg2 = ksn;
                    _data.writeByteArray(_arg2);
                    int _arg3;
                    _arg3 = encDec;
                    _data.writeInt(_arg3);
                    byte[] _arg4;
                    _arg4 = dataBuf;
                    _data.writeByteArray(_arg4);
                    byte[] _arg5;
                    _arg5 = iv;
                    _data.writeByteArray(_arg5);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedDukptAes, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedDukptAes(keyType, keyIndex, ksn, encDec, dataBuf, iv, dataOut, retKsn);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        dataOut.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        retKsn.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Three ints and one array are written, and out_mac is read before ksn.
             */
            @Override
            public int PedGetMacDukptAes(
                    int dukptIndex,
                    int macMode,
                    int mechAes,
                    byte[] dataBuff,
                    com.pos.sdk.utils.PosByteArray out_mac,
                    com.pos.sdk.utils.PosByteArray ksn) throws android.os.RemoteException{

                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    int _arg0;
                    _arg0 = dukptIndex;
                    _data.writeInt(_arg0);
                    int _arg1;
                    _arg1 = macMode;
                    _data.writeInt(_arg1);
                    int _arg2;
                    _arg2 = mechAes;
                    _data.writeInt(_arg2);
                    byte[] _arg3;
                    _arg3 = dataBuff;
                    _data.writeByteArray(_arg3);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedGetMacDukptAes, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedGetMacDukptAes(dukptIndex, macMode, mechAes, dataBuff, out_mac, ksn);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        out_mac.readFromParcel(_reply);
                    }
                    if ((0 != _reply.readInt())) {
                        ksn.readFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;

            }

            /**
             * Writes one int and reads one int back.
             */
            @Override
            public int PedEraseDukptKey(int keyIndex) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_PedEraseDukptKey, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().PedEraseDukptKey(keyIndex);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments are written, and a string is read back.
             */
            @Override
            public java.lang.String   getManufacturer() throws  android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_getManufacturer, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().getManufacturer();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments are written, and a string is read back.
             */
            @Override
            public java.lang.String   getTUSN() throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_getTUSN, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().getTUSN();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * sysFacIndex is written, and a string is read back.
             */
            @Override
            public java.lang.String   getFactor(int sysFacIndex) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sysFacIndex);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_getFactor, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().getFactor(sysFacIndex);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * randomData is written before cmd, and a string is read back.
             */
            @Override
            public java.lang.String   getEncTUSN(java.lang.String  randomData, java.lang.String  cmd) throws android.os.RemoteException{
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(randomData);
                    _data.writeString(cmd);
                    boolean _status;
                    _status = mRemote.transact(TRANSACTION_getEncTUSN, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().getEncTUSN(randomData, cmd);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {

                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * pedNo, desmode and dataBuffers are written, and retData is filled from the reply.
             */
            @Override public int PedCalSM4(int pedNo, int desmode, byte[] dataBuffers, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pedNo);
                    _data.writeInt(desmode);
                    _data.writeByteArray(dataBuffers);
                    boolean _status = mRemote.transact(TRANSACTION_PedCalSM4, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().PedCalSM4(pedNo, desmode, dataBuffers, retData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        retData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Three ints are written, and the int result is returned after finally.
             */
            @Override public int generateRSAKeys(int keyIndex, int keyType, int keySize) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(keySize);
                    boolean _status = mRemote.transact(TRANSACTION_generateRSAKeys, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().generateRSAKeys(keyIndex, keyType, keySize);
                    }
                    _reply.readException();
                    _result = _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * createByteArray returns null if the service wrote a null array.
             */
            @Override public byte[] getRSAPublicKey(int keyIndex) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    boolean _status = mRemote.transact(TRANSACTION_getRSAPublicKey, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRSAPublicKey(keyIndex);
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same flow as getRSAPublicKey under its own code.
             */
            @Override public byte[] getRSAPrivateKey(int keyIndex) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    boolean _status = mRemote.transact(TRANSACTION_getRSAPrivateKey, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRSAPrivateKey(keyIndex);
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * certId is written, and the certificate bytes are read back.
             */
            @Override public byte[] getCertificate(int certId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(certId);
                    boolean _status = mRemote.transact(TRANSACTION_getCertificate, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCertificate(certId);
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * certId is written before the array, and one int is read back.
             */
            @Override public int setCertificate(int certId, byte[] certificateData) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(certId);
                    _data.writeByteArray(certificateData);
                    boolean _status = mRemote.transact(TRANSACTION_setCertificate, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().setCertificate(certId, certificateData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * usePublicKey is written as 1 or 0 before keyIndex.
             */
            @Override public byte[] calculateRSA(boolean usePublicKey, int keyIndex, byte[] data, java.lang.String   algorithm) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((usePublicKey)?(1):(0)));
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(data);
                    // algorithm goes last and may be null.
                    _data.writeString(algorithm);
                    boolean _status = mRemote.transact(TRANSACTION_calculateRSA, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().calculateRSA(usePublicKey, keyIndex, data, algorithm);
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The algorithm is sent as a string after signData.
             */
            @Override public byte[] signatureRSA(int keyIndex, byte[] signData, java.lang.String   algorithm) throws android.os.RemoteException
            {
                // keyIndex, the array and the algorithm string are written in this order.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(signData);
                    _data.writeString(algorithm);
                    boolean _status = mRemote.transact(TRANSACTION_signatureRSA, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().signatureRSA(keyIndex, signData, algorithm);
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The int reply is turned into a boolean, where any nonzero value is true.
             */
            @Override public boolean verifyRSA(int keyIndex, byte[] inData, byte[] signData, java.lang.String   algorithm) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(inData);
                    _data.writeByteArray(signData);
                    _data.writeString(algorithm);
                    boolean _status = mRemote.transact(TRANSACTION_verifyRSA, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().verifyRSA(keyIndex, inData, signData, algorithm);
                    }
                    _reply.readException();
                    _result = (0!=_reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }




            /**
             * Writes the array first, then four ints.
             */
            @Override
            public int PedWriteTR31Key(byte[] blockData, int tmkIndex, int keyType, int keyIndex, int keyLen) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(blockData);
                    _data.writeInt(tmkIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyLen);

                    boolean _status = mRemote.transact(TRANSACTION_PedWriteTR31Key, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().PedWriteTR31Key(blockData, tmkIndex, keyType, keyIndex, keyLen);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the array, then five ints, with isAesKek last.
             */
            @Override
            public int PedWriteTR31KeyEx(byte[] blockData, int tmkIndex, int keyType, int keyIndex, int keyLen, int isAesKek) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(blockData);
                    _data.writeInt(tmkIndex);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyLen);
                    _data.writeInt(isAesKek);

                    boolean _status = mRemote.transact(TRANSACTION_PedWriteTR31KeyEx, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().PedWriteTR31KeyEx(blockData, tmkIndex, keyType, keyIndex, keyLen, isAesKek);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes four ints, two arrays and a flagged kcvInfo, sent under code
             * FIRST_CALL_TRANSACTION + 83.
             */
            @Override
            public int PedWriteTIKWithMode(int tmkIndex, int keyNumber, int tipkMode, int srcKeyType, byte[] keyData, byte[] KSN, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tmkIndex);
                    _data.writeInt(keyNumber);
                    _data.writeInt(tipkMode);
                    // srcKeyType is the fourth int; the other fields keep PedWriteTIK's order
                    // around it.
                    _data.writeInt(srcKeyType);
                    _data.writeByteArray(keyData);
                    _data.writeByteArray(KSN);
                    if ((kcvInfo != null)) {
                        _data.writeInt(1);
                        kcvInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_PedWriteTIKWithMode, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().PedWriteTIKWithMode(tmkIndex, keyNumber, tipkMode, srcKeyType, keyData, KSN, kcvInfo);
                    }
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation. Void methods do nothing, int and long methods return 0, booleans
     * return false and object results return null, and no out parameter is touched. Installed
     * through setDefaultImpl, it is what a Proxy returns when transact reports a code as
     * unhandled.
     */
    public static class Default implements com.pos.sdk.security.IPosSecurity {
        /**
         * Does nothing, so the listener is neither stored nor called back.
         */
        @Override
        public void registerListener(com.pos.sdk.security.IPosSecurityListener listener) throws android.os.RemoteException {
        }

        /**
         * Does nothing, matching registerListener.
         */
        @Override
        public void unregisterListener(com.pos.sdk.security.IPosSecurityListener listener) throws android.os.RemoteException {
        }

        /**
         * Returns 0 and leaves retData as the caller passed it. A caller cannot tell this 0 from a
         * 0 produced by the service.
         */
        @Override
        public int PedCalDes(int workingkeyindexUsesTDK, int desmode, byte[] dataBuffers, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns 0 without reading either object.
         */
        @Override
        public int PedWriteKey(com.pos.sdk.security.PedKeyInfo keyInfo, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedWriteTIK(int tmkIndex, int keyNumber, int tipkMode, byte[] keyData, byte[] KSN, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedGetPinBlock(int SupportMode, int pinAlg, int PINBlockFormat, int timeoutms, byte[] byaAccountNo, java.lang.String cardinfo, android.os.IBinder token) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedTestPinBlock(android.os.IBinder token) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns 0, and retMac keeps its earlier contents.
         */
        @Override
        public int PedGetMac(int pedno, int macMode, byte[] data, com.pos.sdk.utils.PosByteArray retMac) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns 0, and neither out object is changed.
         */
        @Override
        public int PedGetMacDukpt(int dukptIndex, int macMode, byte[] data, com.pos.sdk.utils.PosByteArray retMac, com.pos.sdk.utils.PosByteArray dukptKsn) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedVerifyPlainPin(int timeoutms, int whiten, int mkeySupport, java.lang.String cardinfo, android.os.IBinder token) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedVerifyCipherPin(int timeoutms, int whiten, int mkeySupport, java.lang.String cardinfo, com.pos.sdk.security.PedRsaPinKey pinKeyInfo, android.os.IBinder token) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedGetKcv(int type, int keyIndex, com.pos.sdk.security.PedKcvInfo kcv, com.pos.sdk.utils.PosByteArray kcvOut) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedWriteKeyVar(int MasterkeyIndex, int type, byte[] data) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedSetIntervalTime(int interKeyTimeout, int time) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedSetKeyTag(byte[] keyTag) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedErase() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedGetRsaKey(int mode, int keyIndex, int modulusLen) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedWriteRsaKey(int keyIndex, byte[] pModule, byte[] mExp) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns 0, and all three out objects are left unchanged.
         */
        @Override
        public int PedReadRsaKey(int keyIndex, com.pos.sdk.utils.PosByteArray moudle, com.pos.sdk.utils.PosByteArray exp, com.pos.sdk.utils.PosByteArray pedRSAKcb) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedCalcRsa(int SrcRSAKeyIndex, int RSAMode, byte[] dataBuffers, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedWriteProtectKey(int protectType, int masterKeyType, int masterkeyIndex, byte[] keyDataIn, int newKeyType, int newKeyIndex) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedDukptDes(int keyType, int keyIndex, byte[] ksn, int mode, byte[] dataBufIn, com.pos.sdk.utils.PosByteArray dataBufOut, com.pos.sdk.utils.PosByteArray ksnOut) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedGetDukptKsn(int dukptIndex, com.pos.sdk.utils.PosByteArray ksn) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedDukptIncreaseKsn(int dukptIndex) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns 0, and pucRand is not filled.
         */
        @Override
        public int PedGetRandom(int ucRandLen, com.pos.sdk.utils.PosByteArray pucRand) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedGetPsamPinBlock(int mode, int PINBlockMode, int timeoutms, byte[] keyBlock, java.lang.String cardinfo, byte[] input, android.os.IBinder token) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedKeyManage(int managementMode) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedCancelPinBlock(android.os.IBinder token) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedSetKeyLayout(byte[] layout, int length) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int SysSensorCheck(byte[] inputBuf, com.pos.sdk.utils.PosByteArray out_sernsorData) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int SysActSecurityFun(byte[] activePara, com.pos.sdk.utils.PosByteArray activeState) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int SysHwSelfCheck(int flags, android.os.IBinder token) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public void SysSetAppServiceState(boolean state, android.os.IBinder token) throws android.os.RemoteException {
        }

        /**
         * Returns false, the same value the proxy gives when the service writes 0.
         */
        @Override
        public boolean SysGetAppServiceState() throws android.os.RemoteException {
            return false;
        }

        @Override
        public void SysSetWriteKeyResult(int result) throws android.os.RemoteException {
        }

        @Override
        public int SysGetWriteKeyResult() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int GmTransmitData(byte[] in_data, com.pos.sdk.utils.PosByteArray out_data) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int GmSM2Encrypt(byte[] pkey, byte[] indata, com.pos.sdk.utils.PosByteArray outdata) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int GmSM2Decrypt(byte[] key, byte[] indata, com.pos.sdk.utils.PosByteArray out_data) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int GmSM2Sign(byte[] pKey, byte[] inData, com.pos.sdk.utils.PosByteArray outData) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int GmSM2Verify(byte[] Key, byte[] pData, byte[] pSignature) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int GmSM2Digest(byte[] pKey, byte[] pSignature, byte[] InData, com.pos.sdk.utils.PosByteArray OutData) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int GmSM3Digest(byte[] indata, com.pos.sdk.utils.PosByteArray outdata) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns null, which a caller sees the same way as a null string from the service.
         */
        @Override
        public java.lang.String GmGetVersion() throws android.os.RemoteException {
            return null;
        }

        @Override
        public int PedSetKeyEntry(java.lang.String in_alias, byte[] in_data) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedGetKeyEntry(java.lang.String alias, com.pos.sdk.utils.PosByteArray output) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int SysUnlock() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int SysRemoteUnlockReq(int alg, com.pos.sdk.utils.PosByteArray unlockReq) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int SysRemoteUnlockRsp(int alg, byte[] unlockRsp) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedDeleteKeyEntry(java.lang.String alias) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns null rather than an empty array.
         */
        @Override
        public java.lang.String[] PedListKeyEntry(java.lang.String prefix) throws android.os.RemoteException {
            return null;
        }

        /**
         * Returns 0L for every alias.
         */
        @Override
        public long PedGetKeyEntrySize(java.lang.String alias) throws android.os.RemoteException {
            return 0L;
        }

        @Override
        public int GmGetInfo(byte[] in_data, com.pos.sdk.utils.PosByteArray out_data) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public void PedSetWriteKeyResult(int keyType, int result) throws android.os.RemoteException {
        }

        @Override
        public int PedGetWriteKeyResult(int pedType) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns null rather than an empty array.
         */
        @Override
        public com.pos.sdk.security.PedKeyInfo[] PedGetWriteKeyInfo() throws android.os.RemoteException {
            return null;
        }

        @Override
        public int PedCalcDesEx(int mode, byte[] header, byte[] input, byte[] iv, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int KeyboardSwitchClearFunction(int mode) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int KeyboardSwitchEscFunction(int mode) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedGetEccKey(int mode, int keyIndex) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns 0, and none of the eight out objects is touched.
         */
        @Override
        public int PedReadEccKey(int keyId, com.pos.sdk.utils.PosByteArray p, com.pos.sdk.utils.PosByteArray a, com.pos.sdk.utils.PosByteArray b, com.pos.sdk.utils.PosByteArray gx, com.pos.sdk.utils.PosByteArray gy, com.pos.sdk.utils.PosByteArray n, com.pos.sdk.utils.PosByteArray qx, com.pos.sdk.utils.PosByteArray qy) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedWriteEccKey(int keyId, int eccMode, byte[] p, byte[] a, byte[] b, byte[] gx,
                byte[] gy, byte[] n, byte[] d) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedCalcEcc(int mode, byte[] dataBuf, com.pos.sdk.utils.PosByteArray dataOut) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedGetEccKeyWithParam(int mode, int keyIndex, byte[] p, byte[] a, byte[] b, byte[] gx, byte[] gy, byte[] n) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedWriteTIKAES(int kek, int keyNumber, int tipkMode, byte[] keyData, byte[] KSN, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedDukptAes(int type, int keyIndex, byte[] ksn, int encDec, byte[] dataBuffer, byte[] iv, com.pos.sdk.utils.PosByteArray output, com.pos.sdk.utils.PosByteArray ksnOut) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedGetMacDukptAes(int keyIndex, int macMode, int mechAes, byte[] dataBuf, com.pos.sdk.utils.PosByteArray out_mac, com.pos.sdk.utils.PosByteArray ksn) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedEraseDukptKey(int keyIndex) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns null, as the other string methods of this class also do.
         */
        @Override
        public java.lang.String getManufacturer() throws android.os.RemoteException {
            return null;
        }

        @Override
        public java.lang.String getTUSN() throws android.os.RemoteException {
            return null;
        }

        @Override
        public java.lang.String getFactor(int sysFacIndex) throws android.os.RemoteException {
            return null;
        }

        @Override
        public java.lang.String getEncTUSN(java.lang.String randomData, java.lang.String cmd) throws android.os.RemoteException {
            return null;
        }

        @Override
        public int PedCalSM4(int pedNo, int desmode, byte[] dataBuffers, com.pos.sdk.utils.PosByteArray retData) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int generateRSAKeys(int keyIndex, int keyType, int keySize) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns null, like every byte-array method in this class.
         */
        @Override
        public byte[] getRSAPublicKey(int keyIndex) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] getRSAPrivateKey(int keyIndex) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] getCertificate(int certId) throws android.os.RemoteException {
            return null;
        }

        @Override
        public int setCertificate(int certId, byte[] certificateData) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public byte[] calculateRSA(boolean usePublicKey, int keyIndex, byte[] data, java.lang.String algorithm) throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] signatureRSA(int keyIndex, byte[] signData, java.lang.String algorithm) throws android.os.RemoteException {
            return null;
        }

        /**
         * Returns false for every input.
         */
        @Override
        public boolean verifyRSA(int keyIndex, byte[] inData, byte[] signData, java.lang.String algorithm) throws android.os.RemoteException {
            return false;
        }

        @Override
        public int PedWriteTR31Key(byte[] blockData, int tmkIndex, int keyType, int keyIndex, int keyLen) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedWriteTR31KeyEx(byte[] blockData, int tmkIndex, int keyType, int keyIndex, int keyLen, int isAesKek) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int PedWriteTIKWithMode(int tmkIndex, int keyNumber, int tipkMode, int srcKeyType, byte[] keyData, byte[] KSN, com.pos.sdk.security.PedKcvInfo kcvInfo) throws android.os.RemoteException {
            return 0;
        }

        /**
         * Returns null, so this object has no binder and cannot itself be sent through a parcel.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
