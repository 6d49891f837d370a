/*
 * Runs recipe search. On open it asks SearchPresenter for history and popular keywords and shows
 * them as tappable chips; it searches when the user taps a chip, the search text button or the
 * keyboard's search key. Results arrive in showCookbooks, which swaps the keyword groups for the
 * result group and appends to cookBookList, the list the card adapter shows. pageNumber is shared
 * by every search path: new searches reset it to 1 and clear the list, pull-to-refresh repeats
 * page 1, and load-more advances it. The adapter is created in afterViews, and every search path
 * notifies it, so none may run before that.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.CookbookCardAdapter;
import app.contract.HistorySearchContract;
import app.dialog.DeleteDialog;
import app.presenter.SearchPresenter;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.HistorySearchBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.KeyboardUtil;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchCookBookActivity extends BaseMvpActivity<SearchPresenter> implements
        HistorySearchContract.View2, OnItemClickListener, TextView.OnEditorActionListener, OnRefreshLoadMoreListener {

    /**
     * Rows are only added or cleared, and each change is followed by adapter.notifyDataSetChanged
     * so the list and the adapter agree.
     */
    private final List<CookbookBean> cookBookList = new ArrayList<>();
    private CookbookCardAdapter adapter;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.group_condition)
    public Group groupCondition;
    @BindView(R.id.group_name)
    public Group groupName;
    @BindView(R.id.flexboxLayout_history)
    public FlexboxLayout flexboxLayoutHistory;
    @BindView(R.id.flexboxLayout_popular)
    public FlexboxLayout flexboxLayoutPopular;
    /**
     * Page of the latest request. After page 1 loads, a load-more asks for 2; if that fails the
     * field drops back to 1, so the next load-more asks for 2 again.
     */
    private int pageNumber = 1;

    private String getSearchText() {
        return etSearch.getText().toString();
    }

    private void searchByHistory(HistorySearchBean.HistoryKeysBean data, View view) {
        pageNumber = 1;
        cookBookList.clear();
        adapter.notifyDataSetChanged();
        // A new search always starts at page 1 with 0 as the max id and false as the last flag, as
        // the button and keyboard paths do; refresh and load-more pass true.
        presenter.searchCookbooks(data.getSearchName(), 0, 1, false);
        // Refresh and load-more read the query from etSearch, so writing the chip's name there
        // makes later pages continue this search.
        etSearch.setText(data.getSearchName());
    }

    private void searchByHotKey(HistorySearchBean.HotKeysBean data, View view) {
        pageNumber = 1;
        cookBookList.clear();
        adapter.notifyDataSetChanged();
        presenter.searchCookbooks(data.getSearchName(), 0, 1, false);
        etSearch.setText(data.getSearchName());
    }

    private void clearSearchHistory() {
        // Success comes back through onClearHistorySuccess, which removes the history chips.
        presenter.clearSearchHistory();
    }

    @Override
    public void afterViews() {
        adapter = new CookbookCardAdapter(R.layout.item_search_result, cookBookList);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        ViewUtil.initRecyclerView(this, recyclerView, 10, getResources().getColor(R.color.white));
        etSearch.setOnEditorActionListener(this);
        refresh.setOnRefreshLoadMoreListener(this);
        // The keywords arrive in showSearchKeys.
        presenter.loadSearchHistory();
    }

    @Override
    public void onRequestFinished() {
        // Other requests fail here too: only a failed load-more steps back, so the next one asks
        // for the failed page again.
        if (RefreshUtil.setRefreshLoadMoreFail(pageNumber, refresh)) {
            pageNumber--;
        }
    }

    @Override
    public void showCookbooks(List<CookbookBean> data) {
        // RefreshUtil gets the reply before the null and size check, so it sees empty and null
        // replies as well as full pages, together with the current page.
        RefreshUtil.setRefreshLoadMoreFinish(data, pageNumber, refresh);
        groupCondition.setVisibility(View.GONE);
        groupName.setVisibility(View.VISIBLE);
        // Empty or null replies add nothing, but the adapter is still notified, so a cleared list
        // shows the empty view set in afterViews.
        if (data != null && data.size() > 0) {
            cookBookList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The row is read from the adapter passed in and sent to DishesInfoActivity under the
        // extra key cookbookBean.
        CookbookBean cookbookBean = (CookbookBean) baseQuickAdapter.getItem(position);
        Intent intent = new Intent(SearchCookBookActivity.this, DishesInfoActivity.class);
        intent.putExtra("cookbookBean", cookbookBean);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike the keyboard and button paths, refresh runs even with an empty query, and it
        // passes true as the last flag.
        pageNumber = 1;
        cookBookList.clear();
        adapter.notifyDataSetChanged();
        presenter.searchCookbooks(getSearchText(), 0, pageNumber, true);
    }

    @Override
    public void onClearHistorySuccess(Boolean bean) {
        flexboxLayoutHistory.removeAllViews();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions fall through untouched. An empty query skips the search but still
        // closes the keyboard; returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!StringUtil.isEmpty(getSearchText())) {
                pageNumber = 1;
                cookBookList.clear();
                adapter.notifyDataSetChanged();
                presenter.searchCookbooks(getSearchText(), 0, 1, false);
            }
            KeyboardUtil.closeKeyboard(etSearch);
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete, R.id.search_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // The confirm dialog opens only when history chips exist, and its confirm button
                // calls clearSearchHistory.
                if (flexboxLayoutHistory.getChildCount() > 0) {
                    DeleteDialog dialog = new DeleteDialog();
                    dialog.setContent("确认要删除全部历史搜索？");
                    dialog.setConfirmListener(this::clearSearchHistory);
                    dialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.tv_search:
                if (!StringUtil.isEmpty(getSearchText())) {
                    pageNumber = 1;
                    cookBookList.clear();
                    adapter.notifyDataSetChanged();
                    presenter.searchCookbooks(getSearchText(), 0, 1, false);
                }
                break;
            case R.id.search_back:
                navigateTo(SearchBackActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request so that onRequestFinished can detect a failed
        // load-more and undo the step.
        pageNumber += 1;
        // The first loaded item's max id anchors later pages; with nothing loaded it sends 0.
        presenter.searchCookbooks(getSearchText(), cookBookList.isEmpty() ? 0 : cookBookList.get(0).getMaxId(), pageNumber, true);
    }

    @Override
    public void showSearchKeys(HistorySearchBean data) {
        // A null reply leaves both chip rows unchanged.
        if (data == null) {
            return;
        }
        if (data.getHistoryKeys() != null) {
            for (HistorySearchBean.HistoryKeysBean bean : data.getHistoryKeys()) {
                // Keys with empty names get no chip. Each chip keeps its own bean, so a tap
                // searches that key's name.
                if (!StringUtil.isEmpty(bean.getSearchName())) {
                    TextView textView = ViewUtil.createNewFlexItemTextView(SearchCookBookActivity.this, bean.getSearchName());
                    textView.setOnClickListener(view -> searchByHistory(bean, view));
                    flexboxLayoutHistory.addView(textView);
                }
            }
        }
        if (data.getHotKeys() != null) {
            // Popular keys follow the same rules but go to the popular row and call
            // searchByHotKey.
            for (HistorySearchBean.HotKeysBean bean : data.getHotKeys()) {
                if (!StringUtil.isEmpty(bean.getSearchName())) {
                    TextView textView = ViewUtil.createNewFlexItemTextView(SearchCookBookActivity.this, bean.getSearchName());
                    textView.setOnClickListener(view -> searchByHotKey(bean, view));
                    flexboxLayoutPopular.addView(textView);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_cook_book;
    }
}
