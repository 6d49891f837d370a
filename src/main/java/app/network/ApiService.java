/*
 * Declares the server endpoints for Retrofit. ApiClient.createService turns this interface into a
 * proxy whose methods each return an rx Observable of BaseResponse wrapping the typed payload, and
 * a request is sent only when that Observable is subscribed. Every POST except uploadFile takes a
 * RequestBody built by the caller, so the caller decides the body's fields and encoding. GET calls
 * carry ids as path segments, and getVerifyCode sends its phone and send type as query parameters.
 * uploadFile alone is multipart, sending the file type as a text part beside the file part.
 */
package app.network;

import com.ixrivio.kitchen.api.bean.BaseResponse;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.api.bean.CookbookStatisticsBean;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.DraftBean;
import com.ixrivio.kitchen.api.bean.FileBean;
import com.ixrivio.kitchen.api.bean.FoodBean;
import com.ixrivio.kitchen.api.bean.FoodClassRankBean;
import com.ixrivio.kitchen.api.bean.FoodRankBean;
import com.ixrivio.kitchen.api.bean.HistorySearchBean;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.api.bean.IngredientsBean;
import com.ixrivio.kitchen.api.bean.IngredientsClassBean;
import com.ixrivio.kitchen.api.bean.NutritionalAnalysisBean;
import com.ixrivio.kitchen.api.bean.ThirdBean;
import com.ixrivio.kitchen.api.bean.UserBean;
import com.ixrivio.kitchen.api.bean.UserPlaceBean;
import com.ixrivio.kitchen.api.bean.VerifyCodeBean;
import com.ixrivio.kitchen.api.bean.VersionBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so they are joined to the base URL given to createService, and
 * Retrofit rejects a base URL whose path does not end in a slash. The two ingredient lookup paths,
 * by type and by name, end in a slash and are sent as written. Several calls that change server
 * state are GETs with only an id in the path, such as deleting drafts, cookbooks or diet foods and
 * cancelling a collection, and so are the history clears, which take no id. Int path values are
 * written as decimal text.
 */
public interface ApiService {
    /**
     * 用户登陆
     */
    @POST("app/login")
    Observable<BaseResponse<UserBean>> login(@Body RequestBody body);

    /**
     * 第三方登录
     */
    @POST("app/login/third")
    Observable<BaseResponse<UserBean>> loginThird(@Body RequestBody body);

    /**
     * 忘记密码
     */
    @POST("app/forget/pass")
    Observable<BaseResponse<String>> forgetPassword(@Body RequestBody body);

    /**
     * 用户注册
     */
    @POST("app/register")
    Observable<BaseResponse<UserBean>> register(@Body RequestBody body);

    /**
     * 用户注销
     */
    @POST("app/account/login/off")
    Observable<BaseResponse<Boolean>> logOff(@Body RequestBody body);

    /**
     * 修改个人信息
     */
    @POST("app/family/update")
    Observable<BaseResponse<String>> updateFamily(@Body RequestBody body);

    /**
     * 修改头像
     */
    @POST("app/family/update/avatar")
    Observable<BaseResponse<String>> updateAvatar(@Body RequestBody body);

    /**
     * 文件上传
     */
    @Multipart
    @POST("app/file/upload")
    Observable<BaseResponse<FileBean>> uploadFile(@Part("fileType") RequestBody body, @Part MultipartBody.Part file);

    /**
     * 修改密码
     */
    @POST("app/modify/pass")
    Observable<BaseResponse<String>> modifyPassword(@Body RequestBody body);

    /**
     * 获取验证码
     */
    @GET("app/msm/getMsg")
    Observable<BaseResponse<VerifyCodeBean>> getVerifyCode(@Query("phone") String phone, @Query("sendType") int sendType);

    /**
     * 绑定手机号
     */
    @POST("app/account/bind/phone")
    Observable<BaseResponse<String>> bindPhone(@Body RequestBody body);

    /**
     * 解绑手机号
     */
    @POST("app/account/unBind/phone")
    Observable<BaseResponse<String>> unbindPhone(@Body RequestBody body);

    /**
     * 用第三方绑定本地
     */
    @POST("app/account/bind/account")
    Observable<BaseResponse<String>> bindAccount(@Body RequestBody body);

    /**
     * 查询用户是否绑定第三方
     */
    @GET("app/account/third/status")
    Observable<BaseResponse<ThirdBean>> getThirdBindStatus();

    /**
     * 修改绑定手机号
     */
    @POST("app/account/change/phone")
    Observable<BaseResponse<String>> changePhone(@Body RequestBody body);

    /**
     * 确认修改绑定手机
     */
    @POST("app/account/change/phone/confirm")
    Observable<BaseResponse<String>> confirmChangePhone(@Body RequestBody body);

    /**
     * 确认绑定第三方登录
     */
    @POST("app/account/bind/confirm")
    Observable<BaseResponse<String>> confirmBind(@Body RequestBody body);

