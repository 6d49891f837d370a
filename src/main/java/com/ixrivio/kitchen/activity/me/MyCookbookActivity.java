/*
 * Lists the user's own cookbooks page by page with pull-to-refresh and load-more, opens a cookbook
 * on tap and deletes one from its row. afterViews builds the adapter over the shared cookbooks
 * list and starts the first load, and each onCookbooksLoaded appends to that list. A long press
 * sets the adapter's selected position, and a tap or a row button resets it to -1. A delete keeps
 * the row index in deletePosition until onDeleteSuccess removes that row.
 */
package com.ixrivio.kitchen.activity.me;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.CookbookReviewAdapter;
import app.contract.CookbookOrderContract;
import app.presenter.CookbookListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class MyCookbookActivity extends BaseMvpActivity<CookbookListPresenter> implements CookbookOrderContract.View2, OnRefreshLoadMoreListener, OnItemClickListener, OnItemLongClickListener, OnItemChildClickListener {


    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The adapter shows this list directly, so clearing or appending here needs
     * notifyDataSetChanged before it appears.
     */
    private final List<CookbookBean> cookbooks = new ArrayList<>();
    private CookbookReviewAdapter adapter;

    private int page = 1;
    /**
     * Row index saved by a delete tap and read in onDeleteSuccess. Only one pending delete is
     * tracked, and a second tap overwrites it.
     */
    private int deletePosition;

    @Override
    public void afterViews() {
        adapter = new CookbookReviewAdapter(R.layout.item_my_cookbook, cookbooks);
        recyclerView.setAdapter(adapter);

        // The adapter shows this layout while cookbooks is empty.
        adapter.setEmptyView(R.layout.item_empty);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_close);
        adapter.setOnItemChildClickListener(this);

        // The first page is requested as soon as the adapter exists, with AppConstants.SIZE items
        // per page. Later reloads pass true instead of false.
        presenter.loadCookbooks(page, AppConstants.SIZE, false);
    }

    @OnClick(R.id.iv_back)
    public void onClickView(View view) {
        finish();
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.words_my_recipe));
        refresh.setOnRefreshLoadMoreListener(this);

        ViewUtil.initRecyclerView(this, recyclerView, 10, getResources().getColor(R.color.white));

        refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public CookbookListPresenter createPresenter() {
        return new CookbookListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cookbook;
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CookbookBean bean = (CookbookBean) adapter.getItem(position);

        Intent intent = new Intent(this, DishesInfoActivity.class);
        intent.putExtra("cookbookBean", bean);
        // The opened screen receives the whole bean plus a type value of 1.
        intent.putExtra("type", 1);
        startActivity(intent);

        // Tapping a row also clears any long-press selection.
        this.adapter.setSelectedPosition(-1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Unlike load-more, refresh empties the list and redraws at once, so the old rows vanish
        // before page 1 returns.
        cookbooks.clear();
        adapter.notifyDataSetChanged();
        presenter.loadCookbooks(page, AppConstants.SIZE, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after pages 1 and 2, load-more requests page 3 and appends its rows.
        page++;
        presenter.loadCookbooks(page, AppConstants.SIZE, true);
    }

    @Override
    public void onCookbooksLoaded(List<CookbookBean> list) {

        RefreshUtil.setRefreshLoadMoreFinish(list, page, refresh);

        // A null or empty page adds nothing but still triggers a redraw.
        if (list != null && list.size() > 0) {
            cookbooks.addAll(list);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        this.adapter.setSelectedPosition(position);
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // tv_close has no case, so tapping it only clears the selection below.
        switch (view.getId()) {
            case R.id.tv_delete:
                // For example, deleting the row at position 3 stores 3 and sends that cookbook's
                // id. On success, cookbooks.remove(3) drops that row.
                deletePosition = position;
                CookbookBean bean = (CookbookBean) adapter.getItem(position);
                presenter.deleteCookbook(bean.getId());
                break;

        }
        this.adapter.setSelectedPosition(-1);
    }

    @Override
    public void onDeleteSuccess(String data) {
        // The int argument removes by index, so the list must keep the same order between the tap
        // and this callback.
        cookbooks.remove(deletePosition);
        adapter.notifyDataSetChanged();
    }
}
