/*
 * Binds the item_my_profile layout to typed fields for an arrow image, a title text and a value
 * text under a ConstraintLayout root. inflate builds the tree from R.layout.item_my_profile and
 * passes its root to bind, which looks up the three ids in order. The constructor runs only when
 * all three are found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreArrowImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so the only way to get an instance is through bind, after the nulls have been ruled
   * out.
   */
  private ItemMyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moreArrowImg,
      @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.moreArrowImg = moreArrowImg;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; adding the root to it is a separate step, taken
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that view's id; for example, a missing
    // valueTv leaves id equal to R.id.valueTv.
    missingId: {
      id = R.id.moreArrowImg;
      ImageView moreArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowImg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // three lookups succeeded.
      return new ItemMyProfileBinding((ConstraintLayout) rootView, moreArrowImg, titleTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
