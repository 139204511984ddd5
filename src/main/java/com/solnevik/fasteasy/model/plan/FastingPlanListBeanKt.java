/*
 * Integer tags for the four kinds of rows in a fasting plan list, numbered 1 to 4.
 */
package com.solnevik.fasteasy.model.plan;

public final class FastingPlanListBeanKt {

    public static final int ITEM_TYPE_TITLE = 1;
    public static final int ITEM_TYPE_DAILY = 2;
    public static final int ITEM_TYPE_WEEKLY = 3;
    public static final int ITEM_TYPE_CUSTOM = 4;
}
