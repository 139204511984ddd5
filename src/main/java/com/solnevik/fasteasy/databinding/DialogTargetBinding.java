/*
 * Gives typed access to the dialog_target layout, a FrameLayout holding a RecyclerView and a save
 * text. inflate creates the tree and passes its root to bind. bind returns a binding only when
 * both views are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class DialogTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a RecyclerView, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView saveTv;

  private DialogTargetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.list = list;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout params. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a non-FrameLayout root throws ClassCastException
      // here.
      return new DialogTargetBinding((FrameLayout) rootView, list, saveTv);
    }
    // Only the first missing id is named, e.g. "com.solnevik.fasteasy:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
