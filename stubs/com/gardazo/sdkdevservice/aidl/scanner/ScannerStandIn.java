package com.gardazo.sdkdevservice.aidl.scanner;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for the scanner module of the device service. Each startScan reports the next code in
 * codes (the ones put in front of it) to the listener, in the caller's call: onScanStarted, then
 * onScanResult with the code under "data", or onError(ERROR_NO_CODE) when none is left, then
 * onScanFinished.
 */
public class ScannerStandIn extends SDKScanner.SDKScannerStub {
    public static final int ERROR_NO_CODE = 1;

    public final Queue<String> codes = new ArrayDeque<>();
    private volatile boolean scanning;

    public void startScan(Bundle param, SDKScanListener listener) throws RemoteException {
        scanning = true;
        try {
            listener.onScanStarted();
            String code = codes.poll();
            if (code == null) {
                listener.onError(ERROR_NO_CODE, "no code in view");
            } else {
                Bundle result = new Bundle();
                result.putString("data", code);
                listener.onScanResult(result);
            }
        } finally {
            scanning = false;
        }
        listener.onScanFinished();
    }

    public boolean isScanning() {
        return scanning;
    }
}
