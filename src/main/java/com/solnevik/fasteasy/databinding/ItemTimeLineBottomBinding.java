/*
 * Binds the item_time_line_bottom layout, a ConstraintLayout root with two required children: a
 * Space named dividerSpace and a View named line. inflate creates the tree and passes it to bind.
 * bind looks up dividerSpace and then line, and throws with the resource name of the first one
 * missing. The fields are final, so the binding is fixed to the tree it was given.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemTimeLineBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Space dividerSpace;

  @NonNull
  public final View line;

  private ItemTimeLineBottomBinding(@NonNull ConstraintLayout root,
      @NonNull Space dividerSpace, @NonNull View line) {
    this.root = root;
    this.dividerSpace = dividerSpace;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTimeLineBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the value returned here is the ConstraintLayout root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_time_line_bottom, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The search order fixes the reported id: when both views are absent, dividerSpace is named.
    missingId: {
      id = R.id.dividerSpace;
      // The found view must be a Space, or the generic cast throws ClassCastException.
      Space dividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only with both children present, and the root must be a ConstraintLayout.
      return new ItemTimeLineBottomBinding((ConstraintLayout) rootView, dividerSpace, line);
    }
    // getResourceName expands the failed int id into a readable name, which is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
