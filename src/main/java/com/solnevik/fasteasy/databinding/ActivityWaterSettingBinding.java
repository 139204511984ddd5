/*
 * Binds the activity_water_setting layout, which has the largest set of required views here:
 * twenty-four children plus the root. The inflate overloads create the tree and hand its root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * missing. Only when every lookup succeeds does it build the holder, whose public final fields
 * give callers typed access to the rows, the list, the switch and the toolbar.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SToolbar;
import com.solnevik.fasteasy.customView.SwitchButton;

public final class ActivityWaterSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The start, end and interval rows each come as four views: a …Tv TextView, a …ValueTv TextView,
   * an …ArrowImg ImageView and a plain View …ClickArea. All four are required for each row.
   */
  @NonNull
  public final TextView cupCapacityTv;

  @NonNull
  public final RecyclerView cupList;

  /**
   * The dividers are typed only as View, so any view class under these ids satisfies the binding.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * A FrameLayout field, so the view under drinkRemindTimeContainer must be a FrameLayout or one
   * of its subclasses, or binding fails with a cast error.
   */
  @NonNull
  public final FrameLayout drinkRemindTimeContainer;

  @NonNull
  public final ImageView endArrowImg;

  @NonNull
  public final View endTimeClickArea;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView endTimeValueTv;

  @NonNull
  public final ImageView intervalArrowImg;

  @NonNull
  public final View intervalClickArea;

  @NonNull
  public final TextView intervalTv;

  @NonNull
  public final TextView intervalValueTv;

  @NonNull
  public final TextView notificationTv;

  @NonNull
  public final ImageView startArrowImg;

  @NonNull
  public final View startTimeClickArea;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTimeValueTv;

  @NonNull
  public final SwitchButton switcher;

  /**
   * A ConstraintLayout nested inside the root. It is a separate object from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout testLayout;

  @NonNull
  public final SToolbar toolsBar;

  /**
   * Typed as View, unlike switcher, so this id only has to exist and can belong to any view class.
   */
  @NonNull
  public final View vSwitchView;

  @NonNull
  public final ImageView widgetArrowImg;

  @NonNull
  public final TextView widgetsTv;

  /**
   * Private, so instances come only from bind, after all twenty-four lookups have passed their
   * null checks.
   */
  private ActivityWaterSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cupCapacityTv, @NonNull RecyclerView cupList, @NonNull View divider1,
      @NonNull View divider2, @NonNull FrameLayout drinkRemindTimeContainer,
      @NonNull ImageView endArrowImg, @NonNull View endTimeClickArea, @NonNull TextView endTimeTv,
      @NonNull TextView endTimeValueTv, @NonNull ImageView intervalArrowImg,
      @NonNull View intervalClickArea, @NonNull TextView intervalTv,
      @NonNull TextView intervalValueTv, @NonNull TextView notificationTv,
      @NonNull ImageView startArrowImg, @NonNull View startTimeClickArea,
      @NonNull TextView startTimeTv, @NonNull TextView startTimeValueTv,
      @NonNull SwitchButton switcher, @NonNull ConstraintLayout testLayout,
      @NonNull SToolbar toolsBar, @NonNull View vSwitchView, @NonNull ImageView widgetArrowImg,
      @NonNull TextView widgetsTv) {
    this.rootView = rootView;
    this.cupCapacityTv = cupCapacityTv;
    this.cupList = cupList;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.drinkRemindTimeContainer = drinkRemindTimeContainer;
    this.endArrowImg = endArrowImg;
    this.endTimeClickArea = endTimeClickArea;
    this.endTimeTv = endTimeTv;
    this.endTimeValueTv = endTimeValueTv;
    this.intervalArrowImg = intervalArrowImg;
    this.intervalClickArea = intervalClickArea;
    this.intervalTv = intervalTv;
    this.intervalValueTv = intervalValueTv;
    this.notificationTv = notificationTv;
    this.startArrowImg = startArrowImg;
    this.startTimeClickArea = startTimeClickArea;
    this.startTimeTv = startTimeTv;
    this.startTimeValueTv = startTimeValueTv;
    this.switcher = switcher;
    this.testLayout = testLayout;
    this.toolsBar = toolsBar;
    this.vSwitchView = vSwitchView;
    this.widgetArrowImg = widgetArrowImg;
    this.widgetsTv = widgetsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached. The
    // caller must attach it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing true would make the inflater return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_water_setting, parent, false);
    // A true flag with a null parent fails right here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSettingBinding bind(@NonNull View rootView) {
    // Records the id being tried, so the exception after the block names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first failure leaves the block. If both switcher
      // and widgetsTv are missing, only switcher is reported.
      id = R.id.cupCapacityTv;
      TextView cupCapacityTv = ViewBindings.findChildViewById(rootView, id);
      if (cupCapacityTv == null) {
        break missingId;
      }

      id = R.id.cupList;
      RecyclerView cupList = ViewBindings.findChildViewById(rootView, id);
      if (cupList == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.drinkRemindTimeContainer;
      FrameLayout drinkRemindTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (drinkRemindTimeContainer == null) {
        break missingId;
      }

      id = R.id.endArrowImg;
      ImageView endArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (endArrowImg == null) {
        break missingId;
      }

      id = R.id.endTimeClickArea;
      View endTimeClickArea = ViewBindings.findChildViewById(rootView, id);
      if (endTimeClickArea == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.endTimeValueTv;
      TextView endTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeValueTv == null) {
        break missingId;
      }

      id = R.id.intervalArrowImg;
      ImageView intervalArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (intervalArrowImg == null) {
        break missingId;
      }

      id = R.id.intervalClickArea;
      View intervalClickArea = ViewBindings.findChildViewById(rootView, id);
      if (intervalClickArea == null) {
        break missingId;
      }

      id = R.id.intervalTv;
      TextView intervalTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalTv == null) {
        break missingId;
      }

      id = R.id.intervalValueTv;
      TextView intervalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalValueTv == null) {
        break missingId;
      }

      id = R.id.notificationTv;
      TextView notificationTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationTv == null) {
        break missingId;
      }

      id = R.id.startArrowImg;
      ImageView startArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (startArrowImg == null) {
        break missingId;
      }

      id = R.id.startTimeClickArea;
      View startTimeClickArea = ViewBindings.findChildViewById(rootView, id);
      if (startTimeClickArea == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.startTimeValueTv;
      TextView startTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValueTv == null) {
        break missingId;
      }

      id = R.id.switcher;
      // findChildViewById is generic, so the variable's type decides the cast. A view with this id
      // that is not a SwitchButton causes a ClassCastException here rather than a null.
      SwitchButton switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.testLayout;
      ConstraintLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      SToolbar toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      // The resource id is v_switch_view while the field is vSwitchView. When changing the layout,
      // look for the underscore form.
      id = R.id.v_switch_view;
      View vSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchView == null) {
        break missingId;
      }

      id = R.id.widgetArrowImg;
      ImageView widgetArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (widgetArrowImg == null) {
        break missingId;
      }

      id = R.id.widgetsTv;
      TextView widgetsTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsTv == null) {
        break missingId;
      }

      // The root cast requires the top of the layout to be a ConstraintLayout.
      return new ActivityWaterSettingBinding((ConstraintLayout) rootView, cupCapacityTv, cupList,
          divider1, divider2, drinkRemindTimeContainer, endArrowImg, endTimeClickArea, endTimeTv,
          endTimeValueTv, intervalArrowImg, intervalClickArea, intervalTv, intervalValueTv,
          notificationTv, startArrowImg, startTimeClickArea, startTimeTv, startTimeValueTv,
          switcher, testLayout, toolsBar, vSwitchView, widgetArrowImg, widgetsTv);
    }
    // getResourceName gives the package:type/entry name, so a missing cupList reports a name
    // ending in id/cupList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
