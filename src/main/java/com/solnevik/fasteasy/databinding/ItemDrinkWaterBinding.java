/*
 * Gives typed access to the views of item_drink_water, rooted in a LinearLayout and holding a
 * custom DrinkWaterView and a MediumBoldTextView among its children. inflate creates the view tree
 * and hands it to bind, and bind alone checks that the five child ids are present before
 * constructing. A missing one stops construction with a NullPointerException carrying its resource
 * name. Because the constructor is private and bind passes it only found views, no instance holds
 * a null reference.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.DrinkWaterView;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

public final class ItemDrinkWaterBinding implements ViewBinding {
  /**
   * Root of the item, typed as LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addWater;

  @NonNull
  public final TextView completedTv;

  @NonNull
  public final DrinkWaterView drinkWaterView;

  @NonNull
  public final View pointOne;

  @NonNull
  public final MediumBoldTextView titleFlag;

  private ItemDrinkWaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView addWater,
      @NonNull TextView completedTv, @NonNull DrinkWaterView drinkWaterView,
      @NonNull View pointOne, @NonNull MediumBoldTextView titleFlag) {
    this.rootView = rootView;
    this.addWater = addWater;
    this.completedTv = completedTv;
    this.drinkWaterView = drinkWaterView;
    this.pointOne = pointOne;
    this.titleFlag = titleFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and inflated without a parent, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout type, while false
    // defers attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.item_drink_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkWaterBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Reaching the return at the end of this block requires all five lookups to succeed; any
    // failure jumps past it with id set to the lookup that failed.
    missingId: {
      id = R.id.addWater;
      ImageView addWater = ViewBindings.findChildViewById(rootView, id);
      if (addWater == null) {
        break missingId;
      }

      id = R.id.completedTv;
      TextView completedTv = ViewBindings.findChildViewById(rootView, id);
      if (completedTv == null) {
        break missingId;
      }

      id = R.id.drinkWaterView;
      // The generic lookup returns whatever view carries this id, and the assignment casts it to
      // DrinkWaterView, so a view of another class under this id throws ClassCastException instead
      // of being reported as missing.
      DrinkWaterView drinkWaterView = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterView == null) {
        break missingId;
      }

      id = R.id.pointOne;
      View pointOne = ViewBindings.findChildViewById(rootView, id);
      if (pointOne == null) {
        break missingId;
      }

      id = R.id.titleFlag;
      MediumBoldTextView titleFlag = ViewBindings.findChildViewById(rootView, id);
      if (titleFlag == null) {
        break missingId;
      }

      return new ItemDrinkWaterBinding((LinearLayout) rootView, addWater, completedTv,
          drinkWaterView, pointOne, titleFlag);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
