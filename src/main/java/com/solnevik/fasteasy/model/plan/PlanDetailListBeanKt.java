/*
 * Integer tags for plan detail sections, numbered 1 to 7. The six sections listed in the class
 * Javadoc take 1 to 6, and DETAIL_ITEM_TYPE_DIET_NO_VIP adds the value 7.
 */
package com.solnevik.fasteasy.model.plan;

/**
 * 计划详情 数据分类
 * 1、计划描述
 * 2、每日时段 日历格式
 * 3、每周时段 条状
 * 4、餐食控制
 * 5、注意事项
 * 6、底部按钮
 */
public final class PlanDetailListBeanKt {

    public static final int DETAIL_ITEM_TYPE_INFO = 1;
    public static final int DETAIL_ITEM_TYPE_PERIODS_DAILY = 2;
    public static final int DETAIL_ITEM_TYPE_PERIODS_WEEKLY = 3;
    public static final int DETAIL_ITEM_TYPE_DIET = 4;
    public static final int DETAIL_ITEM_TYPE_NOTICE = 5;
    public static final int DETAIL_ITEM_TYPE_BUTTON = 6;
    public static final int DETAIL_ITEM_TYPE_DIET_NO_VIP = 7;
}
