/*
 * Binds the item_target layout, a FrameLayout root holding a CheckBox, a View named clickArea and
 * a TextView named targetTv. inflate creates the tree and calls bind, which resolves those three
 * children by id. bind also exposes the root a second time as the field layout. A missing child
 * stops the binding with an exception that carries that child's resource name.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View clickArea;

  /**
   * Always the same object as the root returned by getRoot, because bind fills it from rootView
   * rather than from an id lookup.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView targetTv;

  private ItemTargetBinding(@NonNull FrameLayout root, @NonNull CheckBox checkBox,
      @NonNull View clickArea, @NonNull FrameLayout layout, @NonNull TextView targetTv) {
    this.root = root;
    this.checkBox = checkBox;
    this.clickArea = clickArea;
    this.layout = layout;
    this.targetTv = targetTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching is decided below.
    View root = inflater.inflate(R.layout.item_target, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      // No lookup is done for layout, so it can never cause a break. A root that is not a
      // FrameLayout fails this cast with ClassCastException before targetTv is searched.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.targetTv;
      TextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      // layout and the first constructor argument are the same FrameLayout instance.
      return new ItemTargetBinding((FrameLayout) rootView, checkBox, clickArea, layout, targetTv);
    }
    // id holds R.id.checkBox, R.id.clickArea or R.id.targetTv, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
