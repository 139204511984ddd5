/*
 * Gives typed access to the views of the plan-detail notice layout: four image views, four
 * MediumBoldTextView tips and a title. Both inflate overloads produce the root view and pass it to
 * bind. bind looks up each required child in a fixed order and hands the full set to the private
 * constructor. The resulting object is immutable, and getRoot returns the same ConstraintLayout
 * every time. If any child is absent, bind throws instead of returning, so every public field can
 * be read without null checks.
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
 * A view binding for the {@link com.solnevik.fasteasy.R.layout#item_plan_detail_notice_binder}
 * layout file.
 *
 * @see ItemPlanDetailNoticeBinderBinding#inflate
 * @see ItemPlanDetailNoticeBinderBinding#bind
 */
public final class ItemPlanDetailNoticeBinderBinding implements ViewBinding {
    /**
     * Root of the inflated layout, held as the ConstraintLayout that bind cast it to and returned
     * unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /** The view tagged with {@code iv_tip_p1} */
    @NonNull
    public final ImageView ivTipP1;

    /** The view tagged with {@code iv_tip_p2} */
    @NonNull
    public final ImageView ivTipP2;

    /** The view tagged with {@code iv_tip_p3} */
    @NonNull
    public final ImageView ivTipP3;

    /** The view tagged with {@code iv_tip_p4} */
    @NonNull
    public final ImageView ivTipP4;

    /** The view tagged with {@code tv_tip_1} */
    @NonNull
    public final MediumBoldTextView tvTip1;

    /** The view tagged with {@code tv_tip_2} */
    @NonNull
    public final MediumBoldTextView tvTip2;

    /** The view tagged with {@code tv_tip_3} */
    @NonNull
    public final MediumBoldTextView tvTip3;

    /** The view tagged with {@code tv_tip_4} */
    @NonNull
    public final MediumBoldTextView tvTip4;

    /** The view tagged with {@code tv_title} */
    @NonNull
    public final TextView tvTitle;

    private ItemPlanDetailNoticeBinderBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivTipP1, @NonNull ImageView ivTipP2, @NonNull ImageView ivTipP3,
            @NonNull ImageView ivTipP4, @NonNull MediumBoldTextView tvTip1,
            @NonNull MediumBoldTextView tvTip2, @NonNull MediumBoldTextView tvTip3,
            @NonNull MediumBoldTextView tvTip4, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivTipP1 = ivTipP1;
        this.ivTipP2 = ivTipP2;
        this.ivTipP3 = ivTipP3;
        this.ivTipP4 = ivTipP4;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.tvTip4 = tvTip4;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the inflater has no container to resolve the root's layout attributes
     * against, so those are dropped; prefer the three-argument form when the target parent is
     * known.
     */
    @NonNull
    public static ItemPlanDetailNoticeBinderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanDetailNoticeBinderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the new layout root rather than the
        // parent, which is what bind expects; the parent still supplies layout params. When
        // attachToParent is true the parent must not be null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.item_plan_detail_notice_binder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanDetailNoticeBinderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        // Lookups follow declaration order, so if several children are missing the exception names
        // the first: with tv_tip_2 and tv_title both absent, id is left at R.id.tv_tip_2.
        missingId: {
            id = R.id.iv_tip_p1;
            ImageView ivTipP1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTipP1 == null) {
                break missingId;
            }

            id = R.id.iv_tip_p2;
            ImageView ivTipP2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTipP2 == null) {
                break missingId;
            }

            id = R.id.iv_tip_p3;
            ImageView ivTipP3 = ViewBindings.findChildViewById(rootView, id);
            if (ivTipP3 == null) {
                break missingId;
            }

            id = R.id.iv_tip_p4;
            ImageView ivTipP4 = ViewBindings.findChildViewById(rootView, id);
            if (ivTipP4 == null) {
                break missingId;
            }

            id = R.id.tv_tip_1;
            MediumBoldTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip_2;
            MediumBoldTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.tv_tip_3;
            MediumBoldTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }

            id = R.id.tv_tip_4;
            MediumBoldTextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip4 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the cast requires the layout's root
            // to be a ConstraintLayout and throws ClassCastException otherwise.
            return new ItemPlanDetailNoticeBinderBinding((ConstraintLayout) rootView, ivTipP1,
                    ivTipP2, ivTipP3, ivTipP4, tvTip1, tvTip2, tvTip3, tvTip4, tvTitle);
        }
        // Reached only by a break; getResourceName turns the failed id into a name of the form
        // package:id/tv_tip_3, which the message then shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
