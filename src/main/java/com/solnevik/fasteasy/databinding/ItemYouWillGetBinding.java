/*
 * Binds the item_you_will_get layout to two Guidelines, two ImageViews, two TextViews and a view
 * under R.id.rootLayout. inflate creates the tree, and bind checks the seven ids in a fixed order.
 * It throws a NullPointerException naming the first absent id, and calls the private constructor
 * only when all seven are present. The rootLayout field is looked up by id, so it is kept apart
 * from rootView, which getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemYouWillGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline basicGuideline;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView limitedText;

  @NonNull
  public final Guideline plusGuideline;

  /**
   * Looked up by id through findChildViewById rather than cast from rootView. It is typed as a
   * plain View, so any view class may carry R.id.rootLayout.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  /**
   * Several parameters share a type: two Guidelines, two ImageViews and two TextViews. A swap in
   * the argument order in bind would still compile, so keep that order matched to this list.
   */
  private ItemYouWillGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline basicGuideline, @NonNull ImageView firstImage,
      @NonNull TextView limitedText, @NonNull Guideline plusGuideline, @NonNull View rootLayout,
      @NonNull ImageView secondImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.basicGuideline = basicGuideline;
    this.firstImage = firstImage;
    this.limitedText = limitedText;
    this.plusGuideline = plusGuideline;
    this.rootLayout = rootLayout;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYouWillGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYouWillGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so root is the item view itself. addView attaches it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_you_will_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYouWillGetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Guidelines are checked the same way as the visible views. A layout without basicGuide fails
    // here before firstImg is looked up.
    missingId: {
      id = R.id.basicGuide;
      Guideline basicGuideline = ViewBindings.findChildViewById(rootView, id);
      if (basicGuideline == null) {
        break missingId;
      }

      id = R.id.firstImg;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.limitedTv;
      TextView limitedText = ViewBindings.findChildViewById(rootView, id);
      if (limitedText == null) {
        break missingId;
      }

      id = R.id.plusGuide;
      Guideline plusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (plusGuideline == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.secondImg;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemYouWillGetBinding((ConstraintLayout) rootView, basicGuideline, firstImage,
          limitedText, plusGuideline, rootLayout, secondImage, titleText);
    }
    // getResourceName turns the id held at the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
