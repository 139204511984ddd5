/*
 * Binds the item_weight_chart layout to a holder exposing ten required children of a
 * ConstraintLayout root: six text views, two images, a Group and a WeightDoublePointView. inflate
 * builds the tree and passes it to bind, which resolves each child by id in a fixed order and
 * builds the holder only when all ten are present. The fields are final and set once in the
 * private constructor, so a holder always refers to the tree it was bound to; binding another view
 * needs a new call to bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.WeightDoublePointView;

public final class ItemWeightChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerMonthTv;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final WeightDoublePointView line;

  @NonNull
  public final TextView noWeightTv;

  /**
   * normalWeight is a ConstraintLayout Group, a helper widget that draws nothing itself and
   * applies its visibility to the views it references. Changing its visibility therefore affects
   * those referenced views.
   */
  @NonNull
  public final Group normalWeight;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final ImageView weightFlag;

  @NonNull
  public final TextView weightNumberTv;

  @NonNull
  public final TextView weightResultTv;

  private ItemWeightChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerMonthTv, @NonNull ImageView editImage, @NonNull TextView endTimeTv,
      @NonNull WeightDoublePointView line, @NonNull TextView noWeightTv,
      @NonNull Group normalWeight, @NonNull TextView startTimeTv, @NonNull ImageView weightFlag,
      @NonNull TextView weightNumberTv, @NonNull TextView weightResultTv) {
    this.rootView = rootView;
    this.centerMonthTv = centerMonthTv;
    this.editImage = editImage;
    this.endTimeTv = endTimeTv;
    this.line = line;
    this.noWeightTv = noWeightTv;
    this.normalWeight = normalWeight;
    this.startTimeTv = startTimeTv;
    this.weightFlag = weightFlag;
    this.weightNumberTv = weightNumberTv;
    this.weightResultTv = weightResultTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_chart, parent, false);
    // Passing the parent lets its layout params apply to the root while attachToRoot stays false.
    // With true, inflate would return the parent and bind would search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightChartBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the error.
    int id;
    // The ten lookups run top to bottom, and the first null stops the rest. For example, if
    // centerMonthTv and editImage resolve but endTimeTv does not, id is left at R.id.endTimeTv and
    // the error names it, whatever the state of the seven later ids.
    missingId: {
      id = R.id.centerMonthTv;
      TextView centerMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (centerMonthTv == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById is generic, so its result is typed by the variable it is assigned to. A
      // view with this id but of another class fails here with a ClassCastException rather than
      // reaching the null check.
      WeightDoublePointView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noWeightTv;
      TextView noWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (noWeightTv == null) {
        break missingId;
      }

      id = R.id.normalWeight;
      Group normalWeight = ViewBindings.findChildViewById(rootView, id);
      if (normalWeight == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.weightFlag;
      ImageView weightFlag = ViewBindings.findChildViewById(rootView, id);
      if (weightFlag == null) {
        break missingId;
      }

      id = R.id.weightNumberTv;
      TextView weightNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (weightNumberTv == null) {
        break missingId;
      }

      id = R.id.weightResultTv;
      TextView weightResultTv = ViewBindings.findChildViewById(rootView, id);
      if (weightResultTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, matching the type
      // getRoot returns.
      return new ItemWeightChartBinding((ConstraintLayout) rootView, centerMonthTv, editImage,
          endTimeTv, line, noWeightTv, normalWeight, startTimeTv, weightFlag, weightNumberTv,
          weightResultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
