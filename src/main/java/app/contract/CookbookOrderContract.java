package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Cookbook order contract. Lists are paged by cookbook id with an isMade flag, and saving reports
 * a String.
 */
public class CookbookOrderContract {

    public interface View2 extends BaseView {
        void showOrders(List<CookbookBean> data);
        void onOrderResult(String data);
    }

    public interface Presenter {
        void loadOrders(int cookbookId, int page, boolean isMade);
        void deleteOrder(int cookbookId);
    }

    public interface Model extends SubscriptionHolder {
        void saveOrder(RequestBody body, i.n callback);
        /**
         * Order detail is fetched by cookbook id alone, with no request body.
         */
        void getOrderDetail(int cookbookId, i.n callback);
    }
}
