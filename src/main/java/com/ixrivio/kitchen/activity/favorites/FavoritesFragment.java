/*
 * Shows the signed-in user's favorite cookbooks in a paged list, and switches to a two-column grid
 * of hot cookbooks when the first favorites page comes back empty. initViews sets up the layouts
 * and listeners, runs updateLoginState and subscribes to RefreshEvent, while initData builds both
 * adapters over the fragment's own lists. Loads go through CookbookPresenter2 and return through
 * the View2 callbacks, which read the shared page counters to decide whether to replace or append
 * rows. A long press selects a favorite, its cancel child asks the presenter to remove it, and
 * onRemoveSuccess then drops it from the list.
 */
package com.ixrivio.kitchen.activity.favorites;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.jetbrains.annotations.NotNull;

import app.adapter.CookbookAdapter;
import app.adapter.CookbookManageAdapter;
import app.presenter.CookbookPresenter2;
import app.contract.CookbookFavoriteContract;
import app.ui.base.BaseMvpFragment;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.activity.login.LoginActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends BaseMvpFragment<CookbookPresenter2> implements CookbookFavoriteContract.View2, OnItemClickListener, OnItemLongClickListener, OnItemChildClickListener {

    @BindView(R.id.ll_login)
    public LinearLayout login;
    @BindView(R.id.ll_logout)
    public LinearLayout logout;
    @BindView(R.id.refresh_favorites)
    public SmartRefreshLayout refreshFavorites;
    @BindView(R.id.refresh_recommend)
    public SmartRefreshLayout refreshRecommend;
    @BindView(R.id.recyclerView_favorites)
    public RecyclerView recyclerViewFavorites;
    @BindView(R.id.recyclerView_recommend)
    public RecyclerView recyclerViewRecommend;

    /**
     * Backing lists owned by the fragment and handed to the adapters in initData; the fields are
     * final, so the lists are only changed in place and the adapters keep seeing the same objects.
     */
    private final List<CookbookBean> favoriteList = new ArrayList<>();
    private final List<CookbookBean> recommendList = new ArrayList<>();
    private CookbookManageAdapter favoritesAdapter;
    private CookbookAdapter recommendAdapter;
    /**
     * One-based page counters for the latest request; onLoadFail and the load callbacks compare
     * them with 1 to tell a first page from a later one.
     */
    private int favoritesPage = 1;
    private int recommendPage = 1;
    /**
     * Adapter index of the favorite whose cancel request is pending, read by onRemoveSuccess; a
     * second cancel before the first answer overwrites it.
     */
    private int removedPosition;

    private final OnRefreshLoadMoreListener favoritesRefreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
            // The page is advanced before the request; onLoadFail reads it, then steps it back.
            favoritesPage++;
            presenter.loadCookbooks(favoritesPage, AppConstants.SIZE, true);
        }

        @Override
        public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
            favoritesPage = 1;
            // Clearing and notifying before the request empties the screen at once, and
            // onFavoritesLoaded then appends the fresh page 1.
            favoriteList.clear();
            favoritesAdapter.notifyDataSetChanged();
            presenter.loadCookbooks(favoritesPage, AppConstants.SIZE, true);
        }
    };

    private final OnRefreshLoadMoreListener recommendRefreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
            recommendPage++;
            presenter.loadHotCookbooks(recommendPage, AppConstants.SIZE, true);
        }

        @Override
        public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
            // Pulling down on the recommendations resets both lists but requests favorites, not
            // hot cookbooks: the hot list is reloaded only through onFavoritesLoaded when page 1
            // of favorites is empty.
            recommendPage = 1;
            favoritesPage = 1;
            favoriteList.clear();
            recommendList.clear();
            favoritesAdapter.notifyDataSetChanged();
            recommendAdapter.notifyDataSetChanged();
            presenter.loadCookbooks(favoritesPage, AppConstants.SIZE, true);
        }
    };

    private void registerEventBus() {
        // EventBus rejects registering the same subscriber twice, so the check lets this run on
        // every initViews.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    /**
     * Sticky, so a RefreshEvent posted before this fragment registers is still delivered on the
     * main thread at registration; only types 0 and 3 re-check the login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshEvent(RefreshEvent event) {
        int type = event.type;
        if (type == 0 || type == 3) {
            updateLoginState();
        }

    }

    @Override
    public void initData() {
        favoritesAdapter = new CookbookManageAdapter(R.layout.item_favorites, favoriteList);
        recyclerViewFavorites.setAdapter(favoritesAdapter);
        favoritesAdapter.setOnItemClickListener(this);
        favoritesAdapter.setOnItemLongClickListener(this);
        // Both child views route to onItemChildClick, which clears the selection for either but
        // cancels the favorite only for tv_cancel.
        favoritesAdapter.addChildClickViewIds(R.id.tv_cancel, R.id.tv_close);
        favoritesAdapter.setOnItemChildClickListener(this);

        // Shown by the recommendations grid whenever recommendList is empty.
        View view = View.inflate(getActivity(), R.layout.item_favorites_empty, null);
        recommendAdapter = new CookbookAdapter(R.layout.item_dish, recommendList);
        recyclerViewRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setEmptyView(view);
        recommendAdapter.setOnItemClickListener(this);

    }

    public void updateLoginState() {

        // An empty stored token shows ll_logout and loads nothing; any other token shows ll_login
        // and restarts favorites from page 1. favoriteList is not cleared here, because
        // onFavoritesLoaded clears it once page 1 returns rows.
        String token = SharePreferenceUtil.getString("token");
        if (StringUtil.isEmpty(token)) {
            logout.setVisibility(View.VISIBLE);
            login.setVisibility(View.GONE);

        } else {
            logout.setVisibility(View.GONE);
            login.setVisibility(View.VISIBLE);
            recommendPage = 1;
            favoritesPage = 1;
            recommendList.clear();
            // Lets load-more work again on the favorites layout after an earlier no-more-data
            // state.
            refreshFavorites.resetNoMoreData();
            presenter.loadCookbooks(favoritesPage, AppConstants.SIZE, true);
        }

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Shared by both adapters, so the item is read from whichever adapter was tapped; any
        // favorite selection is cleared after the detail screen is opened.
        CookbookBean bean = (CookbookBean) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), DishesInfoActivity.class);
        intent.putExtra("cookbookBean", bean);
        startActivity(intent);
        favoritesAdapter.setSelectedPosition(-1);
    }

    @Override
    public void initViews() {
        ViewUtil.initRecyclerView(getActivity(), recyclerViewFavorites, 10, getResources().getColor(R.color.white));
        recyclerViewRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        refreshFavorites.setOnRefreshLoadMoreListener(favoritesRefreshListener);
        refreshRecommend.setOnRefreshLoadMoreListener(recommendRefreshListener);
        // Runs before subscribing, so a pending sticky RefreshEvent of type 0 or 3 makes
        // updateLoginState run, and request page 1, a second time.
        updateLoginState();
        registerEventBus();
    }

    @Override
    public void onLoadFail() {
        // A failure does not say which list failed, so both layouts are finished in the failure
        // state. A list that was loading more steps back, so its next load-more asks for the
        // failed page again.
        if (RefreshUtil.setRefreshLoadMoreFail(favoritesPage, refreshFavorites)) {
            favoritesPage--;
        }
        if (RefreshUtil.setRefreshLoadMoreFail(recommendPage, refreshRecommend)) {
            recommendPage--;
        }
    }

    @Override
    public void onRecommendLoaded(List<CookbookBean> cookbookList) {
        // Appends without clearing; recommendList is emptied beforehand by updateLoginState or the
        // recommendation refresh.
        RefreshUtil.setRefreshLoadMoreFinish(cookbookList, recommendPage, refreshRecommend);
        recommendList.addAll(cookbookList);
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFavoritesLoaded(List<CookbookBean> cookbookList) {
        RefreshUtil.setRefreshLoadMoreFinish(cookbookList, favoritesPage, refreshFavorites);
        // The recommendations layout is finished with the favorites result as well, because its
        // own pull-to-refresh starts a favorites request that ends here.
        RefreshUtil.setRefreshLoadMoreFinish(cookbookList, recommendPage, refreshRecommend);
        if (cookbookList != null && cookbookList.size() > 0) {
            // Example: page 1 with 5 rows clears the list, shows the favorites layout and hides
            // the grid, while page 3 with 5 rows only appends. An empty page 1 switches to the
            // grid and asks for hot cookbooks at recommendPage; an empty later page changes no
            // rows.
            if (favoritesPage == 1) {
                favoriteList.clear();
                refreshFavorites.setVisibility(View.VISIBLE);
                refreshRecommend.setVisibility(View.GONE);
            }
            favoriteList.addAll(cookbookList);
            favoritesAdapter.notifyDataSetChanged();
            hideLoading();
        } else if (favoritesPage == 1) {
            // No favorites yet: show recommendations instead
            refreshFavorites.setVisibility(View.GONE);
            refreshRecommend.setVisibility(View.VISIBLE);
            presenter.loadHotCookbooks(recommendPage, AppConstants.SIZE, true);
        }

    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        favoritesAdapter.setSelectedPosition(position);
        // Returns false, so the long press is not reported as consumed.
        return false;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.tv_cancel) {
            removedPosition = position;
            CookbookBean bean = (CookbookBean) adapter.getItem(position);
            // The row stays in the list until onRemoveSuccess answers.
            presenter.cancelCollect(bean.getId());
        }
        favoritesAdapter.setSelectedPosition(-1);
    }

    @Override
    public void onRemoveSuccess(Boolean isSuccess) {
        // Removes by the index saved in onItemChildClick; when that empties the list, page 1 is
        // requested again, and an empty answer there switches to the recommendations grid.
        favoriteList.remove(removedPosition);
        if (favoriteList.size() > 0)
            favoritesAdapter.setSelectedPosition(-1);
        else {
            favoritesPage = 1;
            presenter.loadCookbooks(favoritesPage, AppConstants.SIZE, true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment clears any long-press selection so it is not shown on return.
            favoritesAdapter.setSelectedPosition(-1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public CookbookPresenter2 createPresenter() {
        return new CookbookPresenter2();
    }

    @OnClick(R.id.tv_login)
    public void onViewClick() {
        openActivity(LoginActivity.class);
    }
}
