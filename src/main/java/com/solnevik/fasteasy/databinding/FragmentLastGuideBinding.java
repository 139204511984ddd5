/*
 * Gives typed, final references to the views of the fragment_last_guide layout, all found once
 * under a LinearLayout root. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and hand its root to bind, or from bind directly on a view that is already
 * inflated. bind looks up each required id in a fixed order. It builds the object through the
 * private constructor only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first id not found. Each instance holds the views of its own tree, and the class sets
 * no text, listener or adapter on them.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.BMIView;

/**
 * Instances come only from bind, so every public field is set and non-null once an object exists.
 * Because the fields are final, a binding stays tied to one view tree for its whole life, and a
 * new tree needs a new binding.
 */
public final class FragmentLastGuideBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView DiabetesImg;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Guideline basicGuide;

  @NonNull
  public final TextView basicTv;

  @NonNull
  public final TextView been;

  /**
   * Fields typed as plain View (bmiBg, changeBg, circleOne, circleTwo, percentBg, pointFlag,
   * reduceBg, youWillEnjoyBg, youWillGetBg) expose only the View API, so calling widget-specific
   * methods on them needs a cast by the caller.
   */
  @NonNull
  public final View bmiBg;

  /**
   * Space fields such as this one draw nothing, yet bind still requires their ids. Removing one of
   * them from the layout makes bind throw, just as removing a visible widget would.
   */
  @NonNull
  public final Space bmiBottomSpace;

  @NonNull
  public final TextView bmiDescTv;

  @NonNull
  public final TextView bmiValueTv;

  /**
   * Typed as the app's own BMIView, so its public methods can be called through this field without
   * a cast. bind throws ClassCastException if the view with this id is of a different class.
   */
  @NonNull
  public final BMIView bmiView;

  @NonNull
  public final ImageView cancerImg;

  @NonNull
  public final TextView cancerTextTv;

  @NonNull
  public final View changeBg;

  @NonNull
  public final Space changeWeightBottomSpace;

  @NonNull
  public final TextView changeWeightTv;

  @NonNull
  public final ImageView chart;

  @NonNull
  public final View circleOne;

  @NonNull
  public final View circleTwo;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView diabeTextTv;

  @NonNull
  public final TextView endDaysTv;

  @NonNull
  public final TextView endWightTv;

  @NonNull
  public final TextView exclusive;

  @NonNull
  public final TextView forWellTv;

  @NonNull
  public final ImageView heartImg;

  @NonNull
  public final TextView heartText;

  /**
   * Only the RecyclerView is held. This class sets no adapter or layout manager, so both
   * RecyclerView fields lay out no items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Space listBottomSpace;

  @NonNull
  public final TextView lostTv;

  @NonNull
  public final TextView oneWeekTv;

  @NonNull
  public final TextView percent;

  @NonNull
  public final View percentBg;

  @NonNull
  public final Space percentSpace;

  @NonNull
  public final TextView planHas;

  @NonNull
  public final Guideline plusGuide;

  @NonNull
  public final TextView plusTv;

  @NonNull
  public final View pointFlag;

  @NonNull
  public final View reduceBg;

  @NonNull
  public final Space reduceBottomSpace;

  @NonNull
  public final TextView reduceTitle;

  /**
   * A plain Button reference, with no click listener attached here.
   */
  @NonNull
  public final Button startPlanBtn;

  @NonNull
  public final TextView startWightTv;

  @NonNull
  public final TextView threeWeeks;

  @NonNull
  public final TextView weightFlagTv;

  @NonNull
  public final TextView youWillEnjoy;

  @NonNull
  public final View youWillEnjoyBg;

  @NonNull
  public final Space youWillEnjoyBottomSpace;

  @NonNull
  public final RecyclerView youWillEnjoyList;

  @NonNull
  public final View youWillGetBg;

  @NonNull
  public final TextView youWillGetTitle;

  @NonNull
  public final TextView yourBmi;

  @NonNull
  public final TextView yourTv;

  /**
   * Private, so bind is the only way in and every argument has already been checked for null. Many
   * parameters share the type TextView, View or Space, so the compiler cannot catch a swap. The
   * argument list in bind must follow this parameter order exactly, or fields end up pointing at
   * the wrong views.
   */
  private FragmentLastGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView DiabetesImg,
      @NonNull ImageView backImage, @NonNull Guideline basicGuide, @NonNull TextView basicTv,
      @NonNull TextView been, @NonNull View bmiBg, @NonNull Space bmiBottomSpace,
      @NonNull TextView bmiDescTv, @NonNull TextView bmiValueTv, @NonNull BMIView bmiView,
      @NonNull ImageView cancerImg, @NonNull TextView cancerTextTv, @NonNull View changeBg,
      @NonNull Space changeWeightBottomSpace, @NonNull TextView changeWeightTv,
      @NonNull ImageView chart, @NonNull View circleOne, @NonNull View circleTwo,
      @NonNull TextView descTv, @NonNull TextView diabeTextTv, @NonNull TextView endDaysTv,
      @NonNull TextView endWightTv, @NonNull TextView exclusive, @NonNull TextView forWellTv,
      @NonNull ImageView heartImg, @NonNull TextView heartText, @NonNull RecyclerView list,
      @NonNull Space listBottomSpace, @NonNull TextView lostTv, @NonNull TextView oneWeekTv,
      @NonNull TextView percent, @NonNull View percentBg, @NonNull Space percentSpace,
      @NonNull TextView planHas, @NonNull Guideline plusGuide, @NonNull TextView plusTv,
      @NonNull View pointFlag, @NonNull View reduceBg, @NonNull Space reduceBottomSpace,
      @NonNull TextView reduceTitle, @NonNull Button startPlanBtn, @NonNull TextView startWightTv,
      @NonNull TextView threeWeeks, @NonNull TextView weightFlagTv, @NonNull TextView youWillEnjoy,
      @NonNull View youWillEnjoyBg, @NonNull Space youWillEnjoyBottomSpace,
      @NonNull RecyclerView youWillEnjoyList, @NonNull View youWillGetBg,
      @NonNull TextView youWillGetTitle, @NonNull TextView yourBmi, @NonNull TextView yourTv) {
    // Each assignment copies a reference, not the view. The fields and the displayed tree
    // therefore share the same objects, and changes made through a field show up on screen.
    this.rootView = rootView;
    this.DiabetesImg = DiabetesImg;
    this.backImage = backImage;
    this.basicGuide = basicGuide;
    this.basicTv = basicTv;
    this.been = been;
    this.bmiBg = bmiBg;
    this.bmiBottomSpace = bmiBottomSpace;
    this.bmiDescTv = bmiDescTv;
    this.bmiValueTv = bmiValueTv;
    this.bmiView = bmiView;
    this.cancerImg = cancerImg;
    this.cancerTextTv = cancerTextTv;
    this.changeBg = changeBg;
    this.changeWeightBottomSpace = changeWeightBottomSpace;
    this.changeWeightTv = changeWeightTv;
    this.chart = chart;
    this.circleOne = circleOne;
    this.circleTwo = circleTwo;
    this.descTv = descTv;
    this.diabeTextTv = diabeTextTv;
    this.endDaysTv = endDaysTv;
    this.endWightTv = endWightTv;
    this.exclusive = exclusive;
    this.forWellTv = forWellTv;
    this.heartImg = heartImg;
    this.heartText = heartText;
    this.list = list;
    this.listBottomSpace = listBottomSpace;
    this.lostTv = lostTv;
    this.oneWeekTv = oneWeekTv;
    this.percent = percent;
    this.percentBg = percentBg;
    this.percentSpace = percentSpace;
    this.planHas = planHas;
    this.plusGuide = plusGuide;
    this.plusTv = plusTv;
    this.pointFlag = pointFlag;
    this.reduceBg = reduceBg;
    this.reduceBottomSpace = reduceBottomSpace;
    this.reduceTitle = reduceTitle;
    this.startPlanBtn = startPlanBtn;
    this.startWightTv = startWightTv;
    this.threeWeeks = threeWeeks;
    this.weightFlagTv = weightFlagTv;
    this.youWillEnjoy = youWillEnjoy;
    this.youWillEnjoyBg = youWillEnjoyBg;
    this.youWillEnjoyBottomSpace = youWillEnjoyBottomSpace;
    this.youWillEnjoyList = youWillEnjoyList;
    this.youWillGetBg = youWillGetBg;
    this.youWillGetTitle = youWillGetTitle;
    this.yourBmi = yourBmi;
    this.yourTv = yourTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. This holds because bind casts the root
   * to LinearLayout before constructing the object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no LayoutParams are built for the root from its layout_
    // attributes. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is used only to
    // build the root's LayoutParams, so inflate returns the inflated view itself rather than the
    // parent, and that view is what bind needs as its root.
    View root = inflater.inflate(R.layout.fragment_last_guide, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, but it searches only under root. The same children are found
    // whether or not root was attached.
    return bind(root);
  }

  /**
   * rootView has to be the LinearLayout root of fragment_last_guide. With any other view, a lookup
   * fails and the missing-view exception is thrown. If every id happens to be found under it, the
   * cast before construction throws ClassCastException instead.
   */
  @NonNull
  public static FragmentLastGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, with the capitalised DiabetesImg first,
      // and that order decides which id is reported. For example, if both been and yourTv are
      // absent, been is reached fifth and breaks out first, so only been appears in the message.
      id = R.id.DiabetesImg;
      // findChildViewById is generic, and its result is cast to the declared type at this
      // assignment. An id that exists but names a view of another class throws ClassCastException
      // here instead of taking the missing-view path; the same holds for every lookup below.
      ImageView DiabetesImg = ViewBindings.findChildViewById(rootView, id);
      if (DiabetesImg == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.basicGuide;
      Guideline basicGuide = ViewBindings.findChildViewById(rootView, id);
      if (basicGuide == null) {
        break missingId;
      }

      id = R.id.basicTv;
      TextView basicTv = ViewBindings.findChildViewById(rootView, id);
      if (basicTv == null) {
        break missingId;
      }

      id = R.id.been;
      TextView been = ViewBindings.findChildViewById(rootView, id);
      if (been == null) {
        break missingId;
      }

      id = R.id.bmiBg;
      View bmiBg = ViewBindings.findChildViewById(rootView, id);
      if (bmiBg == null) {
        break missingId;
      }

      id = R.id.bmiBottomSpace;
      Space bmiBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bmiBottomSpace == null) {
        break missingId;
      }

      id = R.id.bmiDescTv;
      TextView bmiDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiDescTv == null) {
        break missingId;
      }

      id = R.id.bmiValueTv;
      TextView bmiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiValueTv == null) {
        break missingId;
      }

      id = R.id.bmiView;
      BMIView bmiView = ViewBindings.findChildViewById(rootView, id);
      if (bmiView == null) {
        break missingId;
      }

      id = R.id.cancerImg;
      ImageView cancerImg = ViewBindings.findChildViewById(rootView, id);
      if (cancerImg == null) {
        break missingId;
      }

      id = R.id.cancerTextTv;
      TextView cancerTextTv = ViewBindings.findChildViewById(rootView, id);
      if (cancerTextTv == null) {
        break missingId;
      }

      id = R.id.changeBg;
      View changeBg = ViewBindings.findChildViewById(rootView, id);
      if (changeBg == null) {
        break missingId;
      }

      id = R.id.changeWeightBottomSpace;
      Space changeWeightBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (changeWeightBottomSpace == null) {
        break missingId;
      }

      id = R.id.changeWeightTv;
      TextView changeWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (changeWeightTv == null) {
        break missingId;
      }

      id = R.id.chart;
      ImageView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.circleOne;
      View circleOne = ViewBindings.findChildViewById(rootView, id);
      if (circleOne == null) {
        break missingId;
      }

      id = R.id.circleTwo;
      View circleTwo = ViewBindings.findChildViewById(rootView, id);
      if (circleTwo == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.diabeTextTv;
      TextView diabeTextTv = ViewBindings.findChildViewById(rootView, id);
      if (diabeTextTv == null) {
        break missingId;
      }

      id = R.id.endDaysTv;
      TextView endDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (endDaysTv == null) {
        break missingId;
      }

      id = R.id.endWightTv;
      TextView endWightTv = ViewBindings.findChildViewById(rootView, id);
      if (endWightTv == null) {
        break missingId;
      }

      id = R.id.exclusive;
      TextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.forWellTv;
      TextView forWellTv = ViewBindings.findChildViewById(rootView, id);
      if (forWellTv == null) {
        break missingId;
      }

      id = R.id.heartImg;
      ImageView heartImg = ViewBindings.findChildViewById(rootView, id);
      if (heartImg == null) {
        break missingId;
      }

      id = R.id.heartText;
      TextView heartText = ViewBindings.findChildViewById(rootView, id);
      if (heartText == null) {
        break missingId;
      }

      // list and youWillEnjoyList are separate ids with separate lookups, and both must be present
      // for bind to succeed.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listBottomSpace;
      Space listBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (listBottomSpace == null) {
        break missingId;
      }

      id = R.id.lostTv;
      TextView lostTv = ViewBindings.findChildViewById(rootView, id);
      if (lostTv == null) {
        break missingId;
      }

      id = R.id.oneWeekTv;
      TextView oneWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (oneWeekTv == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percentBg;
      View percentBg = ViewBindings.findChildViewById(rootView, id);
      if (percentBg == null) {
        break missingId;
      }

      id = R.id.percentSpace;
      Space percentSpace = ViewBindings.findChildViewById(rootView, id);
      if (percentSpace == null) {
        break missingId;
      }

      id = R.id.planHas;
      TextView planHas = ViewBindings.findChildViewById(rootView, id);
      if (planHas == null) {
        break missingId;
      }

      id = R.id.plusGuide;
      Guideline plusGuide = ViewBindings.findChildViewById(rootView, id);
      if (plusGuide == null) {
        break missingId;
      }

      id = R.id.plusTv;
      TextView plusTv = ViewBindings.findChildViewById(rootView, id);
      if (plusTv == null) {
        break missingId;
      }

      id = R.id.pointFlag;
      View pointFlag = ViewBindings.findChildViewById(rootView, id);
      if (pointFlag == null) {
        break missingId;
      }

      id = R.id.reduceBg;
      View reduceBg = ViewBindings.findChildViewById(rootView, id);
      if (reduceBg == null) {
        break missingId;
      }

      id = R.id.reduceBottomSpace;
      Space reduceBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (reduceBottomSpace == null) {
        break missingId;
      }

      id = R.id.reduceTitle;
      TextView reduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (reduceTitle == null) {
        break missingId;
      }

      id = R.id.startPlanBtn;
      Button startPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPlanBtn == null) {
        break missingId;
      }

      id = R.id.startWightTv;
      TextView startWightTv = ViewBindings.findChildViewById(rootView, id);
      if (startWightTv == null) {
        break missingId;
      }

      id = R.id.threeWeeks;
      TextView threeWeeks = ViewBindings.findChildViewById(rootView, id);
      if (threeWeeks == null) {
        break missingId;
      }

      id = R.id.weightFlagTv;
      TextView weightFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (weightFlagTv == null) {
        break missingId;
      }

      id = R.id.youWillEnjoy;
      TextView youWillEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (youWillEnjoy == null) {
        break missingId;
      }

      id = R.id.youWillEnjoyBg;
      View youWillEnjoyBg = ViewBindings.findChildViewById(rootView, id);
      if (youWillEnjoyBg == null) {
        break missingId;
      }

      id = R.id.youWillEnjoyBottomSpace;
      Space youWillEnjoyBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (youWillEnjoyBottomSpace == null) {
        break missingId;
      }

      id = R.id.youWillEnjoyList;
      RecyclerView youWillEnjoyList = ViewBindings.findChildViewById(rootView, id);
      if (youWillEnjoyList == null) {
        break missingId;
      }

      id = R.id.youWillGetBg;
      View youWillGetBg = ViewBindings.findChildViewById(rootView, id);
      if (youWillGetBg == null) {
        break missingId;
      }

      id = R.id.youWillGetTitle;
      TextView youWillGetTitle = ViewBindings.findChildViewById(rootView, id);
      if (youWillGetTitle == null) {
        break missingId;
      }

      id = R.id.yourBmi;
      TextView yourBmi = ViewBindings.findChildViewById(rootView, id);
      if (yourBmi == null) {
        break missingId;
      }

      // yourTv is the last lookup. Reaching the constructor call below means every earlier id was
      // found, while a layout missing only yourTv fails after all the earlier lookups have run.
      id = R.id.yourTv;
      TextView yourTv = ViewBindings.findChildViewById(rootView, id);
      if (yourTv == null) {
        break missingId;
      }

      // Locals declared inside the labelled block are in scope only within it, so construction
      // happens here and the code after the block sees only id. The cast to LinearLayout is
      // unchecked until this point, so a root of another type fails here, after all lookups have
      // succeeded.
      return new FragmentLastGuideBinding((LinearLayout) rootView, DiabetesImg, backImage,
          basicGuide, basicTv, been, bmiBg, bmiBottomSpace, bmiDescTv, bmiValueTv, bmiView,
          cancerImg, cancerTextTv, changeBg, changeWeightBottomSpace, changeWeightTv, chart,
          circleOne, circleTwo, descTv, diabeTextTv, endDaysTv, endWightTv, exclusive, forWellTv,
          heartImg, heartText, list, listBottomSpace, lostTv, oneWeekTv, percent, percentBg,
          percentSpace, planHas, plusGuide, plusTv, pointFlag, reduceBg, reduceBottomSpace,
          reduceTitle, startPlanBtn, startWightTv, threeWeeks, weightFlagTv, youWillEnjoy,
          youWillEnjoyBg, youWillEnjoyBottomSpace, youWillEnjoyList, youWillGetBg, youWillGetTitle,
          yourBmi, yourTv);
    }
    // id still holds the lookup that failed. getResourceName gives the full package:type/entry
    // form, for example com.solnevik.fasteasy:id/yourTv if yourTv were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller wrapping bind must catch that type. The message
    // is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
