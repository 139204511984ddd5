/*
 * Ties the views of the dialog_edit_fasting_start layout to typed, final fields so callers never
 * look them up by id. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves each required id once and creates the instance through the private constructor.
 * bind can also wrap a root that was inflated elsewhere. Fields are set only at construction, so a
 * binding stays tied to the one tree it was built from.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.BackgroundTextPickerView;

public final class DialogEditFastingStartBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundTextPickerView dayPicker;

  @NonNull
  public final BackgroundTextPickerView hourPicker;

  @NonNull
  public final BackgroundTextPickerView minPicker;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView titleTv;

  private DialogEditFastingStartBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundTextPickerView dayPicker, @NonNull BackgroundTextPickerView hourPicker,
      @NonNull BackgroundTextPickerView minPicker, @NonNull Button saveBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minPicker = minPicker;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a parent until some
   * caller adds it to one.
   */
  @NonNull
  public static DialogEditFastingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFastingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so its layout params
    // are applied to the root, and attaching happens by hand below. When attachToParent is true,
    // parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_edit_fasting_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order dayPicker, hourPicker, minPicker, saveBtn, titleTv, so the error
   * names the earliest missing one. A root that is not a FrameLayout fails the cast below with
   * ClassCastException instead.
   */
  @NonNull
  public static DialogEditFastingStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dayPicker;
      BackgroundTextPickerView dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      BackgroundTextPickerView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minPicker;
      BackgroundTextPickerView minPicker = ViewBindings.findChildViewById(rootView, id);
      if (minPicker == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogEditFastingStartBinding((FrameLayout) rootView, dayPicker, hourPicker,
          minPicker, saveBtn, titleTv);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the
    // exception names the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
