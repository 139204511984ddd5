/*
 * Binds the three required views of the dialog_gender layout, two text views and a
 * BackgroundTextPickerView, to final fields under a FrameLayout root. inflate produces the tree
 * and passes it to bind, which resolves the ids in turn and constructs the binding. The binding
 * can also be built from an existing root through bind directly.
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

public final class DialogGenderBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, as the FrameLayout it was cast to in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final BackgroundTextPickerView selectPicker;

  @NonNull
  public final TextView titleTv;

  private DialogGenderBinding(@NonNull FrameLayout rootView, @NonNull TextView saveTv,
      @NonNull BackgroundTextPickerView selectPicker, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.saveTv = saveTv;
    this.selectPicker = selectPicker;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the view is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run saveTv, selectPicker, titleTv. A view of another class at one of these ids throws
   * ClassCastException at its assignment, and a root that is not a FrameLayout fails at the
   * constructor call.
   */
  @NonNull
  public static DialogGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.selectPicker;
      BackgroundTextPickerView selectPicker = ViewBindings.findChildViewById(rootView, id);
      if (selectPicker == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogGenderBinding((FrameLayout) rootView, saveTv, selectPicker, titleTv);
    }
    // Reached only after a break, with id holding the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
