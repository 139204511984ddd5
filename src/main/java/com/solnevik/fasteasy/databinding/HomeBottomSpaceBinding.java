/*
 * Wraps a layout whose root view is a lone Space with no named children, so the binding holds only
 * that root. Both inflate overloads end in bind, which casts the root and stores it, and getRoot
 * hands it back.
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
 * A view binding class for the view {@code home_bottom_space.xml}.
 * <p>
 * The root view of this class is a {@link Space}.
 */
public final class HomeBottomSpaceBinding implements ViewBinding {
  @NonNull
  private final Space root;

  private HomeBottomSpaceBinding(@NonNull Space root) {
    this.root = root;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return root;
  }

  @NonNull
  public static HomeBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_bottom_space, parent, false);
    // The parent must be non-null when attachToParent is true. The inflater call above passes
    // attachToRoot false, so the view is added to the parent here instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeBottomSpaceBinding((Space) rootView);
  }
}
