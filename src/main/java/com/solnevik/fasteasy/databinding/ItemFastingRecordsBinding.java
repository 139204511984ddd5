/*
 * Binds the records section layout, whose root is a LinearLayout. inflate builds
 * R.layout.item_fasting_records and passes the root to bind. bind finds two text views, two plain
 * views and one RecyclerView by id, then constructs the binding. The class only holds references:
 * the list gets no adapter or layout manager here, so the caller must set them up after binding
 * before any rows appear.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * @noinspection ALL
 */
public final class ItemFastingRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedTv;

  /**
   * Comes without an adapter or layout manager; without both, the list shows nothing.
   */
  @NonNull
  public final RecyclerView fastingList;

  @NonNull
  public final View pointOne;

  @NonNull
  public final View pointTwo;

  @NonNull
  public final TextView titleFlag;

  private ItemFastingRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView completedTv,
      @NonNull RecyclerView fastingList, @NonNull View pointOne, @NonNull View pointTwo,
      @NonNull TextView titleFlag) {
    this.rootView = rootView;
    this.completedTv = completedTv;
    this.fastingList = fastingList;
    this.pointOne = pointOne;
    this.pointTwo = pointTwo;
    this.titleFlag = titleFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the section root; a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_fasting_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingRecordsBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.completedTv;
      TextView completedTv = ViewBindings.findChildViewById(rootView, id);
      if (completedTv == null) {
        break missingId;
      }

      id = R.id.fastingList;
      RecyclerView fastingList = ViewBindings.findChildViewById(rootView, id);
      if (fastingList == null) {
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

      id = R.id.titleFlag;
      TextView titleFlag = ViewBindings.findChildViewById(rootView, id);
      if (titleFlag == null) {
        break missingId;
      }

      // The top-level view must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFastingRecordsBinding((LinearLayout) rootView, completedTv, fastingList,
          pointOne, pointTwo, titleFlag);
    }
    // For an absent fastingList the message reads "Missing required view with ID:
    // com.solnevik.fasteasy:id/fastingList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
