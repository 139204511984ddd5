/*
 * Binds the widget_middle_drink layout to typed fields. The LinearLayout root holds add and reduce
 * icons, an unlock text, a content RelativeLayout, a button row and volume texts. inflate inflates
 * the layout and passes the root to bind, which can also be given a root inflated elsewhere. bind
 * requires nine children by id, plus the root cast as container. It returns a binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class WidgetMiddleDrinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Typed as ImageView; the view with id pb_progress must be of that class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView pbProgress;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvMaxVolume;

  @NonNull
  public final TextView tvVolume;

  private WidgetMiddleDrinkBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUnlock,
      @NonNull ImageView ivAdd, @NonNull ImageView ivReduce, @NonNull LinearLayout llButton,
      @NonNull ImageView pbProgress, @NonNull RelativeLayout rlContent,
      @NonNull LinearLayout container, @NonNull TextView tvCover, @NonNull TextView tvMaxVolume,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.llButton = llButton;
    this.pbProgress = pbProgress;
    this.rlContent = rlContent;
    this.container = container;
    this.tvCover = tvCover;
    this.tvMaxVolume = tvMaxVolume;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMiddleDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMiddleDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.widget_middle_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMiddleDrinkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one, so a break leaves id on the
      // child that failed. For example, with iv_reduce missing, the message names iv_reduce and
      // the later ids are never searched.
      id = R.id.btn_unlock;
      TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ImageView pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is cast here, between the rl_content and tv_cover lookups. A root that is not a
      // LinearLayout therefore fails with ClassCastException only once the first six children were
      // found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_max_volume;
      TextView tvMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new WidgetMiddleDrinkBinding((LinearLayout) rootView, btnUnlock, ivAdd, ivReduce,
          llButton, pbProgress, rlContent, container, tvCover, tvMaxVolume, tvVolume);
    }
    // The name comes from the root's resources, so it reads as a full resource name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
