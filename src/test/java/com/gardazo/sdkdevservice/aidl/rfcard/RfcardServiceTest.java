package com.gardazo.sdkdevservice.aidl.rfcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardazo.test.Remote;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RfcardServiceTest {
    private static byte[] valueBlock(int value, int address) {
        byte[] b = new byte[16];
        for (int i = 0; i < 4; i++) {
            b[i] = b[8 + i] = (byte) (value >> (8 * i));
            b[4 + i] = (byte) ~b[i];
        }
        b[12] = b[14] = (byte) address;
        b[13] = b[15] = (byte) ~address;
        return b;
    }

    @Test
    public void authenticatesReadsWritesAndCountsThroughTheProxy() throws Exception {
        RfcardStandIn device = new RfcardStandIn();
        device.cards.add(0);
        byte[] keyA = {1, 2, 3, 4, 5, 6};
        device.sectorKeys.put(2, keyA);
        RfcardService rf = RfcardService.RfcardStub.asInterface(Remote.of(device));

        assertTrue(rf.isCardPresent(0));
        // the default key does not open sector 2
        assertFalse(rf.authenticate(0, 2, "uid", 8, new byte[] {-1, -1, -1, -1, -1, -1}));
        assertTrue(rf.authenticate(0, 2, "uid", 8, keyA));

        byte[] data = new byte[16];
        data[0] = 0x42;
        data[15] = 0x24;
        assertTrue(rf.writeBlock(0, 9, data, 16));
        assertArrayEquals(data, rf.readBlock(0, 9));
        assertArrayEquals(data, rf.transceive(0, new byte[] {0x30, 9}, 2));
        byte[] write = new byte[18];
        write[0] = (byte) 0xA0;
        write[1] = 10;
        write[17] = 0x55;
        assertArrayEquals(new byte[] {0x0A}, rf.transceive(0, write, 18));

        assertTrue(rf.writeBlock(0, 8, valueBlock(1000, 8), 16));
        assertTrue(rf.increaseValue(0, 8, 250L, 8));
        assertTrue(rf.decreaseValue(0, 8, 50L, 10));
        assertArrayEquals(valueBlock(1250, 8), rf.readBlock(0, 8));
        assertArrayEquals(valueBlock(1200, 10), rf.readBlock(0, 10));

        assertTrue(rf.remove(0));
        assertFalse(rf.isCardPresent(0));
    }
}
