/*
 * Gives typed access to the item_plan_detail_button_binder layout: its root ConstraintLayout plus
 * a TextView and a MediumBoldTextView. Both inflate overloads end in bind, which looks up
 * btn_start and then tv_button_text and throws on the first one that is absent.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

public final class ItemPlanDetailButtonBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names startButton and buttonText differ from the resource ids btn_start and
   * tv_button_text that bind uses to find them.
   */
  @NonNull
  public final TextView startButton;

  @NonNull
  public final MediumBoldTextView buttonText;

  private ItemPlanDetailButtonBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView startButton, @NonNull MediumBoldTextView buttonText) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDetailButtonBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailButtonBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the attach below is done by hand so that the
    // returned root is this layout's root, not parent.
    View root = inflater.inflate(R.layout.item_plan_detail_button_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailButtonBinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tv_button_text, so if both views are missing, id still equals
      // R.id.btn_start at the break and the exception names btn_start.
      id = R.id.btn_start;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      MediumBoldTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Only reached with both children found; rootView must be a ConstraintLayout for the cast to
      // succeed.
      return new ItemPlanDetailButtonBinderBinding((ConstraintLayout) rootView, startButton,
          buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
