/*
 * Lists and deletes drafts for a DraftContract view through the FeedbackService model. Both
 * requests return early with showNetError when NetUtil.isNet() is false. Results and errors go to
 * the view only while isViewAttached() holds, and each outcome callback dismisses the loading
 * indicator.
 */
package app.presenter;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.DraftBean;
import com.ixrivio.kitchen.util.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.core.BaseSubscriber;
import app.network.service.FeedbackService;
import app.contract.DraftContract;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DraftPresenter extends BasePresenter<DraftContract.View2, DraftContract.Model>
        implements DraftContract.Presenter {

    /**
     * With noDialog true no indicator is shown, though dismissLoading still runs on success or
     * failure. Paging goes in a JSON body such as {"page":1,"size":10} for page 1 with 10 items.
     */
    @Override
    public void loadDrafts(int page, int size, boolean noDialog) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        if (!noDialog) {
            showLoading();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);

        String bodyJson = new Gson().toJson(map);

        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), bodyJson);

        model.getDrafts(body, new BaseSubscriber<List<DraftBean>>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, resultCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(List<DraftBean> drafts) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onDraftsLoaded(drafts);
                }
            }

        });
    }

    /**
     * Unlike loadDrafts, the draft id is passed straight to the model rather than in a JSON body,
     * and the loading indicator is always shown.
     */
    @Override
    public void deleteDraft(int draftId) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        model.deleteDraft(draftId, new BaseSubscriber<Boolean>() {

            @Override
            public void onEmpty() {
                showNetError();
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String errorMsg) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onError(e, resultCode, errorMsg);
                }
            }

            // The Boolean is forwarded to onDeleteSuccess even when it is false; telling success
            // from refusal is left to the view.
            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                if (isViewAttached()) {
                    getView().onDeleteSuccess(result);
                }
            }

        });
    }

    /**
     * Returns a new FeedbackService typed as DraftContract.Model.
     */
    @Override
    public DraftContract.Model createModel() {
        return new FeedbackService();
    }

}
