/*
 * Finds nearby BLE devices whose advertisement starts with a fixed byte prefix, filters them
 * against a MAC address list and hands each match to one ScanListener. It can also open a GATT
 * connection and enable notifications on it. A shared instance from getInstance holds the manager,
 * adapter, scanner and gatt; init fills the manager and adapter lazily. Each start...Scan call
 * records the filter list and mode, then starts a scan whose results pass through scanCallback,
 * and stopScan ends it with that same callback object. The byte-9 helpers decode a multiplier, a
 * stability flag and a digit from raw record bytes.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.util.StringUtil;

import java.util.List;

public class BluetoothScanner {
    public BluetoothManager manager;
    public BluetoothAdapter adapter;
    private BluetoothLeScanner leScanner;
    /**
     * Addresses compared against each result's device address; set by the start...Scan methods and
     * read on every scan result.
     */
    private List<String> macFilter;
    private ScanListener listener;
    /**
     * Set together with macFilter by each scan start and read by scanCallback, so a new start
     * changes filtering for all results that follow.
     */
    private int filterType;
    /**
     * Set by connect and closed by disconnect; a second connect overwrites it, so only the latest
     * connection is held.
     */
    public BluetoothGatt gatt;
    public static BluetoothScanner instance;

    /**
     * Receives results of scans started by either start method; passing this same object to
     * stopScan is what ends the scan.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.e("TAG", "搜索失败->" + errorCode);
            // On failure the scanner is told to drop this callback, so no further results arrive
            // until a new start.
            leScanner.stopScan(scanCallback);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            ScanRecord record = result.getScanRecord();

            // 只处理以 14 FF 81 开头的广播数据
            String data = StringUtil.bytes2HexString(record.getBytes());
            if (data.startsWith("14 FF 81")){
                // 类型为0时只回调列表中的设备，否则只回调列表外的设备
                if (filterType == 0) {
                    // The listener is checked after the address test, so matching results are
                    // dropped silently while no listener is set.
                    if (macFilter.contains(result.getDevice().getAddress())&&listener != null){
                        listener.onDeviceFound(result);
                    }
                } else {
                    if (!macFilter.contains(result.getDevice().getAddress()) && listener != null) {
                        listener.onDeviceFound(result);
                    }
                }
            }
        }
    };

    /**
     * Each override only calls the base class, so connection changes, discovered services,
     * notifications and MTU changes trigger nothing here.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
        }
    };

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static BluetoothScanner getInstance() {
        if (instance == null) {
            instance = new BluetoothScanner();
        }
        return instance;
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.close();
        }
    }

    public interface ScanListener {
        void onDeviceFound(ScanResult result);
    }

    public void connect(String macAddress) {
        // getRemoteDevice builds a device object from the address without scanning; a malformed
        // address throws IllegalArgumentException.
        BluetoothDevice device = adapter.getRemoteDevice(macAddress);
        // From API 23 the LE transport is requested explicitly; earlier versions lack that
        // overload and let the system choose. autoConnect false asks for a direct connection now
        // rather than waiting for the device to appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(MyApplication.getInstance(), false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(MyApplication.getInstance(), false, gattCallback);
        }
    }


    /**
     * 由第9字节的第5~7位得出重量的倍数
     */
    public double getScaleFactor(byte[] data) {
        // For example, bits reading "10" give a factor of 100, while "00" or any other string
        // falls to the default of 1.
        String scaleType = StringUtil.getTwoBit(data[9], 5, 7);
        switch (scaleType) {
            case "01":
                return 10;
            case "10":
                return 100;
            case "11":
                return 1000;
            default:
                return 1;
        }
    }

    /**
     * 判断数据是否稳定
     */
    public int getStableFlag(byte[] data) {
        // Only the string "1" counts as stable; anything else returns 0.
        String digits = StringUtil.getTwoBit(data[9], 0, 1);
        switch (digits) {
            case "1":
                return 1;
        }
        return 0;
    }

    /**
     * 由第9字节的第1~5位得出数字
     */
    public int getDigit(byte[] data) {
        // Bit strings "0001" to "1001" map to 1 to 9, so "0110" gives 6; "0000" and "1010" to
        // "1111" all return 0.
        String digits = StringUtil.getTwoBit(data[9], 1, 5);
        switch (digits) {
            case "0001":
                return 1;
            case "0010":
                return 2;
            case "0011":
                return 3;
            case "0100":
                return 4;
            case "0101":
                return 5;
            case "0110":
                return 6;
            case "0111":
                return 7;
            case "1000":
                return 8;
            case "1001":
                return 9;
        }
        return 0;
    }

    /**
     * Fills manager and adapter from the given context only where they are still null, so repeated
     * calls keep the first objects.
     */
    public void init(Context applicationContext) {
        if (manager == null) {
            manager = (BluetoothManager) applicationContext.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (adapter == null) {
            adapter = manager.getAdapter();
        }
    }

    public void setSearchListener(ScanListener listener) {
        this.listener = listener;
    }

    public ScanListener getSearchListener() {
        return listener;
    }

    /**
     * Stores the filter and type before starting, so scanCallback applies them to the very first
     * result; falls back to the application context when init has not run yet.
     */
    public void startLowLatencyScan(int type, List<String> macList) {
        Log.e("TAG", "开始搜索");
        this.macFilter = macList;
        this.filterType = type;
        if (manager == null || adapter == null) {
            init(MyApplication.getInstance());
        }
        // getBluetoothLeScanner returns null while Bluetooth is off; then the check below skips
        // the start and nothing reports it.
        leScanner = adapter.getBluetoothLeScanner();
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);

        if (leScanner != null) {
            // Null scan filters let every advertisement reach scanCallback, which does the prefix
            // and MAC filtering itself.
            leScanner.startScan(null, builder.build(), scanCallback);
        }
    }

    /**
     * Same steps as startLowLatencyScan, but low-power mode scans less often, so devices are
     * reported more slowly.
     */
    public void startLowPowerScan(int type, List<String> macList) {
        Log.e("TAG", "开始搜索");
        this.macFilter = macList;
        this.filterType = type;
        if (manager == null || adapter == null) {
            init(MyApplication.getInstance());
        }
        leScanner = adapter.getBluetoothLeScanner();
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        if (leScanner != null) {
            leScanner.startScan(null, builder.build(), scanCallback);
        }
    }

    /**
     * getService only finds services after discovery has finished. A missing service,
     * characteristic or descriptor makes this a silent no-op.
     */
    public void enableNotification(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(GattUuids.serviceUuid);
        if (service != null) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(GattUuids.characteristicUuid);
            if (characteristic != null) {
                // Turns on local delivery of this characteristic's changes to gattCallback.
                gatt.setCharacteristicNotification(characteristic, true);
                // The device only sends notifications once its client configuration descriptor is written.
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattUuids.descriptorUuid);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // writeDescriptor is asynchronous; its outcome arrives through gattCallback,
                    // which has no onDescriptorWrite override.
                    gatt.writeDescriptor(descriptor);
                }
            }
        }
    }


    /**
     * 仅停止搜索
     */
    public void stopScan() {
        // When the adapter is off the scanner call is skipped, and if no scan was ever started
        // leScanner is null and nothing happens.
        if (adapter.isEnabled()) {
            if (leScanner != null) {
                leScanner.stopScan(scanCallback);
                Log.e("TAG", "停止搜索");
            }
        }
    }
}
