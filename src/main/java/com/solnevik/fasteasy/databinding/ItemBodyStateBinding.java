/*
 * Binds the item_body_state layout, whose root is a single TextView. No child lookup is needed,
 * and stateText and getRoot return the same object.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.fasteasy.R;

public final class ItemBodyStateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stateText;

  private ItemBodyStateBinding(@NonNull TextView rootView, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_body_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyStateBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would yield a binding holding
    // null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the state text. A root that is not a TextView fails here with a
    // ClassCastException.
    TextView stateText = (TextView) rootView;

    return new ItemBodyStateBinding((TextView) rootView, stateText);
  }
}
