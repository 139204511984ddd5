/*
 * Sends named analytics events to three sinks in one call: Firebase Analytics, AppsFlyer and the
 * app events logger held by AnalyticsReporter. Every report method picks an event name and an
 * optional map of string parameters, then passes them to reportEvent, which adds the user's VIP
 * and temporary-user flags before dispatch. Plan events build their parameters through
 * resolvePlanField, which turns a FastingPlanListResp and an isToday flag into fixed labels. The
 * mutable from field is shared state that reportFastingEndDialogClick reads at call time, so it
 * must be assigned first. reportError skips analytics and records the exception in Crashlytics.
 */
package com.solnevik.fasteasy.helpers

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.helpers.report.AnalyticsReporter
import com.solnevik.fasteasy.model.resp.FastingPlanListResp

object ReportHelper {

    /**
     * Returns the object itself, so ReportHelper.instance.reportX() and ReportHelper.reportX()
     * reach the same singleton.
     */
    val instance get() = this
    private val TAG = "ReportHelper"

    /**
     * When params is given, it is written into: the two user flags are added to the caller's own
     * map. If a caller supplies isUserVip or isTemporaryUser, that value is kept and the computed
     * one is skipped.
     */
    fun reportEvent(
        eventName: String,
        params: MutableMap<String, String>? = null
    ) {
        // The bundle is filled from params first, so the containsKey checks below see flags the
        // caller supplied. Firebase and the app events logger receive the bundle, while AppsFlyer
        // receives the map, and both hold the same keys and values.
        val bundle = Bundle()
        params?.forEach { (k, v) -> bundle.putString(k, v) }

        // 未传参数时用新的 map 收集公共参数
        val eventMap: MutableMap<String, String> = params ?: mutableMapOf()

        // 处理 isVip 参数
        if (!bundle.containsKey("isUserVip")) {
            // A null user or an is_vip that is not true gives "false", so sessions with no user
            // still send the key.
            val isUserVip = if (UserManager.getUser()?.is_vip == true) "true" else "false"
            eventMap["isUserVip"] = isUserVip
            bundle.putString("isUserVip", isUserVip)
        }
        // 处理 isTemporaryUser 参数
        if (!bundle.containsKey("isTemporaryUser")) {
            // This looks the user up again, not reusing the earlier lookup. A null user gives
            // "false".
            val isTemporaryUser = if (UserManager.getUser()?.isTemporaryUser() == true) "true" else "false"
            eventMap["isTemporaryUser"] = isTemporaryUser
            bundle.putString("isTemporaryUser", isTemporaryUser)
        }

        // 1. Firebase Analytics
        AnalyticsReporter.instance.firebaseAnalytics?.logEvent(eventName, bundle)
        // 2. AppsFlyer
        AppsFlyerLib.getInstance().logEvent(
            App.instance,
            eventName,
            eventMap as Map<String, Any>,
        )

        // The third sink gets the same bundle as Firebase, including the two added flags.
        AnalyticsReporter.instance.appEventsLogger.logEvent(eventName, bundle)
    }

    fun reportLookDrinkClick() {
        // Even events with no parameters reach every sink with isUserVip and isTemporaryUser
        // attached.
        reportEvent("Home_LookDrink_Ck")
    }

    fun reportDeleteAccountClick() {
        reportEvent("My_Delete_Account_Ck")
    }

    fun reportHomeDrinkImpression() {
        reportEvent("Home_Drink_Im")
    }

    fun reportDrinkPushClick(checked: String) {
        // The switch state arrives already as a string and is sent unchanged under "push".
        reportEvent("My_DrinkPush_Ck", mutableMapOf("push" to checked))
    }

    fun reportSubscriptionCloseClick() {
        reportEvent("Subscription_Close_Ck")
    }

    fun reportBloodSugarImpression(from: String) {
        reportEvent("Home_Bloodsugar_Im", mutableMapOf("from" to from))
    }

