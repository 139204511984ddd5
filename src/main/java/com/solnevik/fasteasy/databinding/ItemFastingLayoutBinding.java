/*
 * Gives typed access to the views of item_fasting_layout, rooted in a ConstraintLayout with a
 * RecyclerView, two ConstraintLayout Group helpers, a Space and a custom FastingTimeView among its
 * children. Views arrive either through inflate, which always delegates to bind, or through bind
 * on an existing view. bind checks ten child ids one after another, aliases the root as
 * rootConstraint, and builds the instance with all twelve references. Any absent child makes bind
 * throw a NullPointerException that names the id, so no partial binding is ever returned.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.FastingTimeView;

public final class ItemFastingLayoutBinding implements ViewBinding {
  /**
   * Same object as rootConstraint; both are the root cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bloodList;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Button btn;

  /**
   * Group and Space helpers are looked up like any other child, so they are just as required as
   * the visible views for bind to succeed.
   */
  @NonNull
  public final Group btnGroup;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView endTv;

  /**
   * Public alias of the root view, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final Group timeGroup;

  @NonNull
  public final FastingTimeView timer;

  private ItemFastingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bloodList, @NonNull Space bottomSpace, @NonNull Button btn,
      @NonNull Group btnGroup, @NonNull TextView endTimeTv, @NonNull TextView endTv,
      @NonNull ConstraintLayout rootConstraint, @NonNull TextView startTimeTv,
      @NonNull TextView startTv, @NonNull Group timeGroup, @NonNull FastingTimeView timer) {
    this.rootView = rootView;
    this.bloodList = bloodList;
    this.bottomSpace = bottomSpace;
    this.btn = btn;
    this.btnGroup = btnGroup;
    this.endTimeTv = endTimeTv;
    this.endTv = endTv;
    this.rootConstraint = rootConstraint;
    this.startTimeTv = startTimeTv;
    this.startTv = startTv;
    this.timeGroup = timeGroup;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the inflater; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fasting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each miss breaks out of this labelled block with id left on the failed lookup. Example: if
    // timeGroup were absent, the six lookups before the cast and then startTimeTv and startTv
    // succeed, id ends as R.id.timeGroup, timer is never searched, and the message names
    // timeGroup.
    missingId: {
      id = R.id.bloodList;
      RecyclerView bloodList = ViewBindings.findChildViewById(rootView, id);
      if (bloodList == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      Group btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      // The cast sits between the endTv and startTimeTv lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here and startTimeTv, startTv, timeGroup and
      // timer go unchecked.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.timeGroup;
      Group timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.timer;
      FastingTimeView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, giving the same object as
      // rootConstraint.
      return new ItemFastingLayoutBinding((ConstraintLayout) rootView, bloodList, bottomSpace, btn,
          btnGroup, endTimeTv, endTv, rootConstraint, startTimeTv, startTv, timeGroup, timer);
    }
    // Resolves the failed id to its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
