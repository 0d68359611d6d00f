package com.gardazo.sdkdevservice.aidl.serialComm;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the serial port module of the device service: each deviceType is a port with its
 * TX looped back to RX, so read returns what was written (up to maxLen, without waiting). A port
 * must be open to be configured, written or read; configure keeps its settings (baud rate above 0,
 * 5 to 8 data bits, 1 or 2 stop bits, parity 0 to 2) in settings, and a configured open port is
 * ready. close drops the port's unread bytes.
 */
public class SerialCommStandIn extends SDKSerialComm.SDKSerialCommStub {
    public final Map<Integer, int[]> settings = new HashMap<>();
    private final Map<Integer, ByteArrayOutputStream> lines = new HashMap<>();

    public boolean open(int deviceType) {
        if (!lines.containsKey(deviceType)) {
            lines.put(deviceType, new ByteArrayOutputStream());
        }
        return true;
    }

    public boolean configure(int deviceType, int baudRate, int dataBits, int stopBits, int parity) {
        if (!lines.containsKey(deviceType) || baudRate <= 0 || dataBits < 5 || dataBits > 8 || stopBits < 1 || stopBits > 2 || parity < 0 || parity > 2) {
            return false;
        }
        settings.put(deviceType, new int[] {baudRate, dataBits, stopBits, parity});
        return true;
    }

    public byte[] read(int deviceType, int maxLen, int timeoutMs) {
        ByteArrayOutputStream line = lines.get(deviceType);
        if (line == null) {
            return null;
        }
        byte[] all = line.toByteArray();
        int n = Math.max(0, Math.min(maxLen, all.length));
        line.reset();
        line.write(all, n, all.length - n);
        return Arrays.copyOf(all, n);
    }

    public int write(int deviceType, byte[] data, int len, int timeoutMs) {
        ByteArrayOutputStream line = lines.get(deviceType);
        if (line == null || data == null) {
            return -1;
        }
        int n = Math.max(0, Math.min(len, data.length));
        line.write(data, 0, n);
        return n;
    }

    public void close(int deviceType) {
        lines.remove(deviceType);
    }

    public boolean isOpened(int deviceType) {
        return lines.containsKey(deviceType);
    }

    public boolean isReady(int deviceType) {
        return lines.containsKey(deviceType) && settings.containsKey(deviceType);
    }
}
