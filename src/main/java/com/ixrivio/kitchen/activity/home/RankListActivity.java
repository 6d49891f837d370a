/*
 * Lists the foods of one ranking sub-type, identified by the parentId and name extras, with
 * pull-to-refresh and page-by-page loading. initView reads the extras, sets the title and requests
 * page 1. Each presenter reply in showRankList appends that page to foodList, which the adapter
 * shares, and shows or hides the explanation header. Refresh resets to page 1 and clears the list,
 * load-more advances page, and a failed load steps page back. Tapping a food opens
 * IngredientsDetailsActivity with that food's id and name.
 */
package com.ixrivio.kitchen.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.FoodClassRankBean;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RankListAdapter;

import app.presenter.RankListPresenter;

import app.contract.RankListContract;

public class RankListActivity extends BaseMvpActivity<RankListPresenter> implements RankListContract.View, OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.description)
    public LinearLayout description;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private RankListAdapter adapter;
    /**
     * 1-based number of the most recently requested page, passed to RefreshUtil with every result
     * and every failure.
     */
    private int page = 1;
    /**
     * Defaults to 0 when the extra is missing.
     */
    private int parentId;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private final List<FoodClassRankBean.FoodListBean> foodList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_list;
    }

    @Override
    public void initData() {
        initView();
        adapter = new RankListAdapter(R.layout.item_rank_list, foodList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void initView() {
        parentId = getIntent().getIntExtra("parentId", 0);
        String name = getIntent().getStringExtra("name");
        tvTitle.setText(name);
        refresh.setOnRefreshLoadMoreListener(this);
        ViewUtil.initRecyclerView(this, recyclerView, 1, 0);
        // The first request passes false as the last argument, while refresh and load-more pass
        // true.
        presenter.loadFoodList(parentId, page, AppConstants.SIZE, false);
    }

    @Override
    public void showRankList(FoodClassRankBean bean) {
        // Called before the list check so the refresh and load-more indicators end even when a
        // page comes back empty.
        RefreshUtil.setRefreshLoadMoreFinish(bean.getFoodList(), page, refresh);
        // Every page reply rewrites the header, so the latest reply decides whether it shows.
        if (!StringUtil.isEmpty(bean.getExplains())) {
            description.setVisibility(View.VISIBLE);
            tvType.setText(bean.getName());
            tvDescription.setText(bean.getExplains());
        } else {
            description.setVisibility(View.GONE);
        }
        // A null or empty page adds nothing, and the rows from earlier pages stay in place.
        if (bean.getFoodList() != null && bean.getFoodList().size() > 0) {
            foodList.addAll(bean.getFoodList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showIngredients(List<IngredientChildBean> ingredientList) {

    }

    @Override
    public void showLoadFail() {
        RefreshUtil.setRefreshLoadMoreFail(page, refresh);
        // A failed page is asked for again by the next load-more.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public RankListPresenter createPresenter() {
        return new RankListPresenter();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        FoodClassRankBean.FoodListBean bean = (FoodClassRankBean.FoodListBean) adapter.getItem(position);
        Intent intent = new Intent(this, IngredientsDetailsActivity.class);
        intent.putExtra("parentId", bean.getId());
        intent.putExtra("name", bean.getName());
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(){
        finish();
    }

    // region 上下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing before the request keeps a refreshed first page from being appended after stale
        // rows.
        page = 1;
        foodList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadFoodList(parentId, page, AppConstants.SIZE, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 2 loads, load-more asks for page 3; if that fails, showLoadFail sets
        // page back to 2.
        page++;
        presenter.loadFoodList(parentId, page, AppConstants.SIZE, true);
    }
    // endregion
}
