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
import t5.d_2;
import t5.e_2;
import u5.a_2;
import u5.f_2;
import u5.o_2;
import u5.p_2;
import u5.s_2;
import u5.t_2;

/**
 * Every call is a Kotlin suspend function. The Continuation comes last, and the Object return is
 * either the response or the coroutine suspension marker.
 */
public interface FastingApi {

    /**
     * 配置信息
     */
    @f_2("api/suggestion")
    @e_2
    Object subscribeConfig(@t_2("CID") @d_2 String channel, @d_2 Continuation<? super BaseResp<SubscribeConfigResp>> continuation);

    /**
     * 订单
     */
    @o_2("api/suggestion")
    @e_2
    Object createOrder(@a_2 @d_2 CreateOrderReq req, @d_2 Continuation<? super BaseResp<CreateOrderResp>> continuation);

    /**
     * 权益数据
     */
    @f_2("api/suggestion_rights")
    @e_2
    Object getVipRights(@d_2 Continuation<? super BaseResp<List<UserVipRightResp>>> continuation);

    /**
     * Takes no arguments at all.
     */
    @p_2("api/user_disable")
    @e_2
    Object disableUser(@d_2 Continuation<? super BaseResp<Object>> continuation);

    /**
     * User相关
     */
    @f_2("api/user_base")
    @e_2
    Object getUserBase(@d_2 Continuation<? super BaseResp<User>> continuation);

    /**
     * 引导
     */
    @o_2("api/user_base")
    @e_2
    Object postGuide(@a_2 @d_2 GuideReqData reqData, @d_2 Continuation<? super BaseResp<Object>> continuation);

    @o_2("api/login")
    @e_2
    Object login(@a_2 @d_2 LoginReq req, @d_2 Continuation<? super BaseResp<LoginResp>> continuation);


    //首页
    @o_2("api/user_report")
    @e_2
    Object submitFeedback(@a_2 @d_2 FeedBackReq feedBackReq, @d_2 Continuation<? super BaseResp<Object>> continuation);

    /**
     * day is sent as given. When it is left out, FastingApiDefaults sends an empty string.
     */
    @f_2("api/user_day_log")
    @e_2
    Object getHomeMain(@t_2("day") @d_2 String day, @d_2 Continuation<? super BaseResp<HomeMainResp>> continuation);

    @f_2("api/week_plan")
    @e_2
    Object getWeekPlan(@d_2 Continuation<? super BaseResp<List<FastingPlanResp>>> continuation);

    /**
     * fastId fills the path placeholder as an int here. editFasting and getFastResult pass a
     * String for the same placeholder.
     */
    @f_2("api/user_fast/{fastId}")
    @e_2
    Object getFastDetail(@s_2("fastId") int fastId, @d_2 Continuation<? super BaseResp<FastDetailResp>> continuation);

    /**
     * Same path as getUserBase and postGuide. Only the annotation differs.
     */
    @p_2("api/user_base")
    @e_2
    Object editUserBaseInfo(@a_2 @d_2 EditUserBaseInfoReq req, @d_2 Continuation<? super BaseResp<Object>> continuation);

    @o_2("api/user_fast")
    @e_2
    Object submitFastOrEat(@a_2 @d_2 FastOrEatReq req, @d_2 Continuation<? super BaseResp<FastingOrEatingResp>> continuation);

    @u5.b("/api/user_fast/{fastId}")
    @e_2
    Object deleteFast(@s_2("fastId") int fastId, @d_2 Continuation<? super BaseResp<Object>> completion);

    /**
     * The body is a free-form map, unlike the typed request objects elsewhere.
     */
    @p_2("api/user_plan")
    @e_2
    Object updatePlan(@a_2 @d_2 Map<String, Object> param, @d_2 Continuation<? super BaseResp<MyCurrentFastData>> continuation);

    /**
     * The request body comes before the path id in the argument order.
     */
    @p_2("api/user_fast/{fastId}")
    @e_2
    Object editFasting(@a_2 @d_2 EditFastingReq req, @s_2("fastId") @d_2 String fastId, @d_2 Continuation<? super BaseResp<EditStarTimeResp>> continuation);

    /**
     * Same path as getFastDetail, but fastId is a String and the result type differs.
     */
    @f_2("api/user_fast/{fastId}")
    @e_2
    Object getFastResult(@s_2("fastId") @d_2 String fastId, @d_2 Continuation<? super BaseResp<FastResultResp>> continuation);

    //我的标签页
    @f_2("api/user_census")
    @e_2
    Object getMineData(@d_2 Continuation<? super BaseResp<MineDataResp>> continuation);

    /**
     * Paged by id and pageSize. Callers that leave out pageSize get 50 through FastingApiDefaults.
     */
    @f_2("api/user_fast")
    @e_2
    Object getFastingRecord(@t_2("id") int id,
                            @t_2("pageSize") int pageSize,
                            @d_2 Continuation<? super BaseResp<FastingRecordList>> continuation);

