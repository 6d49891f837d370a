/*
 * Third-party account linking. setType takes the third-party type as an int, while unbind and the
 * view callbacks carry it as a String. loadBindList fills showBindList with a ThirdBean. Bind and
 * unbind reach the model as RequestBody calls, and the model also offers updateThirdParty.
 */
package app.contract;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.ThirdBean;
import okhttp3.RequestBody;

public class ThirdPartyContract {

    public interface View2 extends BaseView {
        void onBindSuccess(String thirdType);
        void showBindList(ThirdBean data);
        void onUnbindSuccess(String thirdType);
        void onBindResult(String thirdType);
    }

    public interface Presenter {
        void setType(int thirdType);
        void loadBindList();
        void bind(int activeId, String name, String nickName, String url, String unionId,
                  String thirdType, int userId, String mobile);
        void unbind(String thirdType, String userId);
    }

    public interface Model extends SubscriptionHolder {
        void getBindList(rx.Subscriber callback);
        void bindThirdParty(RequestBody body, rx.Subscriber callback);
        void unbindThirdParty(RequestBody body, rx.Subscriber callback);
        void updateThirdParty(RequestBody body, rx.Subscriber callback);
    }
}
