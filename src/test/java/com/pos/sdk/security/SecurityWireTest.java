package com.pos.sdk.security;

import static com.pos.sdk.security.POIHsmManageTest.DATA;
import static com.pos.sdk.security.POIHsmManageTest.IV;
import static com.pos.sdk.security.POIHsmManageTest.KEY;
import static com.pos.sdk.security.POIHsmManageTest.SM2_D;
import static com.pos.sdk.security.POIHsmManageTest.SM2_Q;
import static com.pos.sdk.security.POIHsmManageTest.curve;
import static com.pos.sdk.security.POIHsmManageTest.clearKey;
import static com.pos.sdk.security.POIHsmManageTest.hex;
import static com.pos.sdk.security.POIHsmManageTest.jdk;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;

import com.gardazo.test.Remote;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calls from another process: through IPosSecurity's Proxy into the Stub's onTransact, and back. */
@RunWith(RobolectricTestRunner.class)
public class SecurityWireTest {
    @Test
    public void callsAndEventsCrossTheWireIntact() throws Exception {
        SecurityStandIn device = new SecurityStandIn();
        IPosSecurity security = IPosSecurity.Stub.asInterface(Remote.of(device));
        assertFalse(security instanceof SecurityStandIn);
        Recorder recorder = new Recorder();
        security.registerListener(IPosSecurityListener.Stub.asInterface(Remote.of(recorder)));

        PedKcvInfo kcv = new PedKcvInfo();
        kcv.checkMode = 1;
        kcv.checkBuf = Arrays.copyOf(jdk("DESede/ECB/NoPadding", KEY, null, Cipher.ENCRYPT_MODE, new byte[8]), 3);
        assertEquals(0, security.PedWriteKey(clearKey(POIHsmManage.PED_TDK, 4, KEY), kcv));
        PedKeyInfo[] written = security.PedGetWriteKeyInfo();
        assertEquals(1, written.length);
        assertEquals(POIHsmManage.PED_TDK, written[0].dstKeyType);
        assertEquals(4, written[0].dstKeyIndex);
        PosByteArray out = new PosByteArray();
        assertEquals(0, security.PedCalDes(4, POIHsmManage.PED_CALC_DES_MODE_CBC_ENC, DATA, out));
        assertArrayEquals(jdk("DESede/CBC/NoPadding", KEY, new byte[8], Cipher.ENCRYPT_MODE, DATA), out.buffer);
        assertEquals(16, out.len);

        assertEquals(0, security.PedWriteTIK(0, 2, 0, KEY, IV, null));
        PosByteArray ksn = new PosByteArray();
        assertEquals(0, security.PedDukptDes(0, 2, null, POIHsmManage.PED_CALC_DES_MODE_ECB_ENC, DATA, out, ksn));
        assertArrayEquals(jdk("DESede/ECB/NoPadding", KEY, null, Cipher.ENCRYPT_MODE, DATA), out.buffer);
        assertArrayEquals(IV, ksn.buffer);

        assertEquals(0, security.PedSetKeyEntry("a", DATA));
        assertEquals(16L, security.PedGetKeyEntrySize("a"));
        assertArrayEquals(new String[] {"a"}, security.PedListKeyEntry(null));

        byte[][] curve = curve(GMNamedCurves.getByName("sm2p256v1"));
        assertEquals(0, security.PedWriteEccKey(3, 1, curve[0], curve[1], curve[2], curve[3], curve[4], curve[5], SM2_D));
        PosByteArray[] ecc = new PosByteArray[8];
        for (int i = 0; i < ecc.length; i++) {
            ecc[i] = new PosByteArray();
        }
        assertEquals(0, security.PedReadEccKey(3, ecc[0], ecc[1], ecc[2], ecc[3], ecc[4], ecc[5], ecc[6], ecc[7]));
        for (int i = 0; i < 6; i++) {
            assertArrayEquals(curve[i], ecc[i].buffer);
        }
        assertArrayEquals(Arrays.copyOfRange(SM2_Q, 1, 33), ecc[6].buffer);
        assertArrayEquals(Arrays.copyOfRange(SM2_Q, 33, 65), ecc[7].buffer);

        IBinder token = new Binder();
        assertEquals(0, security.PedGetPinBlock(POIHsmManage.PED_PINBLOCK_KEYBOARD_INPUT, POIHsmManage.PED_PINBLOCK_FETCH_MODE_TPK,
                POIHsmManage.PED_PINBLOCK_TPK_FMT_ISO9564_2, 1000, null, "4", token));
        assertEquals(0, security.PedCancelPinBlock(token));
        assertEquals(Arrays.asList("pinblock " + SecurityStandIn.ERR_CANCELLED), recorder.log);

        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        KeyPair card = g.generateKeyPair();
        PedRsaPinKey pinKey = new PedRsaPinKey();
        pinKey.modulus = ((RSAPublicKey) card.getPublic()).getModulus().toByteArray();
        pinKey.modulus = Arrays.copyOfRange(pinKey.modulus, pinKey.modulus.length - 128, pinKey.modulus.length);
        pinKey.exponent = ((RSAPublicKey) card.getPublic()).getPublicExponent().toByteArray();
        pinKey.iccRandom = DATA;
        assertEquals(0, security.PedVerifyCipherPin(1000, 0, 0, "4", pinKey, token));
        device.enter("1234");
        assertEquals("verify 0", recorder.log.get(recorder.log.size() - 1));
        RSAPrivateKey priv = (RSAPrivateKey) card.getPrivate();
        byte[] plain = new BigInteger(1, recorder.data).modPow(priv.getPrivateExponent(), priv.getModulus()).toByteArray();
        assertEquals(0x7F, plain[0]);
        assertArrayEquals(hex("241234FFFFFFFFFF"), Arrays.copyOfRange(plain, 1, 9));
        assertArrayEquals(Arrays.copyOf(DATA, 8), Arrays.copyOfRange(plain, 9, 17));

        device.sensorTriggered(5, IV, DATA);
        assertEquals(0, security.SysHwSelfCheck(0xff, token));
        assertEquals(Arrays.asList("sensor 5 1122334455667788 00112233445566778899AABBCCDDEEFF", "selfcheck 255 0"),
                recorder.log.subList(recorder.log.size() - 2, recorder.log.size()));

        security.SysSetAppServiceState(true, token);
        assertTrue(security.SysGetAppServiceState());
        assertEquals(0, security.generateRSAKeys(1, 0, 1024));
        byte[] enc = security.calculateRSA(true, 1, DATA, "RSA/ECB/PKCS1Padding");
        assertArrayEquals(DATA, security.calculateRSA(false, 1, enc, "RSA/ECB/PKCS1Padding"));
    }

