/*
 * Wraps the item_guide_single_select layout, which is a single TextView with no children, so bind
 * casts the root instead of searching for views.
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

public final class ItemGuideSingleSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootTextView;

  @NonNull
  public final TextView textView;

  /**
   * Both fields end up holding the same TextView, since bind passes the root for each.
   */
  private ItemGuideSingleSelectBinding(@NonNull TextView rootTextView, @NonNull TextView textView) {
    this.rootTextView = rootTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootTextView;
  }

  @NonNull
  public static ItemGuideSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout parameters; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_guide_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideSingleSelectBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView raises a ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemGuideSingleSelectBinding((TextView) rootView, textView);
  }
}
