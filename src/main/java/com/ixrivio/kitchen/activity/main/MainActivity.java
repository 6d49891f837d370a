/*
 * Hosts the four main tabs and app-wide services. initData wires the bottom RadioGroup, registers
 * the shared Bluetooth state receiver, starts the speech helper and selects the home tab. Each tab
 * change goes through onCheckedChanged, which hides every created fragment and then adds or shows
 * the chosen one inside frameLayout, all in one transaction. onDestroy undoes the receiver and
 * speech setup and drops sticky EventBus events. The back key needs two presses within two seconds
 * to exit.
 */
package com.ixrivio.kitchen.activity.main;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.presenter.PasswordLoginPresenter;
import app.contract.UserContract;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.CookBookFragment;
import com.ixrivio.kitchen.activity.favorites.FavoritesFragment;
import com.ixrivio.kitchen.activity.home.HomeFragment;
import com.ixrivio.kitchen.activity.me.MeFragment;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.bluetooth.BluetoothBroadcastReceiver;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.FullScreenUtil;
import com.ixrivio.kitchen.util.SpeakUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 主界面
 */
public class MainActivity extends BaseMvpActivity<PasswordLoginPresenter> implements UserContract.View2, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    /**
     * Each tab fragment stays null until its tab is first chosen; after that it is kept and only
     * hidden or shown, so its state survives tab switches.
     */
    private HomeFragment homeFragment;
    private CookBookFragment cookBookFragment;
    private FavoritesFragment favoritesFragment;
    private MeFragment meFragment;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show the toast.
     */
    private long lastBackPressTime = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        radioGroup.setOnCheckedChangeListener(this);
        registerBluetoothReceiver();
        SpeakUtil.getInstance().initSpeak();
        showHomeFragment();
    }

    @Override
    public void beforeSetContentView() {
        FullScreenUtil.getInstance().fullScreen(this,true);
    }

    @Override
    public PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every non-null fragment first lets the switch deal only with the chosen tab.
        // Example: home is open and cookbook is picked for the first time, so home is hidden and
        // cookbook is created and added; picking home again hides both and shows home.
        hideFragments(transaction,homeFragment,cookBookFragment,favoritesFragment,meFragment);
        switch (checkedId) {
            case R.id.rb_home:
                if(homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.frameLayout,homeFragment);
                }else {
                    transaction.show(homeFragment);
                }
                break;
            case R.id.rb_cookbook:
                if(cookBookFragment == null) {
                    cookBookFragment = CookBookFragment.newInstance();
                    transaction.add(R.id.frameLayout,cookBookFragment);
                }else {
                    transaction.show(cookBookFragment);
                }
                break;
            case R.id.rb_favorites:
                if(favoritesFragment == null) {
                    favoritesFragment = FavoritesFragment.newInstance();
                    transaction.add(R.id.frameLayout,favoritesFragment);
                }else {
                    transaction.show(favoritesFragment);
                }
                break;
            case R.id.rb_me:
                if(meFragment == null) {
                    meFragment = MeFragment.newInstance();
                    transaction.add(R.id.frameLayout,meFragment);
                }else {
                    transaction.show(meFragment);
                }
                break;
        }
        // An id outside the four cases still commits, leaving every fragment hidden.
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears sticky events such as the RefreshEvent posted at login or registration, so they
        // are not delivered again to later subscribers.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        SpeakUtil.getInstance().closeSpeak();
        // Unregisters the same singleton instance registered in registerBluetoothReceiver; Android
        // throws IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(BluetoothBroadcastReceiver.getInstance());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: a press at t=10000 with the stored time at 0 gives 10000 > 2000, so it
            // stores 10000 and shows the toast. A press at 11500 gives 1500 and exits, while one
            // at 12500 would show the toast again.
            if ((currentTimeMillis - this.lastBackPressTime) > 2000) {
                this.lastBackPressTime = currentTimeMillis;
                showToast(getString(R.string.words_exit_app));
            } else {
                // Every tracked activity is finished before System.exit ends the process.
                MyApplication.finishAllActivities();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default step of finishing this activity
            // does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 首页的录音权限由本Activity申请（PermissionUtil），结果交回首页
        if (requestCode == AppConstants.REQUEST_AUDIO_PERMISSION && homeFragment != null) {
            homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onUserInfoLoaded(UserBean data) {

    }

    /**
     * Checks the home tab; onCheckedChanged then adds the one homeFragment.
     */
    private void showHomeFragment() {
        radioGroup.check(R.id.rb_home);
    }

    /**
     * 隐藏fragment
     * @param fragmentTransaction
     */
    public static void hideFragments(androidx.fragment.app.FragmentTransaction fragmentTransaction, Fragment... fragments) {
        // A null transaction or an empty array makes this a no-op; null entries are tabs not
        // created yet and are skipped.
        if(null != fragmentTransaction && fragments != null && fragments.length > 0) {
            for (Fragment fragment : fragments) {
                if(null != fragment) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
    }

    private void registerBluetoothReceiver() {
        // The filter delivers only Bluetooth adapter state changes to the receiver.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(BluetoothBroadcastReceiver.getInstance(), stateChangeFilter);
    }

    private void requestLocationPermissions() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionList = new ArrayList<>();
        // Collects only the location permissions not yet granted, and the request with code 123 is
        // sent only when at least one is missing.
        for (String key : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, key) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(key);
            }
        }
        String[] requestList = new String[permissionList.size()];
        if (!permissionList.isEmpty()) {
            androidx.core.app.ActivityCompat.requestPermissions(this, permissionList.toArray(requestList), 123);
        }
    }

}