    fun reportHomeClick() {
        reportEvent("Home_Click_Ck")
    }

    fun reportHomeDrinkSettingClick() {

        reportEvent("Home_Drink_Setting_Ck")
    }

    fun reportDrinkReminderClick(type: String) {
        reportEvent("Home_Drink_Reminder_Ck", mutableMapOf("type" to type))

    }

    fun reportHomeDrinkTotalClick() {
        reportEvent("Home_Drink_Total_Ck")
    }

    fun reportHomeVipBannerClick() {
        reportEvent("Home_Vipbanner_Ck")
    }

    fun reportMySettingClick() {
        reportEvent("My_Setting_Ck")

    }

    fun reportUpdateUserClick(updateType: String) {

        reportEvent("My_Update_User_Ck", mutableMapOf("type" to updateType))
    }

    fun reportTimeLineClick() {
        reportEvent("My_TimeLine_Ck")
    }

    fun reportRecordDrinkClick() {
        reportEvent("Record_Drink_Ck")
    }

    fun reportSubscriptionClick() {
        reportEvent("Subscription_Ck")
    }

    fun reportRecordDateClick() {
        reportEvent("Record_Date_Ck")
    }

    fun reportStepClick() {

        reportEvent("Home_step_Ck")
    }

    fun reportSelectPlanClick() {
        reportEvent("Home_SelectPlan_Ck")
    }

    fun reportVipClick() {
        reportEvent("My_Vip_Ck")
    }

    fun reportDrinkDateClick() {

        reportEvent("Home_Drink_Date_Ck")
    }

    fun reportDrinkVolumeClick() {
        reportEvent("My_DrinkVolume_Ck")
    }

    fun reportDrinkCupClick(volume: String) {
        // The volume string is sent under the key "capacity", not "volume".
        reportEvent("Home_Drink_Cup_Ck", mutableMapOf("capacity" to volume))
    }

    fun reportLogoutClick() {
        reportEvent("My_Logout_Ck")
    }

    fun reportBodyClick() {
        reportEvent("Record_Body_Ck")
    }

    fun reportHowMeasureClick() {
        reportEvent("Record_How_Measure_Ck")
    }

    fun reportWeightSaveClick(from: String) {
        reportEvent("Home_weight_Save_Ck", mutableMapOf("from" to from))
    }

    fun reportFastingTipsClick() {
        reportEvent("Home_FastingTips_Ck")

    }

    fun reportCustomCupSaveClick(volume: Int) {
        // Parameters must be strings, so the Int is stringified: 250 becomes "250".
        reportEvent("Home_Drink_Custon_Cup_Save_Ck", mutableMapOf("volume" to volume.toString()))

    }

    fun reportMeasureTypeClick(type: String) {
        reportEvent("Record_Measure_Type_Ck", mutableMapOf("type" to type))
    }

    fun reportBodyRecordClick(mood: String, foodIds: String?) {

        // A null foodIds is sent as an empty string, so the "Bodyrecord" key is always present.
        reportEvent("Record_Bodyrecord_Ck", mutableMapOf("feeling" to mood, "Bodyrecord" to (foodIds ?: "")))
    }

    fun reportMeasureClick() {
        reportEvent("Record_Measure_Ck")
    }

    fun reportMeasureSaveClick(type: String) {
        reportEvent("Record_Measure_Save_Ck", mutableMapOf("type" to type))

    }

    fun reportHomeProgressBloodSugarClick() {

        reportEvent("Home_ProgressBloodSugar_Ck")

    }

    /**
     * Only Crashlytics is called here, so no analytics event is logged and no user flags are
     * added.
     */
    fun reportError(e: Exception) {
        Firebase.crashlytics.recordException(e)
    }

    /**
     * Read by reportFastingEndDialogClick as its "from" value. It starts empty and keeps whatever
     * was last assigned until something changes it.
     */
    var from: String = ""

