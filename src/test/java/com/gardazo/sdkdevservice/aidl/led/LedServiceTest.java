package com.gardazo.sdkdevservice.aidl.led;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardazo.test.Remote;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LedServiceTest {
    @Test
    public void turnsOnOffAndBlinksThroughTheProxy() throws Exception {
        LedStandIn device = new LedStandIn();
        LedService led = LedService.LedServiceStub.asInterface(Remote.of(device));
        assertFalse(led instanceof LedStandIn);

        assertTrue(led.turnOn(1));
        assertTrue(led.turnOn(2));
        assertTrue(led.turnOff(1));
        assertEquals(Boolean.FALSE, device.lit.get(1));
        assertEquals(Boolean.TRUE, device.lit.get(2));

        assertTrue(led.blink(3, 200, 100, 5));
        assertArrayEquals(new int[] {200, 100, 5}, device.blinks.get(3));
        assertFalse(led.blink(4, 200, 100, 0));
        assertNull(device.blinks.get(4));
    }
}
