package com.gardazo.sdkdevservice.aidl.iccard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.gardazo.test.Remote;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IccardServiceTest {
    @Test
    public void powersOnAndExchangesApdusThroughTheProxy() throws Exception {
        IccardStandIn device = new IccardStandIn();
        byte[] atr = {0x3B, 0x6E, 0x00, 0x00, (byte) 0x80, 0x31};
        device.atrs.put(0, atr);
        IccardService icc = IccardService.IccardServiceStub.asInterface(Remote.of(device));

        assertTrue(icc.isCardPresent(0));
        assertTrue(icc.powerOn(0));
        assertArrayEquals(atr, icc.getAtr(0));

        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00, 0x02, 0x3F, 0x00};
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, icc.exchangeApdu(0, select, select.length));
        byte[] update = {0x00, (byte) 0xD6, 0x00, 0x02, 0x03, 0x11, 0x22, 0x33, 0x7F};
        // len leaves out the trailing byte, so only the three data bytes are written
        assertArrayEquals(new byte[] {(byte) 0x90, 0x00}, icc.exchangeApdu(0, update, 8));
        byte[] read = {0x00, (byte) 0xB0, 0x00, 0x01, 0x04};
        assertArrayEquals(new byte[] {0x00, 0x11, 0x22, 0x33, (byte) 0x90, 0x00}, icc.exchangeApdu(0, read, 5));
        assertArrayEquals(new byte[] {0x67, 0x00}, icc.exchangeApdu(0, read, 3));
    }
}
