/*
 * Binds item_diet_suggestion, a ConstraintLayout containing a DietListView, two ConstraintLayout
 * Group helpers named vipGroup and noVipGroup, a cover image, a button and two text views. inflate
 * creates the layout and hands the root to bind. bind looks up all seven ids in order and throws
 * naming the first missing one. The Group fields are looked up like any view, which works because
 * Group is itself a View subclass placed in the layout.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.diet.DietListView;

public final class ItemDietSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DietListView dlvView;

  @NonNull
  public final ImageView noSubscribeCoverImg;

  /**
   * A Group applies its visibility to the views it references, so setting visibility on noVipGroup
   * changes all of those members together.
   */
  @NonNull
  public final Group noVipGroup;

  @NonNull
  public final TextView suggestionDescTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button toSubscribeBtn;

  @NonNull
  public final Group vipGroup;

  /**
   * Only bind calls this constructor, after each of the seven lookups returned a view.
   */
  private ItemDietSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DietListView dlvView, @NonNull ImageView noSubscribeCoverImg,
      @NonNull Group noVipGroup, @NonNull TextView suggestionDescTv, @NonNull TextView titleTv,
      @NonNull Button toSubscribeBtn, @NonNull Group vipGroup) {
    this.rootView = rootView;
    this.dlvView = dlvView;
    this.noSubscribeCoverImg = noSubscribeCoverImg;
    this.noVipGroup = noVipGroup;
    this.suggestionDescTv = suggestionDescTv;
    this.titleTv = titleTv;
    this.toSubscribeBtn = toSubscribeBtn;
    this.vipGroup = vipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's ConstraintLayout rather than the
    // parent. That root is what bind casts.
    View root = inflater.inflate(R.layout.item_diet_suggestion, parent, false);
    // Passing true here with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietSuggestionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when more than one view is missing.
      // dlvView is checked first.
      id = R.id.dlvView;
      DietListView dlvView = ViewBindings.findChildViewById(rootView, id);
      if (dlvView == null) {
        break missingId;
      }

      id = R.id.noSubscribeCoverImg;
      ImageView noSubscribeCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (noSubscribeCoverImg == null) {
        break missingId;
      }

      id = R.id.noVipGroup;
      Group noVipGroup = ViewBindings.findChildViewById(rootView, id);
      if (noVipGroup == null) {
        break missingId;
      }

      id = R.id.suggestionDescTv;
      TextView suggestionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionDescTv == null) {
        break missingId;
      }

      // R.id.titleTv is also looked up by the other item bindings in this package. Because the
      // search covers only this root's subtree, a view with the same id outside it is never picked
      // up.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toSubscribeBtn;
      Button toSubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (toSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.vipGroup;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The Group views found above are
      // children of it, not of a separate container.
      return new ItemDietSuggestionBinding((ConstraintLayout) rootView, dlvView,
          noSubscribeCoverImg, noVipGroup, suggestionDescTv, titleTv, toSubscribeBtn, vipGroup);
    }
    // For example, if only toSubscribeBtn is absent, the first five lookups succeed, and id holds
    // R.id.toSubscribeBtn when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
