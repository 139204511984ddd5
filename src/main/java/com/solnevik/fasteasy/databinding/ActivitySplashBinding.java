/*
 * Binds the splash layout to a typed holder of its root ConstraintLayout, a static logo image and
 * a Lottie animation view. Both inflate overloads pass the inflated root to bind. bind resolves
 * the two children in order and throws if either is absent, so a returned binding never has a null
 * field.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.fasteasy.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LottieAnimationView logoAnimation;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull LottieAnimationView logoAnimation) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.logoAnimation = logoAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true flag needs a non-null parent. The inflate call above never attaches, so the view is
    // added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names differ from the layout ids: iv_logo fills logoImage and ltv_anim_logo fills
      // logoAnimation. If an id is renamed in the layout, the reference here must change too.
      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ltv_anim_logo;
      LottieAnimationView logoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (logoAnimation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, logoImage, logoAnimation);
    }
    // If iv_logo is present but ltv_anim_logo is not, id was last set to R.id.ltv_anim_logo, so
    // the message names the animation view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
