/*
 * Gives the app one object for EMV trades on the terminal. It wraps the device service binder and
 * passes each app call on to a TradeHandler built with this object. That handler reaches the
 * listener through the protected notify methods. When an app call fails with RemoteException, the
 * failure goes to onError instead of being thrown. The state shared with the handler lives here:
 * the trade settings (reader type, key mode, bypass, random keyboard), and the keyboard layout
 * with the state flag that a PIN entry waits on and that setKeyboardLayout releases.
 */
package com.gardazo.xpos.gardazoSmartPOSServiceWrapper;

import android.os.IBinder;
import android.os.RemoteException;

import com.gardazo.sdkdevservice.aidl.DeviceService;
import com.gardazo.sdkdevservice.aidl.emv.EmvService;
import com.gardazo.sdkdevservice.aidl.ped.PedService;
import com.gardazo.sdkdevservice.aidl.trans.TransService;
import com.gardazo.xpos.QPOSService;

import java.util.Hashtable;
import java.util.List;

/**
 * The app's entry to an EMV trade. The app creates it with the binder of the terminal's device
 * service and its listener, starts trades and PIN entries with the calls below, and answers the
 * listener's requests (application, online result, keyboard layout) the same way. The device's
 * events reach the listener through TradeHandler, on the thread the device calls back on.
 */
public class SmartQPOSService {
    /** The states getPinData waits on: WAITING until the app supplies the keyboard layout. */
    public enum EmvTradeState {
        IDLE,
        WAITING
    }

    protected DeviceService deviceService;
    private final QPOSService.QPOSServiceListener listener;
    private final TradeHandler tradeHandler;

    /**
     * 7 is 1 + 2 + 4, so by default a trade opens the magstripe, chip and contactless readers.
     */
    private int readerType = 7;
    private int keyMode;
    private boolean pinBypass;
    private boolean randomKeyboard;
    /**
     * Volatile, so a value written on one thread, for example by setKeyboardLayout, is seen by a
     * thread that reads it with getEmvTradeState.
     */
    private volatile EmvTradeState emvTradeState = EmvTradeState.IDLE;
    private volatile byte[] keyboardLayout;

    /** The last trade's EMV data for the host: C0 KSN and C2 encrypted data. */
    public String encryptedEmvData;

    public SmartQPOSService(IBinder deviceBinder, QPOSService.QPOSServiceListener listener) {
        this.listener = listener;
        this.deviceService = DeviceService.Stub.asInterface(deviceBinder);
        // The handler gets this object, through which it reaches the settings and the listener.
        // listener and deviceService are assigned first, so both are set before the handler
        // receives this.
        this.tradeHandler = new TradeHandler(this);
    }

    /**
     * Each call asks the device service for the EMV binder again and wraps it. Nothing is cached,
     * and a RemoteException goes to the caller. getPedService and getTransService work the same
     * way.
     */
    protected EmvService getEmvService() throws RemoteException {
        return EmvService.Stub.asInterface(deviceService.getEmv());
    }

    protected PedService getPedService() throws RemoteException {
        return PedService.Stub.asInterface(deviceService.getPed());
    }

    protected TransService getTransService() throws RemoteException {
        return TransService.Stub.asInterface(deviceService.getTrans());
    }

