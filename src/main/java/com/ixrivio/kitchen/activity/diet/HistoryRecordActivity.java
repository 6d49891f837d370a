/*
 * Lists the user's calorie history page by page with pull-to-refresh and load-more. One growing
 * historyList backs the adapter. A refresh empties it and resets pageNo to 1, load-more increments
 * pageNo, and each showHistoryRecords result is appended before the adapter is notified.
 */
package com.ixrivio.kitchen.activity.diet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.HistoryCaloryBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HistoryRecordAdapter;
import app.contract.HistoryRecordContract;
import app.presenter.HistoryRecordPresenter;

/**
 * 历史记录
 */

public class HistoryRecordActivity extends BaseMvpActivity<HistoryRecordPresenter> implements HistoryRecordContract.HistoryRecordView, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private HistoryRecordAdapter historyAdapter;
    /**
     * Page last requested; it starts at 1 and is passed to RefreshUtil to finish the refresh or
     * load-more state.
     */
    private int pageNo = 1;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    /**
     * Backs the adapter; pages are appended in place, so the adapter keeps working on this same
     * list.
     */
    private final List<HistoryCaloryBean> historyList = new ArrayList<>();
    private View emptyView;

    public void initView() {
        tvTitle.setText(getString(R.string.words_history_record));
        ViewUtil.initRecyclerView(this, recyclerView, 2, 0);//初始化列表
        emptyView = View.inflate(this, R.layout.diet_empty, null);
        refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        initView();
        // Only this first request passes the refresh layout; later requests from refresh and
        // load-more pass null.
        presenter.loadHistoryRecords(pageNo, refresh);
        historyAdapter = new HistoryRecordAdapter(R.layout.item_history_record, historyList);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        presenter.loadHistoryRecords(pageNo, null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        // The list is emptied and the adapter notified before the reload, so page 1 is not
        // appended after old rows.
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        presenter.loadHistoryRecords(pageNo, null);
    }

    @OnClick(R.id.iv_back)
    public void onViewClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_record;
    }

    @Override
    public HistoryRecordPresenter createPresenter() {
        return new HistoryRecordPresenter();
    }

    @Override
    public void showHistoryRecords(List<HistoryCaloryBean> records) {
        RefreshUtil.setRefreshLoadMoreFinish(records, pageNo, refresh);
        if (records != null && records.size() > 0) {
            historyList.addAll(records);
        }
        historyAdapter.notifyDataSetChanged();
    }

}
