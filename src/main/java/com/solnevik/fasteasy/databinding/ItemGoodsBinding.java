/*
 * Binds the goods item layout, whose root is a FrameLayout. inflate builds R.layout.item_goods and
 * hands the root to bind. bind resolves eight children by id in field order and constructs the
 * binding only when all are present. The binding holds only references, and the caller sets their
 * text and click handlers. Some fields are plain View or Space instances with no text, used for
 * background, spacing or a click target.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * @noinspection ALL
 */
public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain View, so it can show a background or take a listener but holds no text.
   */
  @NonNull
  public final View bgView;

  /**
   * A Space, so it only takes up room; there is nothing to set on it.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View clickArea;

  /**
   * Declared and looked up as a TextView despite its name, so it is set with text or compound
   * drawables rather than an image source. A layout that puts an ImageView under this id would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final TextView image;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView perWeeksTv;

  @NonNull
  public final TextView weeksTv;

  @NonNull
  public final TextView weeksUnitTv;

  private ItemGoodsBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull Space bottomSpace, @NonNull View clickArea, @NonNull TextView image,
      @NonNull TextView moneyTv, @NonNull TextView perWeeksTv, @NonNull TextView weeksTv,
      @NonNull TextView weeksUnitTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.clickArea = clickArea;
    this.image = image;
    this.moneyTv = moneyTv;
    this.perWeeksTv = perWeeksTv;
    this.weeksTv = weeksTv;
    this.weeksUnitTv = weeksUnitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the item root; attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.perWeeksTv;
      TextView perWeeksTv = ViewBindings.findChildViewById(rootView, id);
      if (perWeeksTv == null) {
        break missingId;
      }

      id = R.id.weeksTv;
      TextView weeksTv = ViewBindings.findChildViewById(rootView, id);
      if (weeksTv == null) {
        break missingId;
      }

      id = R.id.weeksUnitTv;
      TextView weeksUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weeksUnitTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a FrameLayout.
      return new ItemGoodsBinding((FrameLayout) rootView, bgView, bottomSpace, clickArea, image,
          moneyTv, perWeeksTv, weeksTv, weeksUnitTv);
    }
    // An absent moneyTv gives "Missing required view with ID: com.solnevik.fasteasy:id/moneyTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
