/*
 * Gives typed access to the item_plan_detail_diet_binder layout, which has four required children:
 * a DietListView, a MediumBoldTextView, a TextView and a plain View. Both inflate paths end in
 * bind, which fills them in the order dlvView, tv_content, tv_title, vBg. bind stops at the first
 * missing id and reports it by resource name.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;
import com.solnevik.fasteasy.customView.diet.DietListView;

public final class ItemPlanDetailDietBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DietListView dietList;

  @NonNull
  public final MediumBoldTextView content;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view class under vBg satisfies the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View background;

  private ItemPlanDetailDietBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DietListView dietList, @NonNull MediumBoldTextView content, @NonNull TextView title,
      @NonNull View background) {
    this.rootView = rootView;
    this.dietList = dietList;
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
  public static ItemPlanDetailDietBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailDietBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is this layout's root; the manual addView
    // below handles attachment when asked.
    View root = inflater.inflate(R.layout.item_plan_detail_diet_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailDietBinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dlvView is checked first, so when it is absent the exception names dlvView even if later
      // ids are missing too.
      id = R.id.dlvView;
      DietListView dietList = ViewBindings.findChildViewById(rootView, id);
      if (dietList == null) {
        break missingId;
      }

      // The ids tv_content and tv_title are also used by the info and no-vip bindings, but the
      // lookup is limited to this rootView's subtree, so each binding finds only its own views.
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

      // Reached only after all four lookups returned non-null views.
      return new ItemPlanDetailDietBinderBinding((ConstraintLayout) rootView, dietList, content,
          title, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
