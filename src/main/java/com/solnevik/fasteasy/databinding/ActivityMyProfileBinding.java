/*
 * Binds the profile layout, which has a LinearLayout root, to two BuildingRecyclerView lists, a
 * delete-account text, a log-out button and a toolbar. All entry points end in bind, which looks
 * up five ids in order and builds the instance only when each one resolves. Otherwise bind throws,
 * naming the first missing id. Every public field is therefore non-null on any returned binding.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SToolbar;

import me.simple.building.BuildingRecyclerView;

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both lists share the BuildingRecyclerView type and are told apart only by their ids,
   * baseInfoList and targetInfoList.
   */
  @NonNull
  public final BuildingRecyclerView baseInfoList;

  @NonNull
  public final TextView deleteAccountTv;

  @NonNull
  public final Button logOutBtn;

  @NonNull
  public final BuildingRecyclerView targetInfoList;

  @NonNull
  public final SToolbar toolbar;

  private ActivityMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull BuildingRecyclerView baseInfoList, @NonNull TextView deleteAccountTv,
      @NonNull Button logOutBtn, @NonNull BuildingRecyclerView targetInfoList,
      @NonNull SToolbar toolbar) {
    this.rootView = rootView;
    this.baseInfoList = baseInfoList;
    this.deleteAccountTv = deleteAccountTv;
    this.logOutBtn = logOutBtn;
    this.targetInfoList = targetInfoList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout's LinearLayout root rather than the
    // parent. bind casts that view, so handing it the parent instead would fail the cast.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.baseInfoList;
      BuildingRecyclerView baseInfoList = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoList == null) {
        break missingId;
      }

      id = R.id.deleteAccountTv;
      TextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTv == null) {
        break missingId;
      }

      id = R.id.logOutBtn;
      Button logOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logOutBtn == null) {
        break missingId;
      }

      id = R.id.targetInfoList;
      BuildingRecyclerView targetInfoList = ViewBindings.findChildViewById(rootView, id);
      if (targetInfoList == null) {
        break missingId;
      }

      // The feedback layout uses the same toolbar id; because the lookup is scoped to this root's
      // children, the id resolves only within this layout.
      id = R.id.toolbar;
      SToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping the two BuildingRecyclerView
      // arguments would still compile, but each list would end up in the other's field.
      return new ActivityMyProfileBinding((LinearLayout) rootView, baseInfoList, deleteAccountTv,
          logOutBtn, targetInfoList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
