/*
 * Lists the cookbooks returned by CollectionPresenter's bought-cookbook query in a two-column
 * grid, one page at a time. afterViews creates the adapter over the shared cookbooks list and asks
 * for page 1. onRefresh resets to page 1 and clears the list, onLoadMore asks for the next page,
 * and onCookbooksLoaded appends each returned page and updates the refresh layout. Tapping an item
 * opens DishesInfoActivity with that cookbook.
 */
package com.ixrivio.kitchen.activity.me;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.CookbookAdapter;
import app.contract.CookbookContract;
import app.presenter.CollectionPresenter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：已购菜谱
 */
public class BoughtCookbookActivity extends BaseMvpActivity<CollectionPresenter> implements CookbookContract.View2, OnRefreshLoadMoreListener, OnItemClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * 1-based number of the last page requested; onLoadMore raises it before each request.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter; it is changed in place and never replaced, so the
     * adapter keeps showing this same list.
     */
    private final List<CookbookBean> cookbooks = new ArrayList<>();

    private CookbookAdapter adapter;


    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.words_bought));
        refresh.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bought_cookbook;
    }

    @Override
    public CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void afterViews() {
        adapter = new CookbookAdapter(R.layout.item_dish, cookbooks);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty);
        adapter.setOnItemClickListener(this);
        // The first load passes false, and refresh and load-more pass true.
        presenter.loadBoughtCookbooks(page, AppConstants.SIZE, false);
    }

    @Override
    public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast holds because the adapter is built over CookbookBean items.
        CookbookBean bean = (CookbookBean) adapter.getItem(position);
        Intent intent = new Intent(this, DishesInfoActivity.class);
        intent.putExtra("cookbookBean", bean);
        startActivity(intent);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        // Clearing before the request keeps the new first page from being added after the old
        // items.
        cookbooks.clear();
        adapter.notifyDataSetChanged();
        presenter.loadBoughtCookbooks(page, AppConstants.SIZE, true);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCookbooksLoaded(List<CookbookBean> data) {
        // Null or empty data leaves the list unchanged, but the adapter is still notified.
        RefreshUtil.setRefreshLoadMoreFinish(data, page, refresh);
        if (null != data && data.size() > 0) {
            cookbooks.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onClickView(View v) {
        finish();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Example: after page 1, page becomes 2 and page 2 is requested; onCookbooksLoaded appends
        // its items to the list.
        presenter.loadBoughtCookbooks(++page, AppConstants.SIZE, true);
    }
}
