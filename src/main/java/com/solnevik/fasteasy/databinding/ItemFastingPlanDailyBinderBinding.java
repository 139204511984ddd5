/*
 * Gives typed access to item_fasting_plan_daily_binder, a ConstraintLayout item with the same
 * child ids as the custom plan item plus rbDifficulty, bound as a NoClickRatingBar. Both inflate
 * overloads delegate to bind, which can also wrap a view inflated elsewhere. bind checks eight
 * child ids in order and throws a NullPointerException with the resource name of the first one
 * missing. Otherwise it builds the instance with nine final references, the root included.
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

public final class ItemFastingPlanDailyBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView fastingImage;

  @NonNull
  public final ImageView vipTag;

  /**
   * Bound from R.id.rbDifficulty; the cast to NoClickRatingBar is applied on assignment in bind,
   * so a different view class under that id fails with ClassCastException.
   */
  @NonNull
  public final NoClickRatingBar difficultyBar;

  @NonNull
  public final MediumBoldTextView descriptionTv;

  @NonNull
  public final MediumBoldTextView levelTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomView;

  /**
   * Private, so instances come only from bind, which passes only non-null lookup results.
   */
  private ItemFastingPlanDailyBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView fastingImage, @NonNull ImageView vipTag,
      @NonNull NoClickRatingBar difficultyBar, @NonNull MediumBoldTextView descriptionTv,
      @NonNull MediumBoldTextView levelTv, @NonNull TextView titleTv, @NonNull View bgView,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.fastingImage = fastingImage;
    this.vipTag = vipTag;
    this.difficultyBar = difficultyBar;
    this.descriptionTv = descriptionTv;
    this.levelTv = levelTv;
    this.titleTv = titleTv;
    this.bgView = bgView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingPlanDailyBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingPlanDailyBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies LayoutParams; the view joins the parent through addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fasting_plan_daily_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingPlanDailyBinderBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run ivFastingImg, iv_vip_tag, rbDifficulty, tvDes, tvLevelText, tvTitle, vBg,
    // vBottom, and the first miss breaks out. Example: a layout without rbDifficulty reports
    // rbDifficulty, and the five ids after it are never searched.
    missingId: {
      id = R.id.ivFastingImg;
      RoundedImageView fastingImage = ViewBindings.findChildViewById(rootView, id);
      if (fastingImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.rbDifficulty;
      NoClickRatingBar difficultyBar = ViewBindings.findChildViewById(rootView, id);
      if (difficultyBar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      MediumBoldTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.tvLevelText;
      MediumBoldTextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vBg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast only now, after all eight children are found.
      return new ItemFastingPlanDailyBinderBinding((ConstraintLayout) rootView, fastingImage,
          vipTag, difficultyBar, descriptionTv, levelTv, titleTv, bgView, bottomView);
    }
    // id still holds the failed lookup when control gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
