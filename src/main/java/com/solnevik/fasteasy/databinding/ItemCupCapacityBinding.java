/*
 * Binds item_cup_capacity, a LinearLayout with a SquareImageView and a valueTv text view. bind
 * finds the image first, then takes the root itself as container, then finds the text view. The
 * first absent view aborts with its resource name.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SquareImageView;

public final class ItemCupCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SquareImageView, so the child carrying R.id.image must be of that type. Otherwise
   * the assignment in bind fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView valueTv;

  private ItemCupCapacityBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView image,
      @NonNull LinearLayout container, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCupCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCupCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root, which bind then
    // expects.
    View root = inflater.inflate(R.layout.item_cup_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCupCapacityBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast cannot report a missing id. A root of another type fails with a
      // ClassCastException, and only after the image lookup has succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // container and the root are one object, passed here twice.
      return new ItemCupCapacityBinding((LinearLayout) rootView, image, container, valueTv);
    }
    // If valueTv is absent, id still holds R.id.valueTv from the last assignment, and its name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
