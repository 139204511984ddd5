/*
 * Binds the guide container layout, exposing a back image, a fragment container, a progress label
 * and a progress bar view. Both inflate overloads end in bind, which requires all four ids to
 * resolve under the root before it builds an instance. If any id is missing, bind throws with that
 * id's resource name.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.ProgressBarView;

public final class ActivityGuideContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBarView progressView;

  private ActivityGuideContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull TextView progressTv, @NonNull ProgressBarView progressView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.fragmentContainerView = fragmentContainerView;
    this.progressTv = progressTv;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and the
    // caller must add it, typically by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_container, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. The parent must then be non-null, and addView
      // appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // When every lookup succeeds, the return inside the block exits the method, so the lines after
    // the block run only when a view is missing.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBarView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityGuideContainerBinding((ConstraintLayout) rootView, backImage,
          fragmentContainerView, progressTv, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
