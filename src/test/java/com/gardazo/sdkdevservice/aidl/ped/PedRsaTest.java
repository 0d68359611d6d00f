package com.gardazo.sdkdevservice.aidl.ped;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gardazo.test.Remote;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Base64;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PedRsaTest {
    @Test
    public void generatesUsesAndStoresRsaKeysThroughTheProxy() throws Exception {
        PedStandIn device = new PedStandIn();
        PedService ped = PedService.Stub.asInterface(Remote.of(device));

        RsaKeyInfo pri = new RsaKeyInfo(0, null, null, null, null, null, null, null, null);
        RsaPublicKeyInfo pub = new RsaPublicKeyInfo(0, null, null);
        assertTrue(ped.generateKeyPair(1024, 65537, pri, pub));
        assertEquals(1024, pri.getBits());
        assertEquals("10001", pub.getExponent());
        assertEquals(pub.getModulus(), pri.getPubModulus());
        assertEquals(1024, new BigInteger(pub.getModulus(), 16).bitLength());
        assertEquals(new BigInteger(pri.getPubModulus(), 16), new BigInteger(pri.getPrimeP(), 16).multiply(new BigInteger(pri.getPrimeQ(), 16)));

        byte[] msg = "card data".getBytes("US-ASCII");
        byte[] enc = ped.encryptWithPublicKey(pub, msg, msg.length, 1);
        assertEquals(128, enc.length);
        assertArrayEquals(msg, ped.decryptWithPrivateKey(pri, enc, enc.length, 1));
        enc = ped.encryptWithPrivateKey(pri, msg, 4, 1);
        assertArrayEquals(Arrays.copyOf(msg, 4), ped.decryptWithPublicKey(pub, enc, enc.length, 1));
        byte[] sig = ped.signWithPrivateKey(pri, msg, msg.length, 1);
        assertTrue(ped.verifyWithPublicKey(pub, msg, msg.length, sig, sig.length, 1));
        // the signature over the whole message does not cover a part of it
        assertFalse(ped.verifyWithPublicKey(pub, msg, 4, sig, sig.length, 1));

        assertFalse(ped.hasKey(3));
        assertTrue(ped.loadRsaKeyPair(3, pri, pub));
        assertTrue(ped.hasKey(3));
        assertEquals(pub.getModulus(), ped.getPublicKey(3).getModulus());
        assertNull(ped.getPublicKey(4));
        enc = ped.cipherData(3, 1024, msg, msg.length, true, 1);
        assertArrayEquals(msg, ped.decipherData(3, 1024, enc, enc.length, false, 1));

        String csr = ped.generateCsr(pri, pub, "CN=Terminal 1,O=Shop", "SHA1withRSA");
        PKCS10CertificationRequest request = new PKCS10CertificationRequest(Base64.getMimeDecoder().decode(csr.replaceAll("-----[A-Z ]+-----", "").trim()));
        assertEquals("1.2.840.113549.1.1.5", request.getSignatureAlgorithm().getAlgorithm().getId());
        assertTrue(request.verify((String) null));
        assertEquals(new X500Principal("CN=Terminal 1,O=Shop"), new X500Principal(request.getCertificationRequestInfo().getSubject().getEncoded()));

        int[] errorCode = {-7, -7};
        byte[] attr = {2, 0, 0};
        byte[] key = new byte[16];
        Arrays.fill(key, (byte) 0x5A);
        assertFalse(ped.injectKey(0, attr, 3, key, 16, new byte[] {0, 0, 0}, 3, errorCode));
        assertArrayEquals(new int[] {PedStandIn.ERROR_INJECT_KCV, 0}, errorCode);
        byte[] kcv = Arrays.copyOf(ped.encryptData(0, key, new byte[8], 8, 0), 3);
        assertTrue(ped.injectKey(0, attr, 3, key, 16, kcv, 3, errorCode));
        assertArrayEquals(new int[] {0, 0}, errorCode);
        assertArrayEquals(kcv, ped.exportKey(2, 0, 0));

        assertTrue(ped.storeCert(1, "cert one"));
        assertTrue(ped.importCert(2, "cert two"));
        assertEquals("cert one", ped.readCert(1));
        assertEquals("cert two", ped.getCertificate(2));
        assertTrue(ped.deleteCert(1));
        assertTrue(ped.storeCrl(5, "crl old"));
        assertTrue(ped.updateCrl(5, "crl new"));
        assertEquals("crl new", ped.readCrl(5));
        assertTrue(ped.checkCrl(5, "crl new"));
        assertTrue(ped.deleteCrl(5));
    }
}
