package com.gardazo.sdkdevservice.aidl.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import com.gardazo.test.Remote;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKScannerTest {
    @Test
    public void reportsEachCodeScannedThroughTheProxy() throws Exception {
        ScannerStandIn device = new ScannerStandIn();
        device.codes.add("4006381333931");
        device.codes.add("https://example.com/q?id=7");
        final SDKScanner scanner = SDKScanner.SDKScannerStub.asInterface(Remote.of(device));
        final List<String> events = new ArrayList<>();
        SDKScanListener.SDKScanListenerStub app = new SDKScanListener.SDKScanListenerStub() {
            public void onScanResult(Bundle respData) {
                events.add(respData.getString("data"));
            }

            public void onError(int errorCode, String errorMsg) {
                events.add("error " + errorCode);
            }

            public void onScanStarted() throws android.os.RemoteException {
                events.add("started " + scanner.isScanning());
            }

            public void onScanFinished() {
                events.add("finished");
            }
        };
        SDKScanListener listener = SDKScanListener.SDKScanListenerStub.asInterface(Remote.of(app));

        Bundle param = new Bundle();
        param.putInt("timeout", 10);
        scanner.startScan(param, listener);
        scanner.startScan(param, listener);
        // nothing left in front of the scanner
        scanner.startScan(param, listener);
        assertEquals(Arrays.asList("started true", "4006381333931", "finished", "started true", "https://example.com/q?id=7", "finished",
                "started true", "error " + ScannerStandIn.ERROR_NO_CODE, "finished"), events);
        assertFalse(scanner.isScanning());
    }
}
