/*
 * Binds the two views of fragment_guide_first, a text field and a button, to typed fields.
 * Inflating and binding go through the same bind routine. That routine checks the field first,
 * then the button, and only then builds an instance, so a binding never carries a null view.
 * Callers get the root from getRoot to use as the screen's view.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * References to the two id-bearing views of fragment_guide_first. An instance exists only after
 * bind has found all two.
 */
public final class FragmentGuideFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final Button nextBtn;

  /**
   * Private, so bind, which has already checked both views, is the only way in.
   */
  private FragmentGuideFirstBinding(@NonNull ConstraintLayout rootView, @NonNull EditText nameEdt,
      @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.nameEdt = nameEdt;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams come from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. With attachToParent true, the root is added
    // afterwards and the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_guide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideFirstBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.nameEdt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      // If nameEdt was absent, the block has already exited and this lookup never runs, so only
      // the first absent id is reported.
      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentGuideFirstBinding((ConstraintLayout) rootView, nameEdt, nextBtn);
    }
    // The id is turned into its package:id/entry name, so a missing nextBtn gives a message ending
    // in ":id/nextBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
