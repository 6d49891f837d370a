/*
 * Loads cookbook statistics with no parameters: the model takes only a subscriber, and the view
 * receives one CookbookStatisticsBean.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.CookbookStatisticsBean;

public class StatisticsContract {

    public interface View2 extends BaseView {
        void onStatisticsLoaded(CookbookStatisticsBean data);
    }

    public interface Presenter {
        void loadStatistics();
    }

    public interface Model extends SubscriptionHolder {
        void getStatistics(rx.Subscriber callback);
    }
}
