/*
 * Shows one category's cookbooks in a two-column grid, loaded page by page through the presenter
 * with pull-to-refresh and load-more, and opens DishesInfoActivity for a tapped item. newInstance
 * puts the category in the arguments, and initViews reads it back and requests page 1. onRefresh
 * and onLoadMore request later pages with the same category and the constant 1. Results arrive in
 * onCookbookListLoaded, which appends them to the list the adapter shows, and onLoadFail steps the
 * page counter back.
 */
package com.ixrivio.kitchen.activity.cookbook.fragment;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.adapter.CookbookAdapter;
import app.ui.base.BaseMvpFragment;
import app.contract.CookbookSearchContract;
import app.presenter.CookbookPresenter;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PopularityFragment extends BaseMvpFragment<CookbookPresenter> implements CookbookSearchContract.View2, OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;


    private List<CookbookBean> cookbookList;
    private CookbookAdapter adapter;

    /**
     * Set in initViews before the refresh listener is attached, so onRefresh and onLoadMore always
     * find it set.
     */
    private CookbookCategoryBean category;

    private int pageIndex = 1;


    /**
     * initViews reads the category back from these arguments under the same key, so the fragment
     * has to be made through here.
     */
    public static PopularityFragment newInstance(CookbookCategoryBean category) {
        PopularityFragment fragment = new PopularityFragment();
        Bundle args = new Bundle();
        args.putSerializable("categoryBean", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cookbook_sort;
    }

    @Override
    public void initData() {
        cookbookList = new ArrayList<>();
        // The adapter shows this very list, so clearing it or appending to it takes effect on
        // notifyDataSetChanged.
        adapter = new CookbookAdapter(R.layout.item_dish, cookbookList);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CookbookBean cookbookBean = (CookbookBean) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), DishesInfoActivity.class);
        intent.putExtra("cookbookBean", cookbookBean);
        startActivity(intent);
    }

    @Override
    public void initViews() {
        category = (CookbookCategoryBean) getArguments().getSerializable("categoryBean");
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refresh.setOnRefreshLoadMoreListener(this);
        // The first load asks for page 1 with the final flag false, while refresh and load-more
        // pass true.
        presenter.loadCookbooks(category.getId(), category.getTypeName(), 1, pageIndex, AppConstants.SIZE, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Emptied before asking for page 1 so that fresh results do not append to the old ones.
        cookbookList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadCookbooks(category.getId(), category.getTypeName(), 1, pageIndex, AppConstants.SIZE, true);
    }

    @Override
    public void onLoadFail() {
        RefreshUtil.setRefreshLoadMoreFail(pageIndex, refresh);
        // A failed page is asked for again by the next load-more.
        if (pageIndex > 1) {
            // Example: if page 3 fails, the counter drops to 2 and the next onLoadMore asks for 3
            // again. If page 1 fails, the counter stays at 1.
            pageIndex--;
        }
    }

    @Override
    public CookbookPresenter createPresenter() {
        return new CookbookPresenter();
    }

    @Override
    public void onCookbookListLoaded(List<CookbookBean> cookbookBeans) {
        RefreshUtil.setRefreshLoadMoreFinish(cookbookBeans, pageIndex, refresh);
        // A null or empty page adds nothing, though the adapter is still notified.
        if (cookbookBeans != null && cookbookBeans.size() > 0) {
            cookbookList.addAll(cookbookBeans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so after page 2 has loaded this asks for page 3.
        ++pageIndex;
        presenter.loadCookbooks(category.getId(), category.getTypeName(), 1,pageIndex, AppConstants.SIZE, true);
    }

}
