/*
 * Binds the layout_plan_detail_title_bar layout. It exposes the root as titleBarLayout, alongside
 * an ImageView, a NoClickRatingBar, a Space and a TextView. bind casts the root first and then
 * checks four child ids in order, throwing a NullPointerException that names the first one
 * missing.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.NoClickRatingBar;

public final class LayoutPlanDetailTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: both constructor arguments receive the one cast root.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * Found under R.id.ivToolbarBack. topStateBarSpace and toolbarTitle likewise come from ids named
   * topStateBarHeight and tvToolbarTitle, so search by those ids when tracing them in the layout.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final NoClickRatingBar titleStar;

  @NonNull
  public final Space topStateBarSpace;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutPlanDetailTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBarLayout, @NonNull ImageView backImage,
      @NonNull NoClickRatingBar titleStar, @NonNull Space topStateBarSpace,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.backImage = backImage;
    this.titleStar = titleStar;
    this.topStateBarSpace = topStateBarSpace;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the title bar view itself. parent, when given, supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_plan_detail_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanDetailTitleBarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child is present.
    ConstraintLayout titleBarLayout = (ConstraintLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, with titleStar absent, id holds R.id.titleStar at the break and the last two
    // lookups are skipped.
    missingId: {
      id = R.id.ivToolbarBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.titleStar;
      NoClickRatingBar titleStar = ViewBindings.findChildViewById(rootView, id);
      if (titleStar == null) {
        break missingId;
      }

      id = R.id.topStateBarHeight;
      Space topStateBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (topStateBarSpace == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutPlanDetailTitleBarBinding(titleBarLayout, titleBarLayout, backImage,
          titleStar, topStateBarSpace, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
