/*
 * Binds the views of the activity_body_measure layout to typed final fields, so callers reach them
 * without their own lookups. Both inflate overloads end in bind, which finds each required child
 * by id, casts the root to ConstraintLayout and calls the private constructor. A binding therefore
 * exists only with all seven child fields non-null, since any missing child ends in an exception
 * instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SToolbar;

public final class ActivityBodyMeasureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final View howToMeasureBg;

  @NonNull
  public final Space howToMeasureBottomSpace;

  @NonNull
  public final TextView howToMeasureTv;

  @NonNull
  public final View howtoMeasureClickArea;

  @NonNull
  public final SToolbar toolsBar;

  private ActivityBodyMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImg, @NonNull RecyclerView contentList,
      @NonNull View howToMeasureBg, @NonNull Space howToMeasureBottomSpace,
      @NonNull TextView howToMeasureTv, @NonNull View howtoMeasureClickArea,
      @NonNull SToolbar toolsBar) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.contentList = contentList;
    this.howToMeasureBg = howToMeasureBg;
    this.howToMeasureBottomSpace = howToMeasureBottomSpace;
    this.howToMeasureTv = howToMeasureTv;
    this.howtoMeasureClickArea = howtoMeasureClickArea;
    this.toolsBar = toolsBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is
    // always false here and done by hand below, so the returned view is the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_body_measure, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a child is still added to the parent before
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityBodyMeasureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed,
    // skipping the return. For example, if arrowImg is found but contentList is not, id is
    // R.id.contentList and the message ends in that view's full resource name. The order of
    // lookups decides which view is reported when several are missing.
    missingId: {
      id = R.id.arrowImg;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.howToMeasureBg;
      View howToMeasureBg = ViewBindings.findChildViewById(rootView, id);
      if (howToMeasureBg == null) {
        break missingId;
      }

      id = R.id.howToMeasureBottomSpace;
      Space howToMeasureBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (howToMeasureBottomSpace == null) {
        break missingId;
      }

      id = R.id.howToMeasureTv;
      TextView howToMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (howToMeasureTv == null) {
        break missingId;
      }

      id = R.id.howtoMeasureClickArea;
      View howtoMeasureClickArea = ViewBindings.findChildViewById(rootView, id);
      if (howtoMeasureClickArea == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      SToolbar toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityBodyMeasureBinding((ConstraintLayout) rootView, arrowImg, contentList,
          howToMeasureBg, howToMeasureBottomSpace, howToMeasureTv, howtoMeasureClickArea,
          toolsBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
