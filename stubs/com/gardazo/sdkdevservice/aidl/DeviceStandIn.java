package com.gardazo.sdkdevservice.aidl;

import android.os.IBinder;

import com.gardazo.sdkdevservice.aidl.emv.EmvService;
import com.gardazo.sdkdevservice.aidl.ped.PedService;
import com.gardazo.sdkdevservice.aidl.trans.TransStandIn;
import com.gardazo.test.Remote;

/**
 * Stand-in for the terminal's device service: it hands out the modules it is given (PED, trans)
 * and an EMV module on which nothing is called, each as an app in another process reaches it, so
 * the app's calls go through each module's Proxy.
 */
public class DeviceStandIn extends DeviceService.Stub {
    public final EmvService.Stub emv = new EmvService.Stub() {
    };
    public final PedService.Stub ped;
    public final TransStandIn trans;

    public DeviceStandIn(PedService.Stub ped, TransStandIn trans) {
        this.ped = ped;
        this.trans = trans;
    }

    @Override
    public IBinder getEmv() {
        return Remote.of(emv);
    }

    @Override
    public IBinder getPed() {
        return Remote.of(ped);
    }

    @Override
    public IBinder getTrans() {
        return Remote.of(trans);
    }
}
