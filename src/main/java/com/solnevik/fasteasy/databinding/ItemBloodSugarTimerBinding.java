package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * A view binding class for the view {@code item_blood_sugar_timer.xml}.
 * <p>
 * The {@code item_blood_sugar_timer.xml} view contains the following named sub-views:
 * <ul>
 *     <li>{@link #timerTv}, a {@link TextView}</li>
 * </ul>
 * <p>
 * To access the sub-view while in a {@code ViewBinding} it is recommended to directly use the
 * view name. For example, to access the {@link #timerTv} view simply call {@code itemBloodSugarTimerBinding.timerTv}
 * <p>
 * If using Java, you may use {@link ItemBloodSugarTimerBinding#bind ItemBloodSugarTimerBinding.bind(View)}
 * <p>
 * The root view of this class is a {@link LinearLayout}.
 */
public final class ItemBloodSugarTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView timerTv;

  /**
   * Private; only bind creates instances, after timerTv is found, so it is never null.
   */
  private ItemBloodSugarTimerBinding(@NonNull LinearLayout root, @NonNull TextView timerTv) {
    this.root = root;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBloodSugarTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; attaching happens once below.
    View root = inflater.inflate(R.layout.item_blood_sugar_timer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodSugarTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // timerTv is the single required child; if it is absent, the exception names it.
    missingId: {
      id = R.id.timerTv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this throws ClassCastException.
      return new ItemBloodSugarTimerBinding((LinearLayout) rootView, timerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
