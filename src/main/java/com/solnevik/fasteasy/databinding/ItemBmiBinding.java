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
import com.solnevik.fasteasy.customView.BMIView;

/**
 * A view binding class for the view {@code item_bmi.xml}.
 * <p>
 * The {@code item_bmi.xml} view contains the following named sub-views:
 * <ul>
 *     <li>{@link #bmiDescTv}, a {@link TextView}</li>
 *     <li>{@link #bmiTv}, a {@link TextView}</li>
 *     <li>{@link #bmiView}, a {@link com.solnevik.fasteasy.customView.BMIView}</li>
 * </ul>
 * <p>
 * To access the sub-view while in a {@code ViewBinding} it is recommended to directly use the
 * view name. For example, to access the {@link #bmiDescTv} view simply call {@code itemBmiBinding.bmiDescTv}
 * <p>
 * If using Java, you may use {@link ItemBmiBinding#bind ItemBmiBinding.bind(View)}
 * <p>
 * The root view of this class is a {@link LinearLayout}.
 */
public final class ItemBmiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView bmiDescTv;

  @NonNull
  public final TextView bmiTv;

  @NonNull
  public final BMIView bmiView;

  /**
   * Private; only bind calls this, after all three children are found, so none is null.
   */
  private ItemBmiBinding(@NonNull LinearLayout root, @NonNull TextView bmiDescTv,
      @NonNull TextView bmiTv, @NonNull BMIView bmiView) {
    this.root = root;
    this.bmiDescTv = bmiDescTv;
    this.bmiTv = bmiTv;
    this.bmiView = bmiView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; attaching happens once below.
    View root = inflater.inflate(R.layout.item_bmi, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks bmiDescTv, bmiTv and bmiView in that order; the first absent one is named in the
    // exception.
    missingId: {
      id = R.id.bmiDescTv;
      TextView bmiDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiDescTv == null) {
        break missingId;
      }

      id = R.id.bmiTv;
      TextView bmiTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiTv == null) {
        break missingId;
      }

      id = R.id.bmiView;
      // The view at this id must be a BMIView; another type fails with ClassCastException at this
      // assignment.
      BMIView bmiView = ViewBindings.findChildViewById(rootView, id);
      if (bmiView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this throws ClassCastException.
      return new ItemBmiBinding((LinearLayout) rootView, bmiDescTv, bmiTv, bmiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
