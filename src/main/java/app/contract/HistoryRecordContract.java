/*
 * Declares the history screen's single callback and the model call that fetches one page of day
 * totals. The paging query travels in the request body.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.HistoryCaloryBean;
import okhttp3.RequestBody;

import java.util.List;

/**
 * 历史记录 (HistoryRecordActivity): the calories of each recorded day, paged.
 */
public class HistoryRecordContract {

    public interface HistoryRecordView extends BaseView {
        void showHistoryRecords(List<HistoryCaloryBean> bean);
    }

    public interface Model extends SubscriptionHolder {
        void getHistoryRecords(RequestBody body, rx.Subscriber subscriber);
    }
}
