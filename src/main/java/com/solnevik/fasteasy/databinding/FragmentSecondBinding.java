/*
 * Holds typed references to the two RecyclerViews and the TextView of the fragment_second layout,
 * under a LinearLayout root. inflate inflates the layout and passes its root to bind. bind finds
 * each id and builds the object only if all three exist, otherwise throwing a NullPointerException
 * that names the missing id.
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

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final RecyclerView recordList;

  /**
   * Private, so instances come only from bind, with all three views non-null. dateList and
   * recordList share a type, so swapping their arguments would still compile but point each field
   * at the other list.
   */
  private FragmentSecondBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dateList,
      @NonNull TextView dayTv, @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.dateList = dateList;
    this.dayTv = dayTv;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies LayoutParams and the inflated view
    // itself is passed to bind. If attachToParent is true, parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run dateList, dayTv, recordList, and only the first missing id is reported, for
      // example com.solnevik.fasteasy:id/dayTv.
      id = R.id.dateList;
      RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      // The cast needs the root of fragment_second to be a LinearLayout. Any other root throws
      // ClassCastException here, after all three lookups have succeeded.
      return new FragmentSecondBinding((LinearLayout) rootView, dateList, dayTv, recordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
