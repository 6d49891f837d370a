/*
 * Shows each DeviceBean as a row with its device name and the product's BLE address.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DeviceBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    public DeviceAdapter(int layoutResId, @Nullable List<DeviceBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DeviceBean data) {
        // The setText calls chain because each one returns the same holder.
        helper.setText(R.id.tv_name, data.getDeviceName())
                .setText(R.id.tv_mac, data.getProductBleAddress());
    }
}
