/*
 * Binds the item_time_line_fasting layout, a ConstraintLayout root with four required children,
 * including a custom TimeLineFastingRecordView named fastingView. Both inflate overloads end in
 * bind. bind resolves circle, dayTv, fastingView and line in that order. It builds the binding
 * only if all four exist, and otherwise throws with the name of the first missing id.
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
import com.solnevik.fasteasy.customView.TimeLineFastingRecordView;

public final class ItemTimeLineFastingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View circle;

  @NonNull
  public final TextView dayTv;

  /**
   * The view with id fastingView must be a TimeLineFastingRecordView, because bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final TimeLineFastingRecordView fastingView;

  @NonNull
  public final View line;

  private ItemTimeLineFastingBinding(@NonNull ConstraintLayout root, @NonNull View circle,
      @NonNull TextView dayTv, @NonNull TimeLineFastingRecordView fastingView,
      @NonNull View line) {
    this.root = root;
    this.circle = circle;
    this.dayTv = dayTv;
    this.fastingView = fastingView;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTimeLineFastingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent, so its layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineFastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and false keeps the returned view the inflated
    // root that bind needs.
    View root = inflater.inflate(R.layout.item_time_line_fasting, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineFastingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Because id is set before each search, a break carries the failed id to the throw. If
    // fastingView is absent, for example, id is R.id.fastingView there.
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.fastingView;
      // A view under this id of another class causes a ClassCastException at this assignment, not
      // a break.
      TimeLineFastingRecordView fastingView = ViewBindings.findChildViewById(rootView, id);
      if (fastingView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemTimeLineFastingBinding((ConstraintLayout) rootView, circle, dayTv, fastingView,
          line);
    }
    // The resource name of the failed id is concatenated into the exception message, so the log
    // names the absent view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
