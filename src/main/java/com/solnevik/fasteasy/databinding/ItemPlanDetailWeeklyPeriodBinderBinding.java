/*
 * Binds the weekly-period plan-detail layout: a title, a background view and a WeeklyPeriodView.
 * The inflate overloads create the root and hand it to bind. bind finds the three children in
 * order and passes them to the private constructor, or throws naming the first one that is absent.
 * The instance never changes after construction, and getRoot returns the same ConstraintLayout.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.WeeklyPeriodView;

/**
 * A view binding for the {@link com.solnevik.fasteasy.R.layout#item_plan_detail_weekly_period_binder}
 * layout file.
 *
 * @see ItemPlanDetailWeeklyPeriodBinderBinding#inflate
 * @see ItemPlanDetailWeeklyPeriodBinderBinding#bind
 */
public final class ItemPlanDetailWeeklyPeriodBinderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view tagged with {@code tv_title} */
    @NonNull
    public final TextView tvTitle;

    /** The view tagged with {@code vBg} */
    @NonNull
    public final View vBg;

    /** The view tagged with {@code wpv_view} */
    @NonNull
    public final WeeklyPeriodView wpvView;

    /**
     * Called only from bind once all three views were found, keeping every field non-null.
     */
    private ItemPlanDetailWeeklyPeriodBinderBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvTitle, @NonNull View vBg, @NonNull WeeklyPeriodView wpvView) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.wpvView = wpvView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPlanDetailWeeklyPeriodBinderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanDetailWeeklyPeriodBinderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view the layout root instead of the parent;
        // attachToParent true must come with a non-null parent.
        View root = inflater.inflate(R.layout.item_plan_detail_weekly_period_binder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanDetailWeeklyPeriodBinderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        // With tv_title present but wpv_view absent, id is left at R.id.wpv_view and the message
        // names that view.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vBg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = R.id.wpv_view;
            // If the view under wpv_view is not a WeeklyPeriodView, the assignment fails with
            // ClassCastException before the null check.
            WeeklyPeriodView wpvView = ViewBindings.findChildViewById(rootView, id);
            if (wpvView == null) {
                break missingId;
            }

            // All three lookups succeeded; the root must be a ConstraintLayout for this cast to
            // pass.
            return new ItemPlanDetailWeeklyPeriodBinderBinding((ConstraintLayout) rootView, tvTitle,
                    vBg, wpvView);
        }
        // Reached only via break; getResourceName gives a package:id/entry name for the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
