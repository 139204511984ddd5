/*
 * Binds the views of the activity_fasting_complete layout, whose root is a FrameLayout, to typed
 * fields so callers can use them without their own id lookups. Callers get an instance either from
 * inflate, which builds the view tree from the layout and then hands its root to bind, or by
 * calling bind directly on a tree inflated elsewhere. bind looks up every field's id under the
 * root in a fixed order and constructs the object only once all of them are found, so every public
 * field is set and non-null for the life of the instance. A layout that lacks any of these ids
 * makes bind throw instead of returning a partial binding.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.fasteasy.R;

/**
 * Holds one reference per id-bearing child of the layout plus the root. All fields are final and
 * assigned once in the private constructor, so the object is a fixed snapshot of the tree found at
 * bind time, and views added or replaced in the tree later are not reflected here.
 */
public final class ActivityFastingCompleteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding root accessor returns the
   * concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Lottie view is only stored here; this class loads and starts no animation, so the caller
   * must do that.
   */
  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final View barView;

  @NonNull
  public final TextView bodyDescTv;

  @NonNull
  public final TextView bodyStatus;

  @NonNull
  public final View bodyStatusBg;

  @NonNull
  public final Space bodyStatusBottomSpace;

  @NonNull
  public final TextView bodyStatusFirstTv;

  @NonNull
  public final TextView bodyStatusFourthTv;

  @NonNull
  public final TextView bodyStatusSecondTv;

  @NonNull
  public final TextView bodyStatusThirdTv;

  /**
   * Guidelines are ConstraintLayout helpers that carry an id like any other child, which is why
   * they are looked up and required here even though they are not drawn.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final TextView changeWeightTv;

  @NonNull
  public final TextView chartOriginalTv;

  @NonNull
  public final TextView chartTargetWeightTv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView currentWeight;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView endAtTv;

  @NonNull
  public final TextView expected;

  @NonNull
  public final View expectedBg;

  @NonNull
  public final Space expectedBottomSpace;

  @NonNull
  public final TextView expectedPlanTimeTv;

  @NonNull
  public final ImageView firstChartImg;

  @NonNull
  public final ImageView firstImg;

  @NonNull
  public final View firstPartBg;

  @NonNull
  public final Space firstPartBottomSpace;

  @NonNull
  public final TextView goalFlag;

  @NonNull
  public final View moodBg;

  @NonNull
  public final Space moodBottomSpace;

  /**
   * The list is handed over as found; this class sets no adapter or layout manager on it, so the
   * caller must do so before items can show.
   */
  @NonNull
  public final RecyclerView moodList;

  @NonNull
  public final View needWeekBg;

  @NonNull
  public final TextView originalWeightTv;

  @NonNull
  public final TextView ourFlagTv;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final View rootFirstBg;

  @NonNull
  public final ImageView secondImg;

  @NonNull
  public final ImageView secondLineImg;

  @NonNull
  public final TextView targetLabelTv;

  @NonNull
  public final TextView targetWeekTv;

  @NonNull
  public final TextView targetWeightTv;

  @NonNull
  public final ImageView thirdImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView weeklyGoal;

  @NonNull
  public final TextView weightValueTv;

  /**
   * Private so instances come only from bind, which guarantees every argument was found. The
   * parameter order must stay in step with the argument list at the single call in bind, because
   * many parameters share a type (TextView, View, ImageView) and a swap would compile but wire the
   * wrong view to a field.
   */
  private ActivityFastingCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull View barView, @NonNull TextView bodyDescTv,
      @NonNull TextView bodyStatus, @NonNull View bodyStatusBg,
      @NonNull Space bodyStatusBottomSpace, @NonNull TextView bodyStatusFirstTv,
      @NonNull TextView bodyStatusFourthTv, @NonNull TextView bodyStatusSecondTv,
      @NonNull TextView bodyStatusThirdTv, @NonNull Guideline centerGuide,
      @NonNull TextView changeWeightTv, @NonNull TextView chartOriginalTv,
      @NonNull TextView chartTargetWeightTv, @NonNull ImageView closeImg,
      @NonNull TextView currentWeight, @NonNull TextView descTv, @NonNull View divider,
      @NonNull View divider1, @NonNull Button doneBtn, @NonNull TextView endAtTv,
      @NonNull TextView expected, @NonNull View expectedBg, @NonNull Space expectedBottomSpace,
      @NonNull TextView expectedPlanTimeTv, @NonNull ImageView firstChartImg,
      @NonNull ImageView firstImg, @NonNull View firstPartBg,
      @NonNull Space firstPartBottomSpace, @NonNull TextView goalFlag, @NonNull View moodBg,
      @NonNull Space moodBottomSpace, @NonNull RecyclerView moodList, @NonNull View needWeekBg,
      @NonNull TextView originalWeightTv, @NonNull TextView ourFlagTv, @NonNull Guideline rightGuide,
      @NonNull View rootFirstBg, @NonNull ImageView secondImg, @NonNull ImageView secondLineImg,
      @NonNull TextView targetLabelTv, @NonNull TextView targetWeekTv,
      @NonNull TextView targetWeightTv, @NonNull ImageView thirdImg, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull TextView weeklyGoal, @NonNull TextView weightValueTv) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on bind
    // having rejected any missing view first.
    this.rootView = rootView;
    this.animView = animView;
    this.barView = barView;
    this.bodyDescTv = bodyDescTv;
    this.bodyStatus = bodyStatus;
    this.bodyStatusBg = bodyStatusBg;
    this.bodyStatusBottomSpace = bodyStatusBottomSpace;
    this.bodyStatusFirstTv = bodyStatusFirstTv;
    this.bodyStatusFourthTv = bodyStatusFourthTv;
    this.bodyStatusSecondTv = bodyStatusSecondTv;
    this.bodyStatusThirdTv = bodyStatusThirdTv;
    this.centerGuide = centerGuide;
    this.changeWeightTv = changeWeightTv;
    this.chartOriginalTv = chartOriginalTv;
    this.chartTargetWeightTv = chartTargetWeightTv;
    this.closeImg = closeImg;
    this.currentWeight = currentWeight;
    this.descTv = descTv;
    this.divider = divider;
    this.divider1 = divider1;
    this.doneBtn = doneBtn;
    this.endAtTv = endAtTv;
    this.expected = expected;
    this.expectedBg = expectedBg;
    this.expectedBottomSpace = expectedBottomSpace;
    this.expectedPlanTimeTv = expectedPlanTimeTv;
    this.firstChartImg = firstChartImg;
    this.firstImg = firstImg;
    this.firstPartBg = firstPartBg;
    this.firstPartBottomSpace = firstPartBottomSpace;
    this.goalFlag = goalFlag;
    this.moodBg = moodBg;
    this.moodBottomSpace = moodBottomSpace;
    this.moodList = moodList;
    this.needWeekBg = needWeekBg;
    this.originalWeightTv = originalWeightTv;
    this.ourFlagTv = ourFlagTv;
    this.rightGuide = rightGuide;
    this.rootFirstBg = rootFirstBg;
    this.secondImg = secondImg;
    this.secondLineImg = secondLineImg;
    this.targetLabelTv = targetLabelTv;
    this.targetWeekTv = targetWeekTv;
    this.targetWeightTv = targetWeightTv;
    this.thirdImg = thirdImg;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.weeklyGoal = weeklyGoal;
    this.weightValueTv = weightValueTv;
  }

  /**
   * Returns the same view that bind received, cast to FrameLayout: the top of the inflated tree,
   * or the tree the caller passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds.
   */
  @NonNull
  public static ActivityFastingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_* attributes are not applied here; whatever container later receives the root
    // supplies its params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against a parent so the root's layout_* attributes are resolved into that parent's
   * LayoutParams type, optionally adds the root, then binds.
   */
  @NonNull
  public static ActivityFastingCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is requested, because
    // LayoutInflater.inflate returns the parent rather than the inflated root when it attaches;
    // bind must receive the layout's own root, so the add is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_fasting_complete, parent, false);
    // Attaching needs a non-null parent: passing true with a null parent reaches addView on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id still throws even though the root may already sit
    // inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout and whose descendants carry all the ids
   * below, so it also serves views inflated by other code; each lookup walks the tree again.
   */
  @NonNull
  public static ActivityFastingCompleteBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the exception code after it, with
    // id still holding the id that failed. A fully successful pass returns from inside the block
    // and never reaches that code.
    missingId: {
      // Lookups run in alphabetical order of field name, and id is overwritten before each one.
      // For example, if both doneBtn and titleTv were absent, the exception would name doneBtn,
      // since it is checked first and the block is left at that point.
      id = R.id.animView;
      // findChildViewById searches the root's children and their descendants but does not match
      // the root itself, so an id placed on the root FrameLayout would count as missing. The
      // result is cast to the declared type at assignment, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.barView;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.bodyDescTv;
      TextView bodyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyDescTv == null) {
        break missingId;
      }

      id = R.id.bodyStatus;
      TextView bodyStatus = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatus == null) {
        break missingId;
      }

      id = R.id.bodyStatusBg;
      View bodyStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatusBg == null) {
        break missingId;
      }

      id = R.id.bodyStatusBottomSpace;
      Space bodyStatusBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatusBottomSpace == null) {
        break missingId;
      }

      id = R.id.bodyStatusFirstTv;
      TextView bodyStatusFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatusFirstTv == null) {
        break missingId;
      }

      id = R.id.bodyStatusFourthTv;
      TextView bodyStatusFourthTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatusFourthTv == null) {
        break missingId;
      }

      id = R.id.bodyStatusSecondTv;
      TextView bodyStatusSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatusSecondTv == null) {
        break missingId;
      }

      id = R.id.bodyStatusThirdTv;
      TextView bodyStatusThirdTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatusThirdTv == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.changeWeightTv;
      TextView changeWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (changeWeightTv == null) {
        break missingId;
      }

      id = R.id.chartOriginalTv;
      TextView chartOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (chartOriginalTv == null) {
        break missingId;
      }

      id = R.id.chartTargetWeightTv;
      TextView chartTargetWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTargetWeightTv == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.currentWeight;
      TextView currentWeight = ViewBindings.findChildViewById(rootView, id);
      if (currentWeight == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.endAtTv;
      TextView endAtTv = ViewBindings.findChildViewById(rootView, id);
      if (endAtTv == null) {
        break missingId;
      }

      id = R.id.expected;
      TextView expected = ViewBindings.findChildViewById(rootView, id);
      if (expected == null) {
        break missingId;
      }

      id = R.id.expectedBg;
      View expectedBg = ViewBindings.findChildViewById(rootView, id);
      if (expectedBg == null) {
        break missingId;
      }

      id = R.id.expectedBottomSpace;
      Space expectedBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (expectedBottomSpace == null) {
        break missingId;
      }

      id = R.id.expectedPlanTimeTv;
      TextView expectedPlanTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expectedPlanTimeTv == null) {
        break missingId;
      }

      id = R.id.firstChartImg;
      ImageView firstChartImg = ViewBindings.findChildViewById(rootView, id);
      if (firstChartImg == null) {
        break missingId;
      }

      id = R.id.firstImg;
      ImageView firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = R.id.firstPartBg;
      View firstPartBg = ViewBindings.findChildViewById(rootView, id);
      if (firstPartBg == null) {
        break missingId;
      }

      id = R.id.firstPartBottomSpace;
      Space firstPartBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstPartBottomSpace == null) {
        break missingId;
      }

      id = R.id.goalFlag;
      TextView goalFlag = ViewBindings.findChildViewById(rootView, id);
      if (goalFlag == null) {
        break missingId;
      }

      id = R.id.moodBg;
      View moodBg = ViewBindings.findChildViewById(rootView, id);
      if (moodBg == null) {
        break missingId;
      }

      id = R.id.moodBottomSpace;
      Space moodBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (moodBottomSpace == null) {
        break missingId;
      }

      id = R.id.moodList;
      RecyclerView moodList = ViewBindings.findChildViewById(rootView, id);
      if (moodList == null) {
        break missingId;
      }

      id = R.id.needWeekBg;
      View needWeekBg = ViewBindings.findChildViewById(rootView, id);
      if (needWeekBg == null) {
        break missingId;
      }

      id = R.id.originalWeightTv;
      TextView originalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (originalWeightTv == null) {
        break missingId;
      }

      id = R.id.ourFlagTv;
      TextView ourFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (ourFlagTv == null) {
        break missingId;
      }

      id = R.id.rightGuide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.rootFirstBg;
      View rootFirstBg = ViewBindings.findChildViewById(rootView, id);
      if (rootFirstBg == null) {
        break missingId;
      }

      id = R.id.secondImg;
      ImageView secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      id = R.id.secondLineImg;
      ImageView secondLineImg = ViewBindings.findChildViewById(rootView, id);
      if (secondLineImg == null) {
        break missingId;
      }

      id = R.id.targetLabelTv;
      TextView targetLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (targetLabelTv == null) {
        break missingId;
      }

      id = R.id.targetWeekTv;
      TextView targetWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (targetWeekTv == null) {
        break missingId;
      }

      id = R.id.targetWeightTv;
      TextView targetWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (targetWeightTv == null) {
        break missingId;
      }

      id = R.id.thirdImg;
      ImageView thirdImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdImg == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weeklyGoal;
      TextView weeklyGoal = ViewBindings.findChildViewById(rootView, id);
      if (weeklyGoal == null) {
        break missingId;
      }

      // This is the last required view; reaching the next statement means all of them resolved, so
      // no constructor argument can be null.
      id = R.id.weightValueTv;
      TextView weightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTv == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a tree that has all the ids but a
      // root that is not a FrameLayout fails with ClassCastException rather than the missing-view
      // message.
      return new ActivityFastingCompleteBinding((FrameLayout) rootView, animView, barView,
          bodyDescTv, bodyStatus, bodyStatusBg, bodyStatusBottomSpace, bodyStatusFirstTv,
          bodyStatusFourthTv, bodyStatusSecondTv, bodyStatusThirdTv, centerGuide, changeWeightTv,
          chartOriginalTv, chartTargetWeightTv, closeImg, currentWeight, descTv, divider, divider1,
          doneBtn, endAtTv, expected, expectedBg, expectedBottomSpace, expectedPlanTimeTv,
          firstChartImg, firstImg, firstPartBg, firstPartBottomSpace, goalFlag, moodBg,
          moodBottomSpace, moodList, needWeekBg, originalWeightTv, ourFlagTv, rightGuide,
          rootFirstBg, secondImg, secondLineImg, targetLabelTv, targetWeekTv, targetWeightTv,
          thirdImg, timeTv, titleTv, weeklyGoal, weightValueTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout that has fallen out of step with these
    // fields fail at bind time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
