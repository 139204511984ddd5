/*
 * Gives typed access to the views of the item_record_weight layout, whose root is a
 * ConstraintLayout. Both inflate overloads funnel into bind, which looks up ten child views by id
 * in a fixed order. It either hands them all to the private constructor or throws, naming the
 * first id it could not find. Every field is final and set once, so a binding stays tied to the
 * one view tree it was built from, and each newly inflated tree needs its own binding.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemRecordWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView changeWeightTv;

  @NonNull
  public final View circle;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final Space dividerSpace;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final View line;

  @NonNull
  public final View weightBg;

  @NonNull
  public final Space weightBottomSpace;

  @NonNull
  public final ImageView weightImg;

  @NonNull
  public final TextView weightNumberTv;

  private ItemRecordWeightBinding(@NonNull ConstraintLayout root,
      @NonNull TextView changeWeightTv, @NonNull View circle, @NonNull TextView dayTv,
      @NonNull Space dividerSpace, @NonNull ImageView flagImage, @NonNull View line,
      @NonNull View weightBg, @NonNull Space weightBottomSpace, @NonNull ImageView weightImg,
      @NonNull TextView weightNumberTv) {
    this.root = root;
    this.changeWeightTv = changeWeightTv;
    this.circle = circle;
    this.dayTv = dayTv;
    this.dividerSpace = dividerSpace;
    this.flagImage = flagImage;
    this.line = line;
    this.weightBg = weightBg;
    this.weightBottomSpace = weightBottomSpace;
    this.weightImg = weightImg;
    this.weightNumberTv = weightNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so the returned view carries no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it, and attachment is
    // always false here. The inflater then returns the inflated root itself rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_record_weight, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordWeightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id still holds
    // the id that failed. For example, if circle is absent, id is R.id.circle when control reaches
    // the throw.
    missingId: {
      id = R.id.changeWeightTv;
      TextView changeWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (changeWeightTv == null) {
        break missingId;
      }

      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.dividerSpace;
      Space dividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.weightBg;
      View weightBg = ViewBindings.findChildViewById(rootView, id);
      if (weightBg == null) {
        break missingId;
      }

      id = R.id.weightBottomSpace;
      Space weightBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (weightBottomSpace == null) {
        break missingId;
      }

      id = R.id.weightImg;
      ImageView weightImg = ViewBindings.findChildViewById(rootView, id);
      if (weightImg == null) {
        break missingId;
      }

      id = R.id.weightNumberTv;
      TextView weightNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (weightNumberTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout's root element to
      // be a ConstraintLayout, or a ClassCastException is thrown here.
      return new ItemRecordWeightBinding((ConstraintLayout) rootView, changeWeightTv, circle, dayTv,
          dividerSpace, flagImage, line, weightBg, weightBottomSpace, weightImg, weightNumberTv);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name, so a missing dayTv yields a message ending in id/dayTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