    fun reportFastingEndDialogClick(buttonName: String) {

        // from is read when this runs, so a value left from an earlier flow is sent if nobody has
        // reassigned it.
        reportEvent("Dialog.fastingend.CK", mutableMapOf("type" to buttonName, "from" to from))

    }

    fun reportHomeTopBloodSugarClick() {

        reportEvent("Home_TopBloodSugar_Ck")
    }

    fun reportChangeTimeSaveClick(planType: String) {

        reportEvent("Home_PlanDetail_Change_Time_Save_CK", mutableMapOf("type" to planType))

    }

    fun reportChangeTimeClick(timeType: String, type: String) {
        // timeType and type are passed through unchanged. No plan lookup happens here, unlike the
        // other plan-detail events.
        reportEvent("Home_PlanDetail_Change_Time_CK", mutableMapOf("timeType" to timeType, "type" to type))
    }

    /**
     * Sends the same four plan fields as reportPlanDetailStartClick, plus the caller's result
     * string.
     */
    fun reportPlanDetailStartResult(
        homeSelectTimeFastingPlan: FastingPlanListResp?,
        isToday: Boolean,
        result: String
    ) {

        reportEvent(
            "Home_PlanDetail_Start_Result_Im", mutableMapOf(
                "planType" to resolvePlanField(homeSelectTimeFastingPlan, "planType", isToday),
                "name" to resolvePlanField(homeSelectTimeFastingPlan, "name", isToday),
                "type" to resolvePlanField(homeSelectTimeFastingPlan, "type", isToday),
                "isVipPlan" to resolvePlanField(homeSelectTimeFastingPlan, "isVipPlan", isToday),
                "result" to result


                )
        )
    }

    fun reportPlanDetailStartClick(
        homeSelectTimeFastingPlan: FastingPlanListResp?,
        isToday: Boolean
    ) {
        reportEvent(
            "Home_PlanDetail_Start_Ck", mutableMapOf(
                "planType" to resolvePlanField(homeSelectTimeFastingPlan, "planType", isToday),
                "name" to resolvePlanField(homeSelectTimeFastingPlan, "name", isToday),
                "type" to resolvePlanField(homeSelectTimeFastingPlan, "type", isToday),
                "isVipPlan" to resolvePlanField(homeSelectTimeFastingPlan, "isVipPlan", isToday)


                )
        )
    }

    /**
     * Each of the four fields is resolved separately, so a null plan still yields all four keys
     * with default labels.
     */
    fun reportPlanDetailImpression(plan: FastingPlanListResp?, isToday: Boolean) {
        reportEvent(
            "Home_Fasting_PlanDetail_Im", mutableMapOf(
                "planType" to resolvePlanField(plan, "planType", isToday),
                "name" to resolvePlanField(plan, "name", isToday),
                "type" to resolvePlanField(plan, "type", isToday),
                "isVipPlan" to resolvePlanField(plan, "isVipPlan", isToday)
            )
        )
    }

    /**
     * Builds the same four-field map as reportPlanDetailImpression and differs only in the event
     * name.
     */
    fun reportFastingPlanClick(plan: FastingPlanListResp?, isToday: Boolean) {
        reportEvent(
            "Home_Fasting_Plan_Ck", mutableMapOf(
                "planType" to resolvePlanField(plan, "planType", isToday),
                "name" to resolvePlanField(plan, "name", isToday),
                "type" to resolvePlanField(plan, "type", isToday),
                "isVipPlan" to resolvePlanField(plan, "isVipPlan", isToday)
            )
        )
    }

    fun reportContactUsClick(source: String) {
        // The caller's source is sent under the key "contactus".
        reportEvent(
            "My_contactus_Ck", mutableMapOf(
                "contactus" to source
            )
        )
    }

    fun reportUserAgreementImpression(from: String) {

        reportEvent(
            "User_Agreement_Im", mutableMapOf(
                "from" to from

            )
        )
    }

    fun reportWidgetVipClick(s: String) {
        reportEvent("Widget_Vip_Ck", mutableMapOf("type" to s))

    }

