/*
 * Fills a two-row account comparison in initData and, on confirm, passes the target user's bound
 * phone to PhoneCheckPresenter.checkPhone. The presenter reports back through onCheckSuccess,
 * which closes the screen. currentUser and targetUser are read once in initData and used later by
 * the click handler, so initData must run before any tap on bt_ok. Back simply finishes.
 */
package com.ixrivio.kitchen.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;

import app.contract.PhoneContract;
import app.presenter.PhoneCheckPresenter;

/**
 * Shows two accounts as rows: row 1 is the user passed in the "userBean" extra, row 2 is the user
 * held in SharePreferenceUtil. Confirming asks the server to move row 1's phone to this account.
 */
public class ModifyConfirmActivity extends BaseMvpActivity<PhoneCheckPresenter> implements PhoneContract.View2 {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.bound_title)
    public TextView boundTitle;
    @BindView(R.id.iv_avatar1)
    public ImageView ivAvatar1;
    @BindView(R.id.tv_account1)
    public TextView tvAccount1;
    @BindView(R.id.tv_time1)
    public TextView tvTime1;
    @BindView(R.id.iv_avatar2)
    public ImageView ivAvatar2;
    @BindView(R.id.tv_account2)
    public TextView tvAccount2;
    @BindView(R.id.tv_time2)
    public TextView tvTime2;

    /**
     * currentUser comes from SharePreferenceUtil and fills row 2. targetUser comes from the intent
     * extra, fills row 1, and supplies the phone sent on confirm.
     */
    private UserBean currentUser, targetUser;

    @Override
    public void initData() {
        // The title is set before the null check, so it shows even when the extra is absent.
        tvTitle.setText(R.string.words_bound_fail);
        currentUser = SharePreferenceUtil.getUserBean();
        targetUser = (UserBean) getIntent().getSerializableExtra("userBean");
        // Without a "userBean" extra, both rows and boundTitle keep their layout defaults and
        // nothing else is filled in.
        if (targetUser == null) {
            return;
        }
        // The bound phone is passed through StringUtil.phoneConversion before it goes into the
        // words_bound_fail_title string.
        boundTitle.setText(StringUtil.format(R.string.words_bound_fail_title, StringUtil.phoneConversion(targetUser.getBindPhone())));

        GlideUtil.setUserAvatar(this, targetUser.getThirdAvatar(), ivAvatar1);
        tvAccount1.setText(targetUser.getNickName());
        tvTime1.setText(StringUtil.format(R.string.words_register_time, targetUser.getRegisterTime()));

        GlideUtil.setUserAvatar(this, currentUser.getThirdAvatar(), ivAvatar2);
        tvAccount2.setText(currentUser.getNickName());
        tvTime2.setText(StringUtil.format(R.string.words_register_time, currentUser.getRegisterTime()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_confirm;
    }

    @Override
    public PhoneCheckPresenter createPresenter() {
        return new PhoneCheckPresenter();
    }

    @OnClick({R.id.bt_ok, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // A tap that ClickUtil.isFastClick() flags is dropped, so a double tap sends one
                // check request rather than two.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Sends targetUser's bound phone, the same value shown in boundTitle.
                presenter.checkPhone(targetUser.getBindPhone());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckSuccess(String msg) {
        showToast(msg);
        // The phone now belongs to this account: the reply is shown and the screen closes.
        hideLoading();
        finish();
    }
}
