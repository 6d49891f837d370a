/*
 * Updates the user's profile through the FileService model in three ways: saving a third-party
 * avatar path, saving profile fields, and uploading an avatar image as a multipart request. Each
 * call checks connectivity and shows loading. Loading is hidden before the result or error is
 * passed to the view, and only while the view is attached.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.FileBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.contract.FileContract;
import app.net.core.BaseSubscriber;
import app.network.service.FileService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<FileContract.View2, FileContract.Model> implements FileContract.Presenter {

    @Override
    public FileContract.Model createModel() {
        return new FileService();
    }

    @Override
    public void updateThirdAvatar(int userId, String path) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        showLoading();
        // Only the user id and the avatar path are sent, under userId and thirdAvatar, and no file
        // is uploaded by this call.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("thirdAvatar", path);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        model.updateAvatar(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                // An empty reply reaches the view as a network error.
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // The server's string goes to showThirdAvatarUpdated.
                if (isViewAttached())
                    getView().showThirdAvatarUpdated(data);
            }
        });
    }

    @Override
    public void updateUserInfo(int userId, String nickname, String birthday, int sex, String remark) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }

        showLoading();
        // Five keys are sent, with nickname under nickName and birthday under birthDay. The
        // birthday string is passed as the caller gave it, with no formatting here.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("nickName", nickname);
        params.put("birthDay", birthday);
        params.put("sex", sex);
        params.put("remark", remark);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        // Profile changes go through the model's updateFamily call.
        model.updateFamily(body, new BaseSubscriber<String>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(String data) {
                dismissLoading();
                if (isViewAttached())
                    getView().showUserInfoUpdated(data);
            }
        });
    }

    @Override
    public void uploadAvatar(String path) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        // The path is not checked here. OkHttp reads the file only when the request body is
        // written, so a missing or unreadable file fails at send time.
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("application/octet-stream"),
                        file);
        // The file becomes the form part named file, using the file's own name as the filename and
        // a generic binary media type.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file",
                        file.getName(), requestFile);
        // add another part within the multipart request
        RequestBody folder =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "userheader");
        // The folder part carries the fixed text userheader next to the file part in the same
        // request.
        model.uploadFile(folder, body, new BaseSubscriber<FileBean>() {
            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String message) {
                dismissLoading();
                if (isViewAttached())
                    getView().onError(e, errorCode, message);
            }

            @Override
            public void onSuccess(FileBean data) {
                dismissLoading();
                // On success the FileBean returned by the server goes to showAvatarUploaded.
                if (isViewAttached())
                    getView().showAvatarUploaded(data);
            }
        });
    }
}
