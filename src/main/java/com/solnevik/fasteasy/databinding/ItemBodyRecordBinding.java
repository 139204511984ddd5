/*
 * Holds typed references to the views of the item_body_record layout so callers can reach each one
 * without looking it up again. A caller gets an instance from inflate, which builds the layout and
 * passes the new root to bind, or from bind directly on a root that is already inflated. bind
 * looks up twenty child views by id in a fixed order. It constructs the object only once all of
 * them are found, so every public field of a returned instance refers to a view inside that same
 * root. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.BodyRecordItemView;

/**
 * Every reference is final and set once by the private constructor, so a binding stays tied to the
 * root it was built from. Inflating the layout again means creating a new binding.
 */
public final class ItemBodyRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower ConstraintLayout
   * type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBodyMeasureImg;

  @NonNull
  public final ImageView addBodyRecordImg;

  @NonNull
  public final BodyRecordItemView bicepsView;

  @NonNull
  public final ImageView bodyImage;

  @NonNull
  public final TextView bodyMeasure;

  @NonNull
  public final View bodyMeasureBg;

  @NonNull
  public final Space bodyMeasureBottomSpace;

  @NonNull
  public final ImageView bodyMeasureFlagImg;

  @NonNull
  public final ImageView bodyMeasureImage;

  @NonNull
  public final TextView bodyRecord;

  @NonNull
  public final View bodyRecordBg;

  @NonNull
  public final Space bodyRecordBottomSpace;

  @NonNull
  public final LinearLayout bodyRecordContainer;

  @NonNull
  public final BodyRecordItemView calfView;

  @NonNull
  public final BodyRecordItemView chestView;

  @NonNull
  public final BodyRecordItemView hipsView;

  @NonNull
  public final Space personMeasureSpace;

  @NonNull
  public final BodyRecordItemView thightView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final BodyRecordItemView waistView;

  /**
   * Private, so bind is the only way to create a binding. It receives views that bind has already
   * checked for null, in the same order as the fields.
   */
  private ItemBodyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addBodyMeasureImg, @NonNull ImageView addBodyRecordImg,
      @NonNull BodyRecordItemView bicepsView, @NonNull ImageView bodyImage,
      @NonNull TextView bodyMeasure, @NonNull View bodyMeasureBg,
      @NonNull Space bodyMeasureBottomSpace, @NonNull ImageView bodyMeasureFlagImg,
      @NonNull ImageView bodyMeasureImage, @NonNull TextView bodyRecord, @NonNull View bodyRecordBg,
      @NonNull Space bodyRecordBottomSpace, @NonNull LinearLayout bodyRecordContainer,
      @NonNull BodyRecordItemView calfView, @NonNull BodyRecordItemView chestView,
      @NonNull BodyRecordItemView hipsView, @NonNull Space personMeasureSpace,
      @NonNull BodyRecordItemView thightView, @NonNull TextView titleTv,
      @NonNull BodyRecordItemView waistView) {
    this.rootView = rootView;
    this.addBodyMeasureImg = addBodyMeasureImg;
    this.addBodyRecordImg = addBodyRecordImg;
    this.bicepsView = bicepsView;
    this.bodyImage = bodyImage;
    this.bodyMeasure = bodyMeasure;
    this.bodyMeasureBg = bodyMeasureBg;
    this.bodyMeasureBottomSpace = bodyMeasureBottomSpace;
    this.bodyMeasureFlagImg = bodyMeasureFlagImg;
    this.bodyMeasureImage = bodyMeasureImage;
    this.bodyRecord = bodyRecord;
    this.bodyRecordBg = bodyRecordBg;
    this.bodyRecordBottomSpace = bodyRecordBottomSpace;
    this.bodyRecordContainer = bodyRecordContainer;
    this.calfView = calfView;
    this.chestView = chestView;
    this.hipsView = hipsView;
    this.personMeasureSpace = personMeasureSpace;
    this.thightView = thightView;
    this.titleTv = titleTv;
    this.waistView = waistView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. attachToRoot stays
    // false so the inflater returns the layout's own root rather than the parent, and this method
    // decides whether to attach it.
    View root = inflater.inflate(R.layout.item_body_record, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws when the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemBodyRecordBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addBodyMeasureImg;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so an id carried
      // by the root itself would not be found here.
      ImageView addBodyMeasureImg = ViewBindings.findChildViewById(rootView, id);
      if (addBodyMeasureImg == null) {
        break missingId;
      }

      id = R.id.addBodyRecordImg;
      ImageView addBodyRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (addBodyRecordImg == null) {
        break missingId;
      }

      id = R.id.bicepsView;
      BodyRecordItemView bicepsView = ViewBindings.findChildViewById(rootView, id);
      if (bicepsView == null) {
        break missingId;
      }

      id = R.id.bodyImage;
      ImageView bodyImage = ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.bodyMeasure;
      TextView bodyMeasure = ViewBindings.findChildViewById(rootView, id);
      if (bodyMeasure == null) {
        break missingId;
      }

      id = R.id.bodyMeasureBg;
      View bodyMeasureBg = ViewBindings.findChildViewById(rootView, id);
      if (bodyMeasureBg == null) {
        break missingId;
      }

      id = R.id.bodyMeasureBottomSpace;
      Space bodyMeasureBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bodyMeasureBottomSpace == null) {
        break missingId;
      }

      id = R.id.bodyMeasureFlagImg;
      ImageView bodyMeasureFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (bodyMeasureFlagImg == null) {
        break missingId;
      }

      id = R.id.bodyMeasureImage;
      ImageView bodyMeasureImage = ViewBindings.findChildViewById(rootView, id);
      if (bodyMeasureImage == null) {
        break missingId;
      }

      id = R.id.bodyRecord;
      TextView bodyRecord = ViewBindings.findChildViewById(rootView, id);
      if (bodyRecord == null) {
        break missingId;
      }

      id = R.id.bodyRecordBg;
      View bodyRecordBg = ViewBindings.findChildViewById(rootView, id);
      if (bodyRecordBg == null) {
        break missingId;
      }

      id = R.id.bodyRecordBottomSpace;
      Space bodyRecordBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bodyRecordBottomSpace == null) {
        break missingId;
      }

      id = R.id.bodyRecordContainer;
      LinearLayout bodyRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyRecordContainer == null) {
        break missingId;
      }

      id = R.id.calfView;
      BodyRecordItemView calfView = ViewBindings.findChildViewById(rootView, id);
      if (calfView == null) {
        break missingId;
      }

      id = R.id.chestView;
      BodyRecordItemView chestView = ViewBindings.findChildViewById(rootView, id);
      if (chestView == null) {
        break missingId;
      }

      id = R.id.hipsView;
      BodyRecordItemView hipsView = ViewBindings.findChildViewById(rootView, id);
      if (hipsView == null) {
        break missingId;
      }

      id = R.id.personMeasureSpace;
      Space personMeasureSpace = ViewBindings.findChildViewById(rootView, id);
      if (personMeasureSpace == null) {
        break missingId;
      }

      id = R.id.thightView;
      BodyRecordItemView thightView = ViewBindings.findChildViewById(rootView, id);
      if (thightView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.waistView;
      BodyRecordItemView waistView = ViewBindings.findChildViewById(rootView, id);
      if (waistView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's parameter order, because several neighbouring parameters share a type, such
      // as the ImageViews and the Spaces, and a swap would still compile.
      return new ItemBodyRecordBinding((ConstraintLayout) rootView, addBodyMeasureImg,
          addBodyRecordImg, bicepsView, bodyImage, bodyMeasure, bodyMeasureBg,
          bodyMeasureBottomSpace, bodyMeasureFlagImg, bodyMeasureImage, bodyRecord, bodyRecordBg,
          bodyRecordBottomSpace, bodyRecordContainer, calfView, chestView, hipsView,
          personMeasureSpace, thightView, titleTv, waistView);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // For example, if bicepsView is absent, the first two lookups succeed, id is R.id.bicepsView,
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
