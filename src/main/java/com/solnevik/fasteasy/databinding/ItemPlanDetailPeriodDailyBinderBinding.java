/*
 * Gives typed access to the views of the daily-period plan-detail layout: three image views, start
 * and end labels and times, an info and a title text, a background view and three plain views
 * named vs1 to vs3. Either inflate overload creates the root and defers to bind. bind resolves all
 * thirteen children in a fixed order before calling the private constructor. No instance is ever
 * built with a child missing, because bind throws on the first absent id. The object holds no
 * mutable state, and getRoot always returns the stored ConstraintLayout.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

/**
 * A view binding for the {@link com.solnevik.fasteasy.R.layout#item_plan_detail_period_daily_binder}
 * layout file.
 *
 * @see ItemPlanDetailPeriodDailyBinderBinding#inflate
 * @see ItemPlanDetailPeriodDailyBinderBinding#bind
 */
public final class ItemPlanDetailPeriodDailyBinderBinding implements ViewBinding {
    /**
     * The layout root as cast by bind, and the only view getRoot ever returns.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view tagged with {@code ivEdit} */
    @NonNull
    public final ImageView ivEdit;

    /** The view tagged with {@code ivEdit2} */
    @NonNull
    public final ImageView ivEdit2;

    /** The view tagged with {@code iv_periods} */
    @NonNull
    public final ImageView ivPeriods;

    /** The view tagged with {@code tv_end} */
    @NonNull
    public final MediumBoldTextView tvEnd;

    /** The view tagged with {@code tv_end_time} */
    @NonNull
    public final TextView tvEndTime;

    /** The view tagged with {@code tv_info} */
    @NonNull
    public final MediumBoldTextView tvInfo;

    /** The view tagged with {@code tv_start} */
    @NonNull
    public final MediumBoldTextView tvStart;

    /** The view tagged with {@code tv_start_time} */
    @NonNull
    public final TextView tvStartTime;

    /** The view tagged with {@code tv_title} */
    @NonNull
    public final TextView tvTitle;

    /** The view tagged with {@code vBg} */
    @NonNull
    public final View vBg;

    /** The view tagged with {@code vs1} */
    @NonNull
    public final View vs1;

    /** The view tagged with {@code vs2} */
    @NonNull
    public final View vs2;

    /** The view tagged with {@code vs3} */
    @NonNull
    public final View vs3;

    /**
     * Only bind constructs this, after checking each of the thirteen children, so no field can
     * hold null.
     */
    private ItemPlanDetailPeriodDailyBinderBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivEdit, @NonNull ImageView ivEdit2, @NonNull ImageView ivPeriods,
            @NonNull MediumBoldTextView tvEnd, @NonNull TextView tvEndTime,
            @NonNull MediumBoldTextView tvInfo, @NonNull MediumBoldTextView tvStart,
            @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull View vBg,
            @NonNull View vs1, @NonNull View vs2, @NonNull View vs3) {
        this.rootLayout = rootLayout;
        this.ivEdit = ivEdit;
        this.ivEdit2 = ivEdit2;
        this.ivPeriods = ivPeriods;
        this.tvEnd = tvEnd;
        this.tvEndTime = tvEndTime;
        this.tvInfo = tvInfo;
        this.tvStart = tvStart;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.vs1 = vs1;
        this.vs2 = vs2;
        this.vs3 = vs3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the inflater ignores the root's layout attributes; pass a parent
     * through the other overload to keep them.
     */
    @NonNull
    public static ItemPlanDetailPeriodDailyBinderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanDetailPeriodDailyBinderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the new root itself, not the
        // parent; attaching is done separately below. A true attachToParent needs a non-null
        // parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_plan_detail_period_daily_binder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanDetailPeriodDailyBinderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        // When several children are missing, only the first in this order is reported; for
        // instance, with ivEdit2 and vs3 both absent the block exits at R.id.ivEdit2 and vs3 is
        // never looked up.
        missingId: {
            id = R.id.ivEdit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ivEdit2;
            ImageView ivEdit2 = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit2 == null) {
                break missingId;
            }

            id = R.id.iv_periods;
            ImageView ivPeriods = ViewBindings.findChildViewById(rootView, id);
            if (ivPeriods == null) {
                break missingId;
            }

            id = R.id.tv_end;
            // Each lookup's result type comes from the variable it is assigned to, so a view whose
            // id matches but whose class does not, such as a plain TextView under tv_end, throws
            // ClassCastException here instead of reaching the missing-id message.
            MediumBoldTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_info;
            MediumBoldTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_start;
            MediumBoldTextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // vBg and vs1 to vs3 are typed as plain View, so any view class under those ids is
            // accepted.
            id = R.id.vBg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.vs1;
            View vs1 = ViewBindings.findChildViewById(rootView, id);
            if (vs1 == null) {
                break missingId;
            }

            id = R.id.vs2;
            View vs2 = ViewBindings.findChildViewById(rootView, id);
            if (vs2 == null) {
                break missingId;
            }

            id = R.id.vs3;
            View vs3 = ViewBindings.findChildViewById(rootView, id);
            if (vs3 == null) {
                break missingId;
            }

            // Every lookup succeeded at this point; the cast requires the inflated root to be a
            // ConstraintLayout.
            return new ItemPlanDetailPeriodDailyBinderBinding((ConstraintLayout) rootView, ivEdit,
                    ivEdit2, ivPeriods, tvEnd, tvEndTime, tvInfo, tvStart, tvStartTime, tvTitle, vBg,
                    vs1, vs2, vs3);
        }
        // Only a break reaches here, with id naming the failed lookup; getResourceName expands it
        // to package:id/entry form, for example package:id/vs2 when vs2 is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
