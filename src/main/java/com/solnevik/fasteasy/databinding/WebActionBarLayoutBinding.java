/*
 * Wraps the web_action_bar_layout layout, whose root is a FrameLayout with no child views bound by
 * id, so the binding holds only the root. inflate inflates the layout and passes it to bind, which
 * checks the root for null and casts it.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.fasteasy.R;

public final class WebActionBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WebActionBarLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActionBarLayoutBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView; a non-null root that is
    // not a FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WebActionBarLayoutBinding((FrameLayout) rootView);
  }
}
