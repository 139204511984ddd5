/*
 * Binds item_bodystate_view, a RelativeLayout row holding two text views, a mood image, a divider
 * and a pointFlagView. inflate creates the row and passes its root to bind. bind resolves the five
 * children by id in declaration order and throws naming the first one that is absent. Otherwise it
 * wraps them with the root in a new binding whose fields never change.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemBodystateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyStateTv;

  @NonNull
  public final TextView createTimeTv;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView moodImage;

  @NonNull
  public final View pointFlagView;

  private ItemBodystateViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyStateTv,
      @NonNull TextView createTimeTv, @NonNull View divider, @NonNull ImageView moodImage,
      @NonNull View pointFlagView) {
    this.rootView = rootView;
    this.bodyStateTv = bodyStateTv;
    this.createTimeTv = createTimeTv;
    this.divider = divider;
    this.moodImage = moodImage;
    this.pointFlagView = pointFlagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodystateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodystateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the row itself. A true attachToParent then
    // needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.item_bodystate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodystateViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bodyStateTv;
      // The search covers only views below the root, so each id here must belong to a descendant
      // of the row.
      TextView bodyStateTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.moodImage;
      ImageView moodImage = ViewBindings.findChildViewById(rootView, id);
      if (moodImage == null) {
        break missingId;
      }

      id = R.id.pointFlagView;
      View pointFlagView = ViewBindings.findChildViewById(rootView, id);
      if (pointFlagView == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a RelativeLayout fails only after all five
      // lookups have succeeded.
      return new ItemBodystateViewBinding((RelativeLayout) rootView, bodyStateTv, createTimeTv,
          divider, moodImage, pointFlagView);
    }
    // For example, if divider is missing, bodyStateTv and createTimeTv are found first, and id is
    // R.id.divider when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
