package com.pos.sdk.accessory;

import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the terminal's POS accessory service ("com.pos.service.accessory"). It drives no
 * hardware: it keeps the LED, beep, light, printer, scene, flag and property state it is given,
 * the versions, date-time, system info (tag to value, sent as TLV), RF registers, attack-log
 * bytes and abnormal logs that a test loads, and the parameters sent to each bus. A raw command
 * comes back as its own bytes (a loopback), in the response and to the registered listener.
 */
public class AccessoryStandIn extends IPosAccessory.Stub {
    public IPosAccessoryListener listener;
    public byte[] dateTime;
    public final Map<Integer, String> versions = new HashMap<>();
    public final Map<Integer, String> spVersionsByBus = new HashMap<>();
    public final Map<Integer, byte[]> systemInfo = new LinkedHashMap<>();

    public final Map<Integer, Boolean> leds = new HashMap<>();
    public final Map<Integer, int[]> ledFlashes = new HashMap<>();
    public boolean beepOn;
    public int beepDuration;
    public Boolean scannerLed;
    public int cashboxOpenings;
    public Boolean slotLight;
    public Boolean keyboardLight;
    public Boolean mcuAwake;
    public boolean spAsleep;
    public int spSleepTime;
    public final Map<Integer, Long> spCmdTimeouts = new HashMap<>();

    public final Map<Integer, Integer> rfRegisterValues = new HashMap<>();
    public final Map<Integer, byte[]> rfRegisters = new LinkedHashMap<>();
    public final Map<Integer, byte[]> rfTempRegisters = new LinkedHashMap<>();
    public byte[] antennaPerformance;

    public byte[] attackLogs;
    public byte[] abnormalLogs = new byte[0];

    public int printMode;
    public boolean printKeepHighConcentration;
    public int pinResultType;
    public int tamperSensitivity;
    public int factoryFlags;
    public byte[] certificate;
    public int applicationScene;
    public final Map<String, String> properties = new HashMap<>();
    public final List<byte[]> parameters = new ArrayList<>();
    public final Map<Integer, List<byte[]>> busParameters = new HashMap<>();

    public void reportInfo(int type, int len) throws RemoteException {
        listener.onInfo(type, len);
    }

    public void reportError(int type, int code) throws RemoteException {
        listener.onError(type, code);
    }

