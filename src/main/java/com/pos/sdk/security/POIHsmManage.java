/*
 * Client-side wrapper for a PIN-pad and key-management service that it reaches over Binder under
 * the name "com.pos.service.security". One instance is built when the class first loads: it picks
 * a Looper, creates an EventHandler on it, creates a Binder token and registers a SecurityListener
 * with the service. Service callbacks arrive on SecurityListener, are packed into Messages and
 * posted to EventHandler, which hands them to every registered EventListener on that Looper's
 * thread. Nearly every public method looks the service up again and forwards its arguments,
 * turning a RemoteException into -1, null, false, "" or 0. A few DES and MAC wrappers XOR an IV
 * into the input or output around the remote call.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.TextUtils;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.POIServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class POIHsmManage {

    private static final String TAG = "POIHsmManage";
    /**
     * Gates only the per-listener debug lines in handleMessage and registerListener; the error
     * logs in the catch blocks are written either way.
     */
    private static final boolean DEBUG = PosConstants.DEBUG;
    
    /**
     * Key type codes passed through to the service unchanged; inside this class only PED_TMK is
     * used, as the fixed mode in PedWriteTIKUnderTMK.
     */
    public static final int PED_TLK = 0x01;
    public static final int PED_TMK = 0x02;
    public static final int PED_TPK = 0x03;
    public static final int PED_TAK = 0x04;
    public static final int PED_TDK = 0x05;
    public static final int PED_TEK = 0x06;
    public static final int PED_TIK = 0x07;
    
    public static final int PED_TTK = 0x09;
    public static final int PED_TRK = 0x11;
    
    /**
     * Nothing in this class reads these codes; they reach the service only through whatever int
     * argument a caller puts them in.
     */
    public static final int PED_DUKPT_TYPE_MAC = 0x00;
    public static final int PED_DUKPT_TYPE_DATA_REQUEST = 0x01;
    public static final int PED_DUKPT_TYPE_DATA_RESPONSE = 0x02;
    public static final int PED_DUKPT_TYPE_PIN = 0x03;
    
    /**
     * Of these, only CBC_DEC (0x02) and CBC_ENC (0x03) change what PedCalDes and PedCalDesPan do
     * locally: they select the IV branches. ECB values go to the default branch.
     */
    public static final int PED_CALC_DES_MODE_ECB_DEC = 0x00;
    public static final int PED_CALC_DES_MODE_ECB_ENC = 0x01;
    public static final int PED_CALC_DES_MODE_CBC_DEC = 0x02;
    public static final int PED_CALC_DES_MODE_CBC_ENC = 0x03;
    
    /**
     * Same numbers as the DES set above, so PED_CALC_MODE_CBC_DEC and PED_CALC_MODE_CBC_ENC also
     * trigger the local IV handling in PedCalDes.
     */
    public static final int PED_CALC_MODE_ECB_DEC = 0x00;
    public static final int PED_CALC_MODE_ECB_ENC = 0x01;
    public static final int PED_CALC_MODE_CBC_DEC = 0x02;
    public static final int PED_CALC_MODE_CBC_ENC = 0x03;
    
    /**
     * The low bits follow the DES set (0 ECB dec, 1 ECB enc, 2 CBC dec, 3 CBC enc) with 0x10 or
     * 0x20 added. Because PedCalDes matches only 0x02 and 0x03, a mode such as 0x12 takes the
     * default branch and its iv argument is ignored there.
     */
    public static final int PED_CALC_DES_MODE_AES_ECB_DEC = 0x10;
    public static final int PED_CALC_DES_MODE_AES_ECB_ENC = 0x11;
    public static final int PED_CALC_DES_MODE_AES_CBC_DEC = 0x12;
    public static final int PED_CALC_DES_MODE_AES_CBC_ENC = 0x13;
    public static final int PED_CALC_DES_MODE_SM4_ECB_DEC = 0x20;
    public static final int PED_CALC_DES_MODE_SM4_ECB_ENC = 0x21;
    public static final int PED_CALC_DES_MODE_SM4_CBC_DEC = 0x22;
    public static final int PED_CALC_DES_MODE_SM4_CBC_ENC = 0x23;
    
    /**
     * RSA padding choices for the RSAMode argument; PedCalcRsa passes them through without
     * checking.
     */
    public static final int PED_CALC_RSA_MODE_NO_PADDING     = 0;
    public static final int PED_CALC_RSA_MODE_PKCS1_PADDING  = 1;
    public static final int PED_CALC_RSA_MODE_OAEP_PADDING   = 2;
    
    /**
     * Protection format and key-family codes for PedWriteProtectKey, forwarded unchanged.
     */
    public static final int PED_PROTECT_TYPE_TR31    = 0;
    public static final int PED_PROTECT_TYPE_DEC     = 1;
    
    public static final int PED_PROTECT_KEY_TYPE_MKSK     = 0;
    public static final int PED_PROTECT_KEY_TYPE_DUKPT    = 1;
    public static final int PED_PROTECT_KEY_TYPE_RSA      = 2;
    
    /**
     * Target kinds for a protected key write; this class forwards them without range checks.
     */
    public static final int PED_PROTECT_WRITE_TYPE_TLK   = 0;
    public static final int PED_PROTECT_WRITE_TYPE_TMK   = 1;
    public static final int PED_PROTECT_WRITE_TYPE_DUKPT = 2;

    /** 传统pinblock */
    public static final int PED_PINBLOCK_RET_TYPE_DEFAULT  = 0x83;
    /** psampinblock */
    public static final int PED_PINBLOCK_RET_TYPE_PSAM     = 0x92;
    
    /** 传统verify,获取明文密码 */
    public static final int PED_VERIFY_PIN_TYPE_PLAIN   = 0x86;
    /** 传统verify,直接获取密文密码 */
    public static final int PED_VERIFY_PIN_TYPE_CIPHER  = 0x87;
    
    /** 按键盘但是不显示 */
    public static final int PED_PINBLOCK_KEYBOARD_INPUT = 0x51;
    /** 显示提供的keyboardview */
    public static final int PED_PINBLOCK_KEYBOARD_SHOW  = 0x55;
    
    /**
     * Fetch modes for PedGetPinBlock; forwarded unchanged along with the format codes below.
     */
    public static final int PED_PINBLOCK_FETCH_MODE_TPK = 0x01;
    public static final int PED_PINBLOCK_FETCH_MODE_DUKPT = 0x02;
    
    /**
     * Formats for the TPK fetch mode; 0x00 to 0x03 are the same numbers as the KSN-incrementing
     * DUKPT formats, so the fetch mode has to be set for the service to tell them apart.
     */
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_0 = 0x00;
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_1 = 0x01;
    public static final int PED_PINBLOCK_TPK_FMT_ISO9564_2 = 0x02;
    public static final int PED_PINBLOCK_TPK_FMT_HKEPS     = 0x03;
    
    /**
     * Each non-incrementing variant below is its KSN_INC code plus 0x20, e.g. ISO9564_0 is 0x00 +
     * 0x20 = 0x20 and HKEPS is 0x03 + 0x20 = 0x23.
     */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0_KSN_INC = 0x00;
    /** 此种格式调用dukpt密钥计算密文pin块时会自增ksn */
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1_KSN_INC = 0x01;
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2_KSN_INC = 0x02;
    public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS_KSN_INC     = 0x03;
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0         = 0x20;
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1         = 0x21;
    public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2         = 0x22;
    public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS             = 0x23;
    
    /**
     * Bit masks that combine with OR, e.g. MAG | ICC | KEY = 0x01 | 0x02 | 0x10 = 0x13; ALL sets
     * all eight low bits. The mask goes to SysHwSelfCheck and comes back as arg1 of the self-check
     * message.
     */
    public static final int HW_SELF_CHECK_MASK_MAG   = 0x01;
    public static final int HW_SELF_CHECK_MASK_ICC   = 0x02;
    public static final int HW_SELF_CHECK_MASK_PICC  = 0x04;
    public static final int HW_SELF_CHECK_MASK_FLASH = 0x08;
    public static final int HW_SELF_CHECK_MASK_KEY   = 0x10;
    public static final int HW_SELF_CHECK_MASK_ALL   = 0xff;

    /**
     * Command codes for PedKeyManage; the *_NEW codes are the base codes plus 4 (0x80 to 0x84,
     * 0x81 to 0x85, 0x82 to 0x86).
     */
    public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY = 0x80;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY          = 0X81;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY          = 0X82;
    public static final int PED_KEY_MANAGE_CMD_KEEP_STATE           = 0X83;
    public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY_NEW = 0x84;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY_NEW         = 0X85;
    public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY_NEW         = 0X86;
    /**
     * Error values counting down from 0xFEA0; as plain ints they are positive, so they cannot be
     * mistaken for the -1 that the wrappers return on a RemoteException.
     */
    public static final int PED_KEY_MANAGE_ERROR_PASSWD                = 0xFEA0;
    public static final int PED_KEY_MANAGE_ERROR_CHANGE_PASSWD         = 0xFE9F;
    public static final int PED_KEY_MANAGE_ERROR_TRY_PASSWD_EXCEED     = 0xFE9E;
    
    /**
     * This class never produces these codes itself; SysGetWriteKeyResult and PedGetWriteKeyResult
     * return -1 when the remote call fails, which lies outside this 0 to 3 range.
     */
    public static final int PED_WRITE_KEY_RESULT_OK          = 0;
    public static final int PED_WRITE_KEY_RESULT_ERROR_EMPTY = 1;
    public static final int PED_WRITE_KEY_RESULT_ERROR_WRITE = 2;
    public static final int PED_WRITE_KEY_RESULT_ERROR_CHECK = 3;
    
    /**
     * UNKNOW is -1, the same number the wrappers use for a failed remote call, so a -1 from a
     * status query cannot tell the two cases apart.
     */
    public static final int SP_STATUS_UNKNOW    = -1;
    public static final int SP_STATUS_OK        = 0;
    public static final int SP_STATUS_TRIGGERED = 1;
    public static final int SP_STATUS_LOCK      = 2;
    public static final int SP_STATUS_KEY_WIPED = 3;

    /**
     * Nothing in this class reads these two codes; they only have an effect when a caller passes
     * them to the service.
     */
    public static final int PED_WRITE_KEY_TYPE_SN = 1;
    public static final int PED_WRITE_KEY_TYPE_WK = 2;
    
    /**
     * Algorithm codes, forwarded unchanged as alg to SysRemoteUnlockReq and SysRemoteUnlockRsp.
     */
    public static final int PED_REMOTE_UNLOCK_ALG_RSA1024_SHA1   = 0;
    public static final int PED_REMOTE_UNLOCK_ALG_RSA1024_SHA256 = 1;
    public static final int PED_REMOTE_UNLOCK_ALG_RSA2048_SHA1   = 2;
    public static final int PED_REMOTE_UNLOCK_ALG_RSA2048_SHA256 = 3;

    /**
     * Private codes that link SecurityListener to EventHandler; each one picks exactly one
     * EventListener method in handleMessage, so they must stay distinct. A new event needs a code
     * here, a send in SecurityListener and a case in handleMessage.
     */
    private static final int SECURITY_MSG_ONINFO               = 0x01;
    private static final int SECURITY_MSG_ONERROR              = 0x02;
    private static final int SECURITY_MSG_ONKEYBOARD_SHOW      = 0x03;
    private static final int SECURITY_MSG_ONKEYBOARD_INPUT     = 0x04;
    private static final int SECURITY_MSG_ONPED_PINBLOCK_RET   = 0x05;
    private static final int SECURITY_MSG_ONPED_VERIFY_PIN     = 0x06;
    private static final int SECURITY_MSG_ONHW_SELFCHECK_RET   = 0x07;
    private static final int SECURITY_MSG_ONHW_SENSOR_TRIGGERED= 0x08;
    private static final int SECURITY_MSG_ONPED_KEY_MANAGE     = 0x09;

    /**
     * Callbacks run on the Looper thread chosen in the constructor, not on a Binder thread, and
     * the first argument is always the singleton. An exception thrown by one listener is logged
     * and the remaining listeners still run.
     */
    public interface EventListener {
        void onInfo(POIHsmManage securitymanager, int msgType, int param);
        void onError(POIHsmManage securitymanager, int msgType, int param);
        void onKeyboardShow(POIHsmManage securitymanager, byte[] input, int length);
        void onKeyboardInput(POIHsmManage securitymanager, int length);
        void onPedPinBlockRet(POIHsmManage securitymanager, int ret, byte[] pinBlock);
        void onPedVerifyPin(POIHsmManage securitymanager, int ret, byte[] data);
        void onHwSelfCheckRet(POIHsmManage securitymanager, int mask, int ret);
        void onHwSensorTriggered(POIHsmManage securitymanager, int triggered, byte[] sensorValue, byte[] triggerTime);
        void onPedKeyManageRet(POIHsmManage securitymanager, int param);
    }

    /**
     * Receives calls from the service on a Binder thread and does no work there beyond packing the
     * arguments into a Message for mEventHandler. When the constructor found no Looper,
     * mEventHandler is null and every event is silently dropped.
     */
    private class SecurityListener extends IPosSecurityListener.Stub {
        public void onInfo(int what, int extra) {
            if (mEventHandler != null) {
                Handler handler = mEventHandler;
                // arg1 carries what and arg2 carries extra; handleMessage reads them back in the
                // same order for onInfo.
                Message m = handler.obtainMessage(SECURITY_MSG_ONINFO, what, extra);
                handler.sendMessage(m);
            }
        }

        public void onError(int what, int extra) {
            if (mEventHandler != null) {
                Handler handler = mEventHandler;
                Message m = handler.obtainMessage(SECURITY_MSG_ONERROR, what, extra);
                handler.sendMessage(m);
            }
        }

        public void onKeyboardShow(byte[] input, int length) {
            if (mEventHandler != null) {
                Handler handler = mEventHandler;
                // length goes in arg1 and the array in obj; arg2 is unused and set to 0. The array
                // is passed by reference to the Message, not copied.
                Message m = handler.obtainMessage(SECURITY_MSG_ONKEYBOARD_SHOW, length, 0, input);
                handler.sendMessage(m);
            }
        }

        public void onKeyboardInput(int length) {
            if (mEventHandler != null) {
                Handler handler = mEventHandler;
                Message m = handler.obtainMessage(SECURITY_MSG_ONKEYBOARD_INPUT, length, 0);
                handler.sendMessage(m);
            }
        }

        public void onPedPinBlockRet(int ret, byte[] data) {
            if (mEventHandler != null) {
                Handler handler = mEventHandler;
                // ret travels in arg1 and the PIN block array in obj; the verify-pin callback
                // below uses the same layout.
                Message m = handler.obtainMessage(SECURITY_MSG_ONPED_PINBLOCK_RET, ret, 0, data);
                handler.sendMessage(m);
            }
        }

        public void onPedVerifyPin(int ret, byte[] data) {
            if (mEventHandler != null) {
                Handler handler = mEventHandler;
                Message m = handler.obtainMessage(SECURITY_MSG_ONPED_VERIFY_PIN, ret, 0, data);
                handler.sendMessage(m);
            }
        }

        public void onHwSelfCheckRet(int mask, int ret) {
            if (mEventHandler != null) {
                Handler handler = mEventHandler;
                // mask goes in arg1 and ret in arg2, the only callback besides onInfo and onError
                // that fills both int slots.
                Message m = handler.obtainMessage(SECURITY_MSG_ONHW_SELFCHECK_RET, mask, ret);
                handler.sendMessage(m);
            }
        }

        public void onHwSensorTriggered(int triggered, byte[] sensorValue, byte[] triggerTime) {
            if (mEventHandler != null) {
                Handler handler = mEventHandler;
                // Two arrays do not fit in one obj slot, so they travel in a Bundle under the keys
                // "sensorValue" and "triggerTime". handleMessage reads back the same literal keys;
                // if one side is renamed, getByteArray returns null for that array.
                Bundle data = new Bundle();
                data.putByteArray("sensorValue", sensorValue);
                data.putByteArray("triggerTime", triggerTime);
                Message m = handler.obtainMessage(SECURITY_MSG_ONHW_SENSOR_TRIGGERED, triggered, 0, data);
                handler.sendMessage(m);
            }
        }
        
        public void onPedKeyManageRet(int param) {
            if (mEventHandler != null) {
                Handler handler = mEventHandler;
                // param travels in arg1; arg2 is unused and set to 0.
                Message m = handler.obtainMessage(SECURITY_MSG_ONPED_KEY_MANAGE, param, 0);
                handler.sendMessage(m);
            }
        }
    }

    /**
     * Runs on the Looper given to the constructor and passes mSecurityManager to each listener as
     * the source object. The code, arg1, arg2 and obj layout of each message is fixed by the
     * matching SecurityListener method.
     */
    private class EventHandler extends Handler {
        private POIHsmManage mSecurityManager;

        public EventHandler(POIHsmManage securitymanager, Looper looper) {
            super(looper);
            mSecurityManager = securitymanager;
        }

        /**
         * Listeners are called while mListeners is locked. Each loop walks a snapshot of the list,
         * so a listener may register or unregister from inside a callback; the change counts from
         * the next event. A message code not listed below is ignored.
         */
        public void handleMessage(Message msg) {
            // msg.what values other than the nine private codes fall through the switch with no
            // effect.
            switch (msg.what) {
                case SECURITY_MSG_ONINFO: {
                    synchronized (mListeners) {
                        for (EventListener l : mListeners) {
                            try {
                                if (DEBUG) PosLog.d(TAG, "onInfo listener= " + l + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                l.onInfo(mSecurityManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onInfo failed", e);
                            }
                        }
                        // This break sits inside the case braces and the synchronized block, yet
                        // it leaves the whole switch and releases the lock. Without it, control
                        // would fall into the next case and fire that callback with the wrong
                        // arguments.
                        break;
                    }
                }
                case SECURITY_MSG_ONERROR: {
                    synchronized (mListeners) {
                        for (EventListener l : mListeners) {
                            try {
                                if (DEBUG) PosLog.d(TAG, "onError listener= " + l + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                                l.onError(mSecurityManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onError failed", e);
                            }
                        }
                        break;
                    }
                }
                case SECURITY_MSG_ONKEYBOARD_SHOW: {
                    synchronized (mListeners) {
                        for (EventListener l : mListeners) {
                            try {
                                if (DEBUG) PosLog.d(TAG, "onKeyboardShow listener= " + l + ", msg.arg1= " + msg.arg1);
                                // obj is cast back to byte[] and arg1 is the length; a message
                                // whose obj is not a byte[] throws inside the try and is only
                                // logged.
                                l.onKeyboardShow(mSecurityManager, (byte[]) msg.obj, msg.arg1);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onKeyboardShow failed", e);
                            }
                        }
                        break;
                    }
                }
                case SECURITY_MSG_ONKEYBOARD_INPUT: {
                    synchronized (mListeners) {
                        for (EventListener l : mListeners) {
                            try {
                                if (DEBUG) PosLog.d(TAG, "onKeyboardInput listener= " + l + ", msg.arg1= " + msg.arg1);
                                l.onKeyboardInput(mSecurityManager, msg.arg1);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onKeyboardInput failed", e);
                            }
                        }
                        break;
                    }
                }
                case SECURITY_MSG_ONPED_PINBLOCK_RET: {
                    synchronized (mListeners) {
                        for (EventListener l : mListeners) {
                            try {
                                if (DEBUG) PosLog.d(TAG, "onPedPinBlockRet listener= " + l + ", msg.arg1= " + msg.arg1);
                                l.onPedPinBlockRet(mSecurityManager, msg.arg1, (byte[]) msg.obj);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onPedPinBlockRet failed", e);
                            }
                        }
                        break;
                    }
                }
                case SECURITY_MSG_ONPED_VERIFY_PIN: {
                    synchronized (mListeners) {
                        for (EventListener l : mListeners) {
                            try {
                                if (DEBUG) PosLog.d(TAG, "onPedVerifyPin listener= " + l + ", msg.arg1= " + msg.arg1);
                                l.onPedVerifyPin(mSecurityManager, msg.arg1, (byte[]) msg.obj);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onPedVerifyPin failed", e);
                            }
                        }
                        break;
                    }
                }
                case SECURITY_MSG_ONHW_SELFCHECK_RET: {
                    synchronized (mListeners) {
                        for (EventListener l : mListeners) {
                            try {
                                if (DEBUG) PosLog.d(TAG, "onHwSelfCheckRet listener= " + l + ", msg.arg1= " + msg.arg1);
                                l.onHwSelfCheckRet(mSecurityManager, msg.arg1, msg.arg2);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onHwSelfCheckRet failed", e);
                            }
                        }
                        break;
                    }
                }
                case SECURITY_MSG_ONHW_SENSOR_TRIGGERED: {
                    synchronized (mListeners) {
                        for (EventListener l : mListeners) {
                            try {
                                if (DEBUG) PosLog.d(TAG, "onHwSensorTriggered listener= " + l + ", triggered= " + msg.arg1);
                                // The Bundle is unpacked again for each listener, inside the try,
                                // so a bad obj is logged once per listener instead of stopping the
                                // loop.
                                Bundle data = (Bundle) msg.obj;
                                byte[] sensorValue = data.getByteArray("sensorValue");
                                byte[] triggerTime = data.getByteArray("triggerTime");
                                l.onHwSensorTriggered(mSecurityManager, msg.arg1, sensorValue, triggerTime);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onHwSensorTriggered failed", e);
                            }
                        }
                        break;
                    }
                }
                case SECURITY_MSG_ONPED_KEY_MANAGE: {
                    synchronized (mListeners) {
                        for (EventListener l : mListeners) {
                            try {
                                if (DEBUG) PosLog.d(TAG, "onPedKeyManageRet listener= " + l + ", param= " + msg.arg1);
                                l.onPedKeyManageRet(mSecurityManager, msg.arg1);
                            } catch (Exception e) {
                                PosLog.e(TAG, "Listener for onPedKeyManageRet failed", e);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Built eagerly during class initialization, so the constructor runs on whichever thread first
     * touches the class, and that thread's Looper, if it has one, receives all later callbacks.
     */
    private static POIHsmManage mInstance = new POIHsmManage();

    /**
     * CopyOnWriteArrayList gives each for-each loop a snapshot, which is what lets a callback add
     * or remove listeners without a ConcurrentModificationException.
     */
    private List<EventListener> mListeners = new CopyOnWriteArrayList<EventListener>();
    private EventHandler mEventHandler;
    /**
     * A single token for the life of the singleton, passed as the last argument to PedGetPinBlock,
     * PedTestPinBlock, PedVerifyPlainPin, PedVerifyCipherPin, PedGetPsamPinBlock,
     * PedCancelPinBlock, SysHwSelfCheck and SysSetAppServiceState.
     */
    private IBinder mICallBack;
    private SecurityListener mSecurityListener;

    /**
     * The order matters: mEventHandler must exist before mSecurityListener is registered, because
     * any event the service sends at once is posted to it.
     */
    private POIHsmManage() {
        Looper looper;
        // myLooper() is null on a thread that never called Looper.prepare, such as a plain worker
        // thread; the main Looper is used then, so callbacks land on the UI thread.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler( this, looper);
        } else {
            mEventHandler = null;
        }

        // A bare Binder with no interface, used only as an identity token that the service
        // receives in the asynchronous calls.
        mICallBack = new Binder();

        mSecurityListener = new SecurityListener();
        try {
            // Registers with the service before any EventListener exists; a RemoteException is
            // swallowed, and registerListener tries again when the first listener is added.
            getService().registerListener(mSecurityListener);
        } catch (RemoteException e) {
        }
        
        PosUtils.checkVersion(TAG);
    }

    public static POIHsmManage getDefault() {
        return mInstance;
    }

    /**
     * Looks the service up on every call with no caching, so a restarted service is picked up on
     * the next method call without rebuilding the singleton.
     */
    private IPosSecurity getService() {
        return IPosSecurity.Stub.asInterface(ServiceManager.getService("com.pos.service.security"));
    }

    /**
     * Handles the IV in this class instead of sending it. For CBC_DEC the service result is XORed
     * with iv afterwards, and only when it returned 0. For CBC_ENC iv is XORed into input
     * beforehand. Any other mode ignores iv. desmode itself is forwarded unchanged in all three
     * branches.
     */
    public int PedCalDes(int workingkeyindexUsesTDK, int desmode, byte[] input,
            byte[] iv, PosByteArray output) {
        int ret = -1;
        switch (desmode) {
        case PED_CALC_DES_MODE_CBC_DEC: {
            ret = PedCalDes(workingkeyindexUsesTDK, desmode, input, output);
            if (ret == 0 && iv != null && output != null) {
                int i, len;
                // Only the shorter of iv and output is XORed, e.g. an 8-byte iv with output.len 24
                // changes bytes 0 to 7 only; the rest of the output is left as the service wrote
                // it.
                len = iv.length > output.len ? output.len : iv.length;
                for (i = 0; i < len; i++) {
                    output.buffer[i] ^= iv[i];
                }
            }
            break;
        }
        case PED_CALC_DES_MODE_CBC_ENC: {
            if (iv != null && input != null) {
                int i;
                int len = iv.length > input.length ? input.length
                        : iv.length;
                for (i = 0; i < len; i++) {
                    // This XOR writes into the caller's input array, so after the call the caller
                    // holds the XORed data; passing the same array again XORs the IV a second
                    // time.
                    input[i] ^= iv[i];
                }
            }
            ret = PedCalDes(workingkeyindexUsesTDK, desmode, input, output);
            break;
        }
        default: {
            ret = PedCalDes(workingkeyindexUsesTDK, desmode, input, output);
            break;
        }
        }
        return ret;
    }

    /**
     * 具体某个密钥使用由服务及其封装层决定
     * 
     * @return -1 异常
     */
    public int PedCalDes(int workingkeyindexUsesTDK, int desmode, byte[] input,
            PosByteArray output) {
        // Unlike the overload above, no IV is applied here; input and output go to the service
        // exactly as given.
        try {
            return getService().PedCalDes(workingkeyindexUsesTDK, desmode,
                    input, output);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Same IV handling as the five-argument PedCalDes, step for step; it differs only in the
     * overload it delegates to.
     */
    public int PedCalDesPan(int workingkeyindexUsesTDK, int desmode, byte[] input,
            byte[] iv, PosByteArray output) {
        int ret = -1;
        switch (desmode) {
        case PED_CALC_DES_MODE_CBC_DEC: {
            ret = PedCalDesPan(workingkeyindexUsesTDK, desmode, input, output);
            if (ret == 0 && iv != null && output != null) {
                int i, len;
                len = iv.length > output.len ? output.len : iv.length;
                for (i = 0; i < len; i++) {
                    output.buffer[i] ^= iv[i];
                }
            }
            break;
        }
        case PED_CALC_DES_MODE_CBC_ENC: {
            if (iv != null && input != null) {
                int i;
                int len = iv.length > input.length ? input.length
                        : iv.length;
                for (i = 0; i < len; i++) {
                    input[i] ^= iv[i];
                }
            }
            ret = PedCalDesPan(workingkeyindexUsesTDK, desmode, input, output);
            break;
        }
        default: {
            ret = PedCalDesPan(workingkeyindexUsesTDK, desmode, input, output);
            break;
        }
        }
        return ret;
    }

    /**
     * 具体某个密钥使用由服务及其封装层决定
     */
    public int PedCalDesPan(int workingkeyindexUsesTDK, int desmode,
            byte[] input, PosByteArray output) {
        try {
            // Calls the service's PedCalDes, the same remote method as the four-argument
            // PedCalDes, so both wrapper families end in one service operation.
            return getService().PedCalDes(workingkeyindexUsesTDK, desmode,
                    input, output);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * type and desmode are forwarded unchanged; no local IV handling is applied for SM4.
     */
    public int PedCalSM4(int type, int desmode, byte[] input, PosByteArray output) {
        try {
            return getService().PedCalSM4(type, desmode, input, output);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * The key and the optional KCV check are both sent to the service; the result code is the
     * service's own, or -1 if the call fails.
     */
    public int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo checkKcvInfo) {
        try {
            return getService().PedWriteKey(keyInfo, checkKcvInfo);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * Uses the service's PedWriteTIK, while PedWriteTIKUnderTMK below uses PedWriteTIKWithMode
     * with an extra fixed mode.
     */
    public int PedWriteTIK(int tmkIndex, int tipkIndex, int tipkMode, byte[] PIN, byte[] KSN, PedKcvInfo kcvInfo) {
        try {
            return getService().PedWriteTIK(tmkIndex, tipkIndex, tipkMode, PIN, KSN, kcvInfo);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * Calls PedWriteTIKWithMode with a fixed PED_TMK after tipkMode. Callers cannot choose that
     * value. PedWriteTIK uses a different service method.
     */
    public int PedWriteTIKUnderTMK(int tmkIndex, int tipkIndex, int tipkMode, byte[] PIN, byte[] KSN, PedKcvInfo kcvInfo) {
        try {
            return getService().PedWriteTIKWithMode(tmkIndex, tipkIndex, tipkMode, PED_TMK, PIN, KSN, kcvInfo);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * Takes kek in the first position where the other TIK writers take tmkIndex; every other
     * argument is forwarded in the same order.
     */
    public int PedWriteTIKAES(int kek, int tipkIndex, int tipkMode, byte[] PIN, byte[] KSN, PedKcvInfo kcvInfo) {
        try {
            return getService().PedWriteTIKAES(kek, tipkIndex, tipkMode, PIN, KSN, kcvInfo);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * 注意密码键盘的响应是异步的
     */
    public int PedGetPinBlock(int SupportMode, int PINBlockMode, int PINBlockFormat, int timeoutms,
            byte[] bDisplayPan, String cardinfo) {
        // The return value only reports the request; the PIN block later arrives through
        // SecurityListener.onPedPinBlockRet and reaches listeners through the handler, so a
        // listener should be registered before this call.
        try {
            return getService().PedGetPinBlock(SupportMode, PINBlockMode, PINBlockFormat, timeoutms,
            			bDisplayPan, cardinfo, mICallBack);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * Sends the same mICallBack token as PedGetPinBlock, so any result comes back through the
     * shared listener path.
     */
    public int PedTestPinBlock() {
    	try {
			return getService().PedTestPinBlock(mICallBack);
		} catch (RemoteException e) {
			return -1;
		}
    }
    
    
    /**
     * XORs iv into the first min(iv, data) bytes of the caller's array before delegating, whatever
     * macMode is. Example: iv 01 02 with data 10 20 30 gives 11 22 30.
     */
    public int PedGetMac(int tmkIndex, int macMode, byte[] atm_check_mac_data, byte[] iv,
            PosByteArray macdata) {
        if (iv != null && atm_check_mac_data != null) {
            int i, len;
            len = iv.length > atm_check_mac_data.length ? atm_check_mac_data.length
                    : iv.length;
            for (i = 0; i < len; i++) {
                atm_check_mac_data[i] ^= iv[i];
            }
        }
        return PedGetMac(tmkIndex, macMode, atm_check_mac_data, macdata);
    }

    /**
     * Sends the data without any IV step; the MAC is returned through the macdata holder filled by
     * the service.
     */
    public int PedGetMac(int tmkIndex, int macMode, byte[] atm_check_mac_data,
            PosByteArray macdata) {
        try {
            return getService().PedGetMac(tmkIndex, macMode,
                    atm_check_mac_data, macdata);
        } catch (RemoteException e) {
            return -1;
        }
    }

    public int PedGetMacDukpt(int dukptIndex, int macMode,
            byte[] atm_check_mac_data, byte[] iv, PosByteArray macdata,
            PosByteArray ksn) {
        // Same in-place XOR as PedGetMac, so the caller's atm_check_mac_data is changed even if
        // the remote call then fails.
        if (iv != null && atm_check_mac_data != null) {
            int i, len;
            len = iv.length > atm_check_mac_data.length ? atm_check_mac_data.length
                    : iv.length;
            for (i = 0; i < len; i++) {
                atm_check_mac_data[i] ^= iv[i];
            }
        }
        return PedGetMacDukpt(dukptIndex, macMode, atm_check_mac_data, macdata,
                ksn);
    }

    public int PedGetMacDukpt(int dukptIndex, int macMode,
            byte[] atm_check_mac_data, PosByteArray macdata, PosByteArray ksn) {
        try {
            return getService().PedGetMacDukpt(dukptIndex, macMode,
                    atm_check_mac_data, macdata, ksn);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * No iv parameter and no local XOR; mechAes is forwarded alongside macMode.
     */
    public int PedGetMacDukptAes(int dukptIndex, int macMode, int mechAes,
            byte[] atm_check_mac_data,
            PosByteArray macdata, PosByteArray ksn) {
    	try {
            return getService().PedGetMacDukptAes(dukptIndex, macMode, mechAes,
            		atm_check_mac_data, macdata, ksn);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Asynchronous like PedGetPinBlock; the verify result arrives through onPedVerifyPin on the
     * handler thread.
     */
    public int PedVerifyPlainPin(int timeoutms, int whiten, int mkeySupport,
            String cardinfo) {
        try {
            return getService().PedVerifyPlainPin(timeoutms, whiten,
                    mkeySupport, cardinfo, mICallBack);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Same flow as PedVerifyPlainPin, with the RSA key description passed to the service as well.
     */
    public int PedVerifyCipherPin(int timeoutms, int whiten, int mkeySupport,
            String cardinfo, PedRsaPinKey pedRsaPinKey) {
        try {
            return getService().PedVerifyCipherPin(timeoutms, whiten,
                    mkeySupport, cardinfo, pedRsaPinKey, mICallBack);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * checkKcvInfo and KcvCmpBuf go to the service; whatever it writes into KcvCmpBuf is the
     * caller's result.
     */
    public int PedGetKcv(int type, int keyIndex, PedKcvInfo checkKcvInfo,
            PosByteArray KcvCmpBuf) {
        try {
            return getService().PedGetKcv(type, keyIndex, checkKcvInfo,
                    KcvCmpBuf);
        } catch (RemoteException e) {
            return -1;
        }
    }

    public int PedWriteKeyVar(int MasterkeyIndex, int type, byte[] keyValue) {
        try {
            return getService()
                    .PedWriteKeyVar(MasterkeyIndex, type, keyValue);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Both timeout values are forwarded as given; this class does not check their range.
     */
    public int PedSetIntervalTime(int interKeyTimeout, int interInputTimeout) {
        try {
            return getService().PedSetIntervalTime(interKeyTimeout,
                    interInputTimeout);
        } catch (RemoteException e) {
            return -1;
        }
    }

    public int PedSetKeyTag(byte[] buffer) {
        try {
            return getService().PedSetKeyTag(buffer);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Sent straight to the service with no local confirmation step.
     */
    public int PedErase() {
        try {
            return getService().PedErase();
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Only the given DUKPT group index is forwarded to the service.
     */
    public int PedEraseDukptKey(int GroupIndex) {
        try {
            return getService().PedEraseDukptKey(GroupIndex);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * mode, keyIndex and bits are forwarded unchanged; no public key comes back through this call,
     * only the result code.
     */
    public int PedGetRsaKey(int mode, int keyIndex, int bits) {
    	try {
    		return getService().PedGetRsaKey(mode, keyIndex, bits);
    	} catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * The odd parameter spelling stands as it is and is forwarded positionally.
     */
    public int PedWriteRsaKey(int keyIndex, byte[] moudle, byte[] exp) {
        try {
            return getService().PedWriteRsaKey(keyIndex, moudle, exp);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Three holders are filled by the service; on a RemoteException -1 is returned and the holders
     * may be left as they were.
     */
    public int PedReadRsaKey(int keyIndex, PosByteArray moudle,
            PosByteArray exp, PosByteArray pedRSAKcb) {
        try {
            return getService().PedReadRsaKey(keyIndex, moudle, exp,
                    pedRSAKcb);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * RSAMode takes the PED_CALC_RSA_MODE_* values; the input is not padded or checked here.
     */
    public int PedCalcRsa(int SrcRSAKeyIndex, int RSAMode, byte[] indata,
    		PosByteArray outdata) {
    	try {
    		return getService().PedCalcRsa(SrcRSAKeyIndex, RSAMode, indata, outdata);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * All six arguments go through in order; protectType and masterKeyType take the PED_PROTECT_*
     * codes.
     */
    public int PedWriteProtectKey(int protectType, int masterKeyType, int masterkeyIndex, byte[] protectKeyData, 
    		int newKeyType, int newKeyIndex) {
    	try {
    		return getService().PedWriteProtectKey(protectType, masterKeyType, masterkeyIndex, protectKeyData, 
    				newKeyType, newKeyIndex);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * KSN is sent in and the service returns a KSN through out_ksn; the two are separate
     * arguments.
     */
    public int PedDukptDes(int type, int dukptIndex, byte[] KSN, int desmode,
			byte[] input, PosByteArray output, PosByteArray out_ksn) {
    	try {
    		return getService().PedDukptDes(type, dukptIndex, KSN, desmode,
    				input, output, out_ksn);
    	} catch(RemoteException e) {
    		return -1;
    	}
    }

    /**
     * Unlike PedCalDes, this sends iv to the service and does no local XOR.
     */
    public int PedDukptAes(int type, int dukptIndex, byte[] KSN, int desmode,
			byte[] input, byte[]iv, PosByteArray output, PosByteArray out_ksn) {
    	try {
    		return getService().PedDukptAes(type, dukptIndex, KSN, desmode,
    				input, iv, output, out_ksn);
    	} catch(RemoteException e) {
    		return -1;
    	}
    }

    /**
     * The service writes the current KSN into readksndata.
     */
    public int PedGetDukptKsn(int dukptIndex, PosByteArray readksndata) {
        try {
            return getService().PedGetDukptKsn(dukptIndex, readksndata);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Changes KSN state on the service; the new value can be read back with PedGetDukptKsn.
     */
    public int PedDukptIncreaseKsn(int dukptIndex) {
        try {
            return getService().PedDukptIncreaseKsn(dukptIndex);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * counter is forwarded as the requested count; the random bytes come back in datarand.
     */
    public int PedGetRandom(int counter, PosByteArray datarand) {
        try {
            return getService().PedGetRandom(counter, datarand);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * Sends mICallBack like PedGetPinBlock; the pinblock array goes out as an argument and is not
     * read back by this class.
     */
    public int PedGetPsamPinBlock(int SupportMode, int PINBlockMode,
	    			int timeoutms, byte[] keyBlock, String cardinfo, byte[] pinblock) {
    	try {
			return getService().PedGetPsamPinBlock(SupportMode, PINBlockMode, 
					timeoutms, keyBlock, cardinfo, pinblock, mICallBack);
		} catch (RemoteException e) {
			return -1;
		}
    }
    
    /**
     * command takes the PED_KEY_MANAGE_CMD_* codes; the onPedKeyManageRet callback carries a later
     * result.
     */
    public int PedKeyManage(int command) {
    	try {
			return getService().PedKeyManage(command);
		} catch (RemoteException e) {
			return -1;
		}
    }
    
    /**
     * Passes the same mICallBack token that started the PIN request, so the service sees the same
     * client identity.
     */
    public int PedCancelPinBlock() {
    	try {
			return getService().PedCancelPinBlock(mICallBack);
		} catch (RemoteException e) {
			return -1;
		}
    }
    
    /**
     * len is forwarded separately from pMapTab and is not checked against the array length here.
     */
    public int PedSetKeyLayout(byte[] pMapTab, int len) {
    	try {
			return getService().PedSetKeyLayout(pMapTab, len);
		} catch (RemoteException e) {
			return -1;
		}
    }
    
    /**
     * getTamperSensorPath calls this with null checkData and decodes checkResult itself.
     */
    public int SysSensorCheck(byte[] checkData, PosByteArray checkResult) {
    	try {
			return getService().SysSensorCheck(checkData, checkResult);
		} catch (RemoteException e) {
			return -1;
		}
    }
    
    /**
     * fuctype is a byte array and the state comes back through the holder.
     */
    public int SysActSecurityFun(byte[] fuctype, PosByteArray state) {
    	try {
			return getService().SysActSecurityFun(fuctype, state);
		} catch (RemoteException e) {
			return -1;
		}
    }
    
    /**
     * The result arrives as onHwSelfCheckRet with mask in arg1 and ret in arg2.
     */
    public int SysHwSelfCheck(int mask) {
    	try {
			return getService().SysHwSelfCheck(mask, mICallBack);
		} catch (RemoteException e) {
			return -1;
		}
    }
    
    /**
     * Returns nothing, so a failed remote call cannot be detected by the caller.
     */
    public void SysSetAppServiceState(boolean onoff) {
    	try {
			getService().SysSetAppServiceState(onoff, mICallBack);
		} catch (RemoteException e) {
		}
    }
    
    /**
     * false means either that the state is off or that the remote call failed.
     */
    public boolean SysGetAppServiceState() {
    	try {
			return getService().SysGetAppServiceState();
		} catch (RemoteException e) {
			return false;
		}
    }
    
    /**
     * Fire and forget: a RemoteException is swallowed.
     */
    public void SysSetWriteKeyResult(int result) {
    	try {
			getService().SysSetWriteKeyResult(result);
		} catch (RemoteException e) {
		}
    }
    
    /**
     * -1 on failure, outside the PED_WRITE_KEY_RESULT_* range.
     */
    public int SysGetWriteKeyResult() {
    	try {
			return getService().SysGetWriteKeyResult();
		} catch (RemoteException e) {
			return -1;
		}
    }
    
    /**
     * Forwards the data; the service fills clienthello.
     */
    public int GmTransmitData(byte[] data, PosByteArray clienthello) {
    	try {
    		return getService().GmTransmitData(data, clienthello);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * The key is passed as raw bytes along with the input; the result comes back in outdata.
     */
    public int GmSM2Encrypt(byte[] key, byte[] indata, PosByteArray outdata) {
    	try {
    		return getService().GmSM2Encrypt(key, indata, outdata);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * Same argument shape as GmSM2Encrypt.
     */
    public int GmSM2Decrypt(byte[] key, byte[] indata, PosByteArray outdata) {
    	try {
    		return getService().GmSM2Decrypt(key, indata, outdata);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * outsign is a plain array sent to the service, while id is a holder.
     */
    public int GmSM2Sign(byte[] inhash, byte[] outsign, PosByteArray id) {
    	try {
    		return getService().GmSM2Sign(inhash, outsign, id);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * All three inputs are plain arrays; only the result code comes back.
     */
    public int GmSM2Verify(byte[] sign, byte[] id, byte[] pucpublickey) {
    	try {
    		return getService().GmSM2Verify(sign, id, pucpublickey);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * Four arguments are forwarded; the result is in outzprime.
     */
    public int GmSM2Digest(byte[] puczz, byte[] cuca, byte[] puczm, PosByteArray outzprime) {
    	try {
    		return getService().GmSM2Digest(puczz, cuca, puczm, outzprime);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * pHash is filled by the service.
     */
    public int GmSM3Digest(byte[] pMsg, PosByteArray pHash) {
    	try {
    		return getService().GmSM3Digest(pMsg, pHash);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * null on failure, unlike getManufacturer and the other String getters below, which return "".
     */
    public String GmGetVersion() {
        try {
            return getService().GmGetVersion();
        } catch (RemoteException e) {
            return null;
        }
    }
    
    /**
     * name and body are forwarded unchanged.
     */
    public int PedSetKeyEntry(String name, byte[] body) {
        try {
            return getService().PedSetKeyEntry(name, body);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * The entry body comes back in out.
     */
    public int PedGetKeyEntry(String name, PosByteArray out) {
        try {
            return getService().PedGetKeyEntry(name, out);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * No arguments; only the result code comes back.
     */
    public int SysUnlock() {
        try {
            return getService().SysUnlock();
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * The request data comes back in out; alg takes the PED_REMOTE_UNLOCK_ALG_* codes.
     */
    public int SysRemoteUnlockReq(int alg, PosByteArray out) {
        try {
            return getService().SysRemoteUnlockReq(alg, out);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * Must use the same alg as the matching SysRemoteUnlockReq for the signature to be checked the
     * same way.
     */
    public int SysRemoteUnlockRsp(int alg, byte[] signature) {
        try {
            return getService().SysRemoteUnlockRsp(alg, signature);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * Only the name is forwarded.
     */
    public int PedDeleteKeyEntry(String name) {
        try {
            return getService().PedDeleteKeyEntry(name);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * null on a RemoteException, so callers must check it before iterating.
     */
    public String[] PedListKeyEntry(String name) {
        try {
            return getService().PedListKeyEntry(name);
        } catch (RemoteException e) {
            return null;
        }
    }
    
    /**
     * 0 on failure, which looks the same as a size of zero.
     */
    public long PedGetKeyEntrySize(String name) {
        try {
            return getService().PedGetKeyEntrySize(name);
        } catch (RemoteException e) {
            return 0;
        }
    }

    /**
     * info is forwarded and the reply comes back in out.
     */
    public int GmGetInfo(byte[] info, PosByteArray out) {
        try {
            return getService().GmGetInfo(info, out);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * Void; a RemoteException is swallowed, as in SysSetWriteKeyResult.
     */
    public void PedSetWriteKeyResult(int type, int result) {
    	try {
    		getService().PedSetWriteKeyResult(type, result);
    	} catch (RemoteException e) {
    	}
    }
    
    /**
     * -1 on failure.
     */
    public int PedGetWriteKeyResult(int type) {
    	try {
    		return getService().PedGetWriteKeyResult(type);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * null on failure.
     */
    public PedKeyInfo[] PedGetWriteKeyInfo() {
    	try {
    		return getService().PedGetWriteKeyInfo();
    	} catch (RemoteException e) {
    		return null;
    	}
    }
    
    /**
     * header, input and iv all go to the service; no local IV step is applied here.
     */
    public int PedCalcDesEx(int mode, byte[] header, byte[] input, byte[] iv, PosByteArray output) {
    	try {
    		return getService().PedCalcDesEx(mode, header, input, iv, output);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * enable is an int flag forwarded unchanged.
     */
    public int KeyboardSwitchClearFunction(int enable) {
    	try {
    		return getService().KeyboardSwitchClearFunction(enable);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * Same shape as KeyboardSwitchClearFunction.
     */
    public int KeyboardSwitchEscFunction(int enable) {
    	try {
    		return getService().KeyboardSwitchEscFunction(enable);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * Takes eccMode first, then keyIndex.
     */
    public int PedGetEccKey(int eccMode, int keyIndex) {
    	try {
    		return getService().PedGetEccKey(eccMode, keyIndex);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * This overload takes keyIndex first, opposite to the two-argument one, and reorders them to
     * eccMode, keyIndex for PedGetEccKeyWithParam; callers must follow each overload's own order.
     */
    public int PedGetEccKey(int keyIndex, int eccMode,
    		byte[] p, byte[] a, byte[] b, byte[] gx, byte[] gy, byte[] n) {
    	try {
    		return getService().PedGetEccKeyWithParam(eccMode, keyIndex, p, a, b, gx, gy, n);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * The curve parameters and the public point qx and qy come back in eight holders.
     */
    public int PedReadEccKey(int keyIndex,
    		PosByteArray p, PosByteArray a, PosByteArray b, PosByteArray gx, PosByteArray gy, PosByteArray n,
    		PosByteArray qx, PosByteArray qy) {
    	try {
    		return getService().PedReadEccKey(keyIndex, p, a, b, gx, gy, n, qx, qy);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * keyIndex comes first here and is forwarded in the same order as received.
     */
    public int PedWriteEccKey(int keyIndex, int eccMode,
    		byte[] p, byte[] a, byte[] b, byte[] gx, byte[] gy, byte[] n, byte[] d) {
    	try {
    		return getService().PedWriteEccKey(keyIndex, eccMode, p, a, b, gx, gy, n, d);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }
    
    /**
     * type is forwarded unchanged and selects the service operation.
     */
    public int PedCalcEcc(int type, byte[] indata, PosByteArray outdata) {
    	try{
    		return getService().PedCalcEcc(type, indata, outdata);
    	} catch (RemoteException e) {
    		return -1;
    	}
    }

    /**
     * "" on failure rather than null.
     */
    public String getManufacturer() {
        try {
            return getService().getManufacturer();
        } catch (RemoteException e) {
            return "";
        }
    }

    /**
     * Same "" fallback as getManufacturer.
     */
    public String getTUSN() {
        try {
            return getService().getTUSN();
        } catch (RemoteException e) {
            return "";
        }
    }

    /**
     * Same "" fallback.
     */
    public String getFactor(int keyIndex) {
        try {
            return getService().getFactor(keyIndex);
        } catch (RemoteException e) {
            return "";
        }
    }

    /**
     * Same "" fallback; both strings are forwarded unchanged.
     */
    public String getEncTUSN(String transaction_no, String cmd) {
        try {
            return getService().getEncTUSN(transaction_no, cmd);
        } catch (RemoteException e) {
            return "";
        }
    }

    /**
     * Local constant; no service call is made.
     */
    public String getVersion() {
        return "V1.0";
    }
    
    /**
     * Reads the sensor bytes with SysSensorCheck and builds one line per path from maxPath down to
     * 1. The first four bytes form a big-endian int, and path n tests bit n. The ret code is
     * logged but not checked: only an empty hex string skips decoding, and then "" is returned.
     */
    public String getTamperSensorPath(int maxPath) {
        
        StringBuilder sb = new StringBuilder();
        PosByteArray checkResult = new PosByteArray();
        int ret = SysSensorCheck(null, checkResult);
        PosLog.e(TAG, "getTamperSensorPath ret = " + ret + ", rspBuf.len = " + checkResult.len);
        String sensorValue = PosUtils.bytesToHexString(checkResult.buffer);
        PosLog.e(TAG, "getTamperSensorPath sensorValue = " + sensorValue);
        if (!TextUtils.isEmpty(sensorValue)) {
			// & 0xff turns each signed byte into 0 to 255; without it a byte such as 0x80 would
			// sign-extend to 0xFFFFFF80 and spill into the higher bits.
			int byte0 = checkResult.buffer[0] & 0xff;
			int byte1 = checkResult.buffer[1] & 0xff;
			int byte2 = checkResult.buffer[2] & 0xff;
			int byte3 = checkResult.buffer[3] & 0xff;
			// + works like OR here because the shifted bytes do not overlap. Example: 00 00 01 04
			// gives 0x104, so path 8 (0x100) and path 2 (0x4) report errors.
			int sensorStates = (byte0 << 24) + (byte1 << 16) + (byte2 << 8) + byte3;
			// Each case falls through so that all paths up to maxPath are reported.
			switch(maxPath) {
				// Path n is tested with 1 << n, so path 8 uses 0x100; the entry point is chosen by
				// maxPath and every lower case runs after it.
				case 8:
					if ((sensorStates & 0x100) != 0)
						sb.append("Path 8 error, please check!\n");
					else
						sb.append("Path 8 ok\n");
				case 7:
					if ((sensorStates & 0x80) != 0)
						sb.append("Path 7 error, please check!\n");
					else
						sb.append("Path 7 ok\n");
				case 6:
					if ((sensorStates & 0x40) != 0)
						sb.append("Path 6 error, please check!\n");
					else
						sb.append("Path 6 ok\n");
				case 5:
					if ((sensorStates & 0x20) != 0)
						sb.append("Path 5 error, please check!\n");
					else
						sb.append("Path 5 ok\n");
				case 4:
					if ((sensorStates & 0x10) != 0)
						sb.append("Path 4 error, please check!\n");
					else
						sb.append("Path 4 ok\n");
				case 3:
					if ((sensorStates & 0x8) != 0)
						sb.append("Path 3 error, please check!\n");
					else
						sb.append("Path 3 ok\n");
				case 2:
					if ((sensorStates & 0x4) != 0)
						sb.append("Path 2 error, please check!\n");
					else
						sb.append("Path 2 ok\n");
				// Path 1 uses 0x2, so bit 0 of sensorStates is never examined.
				case 1:
					if ((sensorStates & 0x2) != 0)
						sb.append("Path 1 error, please check!\n");
					else
						sb.append("Path 1 ok\n");
					// The only break in the chain, which stops path 1 from running on into
					// default.
					break;
				// maxPath outside 1 to 8 appends nothing, so the result is "".
				default:
					PosLog.e(TAG, "getTamperSensorPath maxPath invalid, Please check!");
					break;
			}
        }
        return sb.toString();
    }
    
    /**
     * keyIndex, keyMode and keySize are forwarded unchanged.
     */
    public int generateRSAKeys(int keyIndex, int keyMode, int keySize) {
        try {
            return getService().generateRSAKeys(keyIndex, keyMode, keySize);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * null on failure; the returned array comes straight from the service.
     */
    public byte[] getRSAPublicKey(int keyIndex) {
        try {
            return getService().getRSAPublicKey(keyIndex);
        } catch (RemoteException e) {
            return null;
        }
    }
    
    /**
     * Same null fallback as getRSAPublicKey.
     */
    public byte[] getRSAPrivateKey(int keyIndex) {
        try {
            return getService().getRSAPrivateKey(keyIndex);
        } catch (RemoteException e) {
            return null;
        }
    }
    
    /**
     * null on failure.
     */
    public byte[] getCertificate(int keyIndex) {
        try {
            return getService().getCertificate(keyIndex);
        } catch (RemoteException e) {
            return null;
        }
    }
    
    /**
     * -1 on failure.
     */
    public int setCertificate(int keyIndex, byte[] commPubKey) {
        try {
            return getService().setCertificate(keyIndex, commPubKey);
        } catch (RemoteException e) {
            return -1;
        }
    }
    
    /**
     * algorithm is a name string passed through; isPubKey picks which half of the key the service
     * uses.
     */
    public byte[] calculateRSA(boolean isPubKey, int keyIndex, byte[] plainData, String algorithm) {
        try {
            return getService().calculateRSA(isPubKey, keyIndex, plainData, algorithm);
        } catch (RemoteException e) {
            return null;
        }
    }
    
    /**
     * null on failure.
     */
    public byte[] signatureRSA(int keyIndex, byte[] signData, String algorithm) {
        try {
            return getService().signatureRSA(keyIndex, signData, algorithm);
        } catch (RemoteException e) {
            return null;
        }
    }
    
    /**
     * false means either that verification failed or that the remote call failed.
     */
    public boolean verifyRSA(int keyIndex, byte[] inData, byte[] signData, String algorithm) {
        try {
            return getService().verifyRSA(keyIndex, inData, signData, algorithm);
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * keyData is sent whole, together with the key's target slot and length.
     */
    public int PedWriteTR31Key(byte[] keyData, int tmkIndex, int keyType, int keyIndex, int keyLen) {
        try {
            return getService().PedWriteTR31Key(keyData, tmkIndex, keyType, keyIndex, keyLen);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * isAesKek is an int flag; the other arguments match PedWriteTR31Key.
     */
    public int PedWriteTR31KeyEx(byte[] keyData, int tmkIndex, int keyType, int keyIndex, int keyLen, int isAesKek) {
        try {
            return getService().PedWriteTR31KeyEx(keyData, tmkIndex, keyType, keyIndex, keyLen, isAesKek);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Ignores null and duplicates. When the service cannot call back several users, the list is
     * cleared first, so only the newest listener remains. Example: register A, then B, leaves only
     * B, and the size is 1 again, so mSecurityListener is registered with the service once more.
     */
    public void registerListener(EventListener l) {
        synchronized (mListeners) {
            if (DEBUG) PosLog.d(TAG, "registerListener listener= " + l);
            if (l != null && !mListeners.contains(l)) {
                if (!POIServiceManager.getDefault().isSupportMultiUsersCallback()) {
                    mListeners.clear();
                }
                mListeners.add(l);
                // Size 1 means the list was empty or was just cleared; the constructor already
                // registered once, so this can repeat that registration.
                if (mListeners.size() == 1) {
                    try {
                        getService().registerListener(mSecurityListener);
                    } catch (RemoteException e) {
                    }
                }
            }
        }
    }

    /**
     * Removes the listener only from the local list; the service-side registration stays, so
     * events keep arriving and are dropped by the empty loop. Removing null or an unknown listener
     * does nothing.
     */
    public void unregisterListener(EventListener l) {
        if (DEBUG) PosLog.d(TAG, "unregisterListener listener= " + l);
        synchronized (mListeners) {
            mListeners.remove(l);
        }
    }
}
