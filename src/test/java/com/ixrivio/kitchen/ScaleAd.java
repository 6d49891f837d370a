package com.ixrivio.kitchen;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;

import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.bluetooth.BluetoothService;

import org.robolectric.Robolectric;

import app.bluetooth.BluetoothScanner;

/**
 * The kitchen scale as a test plays it: Android's Bluetooth shadows are the device, and an
 * advertisement is a scan result handed to the scanner's callback.
 */
public final class ScaleAd {
    private ScaleAd() {
    }

    /**
     * Bluetooth on, location granted, and the app's scanner starting afresh as in a new process.
     * Robolectric binds no service by itself: the app's own BluetoothService answers the binding.
     */
    public static BluetoothAdapter switchOn() {
        BluetoothScanner.instance = null;
        BluetoothScanner.getInstance().init(MyApplication.getInstance());
        shadowOf(MyApplication.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothScanner.getInstance().adapter;
        shadowOf(adapter).setEnabled(true);
        shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApplication.getInstance(), BluetoothService.class),
                Robolectric.setupService(BluetoothService.class).onBind(null));
        return adapter;
    }

    /**
     * A scale's advertisement: 14 FF 81, flags in byte 9 (bit 7 sign, bits 2-1 unit, bit 0 valid),
     * a sequence number in byte 10 and the raw weight in bytes 11-13.
     */
    public static byte[] record(int flags, int sequence, int raw) {
        byte[] data = new byte[21];
        data[0] = 0x14;
        data[1] = (byte) 0xFF;
        data[2] = (byte) 0x81;
        data[9] = (byte) flags;
        data[10] = (byte) sequence;
        data[11] = (byte) (raw >> 16);
        data[12] = (byte) (raw >> 8);
        data[13] = (byte) raw;
        return data;
    }

    public static ScanResult result(String address, byte[] record) throws Exception {
        java.lang.reflect.Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), (ScanRecord) parse.invoke(null, record), -50, 0);
    }

    /** Hands the result to every scan the app has running; false if none runs. */
    public static boolean advertise(String address, byte[] record) throws Exception {
        BluetoothAdapter adapter = BluetoothScanner.getInstance().adapter;
        if (adapter == null || adapter.getBluetoothLeScanner() == null) {
            return false;
        }
        java.util.Set<ScanCallback> scans = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks();
        ScanResult result = result(address, record);
        for (ScanCallback scan : new java.util.ArrayList<>(scans)) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return !scans.isEmpty();
    }
}
