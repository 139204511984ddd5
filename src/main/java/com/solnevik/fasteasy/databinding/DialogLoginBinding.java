/*
 * Gives typed access to the views of the dialog_login layout, a FrameLayout with title and
 * description texts, a skip text, and a sign-in option made of a background view, a click area and
 * a label. inflate creates the tree and passes its root to bind. bind looks up six children in
 * order and throws a NullPointerException naming the first absent one. Otherwise it returns a
 * binding with every field set.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.descTv; titleText, bound to R.id.titleTv, has the same MediumBoldTextView type.
   */
  @NonNull
  public final MediumBoldTextView descText;

  /**
   * This field and the next are plain Views, so any view class carrying their ids passes the
   * lookup.
   */
  @NonNull
  public final View googleBackground;

  @NonNull
  public final View googleClickArea;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final MediumBoldTextView titleText;

  private DialogLoginBinding(@NonNull FrameLayout rootView, @NonNull MediumBoldTextView descText,
      @NonNull View googleBackground, @NonNull View googleClickArea, @NonNull TextView googleText,
      @NonNull TextView skipText, @NonNull MediumBoldTextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.googleBackground = googleBackground;
    this.googleClickArea = googleClickArea;
    this.googleText = googleText;
    this.skipText = skipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout params. attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.descTv;
      // The typed assignment checks the view's class: a plain TextView with id descTv or titleTv
      // throws ClassCastException, not the missing-view error.
      MediumBoldTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.googleBg;
      View googleBackground = ViewBindings.findChildViewById(rootView, id);
      if (googleBackground == null) {
        break missingId;
      }

      id = R.id.googleClickArea;
      View googleClickArea = ViewBindings.findChildViewById(rootView, id);
      if (googleClickArea == null) {
        break missingId;
      }

      id = R.id.googleTv;
      TextView googleText = ViewBindings.findChildViewById(rootView, id);
      if (googleText == null) {
        break missingId;
      }

      id = R.id.skipTv;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a non-FrameLayout root fails
      // here with ClassCastException.
      return new DialogLoginBinding((FrameLayout) rootView, descText, googleBackground,
          googleClickArea, googleText, skipText, titleText);
    }
    // This names the first id not found, e.g. "com.solnevik.fasteasy:id/descTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
