/*
 * Gives typed access to the views of the fragment_first layout, so callers need no casts or id
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind is the only caller
 * of the private constructor, so a binding holds either every view or was never made. A failed
 * lookup throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * References to the four id-bearing views of fragment_first. An instance exists only after bind has
 * found all four.
 */
public final class FragmentFirstBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecy;

  @NonNull
  public final TextView fastingDescTv;

  @NonNull
  public final Group fastingGroup;

  @NonNull
  public final TextView planTv;

  private FragmentFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecy, @NonNull TextView fastingDescTv,
      @NonNull Group fastingGroup, @NonNull TextView planTv) {
    this.rootView = rootView;
    this.contentRecy = contentRecy;
    this.fastingDescTv = fastingDescTv;
    this.fastingGroup = fastingGroup;
    this.planTv = planTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the layout root's layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that suit it. Attaching always waits
    // for the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order. If both contentRecy and planTv are absent, only contentRecy is
      // reported.
      id = R.id.contentRecy;
      RecyclerView contentRecy = ViewBindings.findChildViewById(rootView, id);
      if (contentRecy == null) {
        break missingId;
      }

      id = R.id.fastingDescTv;
      TextView fastingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (fastingDescTv == null) {
        break missingId;
      }

      id = R.id.fastingGroup;
      Group fastingGroup = ViewBindings.findChildViewById(rootView, id);
      if (fastingGroup == null) {
        break missingId;
      }

      id = R.id.planTv;
      TextView planTv = ViewBindings.findChildViewById(rootView, id);
      if (planTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new FragmentFirstBinding((ConstraintLayout) rootView, contentRecy, fastingDescTv,
          fastingGroup, planTv);
    }
    // getResourceName returns package:type/entry, so a missing planTv yields a message ending in
    // ":id/planTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
