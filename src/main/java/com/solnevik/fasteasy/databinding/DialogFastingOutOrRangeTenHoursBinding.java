/*
 * Wraps the views of the dialog_fasting_out_or_range_ten_hours layout in a binding whose root is a
 * FrameLayout. inflate creates the tree and delegates to bind, which resolves five ids one after
 * another. bind reuses the root itself for rootFrame, then constructs the immutable instance.
 * Callers take the tree from getRoot and reach children through the final public fields.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class DialogFastingOutOrRangeTenHoursBinding implements ViewBinding {
  /**
   * Same object as rootFrame, since bind passes the one cast root into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView titleTv;

  private DialogFastingOutOrRangeTenHoursBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelBtn, @NonNull ConstraintLayout contentWrapper,
      @NonNull TextView descTv, @NonNull FrameLayout rootFrame, @NonNull Button sureBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentWrapper = contentWrapper;
    this.descTv = descTv;
    this.rootFrame = rootFrame;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastingOutOrRangeTenHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null. With it true, parent receives the root through
   * addView after inflation.
   */
  @NonNull
  public static DialogFastingOutOrRangeTenHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the root is fully built and bound the same way whether or not
    // it is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_fasting_out_or_range_ten_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastingOutOrRangeTenHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // Not looked up by id: the root itself becomes rootFrame, so it can never be the missing id
      // reported below. The cast runs after descTv is found, so a root that is not a FrameLayout
      // throws ClassCastException here, before sureBtn is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.sureBtn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogFastingOutOrRangeTenHoursBinding((FrameLayout) rootView, cancelBtn,
          contentWrapper, descTv, rootFrame, sureBtn, titleTv);
    }
    // id holds the last value assigned before the break. For example, if descTv is absent,
    // cancelBtn and contentWrapper were found and the message names descTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
