package com.gardazo.sdkdevservice.aidl.signpad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import com.gardazo.test.Remote;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignPadTest {
    @Test
    public void signsAndPacksTheSignatureThroughTheProxy() throws Exception {
        SignPadStandIn device = new SignPadStandIn();
        SignPad pad = SignPad.SignPadStub.asInterface(Remote.of(device));
        final List<String> events = new ArrayList<>();
        final byte[][] packed = new byte[1][];
        SignListener listener = SignListener.SignListenerStub.asInterface(Remote.of(new SignListener.SignListenerStub() {
            public void onSignCompleted(Bundle respData) {
                events.add("completed");
                packed[0] = respData.getByteArray("signature");
            }

            public void onError(int errorCode, String errorMsg) {
                events.add("error " + errorCode);
            }

            public void onSignStart() {
                events.add("start");
            }

            public void onSignEnd() {
                events.add("end");
            }
        }));
        assertTrue(pad.isReady());

        // nothing drawn yet
        pad.startSign(new Bundle(), listener);
        // drawn on a transparent bitmap: only the opaque dark pixels are ink
        Bitmap drawn = Bitmap.createBitmap(10, 3, Bitmap.Config.ARGB_8888);
        drawn.setPixel(0, 0, Color.BLACK);
        drawn.setPixel(9, 1, Color.DKGRAY);
        drawn.setPixel(4, 2, Color.LTGRAY);
        device.signature = drawn;
        pad.startSign(new Bundle(), listener);
        assertEquals(Arrays.asList("start", "error " + SignPadStandIn.ERROR_NO_SIGNATURE, "end", "start", "completed", "end"), events);

        byte[] expected = {0, 0, 0, 10, 0, 0, 0, 3, (byte) 0x80, 0, 0, 0x40, 0, 0};
        assertArrayEquals(expected, packed[0]);
        assertArrayEquals(expected, pad.encodeJbig(drawn));
        Bitmap back = pad.decodeJbig(packed[0]);
        assertEquals(10, back.getWidth());
        assertEquals(Color.BLACK, back.getPixel(9, 1));
        assertEquals(Color.WHITE, back.getPixel(4, 2));
        assertNull(pad.decodeJbig(new byte[] {0, 0, 0, 10, 0, 0, 0, 3, 1}));
    }
}
