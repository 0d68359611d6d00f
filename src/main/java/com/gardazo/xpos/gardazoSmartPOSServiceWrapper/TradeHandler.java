/*
 * Runs a card payment through a remote EMV trade service and PIN pad service, and turns their
 * callbacks into notifications on SmartQPOSService. startTrade sends the trade bundle and
 * registers a listener. That listener's onCardDetected records the reader mode and clears
 * per-trade state. Its onRequestOnline and onTransFinish then either copy track fields into
 * resultMap or build hex strings from tag values, the masked PAN, KSNs and the PIN block. PIN
 * entry is started by onRequestPin or by startPinInput and goes through pinListener, which stores
 * the PIN block and KSN that the string builders read later in the same trade.
 */
package com.gardazo.xpos.gardazoSmartPOSServiceWrapper;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.gardazo.sdkdevservice.aidl.constant.SDKDevConstant;
import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.Tip;
import com.gardazo.xpos.Util;
import com.gardazo.xpos.utils.Tlv;
import com.gardazo.xpos.utils.TlvParser;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class TradeHandler {
    /**
     * Receives every display, result, error and PIN notification this handler produces, and
     * supplies reader type, key mode, bypass and keyboard settings.
     */
    private SmartQPOSService service;
    private com.gardazo.sdkdevservice.aidl.trans.TransService transService;
    private com.gardazo.sdkdevservice.aidl.emv.EmvService emvService;
    public com.gardazo.sdkdevservice.aidl.ped.PedService pedService;

    /**
     * Sets the order of buildTagData's output. Tags missing from the parsed data are skipped, not
     * padded.
     */
    private String[] emvTags = new String[]{"5F20", "9F16", "9F4E", "8E", "5F25", "4F", "9F07", "9F0D", "9F0E", "9F0F", "9F39", "9B", "5F28", "9F4C", "50", "9F06", "9F21", "9F12", "9F11", "5F24", "9A", "9F02", "9F03", "9F34", "5F30"
    };

    /**
     * Set only by onCardDetected. Mode 4 is reported with the NFC results and mode 1 as MCR, and
     * both take the track-field path in onRequestOnline. Every other mode takes the EMV
     * string-building path.
     */
    private int readerType;

    /**
     * Saved by startTrade so that startPinEntry, called from onRequestPin, uses the same key index
     * as the trade.
     */
    private int keyIndex;
    private String cardNo;
    /**
     * Copied from onRequestPin. It goes into the PIN bundle and is passed with the key list in
     * onButton.
     */
    private int tryNum;
    private boolean isOfflinePin;
    /**
     * Replaced with a new map on each buildCardData call, and null until the first call.
     * getCardData returns whatever is here.
     */
    private Hashtable<String, String> cardData;
    private String pinKsn;
    private String pinBlock;
    /**
     * Set only by startPinInput and cleared in onPinBlock after the map is delivered, so
     * notifyPinResult fires only for those standalone PIN inputs.
     */
    private boolean pinPending;
    private String maskedPan;
    /**
     * Collects track fields and PIN data that are passed to notifyDoTradeResult.
     */
    private Hashtable<String, String> resultMap = new Hashtable<>();

    /**
     * Fetches the three services only when deviceService is non-null; otherwise they stay null.
     * Any exception from the getters is reported as REMOTE_SERVICE_EXCEPTION instead of being
     * thrown.
     */
    protected TradeHandler(SmartQPOSService smartQPOSService) {
        this.service = smartQPOSService;
        try {
            if (smartQPOSService.deviceService != null) {
                this.emvService = smartQPOSService.getEmvService();
                this.pedService = smartQPOSService.getPedService();
                transService = smartQPOSService.getTransService();
            }
        } catch (Exception e) {
            smartQPOSService.onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

    /**
     * Builds one hex string of length-prefixed fields. An optional ARQC block comes first, then
     * the three tracks, each always written with its length, then the literal 0132, then optional
     * masked PAN, expiry, service code, cardholder name, PIN block, track KSN, PIN KSN and ICC
     * expiry. It also replaces cardData with the same values unprefixed.
     */
    private String buildCardData(Bundle trackData) {
        cardData = new Hashtable<>();
        StringBuilder sb = new StringBuilder();
        String arqc = trackData.getString("arqcData");
        if (arqc != null) {
            // Each optional prefix is the byte count, hex chars / 2, so a 20-character ARQC gets a
            // prefix built from 10.
            sb.append(Util.intToHexStr2(arqc.length() / 2)).append(arqc);
        }

        String track1Enc = trackData.getString("encTrack1");
        int track1Len = trackData.getInt("track1Length");
        String track2Enc = trackData.getString("encTrack2");
        int track2Len = trackData.getInt("track2Length");
        String track3Enc = trackData.getString("encTrack3");
        int track3Len = trackData.getInt("track3Length");

        String maskedPAN = trackData.getString("maskedPAN");
        String expireDate = trackData.getString("expiryDate");
        String cardholderName = trackData.getString("cardholderName");
        String serviceCode = trackData.getString("serviceCode");
        String iccCardAppexpiryDate = trackData.getString("iccCardAppexpiryDate");
        String trackksn = trackData.getString("trackksn");
        // Track prefixes come from the bundle's int lengths, not from the encrypted string
        // lengths. A missing track is written as its length followed by nothing.
        sb.append(Util.intToHexStr2(track1Len)).append(track1Enc == null ? "" : track1Enc);
        sb.append(Util.intToHexStr2(track2Len)).append(track2Enc == null ? "" : track2Enc);
        sb.append(Util.intToHexStr2(track3Len)).append(track3Enc == null ? "" : track3Enc);
        sb.append("0132");
        if (maskedPAN != null) {
            sb.append(Util.intToHexStr2(maskedPAN.length() / 2)).append(maskedPAN);
        }

        if (expireDate != null) {
            sb.append(Util.intToHexStr2(expireDate.length() / 2)).append(expireDate);
        }
        if (serviceCode != null && !TextUtils.isEmpty(serviceCode)) {
            sb.append(Util.intToHexStr2(serviceCode.length() / 2)).append(serviceCode);
        }
        if (cardholderName != null && !cardholderName.isEmpty()) {
            sb.append(Util.intToHexStr2(cardholderName.length() / 2)).append(cardholderName);
        }


        // pinBlock and pinKsn come from this trade's PIN entry and are both assigned in
        // pinListener.
        if (pinBlock != null) {
            sb.append(Util.intToHexStr2(pinBlock.length() / 2)).append(pinBlock);
        }

        if (trackksn != null && !TextUtils.isEmpty(trackksn)) {
            sb.append(Util.intToHexStr2(trackksn.length() / 2)).append(trackksn);
        }

        if (pinKsn != null) {
            sb.append(Util.intToHexStr2(pinKsn.length() / 2)).append(pinKsn);
        }

        if (!TextUtils.isEmpty(iccCardAppexpiryDate)) {
            sb.append(Util.intToHexStr2(iccCardAppexpiryDate.length() / 2)).append(iccCardAppexpiryDate);
        }

        // Hashtable rejects null values, so every missing string is stored as "". The encTracks
        // key duplicates the track 2 value.
        cardData.put("formatID", "32");
        cardData.put("maskedPAN", maskedPAN == null ? "" : maskedPAN);
        cardData.put("expiryDate", expireDate == null ? "" : expireDate);
        cardData.put("cardholderName", cardholderName == null ? "" : cardholderName);
        cardData.put("serviceCode", serviceCode == null ? "" : serviceCode);
        cardData.put("track1Length", String.valueOf(track1Len));
        cardData.put("track2Length", String.valueOf(track2Len));
        cardData.put("track3Length", String.valueOf(track3Len));
        cardData.put("encTracks", track2Enc == null ? "" : track2Enc);
        cardData.put("encTrack1", track1Enc == null ? "" : track1Enc);
        cardData.put("encTrack2", track2Enc == null ? "" : track2Enc);
        cardData.put("encTrack3", track3Enc == null ? "" : track3Enc);
        cardData.put("pinBlock", pinBlock == null ? "" : pinBlock);
        cardData.put("iccdata", arqc == null ? "" : arqc);
        cardData.put("iccCardAppexpiryDate", iccCardAppexpiryDate == null ? "" : iccCardAppexpiryDate);
        cardData.put("trackksn", trackksn == null ? "" : trackksn);
        cardData.put("pinKsn", pinKsn == null ? "" : pinKsn);

        return sb.toString();
    }

    /**
     * Prefixes the PAN with C4 and its byte count and turns each '*' into 'F'. For example,
     * "1234****5678" (12 chars, 6 bytes) becomes C4, then the length from 6, then "1234FFFF5678".
     * A null or empty PAN gives "".
     */
    private String buildMaskedPan(String maskedPan) {
        String maskPanData = "";
        if (!TextUtils.isEmpty(maskedPan)) {
            maskPanData = "C4" + Util.intToHexStr2(maskedPan.length() / 2) + maskedPan.replace('*', 'F');
        }
        return maskPanData;
    }

    /**
     * Returns arqcData unchanged when arqcData or emvKsn is null, or when pedService.getStatus() is not
     * 0. A RemoteException turns the result into "".
     */
    private String buildEmvPinData(String arqcData, String emvKsn, boolean isNeedPinBlock) {
        String data = arqcData;
        if (data != null && emvKsn != null) {
            try {
                if (pedService.getStatus() == 0) {
                    // Tag C0 carries the EMV KSN with its byte-count length, upper-cased.
                    String c0Data = "C0" + Util.intToHexStr2(emvKsn.length() / 2).toUpperCase() + emvKsn;


                    // The length for C2 is written in BER long form. When the helper yields two
                    // hex digits it is prefixed 81, otherwise 82.
                    String c2Len = Util.intToHexStr2(data.length() / 2);
                    if (c2Len.length() == 2) {
                        c2Len = "81" + c2Len;
                    } else {
                        c2Len = "82" + c2Len;
                    }

                    String c2Data = "C2" + c2Len + data;

                    // The result is C0 followed by C2. The input data is kept only inside C2.
                    data = c0Data + c2Data;
                    // With a captured PIN and isNeedPinBlock set, C1 (PIN KSN) and C7 (PIN block)
                    // are put in front, giving C1 C7 C0 C2. pinKsn is read unguarded because
                    // onPinBlock always sets it together with pinBlock.
                    if (pinBlock != null && isNeedPinBlock) {
                        String c1Data = "C1" + Util.intToHexStr2(pinKsn.length() / 2).toUpperCase() + pinKsn;
                        String c7Data = "C7" + Util.intToHexStr2(pinBlock.length() / 2).toUpperCase() + pinBlock;
                        data = c1Data + c7Data + data;
                    }
                }
            } catch (RemoteException e) {
                data = "";
            }
        }
        return data;
    }


    /**
     * Parses the ARQC TLVs and writes back tag, upper-cased length and value for each emvTags
     * entry found. The output follows emvTags order, not input order, and is "" when parsing
     * yields nothing.
     */
    private String buildTagData(String arqcData) {
        StringBuilder sb = new StringBuilder();
        List<Tlv> tt = TlvParser.parse(arqcData);
        if (tt != null && !tt.isEmpty()) {
            for (int i = 0; i < emvTags.length; i++) {
                Tlv t = TlvParser.findByTag(tt, emvTags[i]);
                if (t != null) {
                    sb.append(emvTags[i]).append(t.length.toUpperCase()).append(t.value);
                }
            }
        }
        return sb.toString();
    }


    /**
     * Writes into resultMap, which onCardDetected creates. That callback must have run first for this
     * trade.
     */
    private void putTrackFields(Bundle trackData) {

        String track1Enc = trackData.getString("encTrack1");
        int track1Len = trackData.getInt("track1Length");
        String track2Enc = trackData.getString("encTrack2");
        int track2Len = trackData.getInt("track2Length");

        String track3Enc = trackData.getString("encTrack3");
        int track3Len = trackData.getInt("track3Length");
        String maskedPAN = trackData.getString("maskedPAN");
        String trackksn = trackData.getString("trackksn");
        String expireDate = trackData.getString("expiryDate");
        String cardholderName = trackData.getString("cardholderName");
        String serviceCode = trackData.getString("serviceCode");
        try {
            // formatID is "30" when getStatus() returns 0, otherwise "32". On RemoteException no formatID
            // is written.
            if (pedService.getStatus() == 0) {
                resultMap.put("formatID", "30");
            } else {
                resultMap.put("formatID", "32");
            }
        } catch (RemoteException e) {
        }
        // Null strings become "" because Hashtable does not accept null values.
        resultMap.put("maskedPAN", maskedPAN == null ? "" : maskedPAN);
        resultMap.put("expiryDate", expireDate == null ? "" : expireDate);
        resultMap.put("cardholderName", cardholderName == null ? "" : cardholderName);
        resultMap.put("serviceCode", serviceCode == null ? "" : serviceCode);
        resultMap.put("track1Length", String.valueOf(track1Len));
        resultMap.put("track2Length", String.valueOf(track2Len));
        resultMap.put("track3Length", String.valueOf(track3Len));
        resultMap.put("encTrack1", track1Enc == null ? "" : track1Enc);
        resultMap.put("encTrack2", track2Enc == null ? "" : track2Enc);
        resultMap.put("encTrack3", track3Enc == null ? "" : track3Enc);
        resultMap.put("trackksn", trackksn == null ? "" : trackksn);
    }

    /**
     * Codes 1, 2 and 4 count as approved; 0, 3 and any other value count as declined.
     * onTransFinish acts only on APPROVED versus the rest.
     */
    private QPOSService.TransactionResult mapAuthResult(int ret) {

        switch (ret) {
            case 0:
                return QPOSService.TransactionResult.DECLINED;
            case 1:
                return QPOSService.TransactionResult.APPROVED;

            case 2:
                return QPOSService.TransactionResult.APPROVED;

            case 3:
                return QPOSService.TransactionResult.DECLINED;

            case 4:
                return QPOSService.TransactionResult.APPROVED;
            default:
                return QPOSService.TransactionResult.DECLINED;
        }
    }


    /**
     * Turns a kernel error code into a transaction result or an error. Codes -20, -5 and 0 notify
     * nothing. Codes not listed, such as -17, -2 or any positive value, end in UNKNOWN.
     */
    private void handleErrorCode(int i) {
        switch (i) {
            case -22:
                service.notifyTransactionResult(QPOSService.TransactionResult.FALLBACK);
                break;
            case -21:
                service.notifyTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            case -20:
                break;
            case -19:
                service.notifyTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            case -18:
                service.notifyTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;

            case -16:
                service.notifyTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            case -15:
                service.notifyTransactionResult(QPOSService.TransactionResult.CAPK_FAIL);
                break;
            case -14:
                service.notifyTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            case -13:
                service.notifyTransactionResult(QPOSService.TransactionResult.DECLINED);
                break;
            case -12:
                service.notifyTransactionResult(QPOSService.TransactionResult.SELECT_APP_FAIL);
                break;

            case -11:
                service.notifyTransactionResult(QPOSService.TransactionResult.INVALID_ICC_DATA);
                break;

            case -10:
                service.notifyTransactionResult(QPOSService.TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS);
                break;
            case -9:
                service.notifyTransactionResult(QPOSService.TransactionResult.APP_BLOCKED);
                break;
            case -8:
                service.notifyTransactionResult(QPOSService.TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS);
                break;
            case -7:
                service.notifyTransactionResult(QPOSService.TransactionResult.CARD_BLOCKED);
                break;
            case -6:
                service.onError(QPOSService.Error.COMM_ERROR);
                break;
            case -5:
                break;
            case -4:
                service.onError(QPOSService.Error.TIMEOUT);
                break;
            case -3:
                service.notifyTransactionResult(QPOSService.TransactionResult.CANCEL);
                break;
            case -1:
                service.notifyTransactionResult(QPOSService.TransactionResult.TERMINATED);
                break;
            case 0:
                break;
            default:
                service.onError(QPOSService.Error.UNKNOWN);
                break;
        }
    }

    /**
     * Sends the trade request and attaches the listener that drives the rest of the trade. Both
     * pedService.getStatus() and transService.startTrade can throw RemoteException to the caller.
     * The key index is kept in a field for the later PIN entry.
     */
    protected void startTrade(int keyIndex, long amount, String time, int type, String currencyCode, long cashbackAmount, int timeOut) throws RemoteException {
        this.keyIndex = keyIndex;
        Bundle bundle = new Bundle();
        bundle.putInt("readerType", service.getReaderType());


        bundle.putInt("magType", 0);
        bundle.putInt("iccType", 0);
        bundle.putInt("rfcType", 0);

        bundle.putInt("transType", type);
        bundle.putLong("authAmount", amount);
        bundle.putLong("otherAmount", cashbackAmount);
        bundle.putInt("traceNo", 0);
        bundle.putBoolean("isForceOnline", false);
        bundle.putBoolean("isSupportEC", true);
        bundle.putBoolean("isSupportSM", false);

        bundle.putString("dateTime", time);
        bundle.putString("transCurrencyCode", currencyCode);
        bundle.putInt("keyIndex", keyIndex);
        bundle.putInt("timeout", timeOut);


        // getStatus() is queried again for each bundle here and in the PIN methods, so a change between
        // trades is picked up.
        bundle.putInt("keyStruct", pedService.getStatus());
        if (pedService.getStatus() == 0) {
            bundle.putInt("encMode", 1);
        } else {
            bundle.putInt("encMode", 1);
        }

        bundle.putBoolean("autoIncKsn", true);
        bundle.putInt("keyMode", service.getKeyMode());
        // The listener's callbacks share this handler's fields, so a second startTrade before the
        // first trade finishes would overwrite the same state.
        transService.startTrade(bundle, new com.gardazo.sdkdevservice.aidl.emv.EmvTradeListener.Stub() {
            @Override
            public void x(int i) throws RemoteException {

            }

            @Override
            public void onDispMsg(int codeEmv, String descEmv) throws RemoteException {

                Tip.i("onDispMsg " + codeEmv + "  msg = " + descEmv);
                if (codeEmv == SDKDevConstant.EmvMessageType.TRY_ANOTHER_FACE.getCode()) {
                    service.notifyDisplay(QPOSService.Display.TRY_ANOTHER_INTERFACE);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.REMOVE_CARD.getCode()) {
                    service.notifyDisplay(QPOSService.Display.REMOVE_CARD);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.CARD_READ_OK.getCode()) {
                    service.notifyDisplay(QPOSService.Display.CARD_REMOVED);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.PROCESSING.getCode()) {
                    service.notifyDisplay(QPOSService.Display.PROCESSING);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.PIN_SUCCESS.getCode()) {
                    service.notifyDisplay(QPOSService.Display.PIN_OK);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.TERMINATE.getCode()) {
                    service.notifyDisplay(QPOSService.Display.TRANSACTION_TERMINATED);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.Enter_PIN.getCode()) {

                } else if (codeEmv == SDKDevConstant.EmvMessageType.CLEAR_DISPLAY.getCode()) {
                    service.notifyDisplay(QPOSService.Display.CLEAR_DISPLAY_MSG);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.PRESENT_CARD_AGAIN.getCode()) {
                    service.notifyDisplay(QPOSService.Display.PlEASE_TAP_CARD_AGAIN);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.MULTIPLE_CARD.getCode()) {
                    service.notifyTransactionResult(QPOSService.TransactionResult.MULTIPLE_CARDS);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.SEE_PHONE.getCode()) {
                    service.notifyDoTradeResult(QPOSService.DoTradeResult.PLS_SEE_PHONE, null);
                } else if (codeEmv == SDKDevConstant.EmvMessageType.LAST_TRY_TO_ENTER_PIN.getCode()) {
                    service.notifyDisplay(QPOSService.Display.INPUT_LAST_OFFLINE_PIN);
                }
            }

            @Override
            public void onConfirmCertInfo(String certType, String certInfo) throws RemoteException {
                Tip.i("onConfirmCertInfo ==" + certType + "  " + certInfo);
            }

            @Override
            public void onRequestOnline(Bundle reqData) throws RemoteException {
                Tip.i("onRequestOnline ");


                // Every key is logged with its value and runtime type, except the clear card data.
                if (reqData != null) {
                    Set<String> set = reqData.keySet();
                    for (String key : set) {
                        Object obj = reqData.get(key);
                        Tip.i(key + " : " + ("arqcData".equals(key) ? "(card data, not logged)" : obj) + " (" + (obj != null ? obj.getClass().getName() : "null") + ")");
                    }
                }

                // The clear arqcData feeds buildTagData. The encrypted copy and emvKsn feed
                // buildEmvPinData.
                String arqcData = reqData.getString("arqcData");
                String encArqcData = reqData.getString("encArqcData");
                String emvKsn = reqData.getString("emvKsn");
                // Kept so onTransFinish can fall back to it when its own bundle has no maskedPAN.
                maskedPan = reqData.getString("maskedPAN");
                // For modes 4 and 1 the online request is answered at once with a fixed auth code
                // and empty ICC data, no online data is reported, and the track fields are stored
                // in resultMap for onTransFinish.
                if (readerType == 4 || readerType == 1) {
                    sendOnlineResponse("8A023030", "");
                    putTrackFields(reqData);
                } else {
                    String onLineData = "";
                    // When getStatus() returns 0 the data is tag TLVs + C4 PAN + C0/C2/C1/C7 fields.
                    // Otherwise it is the buildCardData string, which also refreshes cardData.
                    if (pedService.getStatus() == 0) {
                        onLineData = buildTagData(arqcData) + buildMaskedPan(maskedPan) + buildEmvPinData(encArqcData, emvKsn, true);
                    } else {
                        onLineData = buildCardData(reqData);
                    }
                    // The caller receives the assembled hex string and is expected to reply
                    // through sendOnlineResponse.
                    service.notifyRequestOnline(onLineData);
                }
            }

            @Override
            public void onSelectApp(List<String> list) throws RemoteException {
                service.notifySelectApp(list);
            }

            @Override
            public void a(String s, String s1, String s2, String s3) throws RemoteException {

            }

            @Override
            public void onReadCardTransLog(List<com.gardazo.sdkdevservice.aidl.emv.CardTransLog> list) throws RemoteException {
                // Only logs each entry; the list is not forwarded.
                for (com.gardazo.sdkdevservice.aidl.emv.CardTransLog item : list) {
                    Tip.i("onReadCardTransLog = " + item);
                }
            }

            @Override
            public void onReadCardLoadLog(List<com.gardazo.sdkdevservice.aidl.emv.CardLoadLog> list) throws RemoteException {
                Tip.i("onReadCardLoadLog = ");
            }

            @Override
            public void onRequestPin(boolean isOfflinePin, int tryTime, String cardNo) throws RemoteException {
                TradeHandler.this.isOfflinePin = isOfflinePin;
                TradeHandler.this.cardNo = cardNo;
                TradeHandler.this.tryNum = tryTime;
                service.notifyDisplay(QPOSService.Display.INPUT_PIN_ING);
                startPinEntry("Pls input pin", service.isPinBypass());
            }

            @Override
            public void onTransFinish(Bundle transData) throws RemoteException {
                Tip.i("onTransFinish  ===");
                if (transData != null) {
                    Set<String> set = transData.keySet();
                    for (String key : set) {
                        Object obj = transData.get(key);
                        Tip.i(key + " : " + ("arqcData".equals(key) ? "(card data, not logged)" : obj) + " (" + (obj != null ? obj.getClass().getName() : "null") + ")");
                    }
                }
                // A missing errorCode defaults to -1, which handleErrorCode reports as TERMINATED.
                // A missing authRet reads as 0, which counts as declined.
                int resultCode = transData.getInt("errorCode", -1);
                int resultTrans = transData.getInt("authRet");
                String arqcData = transData.getString("arqcData");

                String encArqcData = transData.getString("encArqcData");
                String emvKsn = transData.getString("emvKsn");
                // Prefers this bundle's masked PAN and falls back to the one saved by
                // onRequestOnline, which onCardDetected cleared at the start of the trade.
                String maskedPan = transData.getString("maskedPAN");
                if (maskedPan == null || "".equals(maskedPan)) {
                    maskedPan = TradeHandler.this.maskedPan;
                }

                // Always stored, for every reader mode, and never includes the PIN fields.
                service.encryptedEmvData = buildEmvPinData(encArqcData, emvKsn, false);


                if (readerType == 4) {
                    // For mode 4, authRet 0 or 3 gives NFC_DECLINED, 4 gives NFC_ONLINE, 1 gives
                    // NFC_OFFLINE and 2 gives REQUEST_ONLINE. Any other value sends no result.
                    if (resultTrans == 0 || resultTrans == 3) {
                        service.notifyDoTradeResult(QPOSService.DoTradeResult.NFC_DECLINED, resultMap);
                    } else if (resultTrans == 4) {
                        service.notifyDoTradeResult(QPOSService.DoTradeResult.NFC_ONLINE, resultMap);
                    } else if (resultTrans == 1) {
                        service.notifyDoTradeResult(QPOSService.DoTradeResult.NFC_OFFLINE, resultMap);

                    } else if (resultTrans == 2) {
                        service.notifyDoTradeResult(QPOSService.DoTradeResult.REQUEST_ONLINE, resultMap);
                    }
                } else if (readerType == 1) {
                    service.notifyDoTradeResult(QPOSService.DoTradeResult.MCR, resultMap);
                } else {
                    // For the remaining modes an approved result hands tag data, masked PAN and
                    // encrypted EMV fields to onRequestBatchData. Otherwise the error code, not
                    // authRet, decides what is reported.
                    QPOSService.TransactionResult result = mapAuthResult(resultTrans);
                    if (result == QPOSService.TransactionResult.APPROVED) {
                        String onLineData = buildTagData(arqcData) + buildMaskedPan(maskedPan) + buildEmvPinData(encArqcData, emvKsn, false);
                        service.onRequestBatchData(onLineData);
                    } else {
                        handleErrorCode(resultCode);
                    }
                }
            }

            @Override
            public void onFallback() throws RemoteException {
                service.notifyTransactionResult(QPOSService.TransactionResult.FALLBACK);
            }

            @Override
            public void a(int mode, int status) throws RemoteException {

            }

            @Override
            public void onCardDetected(int mode) throws RemoteException {
                service.notifyDisplay(QPOSService.Display.PLEASE_WAIT);
                // Stored for onTransFinish and onRequestOnline to branch on. resultMap, the PIN block and KSN and the masked
                // PAN are cleared here, so track and PIN data from an earlier trade do not carry over.
                TradeHandler.this.readerType = mode;
                pinBlock = null;
                pinKsn = null;
                maskedPan = null;
                // Only mode 2 is reported as soon as it is detected. The other modes are reported
                // from onTransFinish.
                if (TradeHandler.this.readerType == 2) {
                    service.notifyDoTradeResult(QPOSService.DoTradeResult.ICC, null);
                }
                resultMap = new Hashtable<>();
            }

            @Override
            public void onConfirmCardNo(String pan) throws RemoteException {
                Tip.i("onConfirmCardNo ==" + pan);
                service.notifyConfirmCardNo(pan);
            }
        });
    }

    /**
     * Returns the map from the latest buildCardData call, so it holds nothing before an online
     * request on the buildCardData path.
     */
    protected Hashtable<String, String> getCardData(String testTlv) {
        return cardData;
    }


    /**
     * Selects the application by name at index 0. It does nothing if the trade service was never
     * obtained.
     */
    protected void sendAppName(String appName) throws RemoteException {
        if (transService != null) {
            transService.selectApp(0, appName);
        }
    }

    /**
     * Asks the PIN pad for 4 to 12 digits with a 60-second timeout. It uses the key index from
     * startTrade and the offline flag, try count and card number from onRequestPin.
     */
    protected void startPinEntry(String title, boolean isBypass) throws RemoteException {

        Bundle bundle = new Bundle();
        bundle.putInt("minLen", 4);
        bundle.putInt("maxLen", 12);
        bundle.putBoolean("bypass", isBypass);
        bundle.putBoolean("isOffline", isOfflinePin);
        bundle.putInt("keyStruct", pedService.getStatus());
        bundle.putInt("tryNum", tryNum);
        bundle.putInt("keyIndex", keyIndex);
        // The regex replaces every character that has at least four after it, so
        // "1234567890123456" is logged as "************3456".
        Tip.i("cardno = " + (cardNo == null ? null : cardNo.replaceAll(".(?=.{4})", "*")));
        bundle.putString("cardNo", cardNo);
        bundle.putString("title", title);
        bundle.putInt("keyMode", service.getKeyMode());
        bundle.putInt("keyType", 0);
        bundle.putBoolean("autoIncKsn", true);
        bundle.putInt("timeout", 60);
        bundle.putInt("format", 0);
        bundle.putInt("enterType", 1);
        bundle.putBoolean("randomKey", service.isRandomKeyboard());
        pedService.startOperation(bundle, pinListener);
    }



    /**
     * Starts a PIN input outside the trade flow, with the caller's length, key, card number and
     * timeout. pinPending makes onPinBlock return the result through notifyPinResult. isOfflinePin
     * keeps the value from the last onRequestPin, or false if there was none.
     */
    protected void startPinInput(String title, int maxLen, int keyIndex, String cardNo, int timeout, boolean isBypass) throws RemoteException {
        this.pinPending = true;
        Bundle bundle = new Bundle();
        bundle.putString("cardNo", cardNo);
        bundle.putInt("minLen", 4);
        bundle.putInt("maxLen", maxLen);
        bundle.putBoolean("bypass", isBypass);
        bundle.putBoolean("isOffline", isOfflinePin);
        bundle.putBoolean("autoIncKsn", true);
        bundle.putInt("keyStruct", pedService.getStatus());
        bundle.putInt("keyType", 0);
        bundle.putInt("keyIndex", keyIndex);
        bundle.putString("message", title);
        bundle.putInt("keyMode", service.getKeyMode());
        bundle.putBoolean("autoIncKsn", true);
        bundle.putInt("format", 0);
        bundle.putInt("timeout", timeout);
        bundle.putInt("enterType", 1);
        pedService.startOperation(bundle, pinListener);
    }


    /**
     * Always reports response code 00 and "Success". Only the auth code and field 55 come from the
     * caller.
     */
    protected void sendOnlineResponse(String authCode, String iccData) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putString("respCode", "00");
        bundle.putString("respMsg", "Success");
        bundle.putString("authCode", authCode);
        bundle.putString("field55", iccData);
        transService.sendOnlineResult(bundle);
    }

    /**
     * Shared by startPinEntry and startPinInput, so results from either path land in the same
     * fields.
     */
    private com.gardazo.sdkdevservice.aidl.ped.EnterPinListener pinListener = new com.gardazo.sdkdevservice.aidl.ped.EnterPinListener.EnterPinListenerStub() {
        @Override
        public void setPinLength(int pinLength, int keyCode) {
            Tip.i("onKeyDown == " + pinLength);
            service.notifyPinLength(pinLength);
        }

        @Override
        public void onPinStart() throws RemoteException {
            transService.sendPinResult(-3, null);
            service.notifyPinLength(-1);
        }

        @Override
        public void onPinCancel() throws RemoteException {
            service.onError(QPOSService.Error.TIMEOUT);
        }

        @Override
        public void onPinBlock(byte[] pinBlock, byte[] pinKsn) throws RemoteException {
            service.notifyPinLength(-1);
            service.notifyDisplay(QPOSService.Display.PROCESSING);
            Tip.i("inpout pin success, pin ksn = +" + Util.byteArray2Hex(pinKsn));
            TradeHandler.this.pinBlock = Util.byteArray2Hex(pinBlock);
            TradeHandler.this.pinKsn = Util.byteArray2Hex(pinKsn);
            transService.sendPinResult(0, pinBlock);
            // resultMap exists from the start (a PIN input outside a trade); onCardDetected renews it per trade.
            resultMap.put("pinBlock", Util.byteArray2Hex(pinBlock));
            // pinKsn goes into resultMap only when getStatus() returns 0. The pinPending map below always
            // has it.
            if (pedService.getStatus() == 0) {
                resultMap.put("pinKsn", TradeHandler.this.pinKsn);
            }
            if (pinPending) {
                Hashtable<String, String> map = new Hashtable<>();
                map.put("pinKsn", TradeHandler.this.pinKsn);
                map.put("pinBlock", TradeHandler.this.pinBlock);
                service.notifyPinResult(map);
                pinPending = false;
            }
        }

        @Override
        public void onError(int codeKernel, String descKernel) throws RemoteException {
            Tip.i("inpout pin onError" + descKernel);
            service.onError(QPOSService.Error.COMM_ERROR);
        }

        @Override
        public byte[] getPinData() throws RemoteException {
            Tip.i("== onInitKeyboardLayout =");
            service.setEmvTradeState(SmartQPOSService.EmvTradeState.WAITING);
            // wait until the keyboard layout has been supplied
            while (service.getEmvTradeState() == SmartQPOSService.EmvTradeState.WAITING) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            Tip.i("== onInitKeyboardLayout = 111");
            if (service.getKeyboardLayout() == null) {
                return null;
            } else {
                return service.getKeyboardLayout();
            }
        }

        @Override
        public void onButton(byte[] keyType) throws RemoteException {
            Tip.i("== onUpdateKeyButton =");
            List<String> list = new ArrayList<>();
            for (byte i : keyType) {
                list.add(String.valueOf(i));
                Tip.d("== onUpdateKeyButton i =" + i);
            }
            service.notifyKeyButtons(list, TradeHandler.this.tryNum);
        }

        @Override
        public void showPrompt(String title, String text, String type) throws RemoteException {

            Tip.i("title= " + title + " message= " + text + " information= " + type);
        }
    };
}
