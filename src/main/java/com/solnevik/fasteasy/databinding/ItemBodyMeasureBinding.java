package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * A view binding class for the view {@code item_body_measure.xml}.
 * <p>
 * The {@code item_body_measure.xml} view contains the following named sub-views:
 * <ul>
 *     <li>{@link #hipsFlag}, a {@link View}</li>
 *     <li>{@link #hipsTv}, a {@link TextView}</li>
 *     <li>{@link #hipsValueTv}, a {@link TextView}</li>
 * </ul>
 * <p>
 * To access the sub-view while in a {@code ViewBinding} it is recommended to directly use the
 * view name. For example, to access the {@link #hipsFlag} view simply call {@code itemBodyMeasureBinding.hipsFlag}
 * <p>
 * If using Java, you may use {@link ItemBodyMeasureBinding#bind ItemBodyMeasureBinding.bind(View)}
 * <p>
 * The root view of this class is a {@link RelativeLayout}.
 */
public final class ItemBodyMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View hipsFlag;

  @NonNull
  public final TextView hipsTv;

  @NonNull
  public final TextView hipsValueTv;

  /**
   * Private; only bind calls this, after all three children are found, so none is null.
   */
  private ItemBodyMeasureBinding(@NonNull RelativeLayout root, @NonNull View hipsFlag,
      @NonNull TextView hipsTv, @NonNull TextView hipsValueTv) {
    this.root = root;
    this.hipsFlag = hipsFlag;
    this.hipsTv = hipsTv;
    this.hipsValueTv = hipsValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBodyMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; attaching happens once below.
    View root = inflater.inflate(R.layout.item_body_measure, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyMeasureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks hipsFlag, hipsTv and hipsValueTv in that order; the first absent one is named in the
    // exception.
    missingId: {
      id = R.id.hipsFlag;
      // Typed as a plain View, so any view type at this id is accepted.
      View hipsFlag = ViewBindings.findChildViewById(rootView, id);
      if (hipsFlag == null) {
        break missingId;
      }

      id = R.id.hipsTv;
      TextView hipsTv = ViewBindings.findChildViewById(rootView, id);
      if (hipsTv == null) {
        break missingId;
      }

      id = R.id.hipsValueTv;
      TextView hipsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hipsValueTv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this throws ClassCastException.
      return new ItemBodyMeasureBinding((RelativeLayout) rootView, hipsFlag, hipsTv, hipsValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