    /**
     * 添加设备
     */
    @POST("app/device/bind")
    Observable<BaseResponse<String>> bindDevice(@Body RequestBody body);

    /**
     * 解绑设备
     */
    @POST("app/device/unbind")
    Observable<BaseResponse<String>> unbindDevice(@Body RequestBody body);

    /**
     * 设备列表
     */
    @POST("app/device/page")
    Observable<BaseResponse<List<DeviceBean>>> getDevices(@Body RequestBody body);

    /**
     * 检查更新
     */
    @POST("app/app/update/checked")
    Observable<BaseResponse<VersionBean>> checkUpdate(@Body RequestBody body);

    /**
     * 删除草稿
     */
    @GET("app/book/make/draft/delete/{id}")
    Observable<BaseResponse<Boolean>> deleteDraft(@Path("id") int id);

    /**
     * 创建草稿
     */
    @POST("app/book/make/draft")
    Observable<BaseResponse<Integer>> createDraft(@Body RequestBody body);

    /**
     * 草稿详情
     */
    @GET("app/book/make/draft/detail/{id}")
    Observable<BaseResponse<DishesInfo>> getDraftDetail(@Path("id") int id);

    /**
     * 草稿纸列表
     */
    @POST("app/book/make/draft/page")
    Observable<BaseResponse<List<DraftBean>>> getDrafts(@Body RequestBody body);

    /**
     * 上传菜谱
     */
    @POST("app/book/make/upload")
    Observable<BaseResponse<Boolean>> uploadCookbook(@Body RequestBody body);

    /**
     * 统计信息
     */
    @GET("app/mine/statics")
    Observable<BaseResponse<CookbookStatisticsBean>> getStatistics();

    /**
     * 最新点击
     */
    @POST("app/book/new/page")
    Observable<BaseResponse<List<CookbookBean>>> getNewCookbooks(@Body RequestBody body);

    /**
     * 热门菜谱
     */
    @POST("app/book/hot/page")
    Observable<BaseResponse<List<CookbookBean>>> getHotCookbooks(@Body RequestBody body);

    /**
     * 我的菜谱
     */
    @POST("app/book/myBoosks")
    Observable<BaseResponse<List<CookbookBean>>> getMyCookbooks(@Body RequestBody body);

    /**
     * 我学的菜
     */
    @POST("app/user/buy/book/page")
    Observable<BaseResponse<List<CookbookBean>>> getBoughtCookbooks(@Body RequestBody body);

    /**
     * 我的收藏
     */
    @POST("app/user/book/collect/page")
    Observable<BaseResponse<List<CookbookBean>>> getCollectedCookbooks(@Body RequestBody body);

    /**
     * 菜谱分类
     */
    @GET("app/book/type/querySimpleP")
    Observable<BaseResponse<List<CookbookCategoryBean>>> getCookbookCategories();

    /**
     * 菜谱详情
     */
    @GET("app/book/queryBook/{id}")
    Observable<BaseResponse<DishesInfo>> getCookbookDetail(@Path("id") int id);

    /**
     * 我的菜谱详情
     */
    @GET("app/book/myBoosk/{id}")
    Observable<BaseResponse<DishesInfo>> getMyCookbookDetail(@Path("id") int id);

    /**
     * 营养分析
     */
    @GET("app/book/nutrion/analysis/{id}")
    Observable<BaseResponse<NutritionalAnalysisBean>> getNutritionAnalysis(@Path("id") int id);

    /**
     * 获取推荐食材
     */
    @POST("app/book/make/adviceFood")
    Observable<BaseResponse<List<DishesInfo.FoodDtosBean>>> getAdviceFoods(@Body RequestBody body);

    /**
     * 百科
     */
    @GET("app/food/queryP")
    Observable<BaseResponse<List<IngredientsClassBean>>> getIngredientClasses();

    /**
     * 搜索百科
     */
    @POST("app/food/page/type/")
    Observable<BaseResponse<List<IngredientChildBean>>> getIngredientsByType(@Body RequestBody body);

    /**
     * 名称搜索百科
     */
    @POST("app/food/list/byName/")
    Observable<BaseResponse<IngredientsBean>> searchIngredientsByName(@Body RequestBody body);

    /**
     * 发送意见
     */
    @POST("app/advice/add")
    Observable<BaseResponse<Boolean>> submitAdvice(@Body RequestBody body);

    /**
     * 百科详情
     */
    @GET("app/food/detail/{id}")
    Observable<BaseResponse<IngredientInfo>> getIngredientDetail(@Path("id") int id);

    /**
     * 食材营养信息
     */
    @POST("app/food/nutrs")
    Observable<BaseResponse<IngredientInfo>> getFoodNutrients(@Body RequestBody body);


    /**
     * 获取搜索记录
     */
    @GET("app/user/book/search/history")
    Observable<BaseResponse<HistorySearchBean>> getSearchHistory();

