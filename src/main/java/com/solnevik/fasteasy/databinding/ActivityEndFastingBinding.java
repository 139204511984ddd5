/*
 * Connects the views of the activity_end_fasting layout to typed fields so callers need no
 * per-view lookups. A caller gets an instance through inflate, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root that is already inflated. bind looks
 * up thirty-six child views by ID in a fixed order. It throws at the first one that is absent, and
 * otherwise hands them all, with the root, to the private constructor. Every field is final, so
 * the object keeps the references found at bind time and never queries the tree again.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ActivityEndFastingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view that bind found for the ID of the same name. bind refuses to
   * build an instance while any lookup is null, so these fields are never null once an instance
   * exists.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final View dividerTime;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final ImageView editEndImage;

  @NonNull
  public final ImageView editStartImage;

  @NonNull
  public final ImageView editWeightImage;

  @NonNull
  public final View endTimeClickArea;

  @NonNull
  public final TextView endTimeValueTv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView feelTitleTv;

  @NonNull
  public final View flagView;

  @NonNull
  public final View moodBg;

  @NonNull
  public final Space moodBottomSpace;

  @NonNull
  public final RecyclerView moodList;

  @NonNull
  public final Space moodTopSpace;

  @NonNull
  public final Space pointSpace;

  @NonNull
  public final View selectWeight;

  @NonNull
  public final View startTimeClickArea;

  @NonNull
  public final TextView startTimeValueTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView startWeightTv;

  @NonNull
  public final View timeBgView;

  @NonNull
  public final Space timeBottomSpace;

  @NonNull
  public final Space timeTopSpace;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topBgView;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final Space weightBottomSpace;

  @NonNull
  public final View weightEdtLine;

  @NonNull
  public final TextView weightGoalTv;

  @NonNull
  public final TextView weightTitleTv;

  @NonNull
  public final Space weightTopSpace;

  @NonNull
  public final TextView weightTv;

  /**
   * Private, so bind is the only path to an instance. No null or type checks are done here because
   * bind has already performed them, and the argument order must match the call in bind exactly.
   */
  private ActivityEndFastingBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView deleteTv, @NonNull View dividerTime, @NonNull TextView doneTv,
      @NonNull ImageView editEndImage, @NonNull ImageView editStartImage,
      @NonNull ImageView editWeightImage, @NonNull View endTimeClickArea,
      @NonNull TextView endTimeValueTv, @NonNull TextView endTv, @NonNull TextView feelTitleTv,
      @NonNull View flagView, @NonNull View moodBg, @NonNull Space moodBottomSpace,
      @NonNull RecyclerView moodList, @NonNull Space moodTopSpace, @NonNull Space pointSpace,
      @NonNull View selectWeight, @NonNull View startTimeClickArea, @NonNull TextView startTimeValueTv,
      @NonNull TextView startTv, @NonNull TextView startWeightTv, @NonNull View timeBgView,
      @NonNull Space timeBottomSpace, @NonNull Space timeTopSpace, @NonNull TextView timesTv,
      @NonNull TextView titleNameTv, @NonNull TextView titleTv, @NonNull View topBgView,
      @NonNull TextView unitTv, @NonNull Space weightBottomSpace, @NonNull View weightEdtLine,
      @NonNull TextView weightGoalTv, @NonNull TextView weightTitleTv, @NonNull Space weightTopSpace,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.deleteTv = deleteTv;
    this.dividerTime = dividerTime;
    this.doneTv = doneTv;
    this.editEndImage = editEndImage;
    this.editStartImage = editStartImage;
    this.editWeightImage = editWeightImage;
    this.endTimeClickArea = endTimeClickArea;
    this.endTimeValueTv = endTimeValueTv;
    this.endTv = endTv;
    this.feelTitleTv = feelTitleTv;
    this.flagView = flagView;
    this.moodBg = moodBg;
    this.moodBottomSpace = moodBottomSpace;
    this.moodList = moodList;
    this.moodTopSpace = moodTopSpace;
    this.pointSpace = pointSpace;
    this.selectWeight = selectWeight;
    this.startTimeClickArea = startTimeClickArea;
    this.startTimeValueTv = startTimeValueTv;
    this.startTv = startTv;
    this.startWeightTv = startWeightTv;
    this.timeBgView = timeBgView;
    this.timeBottomSpace = timeBottomSpace;
    this.timeTopSpace = timeTopSpace;
    this.timesTv = timesTv;
    this.titleNameTv = titleNameTv;
    this.titleTv = titleTv;
    this.topBgView = topBgView;
    this.unitTv = unitTv;
    this.weightBottomSpace = weightBottomSpace;
    this.weightEdtLine = weightEdtLine;
    this.weightGoalTv = weightGoalTv;
    this.weightTitleTv = weightTitleTv;
    this.weightTopSpace = weightTopSpace;
    this.weightTv = weightTv;
  }

  /**
   * Returns the FrameLayout cast in bind, which is the view to set as the activity's content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflater has no container to build layout params for, so the
   * root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityEndFastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndFastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, but the call returns the layout's own root instead of the parent, and bind
    // needs that root to find the child IDs.
    View root = inflater.inflate(R.layout.activity_end_fasting, parent, false);
    // Attaches by hand after inflating. When attachToParent is true, parent must be non-null or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any bound view fails during inflate
    // rather than on a later field access.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. That root must be a FrameLayout, or the cast in the
   * return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityEndFastingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Locals declared inside the labeled block go out of scope after it, so success has to return
    // from within the block. Only a break reaches the code below it.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it already refers to
      // the failing lookup.
      id = R.id.backImage;
      // findChildViewById is generic and returns the type of the variable it is assigned to. If
      // the view with this ID is not an ImageView, the assignment throws ClassCastException
      // instead of reaching the null check.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Checks run in field order and stop at the first null. For example, if backImage and
      // deleteTv exist but dividerTime does not, the third check breaks with id equal to
      // R.id.dividerTime, and the remaining views are never looked up.
      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.dividerTime;
      View dividerTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerTime == null) {
        break missingId;
      }

      id = R.id.doneTv;
      TextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.editEndImage;
      ImageView editEndImage = ViewBindings.findChildViewById(rootView, id);
      if (editEndImage == null) {
        break missingId;
      }

      id = R.id.editStartImage;
      ImageView editStartImage = ViewBindings.findChildViewById(rootView, id);
      if (editStartImage == null) {
        break missingId;
      }

      id = R.id.editWeightImage;
      ImageView editWeightImage = ViewBindings.findChildViewById(rootView, id);
      if (editWeightImage == null) {
        break missingId;
      }

      id = R.id.endTimeClickArea;
      View endTimeClickArea = ViewBindings.findChildViewById(rootView, id);
      if (endTimeClickArea == null) {
        break missingId;
      }

      id = R.id.endTimeValueTv;
      TextView endTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeValueTv == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.feelTitleTv;
      TextView feelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feelTitleTv == null) {
        break missingId;
      }

      id = R.id.flagView;
      View flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.moodBg;
      View moodBg = ViewBindings.findChildViewById(rootView, id);
      if (moodBg == null) {
        break missingId;
      }

      id = R.id.moodBottomSpace;
      // A Space is looked up and checked the same way as any visible view. Removing it from the
      // layout makes bind throw just as removing a text view would.
      Space moodBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (moodBottomSpace == null) {
        break missingId;
      }

      id = R.id.moodList;
      // moodList must be a RecyclerView in the layout. A plain View with this ID would fail the
      // typed assignment rather than the null check.
      RecyclerView moodList = ViewBindings.findChildViewById(rootView, id);
      if (moodList == null) {
        break missingId;
      }

      id = R.id.moodTopSpace;
      Space moodTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (moodTopSpace == null) {
        break missingId;
      }

      id = R.id.pointSpace;
      Space pointSpace = ViewBindings.findChildViewById(rootView, id);
      if (pointSpace == null) {
        break missingId;
      }

      id = R.id.selectWeight;
      View selectWeight = ViewBindings.findChildViewById(rootView, id);
      if (selectWeight == null) {
        break missingId;
      }

      id = R.id.startTimeClickArea;
      View startTimeClickArea = ViewBindings.findChildViewById(rootView, id);
      if (startTimeClickArea == null) {
        break missingId;
      }

      id = R.id.startTimeValueTv;
      TextView startTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValueTv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.startWeightTv;
      TextView startWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (startWeightTv == null) {
        break missingId;
      }

      id = R.id.timeBgView;
      View timeBgView = ViewBindings.findChildViewById(rootView, id);
      if (timeBgView == null) {
        break missingId;
      }

      id = R.id.timeBottomSpace;
      Space timeBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (timeBottomSpace == null) {
        break missingId;
      }

      id = R.id.timeTopSpace;
      Space timeTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (timeTopSpace == null) {
        break missingId;
      }

      // timesTv and titleNameTv are separate IDs from timeBgView and titleTv. Each one needs its
      // own view in the layout.
      id = R.id.timesTv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.weightBottomSpace;
      Space weightBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (weightBottomSpace == null) {
        break missingId;
      }

      id = R.id.weightEdtLine;
      View weightEdtLine = ViewBindings.findChildViewById(rootView, id);
      if (weightEdtLine == null) {
        break missingId;
      }

      id = R.id.weightGoalTv;
      TextView weightGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (weightGoalTv == null) {
        break missingId;
      }

      id = R.id.weightTitleTv;
      TextView weightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleTv == null) {
        break missingId;
      }

      id = R.id.weightTopSpace;
      Space weightTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (weightTopSpace == null) {
        break missingId;
      }

      // The last lookup. Only when this one is non-null does control reach the constructor call
      // below.
      id = R.id.weightTv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters. Adding or removing a bound view
      // means changing the fields, the constructor and this call together.
      return new ActivityEndFastingBinding((FrameLayout) rootView, backImage, deleteTv, dividerTime,
          doneTv, editEndImage, editStartImage, editWeightImage, endTimeClickArea, endTimeValueTv,
          endTv, feelTitleTv, flagView, moodBg, moodBottomSpace, moodList, moodTopSpace, pointSpace,
          selectWeight, startTimeClickArea, startTimeValueTv, startTv, startWeightTv, timeBgView,
          timeBottomSpace, timeTopSpace, timesTv, titleNameTv, titleTv, topBgView, unitTv,
          weightBottomSpace, weightEdtLine, weightGoalTv, weightTitleTv, weightTopSpace, weightTv);
    }
    // The id always comes from R, so it resolves to a full name such as
    // "com.solnevik.fasteasy:id/backImage". The message therefore names the exact view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown once, for the first absent view only. Even if several views are missing, the message
    // names just one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
