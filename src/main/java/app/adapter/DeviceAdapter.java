package app.adapter;

import c.d.a.c.a.f_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DeviceBean;

import h.c.a.d_2;
import h.c.a.e_2;

import java.util.List;

public class DeviceAdapter extends f_2<DeviceBean, BaseViewHolder> {

    public DeviceAdapter(int layoutResId, @e_2 List<DeviceBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void K(@d_2 BaseViewHolder helper, DeviceBean data) {
        // Rows show only the device name and its BLE address; no other DeviceBean field is bound.
        helper.setText(R.id.tv_name, data.getDeviceName())
                .setText(R.id.tv_mac, data.getProductBleAddress());
    }
}