    @Override
    public void registerListener(IPosAccessoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void unregisterListener(IPosAccessoryListener listener) {
        if (this.listener != null && listener != null && this.listener.asBinder() == listener.asBinder()) {
            this.listener = null;
        }
    }

    @Override
    public void setDateTime(byte[] time) {
        dateTime = time;
    }

    @Override
    public byte[] getDateTime() {
        return dateTime;
    }

    @Override
    public String getSpVersion() {
        return versions.get(POIGeneralAPI.VERSION_TYPE_SP);
    }

    @Override
    public String getApVersion() {
        return versions.get(POIGeneralAPI.VERSION_TYPE_AP);
    }

    @Override
    public String getSdkVersion() {
        return versions.get(POIGeneralAPI.VERSION_TYPE_SDK);
    }

    @Override
    public String getVersion(int type) {
        return versions.get(type);
    }

    @Override
    public String getSpVersionEx(int busId) {
        return spVersionsByBus.get(busId);
    }

    /** Answers the tags asked for in req (a TLV list), or every tag when req is empty. */
    @Override
    public int getSystemInfo(byte[] req, PosByteArray values) {
        List<Integer> tags = new ArrayList<>();
        for (PosTlv t = new PosTlv(req); t.isValidObject(); t.nextObject()) {
            tags.add(t.getTag());
        }
        Map<Integer, byte[]> answer = new LinkedHashMap<>(systemInfo);
        if (!tags.isEmpty()) {
            answer.keySet().retainAll(tags);
        }
        fill(values, tlvs(answer));
        return 0;
    }

    @Override
    public void setLed(int led, boolean onOff) {
        leds.put(led, onOff);
    }

    @Override
    public void setLedFlash(int led, int cycle, int duty) {
        ledFlashes.put(led, new int[] {cycle, duty});
    }

    @Override
    public void setBeep(boolean onOff, int freq, int duration) {
        beepOn = onOff;
        beepDuration = duration;
    }

    @Override
    public int setScannerLed(boolean onOff) {
        scannerLed = onOff;
        return 0;
    }

    @Override
    public int openCashbox() {
        cashboxOpenings++;
        return 0;
    }

    @Override
    public void setSlotLight(boolean enable) {
        slotLight = enable;
    }

    @Override
    public void setKeyboardLight(boolean enable) {
        keyboardLight = enable;
    }

    @Override
    public void wakeupMcu(boolean enable) {
        mcuAwake = enable;
    }

    @Override
    public int setSpSleep() {
        spAsleep = true;
        return 0;
    }

    @Override
    public int setSpSleepTime(int time) {
        spSleepTime = time;
        return 0;
    }

    @Override
    public int setSpCmdTimeout(int busId, long timeout) {
        spCmdTimeouts.put(busId, timeout);
        return 0;
    }

    @Override
    public void setRFRegister(int type, int index, int value) {
        rfRegisterValues.put((type << 8) | index, value);
    }

    @Override
    public int getRFRegisterValue(int type, int index) {
        Integer value = rfRegisterValues.get((type << 8) | index);
        return value == null ? -1 : value;
    }

    @Override
    public int setRFRegisterRaw(byte[] raw) {
        return putTlvs(rfRegisters, raw);
    }

    @Override
    public int getRFRegister(byte[] request, PosByteArray raw) {
        fill(raw, tlvs(rfRegisters));
        return 0;
    }

    @Override
    public int setRFTempRegisterRaw(byte[] raw) {
        return putTlvs(rfTempRegisters, raw);
    }

    @Override
    public int getRFTempRegisterValueRaw(byte[] raw, PosByteArray buffer) {
        fill(buffer, tlvs(rfTempRegisters));
        return 0;
    }

    @Override
    public int getAntennaPerformance(PosByteArray buffer) {
        if (antennaPerformance == null) {
            return -1;
        }
        fill(buffer, antennaPerformance);
        return 0;
    }

    /** Fails with -1 until a test has loaded attack-log bytes. */
    @Override
    public int getAttackedLogs(byte[] request, PosByteArray raw) {
        if (attackLogs == null) {
            return -1;
        }
        fill(raw, attackLogs);
        return 0;
    }

    @Override
    public int getAbnormalLogs(PosByteArray result) {
        fill(result, abnormalLogs);
        return 0;
    }

    @Override
    public int clearAbnormalLogs() {
        abnormalLogs = new byte[0];
        return 0;
    }

    @Override
    public int switchI2CInteractive(byte[] request, PosByteArray response) {
        fill(response, request);
        return 0;
    }

    @Override
    public int transmitRawCmd(boolean keepAlive, byte[] cmd, PosByteArray response) throws RemoteException {
        fill(response, cmd);
        if (listener != null) {
            listener.onTransmitRawCmdRet(cmd);
        }
        return 0;
    }

    @Override
    public int transmitRawCmdEx(int busId, boolean keepAlive, byte[] cmd, PosByteArray response) throws RemoteException {
        return transmitRawCmd(keepAlive, cmd, response);
    }

    @Override
    public int setParameters(byte[] cmd, PosByteArray response) {
        parameters.add(cmd);
        return 0;
    }

    @Override
    public int setParametersEx(int busId, byte[] cmd, PosByteArray response) {
        List<byte[]> sent = busParameters.get(busId);
        if (sent == null) {
            sent = new ArrayList<>();
            busParameters.put(busId, sent);
        }
        sent.add(cmd);
        return 0;
    }

    @Override
    public int setProperty(String key, String value) {
        properties.put(key, value);
        return 0;
    }

    @Override
    public int setApplicationScene(int applicationScene) {
        this.applicationScene = applicationScene;
        return 0;
    }

    @Override
    public int getCurrentApplicationScene() {
        return applicationScene;
    }

    @Override
    public byte[] getCertificate() {
        return certificate;
    }

    @Override
    public int setCertificate(byte[] certificate) {
        this.certificate = certificate;
        return 0;
    }

    @Override
    public int deleteCertificate() {
        certificate = null;
        return 0;
    }

    @Override
    public int setPrintMode(int printSpeedModeIndex) {
        printMode = printSpeedModeIndex;
        return 0;
    }

    @Override
    public int getPrintMode(PosByteArray modeIdx) {
        fill(modeIdx, new byte[] {(byte) printMode});
        return 0;
    }

    @Override
    public int setPrintKeepHighConcentration(boolean enable) {
        printKeepHighConcentration = enable;
        return 0;
    }

    @Override
    public int getPrintKeepHighConcentration(PosByteArray enable) {
        fill(enable, new byte[] {(byte) (printKeepHighConcentration ? 1 : 0)});
        return 0;
    }

    @Override
    public int PedSetPinResultType(int intType) {
        pinResultType = intType;
        return 0;
    }

    @Override
    public int PedSetTamperSensitivity(int level) {
        tamperSensitivity = level;
        return 0;
    }

    @Override
    public int PedGetTamperSensitivity(PosByteArray level) {
        fill(level, new byte[] {(byte) tamperSensitivity});
        return 0;
    }

    /** The flags are bits: set adds them, get answers those of req that are set, clear drops them. */
    @Override
    public int setFactoryFlag(int flag) {
        factoryFlags |= flag;
        return 0;
    }

    @Override
    public int getFactoryFlag(int req) {
        return factoryFlags & req;
    }

    @Override
    public int clearFactoryFlag(int pass) {
        factoryFlags &= ~pass;
        return 0;
    }

    private static void fill(PosByteArray out, byte[] bytes) {
        out.buffer = bytes == null ? null : Arrays.copyOf(bytes, bytes.length);
        out.len = bytes == null ? 0 : bytes.length;
    }

    /**
     * Keeps each TLV's value under its tag. The CL-A and CL-B registers hold index/value pairs:
     * a pair replaces the one with the same index and the others stay.
     */
    private static int putTlvs(Map<Integer, byte[]> registers, byte[] tlvs) {
        for (PosTlv t = new PosTlv(tlvs); t.isValidObject(); t.nextObject()) {
            byte[] value = t.getData();
            byte[] old = registers.get(t.getTag());
            if ((t.getTag() == POIGeneralAPI.RF_REGISTER_TYPE_A || t.getTag() == POIGeneralAPI.RF_REGISTER_TYPE_B)
                    && old != null && value.length > 0) {
                ByteArrayOutputStream pairs = new ByteArrayOutputStream();
                for (int i = 0; i + 1 < old.length; i += 2) {
                    if (old[i] != value[0]) {
                        pairs.write(old, i, 2);
                    }
                }
                pairs.write(value, 0, value.length);
                value = pairs.toByteArray();
            }
            registers.put(t.getTag(), value);
        }
        return 0;
    }

    private static byte[] tlvs(Map<Integer, byte[]> values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Integer, byte[]> e : values.entrySet()) {
            byte[] tlv = PosTlv.constructTlvObject(e.getKey(), e.getValue());
            out.write(tlv, 0, tlv.length);
        }
        return out.toByteArray();
    }
}
