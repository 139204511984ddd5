/*
 * Binds the fasting plan detail layout, exposing its app bar, top images, rating bar, detail list,
 * level and type texts and two plain views, plus a nested binding for the title bar. Callers use
 * either inflate overload, or bind on an existing view, and every path ends in bind. bind checks
 * ten ids in a fixed order and stops at the first missing one. The constructor is private and
 * reached only after every lookup has succeeded, so each public field is non-null for the object's
 * whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;
import com.solnevik.fasteasy.customView.NoClickRatingBar;

public final class ActivityFastingPlanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final ImageView ivTopImg1;

  @NonNull
  public final NoClickRatingBar nrbRating;

  @NonNull
  public final RecyclerView rvDetailList;

  /**
   * Holds a binding object for the included title bar rather than the bar's view, so callers reach
   * the bar's children through it instead of searching the tree themselves.
   */
  @NonNull
  public final LayoutPlanDetailTitleBarBinding toolBar;

  @NonNull
  public final MediumBoldTextView tvLevelText;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View vPoint;

  @NonNull
  public final View vWhiteBg;

  private ActivityFastingPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivTopImg, @NonNull ImageView ivTopImg1,
      @NonNull NoClickRatingBar nrbRating, @NonNull RecyclerView rvDetailList,
      @NonNull LayoutPlanDetailTitleBarBinding toolBar, @NonNull MediumBoldTextView tvLevelText,
      @NonNull TextView tvTypeName, @NonNull View vPoint, @NonNull View vWhiteBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivTopImg = ivTopImg;
    this.ivTopImg1 = ivTopImg1;
    this.nrbRating = nrbRating;
    this.rvDetailList = rvDetailList;
    this.toolBar = toolBar;
    this.tvLevelText = tvLevelText;
    this.tvTypeName = tvTypeName;
    this.vPoint = vPoint;
    this.vWhiteBg = vWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastingPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so those are dropped and the container the caller later uses decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastingPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fasting_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastingPlanDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, so an id placed on the root element would count as missing here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.iv_top_img1;
      ImageView ivTopImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg1 == null) {
        break missingId;
      }

      id = R.id.nrbRating;
      NoClickRatingBar nrbRating = ViewBindings.findChildViewById(rootView, id);
      if (nrbRating == null) {
        break missingId;
      }

      id = R.id.rvDetailList;
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The included title bar is looked up as a plain View first. A missing include is therefore
      // reported with this id before the nested binding's bind is ever called.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutPlanDetailTitleBarBinding binding_toolBar = LayoutPlanDetailTitleBarBinding.bind(toolBar);

      id = R.id.tvLevelText;
      MediumBoldTextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.vPoint;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      id = R.id.vWhiteBg;
      View vWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteBg == null) {
        break missingId;
      }

      return new ActivityFastingPlanDetailBinding((ConstraintLayout) rootView, appBar, ivTopImg,
          ivTopImg1, nrbRating, rvDetailList, binding_toolBar, tvLevelText, tvTypeName, vPoint,
          vWhiteBg);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; a missing vPoint, for example, is reported with an entry name of vPoint under the
    // id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
