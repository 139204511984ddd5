package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * A view binding class for the view {@code item_blood_sugar.xml}.
 * <p>
 * The {@code item_blood_sugar.xml} view contains the following named sub-views:
 * <ul>
 *     <li>{@link #contentTv}, a {@link TextView}</li>
 *     <li>{@link #image}, a {@link ImageView}</li>
 *     <li>{@link #layout}, a {@link ConstraintLayout}</li>
 * </ul>
 * <p>
 * To access the sub-view while in a {@code ViewBinding} it is recommended to directly use the
 * view name. For example, to access the {@link #contentTv} view simply call {@code itemBloodSugarBinding.contentTv}
 * <p>
 * If using Java, you may use {@link ItemBloodSugarBinding#bind ItemBloodSugarBinding.bind(View)}
 * <p>
 * The root view of this class is a {@link ConstraintLayout}.
 */
public final class ItemBloodSugarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * layout and root receive the same object from bind.
   */
  private ItemBloodSugarBinding(@NonNull ConstraintLayout root, @NonNull TextView contentTv,
      @NonNull ImageView image, @NonNull ConstraintLayout layout) {
    this.root = root;
    this.contentTv = contentTv;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; attaching happens once below.
    View root = inflater.inflate(R.layout.item_blood_sugar, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodSugarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only contentTv and image are looked up, in that order; the first absent one is named in the
    // exception.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // layout is the root itself, so it needs no lookup and can never be missing. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemBloodSugarBinding((ConstraintLayout) rootView, contentTv, image, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
