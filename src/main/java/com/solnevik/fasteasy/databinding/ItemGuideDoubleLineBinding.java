/*
 * Binds the item_guide_double_line layout, whose root is a LinearLayout, to typed fields for its
 * two text views. inflate builds the tree and passes the root to bind. bind finds contentTv and
 * then secondLineTv by ID and throws an exception naming the first one that is absent.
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

public final class ItemGuideDoubleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView secondLineTv;

  /**
   * container and rootLayout receive the same root object, so both fields refer to one
   * LinearLayout.
   */
  private ItemGuideDoubleLineBinding(@NonNull LinearLayout rootLayout, @NonNull TextView contentTv,
      @NonNull LinearLayout container, @NonNull TextView secondLineTv) {
    this.rootLayout = rootLayout;
    this.contentTv = contentTv;
    this.container = container;
    this.secondLineTv = secondLineTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGuideDoubleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideDoubleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_guide_double_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideDoubleLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // No lookup is needed here because container is the root itself, so it can never be missing
      // and id is not updated for it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.secondLineTv;
      TextView secondLineTv = ViewBindings.findChildViewById(rootView, id);
      if (secondLineTv == null) {
        break missingId;
      }

      return new ItemGuideDoubleLineBinding((LinearLayout) rootView, contentTv, container,
          secondLineTv);
    }
    // Reached only through a break, with id naming whichever of contentTv or secondLineTv was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
