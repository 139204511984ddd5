/*
 * Declares the server endpoints as a Retrofit interface. Each method maps an HTTP verb and a
 * relative path to a call that takes a Kotlin Continuation and runs as a suspending request. Every
 * reply except one is read into a BaseResp with a typed payload. Bodies go in as @Body objects,
 * and scalars go in as @Query or @Path values. Three default methods let callers omit an argument:
 * they call FastingApiDefaults, which fills the value from a bit mask and then calls the full
 * method.
 */
package com.solnevik.fasteasy.net;

import com.solnevik.fasteasy.model.User;
import com.solnevik.fasteasy.model.req.BodyRecordReq;
import com.solnevik.fasteasy.model.req.CreateOrderReq;
import com.solnevik.fasteasy.model.req.DrinkCupEditReq;
import com.solnevik.fasteasy.model.req.DrinkReq;
import com.solnevik.fasteasy.model.req.EditFastingReq;
import com.solnevik.fasteasy.model.req.EditUserBaseInfoReq;
import com.solnevik.fasteasy.model.req.EditWeightReq;
import com.solnevik.fasteasy.model.req.FastOrEatReq;
import com.solnevik.fasteasy.model.req.FeedBackReq;
import com.solnevik.fasteasy.model.req.GooglePayJsonData;
import com.solnevik.fasteasy.model.req.GuideReqData;
import com.solnevik.fasteasy.model.req.LoginReq;
import com.solnevik.fasteasy.model.req.PayNotifyReq;
import com.solnevik.fasteasy.model.req.TargetStepReq;
import com.solnevik.fasteasy.model.resp.BaseResp;
import com.solnevik.fasteasy.model.resp.BodyMeasureResp;
import com.solnevik.fasteasy.model.resp.CreateOrderResp;
import com.solnevik.fasteasy.model.resp.DietListResp;
import com.solnevik.fasteasy.model.resp.DrinkDataResp;
import com.solnevik.fasteasy.model.resp.EditStarTimeResp;
import com.solnevik.fasteasy.model.resp.FastDetailResp;
import com.solnevik.fasteasy.model.resp.FastResultResp;
import com.solnevik.fasteasy.model.resp.FastingOrEatingResp;
import com.solnevik.fasteasy.model.resp.FastingPlanResp;
import com.solnevik.fasteasy.model.resp.FastingRecordList;
import com.solnevik.fasteasy.model.resp.HomeMainResp;
import com.solnevik.fasteasy.model.resp.Log;
import com.solnevik.fasteasy.model.resp.LoginResp;
import com.solnevik.fasteasy.model.resp.MineDataResp;
import com.solnevik.fasteasy.model.resp.MyCurrentFastData;
import com.solnevik.fasteasy.model.resp.QiNiuTokenResp;
import com.solnevik.fasteasy.model.resp.QueryDrinkRecordResp;
import com.solnevik.fasteasy.model.resp.SubscribeConfigResp;
import com.solnevik.fasteasy.model.resp.SubscribeVipResp;
import com.solnevik.fasteasy.model.resp.TimeLineResp;
import com.solnevik.fasteasy.model.resp.UserVipRightResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method returns Object because a suspending call may return its result or a suspension
 * marker. The reply is delivered through the Continuation.
 */
public interface FastingApi {

    /**
     * 配置信息
     */
    @GET("api/suggestion")
    Object subscribeConfig(@Query("CID") @NotNull String channel, @NotNull Continuation<? super BaseResp<SubscribeConfigResp>> continuation);

    /**
     * Passes channel null with mask 1. The helper sees bit 1 set and substitutes a fixed channel
     * string before calling subscribeConfig.
     */
    default Object getSubscribeConfig(@NotNull Continuation<? super BaseResp<SubscribeConfigResp>> continuation) {
        return FastingApiDefaults.subscribeConfigDefaults(this, null, continuation, 1, null);
    }

    /**
     * 订单
     */
    @POST("api/suggestion")
    Object createOrder(@Body @NotNull CreateOrderReq req, @NotNull Continuation<? super BaseResp<CreateOrderResp>> continuation);

    /**
     * 权益数据
     */
    @GET("api/suggestion_rights")
    Object getVipRights(@NotNull Continuation<? super BaseResp<List<UserVipRightResp>>> continuation);

    @PUT("api/user_disable")
    Object disableUser(@NotNull Continuation<? super BaseResp<Object>> continuation);

    /**
     * User相关
     */
    @GET("api/user_base")
    Object getUserBase(@NotNull Continuation<? super BaseResp<User>> continuation);

