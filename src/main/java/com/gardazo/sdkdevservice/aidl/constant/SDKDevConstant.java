/*
 * Holds the message-code enum that the device service and the app agree on; each constant carries
 * its wire number, read through getCode.
 */
package com.gardazo.sdkdevservice.aidl.constant;

/**
 * Constants shared with the device service.
 */
public class SDKDevConstant {
    /**
     * Codes of the messages the EMV kernel asks the app to show (the first argument of the trade
     * callback's display message). Both ends must use the same numbers.
     */
    public enum EmvMessageType {
        TRY_ANOTHER_FACE(1),
        REMOVE_CARD(2),
        CARD_READ_OK(3),
        PROCESSING(4),
        PIN_SUCCESS(5),
        TERMINATE(6),
        Enter_PIN(7),
        CLEAR_DISPLAY(8),
        PRESENT_CARD_AGAIN(9),
        MULTIPLE_CARD(10),
        SEE_PHONE(11),
        LAST_TRY_TO_ENTER_PIN(12);

        /**
         * This is the number sent on the wire, and it differs from ordinal(), which starts at 0:
         * TRY_ANOTHER_FACE has ordinal 0 but code 1.
         */
        private final int code;

        EmvMessageType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
