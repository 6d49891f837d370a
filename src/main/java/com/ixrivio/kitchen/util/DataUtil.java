/*
 * Builds a new list with each device's BLE address from the application's device list. It keeps
 * the list's order and any duplicates, and an empty device list gives an empty list.
 */
package com.ixrivio.kitchen.util;

import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    public static List<String> getMacList(){
        List<String> list = new ArrayList<>();
        for(DeviceBean deviceBean : MyApplication.getInstance().getDeviceList()){
            list.add(deviceBean.getProductBleAddress());
        }
        return list;
    }
}
