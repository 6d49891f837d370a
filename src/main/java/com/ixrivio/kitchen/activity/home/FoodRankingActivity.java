/*
 * Shows food rankings as one vertical tab per ranking category, with the selected category's
 * sub-types in a single-column list. initData sets up the views and asks the presenter for
 * rankings. The presenter answers through showFoodRanks, which stores the list, builds a tab for
 * each entry and shows the first entry's sub-types. Selecting a tab swaps in a new adapter for
 * that position, and tapping a sub-type opens RankListActivity with its id and name.
 */
package com.ixrivio.kitchen.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.FoodRankBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.ViewUtil;

import app.adapter.FoodRankAdapter;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

import app.presenter.FoodRankingPresenter;

import app.contract.FoodRankingContract;

import java.util.List;

/**
 * 食物排行
 */
public class FoodRankingActivity extends BaseMvpActivity<FoodRankingPresenter> implements FoodRankingContract.View, VerticalTabLayout.OnTabSelectedListener, OnItemClickListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tabLayout)
    public VerticalTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Set by showFoodRanks; tab positions index into it, because the tabs are added in list order.
     */
    private List<FoodRankBean> rankList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_ranking;
    }

    @Override
    public void initData() {
        initView();
        presenter.fetchRankings();
    }

    public void initView() {
        tvTitle.setText(getString(R.string.words_food_rank));
        ViewUtil.initRecyclerView(this, recyclerView, 1, 0);
    }

    @Override
    public FoodRankingPresenter createPresenter() {
        return new FoodRankingPresenter();
    }

    @Override
    public void showFoodRanks(List<FoodRankBean> rankList) {
        this.rankList = rankList;
        for (FoodRankBean bean : rankList) {
            tabLayout.addTab(presenter.buildTabView(this, bean.getName()));
        }
        // The listener is attached after the tabs are added, and the first category is loaded
        // directly by index 0 rather than through a selection callback.
        tabLayout.addOnTabSelectedListener(this);
        loadSubTypes(0);
    }

    private void loadSubTypes(int position) {
        // Each selection builds a fresh adapter that replaces the previous one, so the item click
        // listener has to be set again on every new adapter.
        BaseQuickAdapter<FoodRankBean.SubTypesBean, BaseViewHolder> adapter = new FoodRankAdapter(R.layout.item_food_rank, rankList.get(position).getSubTypes());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClick() {
        finish();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Rapid repeated taps are dropped so that only one RankListActivity is started.
        if (ClickUtil.isFastClick()) {
            return;
        }
        FoodRankBean.SubTypesBean bean = (FoodRankBean.SubTypesBean) adapter.getItem(position);
        Intent intent = new Intent(this, RankListActivity.class);
        // RankListActivity reads these two extras as its parentId and title.
        intent.putExtra("parentId", bean.getId());
        intent.putExtra("name", bean.getName());
        startActivity(intent);
    }

    @Override
    public void onTabSelected(TabView tab, int position) {
        loadSubTypes(position);
    }

    /**
     * Reselecting the current tab leaves the list as it is.
     */
    @Override
    public void onTabReselected(TabView tab, int position) {

    }

}
