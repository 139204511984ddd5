/*
 * Binds the fasting record row layout, whose root is a ConstraintLayout. inflate builds
 * R.layout.item_fasting_record and hands the root to bind. bind resolves thirteen children by id
 * in a fixed order and reaches the private constructor only when all are present. Several fields
 * are Space or plain View instances, which take up room in the layout or draw backgrounds but hold
 * no text or image. The binding holds no state beyond these references, so the caller fills the
 * text and image views after binding.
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
 * @noinspection ALL
 */
public final class ItemFastingRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final Space bottomSpace;

  /**
   * Although its name suggests text, descTv is declared and looked up as a Space, so it can hold
   * no text. If the layout declares a different widget under this id, the assignment in bind
   * throws ClassCastException, so the layout and this field type must change together.
   */
  @NonNull
  public final Space descTv;

  @NonNull
  public final View divider1;

  /**
   * A Space as well, used only for layout room; like bottomSpace it has no content to set.
   */
  @NonNull
  public final Space dividerSpace;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView fastingStartTimeTv;

  @NonNull
  public final TextView fastingTimeTv;

  @NonNull
  public final ImageView goDetailImage;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTv;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as the fields.
   */
  private ItemFastingRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull Space bottomSpace, @NonNull Space descTv, @NonNull View divider1,
      @NonNull Space dividerSpace, @NonNull ImageView emojiImg, @NonNull TextView endTimeTv,
      @NonNull TextView endTv, @NonNull TextView fastingStartTimeTv,
      @NonNull TextView fastingTimeTv, @NonNull ImageView goDetailImage,
      @NonNull TextView startTimeTv, @NonNull TextView startTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSpace = bottomSpace;
    this.descTv = descTv;
    this.divider1 = divider1;
    this.dividerSpace = dividerSpace;
    this.emojiImg = emojiImg;
    this.endTimeTv = endTimeTv;
    this.endTv = endTv;
    this.fastingStartTimeTv = fastingStartTimeTv;
    this.fastingTimeTv = fastingTimeTv;
    this.goDetailImage = goDetailImage;
    this.startTimeTv = startTimeTv;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand with no parent and no attachment; the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the row root rather than the parent. When
    // attachToParent is true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_fasting_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingRecordBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.descTv;
      Space descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.dividerSpace;
      Space dividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.emojiImg;
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.fastingStartTimeTv;
      TextView fastingStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fastingStartTimeTv == null) {
        break missingId;
      }

      id = R.id.fastingTimeTv;
      TextView fastingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fastingTimeTv == null) {
        break missingId;
      }

      id = R.id.goDetailImage;
      ImageView goDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (goDetailImage == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top-level
      // view is any other type.
      return new ItemFastingRecordBinding((ConstraintLayout) rootView, bg, bottomSpace, descTv,
          divider1, dividerSpace, emojiImg, endTimeTv, endTv, fastingStartTimeTv, fastingTimeTv,
          goDetailImage, startTimeTv, startTv);
    }
    // The message carries the full resource name, e.g. "com.solnevik.fasteasy:id/startTv", which
    // identifies the absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
