/*
 * Binds the item_weight_statistic layout to a holder that exposes fourteen required children of
 * its ConstraintLayout root. Among them are nine text views, two plain View dividers, a Space, an
 * image and a WeightLineChartView. The two inflate overloads differ only in whether a parent is
 * supplied, and both end in bind, which is also the entry point for a tree inflated elsewhere.
 * bind resolves every child in a fixed order and reaches the private constructor only once all
 * fourteen are found, so no field of a returned holder is null.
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
import com.solnevik.fasteasy.customView.WeightLineChartView;

public final class ItemWeightStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView changeWeightTv;

  /**
   * divider1 and divider2 are typed as plain View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final TextView goalTv;

  @NonNull
  public final TextView goalWeightTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView originalWeightTv;

  @NonNull
  public final TextView startingTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final WeightLineChartView weightView;

  private ItemWeightStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull TextView changeTv, @NonNull TextView changeWeightTv,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView editImg,
      @NonNull TextView goalTv, @NonNull TextView goalWeightTv, @NonNull TextView monthTv,
      @NonNull TextView originalWeightTv, @NonNull TextView startingTv, @NonNull TextView titleTv,
      @NonNull TextView weekTv, @NonNull WeightLineChartView weightView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.changeTv = changeTv;
    this.changeWeightTv = changeWeightTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editImg = editImg;
    this.goalTv = goalTv;
    this.goalWeightTv = goalWeightTv;
    this.monthTv = monthTv;
    this.originalWeightTv = originalWeightTv;
    this.startingTv = startingTv;
    this.titleTv = titleTv;
    this.weekTv = weekTv;
    this.weightView = weightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attach. The root therefore gets no
    // layout params from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_statistic, parent, false);
    // With attachToParent true, a null parent throws when addView is called, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightStatisticBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the error.
    int id;
    // Each child is checked in the order written, bottomSpace first and weightView last. If only
    // weightView is absent, thirteen lookups succeed and id ends at R.id.weightView, so the error
    // names that one view.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.changeWeightTv;
      TextView changeWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (changeWeightTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Any view class with this id satisfies a View-typed lookup, so the dividers cannot fail by
      // type, only by absence.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editImg;
      ImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.goalTv;
      TextView goalTv = ViewBindings.findChildViewById(rootView, id);
      if (goalTv == null) {
        break missingId;
      }

      id = R.id.goalWeightTv;
      TextView goalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightTv == null) {
        break missingId;
      }

      id = R.id.monthTv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.originalWeightTv;
      TextView originalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (originalWeightTv == null) {
        break missingId;
      }

      id = R.id.startingTv;
      TextView startingTv = ViewBindings.findChildViewById(rootView, id);
      if (startingTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weekTv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.weightView;
      // weightView is the last lookup, so a layout lacking several of these views reports only the
      // earliest one in this sequence.
      WeightLineChartView weightView = ViewBindings.findChildViewById(rootView, id);
      if (weightView == null) {
        break missingId;
      }

      // Every argument here has passed its null check, and the root is cast to ConstraintLayout to
      // match the type getRoot declares.
      return new ItemWeightStatisticBinding((ConstraintLayout) rootView, bottomSpace, changeTv,
          changeWeightTv, divider1, divider2, editImg, goalTv, goalWeightTv, monthTv,
          originalWeightTv, startingTv, titleTv, weekTv, weightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
