/*
 * Wraps a layout whose root is itself a FastingRecordItemView. inflate builds
 * R.layout.item_fasting_record_number, and bind casts that root without looking up any child.
 * rootView and recordView therefore always hold the same object, and both bind overloads pass it
 * to the constructor twice.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.FastingRecordItemView;

/**
 * @noinspection ALL
 */
public final class ItemFastingRecordNumberBinding implements ViewBinding {
  @NonNull
  private final FastingRecordItemView rootView;

  @NonNull
  public final FastingRecordItemView recordView;

  private ItemFastingRecordNumberBinding(@NonNull FastingRecordItemView rootView,
      @NonNull FastingRecordItemView recordView) {
    this.rootView = rootView;
    this.recordView = recordView;
  }

  @Override
  @NonNull
  public FastingRecordItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingRecordNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingRecordNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fasting_record_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingRecordNumberBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a binding with null fields could
    // be built; this fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type; the same reference then serves
    // as both fields.
    FastingRecordItemView recordView = (FastingRecordItemView) rootView;

    return new ItemFastingRecordNumberBinding((FastingRecordItemView) rootView, recordView);
  }
}
