/*
 * Binds the view_week_status layout, a LinearLayout holding one TextView per weekday, to fields
 * named after each day. inflate inflates the layout and passes its root to bind, which can also be
 * used on a root inflated elsewhere. bind requires all seven day views. It returns a binding only
 * when each one is found; otherwise it throws a NullPointerException naming the first absent id.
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

public final class ViewWeekStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven day fields are declared in alphabetical order, fri through wed, not in weekday
   * order, and the constructor takes them in that same order.
   */
  @NonNull
  public final TextView fri;

  @NonNull
  public final TextView mon;

  @NonNull
  public final TextView sat;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TextView thu;

  @NonNull
  public final TextView tue;

  @NonNull
  public final TextView wed;

  /**
   * All arguments after the root are positional TextViews, so swapping two of them would still
   * compile and would put one day's view in another day's field.
   */
  private ViewWeekStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView fri,
      @NonNull TextView mon, @NonNull TextView sat, @NonNull TextView sun, @NonNull TextView thu,
      @NonNull TextView tue, @NonNull TextView wed) {
    this.rootView = rootView;
    this.fri = fri;
    this.mon = mon;
    this.sat = sat;
    this.sun = sun;
    this.thu = thu;
    this.tue = tue;
    this.wed = wed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_week_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups also run alphabetically. With mon and sat both absent, the error names mon,
      // because the search stops at the first failure in this order.
      id = R.id.fri;
      TextView fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.sat;
      TextView sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.thu;
      TextView thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.wed;
      TextView wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven days were found.
      return new ViewWeekStatusBinding((LinearLayout) rootView, fri, mon, sat, sun, thu, tue, wed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
