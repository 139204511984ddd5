/*
 * Gathers app-wide values: fixed sample JSON payloads, action and key strings, unit lists with
 * exact conversion factors, and display lists built from string resources. The object is
 * initialized on first access, and its initializers and init block run top to bottom. Every
 * resource-backed list reads through App.getApp(), so nothing here may be touched before
 * App.onCreate has set mApp, or the lateinit read throws. Those strings are resolved once, in
 * whatever locale is active at that moment, and are not refreshed when the device language changes
 * later.
 */
package com.solnevik.fasteasy

import android.util.SparseArray
import java.math.BigDecimal
import java.util.Locale

object AppConstants {
    const val ITEM_LIMIT = 10

    /**
     * Fixed sample of a single-day account record; as a const it is inlined into each caller at
     * compile time. Its kg and lb pairs match POUNDS_TO_KG rounded to one decimal: 38 kg ÷
     * 0.45359237 ≈ 83.78, stored as 83.8, and a target of 30 kg gives 66.14, stored as 66.1. Empty
     * arrays and objects such as body_status and fast, and the nulls inside drink_warn, must be
     * tolerated by any parser fed this text.
     */
    const val MOCK_ACCOUNT_JSON =
        "{\"id\":481,\"account_id\":148,\"plan_id\":0,\"plan_type\":0,\"day\":20220829,\"day_time\":\"2022-08-29\",\"weight_kg\":38,\"weight_lb\":83.8,\"target_drink_volume\":2500,\"drink_volume\":0,\"target_walk_volume\":6000,\"walk_volume\":0,\"mood\":0,\"body_status\":[],\"bust_cm\":0,\"bust_ft\":0,\"hipline_cm\":0,\"hipline_ft\":0,\"waist_cm\":0,\"waist_ft\":0,\"arm_cm\":0,\"arm_ft\":0,\"thigh_cm\":0,\"thigh_ft\":0,\"calf_cm\":0,\"calf_ft\":0,\"status\":0,\"ROW_NUMBER\":1,\"cup_volume\":100,\"cur_weight_kg\":38,\"cur_weight_lb\":83.8,\"change_weight_kg\":0,\"change_weight_lb\":0,\"target_weight_kg\":30,\"target_weight_lb\":66.1,\"created_time\":\"Aug 29\",\"now_time\":\"Aug 29\",\"unit_type\":0,\"nickname\":\"SampleUser\",\"weight_last_time\":\"Aug 29\",\"is_free\":0,\"drink_warn\":{\"account_id\":148,\"start_time\":null,\"end_time\":null,\"space\":null,\"ROW_NUMBER\":1},\"is_vip\":false,\"fast\":{}}"
    /**
     * Fixed sample statistics payload: seven-entry day lists for fasting, drinking and walking,
     * plus weekly and monthly weight lists where each day carries both a kg and an lb value. Each
     * day has a display label with spaced dots and a separate dashed dayStr, so code parsing dates
     * should read dayStr rather than the label.
     */
    const val MOCK_STATS_JSON =
        "{\"lately_fast\":{\"month\":\"Aug\",\"hours\":24,\"list\":[{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"datas\":0},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"datas\":0},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"datas\":0},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"datas\":0},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"datas\":0},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"datas\":0},{\"day\":\"08 . 30\",\"dayStr\":\"2022-08-30\",\"datas\":0}]},\"weight\":{\"month\":\"Aug\",\"weight_kg\":46,\"weight_lb\":101.4,\"target_weight_kg\":30,\"target_weight_lb\":66.099998,\"cur_weight_kg\":46,\"cur_weight_lb\":101.4,\"change_weight_kg\":0,\"change_weight_lb\":0,\"list_week\":[{\"day\":\"08 . 23\",\"dayStr\":\"2022-08-23\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}}],\"list_month\":[{\"day\":\"07 . 31\",\"dayStr\":\"2022-07-31\",\"month\":\"Jul\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 01\",\"dayStr\":\"2022-08-01\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 02\",\"dayStr\":\"2022-08-02\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 03\",\"dayStr\":\"2022-08-03\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 04\",\"dayStr\":\"2022-08-04\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 05\",\"dayStr\":\"2022-08-05\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 06\",\"dayStr\":\"2022-08-06\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 07\",\"dayStr\":\"2022-08-07\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 08\",\"dayStr\":\"2022-08-08\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 09\",\"dayStr\":\"2022-08-09\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 10\",\"dayStr\":\"2022-08-10\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 11\",\"dayStr\":\"2022-08-11\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 12\",\"dayStr\":\"2022-08-12\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 13\",\"dayStr\":\"2022-08-13\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 14\",\"dayStr\":\"2022-08-14\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 15\",\"dayStr\":\"2022-08-15\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 16\",\"dayStr\":\"2022-08-16\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 17\",\"dayStr\":\"2022-08-17\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 18\",\"dayStr\":\"2022-08-18\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 19\",\"dayStr\":\"2022-08-19\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 20\",\"dayStr\":\"2022-08-20\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 21\",\"dayStr\":\"2022-08-21\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 22\",\"dayStr\":\"2022-08-22\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 23\",\"dayStr\":\"2022-08-23\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"month\":\"Aug\",\"datas\":{\"kg\":46,\"lb\":101.4}}]},\"bmi\":14.2,\"drink\":{\"month\":\"Aug\",\"total_volume\":2.5,\"list\":[{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"datas\":0},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"datas\":0},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"datas\":0},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"datas\":0},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"datas\":0},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"datas\":0},{\"day\":\"08 . 30\",\"dayStr\":\"2022-08-30\",\"datas\":0}]},\"walk\":{\"month\":\"Aug\",\"total_volume\":6000,\"list\":[{\"day\":\"08 . 24\",\"dayStr\":\"2022-08-24\",\"datas\":0},{\"day\":\"08 . 25\",\"dayStr\":\"2022-08-25\",\"datas\":0},{\"day\":\"08 . 26\",\"dayStr\":\"2022-08-26\",\"datas\":0},{\"day\":\"08 . 27\",\"dayStr\":\"2022-08-27\",\"datas\":0},{\"day\":\"08 . 28\",\"dayStr\":\"2022-08-28\",\"datas\":0},{\"day\":\"08 . 29\",\"dayStr\":\"2022-08-29\",\"datas\":0},{\"day\":\"08 . 30\",\"dayStr\":\"2022-08-30\",\"datas\":0}]},\"stature_cm\":180,\"stature_ft\":5.9,\"fast\":{}}"
    /**
     * Plain string constants compared by value, so any sender and receiver must use these same
     * constants for their strings to match.
     */
    const val ACTION_LOGIN_SUCCESS = "LOGIN_SUCCESS"
    const val ACTION_LOGIN_SHOW_LOADING = "LOGIN_SHOW_LOADING"
    const val ACTION_LOGIN_DISMISS_LOADING = "LOGIN_DISMISS_LOADING"
    const val TYPE_DEFAULT = 1
    const val KEY_TYPE = "type"

