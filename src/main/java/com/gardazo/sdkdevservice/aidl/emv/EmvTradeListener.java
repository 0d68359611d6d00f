/*
 * Defines the trade-callback Binder interface with its Stub and Proxy. The device holds a Proxy
 * built from the binder the app sent to TransService.startTrade. For each event it packs the
 * arguments after the interface token and blocks until the app's Stub has run the matching method.
 * Stub.onTransact checks the code range and the token once, unpacks the arguments in the order
 * Proxy wrote them and always replies with an empty exception header. The method codes, the
 * argument order and the null markers for Bundles are shared by both sides, so a change must be
 * made to the interface, the code table, Stub and Proxy together.
 */
package com.gardazo.sdkdevservice.aidl.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the trade callbacks: the app passes a Stub to the trans module when it
 * starts a trade, and the device calls these back as the trade goes on. Every call is a blocking
 * two-way call.
 */
public interface EmvTradeListener extends IInterface {
    /**
     * Its code is FIRST_CALL_TRANSACTION, the lowest in the table, which onTransact uses as the
     * lower bound of its range test.
     */
    void x(int i) throws RemoteException;

    /** A message to show: an SDKDevConstant.EmvMessageType code and its text. */
    void onDispMsg(int codeEmv, String descEmv) throws RemoteException;

    /** Cardholder certificate to confirm. */
    void onConfirmCertInfo(String certType, String certInfo) throws RemoteException;

    /** The card was read and the trade asks to go online with this data. */
    void onRequestOnline(Bundle reqData) throws RemoteException;

    /** The card holds several applications; the app answers with one name. */
    void onSelectApp(List<String> list) throws RemoteException;

    /**
     * Takes four strings, sent in argument order. It shares the name a with the two-int call
     * below, so the code table tells the two apart as TRANSACTION_a4 and TRANSACTION_a2.
     */
    void a(String s, String s1, String s2, String s3) throws RemoteException;

    /** The card's transaction log. */
    void onReadCardTransLog(List<CardTransLog> list) throws RemoteException;

    /** The card's load log. */
    void onReadCardLoadLog(List<CardLoadLog> list) throws RemoteException;

    /** The card asks for a PIN. */
    void onRequestPin(boolean isOfflinePin, int tryTime, String cardNo) throws RemoteException;

    /** The trade is over; transData holds its result. */
    void onTransFinish(Bundle transData) throws RemoteException;

    /** The chip could not be used: fall back to the magstripe. */
    void onFallback() throws RemoteException;

    /**
     * The two ints go on the wire mode first, then status.
     */
    void a(int mode, int status) throws RemoteException;

    /** A card was found on this reader: 1 magstripe, 2 chip, 4 contactless. */
    void onCardDetected(int mode) throws RemoteException;

    /** The card number to confirm. */
    void onConfirmCardNo(String pan) throws RemoteException;

    abstract class Stub extends Binder implements EmvTradeListener {
        /**
         * Every Proxy call writes this token first and enforceInterface checks it, so both ends
         * must use this exact string.
         */
        private static final String DESCRIPTOR = "com.gardazo.sdkdevservice.aidl.emv.d";

