/*
 * Bound service that gives same-process clients a direct reference to itself through LocalBinder
 * and lets them start a scan over every saved device address. It stops the scanner in onUnbind,
 * which runs once all clients have unbound.
 */
package com.ixrivio.kitchen.bluetooth;

import androidx.annotation.Nullable;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.bluetooth.BluetoothScanner;

import com.ixrivio.kitchen.util.DataUtil;

public class BluetoothService extends Service {

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void connectAllDevices(){
        // Passes the BLE addresses of the app's current device list, which DataUtil.getMacList
        // rebuilds on each call.
        BluetoothScanner.getInstance().startLowLatencyScan(0, DataUtil.getMacList());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        BluetoothScanner.getInstance().stopScan();
        return super.onUnbind(intent);
    }
}
