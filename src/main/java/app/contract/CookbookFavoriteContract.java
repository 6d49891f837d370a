package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * Favourites contract. Lists are paged, either by VIP flag or by category, and removal is by
 * cookbook id.
 */
public class CookbookFavoriteContract {

    public interface View2 extends BaseView {
        void showFavorites(List<CookbookBean> data);
        void showCookbooks(List<CookbookBean> data);
        void onRemoveResult(Boolean data);
    }

    public interface Presenter {
        void loadFavorites(int isVip, int page, boolean refresh);
        void removeFavorite(int cookbookId);
        void loadByCategory(int categoryId, int page, boolean refresh);
    }

    public interface Model extends SubscriptionHolder {
        void addFavorite(RequestBody body, i.n callback);
        /**
         * Removing needs only the id, while adding and listing send a RequestBody.
         */
        void removeFavorite(int cookbookId, i.n callback);
        void getFavorites(RequestBody body, i.n callback);
    }
}
