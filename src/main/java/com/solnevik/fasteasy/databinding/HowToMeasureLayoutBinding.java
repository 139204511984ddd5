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

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

/**
 * A view binding class for the view {@code how_to_measure_layout.xml}.
 * <p>
 * The {@code how_to_measure_layout.xml} view contains the following named sub-views:
 * <ul>
 *     <li>{@link #descTv}, a {@link MediumBoldTextView}</li>
 *     <li>{@link #img}, a {@link ImageView}</li>
 *     <li>{@link #titleTv}, a {@link TextView}</li>
 * </ul>
 * <p>
 * To access the sub-view while in a {@code ViewBinding} it is recommended to directly use the
 * view name. For example, to access the {@link #descTv} view simply call {@code howToMeasureLayoutBinding.descTv}
 * <p>
 * If using Java, you may use {@link HowToMeasureLayoutBinding#bind HowToMeasureLayoutBinding.bind(View)}
 * <p>
 * The root view of this class is a {@link FrameLayout}.
 */
public final class HowToMeasureLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MediumBoldTextView descTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; only bind calls this, after all three children are found, so none is null.
   */
  private HowToMeasureLayoutBinding(@NonNull FrameLayout root, @NonNull MediumBoldTextView descTv,
      @NonNull ImageView img, @NonNull TextView titleTv) {
    this.root = root;
    this.descTv = descTv;
    this.img = img;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HowToMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; attaching happens once below.
    View root = inflater.inflate(R.layout.how_to_measure_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToMeasureLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks descTv, img and titleTv in that order; the first absent one is named in the
    // exception.
    missingId: {
      id = R.id.descTv;
      // The view at this id must be a MediumBoldTextView; another type fails with
      // ClassCastException at this assignment.
      MediumBoldTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this throws ClassCastException.
      return new HowToMeasureLayoutBinding((FrameLayout) rootView, descTv, img, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
