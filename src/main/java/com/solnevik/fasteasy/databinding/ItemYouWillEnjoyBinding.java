/*
 * Binds the item_you_will_enjoy layout, whose root is a LinearLayout, to one TextView and one
 * ImageView. bind looks up contentTv first and then firstImg. The first one missing stops binding
 * with a NullPointerException that names its id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemYouWillEnjoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView firstImage;

  private ItemYouWillEnjoyBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView firstImage) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.firstImage = firstImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYouWillEnjoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYouWillEnjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated view. parent only supplies layout params
    // here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_you_will_enjoy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYouWillEnjoyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If contentTv is missing, firstImg is never checked, so a layout lacking both reports only
    // contentTv.
    missingId: {
      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.firstImg;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a root of another type fails with
      // ClassCastException only once both children are found.
      return new ItemYouWillEnjoyBinding((LinearLayout) rootView, contentText, firstImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
