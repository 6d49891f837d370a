/*
 * Lists the user's recently viewed cookbooks in a two-column grid with pull-to-refresh and paging.
 * afterViews loads page 1, onRefresh restarts at page 1, and onLoadMore asks for the next page.
 * showFoods appends each page and reports the paging state to RefreshUtil, while onRequestFinished
 * reports failures for the current page. The tv_clear button asks the presenter to clear the
 * history, and the reply arrives in showFoodCategories, which empties the list.
 */
package com.ixrivio.kitchen.activity.me;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.CookbookGridAdapter;
import app.contract.CookbookListContract;
import app.presenter.FoodListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：最近浏览 (browsed cookbooks, pages of 20; tv_clear clears the history)
 */
public class RecentlyViewedActivity extends BaseMvpActivity<FoodListPresenter> implements CookbookListContract.View2, OnRefreshLoadMoreListener, OnItemClickListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The last page requested, counting from 1; onLoadMore increments it before the request.
     */
    private int page = 1;
    private final List<CookbookBean> cookbooks = new ArrayList<>();
    private CookbookGridAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recently_viewed;
    }

    @Override
    public FoodListPresenter createPresenter() {
        return new FoodListPresenter();
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.words_recently_viewed));
        refresh.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void afterViews() {
        adapter = new CookbookGridAdapter(R.layout.item_recently_viewed, cookbooks);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty);
        adapter.setOnItemClickListener(this);
        // The first load passes false as the third argument, while refresh and load-more pass
        // true.
        presenter.loadReviewedCookbooks(page, AppConstants.SIZE, false);
    }

    @Override
    public void onRequestFinished() {
        RefreshUtil.setRefreshLoadMoreFail(page, refresh);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped cookbook is passed whole to DishesInfoActivity as the "cookbookBean" extra.
        CookbookBean bean = (CookbookBean) adapter.getItem(position);
        Intent intent = new Intent(this, DishesInfoActivity.class);
        intent.putExtra("cookbookBean", bean);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The list is emptied before the reload, but the adapter is only notified when showFoods
        // arrives.
        cookbooks.clear();
        presenter.loadReviewedCookbooks(page, AppConstants.SIZE, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Starting from page 1, the first load-more asks for page 2, the next for page 3, and so
        // on.
        presenter.loadReviewedCookbooks(++page, AppConstants.SIZE, true);
    }

    @Override
    public void showFoods(List<CookbookBean> data) {
        // The paging state is reported from the raw reply, before it is appended, so a null or
        // empty page still reaches RefreshUtil.
        RefreshUtil.setRefreshLoadMoreFinish(data, page, refresh);
        if (data != null && data.size() > 0) {
            cookbooks.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reply to the clear request (presenter method clearReviews).
     */
    @Override
    public void showFoodCategories(Boolean data) {
        // Only a true reply resets the paging and empties the grid; a false reply changes nothing
        // and shows no toast.
        if (data) {
            page = 1;
            cookbooks.clear();
            adapter.notifyDataSetChanged();
            showToast(getString(R.string.words_operation_success));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                presenter.clearReviews();
                break;
        }
    }
}
