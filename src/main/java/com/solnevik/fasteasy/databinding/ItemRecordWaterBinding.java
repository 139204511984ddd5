/*
 * Binds the water-record item layout: a circle, a day label, a divider Space, a line, a
 * background, a bottom Space, an image and a number text under a ConstraintLayout root. Both
 * inflate overloads create the root and call bind. bind looks up the eight children in a fixed
 * order and passes them to the private constructor. The binding is immutable once built. Any
 * absent child makes bind throw a NullPointerException naming the first one missing, so callers
 * never see a null field.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * A view binding for the {@link com.solnevik.fasteasy.R.layout#item_record_water} layout file.
 *
 * @see ItemRecordWaterBinding#inflate
 * @see ItemRecordWaterBinding#bind
 */
public final class ItemRecordWaterBinding implements ViewBinding {
  /**
   * Root as cast in bind; getRoot hands back this exact object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The view tagged with {@code circle}
   */
  @NonNull
  public final View circle;

  /**
   * The view tagged with {@code dayTv}
   */
  @NonNull
  public final TextView dayTv;

  /**
   * The view tagged with {@code dividerSpace}
   */
  @NonNull
  public final Space dividerSpace;

  /**
   * The view tagged with {@code line}
   */
  @NonNull
  public final View line;

  /**
   * The view tagged with {@code waterBg}
   */
  @NonNull
  public final View waterBg;

  /**
   * The view tagged with {@code waterBottomSpace}
   */
  @NonNull
  public final Space waterBottomSpace;

  /**
   * The view tagged with {@code waterImg}
   */
  @NonNull
  public final ImageView waterImg;

  /**
   * The view tagged with {@code waterNumberTv}
   */
  @NonNull
  public final TextView waterNumberTv;

  /**
   * Private so every instance comes from bind with all eight views present.
   */
  private ItemRecordWaterBinding(@NonNull ConstraintLayout rootLayout, @NonNull View circle,
      @NonNull TextView dayTv, @NonNull Space dividerSpace, @NonNull View line,
      @NonNull View waterBg, @NonNull Space waterBottomSpace, @NonNull ImageView waterImg,
      @NonNull TextView waterNumberTv) {
    this.rootLayout = rootLayout;
    this.circle = circle;
    this.dayTv = dayTv;
    this.dividerSpace = dividerSpace;
    this.line = line;
    this.waterBg = waterBg;
    this.waterBottomSpace = waterBottomSpace;
    this.waterImg = waterImg;
    this.waterNumberTv = waterNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecordWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordWaterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Lookups run in field order; with dayTv and waterImg both missing, id stays at R.id.dayTv and
    // waterImg is never checked.
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.dividerSpace;
      // dividerSpace and waterBottomSpace must be Space instances; a different class under either
      // id throws ClassCastException at the assignment rather than reaching the missing-id
      // message.
      Space dividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.waterBg;
      View waterBg = ViewBindings.findChildViewById(rootView, id);
      if (waterBg == null) {
        break missingId;
      }

      id = R.id.waterBottomSpace;
      Space waterBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (waterBottomSpace == null) {
        break missingId;
      }

      id = R.id.waterImg;
      ImageView waterImg = ViewBindings.findChildViewById(rootView, id);
      if (waterImg == null) {
        break missingId;
      }

      id = R.id.waterNumberTv;
      TextView waterNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (waterNumberTv == null) {
        break missingId;
      }

      // Every child was found; the cast needs the inflated root to be a ConstraintLayout.
      return new ItemRecordWaterBinding((ConstraintLayout) rootView, circle, dayTv, dividerSpace,
          line, waterBg, waterBottomSpace, waterImg, waterNumberTv);
    }
    // Only a break reaches here; getResourceName turns the failed id into a package:id/entry name,
    // such as package:id/waterImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
