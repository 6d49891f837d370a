/*
 * Lists the ingredients under one first-level category, a page at a time. initData reads the
 * category id and name from the intent and asks the presenter for page 1; afterViews binds an
 * adapter to the ingredients list, and showIngredients appends each returned page to that same
 * list. Pull-to-refresh resets to page 1 and clears the rows, load-more asks for the next page,
 * and onRequestFinished winds the page back. Tapping a row opens IngredientsDetailsActivity for
 * that ingredient.
 */
package com.ixrivio.kitchen.activity.home;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.adapter.IngredientChildAdapter;
import app.presenter.IngredientChildPresenter;
import app.contract.IngredientChildContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类(一级)-->食材
 * */
public class IngredientsListActivity extends BaseMvpActivity<IngredientChildPresenter>
                                     implements IngredientChildContract.View2, OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private IngredientChildAdapter adapter; // 食材列表适配器

    private int parentId;   // 一级分类id
    /**
     * Page most recently requested; moved before each request and rolled back by
     * onRequestFinished.
     */
    private int page = 1;   // 页码
    /**
     * Shared with the adapter, which is built over this list, so changes here show after
     * notifyDataSetChanged.
     */
    private List<IngredientChildBean> ingredients = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ingredients_list;
    }

    @Override
    public void initData() {
        // 获取跳转后传递过来的数据
        this.parentId = getIntent().getIntExtra("parentId", 0);
        String name = getIntent().getStringExtra("name");

        tvTitle.setText(name);

        refresh.setOnRefreshLoadMoreListener(this);
        ViewUtil.initRecyclerView(this, recyclerView, 1, 0);

        presenter.loadIngredientChildren(parentId, page, AppConstants.SIZE, false);
    }

    @Override
    public void afterViews() {
        adapter = new IngredientChildAdapter(R.layout.item_ingredients_list, ingredients);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public IngredientChildPresenter createPresenter() {
        return new IngredientChildPresenter();
    }

    @OnClick({R.id.iv_back})
    public void onViewClick() {
        finish();
    }

    @Override
    public void showIngredients(List<IngredientChildBean> ingredients) {
        // Runs before the empty check so an empty or null page still reaches RefreshUtil along
        // with the page number.
        RefreshUtil.setRefreshLoadMoreFinish(ingredients ,page, refresh);

        if(ingredients != null && ingredients.size() > 0) {

            this.ingredients.addAll(ingredients);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFinished() {
        RefreshUtil.setRefreshLoadMoreFail(page, refresh);
        // A failed page is asked for again by the next load-more.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 获取点击位置所对应的Item数据（食材数据）
        IngredientChildBean child = (IngredientChildBean) adapter.getItem(position);

        // 跳转至食材详情页
        Intent intent = new Intent(this, IngredientsDetailsActivity.class);
        // Sent under the key IngredientsDetailsActivity reads as parentId, which it passes to the
        // presenter as the ingredient to load.
        intent.putExtra("parentId", child.getId());
        intent.putExtra("name", child.getName());
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.page = 1;
        // Rows are cleared and redrawn before the request, so page 1's result is not appended
        // after the old rows.
        this.ingredients.clear();
        adapter.notifyDataSetChanged();
        presenter.loadIngredientChildren(parentId, page, AppConstants.SIZE, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so the presenter gets the next page number.
        this.page++;
        presenter.loadIngredientChildren(parentId, page, AppConstants.SIZE, true);
    }
}
