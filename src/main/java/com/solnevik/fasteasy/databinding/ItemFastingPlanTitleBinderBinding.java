/*
 * Gives typed access to item_fasting_plan_title_binder, a ConstraintLayout holding a single
 * required TextView with id tvTitle. inflate delegates to bind, which throws a
 * NullPointerException naming tvTitle if it is absent.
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

public final class ItemFastingPlanTitleBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.tvTitle among the root's children, never as the root itself.
   */
  @NonNull
  public final TextView titleTv;

  private ItemFastingPlanTitleBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingPlanTitleBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingPlanTitleBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fasting_plan_title_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingPlanTitleBinderBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // With one lookup the block has a single exit, so id can only be R.id.tvTitle when the throw
    // is reached.
    missingId: {
      id = R.id.tvTitle;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after tvTitle is
      // found.
      return new ItemFastingPlanTitleBinderBinding((ConstraintLayout) rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
