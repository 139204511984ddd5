/*
 * Binds the item_reminder layout, a LinearLayout root holding ten required children, among them a
 * ConstraintLayout named containerLayout and several TextView and ImageView pairs. inflate creates
 * the tree and then calls bind. bind searches for each child by id and builds the binding only
 * when every one is present. Otherwise it throws with the resource name of the first absent id,
 * and it resolves no later ids after that point.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The field names keep the capitalised spelling of the layout ids, such as Interval and
   * IntervalTv.
   */
  @NonNull
  public final TextView Interval;

  @NonNull
  public final ImageView IntervalArrowImg;

  @NonNull
  public final TextView IntervalTv;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView moreArrowImg;

  @NonNull
  public final ImageView moreArrowImgEnd;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView startTimeTv;

  private ItemReminderBinding(@NonNull LinearLayout root, @NonNull TextView Interval,
      @NonNull ImageView IntervalArrowImg, @NonNull TextView IntervalTv,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView end, @NonNull TextView endTimeTv,
      @NonNull ImageView moreArrowImg, @NonNull ImageView moreArrowImgEnd, @NonNull TextView start,
      @NonNull TextView startTimeTv) {
    this.root = root;
    this.Interval = Interval;
    this.IntervalArrowImg = IntervalArrowImg;
    this.IntervalTv = IntervalTv;
    this.containerLayout = containerLayout;
    this.end = end;
    this.endTimeTv = endTimeTv;
    this.moreArrowImg = moreArrowImg;
    this.moreArrowImgEnd = moreArrowImgEnd;
    this.start = start;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no resolved layout params, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the inflated root rather than the
    // parent comes back and can be passed to bind.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before any
      // lookup happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order of the lookups decides which id is reported when several are missing. With both
    // end and start absent, only end is named, because it is checked first.
    missingId: {
      id = R.id.Interval;
      TextView Interval = ViewBindings.findChildViewById(rootView, id);
      if (Interval == null) {
        break missingId;
      }

      id = R.id.IntervalArrowImg;
      ImageView IntervalArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (IntervalArrowImg == null) {
        break missingId;
      }

      id = R.id.IntervalTv;
      TextView IntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (IntervalTv == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      // The lookup is generic, so the declared type of the variable decides the cast. A view with
      // this id that is not a ConstraintLayout causes a ClassCastException rather than a break.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.moreArrowImg;
      ImageView moreArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowImg == null) {
        break missingId;
      }

      id = R.id.moreArrowImgEnd;
      ImageView moreArrowImgEnd = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowImgEnd == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, matching getRoot's return
      // type.
      return new ItemReminderBinding((LinearLayout) rootView, Interval, IntervalArrowImg,
          IntervalTv, containerLayout, end, endTimeTv, moreArrowImg, moreArrowImgEnd, start,
          startTimeTv);
    }
    // The message is built from the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