    /** A listener in the app's process, reached through IPosSecurityListener's Proxy. */
    static class Recorder extends IPosSecurityListener.Stub {
        final List<String> log = new ArrayList<>();
        byte[] data;

        public void onInfo(int what, int extra) {
            log.add("info " + what + " " + extra);
        }

        public void onError(int what, int extra) {
            log.add("error " + what + " " + extra);
        }

        public void onKeyboardShow(byte[] input, int length) {
            log.add("show " + length);
        }

        public void onKeyboardInput(int length) {
            log.add("input " + length);
        }

        public void onPedPinBlockRet(int ret, byte[] d) {
            log.add("pinblock " + ret);
            data = d;
        }

        public void onPedVerifyPin(int ret, byte[] d) {
            log.add("verify " + ret);
            data = d;
        }

        public void onHwSelfCheckRet(int mask, int ret) {
            log.add("selfcheck " + mask + " " + ret);
        }

        public void onHwSensorTriggered(int triggered, byte[] sensorValue, byte[] triggerTime) {
            log.add("sensor " + triggered + " " + PosUtils.bytesToHexString(sensorValue) + " " + PosUtils.bytesToHexString(triggerTime));
        }

        public void onPedKeyManageRet(int param) {
            log.add("keymanage " + param);
        }
    }
}
