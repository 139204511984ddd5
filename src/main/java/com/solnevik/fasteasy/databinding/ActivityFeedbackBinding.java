/*
 * Binds the feedback screen layout, whose root is a LinearLayout, to typed fields for an image
 * picker view, a description edit field, several text views, a toolbar and a type list. inflate
 * builds the view tree from the layout and then defers to bind; bind can also wrap a tree the
 * caller already inflated. bind checks ten ids one after another, and the constructor runs only
 * when all ten are found, so no field is ever null on a returned instance.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SToolbar;
import com.solnevik.fasteasy.customView.addimage.AddImageView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddImageView addImg;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final EditText desEdt;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView textNumberTv;

  @NonNull
  public final SToolbar toolbar;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView typeTv;

  /**
   * Assigns fields exactly as received, with no checks of its own; it relies on bind having
   * rejected any missing view first.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AddImageView addImg,
      @NonNull TextView contactUs, @NonNull EditText desEdt, @NonNull TextView desTv,
      @NonNull TextView emailTv, @NonNull TextView saveTv, @NonNull TextView textNumberTv,
      @NonNull SToolbar toolbar, @NonNull RecyclerView typeList, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.contactUs = contactUs;
    this.desEdt = desEdt;
    this.desTv = desTv;
    this.emailTv = emailTv;
    this.saveTv = saveTv;
    this.textNumberTv = textNumberTv;
    this.toolbar = toolbar;
    this.typeList = typeList;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent, and
    // bind needs that root as its starting view. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. If both addImg and typeTv were
      // absent, only addImg would be named in the exception, because the first failure breaks out.
      id = R.id.addImg;
      AddImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.contactUs;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.desEdt;
      EditText desEdt = ViewBindings.findChildViewById(rootView, id);
      if (desEdt == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.textNumberTv;
      TextView textNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (textNumberTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeList;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's declared type; another root type
      // throws ClassCastException at this cast.
      return new ActivityFeedbackBinding((LinearLayout) rootView, addImg, contactUs, desEdt, desTv,
          emailTv, saveTv, textNumberTv, toolbar, typeList, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
