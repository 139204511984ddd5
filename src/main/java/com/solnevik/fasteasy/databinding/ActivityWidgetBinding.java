/*
 * Binds the activity_widget layout. bind looks up eleven required children in a fixed order: two
 * plain View markers, six ImageViews, a toolbar and two TextViews. It keeps them with the
 * ConstraintLayout root in an object that cannot change. The inflate overloads only build the tree
 * and then defer to bind, so every path to an instance goes through the same null checks.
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
import com.solnevik.fasteasy.customView.SToolbar;

public final class ActivityWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, like waterPoint, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View fastPoint;

  /**
   * Fasting and water each have three required ImageViews under the small, middle and vip ids. The
   * snake_case ids such as iv_fast_middle become the camelCase fields.
   */
  @NonNull
  public final ImageView ivFastMiddle;

  @NonNull
  public final ImageView ivFastSmall;

  @NonNull
  public final ImageView ivFastVip;

  @NonNull
  public final ImageView ivWaterMiddle;

  @NonNull
  public final ImageView ivWaterSmall;

  @NonNull
  public final ImageView ivWaterVip;

  /**
   * The toolbar's id is stl_bar, and it is held as the custom SToolbar type. A view of another
   * class under that id fails the cast in bind.
   */
  @NonNull
  public final SToolbar stlBar;

  @NonNull
  public final TextView tvFasting;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final View waterPoint;

  /**
   * Private, so bind is the only caller and no field can be null.
   */
  private ActivityWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull View fastPoint,
      @NonNull ImageView ivFastMiddle, @NonNull ImageView ivFastSmall,
      @NonNull ImageView ivFastVip, @NonNull ImageView ivWaterMiddle,
      @NonNull ImageView ivWaterSmall, @NonNull ImageView ivWaterVip, @NonNull SToolbar stlBar,
      @NonNull TextView tvFasting, @NonNull TextView tvWater, @NonNull View waterPoint) {
    this.rootView = rootView;
    this.fastPoint = fastPoint;
    this.ivFastMiddle = ivFastMiddle;
    this.ivFastSmall = ivFastSmall;
    this.ivFastVip = ivFastVip;
    this.ivWaterMiddle = ivWaterMiddle;
    this.ivWaterSmall = ivWaterSmall;
    this.ivWaterVip = ivWaterVip;
    this.stlBar = stlBar;
    this.tvFasting = tvFasting;
    this.tvWater = tvWater;
    this.waterPoint = waterPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.activity_widget, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it holds exactly the id that was
    // not found.
    int id;
    missingId: {
      // The first missing view in this order is the one reported. Later views are not checked once
      // a lookup fails.
      id = R.id.fast_point;
      View fastPoint = ViewBindings.findChildViewById(rootView, id);
      if (fastPoint == null) {
        break missingId;
      }

      id = R.id.iv_fast_middle;
      ImageView ivFastMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivFastMiddle == null) {
        break missingId;
      }

      id = R.id.iv_fast_small;
      ImageView ivFastSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivFastSmall == null) {
        break missingId;
      }

      id = R.id.iv_fast_vip;
      ImageView ivFastVip = ViewBindings.findChildViewById(rootView, id);
      if (ivFastVip == null) {
        break missingId;
      }

      id = R.id.iv_water_middle;
      ImageView ivWaterMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMiddle == null) {
        break missingId;
      }

      id = R.id.iv_water_small;
      ImageView ivWaterSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterSmall == null) {
        break missingId;
      }

      id = R.id.iv_water_vip;
      ImageView ivWaterVip = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterVip == null) {
        break missingId;
      }

      id = R.id.stl_bar;
      SToolbar stlBar = ViewBindings.findChildViewById(rootView, id);
      if (stlBar == null) {
        break missingId;
      }

      // This id is already camelCase, so the field name matches it directly, unlike fast_point or
      // stl_bar.
      id = R.id.tvFasting;
      TextView tvFasting = ViewBindings.findChildViewById(rootView, id);
      if (tvFasting == null) {
        break missingId;
      }

      id = R.id.tvWater;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.water_point;
      View waterPoint = ViewBindings.findChildViewById(rootView, id);
      if (waterPoint == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null. The root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityWidgetBinding((ConstraintLayout) rootView, fastPoint, ivFastMiddle,
          ivFastSmall, ivFastVip, ivWaterMiddle, ivWaterSmall, ivWaterVip, stlBar, tvFasting,
          tvWater, waterPoint);
    }
    // Resolves the numeric id to its package:type/entry name. A missing tvWater gives a message
    // ending in id/tvWater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
