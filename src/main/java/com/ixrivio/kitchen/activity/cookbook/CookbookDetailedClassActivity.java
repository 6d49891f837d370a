/*
 * Shows cookbook categories twice, as a vertical tab strip and as a list beside it, and keeps the
 * two in step. The presenter loads the categories, and showCategoryList adds one tab per category
 * and gives the same list to the adapter, so tab index i and list position i are the same
 * category. Picking a tab scrolls that item to the top of the list. Scrolling the list selects the
 * tab of the first visible item. When the target is below the visible range, the scroll takes two
 * steps, with selectedPosition and pendingScroll carrying the state into the scroll listener.
 */
package com.ixrivio.kitchen.activity.cookbook;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.RecycleViewDivider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

import app.adapter.CookbookClassAdapter;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

import app.presenter.CookbookDetailedPresenter;

import app.contract.CookbookDetailedContract;

/**
 * 食谱详细分类
 *
 */

@SuppressLint("NonConstantResourceId")
public class CookbookDetailedClassActivity extends BaseMvpActivity<CookbookDetailedPresenter>
        implements CookbookDetailedContract.CookbookDetailedView, VerticalTabLayout.OnTabSelectedListener, CookbookClassAdapter.OnCategoryClickListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tabLayout)
    public VerticalTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Written by scrollToTab and read by onScrolled to find which attached child to move to the
     * top.
     */
    private int selectedPosition; // 左侧选中的索引
    private LinearLayoutManager layoutManager;
    /**
     * Set only by the off-screen branch of scrollToTab and cleared on the next onScrolled, so the
     * second scroll runs once.
     */
    private boolean pendingScroll; // 是否需要在滚动监听里再滚动一次

    @Override
    public int getLayoutId() {
        return R.layout.activity_cookbook_detailed_classification;
    }

    /**
     * Must run before getCategoryList, because the scroll listener and scrollToTab both use
     * layoutManager.
     */
    private void initView() {
        tvTitle.setText(getString(R.string.words_cook_assort));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 20, getResources().getColor(R.color.white)));
    }

    @Override
    public void initData() {
        initView();
        presenter.getCategoryList();
    }

    @Override
    public CookbookDetailedPresenter createPresenter() {
        return new CookbookDetailedPresenter();
    }

    @Override
    public void showCategoryList(List<CookbookCategoryBean> list) {
        // Tabs are added in list order, which makes a tab index usable as an adapter position in
        // scrollToTab.
        for (CookbookCategoryBean data : list) {
            tabLayout.addTab(presenter.createTab(this, data.getTypeName()));
        }
        CookbookClassAdapter adapter = new CookbookClassAdapter(R.layout.item_group_classification, list);
        recyclerView.setAdapter(adapter);
        //设置tab点击监听
        tabLayout.addOnTabSelectedListener(this);
        //设置RecyclerView 滚动监听
        recyclerView.addOnScrollListener(scrollListener);
        //点击监听
        adapter.setOnCategoryClickListener(this);
    }

    /**
     * recyclerView 条目点击事件。进入食谱详细列表界面
     */
    @Override
    public void onCategoryClick(BaseQuickAdapter<?, ?> adapter, CookbookCategoryBean item, int position) {
        // Skips the tap when ClickUtil reports a fast click, so a double tap doesn't open two
        // screens.
        if (ClickUtil.isFastClick()) return;
        Intent intent = new Intent(this, DishesListActivity.class);
        intent.putExtra("categoryBean", item);
        // Here position indexes the tapped category's getSubTypes list, not the category list; the
        // chosen subtype is sent together with the whole category.
        intent.putExtra("subTypesBean", (Serializable) item.getSubTypes().get(position));
        startActivity(intent);
    }

    /**
     * 点击返回键
     */
    @OnClick(R.id.iv_back)
    public void onViewClick() {
        finish();
    }

    /**
     * tab 点击事件回调方法
     *
     * @param tab      tab左侧的View
     * @param position 当前tab右侧的RecyclerView item的position
     */
    @Override
    public void onTabSelected(TabView tab, int position) {
        // The tab index is passed on unchanged as the adapter position.
        scrollToTab(position);
    }

    /**
     * tab 回调方法，暂时不需要用到
     */
    @Override
    public void onTabReselected(TabView tab, int position) {

    }

    /**
     * recyclerView 滑动监听
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        /**
         * 滚动状态改变时调用
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //获取第一个可见 item 的 position
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            // Runs on every scroll state change, so the selected tab follows whichever category is
            // at the top of the list.
            tabLayout.setTabSelected(firstPosition, false);
        }

        /**
         * 当recyclerview已经滚动的时候触发
         */
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Second step of an off-screen tab jump: scrollToPosition has brought the item into
            // view, and it is now moved to the top.
            if (pendingScroll) {
                pendingScroll = false;
                //选中项和显示的第一个项的差
                int childIndex = selectedPosition - layoutManager.findFirstVisibleItemPosition();
                // If the item is not among the attached children, no second scroll is made.
                if (childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = recyclerView.getChildAt(childIndex).getTop();
                    //置顶
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    };

    /**
     * 滚动右侧的RecyclerView 到指定 position
     *
     * @param position 选中的位置
     */
    public void scrollToTab(int position) {
        // Kept for onScrolled in case a second scroll is needed.
        selectedPosition = position;
        // 当前第一项
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // 当前最后一项
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // 如果选中项在当前显示的第一条之前或就是第一条
        if (position <= firstPosition) {
            // 直接显示
            recyclerView.scrollToPosition(position);
        }
        // 如果选中项在当前可见范围内
        else if (position <= lastPosition) {
            // 滚动到 position 距离顶部的距离
            int top = recyclerView.getChildAt(position - firstPosition).getTop();
            // For example, with item 2 first visible and position 5, child 3 is used, and
            // scrolling by its top offset brings it to the top.
            recyclerView.scrollBy(0, top);
        } else {
            //选中的项在最后一项的下面。先显示到recyclerView可见，然后再次滚动到最顶部。
            recyclerView.scrollToPosition(position);
            //记录当前需要在RecyclerView滚动监听里面继续第二次滚动
            pendingScroll = true;
        }
    }
}
