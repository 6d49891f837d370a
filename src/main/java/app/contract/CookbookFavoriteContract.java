package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Favourites contract. Favourites and hot cookbooks are paged, and removal is by
 * cookbook id.
 */
public class CookbookFavoriteContract {

    public interface View2 extends BaseView {
        void onFavoritesLoaded(List<CookbookBean> data);
        void onRecommendLoaded(List<CookbookBean> data);
        void onRemoveSuccess(Boolean data);
    }

    public interface Presenter {
        void loadCookbooks(int page, int size, boolean noLoading);
        void cancelCollect(int cookbookId);
        void loadHotCookbooks(int page, int size, boolean noLoading);
    }

    public interface Model extends SubscriptionHolder {
        void getCollectedCookbooks(RequestBody body, rx.Subscriber callback);
        /**
         * Removing needs only the id, while both lists send a RequestBody.
         */
        void cancelCollect(int cookbookId, rx.Subscriber callback);
        void getHotCookbooks(RequestBody body, rx.Subscriber callback);
    }
}
