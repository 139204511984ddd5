/*
 * Typed access to the fragment_guide20 views, including two custom view types and a ViewPager2.
 * inflate creates the tree, attaches it only when asked, and then defers to bind. bind either
 * returns a binding with every field set or throws before any instance exists, so holders of a
 * binding never null-check its fields. The root is kept aside and exposed through getRoot for the
 * host to return as its content view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.LoadingView;
import com.solnevik.fasteasy.customView.ThemesIndicatorView;

/**
 * References to the five id-bearing views of fragment_guide20. An instance exists only after bind
 * has found all five.
 */
public final class FragmentGuide20Binding implements ViewBinding {
  /**
   * Stored separately from the five child views because findChildViewById searches beneath the
   * root rather than matching the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemesIndicatorView indicator;

  @NonNull
  public final TextView loadingProgressText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ViewPager2 pager;

  private FragmentGuide20Binding(@NonNull ConstraintLayout rootView,
      @NonNull ThemesIndicatorView indicator, @NonNull TextView loadingProgressText,
      @NonNull LoadingView loadingView, @NonNull Button nextBtn, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.loadingProgressText = loadingProgressText;
    this.loadingView = loadingView;
    this.nextBtn = nextBtn;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide20Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with no parent and no attaching. The
    // root therefore gets no LayoutParams from the layout's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to the inflater is always false, and attaching is done by hand. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide20Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // The id is written before each lookup so that a break leaves the failing id behind. If
      // nextBtn and pager are both absent, nextBtn is the one named.
      id = R.id.indicator;
      ThemesIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loadingProgressText;
      TextView loadingProgressText = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only after all five lookups are non-null. The cast still fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentGuide20Binding((ConstraintLayout) rootView, indicator, loadingProgressText,
          loadingView, nextBtn, pager);
    }
    // The message names the id in package:id/entry form. For a missing loadingView, for example,
    // it ends with ":id/loadingView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
