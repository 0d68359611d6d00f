package com.gardazo.sdkdevservice.aidl.iccard;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the IC card module of the device service. A card sits in a slot when its ATR is in
 * atrs; it answers only once powered on, and keeps one binary file that UPDATE BINARY (INS D6)
 * writes and READ BINARY (INS B0) reads back, offset in P1-P2. SELECT (A4) answers 9000, other
 * instructions 6D00, and an APDU shorter than its four header bytes 6700.
 */
public class IccardStandIn extends IccardService.IccardServiceStub {
    public final Map<Integer, byte[]> atrs = new HashMap<>();
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final Set<Integer> powered = new HashSet<>();

    public boolean isCardPresent(int slotNo) {
        return atrs.containsKey(slotNo);
    }

    public byte[] getAtr(int slotNo) {
        return powered.contains(slotNo) ? atrs.get(slotNo) : null;
    }

    public byte[] exchangeApdu(int slotNo, byte[] data, int len) {
        if (!powered.contains(slotNo) || data == null) {
            return null;
        }
        byte[] apdu = Arrays.copyOf(data, Math.min(len, data.length));
        if (apdu.length < 4) {
            return new byte[] {0x67, 0x00};
        }
        byte[] file = files.containsKey(slotNo) ? files.get(slotNo) : new byte[0];
        int offset = ((apdu[2] & 0xFF) << 8) | (apdu[3] & 0xFF);
        int n = apdu.length > 4 ? apdu[4] & 0xFF : 0;
        switch (apdu[1]) {
            case (byte) 0xA4:
                return new byte[] {(byte) 0x90, 0x00};
            case (byte) 0xB0:
                if (offset >= file.length) {
                    return new byte[] {0x6B, 0x00};
                }
                byte[] out = Arrays.copyOfRange(file, offset, Math.min(file.length, offset + (n == 0 ? 256 : n)) + 2);
                out[out.length - 2] = (byte) 0x90;
                out[out.length - 1] = 0x00;
                return out;
            case (byte) 0xD6:
                if (apdu.length < 5 + n) {
                    return new byte[] {0x67, 0x00};
                }
                byte[] grown = Arrays.copyOf(file, Math.max(file.length, offset + n));
                System.arraycopy(apdu, 5, grown, offset, n);
                files.put(slotNo, grown);
                return new byte[] {(byte) 0x90, 0x00};
            default:
                return new byte[] {0x6D, 0x00};
        }
    }

    public boolean powerOn(int slotNo) {
        if (!atrs.containsKey(slotNo)) {
            return false;
        }
        powered.add(slotNo);
        return true;
    }
}