    /**
     * 清理搜索记录
     */
    @GET("app/user/book/search/history/clear")
    Observable<BaseResponse<Boolean>> clearSearchHistory();

    /**
     * 获取查看记录
     */
    @POST("app/user/book/review/page")
    Observable<BaseResponse<List<CookbookBean>>> getReviewedCookbooks(@Body RequestBody body);

    /**
     * 清理查看记录
     */
    @GET("app/user/book/review/clear")
    Observable<BaseResponse<Boolean>> clearReviews();

    /**
     * 判断是否收藏
     */
    @GET("app/user/book/collect/{id}")
    Observable<BaseResponse<Boolean>> checkCollected(@Path("id") int id);

    /**
     * 取消收藏
     */
    @GET("app/user/book/collect/cancel/{id}")
    Observable<BaseResponse<Boolean>> cancelCollect(@Path("id") int id);

    /**
     * 搜索菜谱类型
     */
    @POST("app/book/search/bytype")
    Observable<BaseResponse<List<CookbookBean>>> searchCookbooksByType(@Body RequestBody body);

    /**
     * 搜索菜谱名称
     */
    @POST("app/user/book/search/byName")
    Observable<BaseResponse<List<CookbookBean>>> searchCookbooksByName(@Body RequestBody body);

    /**
     * 搜索反馈
     */
    @POST("app/user/search/feedback")
    Observable<BaseResponse<Boolean>> submitSearchFeedback(@Body RequestBody body);

    /**
     * 删除菜谱
     */
    @GET("app/book/delete/{id}")
    Observable<BaseResponse<String>> deleteCookbook(@Path("id") int id);

    /**
     * 下单
     */
    @POST("app/order/place")
    Observable<BaseResponse<UserPlaceBean>> placeOrder(@Body RequestBody body);

    // ---- 饮食记录 (diet diary)

    /**
     * 某天的饮食记录 (date, dietType: 0 全部)
     */
    @POST("app/diet/record/list")
    Observable<BaseResponse<com.ixrivio.kitchen.api.bean.DietRecordBean>> getDietRecords(@Body RequestBody body);

    /**
     * 食物的单位营养
     */
    @GET("app/diet/food/unit/{id}")
    Observable<BaseResponse<com.ixrivio.kitchen.api.bean.UnitNutritionBean>> getUnitNutrition(@Path("id") int foodId);

    /**
     * 修改记录的食物数量/单位
     */
    @POST("app/diet/record/update")
    Observable<BaseResponse<Boolean>> updateDietFood(@Body RequestBody body);

    /**
     * 删除记录的食物
     */
    @GET("app/diet/record/delete/{id}")
    Observable<BaseResponse<Boolean>> deleteDietFood(@Path("id") int id);

    /**
     * 食物列表 (listType: 0 常见, 1 自定义, 2 收藏; name 关键字; 分页)
     */
    @POST("app/diet/food/page")
    Observable<BaseResponse<List<IngredientChildBean>>> getDietFoods(@Body RequestBody body);

    /**
     * 删除自定义食物
     */
    @GET("app/diet/food/custom/delete/{id}")
    Observable<BaseResponse<Boolean>> deleteCustomFood(@Path("id") int id);

    /**
     * 保存某天某餐的记录 (SaveRecordBean)
     */
    @POST("app/diet/record/save")
    Observable<BaseResponse<Boolean>> saveDietRecords(@Body RequestBody body);

    /**
     * 添加自定义食物
     */
    @POST("app/diet/food/custom/add")
    Observable<BaseResponse<Boolean>> addCustomFood(@Body RequestBody body);

    /**
     * 每天热量的历史记录 (分页)
     */
    @POST("app/diet/history/page")
    Observable<BaseResponse<List<com.ixrivio.kitchen.api.bean.HistoryCaloryBean>>> getHistoryRecords(@Body RequestBody body);

    // 食物排行和食物搜索
    /**
     * 食物排行分组
     */
    @GET("app/food/rank/types")
    Observable<BaseResponse<List<FoodRankBean>>> getFoodRankings();

    /**
     * 排行的食物（分页）
     */
    @POST("app/food/rank/page")
    Observable<BaseResponse<FoodClassRankBean>> getFoodRankList(@Body RequestBody body);

    /**
     * 食物搜索历史和热门搜索
     */
    @GET("app/food/search/history")
    Observable<BaseResponse<HistorySearchBean>> getFoodSearchHistory();

    /**
     * 清空食物搜索历史
     */
    @GET("app/food/search/history/clear")
    Observable<BaseResponse<Boolean>> clearFoodSearchHistory();

    /**
     * 按名称搜索食物（分页）
     */
    @POST("app/food/search/page")
    Observable<BaseResponse<List<FoodBean>>> searchFoodPage(@Body RequestBody body);
}
