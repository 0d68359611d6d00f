/*
 * Declares the accessory service's Binder contract and carries both ends of it. Stub is subclassed
 * by the service: it unpacks each incoming transaction and calls the matching method. Proxy is
 * what a client gets from Stub.asInterface: it packs the arguments, transacts and unpacks the
 * reply. The two sides agree only through the transaction codes, the descriptor, and the order and
 * types of the fields. A change to one method's signature must therefore be made in the interface,
 * its Stub case and its Proxy method together. Results are plain ints, strings or byte arrays, and
 * larger answers come back in PosByteArray arguments.
 */
package com.pos.sdk.accessory;

import android.os.IInterface;

/**
 * Remote contract for the POS accessory service ("com.pos.service.accessory"): LEDs, beep,
 * lights, versions and time, RF registers, logs, printer and SP settings. Every method is a
 * blocking Binder call and can throw RemoteException. Across processes, a PosByteArray out
 * parameter is only ever written from the reply; whatever the caller put in it is never sent, and
 * it must be non-null.
 */
public interface IPosAccessory extends IInterface {
    /**
     * The listener is sent as its binder; the service calls it back with the accessory events.
     */
    void registerListener(com.pos.sdk.accessory.IPosAccessoryListener listener) throws android.os.RemoteException;

    /**
     * Sends the listener as its binder, written the same way as in registerListener, under code 2.
     */
    void unregisterListener(com.pos.sdk.accessory.IPosAccessoryListener listener) throws android.os.RemoteException;

    /**
     * The array is written as its length and then its bytes. A null array goes as length -1 and
     * reaches the service as null.
     */
    void setDateTime(byte[] time) throws android.os.RemoteException;

    /**
     * The reply's array is created new on the client side, or is null when the service returned
     * null.
     */
    byte[] getDateTime() throws android.os.RemoteException;

    java.lang.String getSpVersion() throws android.os.RemoteException;

    java.lang.String getApVersion() throws android.os.RemoteException;

    java.lang.String getSdkVersion() throws android.os.RemoteException;

    /**
     * type is sent as an int and the string comes back as the result. Unlike the three fixed
     * getters above, which version is meant is carried by that number.
     */
    java.lang.String getVersion(int type) throws android.os.RemoteException;

    /**
     * onOff is written as the int 1 or 0, and the stub turns any non-zero int back into true.
     */
    void setLed(int led, boolean onOff) throws android.os.RemoteException;

    /**
     * Three ints in the order led, cycle, duty. The reply carries only the exception header, yet
     * the call still blocks for it.
     */
    void setLedFlash(int led, int cycle, int duty) throws android.os.RemoteException;

    /**
     * onOff goes first as an int, then freq and duration, and the stub reads them in that order.
     */
    void setBeep(boolean onOff, int freq, int duration) throws android.os.RemoteException;

    void setRFRegister(int type, int index, int value) throws android.os.RemoteException;

    /**
     * Returns the service's int and fills raw from the same reply. request may be null and then
     * arrives as null.
     */
    int getRFRegister(byte[] request, com.pos.sdk.utils.PosByteArray raw) throws android.os.RemoteException;

    int getAttackedLogs(byte[] request, com.pos.sdk.utils.PosByteArray raw) throws android.os.RemoteException;

