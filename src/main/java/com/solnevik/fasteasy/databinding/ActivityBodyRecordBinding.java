/*
 * Gives typed access to the children of the activity_body_record layout, including two
 * RecyclerViews, a Button and an SToolbar. Inflating with or without a parent leads to bind, which
 * checks every required child before the private constructor runs. So a caller either gets a
 * binding with all fields set, or an exception naming the first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SToolbar;

public final class ActivityBodyRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bodyList;

  @NonNull
  public final TextView bodyStatus;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final RecyclerView moodList;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final SToolbar toolsBar;

  private ActivityBodyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bodyList, @NonNull TextView bodyStatus, @NonNull Space bottomSpace,
      @NonNull RecyclerView moodList, @NonNull Button saveBtn, @NonNull TextView title,
      @NonNull SToolbar toolsBar) {
    this.rootView = rootView;
    this.bodyList = bodyList;
    this.bodyStatus = bodyStatus;
    this.bottomSpace = bottomSpace;
    this.moodList = moodList;
    this.saveBtn = saveBtn;
    this.title = title;
    this.toolsBar = toolsBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses the parent only for layout params
    // and returns the layout root itself; attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_body_record, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup the break leaves id set to the missing view's id and jumps past the
    // return to the throw. If bodyList and bodyStatus resolve but bottomSpace does not, id ends as
    // R.id.bottomSpace and that resource name goes into the message. Views checked later are not
    // looked up at all.
    missingId: {
      id = R.id.bodyList;
      RecyclerView bodyList = ViewBindings.findChildViewById(rootView, id);
      if (bodyList == null) {
        break missingId;
      }

      id = R.id.bodyStatus;
      TextView bodyStatus = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatus == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.moodList;
      RecyclerView moodList = ViewBindings.findChildViewById(rootView, id);
      if (moodList == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      SToolbar toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a ConstraintLayout, though
      // every child lookup succeeded.
      return new ActivityBodyRecordBinding((ConstraintLayout) rootView, bodyList, bodyStatus,
          bottomSpace, moodList, saveBtn, title, toolsBar);
    }
    // The name is resolved only on this failure path, so a successful bind does no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