    //默认语言为英语
    val locale = Locale.ENGLISH

    //月份名称
    var monthNames = SparseArray<String>()

    /**
     * Fills monthNames with keys 1 to 12, so month numbers here are one-based: monthNames.get(0)
     * or get(13) returns null. The size check skips filling if the array already has entries;
     * since an object's init runs once, it does not guard against a later reassignment of the var.
     */
    init {
        if (monthNames.size() == 0) {
            monthNames.put(1, App.getApp().getString(R.string.one_month))
            monthNames.put(2, App.getApp().getString(R.string.two_month))
            monthNames.put(3, App.getApp().getString(R.string.three_month))
            monthNames.put(4, App.getApp().getString(R.string.fourth_month))
            monthNames.put(5, App.getApp().getString(R.string.five_month))
            monthNames.put(6, App.getApp().getString(R.string.six_month))
            monthNames.put(7, App.getApp().getString(R.string.seven_month))
            monthNames.put(8, App.getApp().getString(R.string.eight_month))
            monthNames.put(9, App.getApp().getString(R.string.nine_month))
            monthNames.put(10, App.getApp().getString(R.string.ten_month))
            monthNames.put(11, App.getApp().getString(R.string.eleven_month))
            monthNames.put(12, App.getApp().getString(R.string.twelve_month))
        }
    }

    /**
     * Goal labels are resolved from resources in this fixed order, so code that selects a goal by
     * position depends on it.
     */
    val goals = listOf(
        App.getApp().getString(R.string.lose_weight),
        App.getApp().getString(R.string.get_healthier),
        App.getApp().getString(R.string.stay_in_shape),
        App.getApp().getString(R.string.practice_mindful_eating),
        App.getApp().getString(R.string.look_better),
        App.getApp().getString(R.string.detox_and_cleanse)
    )

    /**
     * The two unit lists line up by index: 0 is metric (cm, kg) and 1 is imperial (ft, lb), so one
     * index picks a matching unit from each.
     */
    val heightUnits = listOf("cm", "ft")
    val weightUnits = listOf("kg", "lb")
    /**
     * Exact pound-to-kilogram factor kept as a BigDecimal built from a string, so no binary
     * rounding enters the constant: 100 lb × 0.45359237 = 45.359237 kg. Dividing by it needs an
     * explicit scale or rounding mode, because the quotient may not terminate.
     */
    val POUNDS_TO_KG = BigDecimal("0.45359237")
    /**
     * Exact foot-to-centimetre factor: 5.9 ft × 30.48 = 179.832 cm.
     */
    val FEET_TO_CM = BigDecimal("30.48")

    /**
     * Index 0 is Monday and 6 is Sunday, so java.time DayOfWeek.getValue() − 1 maps straight onto
     * it, while Calendar.DAY_OF_WEEK, where Sunday is 1, has to be shifted first.
     */
    val weekdayNames = listOf(
        App.getApp().getString(R.string.mon),
        App.getApp().getString(R.string.tue),
        App.getApp().getString(R.string.wed),
        App.getApp().getString(R.string.thu),
        App.getApp().getString(R.string.fri),
        App.getApp().getString(R.string.sat),
        App.getApp().getString(R.string.sun)
    )

    /**
     * Ascending hour choices whose last entry is the largest Int. Any Int arithmetic on that
     * entry, such as multiplying by 3600 to get seconds, overflows, so convert to Long first or
     * treat that entry separately.
     */
    val hourOptions = listOf(2, 5, 8, 10, 12, 18, 24, 48, 56, 72, Integer.MAX_VALUE)

    val resultCode = 401

    /**
     * Mood icons are chosen by position, so a mood index from 0 to 4 picks the matching drawable
     * and any other value is out of range.
     */
    val moodIcons = listOf(
        R.drawable.icon_mood_ok,
        R.drawable.icon_mood_good,
        R.drawable.icon_mood_great,
        R.drawable.icon_mood_hard,
        R.drawable.icon_mood_exhausted,
    )
}
