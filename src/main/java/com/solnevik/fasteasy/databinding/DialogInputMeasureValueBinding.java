/*
 * Gives typed access to the views of the dialog_input_measure_value layout: an EditText for the
 * value, title, type name and unit texts, a save button and a divider. inflate builds the view
 * tree and passes its root to bind. bind looks up seven required children in a fixed order,
 * checking each class through its typed assignment. It throws a NullPointerException naming the
 * first absent id, so a returned binding holds every view.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class DialogInputMeasureValueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * Bound to R.id.inputEdt. titleText, typeNameText and unitText come from R.id.titleTv,
   * R.id.typeNameTv and R.id.unitTv, and saveButton from R.id.saveBtn.
   */
  @NonNull
  public final EditText inputEdit;

  /**
   * Holds the same FrameLayout instance that getRoot() returns, set from the cast in bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeNameText;

  @NonNull
  public final TextView unitText;

  private DialogInputMeasureValueBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull EditText inputEdit,
      @NonNull FrameLayout root, @NonNull Button saveButton, @NonNull TextView titleText,
      @NonNull TextView typeNameText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.inputEdit = inputEdit;
    this.root = root;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.typeNameText = typeNameText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputMeasureValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputMeasureValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below only when asked, and then
    // it must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_input_measure_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputMeasureValueBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Order of lookups: contentLayout, divider, inputEdt, saveBtn, titleTv, typeNameTv, unitTv.
      // A null result leaves id at that lookup and jumps past the return.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputEdt;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // Cast midway through the lookups, so a non-FrameLayout root throws ClassCastException
      // before saveBtn and the three text views are checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.saveBtn;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameText = ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      return new DialogInputMeasureValueBinding((FrameLayout) rootView, contentLayout, divider,
          inputEdit, root, saveButton, titleText, typeNameText, unitText);
    }
    // A layout lacking contentLayout gives "Missing required view with ID:
    // com.solnevik.fasteasy:id/contentLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
