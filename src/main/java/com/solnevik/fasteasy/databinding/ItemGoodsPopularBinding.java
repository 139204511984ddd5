/*
 * Holds typed references to the views of the item_goods_popular layout, so callers do not have to
 * repeat ID lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each of the eight child views by ID and only then calls the private constructor. If any
 * lookup fails, bind throws instead of returning a partly filled binding.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemGoodsPopularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final View bgView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final TextView imageTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView perWeeksTv;

  @NonNull
  public final TextView weeksTv;

  @NonNull
  public final TextView weeksUnitTv;

  /**
   * Only bind calls this, after every view has been found, so every field is non-null once an
   * instance exists.
   */
  private ItemGoodsPopularBinding(@NonNull FrameLayout rootLayout, @NonNull View bgView,
      @NonNull View clickArea, @NonNull TextView flagTv, @NonNull TextView imageTv,
      @NonNull TextView moneyTv, @NonNull TextView perWeeksTv, @NonNull TextView weeksTv,
      @NonNull TextView weeksUnitTv) {
    this.rootLayout = rootLayout;
    this.bgView = bgView;
    this.clickArea = clickArea;
    this.flagTv = flagTv;
    this.imageTv = imageTv;
    this.moneyTv = moneyTv;
    this.perWeeksTv = perWeeksTv;
    this.weeksTv = weeksTv;
    this.weeksUnitTv = weeksUnitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGoodsPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root stays detached, and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that, so when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_goods_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPopularBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so breaking out of the labelled block leaves it on the
    // missing view, which the error message then names.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.flagTv;
      TextView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      // imageTv is looked up under R.id.image, not under an ID that matches the field name.
      id = R.id.image;
      TextView imageTv = ViewBindings.findChildViewById(rootView, id);
      if (imageTv == null) {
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

      // The cast runs only after all eight lookups succeed, so a missing child is reported before
      // a wrong root type could raise a ClassCastException.
      return new ItemGoodsPopularBinding((FrameLayout) rootView, bgView, clickArea, flagTv, imageTv,
          moneyTv, perWeeksTv, weeksTv, weeksUnitTv);
    }
    // Example: if the layout lacks clickArea, the break leaves id as R.id.clickArea, and the
    // exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
