/*
 * Gives typed access to the views of the dialog_height layout, whose root is a FrameLayout holding
 * two BackgroundTextPickerView pickers and several text views. Either inflate overload creates the
 * tree and passes its root to bind. bind looks up seven required children in a fixed order and
 * stops at the first one that is absent, reporting it in a NullPointerException. A returned
 * binding therefore always holds non-null references to every field.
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
import com.solnevik.fasteasy.customView.BackgroundTextPickerView;

public final class DialogHeightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any view class carrying the id bg passes the lookup.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView pointTv;

  @NonNull
  public final TextView saveTv;

  /**
   * Bound to R.id.selectPickerFirst; the next field is bound to R.id.selectPickerSecond, and both
   * must be BackgroundTextPickerView instances.
   */
  @NonNull
  public final BackgroundTextPickerView selectPickerFirst;

  @NonNull
  public final BackgroundTextPickerView selectPickerSecond;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  private DialogHeightBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull TextView pointTv, @NonNull TextView saveTv,
      @NonNull BackgroundTextPickerView selectPickerFirst,
      @NonNull BackgroundTextPickerView selectPickerSecond, @NonNull TextView titleTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.pointTv = pointTv;
    this.saveTv = saveTv;
    this.selectPickerFirst = selectPickerFirst;
    this.selectPickerSecond = selectPickerSecond;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without any parent's layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it is attached below only on
    // request. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeightBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order: bg, pointTv, saveTv, the two pickers, titleTv, unitTv. The
      // first null breaks out with id still set to that lookup.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.pointTv;
      TextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.selectPickerFirst;
      // The typed assignment checks the view's class, so a view with this id that is not a
      // BackgroundTextPickerView throws ClassCastException instead of the missing-view error.
      BackgroundTextPickerView selectPickerFirst = ViewBindings.findChildViewById(rootView, id);
      if (selectPickerFirst == null) {
        break missingId;
      }

      id = R.id.selectPickerSecond;
      BackgroundTextPickerView selectPickerSecond = ViewBindings.findChildViewById(rootView, id);
      if (selectPickerSecond == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a non-FrameLayout root fails here
      // with ClassCastException.
      return new DialogHeightBinding((FrameLayout) rootView, bg, pointTv, saveTv, selectPickerFirst,
          selectPickerSecond, titleTv, unitTv);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.solnevik.fasteasy:id/selectPickerFirst". Lookups stop at the first gap, so later missing
    // ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
