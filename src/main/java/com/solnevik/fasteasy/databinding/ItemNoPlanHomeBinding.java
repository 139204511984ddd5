/*
 * Gives typed access to the item_no_plan_home layout's views, so callers can reach each child
 * without doing their own id lookups. Both inflate overloads end in bind. bind resolves all
 * twenty-four required children under the root ConstraintLayout and passes them to the private
 * constructor in a single call. As a result, a binding either has every field set or is never
 * created. If a child cannot be found, bind stops at the first such child and throws an exception
 * naming that id's resource entry.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.AnnulusCustomizeView;
import com.solnevik.fasteasy.customView.HorizontalWaveProgressView;

public final class ItemNoPlanHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addWaterImage;

  @NonNull
  public final View bg;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView decreaseWaterImage;

  @NonNull
  public final TextView descTv;

  /**
   * A ConstraintLayout Group draws nothing itself but applies its visibility to the views it
   * references, so changing it hides or shows several children at once.
   */
  @NonNull
  public final Group fastingGoneContent;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView homeTopImg;

  @NonNull
  public final LottieAnimationView ltvDrinkComplete;

  @NonNull
  public final LottieAnimationView ltvStepComplete;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView personImage;

  @NonNull
  public final TextView startFasting;

  @NonNull
  public final RelativeLayout startFastingContent;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final AnnulusCustomizeView stepBar;

  @NonNull
  public final RelativeLayout stepContent;

  @NonNull
  public final ImageView stepFlag;

  @NonNull
  public final TextView stepValueTv;

  @NonNull
  public final TextView targetWaterValueTv;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final RelativeLayout waterContent;

  @NonNull
  public final TextView waterNumberTv;

  @NonNull
  public final HorizontalWaveProgressView waterView;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * parameter order must match the argument order in bind's return statement.
   */
  private ItemNoPlanHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addWaterImage,
      @NonNull View bg, @NonNull View bgView, @NonNull ImageView decreaseWaterImage,
      @NonNull TextView descTv, @NonNull Group fastingGoneContent, @NonNull ImageView flag,
      @NonNull ImageView homeTopImg, @NonNull LottieAnimationView ltvDrinkComplete,
      @NonNull LottieAnimationView ltvStepComplete, @NonNull TextView nameTv,
      @NonNull ImageView personImage, @NonNull TextView startFasting,
      @NonNull RelativeLayout startFastingContent, @NonNull TextView startTv,
      @NonNull AnnulusCustomizeView stepBar, @NonNull RelativeLayout stepContent,
      @NonNull ImageView stepFlag, @NonNull TextView stepValueTv, @NonNull TextView targetWaterValueTv,
      @NonNull Space topSpace, @NonNull RelativeLayout waterContent, @NonNull TextView waterNumberTv,
      @NonNull HorizontalWaveProgressView waterView) {
    this.rootView = rootView;
    this.addWaterImage = addWaterImage;
    this.bg = bg;
    this.bgView = bgView;
    this.decreaseWaterImage = decreaseWaterImage;
    this.descTv = descTv;
    this.fastingGoneContent = fastingGoneContent;
    this.flag = flag;
    this.homeTopImg = homeTopImg;
    this.ltvDrinkComplete = ltvDrinkComplete;
    this.ltvStepComplete = ltvStepComplete;
    this.nameTv = nameTv;
    this.personImage = personImage;
    this.startFasting = startFasting;
    this.startFastingContent = startFastingContent;
    this.startTv = startTv;
    this.stepBar = stepBar;
    this.stepContent = stepContent;
    this.stepFlag = stepFlag;
    this.stepValueTv = stepValueTv;
    this.targetWaterValueTv = targetWaterValueTv;
    this.topSpace = topSpace;
    this.waterContent = waterContent;
    this.waterNumberTv = waterNumberTv;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from, and the view stays detached for the caller to place.
   */
  @NonNull
  public static ItemNoPlanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so that the root gets LayoutParams built from its XML
   * attributes. Attaching happens separately afterwards, which keeps the returned view equal to
   * the layout root rather than to parent, which LayoutInflater returns when it attaches by
   * itself.
   */
  @NonNull
  public static ItemNoPlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_plan_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; when
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoPlanHomeBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id that failed. For
    // example, if addWaterImage and bg are found but bgView is not, id equals R.id.bgView at the
    // break and the message names bgView.
    int id;
    // Any break skips the constructor call and falls through to the exception, so only a complete
    // set of views reaches the return. The label shares its name with the String below, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.addWaterImage;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no view has the id.
      ImageView addWaterImage = ViewBindings.findChildViewById(rootView, id);
      if (addWaterImage == null) {
        break missingId;
      }

      id = R.id.bg;
      // The result is cast to the declared type at assignment, so an id that names a view of
      // another class fails here with ClassCastException, not with the missing-view exception.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.decreaseWaterImage;
      ImageView decreaseWaterImage = ViewBindings.findChildViewById(rootView, id);
      if (decreaseWaterImage == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.fastingGoneContent;
      Group fastingGoneContent = ViewBindings.findChildViewById(rootView, id);
      if (fastingGoneContent == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.homeTopImg;
      ImageView homeTopImg = ViewBindings.findChildViewById(rootView, id);
      if (homeTopImg == null) {
        break missingId;
      }

      // The ids ltv_drink_complete, ltv_step_complete and step_flag are spelled differently from
      // their camel-case fields, so layout edits must follow the id, not the field name.
      id = R.id.ltv_drink_complete;
      LottieAnimationView ltvDrinkComplete = ViewBindings.findChildViewById(rootView, id);
      if (ltvDrinkComplete == null) {
        break missingId;
      }

      id = R.id.ltv_step_complete;
      LottieAnimationView ltvStepComplete = ViewBindings.findChildViewById(rootView, id);
      if (ltvStepComplete == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.personImage;
      ImageView personImage = ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.startFasting;
      TextView startFasting = ViewBindings.findChildViewById(rootView, id);
      if (startFasting == null) {
        break missingId;
      }

      id = R.id.startFastingContent;
      RelativeLayout startFastingContent = ViewBindings.findChildViewById(rootView, id);
      if (startFastingContent == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.stepBar;
      AnnulusCustomizeView stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.stepContent;
      RelativeLayout stepContent = ViewBindings.findChildViewById(rootView, id);
      if (stepContent == null) {
        break missingId;
      }

      id = R.id.step_flag;
      ImageView stepFlag = ViewBindings.findChildViewById(rootView, id);
      if (stepFlag == null) {
        break missingId;
      }

      id = R.id.stepValueTv;
      TextView stepValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stepValueTv == null) {
        break missingId;
      }

      id = R.id.targetWaterValueTv;
      TextView targetWaterValueTv = ViewBindings.findChildViewById(rootView, id);
      if (targetWaterValueTv == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.waterContent;
      RelativeLayout waterContent = ViewBindings.findChildViewById(rootView, id);
      if (waterContent == null) {
        break missingId;
      }

      id = R.id.waterNumberTv;
      TextView waterNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (waterNumberTv == null) {
        break missingId;
      }

      id = R.id.waterView;
      HorizontalWaveProgressView waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view; the cast requires rootView to
      // be a ConstraintLayout.
      return new ItemNoPlanHomeBinding((ConstraintLayout) rootView, addWaterImage, bg, bgView,
          decreaseWaterImage, descTv, fastingGoneContent, flag, homeTopImg, ltvDrinkComplete,
          ltvStepComplete, nameTv, personImage, startFasting, startFastingContent, startTv,
          stepBar, stepContent, stepFlag, stepValueTv, targetWaterValueTv, topSpace, waterContent,
          waterNumberTv, waterView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
