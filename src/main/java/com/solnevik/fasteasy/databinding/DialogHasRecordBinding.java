/*
 * Gives typed access to the views of the dialog_has_record layout, so callers need no lookups by
 * id. Both inflate overloads build the view tree and hand its root to bind, which finds each
 * required child by id and checks its class through the typed assignment. If a child is missing,
 * bind throws a NullPointerException naming that id. Every field is set once in the private
 * constructor, so an instance exists only when all views were found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class DialogHasRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.cancelBtn. Field names differ from the ids: sureButton is R.id.sureBtn and
   * titleText is R.id.titleTv.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout contentWrapper;

  /**
   * Holds the same FrameLayout instance that getRoot() returns; both come from casting rootView in
   * bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final TextView titleText;

  private DialogHasRecordBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
      @NonNull ConstraintLayout contentWrapper, @NonNull FrameLayout root,
      @NonNull Button sureButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentWrapper = contentWrapper;
    this.root = root;
    this.sureButton = sureButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHasRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHasRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then attaches
    // by hand below. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_has_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHasRecordBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before sureBtn and titleTv are checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sureBtn;
      Button sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogHasRecordBinding((FrameLayout) rootView, cancelButton, contentWrapper, root,
          sureButton, titleText);
    }
    // Names only the first missing id in lookup order, e.g. "Missing required view with ID:
    // com.solnevik.fasteasy:id/cancelBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
