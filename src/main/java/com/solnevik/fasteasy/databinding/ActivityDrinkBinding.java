/*
 * Binds the activity_drink layout, whose root is a RelativeLayout, to nine typed child fields,
 * among them a WaveView, an SToolbar and two RecyclerViews. The inflate overloads create the view
 * hierarchy and pass it to bind, the only caller of the private constructor. bind resolves the
 * children one at a time and stops at the first absent one. A binding is therefore only returned
 * once all nine are present, and getRoot returns the root as a RelativeLayout.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SToolbar;
import com.solnevik.fasteasy.customView.wave.WaveView;

public final class ActivityDrinkBinding implements ViewBinding {
  /**
   * Unlike the other fields this is private and has the concrete type RelativeLayout, which is
   * also the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cupNumberTv;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final ImageView drinkImage;

  @NonNull
  public final WaveView drinkView;

  @NonNull
  public final TextView recorder;

  @NonNull
  public final SToolbar toolsBar;

  @NonNull
  public final TextView waterNumberTv;

  @NonNull
  public final TextView waterPercentTv;

  @NonNull
  public final RecyclerView waterRecordList;

  private ActivityDrinkBinding(@NonNull RelativeLayout rootView, @NonNull TextView cupNumberTv,
      @NonNull RecyclerView dateList, @NonNull ImageView drinkImage, @NonNull WaveView drinkView,
      @NonNull TextView recorder, @NonNull SToolbar toolsBar, @NonNull TextView waterNumberTv,
      @NonNull TextView waterPercentTv, @NonNull RecyclerView waterRecordList) {
    this.rootView = rootView;
    this.cupNumberTv = cupNumberTv;
    this.dateList = dateList;
    this.drinkImage = drinkImage;
    this.drinkView = drinkView;
    this.recorder = recorder;
    this.toolsBar = toolsBar;
    this.waterNumberTv = waterNumberTv;
    this.waterPercentTv = waterPercentTv;
    this.waterRecordList = waterRecordList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params, because attaching is always false
    // here; the view returned is therefore the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_drink, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves the block holding exactly the id that was not
    // found. If the first seven views resolve and waterPercentTv does not, id is
    // R.id.waterPercentTv and the message names it, while waterRecordList is never looked up.
    missingId: {
      id = R.id.cupNumberTv;
      TextView cupNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cupNumberTv == null) {
        break missingId;
      }

      id = R.id.dateList;
      RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.drinkImage;
      ImageView drinkImage = ViewBindings.findChildViewById(rootView, id);
      if (drinkImage == null) {
        break missingId;
      }

      id = R.id.drinkView;
      WaveView drinkView = ViewBindings.findChildViewById(rootView, id);
      if (drinkView == null) {
        break missingId;
      }

      id = R.id.recorder;
      TextView recorder = ViewBindings.findChildViewById(rootView, id);
      if (recorder == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      SToolbar toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.waterNumberTv;
      TextView waterNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (waterNumberTv == null) {
        break missingId;
      }

      id = R.id.waterPercentTv;
      TextView waterPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (waterPercentTv == null) {
        break missingId;
      }

      id = R.id.waterRecordList;
      RecyclerView waterRecordList = ViewBindings.findChildViewById(rootView, id);
      if (waterRecordList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, after all nine
      // children were found.
      return new ActivityDrinkBinding((RelativeLayout) rootView, cupNumberTv, dateList, drinkImage,
          drinkView, recorder, toolsBar, waterNumberTv, waterPercentTv, waterRecordList);
    }
    // The id is turned into its full package:type/entry resource name so the message names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
