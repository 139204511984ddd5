/*
 * Gives typed access to the two views of the dialog_pregnant_warning layout, a button and a
 * MediumBoldTextView description inside a FrameLayout root. inflate builds the tree and passes its
 * root to bind. bind returns a binding only when both views are found, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

public final class DialogPregnantWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.btn; descText is bound to R.id.descTv.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final MediumBoldTextView descText;

  private DialogPregnantWarningBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull MediumBoldTextView descText) {
    this.rootView = rootView;
    this.button = button;
    this.descText = descText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPregnantWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPregnantWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only on request, and then
    // it must be non-null.
    View root = inflater.inflate(R.layout.dialog_pregnant_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPregnantWarningBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // btn is looked up before descTv, so if both are absent only btn is reported.
      id = R.id.btn;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.descTv;
      MediumBoldTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new DialogPregnantWarningBinding((FrameLayout) rootView, button, descText);
    }
    // For example: "Missing required view with ID: com.solnevik.fasteasy:id/btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
