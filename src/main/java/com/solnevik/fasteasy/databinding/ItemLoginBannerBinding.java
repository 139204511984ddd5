/*
 * Gives typed access to the item_login_banner layout, a FrameLayout root holding a title, a
 * description and an image. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves the three children by ID in a fixed order and throws a NullPointerException
 * that names the first one missing.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemLoginBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind once all three views are found, so no field is null.
   */
  private ItemLoginBannerBinding(@NonNull FrameLayout rootLayout, @NonNull TextView descTv,
      @NonNull ImageView imageView, @NonNull TextView titleTv) {
    this.rootLayout = rootLayout;
    this.descTv = descTv;
    this.imageView = imageView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLoginBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_login_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // The image view is stored as imageView, but its ID is R.id.img.
      id = R.id.img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemLoginBannerBinding((FrameLayout) rootView, descTv, imageView, titleTv);
    }
    // Example: with descTv present but img absent, id is R.id.img at the break, and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
