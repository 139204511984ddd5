/*
 * Gives typed access to the views of the item_drink_record layout, whose root is a
 * SweepMenuLayout. Both inflate overloads funnel into bind, which can also be called with a view
 * inflated elsewhere. bind looks up six child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root itself is only cast, in the
 * final constructor call, so getRoot hands back the SweepMenuLayout with no further cast.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SweepMenuLayout;

public final class ItemDrinkRecordBinding implements ViewBinding {
  /**
   * Root view, cast to SweepMenuLayout in bind and returned with that type by getRoot.
   */
  @NonNull
  private final SweepMenuLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View pointView;

  /**
   * Bound from resource id tv_delete, not from an id spelled like the field.
   */
  @NonNull
  public final TextView deleteTv;

  /**
   * Bound from R.id.virtual_bottom; virtualTop comes likewise from R.id.virtual_top.
   */
  @NonNull
  public final View virtualBottom;

  @NonNull
  public final View virtualTop;

  @NonNull
  public final TextView waterNumberTv;

  private ItemDrinkRecordBinding(@NonNull SweepMenuLayout rootView, @NonNull TextView dateTv,
      @NonNull View pointView, @NonNull TextView deleteTv, @NonNull View virtualBottom,
      @NonNull View virtualTop, @NonNull TextView waterNumberTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.pointView = pointView;
    this.deleteTv = deleteTv;
    this.virtualBottom = virtualBottom;
    this.virtualTop = virtualTop;
    this.waterNumberTv = waterNumberTv;
  }

  @Override
  @NonNull
  public SweepMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added by addView below instead,
    // so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_drink_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkRecordBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order dateTv, pointView, tv_delete, virtual_bottom, virtual_top,
    // waterNumberTv, and the first miss ends the block. Example: a layout lacking only virtual_top
    // reports virtual_top, and waterNumberTv is never checked.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.pointView;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.virtual_bottom;
      View virtualBottom = ViewBindings.findChildViewById(rootView, id);
      if (virtualBottom == null) {
        break missingId;
      }

      id = R.id.virtual_top;
      View virtualTop = ViewBindings.findChildViewById(rootView, id);
      if (virtualTop == null) {
        break missingId;
      }

      id = R.id.waterNumberTv;
      TextView waterNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (waterNumberTv == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new ItemDrinkRecordBinding((SweepMenuLayout) rootView, dateTv, pointView, deleteTv,
          virtualBottom, virtualTop, waterNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
