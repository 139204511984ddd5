/*
 * Gives typed access to the views of the dialog_input_cup_capacity layout: an EditText for the
 * capacity, a save button, title and goal texts, and a divider inside a wrapper. inflate creates
 * the view tree and hands its root to bind. bind finds each required child by id and checks its
 * class through the typed assignment. The first absent child stops the lookups and is named in a
 * NullPointerException, so a returned binding has every field non-null.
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

public final class DialogInputCupCapacityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.capacityEdt. goalText comes from R.id.goal, saveButton from R.id.saveBtn and
   * titleText from R.id.titleTv.
   */
  @NonNull
  public final EditText capacityEdit;

  @NonNull
  public final ConstraintLayout contentWrapper;

  /**
   * Typed as plain View, so any view class with the id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView goalText;

  /**
   * Holds the same FrameLayout instance that getRoot() returns, taken from the cast in bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleText;

  private DialogInputCupCapacityBinding(@NonNull FrameLayout rootView,
      @NonNull EditText capacityEdit, @NonNull ConstraintLayout contentWrapper,
      @NonNull View divider, @NonNull TextView goalText, @NonNull FrameLayout root,
      @NonNull Button saveButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.capacityEdit = capacityEdit;
    this.contentWrapper = contentWrapper;
    this.divider = divider;
    this.goalText = goalText;
    this.root = root;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCupCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCupCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params, then adds the view itself.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_cup_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCupCapacityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.capacityEdt;
      EditText capacityEdit = ViewBindings.findChildViewById(rootView, id);
      if (capacityEdit == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goal;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      // The root is cast between lookups, so a non-FrameLayout root throws ClassCastException
      // before saveBtn and titleTv are checked.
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

      return new DialogInputCupCapacityBinding((FrameLayout) rootView, capacityEdit, contentWrapper,
          divider, goalText, root, saveButton, titleText);
    }
    // The message carries the full resource name, e.g. "com.solnevik.fasteasy:id/capacityEdt", of
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