    /**
     * 引导
     */
    @POST("api/user_base")
    Object postGuide(@Body @NotNull GuideReqData reqData, @NotNull Continuation<? super BaseResp<Object>> continuation);

    @POST("api/login")
    Object login(@Body @NotNull LoginReq req, @NotNull Continuation<? super BaseResp<LoginResp>> continuation);


    //首页
    @POST("api/user_report")
    Object submitFeedback(@Body @NotNull FeedBackReq feedBackReq, @NotNull Continuation<? super BaseResp<Object>> continuation);

    @GET("api/user_day_log")
    Object getHomeMain(@Query("day") @NotNull String day, @NotNull Continuation<? super BaseResp<HomeMainResp>> continuation);

    /**
     * For example, getHomeMain(cont) passes day null with mask 1. Since 1 & 1 is nonzero, day
     * becomes the default literal and the two-argument getHomeMain runs.
     */
    default Object getHomeMain(@NotNull Continuation<? super BaseResp<HomeMainResp>> continuation) {
        return FastingApiDefaults.getHomeMainDefaults(this, null, continuation, 1, null);
    }

    @GET("api/week_plan")
    Object getWeekPlan(@NotNull Continuation<? super BaseResp<List<FastingPlanResp>>> continuation);

    /**
     * Shares its path with getFastResult. This one takes an int id and reads the reply as
     * FastDetailResp, while getFastResult takes a String and reads a FastResultResp.
     */
    @GET("api/user_fast/{fastId}")
    Object getFastDetail(@Path("fastId") int fastId, @NotNull Continuation<? super BaseResp<FastDetailResp>> continuation);

    /**
     * The api/user_base path is also read by getUserBase (GET) and written by postGuide (POST).
     */
    @PUT("api/user_base")
    Object editUserBaseInfo(@Body @NotNull EditUserBaseInfoReq req, @NotNull Continuation<? super BaseResp<Object>> continuation);

    /**
     * Posts to the collection path, which getFastingRecord reads with GET. deleteFast and
     * editFasting act on single items under it.
     */
    @POST("api/user_fast")
    Object submitFastOrEat(@Body @NotNull FastOrEatReq req, @NotNull Continuation<? super BaseResp<FastingOrEatingResp>> continuation);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped for this call.
     */
    @DELETE("/api/user_fast/{fastId}")
    Object deleteFast(@Path("fastId") int fastId, @NotNull Continuation<? super BaseResp<Object>> completion);

    /**
     * The body is a free-form map, so its keys and values are not checked at compile time.
     */
    @PUT("api/user_plan")
    Object updatePlan(@Body @NotNull Map<String, Object> param, @NotNull Continuation<? super BaseResp<MyCurrentFastData>> continuation);

    /**
     * Here fastId is a String, while getFastDetail and deleteFast take an int for the same
     * placeholder.
     */
    @PUT("api/user_fast/{fastId}")
    Object editFasting(@Body @NotNull EditFastingReq req, @Path("fastId") @NotNull String fastId, @NotNull Continuation<? super BaseResp<EditStarTimeResp>> continuation);

    @GET("api/user_fast/{fastId}")
    Object getFastResult(@Path("fastId") @NotNull String fastId, @NotNull Continuation<? super BaseResp<FastResultResp>> continuation);

    //我的标签页
    @GET("api/user_census")
    Object getMineData(@NotNull Continuation<? super BaseResp<MineDataResp>> continuation);

    /**
     * Both id and pageSize go out as query parameters.
     */
    @GET("api/user_fast")
    Object getFastingRecord(@Query("id") int id,
                            @Query("pageSize") int pageSize,
                            @NotNull Continuation<? super BaseResp<FastingRecordList>> continuation);

    /**
     * For example, getFastingRecord(12, cont) passes pageSize 0 with mask 2. Bit 2 is set, so 0
     * becomes 50, and the request carries id=12 and pageSize=50.
     */
    default Object getFastingRecord(int id, @NotNull Continuation<? super BaseResp<FastingRecordList>> continuation) {
        return FastingApiDefaults.getFastingRecordDefaults(this, id, 0, continuation, 2, null);
    }

    @GET("api/user_day_body")
    Object getBodyMeasure(@Query("day") @NotNull String day, @NotNull Continuation<? super BaseResp<BodyMeasureResp>> continuation);

    /**
     * Writes the api/user_day_log resource that getHomeMain reads.
     */
    @PUT("api/user_day_log")
    Object editDayLog(@Body @NotNull BodyRecordReq req, @NotNull Continuation<? super BaseResp<Object>> continuation);

