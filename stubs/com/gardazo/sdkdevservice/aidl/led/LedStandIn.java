package com.gardazo.sdkdevservice.aidl.led;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the terminal's LED module of the device service. It drives no lights: it keeps
 * each colour's on/off state and its last blink settings, so a caller can see what it asked for.
 */
public class LedStandIn extends LedService.LedServiceStub {
    public final Map<Integer, Boolean> lit = new HashMap<>();
    public final Map<Integer, int[]> blinks = new HashMap<>();

    public boolean turnOn(int color) {
        lit.put(color, true);
        return true;
    }

    public boolean turnOff(int color) {
        lit.put(color, false);
        blinks.remove(color);
        return true;
    }

    public boolean blink(int color, int onTimeMs, int offTimeMs, int times) {
        if (onTimeMs <= 0 || offTimeMs < 0 || times <= 0) {
            return false;
        }
        blinks.put(color, new int[] {onTimeMs, offTimeMs, times});
        return true;
    }
}
