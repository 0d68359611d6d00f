/*
 * Runs one scripted session in a Robolectric test. It first registers the terminal's service
 * objects under their Binder names, then acts as an app: it reads the SP version, sets a LED,
 * writes a key, runs a DES calculation and finally runs a card trade through SmartQPOSService. The
 * trade's events reach the anonymous Listener, which answers the online request from inside its
 * callback. The test thread waits on a latch that the first ending event releases, and any checked
 * failure propagates out of run and fails the test.
 */
import com.gardazo.sdkdevservice.aidl.DeviceStandIn;
import com.gardazo.sdkdevservice.aidl.led.LedService;
import com.gardazo.sdkdevservice.aidl.led.LedStandIn;
import com.gardazo.sdkdevservice.aidl.ped.PedStandIn;
import com.gardazo.sdkdevservice.aidl.trans.TransStandIn;
import com.gardazo.test.Remote;
import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.gardazoSmartPOSServiceWrapper.SmartQPOSService;
import com.pos.sdk.accessory.AccessoryStandIn;
import com.pos.sdk.accessory.IPosAccessory;
import com.pos.sdk.accessory.POIGeneralAPI;
import com.pos.sdk.security.IPosSecurity;
import com.pos.sdk.security.POIHsmManage;
import com.pos.sdk.security.PedKeyInfo;
import com.pos.sdk.security.SecurityStandIn;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * How an app uses the SDK, run on the stand-ins of stubs/: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // The host's part: the terminal's services, here the stand-ins.
        AccessoryStandIn accessory = new AccessoryStandIn();
        accessory.versions.put(POIGeneralAPI.VERSION_TYPE_SP, "SP 1.0");
        // ShadowServiceManager serves this object to later lookups of the name, so every service
        // is added before the app's part runs.
        ShadowServiceManager.addBinderService("com.pos.service.accessory", IPosAccessory.class, accessory);
        ShadowServiceManager.addBinderService("com.pos.service.security", IPosSecurity.class, new SecurityStandIn());
        PedStandIn ped = new PedStandIn();
        ped.writeDukptKey(0, 0, 0, hex("11111111111111112222222222222222"),
                hex("FFFF0000000000000010"));
        TransStandIn trans = new TransStandIn(hex("0123456789ABCDEFFEDCBA9876543210"), "FFFF9876543210E00001");
        TransStandIn.Card card = new TransStandIn.Card(2, "4761739001010010");
        card.tlvs = "5F2403301231";
        card.apps.put("VISA", "4F07A0000000031010500456495341");
        trans.card = card;
        // The device object receives the ped and trans prepared above, with the card already set
        // on trans before this line.
        DeviceStandIn device = new DeviceStandIn(ped, trans);

        // The app's part.
        POIGeneralAPI api = POIGeneralAPI.getDefault();
        System.out.println("SP version: " + api.getSpVersion());
        api.setLed(POIGeneralAPI.LED_GREEN, true);
        System.out.println("green LED set on");

        POIHsmManage hsm = POIHsmManage.getDefault();
        PedKeyInfo key = new PedKeyInfo();
        key.dstKeyType = POIHsmManage.PED_TDK;
        key.dstKeyIndex = 1;
        key.keyData = hex("0123456789ABCDEFFEDCBA9876543210");
        // A null second argument is passed to PedWriteKey, and the printed value is the call's
        // return code.
        System.out.println("PedWriteKey: " + hsm.PedWriteKey(key, null));
        // PedCalDes fills out.buffer with its result, which is printed in hex next to the return
        // code.
        PosByteArray out = new PosByteArray();
        int ret = hsm.PedCalDes(1, POIHsmManage.PED_CALC_DES_MODE_ECB_ENC, hex("0011223344556677"), out);
        System.out.println("PedCalDes: " + ret + " " + PosUtils.bytesToHexString(out.buffer));

        // Remote.of gives a binder for the LedStandIn, and asInterface turns it into a LedService,
        // as an app does with a binder it is given.
        LedService led = LedService.LedServiceStub.asInterface(Remote.of(new LedStandIn()));
        System.out.println("LedService.turnOn: " + led.turnOn(1));

        // The latch has one count, so whichever of batch data, transaction result or error arrives
        // first releases the wait; later countDown calls on a zero latch do nothing.
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous listener reach the service it is passed to, which
        // does not exist yet while the listener is built; pos[0] is filled only after the
        // constructor returns.
        SmartQPOSService[] pos = new SmartQPOSService[1];
        pos[0] = new SmartQPOSService(Remote.of(device), new Listener() {
            public void onRequestOnlineProcess(String tlv) {
                System.out.println("online request: " + tlv);
                // The online request is answered from within the callback, through the service
                // held in pos[0].
                pos[0].sendOnlineProcessResult("8A023030", "");
            }

            public void onRequestBatchData(String tlv) {
                System.out.println("approved, batch data: " + tlv);
                done.countDown();
            }

            public void onRequestTransactionResult(QPOSService.TransactionResult result) {
                System.out.println("trade result: " + result);
                done.countDown();
            }

            public void onError(QPOSService.Error error) {
                System.out.println("trade error: " + error);
                done.countDown();
            }
        });
        // doTrade starts the trade; its events then arrive through the listener, which is why the
        // test waits on the latch below.
        pos[0].doTrade(0, 1234, "20261215183000", 0, "0840", 0, 30);
        // await returns false if none of the three ending callbacks ran within 30 seconds, so the
        // printed flag tells a finished trade from a timeout.
        System.out.println("trade ended: " + done.await(30, TimeUnit.SECONDS));
    }

    /**
     * Each pair of hex digits becomes one byte, e.g. "0AFF" gives 0x0A and then 255 cast to (byte)
     * -1. The length is halved with rounding down, so an odd last digit is ignored, and a non-hex
     * pair throws NumberFormatException.
     */
    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** An app's trade listener, here printing only what the example waits for. */
    abstract static class Listener implements QPOSService.QPOSServiceListener {
        /**
         * Callbacks the example does not need are left empty; the anonymous subclass overrides
         * only the ones it waits on.
         */
        public void onRequestDisplay(QPOSService.Display display) {
        }

        /**
         * Prints only the result; decodeData is not used.
         */
        public void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable<String, String> decodeData) {
            System.out.println("card read: " + result);
        }

        public void onRequestSelectEmvApp(List<String> appList) {
        }

        public void onRequestConfirmCardNo(String pan) {
        }

        public void onPinLength(int length) {
        }

        public void onReturnPinResult(Hashtable<String, String> result) {
        }

        public void onKeyButtons(List<String> keys, int tryNum) {
        }
    }
}
