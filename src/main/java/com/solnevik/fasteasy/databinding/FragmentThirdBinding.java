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

/**
 * A view binding class for the view {@code fragment_third.xml}.
 * <p>
 * The {@code fragment_third.xml} view contains the following named sub-views:
 * <ul>
 *     <li>{@link #appNameTv}, a {@link TextView}</li>
 *     <li>{@link #bgView}, a {@link View}</li>
 *     <li>{@link #contentRecy}, a {@link RecyclerView}</li>
 *     <li>{@link #padding}, a {@link Space}</li>
 *     <li>{@link #layout}, a {@link ConstraintLayout}</li>
 *     <li>{@link #vipFlagImg}, a {@link ImageView}</li>
 * </ul>
 * <p>
 * To access the sub-view while in a {@code ViewBinding} it is recommended to directly use the
 * view name. For example, to access the {@link #padding} view simply call {@code fragmentThirdBinding.padding}
 * <p>
 * If using Java, you may use {@link FragmentThirdBinding#bind FragmentThirdBinding.bind(View)}
 * <p>
 * The root view of this class is a {@link ConstraintLayout}.
 */
public final class FragmentThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView contentRecy;

  @NonNull
  public final Space padding;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView vipFlagImg;

  /**
   * Private so that instances come only from bind, which has already found every child; no field
   * is ever null.
   */
  private FragmentThirdBinding(@NonNull ConstraintLayout root, @NonNull TextView appNameTv,
      @NonNull View bgView, @NonNull RecyclerView contentRecy, @NonNull Space padding,
      @NonNull ConstraintLayout layout, @NonNull ImageView vipFlagImg) {
    this.root = root;
    this.appNameTv = appNameTv;
    this.bgView = bgView;
    this.contentRecy = contentRecy;
    this.padding = padding;
    this.layout = layout;
    this.vipFlagImg = vipFlagImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so parent only supplies layout params and the view
    // is added once below.
    View root = inflater.inflate(R.layout.fragment_third, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Looks up each required child in a fixed order; the first absent one is named in the
    // exception.
    missingId: {
      id = R.id.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.contentRecy;
      RecyclerView contentRecy = ViewBindings.findChildViewById(rootView, id);
      if (contentRecy == null) {
        break missingId;
      }

      id = R.id.padding;
      Space padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      // layout is the root itself rather than a child, so it is never looked up or missing. This
      // cast runs before the vipFlagImg check, so a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.vipFlagImg;
      ImageView vipFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (vipFlagImg == null) {
        break missingId;
      }

      return new FragmentThirdBinding((ConstraintLayout) rootView, appNameTv, bgView, contentRecy,
          padding, layout, vipFlagImg);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
