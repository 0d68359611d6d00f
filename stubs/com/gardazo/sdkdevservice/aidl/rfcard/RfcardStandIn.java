package com.gardazo.sdkdevservice.aidl.rfcard;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the RF (contactless) card module of the device service, with a MIFARE Classic-like
 * card: 16-byte blocks, four to a sector, each sector opened by authenticate with its key (in
 * sectorKeys, or six 0xFF bytes). Blocks hold what was written; a value block holds the value
 * (4 bytes, little endian), its complement, the value again and the address bytes, and
 * increaseValue/decreaseValue write the result to desBlockIndex. transceive takes the card's own
 * READ (0x30, block) and WRITE (0xA0, block, 16 bytes) frames, answering the block or ACK 0x0A,
 * else NAK 0x00. A card is in the field at each slot in cards.
 */
public class RfcardStandIn extends RfcardService.RfcardStub {
    private static final byte[] DEFAULT_KEY = {-1, -1, -1, -1, -1, -1};

    public final Set<Integer> cards = new HashSet<>();
    public final Map<Integer, byte[]> sectorKeys = new HashMap<>();
    private final Map<Integer, byte[]> blocks = new HashMap<>();
    private int openSector = -1;

    public boolean remove(int slotNo) {
        openSector = -1;
        return cards.remove(slotNo);
    }

    public byte[] transceive(int slotNo, byte[] sendBuff, int sendLen) {
        if (!cards.contains(slotNo) || sendBuff == null || sendLen < 2) {
            return null;
        }
        int block = sendBuff[1] & 0xFF;
        if (sendBuff[0] == 0x30 && readBlock(0, block) != null) {
            return readBlock(0, block);
        }
        if (sendBuff[0] == (byte) 0xA0 && sendLen == 18 && writeBlock(0, block, Arrays.copyOfRange(sendBuff, 2, 18), 16)) {
            return new byte[] {0x0A};
        }
        return new byte[] {0x00};
    }

    public boolean isCardPresent(int slotNo) {
        return cards.contains(slotNo);
    }

    public boolean authenticate(int mode, int sectorIndex, String deviceinfo, int blockIndex, byte[] sectorKey) {
        byte[] key = sectorKeys.containsKey(sectorIndex) ? sectorKeys.get(sectorIndex) : DEFAULT_KEY;
        openSector = !cards.isEmpty() && blockIndex / 4 == sectorIndex && Arrays.equals(key, sectorKey) ? sectorIndex : -1;
        return openSector >= 0;
    }

    public boolean writeBlock(int mode, int blockIndex, byte[] buff, int blen) {
        if (blockIndex / 4 != openSector || buff == null || blen != 16 || buff.length < 16) {
            return false;
        }
        blocks.put(blockIndex, Arrays.copyOf(buff, 16));
        return true;
    }

    public byte[] readBlock(int mode, int blockIndex) {
        if (blockIndex / 4 != openSector) {
            return null;
        }
        return blocks.containsKey(blockIndex) ? blocks.get(blockIndex).clone() : new byte[16];
    }

    public boolean increaseValue(int mode, int blockIndex, long value, int desBlockIndex) {
        return addValue(blockIndex, value, desBlockIndex);
    }

    public boolean decreaseValue(int mode, int blockIndex, long value, int desBlockIndex) {
        return addValue(blockIndex, -value, desBlockIndex);
    }

    private boolean addValue(int blockIndex, long delta, int desBlockIndex) {
        byte[] b = readBlock(0, blockIndex);
        if (b == null || desBlockIndex / 4 != openSector) {
            return false;
        }
        int v = le(b, 0);
        if (le(b, 4) != ~v || le(b, 8) != v || b[12] != b[14] || b[13] != b[15] || b[12] != (byte) ~b[13]) {
            return false;
        }
        long sum = v + delta;
        if (sum != (int) sum) {
            return false;
        }
        byte[] out = b.clone();
        for (int i = 0; i < 4; i++) {
            out[i] = out[8 + i] = (byte) (sum >> (8 * i));
            out[4 + i] = (byte) ~out[i];
        }
        out[12] = out[14] = (byte) desBlockIndex;
        out[13] = out[15] = (byte) ~desBlockIndex;
        blocks.put(desBlockIndex, out);
        return true;
    }

    private static int le(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }
}
