/*
 * Binds the weekly fasting plan item layout to typed fields. inflate builds
 * R.layout.item_fasting_plan_weekly_binder and passes the root to bind. bind looks up nine child
 * views by id and only then calls the private constructor. A finished binding holds only
 * references and never looks views up again, so callers reach the children through the public
 * final fields and the root through getRoot.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;
import com.solnevik.fasteasy.customView.NoClickRatingBar;
import com.solnevik.fasteasy.customView.WeekStatusView;

/**
 * @noinspection ALL
 */
public final class ItemFastingPlanWeeklyBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivFastingImg;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final NoClickRatingBar rbDifficulty;

  @NonNull
  public final MediumBoldTextView tvDes;

  @NonNull
  public final MediumBoldTextView tvLevelText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  @NonNull
  public final WeekStatusView wsvWeekView;

  /**
   * Private, so every instance comes from bind, and each argument has already been found in the
   * tree and checked for null.
   */
  private ItemFastingPlanWeeklyBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivFastingImg, @NonNull ImageView ivVipTag,
      @NonNull NoClickRatingBar rbDifficulty, @NonNull MediumBoldTextView tvDes,
      @NonNull MediumBoldTextView tvLevelText, @NonNull TextView tvTitle, @NonNull View vBg,
      @NonNull View vBottom, @NonNull WeekStatusView wsvWeekView) {
    this.rootView = rootView;
    this.ivFastingImg = ivFastingImg;
    this.ivVipTag = ivVipTag;
    this.rbDifficulty = rbDifficulty;
    this.tvDes = tvDes;
    this.tvLevelText = tvLevelText;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBottom = vBottom;
    this.wsvWeekView = wsvWeekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingPlanWeeklyBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingPlanWeeklyBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes the inflater return the item's root rather
    // than the parent, while a non-null parent still supplies fitting layout params. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fasting_plan_weekly_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingPlanWeeklyBinderBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ivFastingImg;
      RoundedImageView ivFastingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingImg == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.rbDifficulty;
      NoClickRatingBar rbDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (rbDifficulty == null) {
        break missingId;
      }

      id = R.id.tvDes;
      MediumBoldTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvLevelText;
      MediumBoldTextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.wsvWeekView;
      WeekStatusView wsvWeekView = ViewBindings.findChildViewById(rootView, id);
      if (wsvWeekView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; binding a root of any other type throws
      // ClassCastException even when every child was found.
      return new ItemFastingPlanWeeklyBinderBinding((ConstraintLayout) rootView, ivFastingImg,
          ivVipTag, rbDifficulty, tvDes, tvLevelText, tvTitle, vBg, vBottom, wsvWeekView);
    }
    // getResourceName yields "package:type/entry", so an absent tvDes gives "Missing required view
    // with ID: com.solnevik.fasteasy:id/tvDes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
