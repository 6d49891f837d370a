/*
 * Edits the stored user's avatar and nickname. initData reads the stored user and shows it. A
 * picked avatar is uploaded first, and the returned url is then sent as the user's avatar; only
 * that second success patches the stored user and the image. A nickname from the dialog is trimmed
 * and sent with the user's other fields, and its success updates the stored user and the row. Each
 * confirmed change is saved and a sticky ME refresh is posted. Leaving with type 1 opens
 * MainActivity first.
 */
package com.ixrivio.kitchen.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.FileContract;
import app.dialog.InputDialog;
import app.presenter.UserInfoPresenter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.main.MainActivity;
import com.ixrivio.kitchen.api.bean.FileBean;
import com.ixrivio.kitchen.api.bean.RefreshEnum;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.PictureSelectorUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 描述：个人资料 (avatar and nickname). Extra "type"=1 means it follows registration, so leaving it
 * goes on to MainActivity.
 */
public class PersonalActivity extends BaseMvpActivity<UserInfoPresenter> implements FileContract.View2 {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;

    /**
     * Read from the "type" extra with default 0; only the value 1 changes how the page is left.
     */
    private int type;
    private UserBean userBean;
    /**
     * Nickname sent with the last update, kept until the server confirms it.
     */
    private String nickname;
    /**
     * Uploaded avatar url, kept until the server confirms it as the user's avatar.
     */
    private String avatarUrl;

    /**
     * 选择头像回调
     */
    private final OnResultCallbackListener<LocalMedia> avatarCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first picked item is uploaded, by its compressed path; cancelling the
            // picker does nothing.
            presenter.uploadAvatar(result.get(0).getCompressPath());
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(getString(R.string.words_personal));
        userBean = SharePreferenceUtil.getUserBean();
        // As on the Me tab: without a stored user the rows keep their defaults.
        if (userBean == null) {
            // An empty UserBean is kept so later calls such as showNicknameDialog still have an
            // object to read; the rows stay as the layout set them.
            userBean = new UserBean();
            return;
        }
        tvNickname.setText(userBean.getNickName());
        GlideUtil.setUserAvatar(this, userBean.getThirdAvatar(), ivAvatar);
    }

    private void showNicknameDialog() {
        InputDialog dialog = new InputDialog();
        dialog.setHint(getString(R.string.words_input_nickname));
        // Prefills the current nickname; the second argument to show is the fragment tag.
        dialog.setText(userBean.getNickName());
        dialog.setListener(this::onNicknameInput);
        dialog.show(getSupportFragmentManager(), getString(R.string.words_nickname));
    }

    private void onNicknameInput(String content) {
        // Whitespace-only input trims to an empty string and returns here, so no request is sent;
        // for example "  " is ignored.
        if (StringUtil.isEmpty(content.trim())) {
            return;
        }
        // Kept in the field so showUserInfoUpdated can apply this same value once the server
        // confirms.
        nickname = content.trim();
        // Birthday, sex and remark are sent back unchanged.
        presenter.updateUserInfo(userBean.getId(), nickname, userBean.getBirthDay(), userBean.getSex(), userBean.getRemark());
    }

    /**
     * No endpoint returns the profile, so the stored user is patched and Me is told to reload.
     */
    private void saveUser() {
        SharePreferenceUtil.putUserBean(userBean);
        // Posted sticky, so a subscriber that registers later still receives the ME refresh.
        EventBus.getDefault().postSticky(new RefreshEvent(RefreshEnum.ME));
    }

    @Override
    public void showUserInfoUpdated(String data) {
        // Takes the value saved in onNicknameInput; the response string is not read.
        userBean.setNickName(nickname);
        userBean.setIfPerfect(1);
        saveUser();
        tvNickname.setText(nickname);
    }

    @Override
    public void showAvatarUploaded(FileBean data) {
        // The upload alone leaves the profile unchanged: its url is kept and sent in a second
        // request that sets it as the user's avatar.
        avatarUrl = data.getFileUrl();
        presenter.updateThirdAvatar(userBean.getId(), avatarUrl);
    }

    @Override
    public void showThirdAvatarUpdated(String data) {
        // Only after the second request succeeds is the stored user changed and the new image
        // loaded.
        userBean.setThirdAvatar(avatarUrl);
        saveUser();
        GlideUtil.setUserAvatar(this, avatarUrl, ivAvatar);
    }

    private void finishPage() {
        if (type == 1) {
            // With type 1, MainActivity is opened before this screen finishes; for any other type
            // the page just closes.
            navigateTo(MainActivity.class);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key and the back icon both go through finishPage, so both honour type.
        finishPage();
    }

    @OnClick({R.id.iv_back, R.id.view_avatar, R.id.view_nickname})
    public void onViewClick(View view) {
        // Each of the three bound click views is told apart by its id.
        switch (view.getId()) {
            case R.id.iv_back:
                finishPage();
                break;
            case R.id.view_avatar:
                PictureSelectorUtil.selectorAvatar(this, avatarCallback);
                break;
            case R.id.view_nickname:
                showNicknameDialog();
                break;
        }
    }
}
