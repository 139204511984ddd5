/*
 * Gives typed access to the views of the dialog_how_to_measure layout, whose root is a
 * ConstraintLayout holding a BannerViewPager, its IndicatorView and an inner content layout.
 * inflate creates the tree and passes its root to bind. bind looks up the three children in turn
 * and throws a NullPointerException naming the first absent one. Otherwise it builds the binding
 * with all fields set.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class DialogHowToMeasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Holds the same ConstraintLayout instance that getRoot() returns; both come from casting
   * rootView in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private DialogHowToMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout contentLayout,
      @NonNull IndicatorView indicatorView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.contentLayout = contentLayout;
    this.indicatorView = indicatorView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowToMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowToMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_how_to_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowToMeasureBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The resource id uses an underscore, indicator_view, while the field is indicatorView.
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Cast after all three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DialogHowToMeasureBinding((ConstraintLayout) rootView, bannerView, contentLayout,
          indicatorView, rootLayout);
    }
    // A layout lacking bannerView gives "Missing required view with ID:
    // com.solnevik.fasteasy:id/bannerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
