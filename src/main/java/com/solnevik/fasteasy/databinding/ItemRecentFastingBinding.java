/*
 * Binds the recent-fasting item layout, whose root is a LinearLayout holding a completed label,
 * two point views, a RecentFastingView and a title flag. The inflate overloads create that root
 * and call bind. bind looks up the five children in a fixed order and builds the immutable binding
 * only when all are present. A missing child ends bind with a NullPointerException naming it, so
 * no binding with a null field exists.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.RecentFastingView;

/**
 * A view binding for the {@link com.solnevik.fasteasy.R.layout#item_recent_fasting} layout
 * file.
 *
 * @see ItemRecentFastingBinding#inflate
 * @see ItemRecentFastingBinding#bind
 */
public final class ItemRecentFastingBinding implements ViewBinding {
  /**
   * Held as LinearLayout, the type bind casts the root to; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The view tagged with {@code completedTv}
   */
  @NonNull
  public final TextView completedTv;

  /**
   * The view tagged with {@code pointOne}
   */
  @NonNull
  public final View pointOne;

  /**
   * The view tagged with {@code pointTwo}
   */
  @NonNull
  public final View pointTwo;

  /**
   * The view tagged with {@code recentFasting}
   */
  @NonNull
  public final RecentFastingView recentFasting;

  /**
   * The view tagged with {@code titleFlag}
   */
  @NonNull
  public final TextView titleFlag;

  /**
   * Only bind calls this, after all five children are found.
   */
  private ItemRecentFastingBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView completedTv, @NonNull View pointOne, @NonNull View pointTwo,
      @NonNull RecentFastingView recentFasting, @NonNull TextView titleFlag) {
    this.rootLayout = rootLayout;
    this.completedTv = completedTv;
    this.pointOne = pointOne;
    this.pointTwo = pointTwo;
    this.recentFasting = recentFasting;
    this.titleFlag = titleFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecentFastingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentFastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; a true attachToParent requires a
    // non-null parent, which then receives it through addView.
    View root = inflater.inflate(R.layout.item_recent_fasting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentFastingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // pointOne and pointTwo are plain View, so any view class under those ids passes; if both were
    // missing, only pointOne would be reported.
    missingId: {
      id = R.id.completedTv;
      TextView completedTv = ViewBindings.findChildViewById(rootView, id);
      if (completedTv == null) {
        break missingId;
      }

      id = R.id.pointOne;
      View pointOne = ViewBindings.findChildViewById(rootView, id);
      if (pointOne == null) {
        break missingId;
      }

      id = R.id.pointTwo;
      View pointTwo = ViewBindings.findChildViewById(rootView, id);
      if (pointTwo == null) {
        break missingId;
      }

      id = R.id.recentFasting;
      RecentFastingView recentFasting = ViewBindings.findChildViewById(rootView, id);
      if (recentFasting == null) {
        break missingId;
      }

      id = R.id.titleFlag;
      TextView titleFlag = ViewBindings.findChildViewById(rootView, id);
      if (titleFlag == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, otherwise the cast throws ClassCastException.
      return new ItemRecentFastingBinding((LinearLayout) rootView, completedTv, pointOne, pointTwo,
          recentFasting, titleFlag);
    }
    // Only a break reaches this line; the id left from the failed lookup becomes a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
