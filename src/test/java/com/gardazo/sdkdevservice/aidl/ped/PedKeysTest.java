package com.gardazo.sdkdevservice.aidl.ped;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.gardazo.test.Remote;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PedKeysTest {
    private static final byte[] MASTER = bytes(0x10, 16);
    private static final byte[] WORK = bytes(0x40, 16);
    private static final byte[] DATA = bytes(0x70, 16);

    private static byte[] bytes(int from, int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (from + 3 * i);
        }
        return b;
    }

    private static byte[] des(int mode, byte[] key, byte[] iv, byte[] data) throws Exception {
        byte[] k = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, k, 16, 8);
        Cipher c = Cipher.getInstance(iv == null ? "DESede/ECB/NoPadding" : "DESede/CBC/NoPadding");
        if (iv == null) {
            c.init(mode, new SecretKeySpec(k, "DESede"));
        } else {
            c.init(mode, new SecretKeySpec(k, "DESede"), new IvParameterSpec(iv));
        }
        return c.doFinal(data);
    }

    private static byte[] kcv(byte[] key) throws Exception {
        return Arrays.copyOf(des(Cipher.ENCRYPT_MODE, key, null, new byte[8]), 3);
    }

    private static Bundle slot(int keyIndex, int keyType) {
        Bundle b = new Bundle();
        b.putInt("keyIndex", keyIndex);
        b.putInt("keyType", keyType);
        return b;
    }

    @Test
    public void loadsKeysAndCiphersThroughTheProxy() throws Exception {
        PedStandIn device = new PedStandIn();
        PedService ped = PedService.Stub.asInterface(Remote.of(device));
        assertFalse(ped.isInitialized());
        assertEquals(-1, ped.getStatus());
        assertTrue(ped.isKeyStructValid(1));
        device.deviceTypes.add(1);
        assertTrue(ped.isDeviceSupported(1));
        assertFalse(ped.isDeviceSupported(2));

        assertTrue(ped.storeKey(1, 0, MASTER));
        assertTrue(ped.loadKey(9, 0, WORK));
        assertEquals(1, ped.getStatus());
        byte[] sent = des(Cipher.ENCRYPT_MODE, MASTER, null, WORK);
        assertTrue(ped.transferKey(2, 0, sent, 1, 0, kcv(WORK), 3));
        assertTrue(ped.transferTypedKey(2, 5, 0, sent, 1, 0, kcv(WORK), 3));
        // a check value that is not the key's: nothing stored
        assertFalse(ped.transferTypedKey(3, 0, 0, sent, 1, 0, kcv(MASTER), 3));
        assertNull(ped.exportKey(3, 0, 0));
        assertArrayEquals(kcv(WORK), ped.exportKey(2, 5, 0));
        assertTrue(ped.verifyKey(2, 0, 0));
        assertTrue(ped.loadPinKeySet(4, 0, sent, kcv(WORK), 3, des(Cipher.ENCRYPT_MODE, MASTER, null, DATA), kcv(DATA), 3,
                sent, null, 0, sent, null, 0, 1, 0));
        assertArrayEquals(kcv(DATA), ped.exportKey(4, 1, 0));

        assertArrayEquals(des(Cipher.ENCRYPT_MODE, WORK, null, Arrays.copyOf(Arrays.copyOf(DATA, 11), 16)), ped.encryptData(0, WORK, DATA, 11, 1));
        byte[] cbc = des(Cipher.ENCRYPT_MODE, WORK, new byte[8], Arrays.copyOf(Arrays.copyOf(DATA, 12), 16));
        assertArrayEquals(Arrays.copyOfRange(cbc, 8, 16), ped.macData(WORK, 16, DATA, 12));
        assertEquals(24, ped.generateRandom(24).length);

        byte[] iv = bytes(0x33, 8);
        byte[] enc = ped.encryptWithIv(slot(2, 0), DATA, 16, iv, 8);
        assertArrayEquals(des(Cipher.ENCRYPT_MODE, WORK, iv, DATA), enc);
        assertArrayEquals(DATA, ped.decryptWithIv(slot(2, 0), enc, 16, iv, 8));
        assertArrayEquals(Arrays.copyOfRange(enc, 8, 16), ped.signWithIv(slot(2, 0), DATA, 16, iv, 8));

        Bundle command = slot(2, 5);
        command.putByteArray("data", DATA);
        assertArrayEquals(des(Cipher.ENCRYPT_MODE, WORK, null, DATA), ped.executeBundleCommand(command).getByteArray("data"));
        command.putBoolean("encrypt", false);
        assertArrayEquals(des(Cipher.DECRYPT_MODE, WORK, null, DATA), ped.processBundleData(command, DATA, 16));
        assertTrue(ped.checkBundle(command));
        assertTrue(ped.packBundle(command).length > DATA.length);

        byte[] ksn = bytes(0x01, 10);
        assertTrue(ped.writeDukptKey(5, 0, 0, WORK, ksn));
        assertEquals(0, ped.getStatus());
        assertTrue(ped.loadDukptKey(5, 1, 0, MASTER, ksn));
        assertTrue(ped.transferDukptKey(6, 2, 0, sent, ksn, 1, 0, kcv(WORK), 3));
        assertTrue(ped.copyDukptKey(6, 3, 0, sent, ksn, 1, 0, kcv(WORK), 3));
        assertTrue(ped.loadDukptKeySet(7, 0, WORK, ksn, MASTER, ksn, DATA, ksn));
        assertTrue(ped.storeDukptKeySet(8, 0, WORK, ksn, MASTER, ksn, DATA, ksn));
        byte[] dataSent = des(Cipher.ENCRYPT_MODE, MASTER, null, DATA);
        assertTrue(ped.storeTrackKeySet(10, 0, sent, ksn, kcv(WORK), 3, dataSent, ksn, kcv(DATA), 3, sent, ksn, null, 0, 1, 0));
        assertTrue(ped.loadTrackKeySet(11, 0, sent, ksn, kcv(WORK), 3, dataSent, ksn, null, 0, sent, ksn, null, 0, 1, 0));
        assertArrayEquals(kcv(MASTER), ped.exportKey(5, 1, 0));
        assertArrayEquals(kcv(WORK), ped.exportKey(6, 3, 0));
        assertArrayEquals(kcv(DATA), ped.exportKey(8, 2, 0));
        assertArrayEquals(kcv(DATA), ped.exportKey(10, 1, 0));
    }
}
