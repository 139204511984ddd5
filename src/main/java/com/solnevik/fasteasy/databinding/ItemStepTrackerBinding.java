/*
 * Binds the item_step_tracker layout, a LinearLayout root with five required children. Two of them
 * use custom view classes: a DrinkWaterView held as stepTrackerView and a MediumBoldTextView held
 * as titleFlag. Both inflate paths end in bind, which resolves the children in field order and
 * builds the binding only if all are found. If a child is missing, bind throws with the resource
 * name of the first id it could not find.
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

public final class ItemStepTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView completedTv;

  @NonNull
  public final ImageView editStepImg;

  @NonNull
  public final View pointOne;

  /**
   * The field is typed DrinkWaterView, so the view with id stepTrackerView in the layout must be
   * an instance of that class for bind to succeed.
   */
  @NonNull
  public final DrinkWaterView stepTrackerView;

  @NonNull
  public final MediumBoldTextView titleFlag;

  private ItemStepTrackerBinding(@NonNull LinearLayout root, @NonNull TextView completedTv,
      @NonNull ImageView editStepImg, @NonNull View pointOne,
      @NonNull DrinkWaterView stepTrackerView, @NonNull MediumBoldTextView titleFlag) {
    this.root = root;
    this.completedTv = completedTv;
    this.editStepImg = editStepImg;
    this.pointOne = pointOne;
    this.stepTrackerView = stepTrackerView;
    this.titleFlag = titleFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStepTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the attach decision is made below.
    View root = inflater.inflate(R.layout.item_step_tracker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepTrackerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is overwritten before each search, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.completedTv;
      TextView completedTv = ViewBindings.findChildViewById(rootView, id);
      if (completedTv == null) {
        break missingId;
      }

      id = R.id.editStepImg;
      ImageView editStepImg = ViewBindings.findChildViewById(rootView, id);
      if (editStepImg == null) {
        break missingId;
      }

      id = R.id.pointOne;
      View pointOne = ViewBindings.findChildViewById(rootView, id);
      if (pointOne == null) {
        break missingId;
      }

      id = R.id.stepTrackerView;
      // The assignment's type drives the generic cast inside the lookup. A view found under this
      // id that is not a DrinkWaterView throws ClassCastException instead of leaving through the
      // break.
      DrinkWaterView stepTrackerView = ViewBindings.findChildViewById(rootView, id);
      if (stepTrackerView == null) {
        break missingId;
      }

      id = R.id.titleFlag;
      // Same rule for the custom text view: the found view must be a MediumBoldTextView.
      MediumBoldTextView titleFlag = ViewBindings.findChildViewById(rootView, id);
      if (titleFlag == null) {
        break missingId;
      }

      // All five children are non-null here, and the root must be a LinearLayout for this cast.
      return new ItemStepTrackerBinding((LinearLayout) rootView, completedTv, editStepImg, pointOne,
          stepTrackerView, titleFlag);
    }
    // Only reachable by a break, so id always refers to a failed lookup at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