        /**
         * Codes are positional and both ends must number methods the same way, in the order the
         * interface declares them.
         */
        static final int TRANSACTION_x = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onDispMsg = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onConfirmCertInfo = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onRequestOnline = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onSelectApp = FIRST_CALL_TRANSACTION + 4;
        /**
         * a4 and a2 split the overloaded a by argument count; each holds the position of its
         * declaration in the interface.
         */
        static final int TRANSACTION_a4 = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onReadCardTransLog = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onReadCardLoadLog = FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onRequestPin = FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onTransFinish = FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onFallback = FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_a2 = FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onCardDetected = FIRST_CALL_TRANSACTION + 12;
        /**
         * This is the highest code, used as the upper bound of onTransact's range test. A method
         * added after onConfirmCardNo must take the next number, and the bound must move to it.
         */
        static final int TRANSACTION_onConfirmCardNo = FIRST_CALL_TRANSACTION + 13;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the stub itself when it is local. Otherwise it
         * returns a proxy that forwards each call over Binder.
         */
        public static EmvTradeListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof EmvTradeListener) {
                return (EmvTradeListener) iin;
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
            // Codes are contiguous, so one range test sends anything outside the table to Binder
            // and lets the switch below work without a default. For example,
            // FIRST_CALL_TRANSACTION + 14 goes to super.
            if (code < TRANSACTION_x || code > TRANSACTION_onConfirmCardNo) {
                return super.onTransact(code, data, reply, flags);
            }
            // One token check covers every method, and a mismatched caller gets an exception
            // before any callback runs.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_x:
                    this.x(data.readInt());
                    break;
                case TRANSACTION_onDispMsg: {
                    // Reads the code before the text, the order in which Proxy.onDispMsg writes
                    // them.
                    int _arg0 = data.readInt();
                    this.onDispMsg(_arg0, data.readString());
                    break;
                }
                case TRANSACTION_onConfirmCertInfo: {
                    String _arg0 = data.readString();
                    this.onConfirmCertInfo(_arg0, data.readString());
                    break;
                }
                case TRANSACTION_onRequestOnline:
                    // An int marker comes before the Bundle: 0 gives null, and any other value
                    // means a Bundle follows, matching the Proxy's writeBundle.
                    this.onRequestOnline(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_onSelectApp:
                    // createStringArrayList returns null when the sender wrote a null list, so
                    // onSelectApp can receive null.
                    this.onSelectApp(data.createStringArrayList());
                    break;
                case TRANSACTION_a4: {
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    this.a(_arg0, _arg1, _arg2, data.readString());
                    break;
                }
                case TRANSACTION_onReadCardTransLog:
                    // Each element is rebuilt with CardTransLog.CREATOR, and a null list sent
                    // through writeTypedList comes back as null.
                    this.onReadCardTransLog(data.createTypedArrayList(CardTransLog.CREATOR));
                    break;
                case TRANSACTION_onReadCardLoadLog:
                    this.onReadCardLoadLog(data.createTypedArrayList(CardLoadLog.CREATOR));
                    break;
                case TRANSACTION_onRequestPin: {
                    // The boolean travels as an int, and any non-zero value reads as true.
                    boolean _arg0 = data.readInt() != 0;
                    int _arg1 = data.readInt();
                    this.onRequestPin(_arg0, _arg1, data.readString());
                    break;
                }
                case TRANSACTION_onTransFinish:
                    this.onTransFinish(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_onFallback:
                    this.onFallback();
                    break;
                case TRANSACTION_a2: {
                    int _arg0 = data.readInt();
                    this.a(_arg0, data.readInt());
                    break;
                }
                case TRANSACTION_onCardDetected:
                    this.onCardDetected(data.readInt());
                    break;
                case TRANSACTION_onConfirmCardNo:
                    this.onConfirmCardNo(data.readString());
                    break;
            }
            // Every dispatched call gets an empty exception header, even one with nothing to
            // return, and Proxy.send's readException consumes it. If the callback throws, this
            // line is not reached.
            reply.writeNoException();
            return true;
        }

        /**
         * Client-side forwarder: packs the arguments after the interface token, blocks in
         * transact and rethrows any exception the other side wrote into the reply.
         */
        private static class Proxy implements EmvTradeListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Every call begins with the interface token, which Stub.onTransact's enforceInterface
             * checks before unpacking anything.
             */
            private Parcel start() {
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                return _data;
            }

            /**
             * send takes over _data: both parcels are recycled in finally even when transact or
             * readException throws, so callers must not touch _data after this call.
             */
            private void send(int code, Parcel _data) throws RemoteException {
                Parcel _reply = Parcel.obtain();
                try {
                    // With flags 0 the calling thread blocks here until the app's Stub returns, so
                    // the caller waits for the callback to finish.
                    mRemote.transact(code, _data, _reply, 0);
                    // Rethrows an exception that the Stub side wrote into the reply; on success it
                    // only consumes the empty header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes 1 followed by the Bundle, or 0 alone for null; the Stub reads the same marker
             * to decide whether a Bundle follows.
             */
            private static void writeBundle(Parcel _data, Bundle bundle) {
                if (bundle != null) {
                    _data.writeInt(1);
                    bundle.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
            }

            @Override
            public void x(int i) throws RemoteException {
                Parcel _data = start();
                _data.writeInt(i);
                send(TRANSACTION_x, _data);
            }

            @Override
            public void onDispMsg(int codeEmv, String descEmv) throws RemoteException {
                Parcel _data = start();
                _data.writeInt(codeEmv);
                _data.writeString(descEmv);
                send(TRANSACTION_onDispMsg, _data);
            }

            @Override
            public void onConfirmCertInfo(String certType, String certInfo) throws RemoteException {
                Parcel _data = start();
                _data.writeString(certType);
                _data.writeString(certInfo);
                send(TRANSACTION_onConfirmCertInfo, _data);
            }

            @Override
            public void onRequestOnline(Bundle reqData) throws RemoteException {
                Parcel _data = start();
                writeBundle(_data, reqData);
                send(TRANSACTION_onRequestOnline, _data);
            }

            @Override
            public void onSelectApp(List<String> list) throws RemoteException {
                Parcel _data = start();
                // writeStringList writes a length, or -1 for null, and then each string;
                // createStringArrayList in the Stub reverses this.
                _data.writeStringList(list);
                send(TRANSACTION_onSelectApp, _data);
            }

            @Override
            public void a(String s, String s1, String s2, String s3) throws RemoteException {
                Parcel _data = start();
                _data.writeString(s);
                _data.writeString(s1);
                _data.writeString(s2);
                _data.writeString(s3);
                send(TRANSACTION_a4, _data);
            }

            @Override
            public void onReadCardTransLog(List<CardTransLog> list) throws RemoteException {
                Parcel _data = start();
                // writeTypedList writes each element through its own writeToParcel, which here is
                // CardTransLog's single string.
                _data.writeTypedList(list);
                send(TRANSACTION_onReadCardTransLog, _data);
            }

            @Override
            public void onReadCardLoadLog(List<CardLoadLog> list) throws RemoteException {
                Parcel _data = start();
                _data.writeTypedList(list);
                send(TRANSACTION_onReadCardLoadLog, _data);
            }

            @Override
            public void onRequestPin(boolean isOfflinePin, int tryTime, String cardNo) throws RemoteException {
                Parcel _data = start();
                // Encodes the boolean as 1 or 0 for the Stub's non-zero test.
                _data.writeInt(isOfflinePin ? 1 : 0);
                _data.writeInt(tryTime);
                _data.writeString(cardNo);
                send(TRANSACTION_onRequestPin, _data);
            }

            @Override
            public void onTransFinish(Bundle transData) throws RemoteException {
                Parcel _data = start();
                writeBundle(_data, transData);
                send(TRANSACTION_onTransFinish, _data);
            }

            @Override
            public void onFallback() throws RemoteException {
                // There are no arguments, so the parcel holds only the token.
                send(TRANSACTION_onFallback, start());
            }

            @Override
            public void a(int mode, int status) throws RemoteException {
                Parcel _data = start();
                _data.writeInt(mode);
                _data.writeInt(status);
                send(TRANSACTION_a2, _data);
            }

            @Override
            public void onCardDetected(int mode) throws RemoteException {
                Parcel _data = start();
                _data.writeInt(mode);
                send(TRANSACTION_onCardDetected, _data);
            }

            @Override
            public void onConfirmCardNo(String pan) throws RemoteException {
                Parcel _data = start();
                _data.writeString(pan);
                send(TRANSACTION_onConfirmCardNo, _data);
            }
        }
    }
}
