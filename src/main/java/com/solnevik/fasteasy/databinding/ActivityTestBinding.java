/*
 * Binds the test layout, a ConstraintLayout holding a single LineChartView, to a typed holder.
 * inflate loads the layout and passes the root to bind. bind resolves the chart and throws
 * NullPointerException naming the id if it is absent.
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
import com.solnevik.fasteasy.customView.LineChartView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference, and bind ensures it is non-null before construction.
   */
  @NonNull
  public final LineChartView lineChart;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChartView lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A true flag with a null parent fails on addView, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // lineChart is looked up by R.id.lineChart. If the view with that id has a different type, the
      // assignment throws ClassCastException.
      id = R.id.lineChart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // Reached only after the chart is found. The cast needs a ConstraintLayout root or it throws
      // ClassCastException.
      return new ActivityTestBinding((ConstraintLayout) rootView, lineChart);
    }
    // R.id.lineChart is the only id this block sets, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
