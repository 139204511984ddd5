/*
 * Binds the login layout to typed fields for an agreement row with its text and checkbox, a
 * separate click-area view, a banner pager, a text view and a next button. The inflate overloads
 * create the tree and hand it to bind, which resolves seven ids in turn. The instance is built
 * only after all seven are found, so a returned binding never has a null field. A missing view
 * instead surfaces as a NullPointerException naming its id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final MediumBoldTextView agreeTv;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as a plain View, so only generic View methods, such as setting a click listener, are
   * available through it without a cast.
   */
  @NonNull
  public final View checkBoxClickArea;

  @NonNull
  public final TextView haveAnAccountTv;

  @NonNull
  public final Button nextBtn;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreeLayout, @NonNull MediumBoldTextView agreeTv,
      @NonNull BannerViewPager bannerView, @NonNull CheckBox checkBox,
      @NonNull View checkBoxClickArea, @NonNull TextView haveAnAccountTv,
      @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.agreeTv = agreeTv;
    this.bannerView = bannerView;
    this.checkBox = checkBox;
    this.checkBoxClickArea = checkBoxClickArea;
    this.haveAnAccountTv = haveAnAccountTv;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still lets the inflater build layout params for the
    // root from that parent. This keeps the root's layout_width and layout_height, and only the
    // attachment is deferred.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step overwrites id before its lookup, so at a break id still holds the id that failed.
    // For example, if agreeTv is absent, id equals R.id.agreeTv and agreeLayout is never reported.
    missingId: {
      id = R.id.agreeLayout;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.agreeTv;
      MediumBoldTextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxClickArea;
      View checkBoxClickArea = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxClickArea == null) {
        break missingId;
      }

      id = R.id.haveAnAccountTv;
      TextView haveAnAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (haveAnAccountTv == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Because the cast comes last, a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException only after all seven lookups have succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreeLayout, agreeTv, bannerView,
          checkBox, checkBoxClickArea, haveAnAccountTv, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
