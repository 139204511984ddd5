/*
 * Binds the record-step item layout: a background view, a bottom Space, an image and a number text
 * inside a ConstraintLayout root. The inflate overloads create the root and pass it to bind. bind
 * resolves the four children in order and builds an immutable binding, or throws naming the first
 * missing one.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * A view binding for the {@link com.solnevik.fasteasy.R.layout#item_record_step} layout file.
 *
 * @see ItemRecordStepBinding#inflate
 * @see ItemRecordStepBinding#bind
 */
public final class ItemRecordStepBinding implements ViewBinding {
  /**
   * The root as cast by bind; getRoot always returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The view tagged with {@code stepBg}
   */
  @NonNull
  public final View stepBg;

  /**
   * The view tagged with {@code stepBottomSpace}
   */
  @NonNull
  public final Space stepBottomSpace;

  /**
   * The view tagged with {@code stepImg}
   */
  @NonNull
  public final ImageView stepImg;

  /**
   * The view tagged with {@code stepNumberTv}
   */
  @NonNull
  public final TextView stepNumberTv;

  /**
   * Reached only from bind after all four children were found, so none of the fields is null.
   */
  private ItemRecordStepBinding(@NonNull ConstraintLayout rootLayout, @NonNull View stepBg,
      @NonNull Space stepBottomSpace, @NonNull ImageView stepImg,
      @NonNull TextView stepNumberTv) {
    this.rootLayout = rootLayout;
    this.stepBg = stepBg;
    this.stepBottomSpace = stepBottomSpace;
    this.stepImg = stepImg;
    this.stepNumberTv = stepNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecordStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the step root, not the parent; callers passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_record_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordStepBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // If stepImg and stepNumberTv are both absent, the block exits at R.id.stepImg, and only that
    // id appears in the exception.
    missingId: {
      id = R.id.stepBg;
      View stepBg = ViewBindings.findChildViewById(rootView, id);
      if (stepBg == null) {
        break missingId;
      }

      id = R.id.stepBottomSpace;
      // stepBottomSpace must be an android.widget.Space; another view class under that id throws
      // ClassCastException at this assignment.
      Space stepBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (stepBottomSpace == null) {
        break missingId;
      }

      id = R.id.stepImg;
      ImageView stepImg = ViewBindings.findChildViewById(rootView, id);
      if (stepImg == null) {
        break missingId;
      }

      id = R.id.stepNumberTv;
      TextView stepNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberTv == null) {
        break missingId;
      }

      // All lookups succeeded; the root must be a ConstraintLayout for this cast.
      return new ItemRecordStepBinding((ConstraintLayout) rootView, stepBg, stepBottomSpace,
          stepImg, stepNumberTv);
    }
    // Only reached through a break, with id set to the failed lookup and expanded to its
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
