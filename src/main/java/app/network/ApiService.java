package app.network;

import com.ixrivio.kitchen.api.bean.BaseResponse;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.api.bean.CookbookStatisticsBean;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.DraftBean;
import com.ixrivio.kitchen.api.bean.FileBean;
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

import i.g_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 用户登陆
     */
    @POST("app/login")
    g_2<BaseResponse<UserBean>> login(@Body RequestBody body);

    /**
     * 第三方登录
     */
    @POST("app/login/third")
    g_2<BaseResponse<UserBean>> loginThird(@Body RequestBody body);

    /**
     * 忘记密码
     */
    @POST("app/forget/pass")
    g_2<BaseResponse<String>> forgetPassword(@Body RequestBody body);

    /**
     * 用户注册
     */
    @POST("app/register")
    g_2<BaseResponse<UserBean>> register(@Body RequestBody body);

    /**
     * 用户注销
     */
    @POST("app/account/login/off")
    g_2<BaseResponse<Boolean>> logOff(@Body RequestBody body);

    /**
     * 修改个人信息
     */
    @POST("app/family/update")
    g_2<BaseResponse<String>> updateFamily(@Body RequestBody body);

    /**
     * 修改头像
     */
    @POST("app/family/update/avatar")
    g_2<BaseResponse<String>> updateAvatar(@Body RequestBody body);

    /**
     * 文件上传
     */
    @Multipart
    @POST("app/file/upload")
    g_2<BaseResponse<FileBean>> uploadFile(@Part("fileType") RequestBody body, @Part MultipartBody.Part file);

    /**
     * 修改密码
     */
    @POST("app/modify/pass")
    g_2<BaseResponse<String>> modifyPassword(@Body RequestBody body);

    /**
     * 获取验证码
     */
    @GET("app/msm/getMsg")
    g_2<BaseResponse<VerifyCodeBean>> getVerifyCode(@Query("phone") String phone, @Query("sendType") int sendType);

    /**
     * 绑定手机号
     */
    @POST("app/account/bind/phone")
    g_2<BaseResponse<String>> bindPhone(@Body RequestBody body);

    /**
     * 解绑手机号
     */
    @POST("app/account/unBind/phone")
    g_2<BaseResponse<String>> unbindPhone(@Body RequestBody body);

    /**
     * 用第三方绑定本地
     */
    @POST("app/account/bind/account")
    g_2<BaseResponse<String>> bindAccount(@Body RequestBody body);

    /**
     * 查询用户是否绑定第三方
     */
    @GET("app/account/third/status")
    g_2<BaseResponse<ThirdBean>> getThirdBindStatus();

    /**
     * 修改绑定手机号
     */
    @POST("app/account/change/phone")
    g_2<BaseResponse<String>> changePhone(@Body RequestBody body);

    /**
     * 确认修改绑定手机
     */
    @POST("app/account/change/phone/confirm")
    g_2<BaseResponse<String>> confirmChangePhone(@Body RequestBody body);

    /**
     * 确认绑定第三方登录
     */
    @POST("account/bind/confirm")
    g_2<BaseResponse<String>> confirmBind(@Body RequestBody body);

    /**
     * 添加设备
     */
    @POST("app/device/bind")
    g_2<BaseResponse<String>> bindDevice(@Body RequestBody body);

    /**
     * 解绑设备
     */
    @POST("app/device/unbind")
    g_2<BaseResponse<String>> unbindDevice(@Body RequestBody body);

    /**
     * 设备列表
     */
    @POST("app/device/page")
    g_2<BaseResponse<List<DeviceBean>>> getDevices(@Body RequestBody body);

    /**
     * 检查更新
     */
    @POST("app/app/update/checked")
    g_2<BaseResponse<VersionBean>> checkUpdate(@Body RequestBody body);

    /**
     * 删除草稿
     */
    @GET("app/book/make/draft/delete/{id}")
    g_2<BaseResponse<Boolean>> deleteDraft(@Path("id") int id);

    /**
     * 创建草稿
     */
    @POST("app/book/make/draft")
    g_2<BaseResponse<Integer>> createDraft(@Body RequestBody body);

    /**
     * 草稿详情
     */
    @GET("app/book/make/draft/detail/{id}")
    g_2<BaseResponse<DishesInfo>> getDraftDetail(@Path("id") int id);

    /**
     * 草稿纸列表
     */
    @POST("app/book/make/draft/page")
    g_2<BaseResponse<List<DraftBean>>> getDrafts(@Body RequestBody body);

    /**
     * 上传菜谱
     */
    @POST("app/book/make/upload")
    g_2<BaseResponse<Boolean>> uploadCookbook(@Body RequestBody body);

    /**
     * 统计信息
     */
    @GET("app/mine/statics")
    g_2<BaseResponse<CookbookStatisticsBean>> getStatistics();

    /**
     * 最新点击
     */
    @POST("app/book/new/page")
    g_2<BaseResponse<List<CookbookBean>>> getNewCookbooks(@Body RequestBody body);

    /**
     * 热门菜谱
     */
    @POST("app/book/hot/page")
    g_2<BaseResponse<List<CookbookBean>>> getHotCookbooks(@Body RequestBody body);

    /**
     * 我的菜谱
     */
    @POST("app/book/myBoosks")
    g_2<BaseResponse<List<CookbookBean>>> getMyCookbooks(@Body RequestBody body);

    /**
     * 我学的菜
     */
    @POST("app/user/buy/book/page")
    g_2<BaseResponse<List<CookbookBean>>> getBoughtCookbooks(@Body RequestBody body);

    /**
     * 我的收藏
     */
    @POST("app/user/book/collect/page")
    g_2<BaseResponse<List<CookbookBean>>> getCollectedCookbooks(@Body RequestBody body);

    /**
     * 菜谱分类
     */
    @GET("app/book/type/querySimpleP")
    g_2<BaseResponse<List<CookbookCategoryBean>>> getCookbookCategories();

    /**
     * 菜谱详情
     */
    @GET("app/book/queryBook/{id}")
    g_2<BaseResponse<DishesInfo>> getCookbookDetail(@Path("id") int id);

    /**
     * 我的菜谱详情
     */
    @GET("app/book/myBoosk/{id}")
    g_2<BaseResponse<DishesInfo>> getMyCookbookDetail(@Path("id") int id);

    /**
     * 营养分析
     */
    @GET("app/book/nutrion/analysis/{id}")
    g_2<BaseResponse<NutritionalAnalysisBean>> getNutritionAnalysis(@Path("id") int id);

    /**
     * 获取推荐食材
     */
    @POST("app/book/make/adviceFood")
    g_2<BaseResponse<List<DishesInfo.FoodDtosBean>>> getAdviceFoods(@Body RequestBody body);

    /**
     * 百科
     */
    @GET("app/food/queryP")
    g_2<BaseResponse<List<IngredientsClassBean>>> getIngredientClasses();

    /**
     * 搜索百科
     */
    @POST("app/food/page/type/")
    g_2<BaseResponse<List<IngredientChildBean>>> getIngredientsByType(@Body RequestBody body);

    /**
     * 名称搜索百科
     */
    @POST("app/food/list/byName/")
    g_2<BaseResponse<IngredientsBean>> searchIngredientsByName(@Body RequestBody body);

    /**
     * 发送意见
     */
    @POST("app/advice/add")
    g_2<BaseResponse<Boolean>> submitAdvice(@Body RequestBody body);

    /**
     * 百科详情
     */
    @GET("app/food/detail/{id}")
    g_2<BaseResponse<IngredientInfo>> getIngredientDetail(@Path("id") int id);

    /**
     * 食材营养信息
     */
    @POST("app/food/nutrs")
    g_2<BaseResponse<IngredientInfo>> getFoodNutrients(@Body RequestBody body);


    /**
     * 获取搜索记录
     */
    @GET("app/user/book/search/history")
    g_2<BaseResponse<HistorySearchBean>> getSearchHistory();

    /**
     * 清理搜索记录
     */
    @GET("app/user/book/search/history/clear")
    g_2<BaseResponse<Boolean>> clearSearchHistory();

    /**
     * 获取查看记录
     */
    @POST("app/user/book/review/page")
    g_2<BaseResponse<List<CookbookBean>>> getReviewedCookbooks(@Body RequestBody body);

    /**
     * 清理查看记录
     */
    @GET("app/user/book/review/clear")
    g_2<BaseResponse<Boolean>> clearReviews();

    /**
     * 判断是否收藏
     */
    @GET("app/user/book/collect/{id}")
    g_2<BaseResponse<Boolean>> checkCollected(@Path("id") int id);

    /**
     * 取消收藏
     */
    @GET("app/user/book/collect/cancel/{id}")
    g_2<BaseResponse<Boolean>> cancelCollect(@Path("id") int id);

    /**
     * 搜索菜谱类型
     */
    @POST("app/book/search/bytype")
    g_2<BaseResponse<List<CookbookBean>>> searchCookbooksByType(@Body RequestBody body);

    /**
     * 搜索菜谱名称
     */
    @POST("app/user/book/search/byName")
    g_2<BaseResponse<List<CookbookBean>>> searchCookbooksByName(@Body RequestBody body);

    /**
     * 搜索反馈
     */
    @POST("app/user/search/feedback")
    g_2<BaseResponse<Boolean>> submitSearchFeedback(@Body RequestBody body);

    /**
     * 删除菜谱
     */
    @GET("app/book/delete/{id}")
    g_2<BaseResponse<String>> deleteCookbook(@Path("id") int id);

    /**
     * 下单
     */
    @POST("app/order/place")
    g_2<BaseResponse<UserPlaceBean>> placeOrder(@Body RequestBody body);
}
