/*
 * Turns the raw log byte array into a list of AttackLog objects by walking it record by record
 * from offset 0, each record's length coming from its own count byte. A null or empty log, or one
 * too short for a full header, yields an empty list rather than an error.
 */
package com.pos.sdk.utils.attack;

import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the attack log that the SP returns. The log is a run of records, back to back:
 * <pre>
 *   offset 0  6 bytes  date: year - 2000, month, day, hour, minute, second (binary, as in setDateTime)
 *   offset 6  1 byte   attack type: 0 none, 1 tamper switch, 2 tamper mesh, 3 voltage,
 *                      4 temperature, 5 clock frequency, 6 light sensor
 *   offset 7  1 byte   n, the number of sensors that were set off
 *   offset 8  n bytes  the sensor numbers, one byte each
 * </pre>
 * A record cut short at the end of the log is left out.
 */
public final class AttackUtil {
    /**
     * Bytes before the sensor numbers: six date bytes, the type byte and the count byte.
     */
    private static final int HEAD_LEN = 8;
    private static final String[] TYPE_NAMES = {
        "None", "Tamper switch", "Tamper mesh", "Voltage", "Temperature", "Clock frequency", "Light sensor"
    };

    private AttackUtil() {
    }

    public static List<AttackLog> handleCommand(byte[] log) {
        List<AttackLog> logs = new ArrayList<>();
        int i = 0;
        // The header must fit before its count byte at i + 7 is read, and then the whole record
        // must fit; a 12-byte log whose count byte is 5 needs 13 bytes, so the loop stops and
        // returns nothing.
        while (log != null && i + HEAD_LEN <= log.length && i + HEAD_LEN + (log[i + 7] & 0xff) <= log.length) {
            int end = i + HEAD_LEN + (log[i + 7] & 0xff);
            // The year byte is added to 2000; the other five bytes print as they are, two digits
            // each.
            String date = String.format("%04d-%02d-%02d %02d:%02d:%02d", 2000 + (log[i] & 0xff),
                    log[i + 1] & 0xff, log[i + 2] & 0xff, log[i + 3] & 0xff, log[i + 4] & 0xff, log[i + 5] & 0xff);
            int type = log[i + 6] & 0xff;
            AttackValue attackType = new AttackValue(
                    type < TYPE_NAMES.length ? TYPE_NAMES[type] : String.format("Unknown type 0x%02X", type));
            List<AttackValue> sensors = new ArrayList<>();
            for (int j = i + HEAD_LEN; j < end; j++) {
                sensors.add(new AttackValue("Sensor " + (log[j] & 0xff)));
            }
            // src holds the whole record in hex, header included.
            logs.add(new AttackLog(PosUtils.bytesToHexString(Arrays.copyOfRange(log, i, end)), date, attackType, sensors));
            // Moves to the byte right after this record, so records are read back to back with no
            // gap.
            i = end;
        }
        return logs;
    }
}
