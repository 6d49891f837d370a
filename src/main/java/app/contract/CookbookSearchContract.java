/*
 * Searches cookbooks by cook type. The presenter takes type id, type name, a search type and
 * paging, but the model takes one RequestBody, so all of them must be encoded into it.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

public class CookbookSearchContract {

    public interface View2 extends BaseView {
        void onCookbookListLoaded(List<CookbookBean> data);
    }

    public interface Presenter {
        void loadCookbooks(int cookTypeId, String cookTypeName, int searchType, int page, int size, boolean noDialog);
    }

    public interface Model extends SubscriptionHolder {
        void searchCookbooksByType(RequestBody body, rx.Subscriber callback);
    }
}
