/*
 * Shows the user's kitchen scales as a paged, pull-to-refresh list and lets the user add or unbind
 * them. initData sets up the header, the empty and footer views and the EventBus subscription,
 * then asks the presenter for page 1. afterViews builds the adapter over the shared devices list,
 * and every load callback appends to that list. Pull-to-refresh, a type 5 RefreshEvent and
 * onDeviceAdded all reset page to 1, clear the list and reload, while load-more asks for the next
 * page. After each load the whole accumulated list is also handed to MyApplication.
 */
package com.ixrivio.kitchen.activity.me;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.DeviceAdapter;
import app.contract.DeviceContract;
import app.dialog.MessageDialog;
import app.presenter.DevicePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * description：厨房秤管理
 */
public class KitchenScaleActivity extends BaseMvpActivity<DevicePresenter> implements DeviceContract.View2, OnRefreshLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Both views are inflated in initData and attached to the adapter in afterViews, so afterViews
     * depends on initData having created them.
     */
    private View emptyView;
    private View footView;

    /**
     * The adapter shows this list directly. Loads append to it and resets clear it, so it holds
     * pages 1 through page in request order.
     */
    private final List<DeviceBean> devices = new ArrayList<>();
    private DeviceAdapter adapter;
    /**
     * The page most recently requested, starting at 1.
     */
    private int page = 1;

    @Override
    public void initData() {

        tvTitle.setText(getString(R.string.words_kitchen_scale));
        refresh.setOnRefreshLoadMoreListener(this);

        emptyView = View.inflate(this, R.layout.item_empty_device, null);
        footView = View.inflate(this, R.layout.item_foot_device, null);

        ViewUtil.initRecyclerView(this, recyclerView, 1, getResources().getColor(R.color.white));

        // The empty view and the footer each carry an add button, so adding a scale is reachable
        // whether or not the list has items.
        emptyView.findViewById(R.id.tv_add).setOnClickListener(v -> onEmptyAddClick(v));
        footView.findViewById(R.id.tv_add).setOnClickListener(v -> onFootAddClick(v));

        // The subscription lasts from here until onDestroy unregisters it, and onRefreshEvent is
        // only delivered in that window.
        EventBus.getDefault().register(this);

        // The initial load passes false, where every later reload passes true.
        presenter.loadDevices(page, false);
    }

    @Override
    public void onRequestFinished() {
        // Passes the current page number and the refresh layout to RefreshUtil's failure handler.
        RefreshUtil.setRefreshLoadMoreFail(page, refresh);
    }

    @Override
    public void afterViews() {
        adapter = new DeviceAdapter(R.layout.item_device, devices);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setFooterView(footView);
        adapter.addChildClickViewIds(R.id.tv_unbound);
        adapter.setOnItemChildClickListener(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kitchen_scale;
    }

    @Override
    public DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Events of any other type are ignored.
        if (event.type == 5) {
            page = 1;
            devices.clear();
            presenter.loadDevices(page, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        devices.clear();
        presenter.loadDevices(page, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request. With pages 1 and 2 loaded, load-more asks
        // for page 3, and its items are appended after the first two pages.
        page++;
        presenter.loadDevices(page, true);
    }

    @Override
    public void onDevicesLoaded(List<DeviceBean> deviceBeans) {

        // RefreshUtil sees the raw result, even when it is null or empty, before anything is
        // merged.
        RefreshUtil.setRefreshLoadMoreFinish(deviceBeans, page, refresh);
        // A null or empty result adds nothing, but the adapter is still notified and the unchanged
        // list is published again.
        if (deviceBeans != null && deviceBeans.size() > 0) {
            devices.addAll(deviceBeans);
        }

        adapter.notifyDataSetChanged();
        // Publishes the accumulated list of all loaded pages, not just the page that arrived.
        MyApplication.getInstance().setDeviceList(devices);
    }


    @Override
    public void onDeviceAdded(String data) {
        page = 1;
        devices.clear();
        presenter.loadDevices(page, true);
    }

    private void onEmptyAddClick(View view) {
        openAddDevice();
    }

    private void onFootAddClick(View view) {
        openAddDevice();
    }

    private void openAddDevice() {
        navigateToWithId(AddDeviceActivity.class, 2);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // tv_unbound is the only registered child click view, so any child click here means
        // unbinding the item at position.
        DeviceBean deviceBean = (DeviceBean) adapter.getItem(position);

        MessageDialog dialog = new MessageDialog();
        dialog.setContent(getString(R.string.words_unbound_device_tips));
        dialog.setConfirmText(getString(R.string.words_unbind));
        // The device is captured when the dialog opens, so confirming later unbinds this item even
        // if the list has since been reloaded.
        dialog.setConfirmListener(() -> unbindDevice(deviceBean));
        dialog.show(getSupportFragmentManager(), "");
    }

    //解绑定
    private void unbindDevice(DeviceBean deviceBean) {
        // The presenter identifies the device by its BLE address, not by its list position.
        presenter.unbindDevice(deviceBean.getProductBleAddress());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
