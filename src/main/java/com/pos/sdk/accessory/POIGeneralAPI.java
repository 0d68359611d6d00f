package com.pos.sdk.accessory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.POIServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;
import com.pos.sdk.utils.PosUtils;
import com.pos.sdk.utils.attack.AttackLog;
import com.pos.sdk.utils.attack.AttackUtil;
import com.pos.sdk.utils.attack.AttackValue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class POIGeneralAPI {
	private static final String TAG = "POIGeneralAPI";
	private static final boolean DEBUG = PosConstants.DEBUG;
/*****************************************************************************
**************************** public variable *********************************
 *****************************************************************************/

	/**
	 * set led's color to BLUE
	 */
	public static final int LED_BLUE = 0x00000010;

	/**
	 * set led's color to GREEN
	 */
	public static final int LED_GREEN = 0x00000020;
	
	/**
	 * set led's color to YELLOW
	 */
	public static final int LED_YELLOW = 0x00000040;
	
	/**
	 * set led's color to RED
	 */
	public static final int LED_RED = 0x00000080;


	
	/**
	 * get sp's version
	 */
	public static final int VERSION_TYPE_SP = 0x00000001;

	/**
	 * get mp's version
	 */
	public static final int VERSION_TYPE_MP= 0x00000002;

	/**
	 * get AP's version
	 */
	public static final int VERSION_TYPE_AP = 0x00000003;

	/**
	 * get hardware's version 
	 */
	public static final int VERSION_TYPE_HW = 0x00000004;

	/**
	 * get SDK's version
	 */
	public static final int VERSION_TYPE_SDK = 0x00000005;

	/**
	 * get POS SN
	 */
	public static final int VERSION_TYPE_PSN = 0x00000006;

	/**
	 * get DSN
	 */
	public static final int VERSION_TYPE_DSN = 0x00000007;
	
	/**
	 * get DSN2
	 */
	public static final int VERSION_TYPE_DSN2 = 0x00000008;
	
	/**
	 * get KERNEL version
	 */
	public static final int VERSION_TYPE_KERNEL = 0x00000009;
	
	/**
	 * get Flashid
	 */
	public static final int VERSION_TYPE_FLASHID =0x0000000A;
	
	/**
	 * get customer name
	 */
	public static final int VERSION_TYPE_CUSTOMER_NAME =0x0000000B;
	
	/**
	 * get customer sub-name
	 */
	public static final int VERSION_TYPE_CUSTOMER_SUBNAME =0x0000000C;
	
	/**
	 * External define version base
	 */
	public static final int VERSION_TYPE_EXTERNAL_BASE = 0x0000FF00;
	
	/**
	 * get UART library firmware version
	 */
	public static final int VERSION_UART_LIBRARY = 0x0000000D;
	
	/**
	 * get IMEI1 number
	 */
	public static final int VERSION_TYPE_IMEI1 =0x0000000E;
	
	/**
	 * get IMEI2 number
	 */
	public static final int VERSION_TYPE_IMEI2 =0x0000000F;
	


/*****************************************************************************
**************************** public define ************************************
 *****************************************************************************/
	/**
	 * Unencrypted application scene
	 */
	public static final int PAYMENT_APPLICATION_SCENE_UNENCRYPTED = 0x00;
	/**
	 * Mag encrypted application scene
	 */
	public static final int PAYMENT_APPLICATION_SCENE_MAG_ENCRYPTED = 0x01;
	/**
	 * Mag and Ped encrypted application scene
	 */
	public static final int PAYMENT_APPLICATION_SCENE_ENCRYPTED = 0x02;
	

	
	/**
	 * get the CL-A force OCCV register
	 */
	public static final int RF_REGISTER_TYPE_A_OCCV = 	0x00000031;
	/**
	 * get the CL-M1 force OCCV register
	 */
	public static final int RF_REGISTER_TYPE_M1_OCCV = 	0x00000032;
	/**
	 * get the CL-A force modulation intensity register
	 */
	public static final int RF_REGISTER_TYPE_A_MICV = 0x00000033;
	/**
	 * get the CL-B force modulation intensity register
	 */
	public static final int RF_REGISTER_TYPE_B_MICV = 0x00000034;
	/**
	 * get the CL-F force modulation intensity register
	 */
	public static final int RF_REGISTER_TYPE_F_MICV = 0x00000035;
	/**
	 * get the RF buffer size register
	 */
	public static final int RF_REGISTER_CACHE_BUF_SIZE = 0x00000036;
	/**
	 * get the CL-A sensitivity register
	 */
	public static final int RF_REGISTER_TYPE_A_SENSITIVITY = 0x00000037;
	/**
	 * get the CL-B sensitivity register
	 */
	public static final int RF_REGISTER_TYPE_B_SENSITIVITY = 0x00000038;
	/**
	 * get the CL-F sensitivity register
	 */
	public static final int RF_REGISTER_TYPE_F_SENSITIVITY = 0x00000039;
	/**
	 * get the CL-A gain register
	 */
	public static final int RF_REGISTER_TYPE_A_ANTENNA_GAIN = 0x0000003A;
	/**
	 * get the CL-B gain register
	 */
	public static final int RF_REGISTER_TYPE_B_ANTENNA_GAIN = 0x0000003B;
	/**
	 * get the CL-F gain register
	 */
	public static final int RF_REGISTER_TYPE_F_ANTENNA_GAIN = 0x0000003C;
	/**
	 * get the CL-A support type register
	 */
	public static final int RF_REGISTER_TYPE_A = 0x0000003D;
	/**
	 * get the CL-B support type register
	 */
	public static final int RF_REGISTER_TYPE_B = 0x0000003E;
	/**
	 * get Support information on registration card
	 */
	public static final int RF_REGISTER_PERMIT_TYPE_FOR_DETECT = 0x0000003F;
	/**
	 * get the CL-F support type register
	 */
	public static final int RF_REGISTER_TYPE_F = 0x00000040;
	/**
	 * get the ISO15693 support type register
	 */
	public static final int RF_REGISTER_TYPE_ISO15693 = 0x00000041;
	
	/**
	 * get the CL-A modulation source register
	 */
	public static final int RF_REGISTER_TYPE_A_MODULATION_SOURCE = 74;
	/**
	 * get the CL-B modulation source register
	 */
	public static final int RF_REGISTER_TYPE_B_MODULATION_SOURCE = 75;
	/**
	 * get the CL-F modulation source register
	 */
	public static final int RF_REGISTER_TYPE_F_MODULATION_SOURCE = 76;
	/**
	 * get the CL-A modulation table register
	 */
	public static final int RF_REGISTER_TYPE_A_MODULATION_TABLE = 77;
	/**
	 * get the CL-B modulation table register
	 */
	public static final int RF_REGISTER_TYPE_B_MODULATION_TABLE = 78;
	/**
	 * get the CL-F modulation table register
	 */
	public static final int RF_REGISTER_TYPE_F_MODULATION_TABLE = 79;
	/**
	 * set the digital test register
	 */
	public static final int RF_REGISTER_DIGITAL_TEST = 80;
	/**
	 * carrier on register
	 */
	public static final int RF_REGISTER_CARRIER_ON = 81;
	/**
	 * carrier off register
	 */
	public static final int RF_REGISTER_CARRIER_OFF = 82;
	/**
	 * carrier reset register
	 */
	public static final int RF_REGISTER_CARRIER_RESET = 83;
	/**
	 * wake up CL-A register
	 */
	public static final int RF_REGISTER_WUPA = 84;
	/**
	 * wake up CL-B register
	 */
	public static final int RF_REGISTER_WUPB = 85;
	/**
	 * wake up CL-F register
	 */
	public static final int RF_REGISTER_POLLING = 86;
	/**
	 * wake up Activation CL-F register
	 */
	public static final int RF_REGISTER_ACTIVE = 87;
	/**
	 * Anticollision and Active CL-A register
	 */
	public static final int RF_REGISTER_TRANSAC_A = 88;
	/**
	 * Anticollision and Active CL-B register
	 */
	public static final int RF_REGISTER_TRANSAC_B = 89;
	/**
	 * set the register address
	 */
	public static final int RF_REGISTER_ADDR = 0x00000027;
	

	
	/**
	 * Obtain the system information label Battery voltage
	 */
	public static final int SYSTEM_INFO_TAG_BATTERY_VOLTAGE = 0x000000A1;
	
/*****************************************************************************/


	private EventHandler mEventHandler;
	private AccessoryListener mAccessoryListener;
	private List<EventListener> mListeners = new CopyOnWriteArrayList<EventListener>();
	
	
	private POIGeneralAPI() {
		Looper looper;
		if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
        	mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
		mAccessoryListener = new AccessoryListener();
	}
	
	private static POIGeneralAPI mInstance = new POIGeneralAPI();
	public static POIGeneralAPI getDefault() {
		return mInstance;
	}
	
	private IPosAccessory getService() {
		return IPosAccessory.Stub.asInterface(ServiceManager.getService("com.pos.service.accessory"));
	}
	
	/**
     * set the system time.
     * It is not recommended, recommend users set time in backstage in same time zone
     * @param time The parameter is a byte array, of {year, month, day, hour, minute, second};
     */	
	public void setDateTime(byte[] time) {
		try {
			getService().setDateTime(time);
        } catch (RemoteException e) {
		}
	}
	

	/**
     * get the system time.
     * @return A byte array, of {year, month, day, hour, minute, second}; null means failed
     */	
	public byte[] getDateTime() {
		try {
			return getService().getDateTime();
        } catch (RemoteException e) {
		}
		return null;
	}
	
	/**
     * get the SP version.
     * @return return a string of SP version. This function may return null if error is occured. 
     */
	public String getSpVersion() {
		try {
			PosUtils.checkVersion(TAG);
			return getService().getSpVersion();
        } catch (RemoteException e) {
		}
		return null;
	}
	
	/**
     * get the AP version.
     * @return return a string of AP version. This function may return null if error is occured. 
     */
	public String getApVersion() {
		try {
			return getService().getApVersion();
        } catch (RemoteException e) {
		}
		return null;
	}
	
	/**
     * get the sdk version. 
     * @return return a string of sdk version. This function may return null if error is occured. 
     */
	public String getSdkVersion() {
		try {
			return getService().getSdkVersion();
        } catch (RemoteException e) {
		}
		return null;
	}
	
	/**
     * get the version information.
     * @param type The version type. 
     * At present, the value range of type is {@link #VERSION_TYPE_SP} or {@link #VERSION_TYPE_MP} 
     * or {@link #VERSION_TYPE_SDK} or {@link #VERSION_TYPE_HW} or {@link #VERSION_TYPE_PSN} 
     * or {@link #VERSION_TYPE_DSN}.
     * @return return a string of version. This function may return null if error is occured. 
     */
	public String getVersion(int type) {
		try {
			return getService().getVersion(type);
        } catch (RemoteException e) {
		}
		return null;
	}
	
	
	/**
     * set the led light
     * @param led The light type. At present, the value range of led is {@link #LED_BLUE} or {@link #LED_GREEN}
     * @param onOFF true, set the led to on; false, set the led to off;
     */
	public void setLed(int led, boolean onOFF) {
		try {
			getService().setLed(led, onOFF);
        } catch (RemoteException e) {
		}
	}
	
	/**
     * flash the led light
     * @param led The light type. At present, the value range of led is {@link #LED_BLUE} or {@link #LED_GREEN} {@link #LED_YELLOW} or {@link #LED_RED}
     * @param cycle The flash cycle; The unit is ms
     * @param duty  The light duty; duty value is larger, The light lasts longer
     */
	public void setLedFlash(int led, int cycle, int duty) {
		try {
			getService().setLedFlash(led, cycle, duty);
        } catch (RemoteException e) {
		}
	}
	
	/**
     * set the beep
     * @param onOFF The beep is on or off
     * @param freq parameter is invalid, please enter 0
     * @param duration The beep lasts times; The unit is ms
     */
	public void setBeep(boolean onOFF, int freq, int duration) {
		try {
			getService().setBeep(onOFF, freq, duration);
        } catch (RemoteException e) {
		}
	}
	
	/**
     * set the rf register
     * @param type The register type. 
     * At present, the value range of type is registers(like RF_REGISTER_TYPE_X, RF_REGISTER_WUPX, RF_REGISTER_POLLING, RF_REGISTER_TRANSAC_X)
     * @param index The card number
     * @param value Data to be set
     */
	public void setRFRegister(int type,int index,int value) {
		try {		
			getService().setRFRegister(type,index,value);
		} catch (RemoteException e) {
		}
		
	}
	
	/**
     * get the rf register.
     * @param request Unused
     * @param raw Received register data
     */	
	public int getRFRegister(byte[] request,PosByteArray raw) {
		try {
			 return getService().getRFRegister(request,raw);
        } catch (RemoteException e) {
		}
		return -1;
	}


	/**
     * get the registers of attack log for list 
     * @param request Unused
     * @param raw Received data
     */
    public int getAttackedLogs(byte[] request,PosByteArray raw){
		try {
			 return getService().getAttackedLogs(request,raw);
        } catch (RemoteException e) {
		}
		return -1;
    }
    /**
     * For get registers of attack log for list view
     * @return attack log is list format, encapsulated and parsed
     */
    public String getAttackedLogsList(){
		StringBuilder sb = new StringBuilder();
		PosByteArray result = new PosByteArray();
		int ret = getAttackedLogs(null, result);
		if (ret == 0) {
			sb.append("Read attack log success").append("\n");
			sb.append("AttackedLogs ").append(PosUtils.bytesToHexString(result.buffer)).append("\n").append("\n");
			for (AttackLog attackLog : AttackUtil.handleCommand(result.buffer)) {
				sb.append(attackLog.getSrc()).append("\n");
				sb.append("Date : ").append(attackLog.getDate()).append("\n");
				sb.append("Attack Type : ").append(attackLog.getAttackType().name).append("\n");
				sb.append("Attack Value : ");
				List<AttackValue> vlist = attackLog.getAttackValue();
				if (vlist != null) {
					for (int i = 0; i < vlist.size(); i++) {
						sb.append(vlist.get(i).name);
						if (i < vlist.size()-1) {
							sb.append(" | ");
						}
					}
				}
				sb.append("\n").append("\n");
			}
			PosLog.e("com.xc.attacked","AttackedLogs " + sb.toString());
		} else {
			sb.append("Read attack log failure").append("\n");
			sb.append("error code ").append(ret).append("\n");
		}
		
		sb.append("SP version ").append(getSpVersion());
		return sb.toString();
    }

    /**
     * switch I2C communication mode
     * @param requst Order bytes to be sent
     * @param response Responding bytes
     */
    public int switchI2CInteractive(byte[] requst,PosByteArray response){
		try {
			return getService().switchI2CInteractive(requst,response);
        } catch (RemoteException e) {
		}
		return -1;
    }

    /**
     * transmit Raw  Command
     * @param keepAlive Keep communication
     * @param cmd Send data
     * @param response Return received data
     */
    public int transmitRawCmd(boolean keepAlive,byte[] cmd,PosByteArray response){
		try {
			return getService().transmitRawCmd(keepAlive,cmd,response);
			} catch (RemoteException e) {
		}
		return -1;
    }
     
    
    public int getRFRegisterValue(int type,int index){
		try {
			return getService().getRFRegisterValue(type,index);
			} catch (RemoteException e) {
		}
		return -1;
    }

	/**
	* Enter the logistics and purchase test mode
	* @param  flag the factory flag to set
	 */
	public int setFactoryFlag(int flag) {
		try{
			return getService().setFactoryFlag(flag);
		}catch(RemoteException e){
		}
		return -1;
	}

	/**
	* get the Factory Flag
	* @param  req the factory flag to query
	 */
	public int getFactoryFlag(int req) {
		try{
			return getService().getFactoryFlag(req);
		}catch(RemoteException e){
		}
		return -1;
	}

	/**
	 * clear Factory Flag
	 * @param  pass
	 */
	public int clearFactoryFlag(int pass) {
		try{
			return getService().clearFactoryFlag(pass);
		}catch(RemoteException e){
		}
		return -1;
	}

    /**
     * set RF Register Raw
     * @param raw format for TLV
     */
	public int setRFRegisterRaw(byte[] raw){
		try {
			return getService().setRFRegisterRaw(raw);
			} catch (RemoteException e) {
		}
		return -1;
    }

	public int setRFTempRegisterRaw(byte[] raw){
		try {
			return getService().setRFTempRegisterRaw(raw);
			} catch (RemoteException e) {
		}
		return -1;
	}

	public int getRFTempRegisterValueRaw(byte[] raw,PosByteArray buffer) {
		try {
			return getService().getRFTempRegisterValueRaw(raw,buffer);
			} catch (RemoteException e) {
		}
		return -1;
	}

	/**
	 * set Parameters
	 * @param cmd format for TLV
	 * @param response  
	 */
	public int setParameters(byte[] cmd,PosByteArray response){
		try {
			return getService().setParameters(cmd,response);
			} catch (RemoteException e) {
		}
		return -1;
	}

	/**
	 * set system property
	 * @param key
	 * @param value
	 */
	public int setProperty(String key,String value) {
		try {
			return getService().setProperty(key,value);
			} catch (RemoteException e) {
		}
		return -1;
	}
	
	/**
	* get system info
	* @param tag {@link #SYSTEM_INFO_TAG_BATTERY_VOLTAGE}
	* @param baValue the buffer to store the received value
	*/
	public int getSystemInfo(int tag, PosByteArray baValue) {
		if (baValue == null) {
			PosLog.e(TAG, "getSystemInfo:: invalid parameters!");
			return -1;
		}
		
		PosByteArray baResult = new PosByteArray();
		
		int ret = getSystemInfo(new byte[]{},baResult);
		if (ret != 0) {
			return ret;
		}
		
		if (baResult.buffer == null) {
			return ret;
		}
		PosTlv t = new PosTlv(baResult.buffer);
		while (t.isValidObject()) {
			if (t.getTag() == tag) {
				byte[] value = t.getData();
				baValue.buffer = Arrays.copyOf(value, value.length);
				baValue.len = value.length;
				return  ret;
			}
			t.nextObject();
		}
		return ret;
	}
	
	/**
	* get system info
	* @param req If there are multiple requests(tags), combine them as TLV
	* @param values
	*/
	public int getSystemInfo(byte[] req, PosByteArray values) {
		try {
			return getService().getSystemInfo(req, values);
        } catch (RemoteException e) {
		}
		return -1;
	}
		
	/**
     * set scanner led light
     * @param onOff the light is on or off
     */
	public int setScannerLed(boolean onOff) {
    	try {
			return getService().setScannerLed(onOff);
		} catch (RemoteException e) {
		}
		return -1;
	}
	
	/**
     * open cashbox
     */
	public int openCashbox() {
		try {
			return getService().openCashbox();
		} catch (RemoteException e) {
		}
		return -1;
	}
	
	/**
     * get the SP version.
     * @return return a string of SP version. This function may return null if error is occured. 
     */
	public String getSpVersionEx(int busId) {
		try {
			return getService().getSpVersionEx(busId);
        } catch (RemoteException e) {
		}
		return null;
	}
	
	/**
     * set parameters
     * @param busId bus Id
     * @param cmd param data
     * @param response return data
     */
	public int setParametersEx(int busId, byte[] cmd,PosByteArray response){
		try {
			return getService().setParametersEx(busId, cmd,response);
			} catch (RemoteException e) {
		}
		return -1;
	}
	
	/**
     * set scanner led light
     * @param busId bus Id
     * @param onOff the light is on or off
     */
	public int setScannerLed(int busId, boolean onOff) {
		return setParametersEx(busId, PosTlv.constructTlvObject(0x8F, new byte[] {(byte) (onOff ? 0x01 : 0x00)}), null);
	}
	
	/**
     * open cashbox
     * @param busId bus Id
     */
	public int openCashbox(int busId) {
		int ret = setParametersEx(busId, PosTlv.constructTlvObject(0x8F, new byte[] {0x00, 0x00}), null);
		if (ret == 0) {
			PosUtils.delayms(500);
			ret = setParametersEx(busId, PosTlv.constructTlvObject(0x8F, new byte[] {0x00, 0x01}), null);
		}
		return ret;
	}
	
	/**
    * transmit Raw Command
    * @param busId bus Id
    * @param keepAlive Keep communication
    * @param cmd Send data
    * @param response Return received data
    */
   public int transmitRawCmdEx(int busId, boolean keepAlive, byte[] cmd, PosByteArray response) {
		try {
			return getService().transmitRawCmdEx(busId, keepAlive, cmd, response);
			} catch (RemoteException e) {
		}
		return -1;
   }

	/**
	* set RF Temp Register
	* @param type The register type.
	* At present, the value range of type is registers(like RF_REGISTER_TYPE_X, RF_REGISTER_WUPX, RF_REGISTER_POLLING, RF_REGISTER_TRANSAC_X)
	* @param index The card number
	* @param value Data to be set
	*/
	public int setRFTempRegister(int type,int index,int value) {
		try {
			byte[] cmd = null;
			
			if (type == RF_REGISTER_TYPE_A || type == RF_REGISTER_TYPE_B) {
				// index in the high byte, value in the low byte
				short para = (short)((index<<8) | value);
				cmd = PosTlv.constructTlvObject(type, para);
			} else {
				if (type != RF_REGISTER_CACHE_BUF_SIZE && type >= RF_REGISTER_TYPE_A_OCCV && type <= RF_REGISTER_TYPE_F_ANTENNA_GAIN) {
					byte para = (byte)value;
					cmd = PosTlv.constructTlvObject(type, para);
				} else {
					cmd = PosTlv.constructTlvObject(type, value);
				}
			}
			
			int ret = setRFTempRegisterRaw(cmd);
			if (ret != 0) {
				PosLog.e(TAG, "setRFRegister:: failed!");
			}
			return ret;
		} catch (Exception e) {
		}
	    return -1;
	}

	public int getRFTempRegisterValue(int type,int index) {
		int ret = -1;
		PosByteArray buffer = new PosByteArray();
		try {
			ret = getService().getRFTempRegisterValueRaw(null,buffer);

			if (ret == 0) {
				PosTlv tlv = new PosTlv(buffer.buffer);
				while (tlv.isValidObject()) {
					if (tlv.getTag() == type) {
						byte[] temp = tlv.getData();
						if (type == RF_REGISTER_TYPE_A || type == RF_REGISTER_TYPE_B) {
							for(int i = 0;i < temp.length;) {
								if ((temp[i]&0xff) == index) {
									return temp[i+1]&0xff;
								}
								i+=2;
							}
						} else {
							if (temp.length == 1) {
								return temp[0]&0xff;
							} else if (temp.length == 2) {
								return PosUtils.bytesToShortBe(temp);
							} else if (temp.length == 4) {
								return PosUtils.bytesToIntBe(temp);
							} else {
								PosLog.e(TAG, "getRFTempRegisterValue:: Parse value length error, len= " + temp.length);
							}
						}
					}
					tlv.nextObject();
				}
				// no entry of this type and index
				ret = -1;
			}

		} catch (RemoteException e){
		}

	    return ret;
	}
	
	/**
	* get antenna performance
	* @param buffer save result data
	*/
	public int getAntennaPerformance(PosByteArray buffer) {
	    try {
	    	return getService().getAntennaPerformance(buffer);
	    } catch (RemoteException e) {
	    }
	    
	    return -1;
	}

	/**
	* set sp Cmd Timeout
	* @param timeout seconds
	*/
	public int setSpCmdTimeout( long timeout) {
		int deviceCount=POIServiceManager.getDefault().getNumberOfSp();
		return setSpCmdTimeout(deviceCount-1,timeout);
	}

	/**
	 * set sp Cmd Timeout
	 * @param busId the sp bus id
	 * @param timeout seconds
	 */
	public int setSpCmdTimeout(int busId, long timeout) {
		try {
			return getService().setSpCmdTimeout(busId, timeout);
		} catch (RemoteException e) {
		}
		return -1;
	}

	/**
     * Set current application scene
     * @param applicationScene current application scene
     * @return if successful 0 will be returned. Otherwise if a negative number is returned.
     */
    public int setApplicationScene(int applicationScene) {
    	try {
            return getService().setApplicationScene(applicationScene);
        } catch (RemoteException e) {
        }
        return -1;
    }
    
    /**
     * Get current application scene
     * @return if successful current application scene be returned. Otherwise if a negative number is returned.
     */
    public int getCurrentApplicationScene() {
    	try {
            return getService().getCurrentApplicationScene();
        } catch (RemoteException e) {
        }
        return -1;
    }
    
    /**
     * Get certificate
     * @return the certificate data, or null if failed
     */
    public byte[] getCertificate() {
    	try {
            return getService().getCertificate();
        } catch (RemoteException e) {
        }
        return null;
    }
    /**
     * import Certificate
     * 
     */
    public int setCertificate(byte [] certificate){
    	try {
            return getService().setCertificate(certificate);
        } catch (RemoteException e) {
        }
        return -1;
    }
    /**
     * set sp sleep
     */
	public int setSpSleep(){
		try{
	    	return getService().setSpSleep();
		}catch(RemoteException e){
		}
		return -1;
	}
	/**
	 * delete all certificate
	 * @return if successful 0 will be returned. Otherwise if a negative number is returned.
	 */
	public int deleteCertificate(){
		try{
	    	return getService().deleteCertificate();
		}catch(RemoteException e){
		}
		return -1;
	}

    /**
     * set slot light on or off
     * 
     */
	public void setSlotLight(boolean enable){

		try{
			getService().setSlotLight(enable);
		}catch(RemoteException e){
		}
	}

    /**
     * awake mcu
     * 
     */
	public void wakeupMcu(boolean enable){
		try{
			getService().wakeupMcu(enable);
		}catch(RemoteException e){
		}
	}

    /**
     * set the time interval for sp sleep
     * @param time unit second
     */
	public int setSpSleepTime(int time){
		try{
			return getService().setSpSleepTime(time);
		}catch(RemoteException e){
		}
		return -1;
	}

    /**
     * set keyboard light on or off
     * 
     */
	public void setKeyboardLight(boolean enable){
		try{
			getService().setKeyboardLight(enable);
		}catch(RemoteException e){
		}
	}

	/**
	 *Set the speed and concentration mode, which is used to set the print mode. Please set the mode consistent with the print head installation
	 *All paper need to be pulled out and set
	 * @param printSpeedModeIndex 0:default mode(The size of the printed characters is larger, and the print speed is faster)
	 * 1: Slow mode(The printed characters are finer, and the printing speed is slightly slower)
	 * 2: High-density mode(Print character is finer, concentration is better, printing speed is slower)
	 * @return ret = 0:success
	 */
	public int setPrintMode(int printSpeedModeIndex){
		try{
			return getService().setPrintMode(printSpeedModeIndex);
		} catch(RemoteException e){

		}
		return -1;
	}

	/**
	 *Get the speed and concentration mode
	 * @param modeIdx 0:defalut mode; 1:low concentrationmode; 2:high concentrationmode
	 * @return ret = 0:success.
	 *         If the return fails:<0
	 */
	public int getPrintMode(PosByteArray modeIdx){
		try{
			return getService().getPrintMode(modeIdx);
		} catch(RemoteException e){

		}
		return -1;
	}

	/**
	 *Set the printer high concentration mode
	 *1:Set the printhead to retain high-concentration mode, any mode that is set later will not be affected;
	 * which means all the print actions change to the high-concentration mode.
	 *When switching to a mode, please cancel the high-concentration mode(and confirm to cancel before executing)
	 * @param enable true:enable keep high-concentration mode.
	 *               false:exit high-concentration mode.
	 * @return ret = 0:success.
	 *         If the return fails:<0
	 */
	public int setPrintKeepHighConcentration(boolean enable){
		try{
			return getService().setPrintKeepHighConcentration(enable);
		} catch(RemoteException e){

		}
		return -1;
	}

	/**
	 * Obtain whether the printhead keeps high concentration mode
	 *
	 * @param  enable
	 * 			true:enable keep high-concentration mode.
	 * 			false:exit high-concentration mode.
	 * @return ret = 0:success, the keep high price mode has been obtained.
	 *         If the return fails:<0
	 */
	public int getPrintKeepHighConcentration(PosByteArray enable){
		try{
			return getService().getPrintKeepHighConcentration(enable);
		} catch(RemoteException e){

		}
		return -1;
	}

	/**
	 * Password keyboard the return value type
	 * @param intType the pin result type
	 * @return ret = 0:success.
	 *         If the return fails:<0
	 */
	public int PedSetPinResultType(int intType){

		try{
			return getService().PedSetPinResultType(intType);
		} catch(RemoteException e){

		}
		return -1;
	}

	/**
	 * set the tamper sensitivity level
	 * @param level 0: Turn off tamper detection
	 * 				1: Lowest sensitivity in any environment For example, sunlight
	 *              2:General sensitivity in most environments, such as office environment, some strong light sources will still trigger tamper
	 *              3：High sensitivity, at this time, it is sensitive to environmental changes. Placing the POS out of a certain perspective will trigger tamper
	 *
	 */
	public int PedSetTamperSensitivity(int level){

		try{
			return getService().PedSetTamperSensitivity(level);
		} catch(RemoteException e){

		}
		return -1;
	}

	/**
	 * get the tamper sensitivity level
	 * @param level
	 * 			0: Turn off tamper detection
	 * 			1: Lowest sensitivity in any environment For example, sunlight
	 *          2:General sensitivity in most environments, such as office environment, some strong light sources will still trigger tamper
	 *          3：High sensitivity, at this time, it is sensitive to environmental changes. Placing the POS out of a certain perspective will trigger tamper
	 *
	 */
	public int PedGetTamperSensitivity(PosByteArray level){

		try{
			return getService().PedGetTamperSensitivity(level);
		} catch(RemoteException e){

		}
		return -1;
	}

	/**
	 * get abnormal Logs
	 * @param result the buffer to store the received logs
	 */
	public int getAbnormalLogs(PosByteArray result){
		try{
			return getService().getAbnormalLogs(result);
		} catch(RemoteException e){

		}
		return -1;
	}

	/**
	 * clear All Abnormal Logs
	 */
	public int clearAbnormalLogs(){
		try{
			return getService().clearAbnormalLogs();
		} catch(RemoteException e){

		}
		return -1;
	}
	
/*****************************************************************************
**************************** listener management ********************************
*****************************************************************************/
	private static final int ACCESSORY_MSG_ONINFO = 1;
	private static final int ACCESSORY_MSG_ONERROR = 2;
	private static final int ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET = 3;
	
	/**
	 * listener interface
	 */
	public interface EventListener {
		/**
		 * callback function when some info occur
		 * 
		 * @param handler The handler of POIGeneralAPI 
		 * @param type The info type
		 * @param len  The second info argument
		 */
		void onInfo(POIGeneralAPI handler, int type, int len);

		/**
		 * callback function when some error occur
		 * 
		 * @param handler The handler of POIGeneralAPI 
		 * @param type The error info type
		 * @param errcode The error code
		 */
		void onError(POIGeneralAPI handler, int type, int errcode);

		/**
		 * transmit raw cmd recv callback
		 * @param data The data buffer store the call back data
		 */
		void onTransmitRawCmdRet(POIGeneralAPI handler, byte[] data);
	}

	/**
	 * Register listeners
	 * @param listener
	 */
	public void registerListener(EventListener listener) {
		synchronized(mListeners) {
			if (DEBUG) PosLog.d(TAG, "registerListener listener= " + listener);
			if (listener == null) {
				return;
			}
			if(mListeners.contains(listener)){
				return;
			}
			
			if (!POIServiceManager.getDefault().isSupportMultiUsersCallback()) {
				mListeners.clear();  //callback for only one user
			}

			mListeners.add(listener);
			if (mListeners.size() == 1) {
				try {
					getService().registerListener(mAccessoryListener);
				} catch (RemoteException e) {
				}
			}
		}
	}

	/**
	 *unregister listeners
	 * @param listener
	 */
	public void unregisterListener(EventListener listener) {
		if (DEBUG) PosLog.d(TAG, "unregisterListener listener= " + listener);
		synchronized(mListeners) {
			mListeners.remove(listener);
			if (mListeners.size() == 0) {
				try {
					getService().unregisterListener(mAccessoryListener);
				} catch (RemoteException e) {
				}
			}
		}
	}
	
	private class EventHandler extends Handler {
		private POIGeneralAPI mAccessoryManager;

		public EventHandler(POIGeneralAPI manager, Looper looper) {
			super(looper);
			mAccessoryManager = manager;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ACCESSORY_MSG_ONINFO: {
				synchronized(mListeners) {
					for (EventListener listener : mListeners) {
						try {
							if (DEBUG) PosLog.d(TAG, "onInfo listener= " + listener + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
							listener.onInfo(mAccessoryManager, msg.arg1, msg.arg2);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onInfo failed", e);
						}
					}
				}
				break;
			}
			case ACCESSORY_MSG_ONERROR: {
				synchronized(mListeners) {
					for (EventListener listener : mListeners) {
						try {
							if (DEBUG) PosLog.d(TAG, "onError listener= " + listener + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
							listener.onError(mAccessoryManager, msg.arg1, msg.arg2);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onError failed", e);
						}
					}
				}
				break;
			}
			case ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET: {
				synchronized(mListeners) {
					for (EventListener listener : mListeners) {
						try {
							if (DEBUG) PosLog.d(TAG, "onTransmitRawCmdRet listener= " + listener);
							listener.onTransmitRawCmdRet(mAccessoryManager, (byte[])msg.obj);
						} catch (Exception e) {
							PosLog.e(TAG, "Listener for onTransmitRawCmdRet failed", e);
						}
					}
				}
				break;
			}
			}
		}
	}

	
	private class AccessoryListener extends IPosAccessoryListener.Stub
	{

		@Override
		public void onInfo(int type, int len) {
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(ACCESSORY_MSG_ONINFO, type, len));
			}
		}

		@Override
		public void onError(int type, int code) {
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(ACCESSORY_MSG_ONERROR, type, code));
			}
		}

		@Override
		public void onTransmitRawCmdRet(byte[] data) {
			if (mEventHandler != null) {
				mEventHandler.sendMessage(mEventHandler.obtainMessage(ACCESSORY_MSG_ONTRANSMIT_RAW_CMD_RET, data));
			}
		}
    }
}
