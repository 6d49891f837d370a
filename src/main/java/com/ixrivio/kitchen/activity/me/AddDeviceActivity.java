/*
 * Scans for a scale over Bluetooth LE, shows the weight from the first accepted broadcast, and
 * lets the user name and bind that device. initData saves the Bluetooth state and scan listeners
 * that were installed before, puts this activity in their place, starts the wait animation and
 * starts a scan. releaseResources later puts the saved listeners back. onDeviceFound filters each
 * record by bytes 9 and 10, stops the scan and keeps the device address that bindDevice later
 * sends with the chosen name. onSaveSuccess posts a refresh event chosen by the caller's "id"
 * extra, then closes the screen.
 */
package com.ixrivio.kitchen.activity.me;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.bluetooth.BluetoothScanner;
import app.contract.ResetContract;
import app.dialog.WeighNameDialog;
import app.presenter.ScaleDataPresenter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.bluetooth.BluetoothBroadcastReceiver;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.DataUtil;
import com.ixrivio.kitchen.util.DialogUtil;
import com.ixrivio.kitchen.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述：添加设备
 */
public class AddDeviceActivity extends BaseMvpActivity<ScaleDataPresenter> implements ResetContract.View2, BluetoothBroadcastReceiver.OnBluetoothStateListener, BluetoothScanner.ScanListener {
    @BindView(R.id.group1)
    public Group searchingGroup;
    @BindView(R.id.group2)
    public Group foundGroup;
    @BindView(R.id.tv_weigh)
    public TextView tvWeigh;
    @BindView(R.id.tv_weigh_unit)
    public TextView tvWeighUnit;
    @BindView(R.id.tv_on_bluetooth)
    public TextView tvOnBluetooth;

    @BindView(R.id.iv_wifi)
    public ImageView ivWifi;

    @BindView(R.id.tv_tips1)
    public TextView tvTips1;

    /**
     * Set by startWifiAnimation; releaseResources checks it for null before stopping it.
     */
    private AnimationDrawable wifiAnimation;
    /**
     * Address of the device whose record onDeviceFound last accepted; it stays null until a record
     * is accepted, and bindDevice sends it as is.
     */
    private String deviceAddress;
    /**
     * Unsigned byte-10 code of the last accepted record, 0..255; only onDeviceFound assigns it.
     */
    private int lastScanValue;

    /**
     * Value of the "id" extra, default 0; onSaveSuccess acts only on 1 and 2.
     */
    private int fromType;
    /**
     * Set by the re-search button and never cleared in this class; while true, onDeviceFound's
     * outer check also requires a new byte-10 code.
     */
    private boolean researching;
    /**
     * Lets releaseResources run once, though both onPause and onDestroy call it.
     */
    private boolean released = false;
    /**
     * 打开本页前的蓝牙状态监听（首页或菜谱详情），离开时交还
     */
    private BluetoothBroadcastReceiver.OnBluetoothStateListener previousStateListener;
    /**
     * Scan listener that was active before initData; releaseResources gives it back.
     */
    private BluetoothScanner.ScanListener previousSearchListener;

    /**
     * Stops any running scan, hands both Bluetooth callbacks back to the listeners saved in
     * initData, stops the animation and unregisters this activity from the default EventBus.
     */
    private void releaseResources() {
        if (released) {
            return;
        }
        released = true;
        BluetoothScanner.getInstance().stopScan();
        BluetoothBroadcastReceiver.getInstance().setStateListener(previousStateListener);
        BluetoothScanner.getInstance().setSearchListener(previousSearchListener);
        if (null != wifiAnimation) {
            wifiAnimation.stop();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true below Android M or when both location permissions are held. Otherwise it
     * requests only the missing ones and returns false, and scanning resumes in
     * onRequestPermissionsResult. Example: coarse granted and fine denied gives a one-item request
     * for fine only.
     */
    private boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            // 申请权限
            String[] permList = new String[permissionList.size()];
            if (!permissionList.isEmpty()) {
                requestPermissions(permissionList.toArray(permList), AppConstants.REQUEST_LOCATION_PERMISSION);
                return false;
            }
        }
        return true;
    }

    /**
     * Swaps the searching group for the found group. The weight gets two decimals in the default
     * locale, so 12.5 shows as "12.50" (or "12,50" where comma is the decimal mark). The unit is
     * always "g".
     */
    private void showWeight(double weight) {
        searchingGroup.setVisibility(View.GONE);
        foundGroup.setVisibility(View.VISIBLE);
        tvWeigh.setText(String.format(Locale.getDefault(), "%.2f", weight));
        tvWeighUnit.setText("g");
    }

    /**
     * Pairs the name from the naming dialog with the address saved by onDeviceFound.
     */
    private void bindDevice(String name) {
        presenter.bindDevice(name, deviceAddress);
    }


    /**
     * The cast requires ivWifi's drawable to be an AnimationDrawable, or it throws
     * ClassCastException.
     */
    private void startWifiAnimation() {
        // 开始动画
        wifiAnimation = (AnimationDrawable) ivWifi.getDrawable();
        wifiAnimation.start();
    }