    /**
     * Starts a trade. amount and cashbackAmount are in the currency's minor unit (1234 is 12.34),
     * time is yyyyMMddHHmmss, timeout is in seconds.
     */
    public void doTrade(int keyIndex, long amount, String time, int transType, String currencyCode, long cashbackAmount, int timeout) {
        // Only RemoteException is caught; any other exception from the handler reaches the app's
        // caller. The error reaches the listener on this same thread before doTrade returns.
        try {
            tradeHandler.startTrade(keyIndex, amount, time, transType, currencyCode, cashbackAmount, timeout);
        } catch (RemoteException e) {
            onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

    /** Answers onRequestSelectEmvApp with one of the names it gave. */
    public void selectEmvApp(String appName) {
        try {
            tradeHandler.sendAppName(appName);
        } catch (RemoteException e) {
            onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

    /** Answers onRequestOnlineProcess with the host's response: authCode as the 8A TLV, and the ICC data. */
    public void sendOnlineProcessResult(String authCode, String iccData) {
        try {
            tradeHandler.sendOnlineResponse(authCode, iccData);
        } catch (RemoteException e) {
            onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

    /** Asks for a PIN outside a trade; the result comes back through onReturnPinResult. */
    public void startPinInput(String title, int maxLen, int keyIndex, String cardNo, int timeout, boolean isBypass) {
        try {
            tradeHandler.startPinInput(title, maxLen, keyIndex, cardNo, timeout, isBypass);
        } catch (RemoteException e) {
            onError(QPOSService.Error.REMOTE_SERVICE_EXCEPTION);
        }
    }

    /** The card data of the last trade whose PED key structure was not 0, or null before such a trade. */
    public Hashtable<String, String> getCardData(String tlv) {
        return tradeHandler.getCardData(tlv);
    }

    /** Supplies the PIN keyboard layout that a PIN entry waits for. */
    public void setKeyboardLayout(byte[] layout) {
        // The layout is written before the state goes back to IDLE. Because both fields are
        // volatile, a thread that sees IDLE is sure to see this layout too. In the reverse order,
        // such a thread could still read the old layout.
        this.keyboardLayout = layout;
        this.emvTradeState = EmvTradeState.IDLE;
    }

    public int getReaderType() {
        return readerType;
    }

    /** The readers a trade opens, as a sum of 1 magstripe, 2 chip and 4 contactless. */
    public void setReaderType(int readerType) {
        this.readerType = readerType;
    }

    public int getKeyMode() {
        return keyMode;
    }

    public void setKeyMode(int keyMode) {
        this.keyMode = keyMode;
    }

    public boolean isPinBypass() {
        return pinBypass;
    }

    public void setPinBypass(boolean pinBypass) {
        this.pinBypass = pinBypass;
    }

    public boolean isRandomKeyboard() {
        return randomKeyboard;
    }

    public void setRandomKeyboard(boolean randomKeyboard) {
        this.randomKeyboard = randomKeyboard;
    }

    /** WAITING while a PIN entry waits for setKeyboardLayout. */
    public EmvTradeState getEmvTradeState() {
        return emvTradeState;
    }

    /**
     * A WAITING set here is cleared by setKeyboardLayout, or by another call to this method.
     */
    protected void setEmvTradeState(EmvTradeState state) {
        this.emvTradeState = state;
    }

    protected byte[] getKeyboardLayout() {
        return keyboardLayout;
    }

    /**
     * Each notify method calls the listener directly on the caller's thread, with no queue and no
     * catch. An exception thrown by the listener therefore propagates back into the code that
     * raised the event.
     */
    protected void notifyTransactionResult(QPOSService.TransactionResult result) {
        listener.onRequestTransactionResult(result);
    }

    protected void notifyDisplay(QPOSService.Display display) {
        listener.onRequestDisplay(display);
    }

    protected void notifyDoTradeResult(QPOSService.DoTradeResult result, Hashtable<String, String> decodeData) {
        listener.onDoTradeResult(result, decodeData);
    }

    protected void notifyRequestOnline(String tlv) {
        listener.onRequestOnlineProcess(tlv);
    }

    protected void notifySelectApp(List<String> appList) {
        listener.onRequestSelectEmvApp(appList);
    }

    protected void notifyConfirmCardNo(String pan) {
        listener.onRequestConfirmCardNo(pan);
    }

    /**
     * Forwards to the listener's onRequestBatchData in the same direct way as the notify methods.
     */
    protected void onRequestBatchData(String tlv) {
        listener.onRequestBatchData(tlv);
    }

    protected void notifyPinLength(int length) {
        listener.onPinLength(length);
    }

    protected void notifyPinResult(Hashtable<String, String> result) {
        listener.onReturnPinResult(result);
    }

    protected void notifyKeyButtons(List<String> keys, int tryNum) {
        listener.onKeyButtons(keys, tryNum);
    }

    /**
     * The public methods' catch blocks call this, so for those failures the listener hears onError
     * on the app's own thread.
     */
    protected void onError(QPOSService.Error error) {
        listener.onError(error);
    }
}
