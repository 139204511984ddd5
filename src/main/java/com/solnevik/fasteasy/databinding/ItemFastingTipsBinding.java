/*
 * Binds a layout whose FrameLayout root holds one required RecyclerView. inflate builds
 * R.layout.item_fasting_tips and bind finds that list by id before building the binding. Since the
 * list sits below the root rather than being the root, bind can fail with the missing-view
 * exception.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * @noinspection ALL
 */
public final class ItemFastingTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * No adapter or layout manager is attached here; the caller supplies both.
   */
  @NonNull
  public final RecyclerView tipsList;

  private ItemFastingTipsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView tipsList) {
    this.rootView = rootView;
    this.tipsList = tipsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the view is added by hand, so the returned view is the layout's
    // root; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fasting_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingTipsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tipsList;
      RecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
      if (tipsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemFastingTipsBinding((FrameLayout) rootView, tipsList);
    }
    // The message names the full resource, e.g. "com.solnevik.fasteasy:id/tipsList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
