/*
 * Gives typed access to the item_plan_detail_info_binder layout, which has two required children:
 * a MediumBoldTextView under tv_content and a TextView under tv_title. Both inflate overloads end
 * in bind, which checks tv_content and then tv_title. The binding is built only when both children
 * exist, and bind throws naming the first one that is missing.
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

public final class ItemPlanDetailInfoBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView content;

  @NonNull
  public final TextView title;

  private ItemPlanDetailInfoBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDetailInfoBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailInfoBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's LayoutParams, but attaching is left to the explicit
    // addView so the root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_plan_detail_info_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailInfoBinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_content is looked up first, so if the layout lacks both ids, the exception names
      // tv_content.
      id = R.id.tv_content;
      MediumBoldTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException instead of the missing-view exception.
      return new ItemPlanDetailInfoBinderBinding((ConstraintLayout) rootView, content, title);
    }
    // Reached only through a break, with id holding the failed lookup's id, which is turned into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
