/*
 * Paged draft listing and deletion by id. The presenter's loadDrafts and deleteDraft map onto the
 * model's getDrafts and deleteDraft, and the view gets the page as a DraftBean list or a Boolean
 * delete outcome.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.DraftBean;
import okhttp3.RequestBody;

import java.util.List;

public class DraftContract {

    public interface View2 extends BaseView {
        void onDeleteSuccess(Boolean data);
        void onDraftsLoaded(List<DraftBean> data);
    }

    public interface Presenter {
        void loadDrafts(int page, int size, boolean recommend);
        void deleteDraft(int draftId);
    }

    public interface Model extends SubscriptionHolder {
        /**
         * Listing sends a RequestBody, while deleting passes only the draft id.
         */
        void getDrafts(RequestBody body, rx.Subscriber callback);
        void deleteDraft(int draftId, rx.Subscriber callback);
    }
}