    fun reportPrivacyPolicyImpression(from: String) {
        reportEvent(
            "Privacy_Policy_Im", mutableMapOf(
                "from" to from

            )
        )

    }

    fun reportWidgetClick(widgetName: String) {
        reportEvent("Widget_Ck", mutableMapOf("type" to widgetName))

    }

    fun reportGuideClick(index: String) {
        // The guide page index arrives as a string and is sent under "pages".
        // reportGuideImpression uses the same key.
        reportEvent("Guide_Ck", mutableMapOf("pages" to index))

    }

    fun reportWidgetAdd(widgetName: String) {
        reportEvent("Widget_Add", mutableMapOf("type" to widgetName))
    }

    fun reportLoginResult(type: String, status: String, code: String) {
        // The arguments map to keys in order: type goes to "status", status goes to "code" and
        // code goes to "serverCode".
        reportEvent("User_Login_Result", mutableMapOf("status" to type, "code" to status, "serverCode" to code))
    }

    fun reportSubscriptionGoodsClick(s: String) {
        reportEvent("Subscription_Goods_Ck", mutableMapOf("type" to s))
    }

    fun reportTotalPushClick(checked: String) {
        reportEvent("My_TotalPush_Ck", mutableMapOf("push" to checked))
    }

    fun reportSigninClick() {
        reportEvent("My_Signin_Ck")
    }

    fun reportLoginLgClick() {
        reportEvent("User_Login_Lg_Ck")
    }

    fun reportGoogleClick() {
        reportEvent("Google.CK")
    }

    fun reportLoginAccountClick() {
        reportEvent("User_Login_Account_Ck")
    }

    fun reportLoginDialogClick() {
        reportEvent("User_Login_Dialog_Ck")
    }

    fun reportLoginDialogImpression() {
        // The from value depends on the top activity's simple class name: "LoginActivity" gives
        // "login". Any other activity, or no top activity at all (null), gives "bind".
        reportEvent("User_Login_Dialog_Im", mutableMapOf("from" to (if (ActivityUtils.getTopActivity()?.javaClass?.simpleName == "LoginActivity") "login" else "bind")))
    }

    fun reportLoginImpression() {
        reportEvent("User_Login_Im")
    }

    fun reportSkipClick() {
        reportEvent("User_Sikp_Ck")

    }

    fun reportStartPageImpression() {
        reportEvent("Start_Page_Im")

    }

    fun reportSubscriptionImpression(from: String?) {
        // A null from is sent as an empty string, so the key is always present.
        reportEvent("Subscription_Im", mutableMapOf("from" to (from ?: "")))

    }

    fun reportSubscriptionStopImpression(time: Long) {
        // The Long is narrowed to Int and then stringified, so 1500L is sent as "1500".
        reportEvent("Subscription_Stop_Im", mutableMapOf("time" to time.toInt().toString()))
    }

    fun reportGuideImpression(index: String) {
        reportEvent("Guide_Im", mutableMapOf("pages" to index))

    }

    fun reportMyImpression() {
        reportEvent("My_Im")
    }

    fun reportMySettingImpression() {
        reportEvent("My_Setting_Im")

    }

    fun reportHomeStartFastingClick(name: String?) {
        // A null plan name is sent as an empty string. reportHomeEndFastingClick does the same.
        reportEvent("Home_Startfasting_Ck", mutableMapOf("plan" to (name ?: "")))
    }

    fun reportHomeEndFastingClick(name: String?) {
        reportEvent("Home_Endfasting_Ck", mutableMapOf("plan" to (name ?: "")))
    }

    fun reportDietNoVipClick(from: String) {
        reportEvent("Home_Diet_No_Vip_Ck", mutableMapOf("from" to from))
    }

    fun reportHomeModifyPlanClick() {
        reportEvent("Home_ModifyPlan_Ck")
    }

