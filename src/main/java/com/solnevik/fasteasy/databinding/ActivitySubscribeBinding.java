/*
 * Binds the subscription screen layout, rooted in a FrameLayout, to typed references for its
 * images, five rating stars, text views, two buttons and three RecyclerViews. Both inflate
 * overloads end in bind, which looks up twenty-two children in a fixed order. It builds the
 * binding only when every one of them is present. A missing child stops the sequence and raises
 * NullPointerException naming that id. Otherwise the returned object exposes each view as a final
 * public field.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView commentTv;

  /**
   * Each of the five star images has its own field and id. The constructor takes them in
   * alphabetical field order (firstStar, fiveStar, fourthStar, secondStar, thirdStar), not in rank
   * order.
   */
  @NonNull
  public final ImageView firstStar;

  @NonNull
  public final ImageView fiveStar;

  @NonNull
  public final RecyclerView fixList;

  @NonNull
  public final TextView forWellTv;

  @NonNull
  public final ImageView fourthStar;

  @NonNull
  public final TextView goalWeightTv;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button premiumBtn;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final MediumBoldTextView privacyPolicyTv;

  @NonNull
  public final TextView reachTv;

  @NonNull
  public final TextView restoreTv;

  @NonNull
  public final ImageView secondStar;

  @NonNull
  public final MediumBoldTextView termsOfUseTv;

  @NonNull
  public final ImageView thirdStar;

  @NonNull
  public final MediumBoldTextView titleTv;

  @NonNull
  public final RecyclerView vipList;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. With
   * twenty-two arguments of repeating types, two swapped ImageViews or RecyclerViews would still
   * compile, so check each position against the bind call by name.
   */
  private ActivitySubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView closeImage,
      @NonNull TextView commentTv, @NonNull ImageView firstStar, @NonNull ImageView fiveStar,
      @NonNull RecyclerView fixList, @NonNull TextView forWellTv, @NonNull ImageView fourthStar,
      @NonNull TextView goalWeightTv, @NonNull ImageView headImage, @NonNull TextView nameTv,
      @NonNull Button nextBtn, @NonNull Button premiumBtn, @NonNull RecyclerView priceList,
      @NonNull MediumBoldTextView privacyPolicyTv, @NonNull TextView reachTv,
      @NonNull TextView restoreTv, @NonNull ImageView secondStar,
      @NonNull MediumBoldTextView termsOfUseTv, @NonNull ImageView thirdStar,
      @NonNull MediumBoldTextView titleTv, @NonNull RecyclerView vipList) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.commentTv = commentTv;
    this.firstStar = firstStar;
    this.fiveStar = fiveStar;
    this.fixList = fixList;
    this.forWellTv = forWellTv;
    this.fourthStar = fourthStar;
    this.goalWeightTv = goalWeightTv;
    this.headImage = headImage;
    this.nameTv = nameTv;
    this.nextBtn = nextBtn;
    this.premiumBtn = premiumBtn;
    this.priceList = priceList;
    this.privacyPolicyTv = privacyPolicyTv;
    this.reachTv = reachTv;
    this.restoreTv = restoreTv;
    this.secondStar = secondStar;
    this.termsOfUseTv = termsOfUseTv;
    this.thirdStar = thirdStar;
    this.titleTv = titleTv;
    this.vipList = vipList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the step below so
    // that it happens at most once.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    // A true flag with a null parent fails on addView, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path with id holding the lookup that failed.
    // Because checks run top to bottom, a layout missing both closeImg and vipList reports only
    // closeImg.
    missingId: {
      // The id bg fills backgroundImage and closeImg fills closeImage below; field names and ids
      // do not always match in this binding.
      id = R.id.bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.firstStar;
      ImageView firstStar = ViewBindings.findChildViewById(rootView, id);
      if (firstStar == null) {
        break missingId;
      }

      id = R.id.fiveStar;
      ImageView fiveStar = ViewBindings.findChildViewById(rootView, id);
      if (fiveStar == null) {
        break missingId;
      }

      id = R.id.fixList;
      RecyclerView fixList = ViewBindings.findChildViewById(rootView, id);
      if (fixList == null) {
        break missingId;
      }

      id = R.id.forWellTv;
      TextView forWellTv = ViewBindings.findChildViewById(rootView, id);
      if (forWellTv == null) {
        break missingId;
      }

      id = R.id.fourthStar;
      ImageView fourthStar = ViewBindings.findChildViewById(rootView, id);
      if (fourthStar == null) {
        break missingId;
      }

      id = R.id.goalWeightTv;
      TextView goalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightTv == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // premiumBtn comes from R.id.premiumTv and is typed Button. The element with that id must
      // therefore be a Button or a subclass, or this assignment throws ClassCastException.
      id = R.id.premiumTv;
      Button premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = R.id.priceList;
      RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      MediumBoldTextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      // The id reach fills the field reachTv.
      id = R.id.reach;
      TextView reachTv = ViewBindings.findChildViewById(rootView, id);
      if (reachTv == null) {
        break missingId;
      }

      id = R.id.restoreTv;
      TextView restoreTv = ViewBindings.findChildViewById(rootView, id);
      if (restoreTv == null) {
        break missingId;
      }

      id = R.id.secondStar;
      ImageView secondStar = ViewBindings.findChildViewById(rootView, id);
      if (secondStar == null) {
        break missingId;
      }

      // The layout id is spelled termsOfUsTv while the field is termsOfUseTv. Use the id spelling
      // when changing the layout reference.
      id = R.id.termsOfUsTv;
      MediumBoldTextView termsOfUseTv = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTv == null) {
        break missingId;
      }

      id = R.id.thirdStar;
      ImageView thirdStar = ViewBindings.findChildViewById(rootView, id);
      if (thirdStar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumBoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipList;
      RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      // The argument order must match the constructor's positions exactly. The cast requires the
      // root to be a FrameLayout.
      return new ActivitySubscribeBinding((FrameLayout) rootView, backgroundImage, closeImage,
          commentTv, firstStar, fiveStar, fixList, forWellTv, fourthStar, goalWeightTv, headImage,
          nameTv, nextBtn, premiumBtn, priceList, privacyPolicyTv, reachTv, restoreTv, secondStar,
          termsOfUseTv, thirdStar, titleTv, vipList);
    }
    // Converts the last assigned id to its resource name, so the exception tells which of the
    // twenty-two views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
