/*
 * Binds the five id-bearing views of the activity_fasting_complete_v106 layout, whose root is a
 * FrameLayout, to typed fields. inflate builds the tree and passes its root to bind. bind resolves
 * each id in turn and constructs the binding only when all five are present; otherwise it throws
 * and names the first absent id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.fasteasy.R;

public final class ActivityFastingCompleteV106Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView flashImg;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final TextView titleTv;

  private ActivityFastingCompleteV106Binding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView closeImg,
      @NonNull ImageView flashImg, @NonNull TextView timesTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeImg = closeImg;
    this.flashImg = flashImg;
    this.timesTv = timesTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastingCompleteV106Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastingCompleteV106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attachment is done by hand so that bind gets the layout's root
    // rather than the parent; a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_fasting_complete_v106, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastingCompleteV106Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Order decides which id is reported: if animationView and timesTv were both absent, the
      // message names animationView, because the block is left at the first failure.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.flashImg;
      ImageView flashImg = ViewBindings.findChildViewById(rootView, id);
      if (flashImg == null) {
        break missingId;
      }

      id = R.id.timesTv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails with ClassCastException only
      // after all five children were found.
      return new ActivityFastingCompleteV106Binding((FrameLayout) rootView, animationView, closeImg,
          flashImg, timesTv, titleTv);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
