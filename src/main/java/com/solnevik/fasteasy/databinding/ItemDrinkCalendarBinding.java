/*
 * Gives typed access to the views of the item_drink_calendar layout, whose root is a FrameLayout.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or pass a view inflated elsewhere straight to bind. bind resolves each required child id
 * in turn and builds the instance only when all are found. The first absent id stops it with a
 * NullPointerException naming that id. After construction the object holds only final references
 * and does no more lookups.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemDrinkCalendarBinding implements ViewBinding {
  /**
   * Holds the same object that getRoot returns; bind stores the inflated root here after casting
   * it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dayLayout;

  @NonNull
  public final View monFlag;

  @NonNull
  public final TextView monTitle;

  @NonNull
  public final TextView monValueTv;

  /**
   * Refers to the very same view as rootView, because bind takes it from the root cast rather than
   * from a child lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout rootLayout;

  private ItemDrinkCalendarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dayLayout,
      @NonNull View monFlag, @NonNull TextView monTitle, @NonNull TextView monValueTv,
      @NonNull FrameLayout rootFrame, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.monFlag = monFlag;
    this.monTitle = monTitle;
    this.monValueTv = monValueTv;
    this.rootFrame = rootFrame;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching LayoutParams; attaching
    // is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drink_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkCalendarBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still naming the absent view, and
    // control falls to the throw; only a full set of views reaches the return inside. Example: if
    // monTitle is absent, dayLayout and monFlag are found, id holds R.id.monTitle, and the message
    // names that resource.
    missingId: {
      id = R.id.dayLayout;
      FrameLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.monFlag;
      View monFlag = ViewBindings.findChildViewById(rootView, id);
      if (monFlag == null) {
        break missingId;
      }

      id = R.id.monTitle;
      TextView monTitle = ViewBindings.findChildViewById(rootView, id);
      if (monTitle == null) {
        break missingId;
      }

      id = R.id.monValueTv;
      TextView monValueTv = ViewBindings.findChildViewById(rootView, id);
      if (monValueTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since ViewBindings.findChildViewById looks only
      // among the root's children; a root that is not a FrameLayout throws ClassCastException
      // here, before rootLayout is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ItemDrinkCalendarBinding((FrameLayout) rootView, dayLayout, monFlag, monTitle,
          monValueTv, rootFrame, rootLayout);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