    /**
     * Does nothing while the adapter is off; onTurningOn calls it again once Bluetooth comes on.
     * With a permission missing, it only asks for it.
     */
    private void startScan() {
        if (BluetoothScanner.getInstance().adapter.isEnabled()) {
            if (checkLocationPermission()) {
                BluetoothScanner.getInstance().startLowLatencyScan(1, DataUtil.getMacList());
            }

        }
    }

    @Override
    public void onDeviceFound(ScanResult scanResult) {
        // 判断 data内容里面的Code模式
        byte[] scanRecord = scanResult.getScanRecord().getBytes();
        // Byte 10 is read unsigned (& 0xFF gives 0..255, so byte -1 becomes 255). A record is
        // accepted only when getTwoBit on byte 9 gives "1" and byte 10 differs from the last
        // accepted value. lastScanValue starts at 0, so a first record with byte 10 equal to 0 is
        // not accepted.
        if (!researching || lastScanValue != (scanRecord[10] & 0x000000FF)) {
            if (StringUtil.getTwoBit(scanRecord[9], 7, 8).equals("1") && lastScanValue != (scanRecord[10] & 0x000000FF)) {
                // 再判断这条记录的编码是否和上一次有效记录相同，如果相同认为是同一次有效发送
                lastScanValue = (scanRecord[10] & 0x000000FF); // 上一次有效发送的编码
                // Stopping the scan here means one accepted record ends the search until startScan
                // runs again.
                BluetoothScanner.getInstance().stopScan();
                double weight = presenter.calculateWeight(scanResult);
                deviceAddress = scanResult.getDevice().getAddress();
                // showWeight changes views, so it is posted to the UI thread; the weight is
                // computed beforehand on the calling thread.
                runOnUiThread(() -> showWeight(weight));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initData() {
        tvTips1.setText(Html.fromHtml(getString(R.string.words_search_tips1)));
        // Each listener is saved before this activity replaces it, so releaseResources can restore
        // the one that was active before.
        previousStateListener = BluetoothBroadcastReceiver.getInstance().getStateListener();
        BluetoothBroadcastReceiver.getInstance().setStateListener(this);
        previousSearchListener = BluetoothScanner.getInstance().getSearchListener();
        BluetoothScanner.getInstance().setSearchListener(this);
        // Missing extra gives 0, which leads onSaveSuccess to post no event.
        fromType = getIntent().getIntExtra("id", 0);
        startWifiAnimation();
        startScan();
    }

    @Override
    public ScaleDataPresenter createPresenter() {
        return new ScaleDataPresenter();
    }

    @Override
    public void onSaveSuccess(String data) {
        // Type 1 posts RefreshEvent(1), type 2 posts RefreshEvent(5), any other type posts
        // nothing; the screen finishes in every case.
        if (fromType == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(1));
        } else if (fromType == 2) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(5));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing at pause when finishing hands the listeners back before onDestroy; the
        // released flag keeps onDestroy from doing it again.
        if (isFinishing()) {
            releaseResources();
        }
    }

    /**
     * 动态权限获取
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.NotNull String[] permissions, @org.jetbrains.annotations.NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code matches the one used in checkLocationPermission. Scanning needs both
        // location permissions, so a partial grant counts as a denial.
        if (requestCode == AppConstants.REQUEST_LOCATION_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else if (permissions.length > 0) {
                // When the system reports that no rationale should be shown, a dialog about the
                // location permission is shown instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    DialogUtil.getInstance().showPermissionDialog(this, getString(R.string.words_permission_location)).show(getSupportFragmentManager(), "");
                }
            }
        }
    }

    @OnClick({R.id.bt_bound, R.id.bt_research, R.id.tv_on_bluetooth, R.id.bt_not_bound, R.id.tv_not_bound})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_not_bound:
            case R.id.bt_not_bound:
                finish();
                break;
            // The name entered in WeighNameDialog goes straight to bindDevice.
            case R.id.bt_bound: {
                WeighNameDialog weighNameDialog = new WeighNameDialog();
                weighNameDialog.setListener(name -> bindDevice(name));
                weighNameDialog.show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.bt_research:
                // lastScanValue is kept, so a broadcast with the same byte-10 code is not accepted
                // again after a re-search.
                researching = true;
                searchingGroup.setVisibility(View.VISIBLE);
                foundGroup.setVisibility(View.GONE);
                startScan();
                break;
            case R.id.tv_on_bluetooth:
                if (!BluetoothScanner.getInstance().adapter.isEnabled()) {
                    // Request code 1 is not handled in this class; once Bluetooth turns on,
                    // onTurningOn restarts the scan.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                }
                break;
        }
    }

    @Override
    public void onTurningOn() {
        tvOnBluetooth.setVisibility(View.GONE);
        if (searchingGroup.getVisibility() == View.VISIBLE) {
            // Restarts scanning 1000 ms later on the main looper, and only while the searching
            // views are visible; startScan checks isEnabled again.
            new Handler(Looper.getMainLooper()).postDelayed(this::startScan, 1000);
        }
    }

    @Override
    public void onTurnedOff() {
        // The turn-on prompt appears only during a search; with a weight already shown it stays
        // hidden.
        if (searchingGroup.getVisibility() == View.VISIBLE) {
            tvOnBluetooth.setVisibility(View.VISIBLE);
        }
    }
}
