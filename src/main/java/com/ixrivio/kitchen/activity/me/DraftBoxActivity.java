/*
 * Lists saved drafts page by page, lets a long press show a delete control on one row, and opens a
 * draft for editing. initData asks for page 1 and registers the launcher that starts
 * EditCookBookActivity; when that screen returns a result with an intent, this screen finishes. A
 * delete records the row position, asks DraftPresenter to delete by id, and onDeleteSuccess
 * removes that position. Refresh and load-more share the drafts list and page counter with
 * onDraftsLoaded.
 */
package com.ixrivio.kitchen.activity.me;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.DraftAdapter;
import app.contract.DraftContract;
import app.presenter.DraftPresenter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.EditCookBookActivity;
import com.ixrivio.kitchen.api.bean.DraftBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：草稿箱
 */
public class DraftBoxActivity extends BaseMvpActivity<DraftPresenter> implements DraftContract.View2, OnItemClickListener, OnItemLongClickListener, OnRefreshLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    private int page = 1;
    private final List<DraftBean> drafts = new ArrayList<>();
    private DraftAdapter adapter;
    /**
     * Created in registerEditLauncher; onItemClick uses it, so that registration must have run
     * before any item can be clicked.
     */
    private ActivityResultLauncher<Intent> editLauncher;
    /**
     * Row of the pending delete; onDeleteSuccess removes whatever sits at this index when it runs,
     * so the list must not change between request and result.
     */
    private int deletePosition;

    private void registerEditLauncher() {
        // registerForActivityResult must run before the activity reaches STARTED, so initData has
        // to stay on the creation path.
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onEditResult);
    }

    private void onEditResult(ActivityResult result) {
        // Only a result carrying an intent closes this screen; the result code is not checked.
        if (result.getData() != null) {
            finish();
        }
    }

    @Override
    public void afterViews() {
        adapter = new DraftAdapter(R.layout.item_draft_box, drafts);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Both tv_delete and tv_close reach onItemChildClick, but only tv_delete sends a delete.
        adapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_close);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.words_draft_box));
        ViewUtil.initRecyclerView(this, recyclerView, 10, getResources().getColor(R.color.white));
        refresh.setOnRefreshLoadMoreListener(this);
        presenter.loadDrafts(page, AppConstants.SIZE, false);
        registerEditLauncher();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draft_box;
    }

    @Override
    public void onRequestFinished() {
        // Passes the current page to RefreshUtil's failure handler to end the refresh or load-more
        // state.
        RefreshUtil.setRefreshLoadMoreFail(page, refresh);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DraftBean bean = (DraftBean) adapter.getItem(position);
        Intent intent = new Intent(this, EditCookBookActivity.class);
        intent.putExtra("id", bean.getId());
        editLauncher.launch(intent);
        // -1 marks no row as selected, which hides any delete control that was showing.
        this.adapter.setSelectedPosition(-1);
    }

    @Override
    public DraftPresenter createPresenter() {
        return new DraftPresenter();
    }

    @Override
    public void onDeleteSuccess(Boolean data) {
        drafts.remove(deletePosition);
        adapter.notifyDataSetChanged();
        showToast(getString(R.string.words_operation_success));
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        drafts.clear();
        // No notify here; the cleared list reaches the screen only when onDraftsLoaded notifies
        // the adapter.
        presenter.loadDrafts(page, AppConstants.SIZE, true);
    }

    @Override
    public void onDraftsLoaded(List<DraftBean> data) {
        // Null or empty data adds nothing, but the adapter is notified either way.
        RefreshUtil.setRefreshLoadMoreFinish(data, page, refresh);
        if (null != data && data.size() > 0) {
            drafts.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 打开删除按钮
     */
    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        this.adapter.setSelectedPosition(position);
        // Returning false means the long press is not reported as consumed.
        return false;
    }

    /**
     * 删除
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // tv_close only falls through to clearing the selection below.
        if (view.getId() == R.id.tv_delete) {
            deletePosition = position;
            DraftBean bean = (DraftBean) adapter.getItem(position);
            presenter.deleteDraft(bean.getId());
        }
        this.adapter.setSelectedPosition(-1);
    }


    @OnClick(R.id.iv_back)
    public void onViewClick() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Example: from page 1 this requests page 2, and onDraftsLoaded appends its items.
        presenter.loadDrafts(++page, AppConstants.SIZE, true);
    }
}
