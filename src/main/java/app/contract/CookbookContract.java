package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Cookbook detail contract. The view receives a list even though the request is for one cookbook
 * id.
 */
public class CookbookContract {

    public interface View2 extends BaseView {
        void showCookbook(List<CookbookBean> data);
    }

    public interface Presenter {
        void loadCookbook(int cookbookId, int page, boolean refresh);
    }

    public interface Model extends SubscriptionHolder {
        /**
         * The model takes only a body, so the presenter's id and page must be encoded into it.
         */
        void getCookbookDetail(RequestBody body, i.n callback);
    }
}
