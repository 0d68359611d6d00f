package com.gardazo.sdkdevservice.aidl.keypad;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
// instrumented, so KeypadInput's System.currentTimeMillis reads the clock the test moves
@Config(instrumentedPackages = "com.gardazo.sdkdevservice.aidl.keypad")
public class KeypadInputTest {
    private static int press(int keyCode) {
        return KeypadInput.translateKey(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void translatesKeysAndTypesInBothMultiTapModes() {
        assertEquals(KeypadInput.KEY_ENTER, press(KeyEvent.KEYCODE_ENTER));
        assertEquals("ENTER", KeypadInput.getLastKeyName());
        assertEquals(KeypadInput.KEY_CLR, press(KeyEvent.KEYCODE_CLEAR));
        assertEquals("CLR", KeypadInput.getLastKeyName());
        // a letter key is no keypad key and types nothing
        assertEquals(KeypadInput.KEY_INVALID, press(KeyEvent.KEYCODE_A));
        assertEquals("Invalid key", KeypadInput.getLastKeyName());
        assertEquals("12", KeypadInput.multiTapInput("12", KeypadInput.MODE_CYCLE));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals(KeypadInput.KEY_7, press(KeyEvent.KEYCODE_7));
        assertEquals("7", KeypadInput.getLastKeyName());
        String s = KeypadInput.multiTapInput(null, KeypadInput.MODE_APPEND);
        s = KeypadInput.multiTapInput(s, KeypadInput.MODE_APPEND);
        assertEquals("77", s);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        press(KeyEvent.KEYCODE_2);
        s = KeypadInput.multiTapInput("", KeypadInput.MODE_CYCLE);
        StringBuilder seen = new StringBuilder(s);
        for (int i = 0; i < 7; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            s = KeypadInput.multiTapInput(s, KeypadInput.MODE_CYCLE);
            seen.append(s);
        }
        assertEquals("2ABCabc2", seen.toString());
        // past the 300 ms window the key types its digit again
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertEquals("22", KeypadInput.multiTapInput(s, KeypadInput.MODE_CYCLE));
        // another key within the window types its own digit
        press(KeyEvent.KEYCODE_3);
        assertEquals("223", KeypadInput.multiTapInput("22", KeypadInput.MODE_CYCLE));
    }
}
