/*
 * Maps hardware key events to a small set of keypad codes and builds text by multi-tap, where
 * repeated presses of one digit key step through that key's characters. translateKey stores its
 * result in the static lastKey, which getLastKeyName and multiTapInput then read, so translateKey
 * must run for each event before multiTapInput. resetKey clears that value. multiTapInput also
 * keeps lastKeyTime in static state, so all callers in the process share one typing session.
 */
package com.gardazo.sdkdevservice.aidl.keypad;

import android.view.KeyEvent;

/**
 * 键盘输入工具类
 * 
 * <p>提供以下功能：
 * <ul>
 *   <li>硬件键值映射：将 Android KeyEvent 转换为自定义键值</li>
 *   <li>多击输入：支持多击输入法（类似老式手机键盘）</li>
 *   <li>键盘事件处理：跟踪按键时间和状态</li>
 * </ul>
 * 
 * <p>自定义键值定义：
 * <ul>
 *   <li>数字键：0-9（对应 KEY_0 到 KEY_9）</li>
 *   <li>功能键：DEL、CLR、MENU、UP、DOWN、ENTER</li>
 *   <li>系统键：HOME、BACK、TASK、POWER</li>
 * </ul>
 * 
 * <p>多击输入：
 * <ul>
 *   <li>支持 MODE_APPEND：追加模式，每次按键追加一个字符</li>
 *   <li>支持 MODE_CYCLE：循环模式，快速连续按键时循环切换字符</li>
 *   <li>每个数字键对应多个字符（0-9 和符号）</li>
 * </ul>
 */
public class KeypadInput {
    /** 无效键值 */
    public static final int KEY_INVALID = 0X00;
    
    /** 数字键 1-9 的键值 */
    public static final int KEY_1 = 0X08;
    public static final int KEY_2 = 0X09;
    public static final int KEY_3 = 0X0a;
    public static final int KEY_4 = 0X0b;
    public static final int KEY_5 = 0X0c;
    public static final int KEY_6 = 0X0d;
    public static final int KEY_7 = 0X0e;
    public static final int KEY_8 = 0X0f;
    public static final int KEY_9 = 0X10;
    /**
     * The digit codes run consecutively from KEY_0 (7) through KEY_1 to KEY_9 (8 to 16). This lets
     * multiTapInput turn a key into a digit or a table index by subtracting KEY_0.
     */
    public static final int KEY_0 = 0X07;
    
    /** 功能键键值 */
    public static final int KEY_DEL = 67;      // 删除键
    public static final int KEY_CLR = 0X163;   // 清除键
    public static final int KEY_MENU = 0X52;   // 菜单键
    public static final int KEY_UP = 19;       // 上箭头键
    public static final int KEY_DOWN = 20;     // 下箭头键
    public static final int KEY_ENTER = 0X42;  // 回车键
    
    /** 系统键键值 */
    public static final int KEY_HOME = 0X03;   // HOME 键
    public static final int KEY_BACK = 0X04;   // 返回键
    public static final int KEY_TASK = 0X164;  // 任务键
    public static final int KEY_POWER = 0X1a;  // 电源键

    /** 追加模式：每次按键追加一个字符 */
    public static final int MODE_APPEND = 0;
    
    /** 循环模式：快速连续按键时循环切换字符 */
    public static final int MODE_CYCLE = 1;

    /** 多击输入的字符映射表，每个数字键对应多个字符 */
    private static String[] MULTI_TAP_CHARS = new String[] { "0*#.,!\"$&'()+-/:;<=>?@[\\]^_`{|}~", "1QZqz ", "2ABCabc",
            "3DEFdef", "4GHIghi", "5JKLjkl", "6MNOmno", "7PRSprs", "8TUVtuv", "9WXYwxy", "" };
    
    /** 最后按下的键值 */
    private static int lastKey = KEY_INVALID;
    
    /** 最后按键的时间戳 */
    private static long lastKeyTime = 0;

