/*
 * Binds the item_weight_water_step_tracker layout to typed fields. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id and passes them all to the
 * private constructor. Lookups run in a fixed order, and the first id that cannot be found ends
 * binding with a NullPointerException naming that id, so a binding object exists only when every
 * child was found. The step and water groups each have a ProgressBarView that the weight group
 * lacks. Otherwise the three groups share the same ArrowImage, Bg, BottomSpace, ClickArea, Image,
 * Text and ValueText fields.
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
import com.solnevik.fasteasy.customView.ProgressBarView;

/**
 * Holds the root plus 24 child views. Every field is final and set once in the constructor, so
 * callers can read any of them as soon as bind returns.
 */
public final class ItemWeightWaterStepTrackerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under R.id.stepArrowImg. Field names here do not always match the layout ids, so
   * check bind before renaming either side.
   */
  @NonNull
  public final ImageView stepArrowImage;

  @NonNull
  public final View stepBg;

  @NonNull
  public final Space stepBottomSpace;

  @NonNull
  public final View stepClickArea;

  @NonNull
  public final ImageView stepImage;

  /**
   * Found under R.id.stepProgressView; it is one of only two ProgressBarView fields, the other
   * being waterProgressView.
   */
  @NonNull
  public final ProgressBarView stepProgressView;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepValueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView waterArrowImage;

  @NonNull
  public final View waterBg;

  @NonNull
  public final Space waterBottomSpace;

  @NonNull
  public final View waterClickArea;

  @NonNull
  public final ImageView waterImage;

  @NonNull
  public final ProgressBarView waterProgressView;

  @NonNull
  public final TextView waterText;

  @NonNull
  public final TextView waterValueText;

  @NonNull
  public final ImageView weightArrowImage;

  @NonNull
  public final View weightBg;

  @NonNull
  public final Space weightBottomSpace;

  @NonNull
  public final View weightClickArea;

  @NonNull
  public final ImageView weightImage;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView weightValueText;

  /**
   * Private, so only bind can build an instance, and bind calls it only after every lookup
   * returned non-null. Many parameters share a type, so a swapped argument in bind would still
   * compile; keep the order of this list and of the call in bind in step.
   */
  private ItemWeightWaterStepTrackerBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView stepArrowImage, @NonNull View stepBg, @NonNull Space stepBottomSpace,
      @NonNull View stepClickArea, @NonNull ImageView stepImage,
      @NonNull ProgressBarView stepProgressView, @NonNull TextView stepText,
      @NonNull TextView stepValueText, @NonNull TextView titleText,
      @NonNull ImageView waterArrowImage, @NonNull View waterBg, @NonNull Space waterBottomSpace,
      @NonNull View waterClickArea, @NonNull ImageView waterImage,
      @NonNull ProgressBarView waterProgressView, @NonNull TextView waterText,
      @NonNull TextView waterValueText, @NonNull ImageView weightArrowImage, @NonNull View weightBg,
      @NonNull Space weightBottomSpace, @NonNull View weightClickArea, @NonNull ImageView weightImage,
      @NonNull TextView weightText, @NonNull TextView weightValueText) {
    this.root = root;
    this.stepArrowImage = stepArrowImage;
    this.stepBg = stepBg;
    this.stepBottomSpace = stepBottomSpace;
    this.stepClickArea = stepClickArea;
    this.stepImage = stepImage;
    this.stepProgressView = stepProgressView;
    this.stepText = stepText;
    this.stepValueText = stepValueText;
    this.titleText = titleText;
    this.waterArrowImage = waterArrowImage;
    this.waterBg = waterBg;
    this.waterBottomSpace = waterBottomSpace;
    this.waterClickArea = waterClickArea;
    this.waterImage = waterImage;
    this.waterProgressView = waterProgressView;
    this.waterText = waterText;
    this.waterValueText = waterValueText;
    this.weightArrowImage = weightArrowImage;
    this.weightBg = weightBg;
    this.weightBottomSpace = weightBottomSpace;
    this.weightClickArea = weightClickArea;
    this.weightImage = weightImage;
    this.weightText = weightText;
    this.weightValueText = weightValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no layout params from a
   * container. Use the three-argument form when the view will live in a ViewGroup.
   */
  @NonNull
  public static ItemWeightWaterStepTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemWeightWaterStepTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false: with true, LayoutInflater returns the parent instead of
    // the inflated view, and bind would then search the wrong tree. Passing parent still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.item_weight_water_step_tracker, parent, false);
    // Attaching is done by hand after inflation, so root stays the inflated layout and is what
    // bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, not only one made by inflate. rootView
   * must be a ConstraintLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemWeightWaterStepTrackerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // if stepBg is absent, id equals R.id.stepBg and none of the later 22 lookups run, so only
    // that first missing view is reported.
    missingId: {
      id = R.id.stepArrowImg;
      // The result type is inferred from the assignment. A view of another class under this id
      // therefore fails with a ClassCastException here rather than yielding null.
      ImageView stepArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (stepArrowImage == null) {
        break missingId;
      }

      id = R.id.stepBg;
      View stepBg = ViewBindings.findChildViewById(rootView, id);
      if (stepBg == null) {
        break missingId;
      }

      id = R.id.stepBottomSpace;
      Space stepBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (stepBottomSpace == null) {
        break missingId;
      }

      id = R.id.stepClickArea;
      View stepClickArea = ViewBindings.findChildViewById(rootView, id);
      if (stepClickArea == null) {
        break missingId;
      }

      id = R.id.stepImg;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.stepProgressView;
      ProgressBarView stepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressView == null) {
        break missingId;
      }

      id = R.id.stepTv;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.stepValueTv;
      TextView stepValueText = ViewBindings.findChildViewById(rootView, id);
      if (stepValueText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.waterArrowImg;
      ImageView waterArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (waterArrowImage == null) {
        break missingId;
      }

      id = R.id.waterBg;
      View waterBg = ViewBindings.findChildViewById(rootView, id);
      if (waterBg == null) {
        break missingId;
      }

      id = R.id.waterBottomSpace;
      Space waterBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (waterBottomSpace == null) {
        break missingId;
      }

      id = R.id.waterClickArea;
      View waterClickArea = ViewBindings.findChildViewById(rootView, id);
      if (waterClickArea == null) {
        break missingId;
      }

      id = R.id.waterImg;
      ImageView waterImage = ViewBindings.findChildViewById(rootView, id);
      if (waterImage == null) {
        break missingId;
      }

      id = R.id.waterProgressView;
      ProgressBarView waterProgressView = ViewBindings.findChildViewById(rootView, id);
      if (waterProgressView == null) {
        break missingId;
      }

      id = R.id.waterTv;
      TextView waterText = ViewBindings.findChildViewById(rootView, id);
      if (waterText == null) {
        break missingId;
      }

      id = R.id.waterValueTv;
      TextView waterValueText = ViewBindings.findChildViewById(rootView, id);
      if (waterValueText == null) {
        break missingId;
      }

      id = R.id.weightArrowImg;
      ImageView weightArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (weightArrowImage == null) {
        break missingId;
      }

      id = R.id.weightBg;
      View weightBg = ViewBindings.findChildViewById(rootView, id);
      if (weightBg == null) {
        break missingId;
      }

      id = R.id.weightBottomSpace;
      Space weightBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (weightBottomSpace == null) {
        break missingId;
      }

      id = R.id.weightClickArea;
      View weightClickArea = ViewBindings.findChildViewById(rootView, id);
      if (weightClickArea == null) {
        break missingId;
      }

      id = R.id.weightImg;
      ImageView weightImage = ViewBindings.findChildViewById(rootView, id);
      if (weightImage == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.weightValueTv;
      TextView weightValueText = ViewBindings.findChildViewById(rootView, id);
      if (weightValueText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast of rootView is the one remaining
      // point where binding can still fail.
      return new ItemWeightWaterStepTrackerBinding((ConstraintLayout) rootView, stepArrowImage,
          stepBg, stepBottomSpace, stepClickArea, stepImage, stepProgressView, stepText,
          stepValueText, titleText, waterArrowImage, waterBg, waterBottomSpace, waterClickArea,
          waterImage, waterProgressView, waterText, waterValueText, weightArrowImage, weightBg,
          weightBottomSpace, weightClickArea, weightImage, weightText, weightValueText);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name. The
    // exception message then points at the view to look for in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
