/*
 * Exposes the views of the dialog_fast_detail_end_fasting layout as typed fields on a single
 * immutable object. Both inflate overloads end in bind, which looks up six required ids beneath
 * the ConstraintLayout root and passes them to the private constructor in one step. Callers reach
 * the tree through getRoot and the public fields. They should keep one binding per inflated tree,
 * because the fields are never reassigned.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

public final class DialogFastDetailEndFastingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so bind must receive a root of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView btnCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Typed as plain View, so any view class at v_bg, and likewise at v_bottom, satisfies the
   * lookup.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  private DialogFastDetailEndFastingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView btnCheck, @NonNull ImageView ivClose,
      @NonNull MediumBoldTextView tvContent, @NonNull MediumBoldTextView tvTitle,
      @NonNull View vBg, @NonNull View vBottom) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastDetailEndFastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastDetailEndFastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the detached root. The view is added to
    // parent only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fast_detail_end_fasting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its field type, so a view of another class at btn_check, iv_close,
   * tv_content or tv_title throws ClassCastException rather than the missing-view error. Lookups
   * run in declaration order and stop at the first null.
   */
  @NonNull
  public static DialogFastDetailEndFastingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_check;
      MediumBoldTextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MediumBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new DialogFastDetailEndFastingBinding((ConstraintLayout) rootView, btnCheck, ivClose,
          tvContent, tvTitle, vBg, vBottom);
    }
    // Only reached through a break, so id still holds the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
