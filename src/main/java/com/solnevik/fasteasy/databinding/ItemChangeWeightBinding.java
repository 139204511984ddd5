/*
 * Binds item_change_weight, a LinearLayout holding weeksTv and weightTv. The container field is
 * the root itself, so only the two text views are looked up. A missing one makes bind throw with
 * its resource name.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemChangeWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView weeksTv;

  @NonNull
  public final TextView weightTv;

  /**
   * Receives the root twice, once as rootView and once as container.
   */
  private ItemChangeWeightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView weeksTv, @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.container = container;
    this.weeksTv = weeksTv;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_change_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeWeightBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The root is taken as the container directly, because the child search does not match the
      // root. This cast happens before any lookup, so a root of another type fails with a
      // ClassCastException first.
      LinearLayout container = (LinearLayout) rootView;

      // First assignment of id, so a failure from here on always has a defined id to report.
      id = R.id.weeksTv;
      TextView weeksTv = ViewBindings.findChildViewById(rootView, id);
      if (weeksTv == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      return new ItemChangeWeightBinding((LinearLayout) rootView, container, weeksTv, weightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if weightTv is absent, weeksTv was found and id holds R.id.weightTv, whose
    // resource name ends up in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
