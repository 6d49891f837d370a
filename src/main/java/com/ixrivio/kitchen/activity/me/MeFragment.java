/*
 * Profile tab that fills in the name, avatar and statistics from stored login data and routes taps
 * on its menu entries to other screens. initData reads the stored token and UserBean and asks the
 * presenter for statistics, which come back through onStatisticsLoaded. initData runs again
 * whenever a RefreshEvent of type 0 or 4 arrives. initViews registers for those events. Most menu
 * entries open their screen only after LoginUtil.checkLogin passes.
 */
package com.ixrivio.kitchen.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.StatisticsContract;
import app.presenter.StatisticsPresenter;
import app.ui.base.BaseMvpFragment;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.UploadCookBookActivity;
import com.ixrivio.kitchen.activity.set.PersonalActivity;
import com.ixrivio.kitchen.activity.set.SetActivity;
import com.ixrivio.kitchen.api.bean.CookbookStatisticsBean;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.LoginUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 我的界面
 */
public class MeFragment extends BaseMvpFragment<StatisticsPresenter> implements StatisticsContract.View2 {

    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;

    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_favorited_number)
    public TextView tvFavoritedNumber;
    @BindView(R.id.tv_study_number)
    public TextView tvStudyNumber;
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    /**
     * The factory takes no arguments, and the fragment carries no bundle state.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void initData() {

        // Statistics are requested only when a token is stored, so without one the counters keep
        // whatever the layout shows.
        if (!StringUtil.isEmpty(SharePreferenceUtil.getString("token"))) {
            presenter.loadStatistics();
        }
        
        UserBean userBean = SharePreferenceUtil.getUserBean();
        // Without a stored user, the name, avatar and tips are left untouched.
        if (userBean != null) {
            tvName.setText(userBean.getNickName());
            GlideUtil.setUserAvatar(getActivity(), userBean.getThirdAvatar(), ivAvatar);

            // The tips text is cleared only when getIfPerfect returns 1; any other value leaves it
            // as it is.
            if (userBean.getIfPerfect() == 1) {
                tvTips.setText("");
            }
        }

    }

    @Override
    public void initViews() {
        // EventBus throws when the same subscriber registers twice, and this check makes repeated
        // initViews calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }


    @Override
    public StatisticsPresenter createPresenter() {
        return new StatisticsPresenter();
    }

    /**
     * The subscription is sticky, so on registering the fragment at once receives the latest
     * RefreshEvent posted earlier. initData may therefore run from here right after initViews.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Types 0 and 4 repeat the whole of initData: the token and user are read again and
        // statistics are requested again.
        if (event.type == 0 || event.type == 4) {
            initData();
        }
    }

    @Override
    public void onStatisticsLoaded(CookbookStatisticsBean statisticsBean) {
        tvFavoritedNumber.setText(String.valueOf(statisticsBean.getColletedNums()));
        tvStudyNumber.setText(String.valueOf(statisticsBean.getStudyNums()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.view_info, R.id.tv_scale_kitchen, R.id.tv_kitchen_next, R.id.tv_recently_viewed, R.id.tv_draft, R.id.tv_set, R.id.tv_my_recipe, R.id.tv_release,R.id.tv_business})
    public void onViewClick(View view) {

        // Any id listed in @OnClick without a case here is silently ignored.
        switch (view.getId()) {
            case R.id.view_info:
                if(LoginUtil.checkLogin(getActivity())){
                    openActivity(PersonalActivity.class);
                }
                break;
            case R.id.tv_release:
                if(LoginUtil.checkLogin(getActivity())){
                    openActivity(UploadCookBookActivity.class);
                }
                break;

            case R.id.tv_my_recipe:
                if(LoginUtil.checkLogin(getActivity())){
                    openActivity(MyCookbookActivity.class);
                }
                break;

            case R.id.tv_kitchen_next:
            // Both entries open the same KitchenScaleActivity screen.
            case R.id.tv_scale_kitchen:
                if (LoginUtil.checkLogin(getActivity())) {
                    openActivity(KitchenScaleActivity.class);
                }
                break;

            case R.id.tv_recently_viewed:
                if(LoginUtil.checkLogin(getActivity())){
                    openActivity(RecentlyViewedActivity.class);
                }
                break;

            case R.id.tv_draft:
                if(LoginUtil.checkLogin(getActivity())){
                    openActivity(DraftBoxActivity.class);
                }
                break;

            // Business cooperation and settings open without a login check, unlike the other
            // entries.
            case R.id.tv_business:
                openActivity(BusinessCooperationActivity.class);
                break;

            case R.id.tv_set:
                // Settings is launched with a plain Intent instead of through openActivity.
                Intent intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);

                break;

        }
    }
}
