/*
 * Lets the user search foods by keyword, showing history and popular tags before a search and a
 * two-column, paged result list after it. Typing in the field or tapping the search button calls
 * search, which clears the results, swaps the tag area for the list and asks the presenter for
 * page 1. showSearchResult then appends each page. Tapping a result records its thumbnail URL and
 * asks the presenter for that food. onIngredientSelected hands the info and the URL back to the
 * caller with result code 1 and closes the screen.
 */
package com.ixrivio.kitchen.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.FoodBean;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.api.bean.HistorySearchBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.KeyboardUtil;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FoodListAdapter;

import app.presenter.SearchFoodPresenter;

import app.contract.SearchFoodContract;

/**
 * 搜索食物
 */
@SuppressLint("NonConstantResourceId")
public class SearchFoodActivity extends BaseMvpActivity<SearchFoodPresenter> implements SearchFoodContract.View,
        OnItemClickListener, TextView.OnEditorActionListener, TextWatcher, OnRefreshLoadMoreListener {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.group_condition)
    public Group groupCondition;
    @BindView(R.id.flexboxLayout_history)
    public FlexboxLayout flexboxLayoutHistory;
    @BindView(R.id.flexboxLayout_popular)
    public FlexboxLayout flexboxLayoutPopular;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private FoodListAdapter adapter;
    private final List<FoodBean> foodList = new ArrayList<>();
    /**
     * Saved when a result is tapped so it can be returned together with the ingredient info, which
     * arrives later through onIngredientSelected.
     */
    private String thumbImageUrl;
    /**
     * Page of the current keyword; each new search or refresh resets it to 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_food;
    }

    @Override
    public void initData() {
        initView();
        // Tag data is requested before the adapter is created, but its reply only touches the two
        // tag layouts.
        presenter.loadHistoryAndPopular();
        adapter = new FoodListAdapter(R.layout.item_food_list, foodList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void initView() {
        ViewUtil.initRecyclerView(this, recyclerView, 2, 0);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void showHistory(HistorySearchBean data) {
        // No tags are drawn when no history data comes back.
        if (data == null){
            return;
        }
        presenter.showHistoryTags(this, data, flexboxLayoutHistory, etSearch);
        presenter.showPopularTags(this, data, flexboxLayoutPopular, etSearch);
    }

    @Override
    public void showSearchResult(List<FoodBean> list) {
        // Indicators are ended before the null check so an empty page still stops the loading
        // animation.
        RefreshUtil.setRefreshLoadMoreFinish(list, page, refresh);
        groupCondition.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
        if (list != null && list.size() > 0) {
            foodList.addAll(list);
        }
        // Notified even when no rows were added, so a list that search cleared shows as empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHistoryCleared(Boolean data) {
        // The history tags are removed from the screen whatever the Boolean holds.
        flexboxLayoutHistory.removeAllViews();
    }

    @Override
    public void onIngredientSelected(IngredientInfo info) {
        Intent intent = new Intent();
        intent.putExtra("ingredientInfo", info);
        intent.putExtra("thumbImageUrl", thumbImageUrl);
        // The launching screen receives result code 1 with the ingredient info and thumbnail URL
        // as extras.
        setResult(1, intent);
        finish();
    }

    @Override
    public SearchFoodPresenter createPresenter() {
        return new SearchFoodPresenter();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        FoodBean bean = (FoodBean) adapter.getItem(position);
        thumbImageUrl = bean.getThumbImageUrl();
        // The food's name and the string "100" are passed as they are; the thumbnail kept above is
        // sent back when onIngredientSelected runs.
        presenter.openFoodDetail(bean.getName(), "100");
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Checked before clearing so repeated taps do not stack clear requests. The
                // presenter gets the fragment manager and the history layout to carry it out.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                presenter.clearHistory(this, getSupportFragmentManager(), flexboxLayoutHistory);
                break;
            case R.id.tv_search:
                search();
                KeyboardUtil.closeKeyboard(etSearch);
                break;
        }
    }

    private void search() {
        // When StringUtil reports the keyword as empty, nothing changes and the current view stays
        // as it is.
        if (!StringUtil.isEmpty(getKeyword())) {
            foodList.clear();
            adapter.notifyDataSetChanged();
            groupCondition.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            // autoRefreshAnimationOnly shows the refresh header without firing onRefresh, so the
            // presenter is called once, directly below.
            refresh.autoRefreshAnimationOnly();
            page = 1;
            presenter.searchFood(getKeyword(), page);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action's default handling in place; the search has
        // already run from the text changes.
        KeyboardUtil.closeKeyboard(etSearch);
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text with start and before both 0 means nothing was removed, so no search runs.
        // Any other change calls search, including deleting the text down to empty (before greater
        // than 0), and search's empty check then leaves the results as they are.
        if (TextUtils.isEmpty(s) && start == 0 && before == 0) {
            return;
        }
        search();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private String getKeyword() {
        return etSearch.getText().toString();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        foodList.clear();
        adapter.notifyDataSetChanged();
        // Refresh requests page 1 again for whatever text the field holds now.
        presenter.searchFood(getKeyword(), page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with page 1 shown, load-more requests page 2 for the current keyword, and
        // showSearchResult appends it.
        page++;
        presenter.searchFood(getKeyword(), page);
    }
}
