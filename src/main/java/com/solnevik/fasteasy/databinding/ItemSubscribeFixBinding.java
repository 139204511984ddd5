/*
 * Binds the item_subscribe_fix layout, a LinearLayout root with two required children: a
 * MediumBoldTextView named contentTv and a plain View named pointFlag. inflate creates the tree
 * and passes it to bind. bind looks up contentTv first and pointFlag second, and throws naming the
 * first one that is absent.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

public final class ItemSubscribeFixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MediumBoldTextView contentTv;

  /**
   * Held as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View pointFlag;

  private ItemSubscribeFixBinding(@NonNull LinearLayout root,
      @NonNull MediumBoldTextView contentTv, @NonNull View pointFlag) {
    this.root = root;
    this.contentTv = contentTv;
    this.pointFlag = pointFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSubscribeFixBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout's own top view.
    View root = inflater.inflate(R.layout.item_subscribe_fix, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeFixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If both children are missing, only contentTv is reported, because its lookup runs first.
    missingId: {
      id = R.id.contentTv;
      MediumBoldTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.pointFlag;
      View pointFlag = ViewBindings.findChildViewById(rootView, id);
      if (pointFlag == null) {
        break missingId;
      }

      // The cast requires the top element of item_subscribe_fix to be a LinearLayout.
      return new ItemSubscribeFixBinding((LinearLayout) rootView, contentTv, pointFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
