/*
 * Binds a layout made of a single ImageView, so rootView and tipsImage are the same object.
 * inflate builds R.layout.item_fasting_tips_layout and bind only checks and casts the root; it
 * never looks up children.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.fasteasy.R;

/**
 * @noinspection ALL
 */
public final class ItemFastingTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView tipsImage;

  private ItemFastingTipsLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView tipsImage) {
    this.rootView = rootView;
    this.tipsImage = tipsImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fasting_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingTipsLayoutBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unnoticed, so the check stops a binding with null
    // fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; the same reference is stored in both
    // fields.
    ImageView tipsImage = (ImageView) rootView;

    return new ItemFastingTipsLayoutBinding((ImageView) rootView, tipsImage);
  }
}
