/*
 * Binds a layout made of a single Space root with no named sub-views. Inflation runs through the
 * three-argument inflate, which passes its result to bind, and bind only checks for null and
 * casts.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.fasteasy.R;

/**
 * A view binding class for the view {@code item_body_measure_bottom.xml}.
 * <p>
 * The root view of this class is a {@link Space}.
 */
public final class ItemBodyMeasureBottomBinding implements ViewBinding {
  @NonNull
  private final Space root;

  private ItemBodyMeasureBottomBinding(@NonNull Space root) {
    this.root = root;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return root;
  }

  @NonNull
  public static ItemBodyMeasureBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater builds no layout params for the root, so the
    // caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyMeasureBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_body_measure_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyMeasureBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a Space, for example a view
    // inflated from another layout.
    return new ItemBodyMeasureBottomBinding((Space) rootView);
  }
}
