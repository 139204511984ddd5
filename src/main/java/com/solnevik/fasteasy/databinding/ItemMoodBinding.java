/*
 * Binds the item_mood layout, whose root is a LinearLayout, to typed fields for a mood image and a
 * mood text. inflate builds the tree and passes its root to bind, which looks up both child ids
 * and throws a NullPointerException naming the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moodImg;

  @NonNull
  public final TextView moodTextTv;

  /**
   * Refers to the same object as rootView, so it needs no lookup and can never be missing.
   */
  @NonNull
  public final LinearLayout container;

  private ItemMoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView moodImg,
      @NonNull TextView moodTextTv, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.moodImg = moodImg;
    this.moodTextTv = moodTextTv;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it on the next line
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception after a break names the missing view.
    int id;
    missingId: {
      id = R.id.moodImg;
      ImageView moodImg = ViewBindings.findChildViewById(rootView, id);
      if (moodImg == null) {
        break missingId;
      }

      id = R.id.moodTextTv;
      TextView moodTextTv = ViewBindings.findChildViewById(rootView, id);
      if (moodTextTv == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a field
      LinearLayout container = (LinearLayout) rootView;

      // Both arguments come from the same cast, so getRoot and container return one view; a root
      // that is not a LinearLayout throws ClassCastException.
      return new ItemMoodBinding((LinearLayout) rootView, moodImg, moodTextTv, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
