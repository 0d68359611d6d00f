/*
 * Defines what a trade reports to the app: four enums for results, screen messages, card reads and
 * errors, and the listener interface that SmartQPOSService calls, each call going through one of
 * its one-line protected forwarders. Some listener methods are requests that the app answers
 * through a matching SmartQPOSService call, such as onRequestOnlineProcess with
 * sendOnlineProcessResult and onRequestSelectEmvApp with selectEmvApp. The other listener methods
 * only report.
 */
package com.gardazo.xpos;

import java.util.Hashtable;
import java.util.List;

/**
 * What a trade tells the app: the result and message enums, and the listener through which
 * SmartQPOSService hands each event on.
 */
public class QPOSService {

    /**
     * SmartQPOSService reports REMOTE_SERVICE_EXCEPTION when a call into the device service throws
     * RemoteException.
     */
    public enum Error {
        REMOTE_SERVICE_EXCEPTION,
        TIMEOUT,
        COMM_ERROR,
        UNKNOWN
    }

    public enum TransactionResult {
        APPROVED,
        DECLINED,
        TERMINATED,
        CANCEL,
        FALLBACK,
        CAPK_FAIL,
        SELECT_APP_FAIL,
        INVALID_ICC_DATA,
        CARD_BLOCKED,
        CARD_BLOCKED_OR_NO_EMV_APPS,
        APP_BLOCKED,
        MULTIPLE_CARDS
    }

    public enum Display {
        PLEASE_WAIT,
        PROCESSING,
        INPUT_PIN_ING,
        INPUT_LAST_OFFLINE_PIN,
        PIN_OK,
        TRY_ANOTHER_INTERFACE,
        REMOVE_CARD,
        CARD_REMOVED,
        PlEASE_TAP_CARD_AGAIN,
        TRANSACTION_TERMINATED,
        CLEAR_DISPLAY_MSG
    }

    /**
     * Passed to onDoTradeResult together with the decodeData map, so a listener checks this value
     * before reading the map's keys.
     */
    public enum DoTradeResult {
        ICC,
        MCR,
        NFC_ONLINE,
        NFC_OFFLINE,
        NFC_DECLINED,
        REQUEST_ONLINE,
        PLS_SEE_PHONE
    }

    /**
     * The app's side of a trade. Events arrive on the thread the device calls back on, not on the
     * app's main thread.
     */
    public interface QPOSServiceListener {
        /** The trade ended with this result (other than an approval with batch data). */
        void onRequestTransactionResult(TransactionResult result);

        /** A message to show. */
        void onRequestDisplay(Display display);

        /** The card that was read, and for magstripe and contactless the trade's result with its data. */
        void onDoTradeResult(DoTradeResult result, Hashtable<String, String> decodeData);

        /** Data to send to the host; answer with sendOnlineProcessResult. */
        void onRequestOnlineProcess(String tlv);

        /** The card's applications; answer with selectEmvApp. */
        void onRequestSelectEmvApp(List<String> appList);

        /** The card number of the trade, to show to the cardholder. */
        void onRequestConfirmCardNo(String pan);

        /** An approved trade's data for the batch. */
        void onRequestBatchData(String tlv);

        /** Digits entered so far, or -1 when the entry is over. */
        void onPinLength(int length);

        /** The result of startPinInput: "pinBlock" and "pinKsn". */
        void onReturnPinResult(Hashtable<String, String> result);

        /** The PED's key buttons, and the PIN tries left. */
        void onKeyButtons(List<String> keys, int tryNum);

        /**
         * For doTrade, selectEmvApp, sendOnlineProcessResult and startPinInput, this runs on the
         * app's own calling thread: the wrapper catches RemoteException there and reports it
         * before returning.
         */
        void onError(Error error);
    }
}
