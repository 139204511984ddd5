/*
 * Binds the item_update_product layout to a typed holder whose root is a LinearLayout and whose
 * one required child is a Button. Callers either inflate the layout here, which hands the new root
 * to bind, or pass an already inflated view straight to bind. Either way, bind looks up the child
 * by id and builds the holder, or throws naming the absent id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ItemUpdateProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goSubScribeBtn;

  private ItemUpdateProductBinding(@NonNull LinearLayout rootView, @NonNull Button goSubScribeBtn) {
    this.rootView = rootView;
    this.goSubScribeBtn = goSubScribeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is left to
    // addView so that the returned view is the item root, not the parent.
    View root = inflater.inflate(R.layout.item_update_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateProductBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.goSubScribeBtn;
      Button goSubScribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goSubScribeBtn == null) {
        break missingId;
      }

      return new ItemUpdateProductBinding((LinearLayout) rootView, goSubScribeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
