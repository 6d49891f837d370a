/*
 * Shows a two-column grid of cookbooks under a header that holds a four-column grid of categories,
 * and opens the detail, category, upload or search screens from taps. initViews inflates the
 * header and asks the presenter for the categories and the first page. initData must run after it,
 * because it attaches that header to the cookbook adapter. The presenter answers through
 * showCategories, showCookbooks and onLoadFail, and the shared page field tells the refresh,
 * load-more and failure paths which page comes next.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseMvpFragment;
import app.presenter.CategoryPresenter;
import app.contract.CategoryContract;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.adapter.CookbookAdapter;
import app.adapter.CookbookCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class CookBookFragment extends BaseMvpFragment<CategoryPresenter> implements CategoryContract.View2, OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView_new)
    public RecyclerView recyclerViewNew;
    /**
     * Lives inside headerView, not in the fragment layout, so initViews finds it there instead of
     * having it bound.
     */
    private RecyclerView classRecyclerView;
    private View headerView;
    private CookbookAdapter dishAdapter;
    private List<CookbookCategoryBean> categoryList = new ArrayList<>();
    /**
     * Backs dishAdapter, so it is kept final and only changed in place with clear and addAll, each
     * change followed by notifyDataSetChanged.
     */
    private final List<CookbookBean> cookbookList = new ArrayList<>();
    /**
     * One-based number of the last page requested: onRefresh resets it to 1, onLoadMore raises it
     * before asking, and a failed load-more lowers it again.
     */
    private int page = 1;

    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    public static CookBookFragment newInstance() {
        return new CookBookFragment();
    }

    @Override
    public void initData() {
        dishAdapter = new CookbookAdapter(R.layout.item_dish, cookbookList);
        recyclerViewNew.setAdapter(dishAdapter);
        // headerView is inflated in initViews, so this method must run after initViews.
        dishAdapter.setHeaderView(headerView);
        dishAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cookbook;
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both grids share this listener, so the clicked adapter's recycler id tells category taps
        // apart from cookbook taps.
        if (adapter.getRecyclerView().getId() == R.id.recyclerView_class) {
            CookbookCategoryBean bean = (CookbookCategoryBean) adapter.getItem(position);
            if (bean.getTypeName().equals(getString(R.string.words_more))) {
                // "More" entry: expand to the full category list
                CookbookCategoryAdapter categoryAdapter = (CookbookCategoryAdapter) adapter;
                // Removing it first matters because the shown list is a subList view of
                // categoryList, so this entry also sits in categoryList at index 10 until it is
                // removed here.
                categoryAdapter.remove(bean);
                categoryAdapter.setNewInstance(categoryList);
            } else {
                Intent intent = new Intent(getActivity(), DishesListActivity.class);
                intent.putExtra("categoryBean", bean);
                startActivity(intent);
            }
        } else if (adapter.getRecyclerView().getId() == R.id.recyclerView_new) {
            CookbookBean bean = (CookbookBean) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), DishesInfoActivity.class);
            intent.putExtra("cookbookBean", bean);
            startActivity(intent);
        }

    }

    @Override
    public void initViews() {
        recyclerViewNew.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        headerView = View.inflate(getActivity(), R.layout.cookbook_header_layout, null);
        classRecyclerView = headerView.findViewById(R.id.recyclerView_class);
        classRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        refresh.setOnRefreshLoadMoreListener(this);
        // Plays only the refresh animation without firing onRefresh, so the first page is
        // requested directly below.
        refresh.autoRefreshAnimationOnly();


        presenter.loadCategories();
        presenter.loadCookbookPage(page, AppConstants.SIZE, true);


    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Cleared before the request because showCookbooks only appends, so the list refills from
        // page 1.
        cookbookList.clear();
        dishAdapter.notifyDataSetChanged();
        presenter.loadCookbookPage(page, AppConstants.SIZE, true);
    }

    @Override
    public void onLoadFail() {
        // Other requests fail here too: only a failed load-more steps back, so the next one asks
        // for the failed page again.
        if (RefreshUtil.setRefreshLoadMoreFail(page, refresh)) {
            page--;
        }
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }


    @Override
    public void showCookbooks(List<CookbookBean> cookbookList) {
        // Called before anything is appended, even for a null or empty page, so RefreshUtil sees
        // every response together with the current page.
        RefreshUtil.setRefreshLoadMoreFinish(cookbookList, page, refresh);
        if (cookbookList != null && cookbookList.size() > 0) {
            this.cookbookList.addAll(cookbookList);
        }
        dishAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCategories(List<CookbookCategoryBean> categoryList) {
        this.categoryList = categoryList;
        // Up to 11 categories are shown in full; from 12 on, only the first ten plus a "more"
        // entry appear, so 15 categories show as 11 tiles until "more" is tapped.
        if (categoryList.size() < 12) {
            CookbookCategoryAdapter categoryAdapter = new CookbookCategoryAdapter(R.layout.item_cookbook_header, categoryList);
            classRecyclerView.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(this);
        } else {
            // Too many categories: show the first ten and a "more" entry
            CookbookCategoryBean bean = new CookbookCategoryBean();
            bean.setTypeName(getString(R.string.words_more));
            // Adding to this subList view also inserts the "more" entry into categoryList, which
            // the click handler undoes.
            List<CookbookCategoryBean> list = categoryList.subList(0, 10);
            list.add(bean);
            CookbookCategoryAdapter categoryAdapter = new CookbookCategoryAdapter(R.layout.item_cookbook_header, list);
            classRecyclerView.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(this);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.iv_add, R.id.tv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                openActivity(UploadCookBookActivity.class);
                break;
            case R.id.tv_search:
                openActivity(SearchCookBookActivity.class);
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment: with page 2 shown, this requests page 3 and leaves page at 3, and
        // onLoadFail steps it back to 2 if that request fails.
        presenter.loadCookbookPage(++page, AppConstants.SIZE, true);
    }

}