    @f_2("api/user_day_body")
    @e_2
    Object getBodyMeasure(@t_2("day") @d_2 String day, @d_2 Continuation<? super BaseResp<BodyMeasureResp>> continuation);

    @p_2("api/user_day_log")
    @e_2
    Object editDayLog(@a_2 @d_2 BodyRecordReq req, @d_2 Continuation<? super BaseResp<Object>> continuation);

    /**
     * Paged by page number rather than by record id.
     */
    @f_2("api/user_census_roll")
    @e_2
    Object getCensusRoll(@t_2("page") int page, @d_2 Continuation<? super BaseResp<List<TimeLineResp>>> continuation);

    @f_2("api/qiniu_token")
    @e_2
    Object getQiniuToken(@d_2 Continuation<? super BaseResp<QiNiuTokenResp>> continuation);

    @p_2("api/user_weight")
    @e_2
    Object editWeight(@a_2 @d_2 EditWeightReq req, @d_2 Continuation<? super BaseResp<Object>> continuation);

    @f_2("api/user_drink")
    @e_2
    Object getDrinkData(@t_2("day") @d_2 String time, @d_2 Continuation<? super BaseResp<DrinkDataResp>> continuation);

    /**
     * Both addDrink and deleteDrink return a Log payload.
     */
    @o_2("api/user_drink")
    @e_2
    Object addDrink(@a_2 @d_2 DrinkReq drinkReq, @d_2 Continuation<? super BaseResp<Log>> continuation);

    @p_2("api/user_drink_config")
    @e_2
    Object editDrinkConfig(@a_2 @d_2 DrinkCupEditReq req, @d_2 Continuation<? super BaseResp<Object>> continuation);

    /**
     * id is a nullable Integer here, unlike the int ids used elsewhere.
     */
    @u5.b("api/user_drink")
    @e_2
    Object deleteDrink(@t_2("id") @e_2 Integer id, @d_2 Continuation<? super BaseResp<Log>> continuation);

    @p_2("api/user_walk_config")
    @e_2
    Object editWalkConfig(@a_2 @d_2 TargetStepReq req, @d_2 Continuation<? super BaseResp<GooglePayJsonData>> continuation);

    /**
     * start_time and end_time are passed as given strings. getDrinkList takes the same pair.
     */
    @f_2("api/user_day_list")
    @e_2
    Object getDayList(@t_2("start_time") @d_2 String startTime, @t_2("end_time") @d_2 String endTime, @d_2 Continuation<? super BaseResp<List<QueryDrinkRecordResp>>> continuation);

    @f_2("api/user_drink_list")
    @e_2
    Object getDrinkList(@t_2("start_time") @d_2 String startTime, @t_2("end_time") @d_2 String endTime, @d_2 Continuation<? super BaseResp<List<QueryDrinkRecordResp>>> continuation);

    //Google回调通知
    @o_2("api/google_app_notify")
    @e_2
    Object notifyGooglePay(@a_2 @d_2 PayNotifyReq req, @d_2 Continuation<? super BaseResp<SubscribeVipResp>> continuation);

    /**
     * 计划详情
     */
    @f_2("api/day_plan")
    @e_2
    Object getDayPlan(@d_2 Continuation<? super BaseResp<List<FastingPlanResp>>> continuation);

    @f_2("api/user_recipes")
    @e_2
    Object getDietList(@d_2 Continuation<? super BaseResp<List<DietListResp>>> continuation);

    /**
     * The Continuation is typed as Object, so this result is not wrapped in BaseResp.
     */
    @f_2("banner/json")
    @e_2
    Object getBannerJson(@d_2 Continuation<Object> continuation);

    /**
     * Helpers that fill in default arguments. A set bit n in mask means the argument at position
     * n, counting from 0, was left out and takes its default. A non-null handler is refused with
     * UnsupportedOperationException.
     */
    public static final class FastingApiDefaults {
        public static Object getFastingRecordDefaults(FastingApi api, int id, int pageSize, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFastingRecord");
            } else {
                // Bit value 2 marks the second argument, so only pageSize can be defaulted, to 50.
                // id is always passed as given.
                if ((mask & 2) != 0) {
                    pageSize = 50;
                }

                return api.getFastingRecord(id, pageSize, continuation);
            }
        }

        public static Object getHomeMainDefaults(FastingApi api, String day, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomeMain");
            } else {
                // Bit value 1 marks the first argument. An omitted day is sent as an empty string.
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
                // An omitted channel becomes a fixed channel string before it is sent as the CID
                // query value.
                if ((mask & 1) != 0) {
                    channel = "Solnevik_Android";
                }

                return api.subscribeConfig(channel, continuation);
            }
        }
    }
}
