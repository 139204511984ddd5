/*
 * Wraps the record-day layout, whose root is itself a TextView, so the binding holds one view
 * under two names and bind needs no child lookups.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.fasteasy.R;

import java.util.Objects;

/**
 * A view binding for the {@link com.solnevik.fasteasy.R.layout#item_record_day_layout} layout
 * file.
 *
 * @see ItemRecordDayLayoutBinding#inflate
 * @see ItemRecordDayLayoutBinding#bind
 */
public final class ItemRecordDayLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root view itself.
   */
  @NonNull
  public final TextView text;

  /**
   * Both arguments are the same TextView when built by bind.
   */
  private ItemRecordDayLayoutBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDayLayoutBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView, before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException when the inflated root is not a TextView; text and the
    // root are then the same object.
    TextView text = (TextView) rootView;

    return new ItemRecordDayLayoutBinding((TextView) rootView, text);
  }
}
