/*
 * Receives Bluetooth adapter state broadcasts and passes two of the changes on to a single
 * listener. Callers share one receiver from getInstance and give it a listener with
 * setStateListener. Only turning-on and turned-off reach the listener; the on and turning-off
 * states are only logged.
 */
package com.ixrivio.kitchen.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BluetoothBroadcastReceiver  extends BroadcastReceiver {

    /**
     * Created on the first getInstance call and kept for the rest of the process, so every caller
     * shares the same receiver and the same listener slot.
     */
    private static BluetoothBroadcastReceiver instance;

    private OnBluetoothStateListener stateListener;

    public interface OnBluetoothStateListener{

        void onTurningOn();

        void onTurnedOff();
    }

    public static BluetoothBroadcastReceiver getInstance(){
        if (instance == null){
            instance = new BluetoothBroadcastReceiver();
        }
        return instance;
    }

    public void setStateListener(OnBluetoothStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public OnBluetoothStateListener getStateListener() {
        return stateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
            // A broadcast without the extra reads as BluetoothAdapter.ERROR, which matches no case
            // below, so nothing is logged or passed on.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (blueState){
                case BluetoothAdapter.STATE_TURNING_ON: //蓝牙正在开启
                    Log.e("BroadcastReceiver","蓝牙正在开启");
                    // The listener is called without a null check, so it has to be set before this
                    // receiver is registered.
                    stateListener.onTurningOn();
                    break;
                case BluetoothAdapter.STATE_ON: //蓝牙已开启
                    Log.e("BroadcastReceiver","蓝牙已开启");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF: //蓝牙正在关闭
                    Log.e("BroadcastReceiver","蓝牙正在关闭");
                    break;
                case BluetoothAdapter.STATE_OFF: //蓝牙已关闭
                    Log.e("BroadcastReceiver","蓝牙已关闭");
                    stateListener.onTurnedOff();
                    break;
            }
        }
    }
}
