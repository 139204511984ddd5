/*
 * Binds the time-line screen layout, rooted in a ConstraintLayout, to typed references for a
 * description text, a RecyclerView, a refresh layout, a toolbar, and a Group together with an
 * image. Both inflate overloads hand the inflated root to bind. bind checks all six children in a
 * fixed order and returns a binding only when none is missing. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SToolbar;

public final class ActivityTimeLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RecyclerView list;

  /**
   * Group is a ConstraintLayout helper that is not drawn itself. Setting its visibility applies to
   * every view it references, so those views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group noData;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SToolbar toolbar;

  private ActivityTimeLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull RecyclerView list, @NonNull Group noData, @NonNull ImageView noDataImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SToolbar toolbar) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.list = list;
    this.noData = noData;
    this.noDataImage = noDataImage;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_time_line, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps to the error path with id left at the failing lookup. Checks run in the
    // written order, so only the first missing view is reported.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noData;
      Group noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.noDataImage;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type, even after all six children were found.
      return new ActivityTimeLineBinding((ConstraintLayout) rootView, descTv, list, noData,
          noDataImage, refreshLayout, toolbar);
    }
    // For example, if only the toolbar is absent, the five earlier lookups succeed, id is left at
    // R.id.toolbar, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
