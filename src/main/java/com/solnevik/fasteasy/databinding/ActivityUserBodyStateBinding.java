/*
 * Binds the activity_user_body_state layout. The inflate overloads build the view tree and pass
 * its root to bind, which finds five required child views by id and keeps them with the root in an
 * object that cannot change. Callers use getRoot as the content view and read the children from
 * the public final fields, so no further lookups are needed.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SToolbar;
import com.solnevik.fasteasy.customView.SlideTextView;

public final class ActivityUserBodyStateBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final SToolbar toolBar;

  @NonNull
  public final SlideTextView tvStateContent;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTimeText;

  /**
   * Private, so bind is the only way to create an instance, and every field is known to be
   * non-null.
   */
  private ActivityUserBodyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStatus, @NonNull SToolbar toolBar,
      @NonNull SlideTextView tvStateContent, @NonNull TextView tvStatusName,
      @NonNull TextView tvTimeText) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
    this.toolBar = toolBar;
    this.tvStateContent = tvStateContent;
    this.tvStatusName = tvStatusName;
    this.tvTimeText = tvTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBodyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBodyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so that bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_body_state, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBodyStateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names the missing view. For
    // example, if rv_status and toolBar are found but tvStateContent is not, id is
    // R.id.tvStateContent when the block is left.
    int id;
    missingId: {
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvStateContent;
      SlideTextView tvStateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStateContent == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvTimeText;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityUserBodyStateBinding((ConstraintLayout) rootView, rvStatus, toolBar,
          tvStateContent, tvStatusName, tvTimeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/tvStateContent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
