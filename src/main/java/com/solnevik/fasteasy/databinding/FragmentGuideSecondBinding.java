/*
 * Turns the inflated fragment_guide_second tree into a binding with a list, a button and a title.
 * Every path to an instance passes through bind, which looks up list, then nextBtn, then title.
 * The first id not found stops the search with a NullPointerException naming it, so fields never
 * need null checks. getRoot returns the ConstraintLayout root for the host to display.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * References to the three id-bearing views of fragment_guide_second. An instance exists only after
 * bind has found all three.
 */
public final class FragmentGuideSecondBinding implements ViewBinding {
  /**
   * Returned through getRoot as a ConstraintLayout instead of the plain View that ViewBinding
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView title;

  private FragmentGuideSecondBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull Button nextBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.nextBtn = nextBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams until a container
    // assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the LayoutParams. attachToParent decides the addView
    // below, and when it is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_guide_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSecondBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Checked first, so a layout missing both list and title reports list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three lookups succeeded.
      return new FragmentGuideSecondBinding((ConstraintLayout) rootView, list, nextBtn, title);
    }
    // getResourceName gives package:id/entry, so a missing title produces a message ending in
    // ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
