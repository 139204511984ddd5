/*
 * Collects the views of the dialog_fasting_start_or_end layout into final fields on one binding.
 * inflate builds the FrameLayout tree and passes it to bind. bind checks that each required child
 * exists, reuses the root as rootFrame, and creates the binding in a single constructor call.
 * Because nothing is reassigned, callers should create one binding per inflated tree and read
 * views through getRoot and the fields.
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

public final class DialogFastingStartOrEndBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot callers get the concrete layout class without casting.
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

  private DialogFastingStartOrEndBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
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
  public static DialogFastingStartOrEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastingStartOrEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand gives the same tree whether or not attachToParent
    // is set. Only the attached case touches parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fasting_start_or_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id is reported when several views are absent: cancelBtn is
   * checked first and titleTv last.
   */
  @NonNull
  public static DialogFastingStartOrEndBinding bind(@NonNull View rootView) {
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

      // Uses the root itself rather than a child lookup. If the root is not a FrameLayout, this
      // cast throws ClassCastException once the two earlier views have been found.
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

      return new DialogFastingStartOrEndBinding((FrameLayout) rootView, cancelBtn, contentWrapper,
          rootFrame, sureBtn, tipsTv, titleTv);
    }
    // The break leaves id set to the failed lookup, so the exception names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
