/*
 * Gives typed access to the item_plan_detail_diet_no_vip_binder layout. Its fields match the diet
 * binding except that an ImageView from iv_cover replaces the diet list. inflate funnels into
 * bind, which checks iv_cover, tv_content, tv_title and vBg in that order. bind builds the binding
 * only when all four are present; otherwise it throws naming the first id that is missing.
 */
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
import com.solnevik.fasteasy.customView.MediumBoldTextView;

public final class ItemPlanDetailDietNoVipBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under iv_cover; because it is declared as ImageView, a view of a different class under
   * that id fails at the assignment in bind.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final MediumBoldTextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final View background;

  private ItemPlanDetailDietNoVipBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull MediumBoldTextView content, @NonNull TextView title,
      @NonNull View background) {
    this.rootView = rootView;
    this.cover = cover;
    this.content = content;
    this.title = title;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDetailDietNoVipBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailDietNoVipBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so its LayoutParams come from parent
    // while the method still returns the layout root.
    View root = inflater.inflate(R.layout.item_plan_detail_diet_no_vip_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailDietNoVipBinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_cover is missing, the break leaves id equal to R.id.iv_cover, so the message names
      // it whatever the state of the other three views.
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MediumBoldTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vBg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Every argument is non-null here, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemPlanDetailDietNoVipBinderBinding((ConstraintLayout) rootView, cover, content,
          title, background);
    }
    // Converts the failed id into its full resource name so the exception text shows the entry,
    // for example ending in id/tv_title when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