    fun reportHomeShow() {
        reportEvent("Home_show")

    }

    fun reportHomeFastingImpression() {
        reportEvent("Home_Fasting_Im")
    }

    fun reportHomeDrinkDeleteClick() {
        reportEvent("Home_Drink_Delete_Ck")
    }

    fun reportHomeDrinkAddClick() {
        reportEvent("Home_Drink_Add_Ck")
    }

    fun reportHomeWeightClick(from: String) {
        reportEvent("Home_weight_Ck", mutableMapOf("from" to from))
    }

    fun reportMyTimelineImpression() {
        reportEvent("My_Timeline_Im")

    }

    fun reportBloodSugarClick(pages: String) {
        reportEvent("Home_Bloodsugar_Ck", mutableMapOf("pages" to pages))
    }

    fun reportFastingEndImpression() {
        reportEvent("Dialog.fastingend.IM")

    }

    fun reportChangeBigDialogClick(buttonName: String) {
        reportEvent("Dialog.changebig.CK", mutableMapOf("type" to buttonName))
    }

    fun reportChangeSmallDialogClick(buttonName: String) {
        reportEvent("Dialog.changesmall.CK", mutableMapOf("type" to buttonName))
    }

    fun reportEatOvertimeDialogClick(buttonName: String) {
        reportEvent("Dialog.eatovertime.CK", mutableMapOf("type" to buttonName))
    }

    fun reportChangeDialogClick(buttonName: String, changeTimeFrom: String) {
        reportEvent("Dialog.change.CK", mutableMapOf("type" to buttonName, "from" to changeTimeFrom))
    }

    fun reportHomeDrinkWidgetsClick() {
        reportEvent("Home_Drink_Widgets_Ck")

    }

    fun reportStepSaveClick() {
        reportEvent("Home_step_Save_Ck")

    }


    fun reportFastingPushClick(checked: String) {
        reportEvent("My_FastingPush_Ck", mutableMapOf("push" to checked))

    }

    fun reportHomeReduceDrinkClick() {

        reportEvent("Home_ReduceDrink_Ck")
    }

    fun reportHomeAddDrinkClick() {
        reportEvent("Home_AddDrink_Ck")
    }

    fun reportWidgetFastClick(type: String) {

        reportEvent("Widget_Fast_Ck", mutableMapOf("type" to type))
    }


    fun reportWidgetDrinkClick(type: String) {

        reportEvent("Widget_Drink_Ck", mutableMapOf("type" to type))
    }

    fun reportPayResultImpression(fromForReport: String, status: Int) {
        // The Int status is stringified, so 1 is sent as "1" next to the caller's from value.
        reportEvent("Subscription_Pay_Result_Im", mutableMapOf("status" to status.toString(), "from" to fromForReport))
    }



    /**
     * Maps one field name to a label. It handles "name", "planType", "type" and "isVipPlan", and
     * any other name returns an empty string. For a null plan with isToday false, the results are
     * "" for name, the daily-plan label for planType, the normal-plan label for type and "false"
     * for isVipPlan.
     */
    fun resolvePlanField(
        plan: FastingPlanListResp?,
        field: String,
        isToday: Boolean
    ): String {

        // planType 2 gives the weekly-plan label, and any other value or a null plan gives the
        // daily-plan label. For isVipPlan, is_free 0 gives "true", and any other value or null
        // gives "false".
        return when (field) {
            "name" ->
                plan?.title ?: ""


            "planType" ->
                if (plan?.plan_type == 2) "周计划" else "日计划"

            "type" ->
                if (isToday) "推荐计划" else {
                    // isToday true always gives the recommended-plan label. Otherwise type 0 gives
                    // the custom-plan label, and any other value or a null plan gives the
                    // normal-plan label.
                    if (plan?.type == 0) "自定义计划" else "普通计划"
                }

            "isVipPlan" ->
                if (plan?.is_free == 0) //0是vip
                    "true" else "false"

            else -> ""
        }
    }

}