    /**
     * Same shape as getRFRegister, under code 15: request goes out, and an int and response come
     * back.
     */
    int switchI2CInteractive(byte[] request, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException;

    /**
     * keepAlive is written before cmd, so the two reach the service in that order.
     */
    int transmitRawCmd(boolean keepAlive, byte[] cmd, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException;

    /**
     * type and then index, as two ints. The answer is the int result itself, with no out array.
     */
    int getRFRegisterValue(int type, int index) throws android.os.RemoteException;

    /**
     * One int in and one int back, with no other fields. getFactoryFlag and clearFactoryFlag have
     * the same shape.
     */
    int setFactoryFlag(int flag) throws android.os.RemoteException;

    int getFactoryFlag(int req) throws android.os.RemoteException;

    int clearFactoryFlag(int pass) throws android.os.RemoteException;

    /**
     * raw is sent as a byte array and only an int comes back.
     */
    int setRFRegisterRaw(byte[] raw) throws android.os.RemoteException;

    int setRFTempRegisterRaw(byte[] raw) throws android.os.RemoteException;

    /**
     * raw may be null and arrives as null. buffer is filled from the reply and must be non-null.
     */
    int getRFTempRegisterValueRaw(byte[] raw, com.pos.sdk.utils.PosByteArray buffer) throws android.os.RemoteException;

    /**
     * response may be null. It travels both ways behind a presence flag, so the service sees null
     * exactly where the caller passed null, and the caller's object is filled from the reply only when given.
     */
    int setParameters(byte[] cmd, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException;

    /**
     * Either string may be null and arrives as null; a Parcel keeps null distinct from an empty
     * string.
     */
    int setProperty(java.lang.String key, java.lang.String value) throws android.os.RemoteException;

    /**
     * Same shape as getRFRegister: req goes out, and values is filled from the reply.
     */
    int getSystemInfo(byte[] req, com.pos.sdk.utils.PosByteArray values) throws android.os.RemoteException;

    int setScannerLed(boolean onOff) throws android.os.RemoteException;

    int openCashbox() throws android.os.RemoteException;

    /**
     * Like getSpVersion, but with busId sent first as an int.
     */
    java.lang.String getSpVersionEx(int busId) throws android.os.RemoteException;

    /**
     * response may be null, as for setParameters.
     */
    int setParametersEx(int busId, byte[] cmd, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException;

    /**
     * The order on the wire is busId, keepAlive as 1 or 0, then cmd. response is out-only.
     */
    int transmitRawCmdEx(int busId, boolean keepAlive, byte[] cmd, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException;

    /**
     * The request holds nothing but the interface token. The answer is the int plus buffer.
     */
    int getAntennaPerformance(com.pos.sdk.utils.PosByteArray buffer) throws android.os.RemoteException;

    /**
     * timeout is sent as a long.
     */
    int setSpCmdTimeout(int busId, long timeout) throws android.os.RemoteException;

    int setApplicationScene(int applicationScene) throws android.os.RemoteException;

    /**
     * Takes no arguments; the scene comes back as the int result.
     */
    int getCurrentApplicationScene() throws android.os.RemoteException;

    /**
     * No request fields; the certificate comes back as a byte array, or null.
     */
    byte[] getCertificate() throws android.os.RemoteException;

    int setCertificate(byte[] certificate) throws android.os.RemoteException;

    /**
     * No request fields beyond the token; only an int comes back.
     */
    int setSpSleep() throws android.os.RemoteException;

    int deleteCertificate() throws android.os.RemoteException;

    /**
     * Void, with one boolean sent as 1 or 0. The call still waits for the reply header.
     */
    void setSlotLight(boolean enable) throws android.os.RemoteException;

    void wakeupMcu(boolean enable) throws android.os.RemoteException;

    int setSpSleepTime(int time) throws android.os.RemoteException;

    void setKeyboardLight(boolean enable) throws android.os.RemoteException;

    int setPrintMode(int printSpeedModeIndex) throws android.os.RemoteException;

    /**
     * The mode is read into modeIdx. The int result is a separate value from the same reply.
     */
    int getPrintMode(com.pos.sdk.utils.PosByteArray modeIdx) throws android.os.RemoteException;

    int setPrintKeepHighConcentration(boolean enable) throws android.os.RemoteException;

    /**
     * As with getPrintMode, the value comes back through the PosByteArray argument, not the int.
     */
    int getPrintKeepHighConcentration(com.pos.sdk.utils.PosByteArray enable) throws android.os.RemoteException;

    /**
     * One int in and one int back. The three Ped methods take codes 48 to 50.
     */
    int PedSetPinResultType(int intType) throws android.os.RemoteException;

    int PedSetTamperSensitivity(int level) throws android.os.RemoteException;

    int PedGetTamperSensitivity(com.pos.sdk.utils.PosByteArray level) throws android.os.RemoteException;

    /**
     * The log data arrives in result. The method's own int return is a separate value.
     */
    int getAbnormalLogs(com.pos.sdk.utils.PosByteArray result) throws android.os.RemoteException;

    int clearAbnormalLogs() throws android.os.RemoteException;

    /**
     * Service-side base class. A subclass implements the methods, and Binder dispatches incoming
     * transactions to it through onTransact.
     */
    public static abstract class Stub extends android.os.Binder implements com.pos.sdk.accessory.IPosAccessory {
        /**
         * Written at the head of every request and checked by enforceInterface. attachInterface
         * also registers the Stub under it, so the client's and the service's copies must be the
         * same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.pos.sdk.accessory.IPosAccessory";

        /**
         * These codes are the wire contract, and client and service must use the same numbering.
         * New entries append at the next offset.
         */
        static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setDateTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getDateTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getSpVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getApVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getSdkVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setLed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_setLedFlash = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_setBeep = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setRFRegister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getRFRegister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getAttackedLogs = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_switchI2CInteractive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_transmitRawCmd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getRFRegisterValue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_setFactoryFlag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getFactoryFlag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_clearFactoryFlag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_setRFRegisterRaw = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_setRFTempRegisterRaw = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_getRFTempRegisterValueRaw = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        /**
         * Code 24 (FIRST_CALL_TRANSACTION, which is 1, plus 23). It is one of the two codes whose
         * request may carry a PosByteArray; the other is setParametersEx, code 30.
         */
        static final int TRANSACTION_setParameters = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_setProperty = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_getSystemInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_setScannerLed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_openCashbox = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_getSpVersionEx = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_setParametersEx = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_transmitRawCmdEx = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_getAntennaPerformance = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
        /**
         * Code 33, the only method here that sends a long.
         */
        static final int TRANSACTION_setSpCmdTimeout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_setApplicationScene = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_getCurrentApplicationScene = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_getCertificate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_setCertificate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_setSpSleep = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_deleteCertificate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_setSlotLight = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_wakeupMcu = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_setSpSleepTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_setKeyboardLight = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_setPrintMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_getPrintMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_setPrintKeepHighConcentration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_getPrintKeepHighConcentration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
        /**
         * Only these numbers reach the wire, never the method names. Renaming a method keeps its
         * code, while shifting one number breaks every client that uses the old table.
         */
        static final int TRANSACTION_PedSetPinResultType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_PedSetTamperSensitivity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_PedGetTamperSensitivity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_getAbnormalLogs = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
        /**
         * The table runs from 1 to 52. Binder keeps codes above LAST_CALL_TRANSACTION for its own
         * use.
         */
        static final int TRANSACTION_clearAbnormalLogs = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);

        /**
         * attachInterface records this object under DESCRIPTOR. queryLocalInterface in the same
         * process then returns it, and asInterface hands back the Stub without a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the interface: the Stub itself in its own process, else a Proxy. A
         * null binder yields null.
         */
        public static com.pos.sdk.accessory.IPosAccessory asInterface(android.os.IBinder obj) {
            // Checked first, so a caller with no binder gets null instead of a
            // NullPointerException from queryLocalInterface.
            if ((obj == null)) {
                return null;
            }
            // In the service's own process this finds the Stub, and calls then go straight to the
            // implementation with no parcels. The instanceof test passes over an object registered
            // under the same descriptor that does not implement this interface.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.pos.sdk.accessory.IPosAccessory))) {
                return ((com.pos.sdk.accessory.IPosAccessory) iin);
            }
            // For a remote binder, a new Proxy is made on each call. Nothing is cached, so two
            // calls give two wrappers over the same binder.
            return new Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is its own binder, and that binder is what a Parcel carries when this
            // object is written.
            return this;
        }

        /**
         * Each case reads its fields in exactly the order and types the proxy wrote them. The reply
         * is: header, result (if any), then each PosByteArray behind a presence flag.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Binder's built-in descriptor query. It is answered with the bare descriptor
                // string, with no token check and no exception header.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerListener: {
                    // enforceInterface consumes the token the proxy wrote and throws
                    // SecurityException if it names another interface. A request meant for a
                    // different contract therefore never reaches registerListener.
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.accessory.IPosAccessoryListener _arg0;
                    // The binder becomes a listener again through the listener's own
                    // Stub.asInterface, which gives the service an object it can call across
                    // processes.
                    _arg0 = com.pos.sdk.accessory.IPosAccessoryListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    // Even a void method writes the no-exception header, because every proxy
                    // method calls readException on the reply before anything else.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.accessory.IPosAccessoryListener _arg0;
                    _arg0 = com.pos.sdk.accessory.IPosAccessoryListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDateTime: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // createByteArray reads the length the proxy wrote. It gives null for -1, and
                    // otherwise copies that many bytes into a new array.
                    _arg0 = data.createByteArray();
                    this.setDateTime(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDateTime: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _result = this.getDateTime();
                    reply.writeNoException();
                    // writeByteArray accepts a null result and sends it as length -1, so the
                    // client receives null.
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getSpVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getSpVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getApVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getApVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSdkVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getSdkVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // getVersion is the only string getter that takes an argument: one int, read
                    // before the method runs.
                    _arg0 = data.readInt();
                    java.lang.String _result = this.getVersion(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setLed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    // The flag was written as 1 or 0. Comparing it with 0 turns any non-zero int
                    // into true.
                    _arg1 = (0 != data.readInt());
                    this.setLed(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLedFlash: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.setLedFlash(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setBeep: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Here the boolean is the first field, ahead of the two ints, matching the
                    // proxy's order for setBeep.
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.setBeep(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRFRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.setRFRegister(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getRFRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    // A fresh, empty object is made on the service side for the implementation to
                    // fill, because the request holds no PosByteArray to read.
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.getRFRegister(_arg0, _arg1);
                    reply.writeNoException();
                    // The int result goes before the flag and the array, which is the order the
                    // proxy reads them back in.
                    reply.writeInt(_result);
                    // For these out-only arguments the flag is always 1, since the object made
                    // above is never null. The proxy's 0 branch never runs for them.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE tells the object that it is being written as a
                    // returned value, not as a call argument.
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getAttackedLogs: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.getAttackedLogs(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_switchI2CInteractive: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.switchI2CInteractive(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_transmitRawCmd: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // keepAlive is read first, then cmd. Reading cmd first would take the
                    // keepAlive int as the array's length.
                    _arg0 = (0 != data.readInt());
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg2;
                    _arg2 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.transmitRawCmd(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getRFRegisterValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    // Two ints, type and then index. The answer goes back as the int result alone,
                    // with no out object.
                    int _result = this.getRFRegisterValue(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setFactoryFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.setFactoryFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getFactoryFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.getFactoryFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_clearFactoryFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.clearFactoryFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setRFRegisterRaw: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _result = this.setRFRegisterRaw(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setRFTempRegisterRaw: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _result = this.setRFTempRegisterRaw(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRFTempRegisterValueRaw: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.getRFTempRegisterValueRaw(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setParameters: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    // Reads the presence flag the proxy wrote. A 1 means a PosByteArray follows
                    // and is rebuilt through CREATOR; a 0 means the implementation gets null.
                    if ((0 != data.readInt())) {
                        _arg1 = com.pos.sdk.utils.PosByteArray.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    int _result = this.setParameters(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The reply repeats that presence. An argument that arrived as null stays
                    // null, so the proxy, which sent 0, reads 0 back and leaves its own null
                    // untouched.
                    if ((_arg1 != null)) {
                        reply.writeInt(1);
                        _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setProperty: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    // readString returns null wherever the proxy wrote null, so key or value
                    // reaches setProperty as null whenever the client passed null.
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _result = this.setProperty(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSystemInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg1;
                    _arg1 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.getSystemInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setScannerLed: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _result = this.setScannerLed(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_openCashbox: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.openCashbox();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSpVersionEx: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _result = this.getSpVersionEx(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setParametersEx: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    // cmd sits between busId and the presence flag, so the flag is the third field
                    // of this request.
                    _arg1 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = com.pos.sdk.utils.PosByteArray.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    int _result = this.setParametersEx(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // As in setParameters, the reply's flag mirrors the request's: 0 when the
                    // client passed null.
                    if ((_arg2 != null)) {
                        reply.writeInt(1);
                        _arg2.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_transmitRawCmdEx: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    com.pos.sdk.utils.PosByteArray _arg3;
                    // The out object is the last of four arguments; busId, keepAlive and cmd are
                    // read before it is made.
                    _arg3 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.transmitRawCmdEx(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getAntennaPerformance: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.utils.PosByteArray _arg0;
                    // No request fields follow the token. The whole answer is the int and this
                    // object.
                    _arg0 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.getAntennaPerformance(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setSpCmdTimeout: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    long _arg1;
                    // readLong takes the eight bytes that the proxy's writeLong put there; an int
                    // read would take only half of them.
                    _arg1 = data.readLong();
                    int _result = this.setSpCmdTimeout(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setApplicationScene: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.setApplicationScene(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentApplicationScene: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentApplicationScene();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCertificate: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null certificate from the implementation goes back as length -1 and
                    // reaches the client as null.
                    byte[] _result = this.getCertificate();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_setCertificate: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _result = this.setCertificate(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSpSleep: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.setSpSleep();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deleteCertificate: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.deleteCertificate();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSlotLight: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // A void setter: nothing follows the header in the reply.
                    _arg0 = (0 != data.readInt());
                    this.setSlotLight(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_wakeupMcu: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.wakeupMcu(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSpSleepTime: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.setSpSleepTime(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setKeyboardLight: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setKeyboardLight(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPrintMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.setPrintMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPrintMode: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.utils.PosByteArray _arg0;
                    // getPrintMode has no request fields. Like the other getters with a
                    // PosByteArray, its value goes back in the object, after the int.
                    _arg0 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.getPrintMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_setPrintKeepHighConcentration: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _result = this.setPrintKeepHighConcentration(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPrintKeepHighConcentration: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.utils.PosByteArray _arg0;
                    _arg0 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.getPrintKeepHighConcentration(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_PedSetPinResultType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.PedSetPinResultType(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PedSetTamperSensitivity: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.PedSetTamperSensitivity(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_PedGetTamperSensitivity: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.utils.PosByteArray _arg0;
                    _arg0 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.PedGetTamperSensitivity(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getAbnormalLogs: {
                    data.enforceInterface(DESCRIPTOR);
                    com.pos.sdk.utils.PosByteArray _arg0;
                    _arg0 = new com.pos.sdk.utils.PosByteArray();
                    int _result = this.getAbnormalLogs(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_clearAbnormalLogs: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.clearAbnormalLogs();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            // Codes not handled above go to Binder's own onTransact, which serves Binder's
            // built-in codes and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The client side in another process: each call writes DESCRIPTOR and the arguments,
         * transacts synchronously and reads the result and out objects from the reply.
         */
        private static class Proxy implements com.pos.sdk.accessory.IPosAccessory {
            /**
             * The binder of the service's Stub in the other process. It is set once, and every
             * method transacts on it.
             */
            private android.os.IBinder mRemote;

            /**
             * Constructed only by asInterface, for a binder whose queryLocalInterface found no
             * local Stub.
             */
            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so writing the proxy into a Parcel
                // passes the service's own binder.
                return mRemote;
            }

            @Override
            public void registerListener(com.pos.sdk.accessory.IPosAccessoryListener listener) throws android.os.RemoteException {
                // Both parcels come from Parcel's pool and go back to it in finally, even when
                // transact or readException throws. Every method below follows the same pattern.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder; asBinder is called only on a real
                    // listener.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    // Flags 0 makes this a two-way call: the thread blocks in transact until the
                    // service's reply fills _reply.
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    // readException rethrows an exception the service wrote into the header. If
                    // there is none, it just moves past the header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterListener(com.pos.sdk.accessory.IPosAccessoryListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 2. The listener is written the same way as in registerListener.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDateTime(byte[] time) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray puts the length and then the bytes; a null time goes as
                    // length -1.
                    _data.writeByteArray(time);
                    mRemote.transact(Stub.TRANSACTION_setDateTime, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getDateTime() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No argument follows the token; code 4 alone tells the service what is asked.
                    mRemote.transact(Stub.TRANSACTION_getDateTime, _data, _reply, 0);
                    _reply.readException();
                    // The array is read inside try and returned after finally, so the parcels are
                    // already recycled when the caller gets it. createByteArray has already copied
                    // the bytes into a new array.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getSpVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSpVersion, _data, _reply, 0);
                    _reply.readException();
                    // readString yields null when the service returned null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getApVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getApVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getSdkVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSdkVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getVersion(int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // type is the only field after the token, and the stub reads it back as one
                    // int before calling getVersion.
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setLed(int led, boolean onOff) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(led);
                    // The boolean goes as 1 or 0 after led, as the second field the stub reads.
                    _data.writeInt(((onOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setLed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLedFlash(int led, int cycle, int duty) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(led);
                    _data.writeInt(cycle);
                    // led, cycle and duty, in this order; the stub reads three ints back in the
                    // same order.
                    _data.writeInt(duty);
                    mRemote.transact(Stub.TRANSACTION_setLedFlash, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBeep(boolean onOff, int freq, int duration) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Unlike setLed, the boolean comes first here, ahead of freq and duration.
                    _data.writeInt(((onOff) ? (1) : (0)));
                    _data.writeInt(freq);
                    _data.writeInt(duration);
                    mRemote.transact(Stub.TRANSACTION_setBeep, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setRFRegister(int type, int index, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(index);
                    // Three ints under code 12. The reply holds only the header, so nothing is
                    // read after readException.
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setRFRegister, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getRFRegister(byte[] request, com.pos.sdk.utils.PosByteArray raw) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // request is written alone; raw adds nothing to the request.
                    _data.writeByteArray(request);
                    mRemote.transact(Stub.TRANSACTION_getRFRegister, _data, _reply, 0);
                    _reply.readException();
                    // The int result is read first, then the presence flag, matching the order in
                    // which the stub writes them.
                    _result = _reply.readInt();
                    // The stub always writes 1 for this argument, so this branch always runs and
                    // raw receives what the service filled in.
                    if ((0 != _reply.readInt())) {
                        raw.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getAttackedLogs(byte[] request, com.pos.sdk.utils.PosByteArray raw) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(request);
                    mRemote.transact(Stub.TRANSACTION_getAttackedLogs, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        // Code 14 follows the same sequence as getRFRegister: result, then the
                        // flag, then raw from the reply.
                        raw.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int switchI2CInteractive(byte[] request, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(request);
                    mRemote.transact(Stub.TRANSACTION_switchI2CInteractive, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        // Code 15, with response filled from the reply in the same way.
                        response.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int transmitRawCmd(boolean keepAlive, byte[] cmd, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // keepAlive goes before cmd, because the stub reads the boolean int first.
                    _data.writeInt(((keepAlive) ? (1) : (0)));
                    _data.writeByteArray(cmd);
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        response.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRFRegisterValue(int type, int index) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_getRFRegisterValue, _data, _reply, 0);
                    _reply.readException();
                    // Code 17 returns the value as the int result; no flag or object follows in
                    // the reply.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setFactoryFlag(int flag) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // flag is the only argument, and the int that comes back is the method's whole
                    // answer.
                    _data.writeInt(flag);
                    mRemote.transact(Stub.TRANSACTION_setFactoryFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getFactoryFlag(int req) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(req);
                    mRemote.transact(Stub.TRANSACTION_getFactoryFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int clearFactoryFlag(int pass) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pass);
                    mRemote.transact(Stub.TRANSACTION_clearFactoryFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setRFRegisterRaw(byte[] raw) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // raw is only sent, never read back: the reply holds the header and the int.
                    _data.writeByteArray(raw);
                    mRemote.transact(Stub.TRANSACTION_setRFRegisterRaw, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setRFTempRegisterRaw(byte[] raw) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(raw);
                    mRemote.transact(Stub.TRANSACTION_setRFTempRegisterRaw, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRFTempRegisterValueRaw(byte[] raw, com.pos.sdk.utils.PosByteArray buffer) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // raw here is an input byte array, not the PosByteArray; a null one goes as
                    // length -1.
                    _data.writeByteArray(raw);
                    mRemote.transact(Stub.TRANSACTION_getRFTempRegisterValueRaw, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        buffer.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setParameters(byte[] cmd, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(cmd);
                    // The presence flag and the object go after cmd, which is the order the stub's
                    // case reads them in.
                    if ((response != null)) {
                        _data.writeInt(1);
                        // Flags 0 writes response as an argument, not as a returned value.
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setParameters, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // A null response was sent as 0, and the stub answers with 0, so this read is
                    // skipped and the null is never touched.
                    if ((0 != _reply.readInt())) {
                        response.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setProperty(java.lang.String key, java.lang.String value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // key and then value, as two strings; null strings are kept as null.
                    _data.writeString(key);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_setProperty, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSystemInfo(byte[] req, com.pos.sdk.utils.PosByteArray values) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only req is written. values is out-only and is filled from the reply under
                    // code 26.
                    _data.writeByteArray(req);
                    mRemote.transact(Stub.TRANSACTION_getSystemInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        values.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setScannerLed(boolean onOff) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The single boolean goes as 1 or 0 under code 27.
                    _data.writeInt(((onOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setScannerLed, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int openCashbox() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 28 carries only the token, and the int result is the whole answer.
                    mRemote.transact(Stub.TRANSACTION_openCashbox, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getSpVersionEx(int busId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // busId is written before the transact for code 29; the reply carries the
                    // string.
                    _data.writeInt(busId);
                    mRemote.transact(Stub.TRANSACTION_getSpVersionEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setParametersEx(int busId, byte[] cmd, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // busId comes first, then cmd and the optional response. The layout is that of
                    // setParameters with one int in front.
                    _data.writeInt(busId);
                    _data.writeByteArray(cmd);
                    if ((response != null)) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setParametersEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // As in setParameters, a null response comes back flagged 0 and is left alone.
                    if ((0 != _reply.readInt())) {
                        response.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int transmitRawCmdEx(int busId, boolean keepAlive, byte[] cmd, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Three fields go out: busId, keepAlive as 1 or 0, then cmd. response is only
                    // read back.
                    _data.writeInt(busId);
                    _data.writeInt(((keepAlive) ? (1) : (0)));
                    _data.writeByteArray(cmd);
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmdEx, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        response.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getAntennaPerformance(com.pos.sdk.utils.PosByteArray buffer) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; buffer is filled from the reply under code 32.
                    mRemote.transact(Stub.TRANSACTION_getAntennaPerformance, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        buffer.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSpCmdTimeout(int busId, long timeout) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(busId);
                    // writeLong puts all 64 bits of timeout on the wire for the stub's readLong.
                    _data.writeLong(timeout);
                    mRemote.transact(Stub.TRANSACTION_setSpCmdTimeout, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setApplicationScene(int applicationScene) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The scene goes as one int under code 34. Its getter,
                    // getCurrentApplicationScene, is code 35.
                    _data.writeInt(applicationScene);
                    mRemote.transact(Stub.TRANSACTION_setApplicationScene, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentApplicationScene() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No argument; the current scene comes back as the int result.
                    mRemote.transact(Stub.TRANSACTION_getCurrentApplicationScene, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] getCertificate() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCertificate, _data, _reply, 0);
                    _reply.readException();
                    // createByteArray rebuilds the certificate as a new array for the caller, or
                    // gives null for a -1 length.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setCertificate(byte[] certificate) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The certificate goes as its length and bytes; a null one is sent as -1.
                    _data.writeByteArray(certificate);
                    mRemote.transact(Stub.TRANSACTION_setCertificate, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSpSleep() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 38, with no arguments; only the int comes back.
                    mRemote.transact(Stub.TRANSACTION_setSpSleep, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int deleteCertificate() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 39: no request fields, and one int in the reply.
                    mRemote.transact(Stub.TRANSACTION_deleteCertificate, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setSlotLight(boolean enable) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Void, yet the call still blocks for the reply and checks the header, so an
                    // exception the service writes there is thrown here.
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setSlotLight, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void wakeupMcu(boolean enable) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // enable is sent as 1 or 0 under code 41, and nothing is read back but the
                    // header.
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_wakeupMcu, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setSpSleepTime(int time) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // time goes as a plain int under code 42, and the int result is read back.
                    _data.writeInt(time);
                    mRemote.transact(Stub.TRANSACTION_setSpSleepTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setKeyboardLight(boolean enable) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 43, with one boolean and a void result.
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setKeyboardLight, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setPrintMode(int printSpeedModeIndex) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The index goes as one int under code 44.
                    _data.writeInt(printSpeedModeIndex);
                    mRemote.transact(Stub.TRANSACTION_setPrintMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPrintMode(com.pos.sdk.utils.PosByteArray modeIdx) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPrintMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        // getPrintMode's answer lands in modeIdx after the int result is read; the
                        // stub always flags it as present.
                        modeIdx.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setPrintKeepHighConcentration(boolean enable) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean goes as 1 or 0 under code 46.
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPrintKeepHighConcentration, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPrintKeepHighConcentration(com.pos.sdk.utils.PosByteArray enable) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPrintKeepHighConcentration, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        // Code 47: the setting comes back in enable, not in the int result.
                        enable.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedSetPinResultType(int intType) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 48; intType is the only request field.
                    _data.writeInt(intType);
                    mRemote.transact(Stub.TRANSACTION_PedSetPinResultType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedSetTamperSensitivity(int level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // level goes as one int under code 49.
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_PedSetTamperSensitivity, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int PedGetTamperSensitivity(com.pos.sdk.utils.PosByteArray level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_PedGetTamperSensitivity, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        // Code 50 reads the sensitivity back into level, after the int result.
                        level.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getAbnormalLogs(com.pos.sdk.utils.PosByteArray result) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAbnormalLogs, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if ((0 != _reply.readInt())) {
                        // Code 51: the logs arrive in result, which is a different object from
                        // _result, the int return.
                        result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int clearAbnormalLogs() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_clearAbnormalLogs, _data, _reply, 0);
                    _reply.readException();
                    // Code 52, the last in the table; only the int comes back.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
