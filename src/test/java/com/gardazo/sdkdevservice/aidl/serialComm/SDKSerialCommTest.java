package com.gardazo.sdkdevservice.aidl.serialComm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardazo.test.Remote;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKSerialCommTest {
    @Test
    public void opensConfiguresWritesReadsAndClosesThroughTheProxy() throws Exception {
        SerialCommStandIn device = new SerialCommStandIn();
        SDKSerialComm port = SDKSerialComm.SDKSerialCommStub.asInterface(Remote.of(device));

        assertTrue(port.open(2));
        assertTrue(port.isOpened(2));
        assertFalse(port.isReady(2));
        // nine data bits is no serial setting
        assertFalse(port.configure(2, 115200, 9, 1, 0));
        assertTrue(port.configure(2, 115200, 8, 2, 1));
        assertArrayEquals(new int[] {115200, 8, 2, 1}, device.settings.get(2));
        assertTrue(port.isReady(2));

        assertEquals(3, port.write(2, new byte[] {0x02, 0x41, 0x42, 0x03}, 3, 500));
        assertEquals(2, port.write(2, new byte[] {0x43, 0x03}, 2, 500));
        assertArrayEquals(new byte[] {0x02, 0x41}, port.read(2, 2, 1000));
        assertArrayEquals(new byte[] {0x42, 0x43, 0x03}, port.read(2, 64, 1000));

        port.close(2);
        assertFalse(port.isOpened(2));
    }
}
