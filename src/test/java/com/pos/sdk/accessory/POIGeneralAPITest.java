package com.pos.sdk.accessory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardazo.test.Remote;
import com.pos.sdk.utils.PosByteArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class POIGeneralAPITest {
    private final AccessoryStandIn device = new AccessoryStandIn();
    private POIGeneralAPI api;

    @Before
    public void registerService() {
        ShadowServiceManager.addBinderService("com.pos.service.accessory", IPosAccessory.class, device);
        api = POIGeneralAPI.getDefault();
    }

    @Test
    public void readsVersionsDateTimeAndOneTagOfTheSystemInfo() {
        device.versions.put(POIGeneralAPI.VERSION_TYPE_SP, "SP 2.1");
        device.versions.put(POIGeneralAPI.VERSION_TYPE_PSN, "PSN0042");
        assertEquals("SP 2.1", api.getSpVersion());
        assertEquals("PSN0042", api.getVersion(POIGeneralAPI.VERSION_TYPE_PSN));

        api.setDateTime(new byte[] {26, 12, 15, 18, 40, 5});
        assertArrayEquals(new byte[] {26, 12, 15, 18, 40, 5}, api.getDateTime());

        device.systemInfo.put(0xA0, new byte[] {0x01});
        device.systemInfo.put(POIGeneralAPI.SYSTEM_INFO_TAG_BATTERY_VOLTAGE, new byte[] {0x0F, (byte) 0xA0});
        device.systemInfo.put(0xA2, new byte[] {0x33, 0x44, 0x55});
        PosByteArray voltage = new PosByteArray();
        assertEquals(0, api.getSystemInfo(POIGeneralAPI.SYSTEM_INFO_TAG_BATTERY_VOLTAGE, voltage));
        assertArrayEquals(new byte[] {0x0F, (byte) 0xA0}, voltage.buffer);
        assertEquals(2, voltage.len);
    }

    @Test
    public void drivesLedsBeepLightsAndTheCashboxOnABus() {
        api.setLed(POIGeneralAPI.LED_BLUE, true);
        api.setLedFlash(POIGeneralAPI.LED_RED, 500, 20);
        api.setBeep(true, 0, 150);
        assertEquals(0, api.setScannerLed(true));
        assertEquals(0, api.openCashbox());
        api.setSlotLight(true);
        api.setKeyboardLight(false);
        api.wakeupMcu(true);
        assertEquals(0, api.setSpSleepTime(30));
        assertEquals(0, api.setSpSleep());

        assertEquals(Boolean.TRUE, device.leds.get(POIGeneralAPI.LED_BLUE));
        assertArrayEquals(new int[] {500, 20}, device.ledFlashes.get(POIGeneralAPI.LED_RED));
        assertTrue(device.beepOn);
        assertEquals(150, device.beepDuration);
        assertEquals(Boolean.TRUE, device.scannerLed);
        assertEquals(1, device.cashboxOpenings);
        assertEquals(Boolean.TRUE, device.slotLight);
        assertEquals(Boolean.FALSE, device.keyboardLight);
        assertEquals(Boolean.TRUE, device.mcuAwake);
        assertEquals(30, device.spSleepTime);
        assertTrue(device.spAsleep);

        assertEquals(0, api.openCashbox(2));
        List<byte[]> sent = device.busParameters.get(2);
        assertEquals(2, sent.size());
        assertArrayEquals(new byte[] {(byte) 0x8F, 0x02, 0x00, 0x00}, sent.get(0));
        assertArrayEquals(new byte[] {(byte) 0x8F, 0x02, 0x00, 0x01}, sent.get(1));
        assertEquals(0, api.setScannerLed(3, true));
        assertEquals(0, api.setScannerLed(3, false));
        assertArrayEquals(new byte[] {(byte) 0x8F, 0x01, 0x01}, device.busParameters.get(3).get(0));
        assertArrayEquals(new byte[] {(byte) 0x8F, 0x01, 0x00}, device.busParameters.get(3).get(1));
    }

    @Test
    public void roundTripsRfRegistersAndTempRegistersPackedAsTlv() {
        api.setRFRegister(POIGeneralAPI.RF_REGISTER_TYPE_B_MICV, 1, 0x2C);
        assertEquals(0x2C, api.getRFRegisterValue(POIGeneralAPI.RF_REGISTER_TYPE_B_MICV, 1));

        assertEquals(0, api.setRFTempRegister(POIGeneralAPI.RF_REGISTER_TYPE_A, 1, 0x22));
        assertEquals(0, api.setRFTempRegister(POIGeneralAPI.RF_REGISTER_TYPE_A, 2, 0x93));
        assertEquals(0, api.setRFTempRegister(POIGeneralAPI.RF_REGISTER_TYPE_A_SENSITIVITY, 0, 200));
        assertEquals(0, api.setRFTempRegister(POIGeneralAPI.RF_REGISTER_CACHE_BUF_SIZE, 0, 0x12345));
        assertArrayEquals(new byte[] {0x01, 0x22, 0x02, (byte) 0x93}, device.rfTempRegisters.get(POIGeneralAPI.RF_REGISTER_TYPE_A));
        assertArrayEquals(new byte[] {(byte) 200}, device.rfTempRegisters.get(POIGeneralAPI.RF_REGISTER_TYPE_A_SENSITIVITY));

        assertEquals(0x22, api.getRFTempRegisterValue(POIGeneralAPI.RF_REGISTER_TYPE_A, 1));
        assertEquals(0x93, api.getRFTempRegisterValue(POIGeneralAPI.RF_REGISTER_TYPE_A, 2));
        assertEquals(200, api.getRFTempRegisterValue(POIGeneralAPI.RF_REGISTER_TYPE_A_SENSITIVITY, 0));
        assertEquals(0x12345, api.getRFTempRegisterValue(POIGeneralAPI.RF_REGISTER_CACHE_BUF_SIZE, 0));
    }

    @Test
    public void listsAttackLogsAndReadsAndClearsAbnormalLogs() {
        device.versions.put(POIGeneralAPI.VERSION_TYPE_SP, "SP 2.1");
        assertEquals("Read attack log failure\nerror code -1\nSP version SP 2.1", api.getAttackedLogsList());

        device.attackLogs = new byte[] {
            24, 5, 6, 7, 8, 9, 0x01, 0x02, 0x01, 0x03,
            26, 12, 15, 18, 0, 59, 0x04, 0x00,
        };
        String list = api.getAttackedLogsList();
        assertTrue(list, list.startsWith("Read attack log success\n"));
        assertTrue(list, list.contains("18050607080901020103\n"
                + "Date : 2024-05-06 07:08:09\nAttack Type : Tamper switch\nAttack Value : Sensor 1 | Sensor 3\n"));
        assertTrue(list, list.contains("1A0C0F12003B0400\nDate : 2026-12-15 18:00:59\nAttack Type : Temperature\nAttack Value : \n"));
        assertTrue(list, list.endsWith("SP version SP 2.1"));

        device.abnormalLogs = new byte[] {0x10, 0x20, 0x30};
        PosByteArray logs = new PosByteArray();
        assertEquals(0, api.getAbnormalLogs(logs));
        assertArrayEquals(new byte[] {0x10, 0x20, 0x30}, logs.buffer);
        assertEquals(0, api.clearAbnormalLogs());
        assertEquals(0, api.getAbnormalLogs(logs));
        assertEquals(0, logs.len);
    }

    @Test
    public void keepsPrinterSecurityFlagCertificateSceneAndRawCommandSettings() {
        assertEquals(0, api.setPrintMode(2));
        PosByteArray out = new PosByteArray();
        assertEquals(0, api.getPrintMode(out));
        assertArrayEquals(new byte[] {2}, out.buffer);
        assertEquals(0, api.setPrintKeepHighConcentration(true));
        assertEquals(0, api.getPrintKeepHighConcentration(out));
        assertArrayEquals(new byte[] {1}, out.buffer);

        assertEquals(0, api.PedSetTamperSensitivity(3));
        assertEquals(0, api.PedGetTamperSensitivity(out));
        assertArrayEquals(new byte[] {3}, out.buffer);
        assertEquals(0, api.PedSetPinResultType(1));
        assertEquals(1, device.pinResultType);

        assertEquals(0, api.setFactoryFlag(0x05));
        assertEquals(0x04, api.getFactoryFlag(0x06));
        assertEquals(0, api.clearFactoryFlag(0x04));
        assertEquals(0, api.getFactoryFlag(0x04));

        assertEquals(0, api.setCertificate(new byte[] {0x30, 0x01}));
        assertArrayEquals(new byte[] {0x30, 0x01}, api.getCertificate());
        assertEquals(0, api.deleteCertificate());
        assertNull(api.getCertificate());

        assertEquals(0, api.setApplicationScene(POIGeneralAPI.PAYMENT_APPLICATION_SCENE_ENCRYPTED));
        assertEquals(POIGeneralAPI.PAYMENT_APPLICATION_SCENE_ENCRYPTED, api.getCurrentApplicationScene());
        assertEquals(0, api.setProperty("persist.pos.lang", "en"));
        assertEquals("en", device.properties.get("persist.pos.lang"));
        assertEquals(0, api.setParameters(new byte[] {0x01, 0x01, 0x07}, null));
        assertArrayEquals(new byte[] {0x01, 0x01, 0x07}, device.parameters.get(0));

        PosByteArray response = new PosByteArray();
        assertEquals(0, api.transmitRawCmd(false, new byte[] {0x02, 0x00, 0x03}, response));
        assertArrayEquals(new byte[] {0x02, 0x00, 0x03}, response.buffer);
        device.antennaPerformance = new byte[] {0x40, 0x41};
        assertEquals(0, api.getAntennaPerformance(out));
        assertArrayEquals(new byte[] {0x40, 0x41}, out.buffer);
        assertEquals(0, api.setSpCmdTimeout(8));
        assertEquals(Long.valueOf(8), device.spCmdTimeouts.get(0));
    }

    @Test
    public void deliversEventsOnTheLooperUntilUnregistered() throws Exception {
        List<String> events = new ArrayList<>();
        POIGeneralAPI.EventListener listener = recorder("app", events);
        api.registerListener(listener);
        device.reportInfo(1, 16);
        device.reportError(2, -5);
        api.transmitRawCmdEx(1, true, new byte[] {0x01, 0x02}, new PosByteArray());
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[app info 1 16, app error 2 -5, app raw 2]", events.toString());

        api.unregisterListener(listener);
        assertNull(device.listener);

        // a one-shot listener unregisters itself from inside its callback
        final List<String> once = new ArrayList<>();
        api.registerListener(new POIGeneralAPI.EventListener() {
            public void onInfo(POIGeneralAPI handler, int type, int len) {
                once.add("info " + type);
                handler.unregisterListener(this);
            }

            public void onError(POIGeneralAPI handler, int type, int errcode) {
            }

            public void onTransmitRawCmdRet(POIGeneralAPI handler, byte[] data) {
            }
        });
        device.reportInfo(3, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[info 3]", once.toString());
        assertNull(device.listener);
    }

    @Test
    public void keepsOneListenerUnlessTheServicesCallEveryUserBack() throws Exception {
        List<String> events = new ArrayList<>();
        POIGeneralAPI.EventListener first = recorder("first", events);
        POIGeneralAPI.EventListener second = recorder("second", events);
        api.registerListener(first);
        api.registerListener(second);
        device.reportInfo(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[second info 1 0]", events.toString());
        api.unregisterListener(second);
        assertNull(device.listener);

        events.clear();
        ShadowSystemProperties.override("ro.pos.multiusers.callback", "1");
        api.registerListener(first);
        api.registerListener(second);
        device.reportInfo(2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[first info 2 0, second info 2 0]", events.toString());
        api.unregisterListener(first);
        assertNotNull(device.listener);
        api.unregisterListener(second);
        assertNull(device.listener);
    }

    private static POIGeneralAPI.EventListener recorder(final String name, final List<String> events) {
        return new POIGeneralAPI.EventListener() {
            public void onInfo(POIGeneralAPI handler, int type, int len) {
                events.add(name + " info " + type + " " + len);
            }

            public void onError(POIGeneralAPI handler, int type, int errcode) {
                events.add(name + " error " + type + " " + errcode);
            }

            public void onTransmitRawCmdRet(POIGeneralAPI handler, byte[] data) {
                events.add(name + " raw " + data.length);
            }
        };
    }

    @Test
    public void carriesCallsThroughTheProxyAndOnTransact() throws Exception {
        IPosAccessory remote = IPosAccessory.Stub.asInterface(Remote.of(device));
        assertFalse(remote instanceof AccessoryStandIn);

        device.versions.put(POIGeneralAPI.VERSION_TYPE_HW, "HW-B");
        assertEquals("HW-B", remote.getVersion(POIGeneralAPI.VERSION_TYPE_HW));
        remote.setLed(POIGeneralAPI.LED_GREEN, true);
        assertEquals(Boolean.TRUE, device.leds.get(POIGeneralAPI.LED_GREEN));
        assertEquals(0, remote.setSpCmdTimeout(1, 0x100000000L));
        assertEquals(Long.valueOf(0x100000000L), device.spCmdTimeouts.get(1));

        device.systemInfo.put(0xA1, new byte[] {0x0E, 0x10});
        device.systemInfo.put(0xA3, new byte[] {0x7F});
        PosByteArray values = new PosByteArray();
        assertEquals(0, remote.getSystemInfo(new byte[] {(byte) 0xA3, 0x00}, values));
        assertArrayEquals(new byte[] {(byte) 0xA3, 0x01, 0x7F}, values.buffer);
        assertEquals(3, values.len);

        assertEquals(0, remote.setParametersEx(3, new byte[] {(byte) 0x8F, 0x00}, null));
        assertArrayEquals(new byte[] {(byte) 0x8F, 0x00}, device.busParameters.get(3).get(0));
        PosByteArray echo = new PosByteArray();
        assertEquals(0, remote.transmitRawCmd(true, new byte[] {0x55}, echo));
        assertArrayEquals(new byte[] {0x55}, echo.buffer);

        final List<String> events = new ArrayList<>();
        IPosAccessoryListener.Stub app = new IPosAccessoryListener.Stub() {
            public void onInfo(int type, int len) {
                events.add("info " + type + " " + len);
            }

            public void onError(int type, int code) {
            }

            public void onTransmitRawCmdRet(byte[] data) {
            }
        };
        remote.registerListener(IPosAccessoryListener.Stub.asInterface(Remote.of(app)));
        device.reportInfo(7, 3);
        assertEquals("[info 7 3]", events.toString());
    }
}