    /**
     * 将 Android KeyEvent 转换为自定义键值
     * 
     * <p>将硬件按键事件转换为应用程序使用的自定义键值
     * 
     * @param ev Android 按键事件
     * @return 自定义键值，如果不支持则返回 KEY_INVALID
     */
    public static int translateKey(KeyEvent ev) {
        // Each recognized code is both returned and stored in lastKey. Any other key code stores
        // KEY_INVALID, so an unmapped key replaces the previous value rather than leaving it.
        int code = ev.getKeyCode();
        switch (code) {
        case KeyEvent.KEYCODE_0:
            lastKey = KEY_0;
            break;
        case KeyEvent.KEYCODE_1:
            lastKey = KEY_1;
            break;
        case KeyEvent.KEYCODE_2:
            lastKey = KEY_2;
            break;
        case KeyEvent.KEYCODE_3:
            lastKey = KEY_3;
            break;
        case KeyEvent.KEYCODE_4:
            lastKey = KEY_4;
            break;
        case KeyEvent.KEYCODE_5:
            lastKey = KEY_5;
            break;
        case KeyEvent.KEYCODE_6:
            lastKey = KEY_6;
            break;
        case KeyEvent.KEYCODE_7:
            lastKey = KEY_7;
            break;
        case KeyEvent.KEYCODE_8:
            lastKey = KEY_8;
            break;
        case KeyEvent.KEYCODE_9:
            lastKey = KEY_9;
            break;
        case KeyEvent.KEYCODE_DEL:
            lastKey = KEY_DEL;
            break;
        case KeyEvent.KEYCODE_MENU:
            lastKey = KEY_MENU;
            break;
        case KeyEvent.KEYCODE_DPAD_UP:
            lastKey = KEY_UP;
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            lastKey = KEY_DOWN;
            break;
        case KeyEvent.KEYCODE_ENTER:
            lastKey = KEY_ENTER;
            break;
        case KeyEvent.KEYCODE_HOME:
            lastKey = KEY_HOME;
            break;
        case KeyEvent.KEYCODE_BACK:
            lastKey = KEY_BACK;
            break;
        case KeyEvent.KEYCODE_CLEAR:
            lastKey = KEY_CLR;
            break;
        case KeyEvent.KEYCODE_POWER:
            lastKey = KEY_POWER;
            break;
        default:
            lastKey = KEY_INVALID;
            break;
        }
        return lastKey;
    }

    public static int getLastKey() {
        return lastKey;
    }

    public static String getLastKeyName() {
        // The name depends only on lastKey, so it describes the most recent translateKey result,
        // or "Invalid key" after resetKey or an unmapped key.
        switch (lastKey) {
        case KEY_0:
            return "0";
        case KEY_1:
            return "1";
        case KEY_2:
            return "2";
        case KEY_3:
            return "3";
        case KEY_4:
            return "4";
        case KEY_5:
            return "5";
        case KEY_6:
            return "6";
        case KEY_7:
            return "7";
        case KEY_8:
            return "8";
        case KEY_9:
            return "9";
        case KEY_DEL:
            return "DEL";
        case KEY_MENU:
            return "MENU";
        case KEY_UP:
            return "UP";
        case KEY_DOWN:
            return "DOWN";
        case KEY_ENTER:
            return "ENTER";
        case KEY_HOME:
            return "HOME F1";
        case KEY_BACK:
            return "BACK F2";
        case KEY_TASK:
            return "TASK F3";
        case KEY_CLR:
            return "CLR";
        case KEY_POWER:
            return "POWER F4";
        default:
            return "Invalid key";
        }
    }

    /**
     * Returns the index of the first table entry containing c, or -1. No entry contains the NUL
     * char, so an empty input string (c = 0) never matches, and the final empty entry never
     * matches anything.
     */
    private static int findKeyGroup(char c) {
        for (int i = 0; i < MULTI_TAP_CHARS.length; i++) {
            if (MULTI_TAP_CHARS[i].indexOf(c) >= 0) {
                return i;
            }
        }
        return -1;
    }

    public static String multiTapInput(String str, int mode) {
        // A null string is treated as empty, so the result is never null.
        if (str == null) {
            str = "";
        }

        // Only digit keys type anything. For any other lastKey, including KEY_INVALID after
        // resetKey, the text comes back unchanged and lastKeyTime is not touched.
        if (lastKey < KEY_0 || lastKey > KEY_9) {
            return str;
        }
        char c = 0;
        if (str.length() > 0) {
            c = str.charAt(str.length() - 1);
        }
        int keyGroup = findKeyGroup(c);

        char nextChar;
        // Cycles only in MODE_CYCLE, within 300 ms of the previous character produced here, and
        // when the last character is in the pressed key's group. For example, "2" becomes "A",
        // and after "c" it wraps back to "2".
        if ((System.currentTimeMillis() - lastKeyTime) < 300 && mode == MODE_CYCLE && keyGroup == lastKey - KEY_0) {
            int index = MULTI_TAP_CHARS[keyGroup].indexOf(c);
            // Wraps at the end of the group: in group 1 ("1QZqz "), a press after the trailing
            // space returns to '1'.
            if (++index >= MULTI_TAP_CHARS[keyGroup].length()) {
                index = 0;
            }
            nextChar = MULTI_TAP_CHARS[keyGroup].charAt(index);
            if (str.length() > 0) {
                // The replaced character is dropped before nextChar is appended, so a cycling
                // press keeps the text length the same.
                str = str.substring(0, str.length() - 1);
            }
        } else {
            // Outside a cycle the digit itself is appended. For example, KEY_5 is 0x0c = 12, and
            // 12 + '0' (48) - 7 = 53, which is '5'. In MODE_APPEND this branch is always taken.
            nextChar = (char) (lastKey + '0' - KEY_0);
        }
        String output = str + new String(new char[] { nextChar });
        // The timer restarts on every character produced, so a run of presses each under 300 ms
        // apart keeps cycling the same position.
        lastKeyTime = System.currentTimeMillis();
        return output;
    }

    /**
     * Clears only lastKey; lastKeyTime keeps its value.
     */
    public static void resetKey() {
        lastKey = KEY_INVALID;
    }
}
