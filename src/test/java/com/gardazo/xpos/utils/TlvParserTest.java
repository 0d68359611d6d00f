package com.gardazo.xpos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class TlvParserTest {
    /** Tag forms, the long length form as written, and data that is not TLV. */
    @Test
    public void readsTagAndLengthFormsAndRefusesBrokenData() {
        StringBuilder longValue = new StringBuilder();
        for (int i = 0; i < 0x90; i++) {
            longValue.append("AB");
        }
        List<Tlv> list = TlvParser.parse("9F0206000000001234" + "DF810102BEEF" + "9F4E8190" + longValue + "5A0100");

        assertEquals(4, list.size());
        assertEquals("000000001234", TlvParser.findByTag(list, "9f02").value);
        assertEquals("BEEF", TlvParser.findByTag(list, "DF8101").value);
        Tlv name = TlvParser.findByTag(list, "9F4E");
        assertEquals("8190", name.length);
        assertEquals(longValue.toString(), name.value);
        assertEquals("00", TlvParser.findByTag(list, "5A").value);
        assertNull(TlvParser.findByTag(list, "5F20"));

        assertNull(TlvParser.parse("9F020600000000"));
        assertNull(TlvParser.parse("9F0"));
        assertNull(TlvParser.parse("9F"));
    }
}
