package app.contract;

import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;

import java.util.List;

/**
 * 食谱详细分类 contract: the categories with their sub-types, loaded through CategoryContract.Model.
 */
public class CookbookDetailedContract {

    public interface CookbookDetailedView extends BaseView {
        void showCategoryList(List<CookbookCategoryBean> list);
    }

    public interface Presenter {
        void getCategoryList();
    }
}
