package com.gardazo.test;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder that an app in another process would hold: it answers no local interface, so
 * asInterface hands back the Proxy, and every transaction reaches the service's onTransact.
 */
public final class Remote extends Binder {
    private final IBinder service;

    private Remote(IBinder service) {
        this.service = service;
    }

    public static IBinder of(IBinder service) {
        return new Remote(service);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.setDataPosition(0);
        return service.transact(code, data, reply, flags);
    }
}