    @GET("api/user_census_roll")
    Object getCensusRoll(@Query("page") int page, @NotNull Continuation<? super BaseResp<List<TimeLineResp>>> continuation);

    @GET("api/qiniu_token")
    Object getQiniuToken(@NotNull Continuation<? super BaseResp<QiNiuTokenResp>> continuation);

    @PUT("api/user_weight")
    Object editWeight(@Body @NotNull EditWeightReq req, @NotNull Continuation<? super BaseResp<Object>> continuation);

    /**
     * The Java parameter is named time, but it is sent under the query name day.
     */
    @GET("api/user_drink")
    Object getDrinkData(@Query("day") @NotNull String time, @NotNull Continuation<? super BaseResp<DrinkDataResp>> continuation);

    /**
     * Shares api/user_drink with getDrinkData and deleteDrink. Both write calls return a Log
     * payload.
     */
    @POST("api/user_drink")
    Object addDrink(@Body @NotNull DrinkReq drinkReq, @NotNull Continuation<? super BaseResp<Log>> continuation);

    @PUT("api/user_drink_config")
    Object editDrinkConfig(@Body @NotNull DrinkCupEditReq req, @NotNull Continuation<? super BaseResp<Object>> continuation);

    @DELETE("api/user_drink")
    Object deleteDrink(@Query("id") @Nullable Integer id, @NotNull Continuation<? super BaseResp<Log>> continuation);

    @PUT("api/user_walk_config")
    Object editWalkConfig(@Body @NotNull TargetStepReq req, @NotNull Continuation<? super BaseResp<GooglePayJsonData>> continuation);

    /**
     * Takes the same query names and payload type as getDrinkList and differs only in path.
     */
    @GET("api/user_day_list")
    Object getDayList(@Query("start_time") @NotNull String startTime, @Query("end_time") @NotNull String endTime, @NotNull Continuation<? super BaseResp<List<QueryDrinkRecordResp>>> continuation);

    @GET("api/user_drink_list")
    Object getDrinkList(@Query("start_time") @NotNull String startTime, @Query("end_time") @NotNull String endTime, @NotNull Continuation<? super BaseResp<List<QueryDrinkRecordResp>>> continuation);

    //Google回调通知
    @POST("api/google_app_notify")
    Object notifyGooglePay(@Body @NotNull PayNotifyReq req, @NotNull Continuation<? super BaseResp<SubscribeVipResp>> continuation);

    /**
     * 计划详情
     */
    @GET("api/day_plan")
    Object getDayPlan(@NotNull Continuation<? super BaseResp<List<FastingPlanResp>>> continuation);

    @GET("api/user_recipes")
    Object getDietList(@NotNull Continuation<? super BaseResp<List<DietListResp>>> continuation);

    /**
     * This is the only method whose Continuation is not typed with BaseResp, so its reply arrives
     * as a plain Object.
     */
    @GET("banner/json")
    Object getBannerJson(@NotNull Continuation<Object> continuation);

    /**
     * Static helpers behind the default methods. Each takes the interface instance, the arguments,
     * the Continuation, a bit mask of omitted arguments and a handler.
     */
    public static final class FastingApiDefaults {
        public static Object getFastingRecordDefaults(FastingApi api, int id, int pageSize, Continuation continuation, int mask, Object handler) {
            // A non-null handler always throws. The default methods above all pass null, so they
            // reach the else branch.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFastingRecord");
            } else {
                // When bit 2 is set, any pageSize passed in is overwritten, so the caller's
                // placeholder 0 never reaches the server.
                if ((mask & 2) != 0) {
                    pageSize = 50;
                }

                // Dispatches back through api, so the FastingApi implementation builds the actual
                // request.
                return api.getFastingRecord(id, pageSize, continuation);
            }
        }

        public static Object getHomeMainDefaults(FastingApi api, String day, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomeMain");
            } else {
                // getHomeMain(continuation) always sets bit 1, so this branch always replaces the
                // null day.
                if ((mask & 1) != 0) {
                    day = "";
                }

                return api.getHomeMain(day, continuation);
            }
        }

        public static Object subscribeConfigDefaults(FastingApi api, String channel, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeConfig");
            } else {
                // The fixed string becomes the CID query value whenever bit 1 is set.
                if ((mask & 1) != 0) {
                    channel = "Solnevik_Android";
                }

                return api.subscribeConfig(channel, continuation);
            }
        }
    }
}
