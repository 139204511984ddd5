/*
 * Binds the item_body_recorder layout, a ConstraintLayout whose seven child views include a
 * LineChartView, by looking each one up once and keeping it in a final field. inflate builds the
 * layout and forwards its root to bind. bind checks each id in turn and throws with the resource
 * name of the first missing one, so a returned binding never holds a null view.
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
import com.solnevik.fasteasy.customView.LineChartView;

public final class ItemBodyRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView currentValueTv;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final LineChartView lineChartView;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only by bind, after every view has been found.
   */
  private ItemBodyRecorderBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull Space bottomSpace, @NonNull TextView currentValueTv, @NonNull ImageView editImage,
      @NonNull ImageView emptyImg, @NonNull LineChartView lineChartView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSpace = bottomSpace;
    this.currentValueTv = currentValueTv;
    this.editImage = editImage;
    this.emptyImg = emptyImg;
    this.lineChartView = lineChartView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attaching happens
    // below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_body_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyRecorderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one in the list
      // is named. If all are absent, that is bg.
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

      id = R.id.currentValueTv;
      TextView currentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (currentValueTv == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.emptyImg;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.lineChartView;
      LineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ItemBodyRecorderBinding((ConstraintLayout) rootView, bg, bottomSpace,
          currentValueTv, editImage, emptyImg, lineChartView, titleTv);
    }
    // For example, if only emptyImg is absent, the first four lookups succeed and the resource
    // name of R.id.emptyImg goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
