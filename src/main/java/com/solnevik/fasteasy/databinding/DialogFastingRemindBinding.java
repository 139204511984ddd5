/*
 * Gives typed access to the views of the dialog_fasting_remind layout through one immutable object
 * rooted at a FrameLayout. Callers inflate it, or call bind on an existing root. bind finds the
 * cancel button, content wrapper, sure button and two text views by id, takes the root as
 * rootFrame, and builds the instance. The public fields are final, so a binding never points at
 * views from a different tree.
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

public final class DialogFastingRemindBinding implements ViewBinding {
  /**
   * getRoot returns this same instance, also held in rootFrame.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  private DialogFastingRemindBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
      @NonNull ConstraintLayout contentWrapper, @NonNull FrameLayout rootFrame,
      @NonNull Button sureBtn, @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentWrapper = contentWrapper;
    this.rootFrame = rootFrame;
    this.sureBtn = sureBtn;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastingRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. Attaching is done separately
   * afterwards, and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogFastingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fasting_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go cancelBtn, contentWrapper, sureBtn, tipsTv, titleTv, and the first null ends the
   * block. A view of the wrong class at one of these ids throws ClassCastException at its
   * assignment instead.
   */
  @NonNull
  public static DialogFastingRemindBinding bind(@NonNull View rootView) {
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

      // rootFrame needs no lookup and no null check because it is the root passed in. A
      // non-FrameLayout root fails at this cast.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.sureBtn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogFastingRemindBinding((FrameLayout) rootView, cancelBtn, contentWrapper,
          rootFrame, sureBtn, tipsTv, titleTv);
    }
    // Builds the error text from the full resource name of the id that was left set when the block
    // was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
