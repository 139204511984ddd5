/*
 * Binds the item_text_picker layout, whose single view is the TextView root itself, so there are
 * no child lookups and no missing-id path.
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

public final class ItemTextPickerBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ItemTextPickerBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded, so the inflater returns the TextView root, and it is attached by
    // hand only when requested.
    View root = inflater.inflate(R.layout.item_text_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPickerBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path besides the cast. It names the argument rather
    // than a resource id, because there is no child to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a TextView, or this cast throws ClassCastException.
    return new ItemTextPickerBinding((TextView) rootView);
  }
}
