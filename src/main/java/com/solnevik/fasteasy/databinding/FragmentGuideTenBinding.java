/*
 * Binds the twenty-four child views of the fragment_guide_ten layout to final fields, with a
 * NestedScrollView as root. inflate builds the layout from its resource and hands the root to
 * bind, and bind can also be called on its own for a tree that already exists. bind walks the ids
 * in a fixed order, with one nested null check per view. It either returns a binding with every
 * field set or throws a NullPointerException naming the first id it could not find. The caller
 * drives each view through its field, including a Lottie animation view, a RecyclerView, two
 * ConstraintLayout Groups and a Space.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.fasteasy.R;

public final class FragmentGuideTenBinding implements ViewBinding {

    /**
     * A LottieAnimationView from the Lottie library; the binding only supplies the reference, and
     * playing or changing the animation is left to the caller.
     */
    @NonNull
    public final LottieAnimationView animView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView centerImg;

    @NonNull
    public final ImageView chartBg;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView endWeightInChartTv;

    /**
     * Setting this Group's visibility applies to every view it references, so a caller can switch
     * that whole set with one call.
     */
    @NonNull
    public final Group errorGroup;

    @NonNull
    public final TextView goalWeightTv;

    /**
     * The binding only hands over the RecyclerView; it shows no items until the caller sets an
     * adapter and, unless the layout supplies one, a layout manager.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView needWeeksTv;

    @NonNull
    public final Button nextBtn;

    /**
     * Works the same way as errorGroup; the binding does not choose which of the two Groups is
     * visible, that comes from the layout and the caller.
     */
    @NonNull
    public final Group normalGroup;

    @NonNull
    public final View planningBg;

    @NonNull
    public final TextView planningTv;

    @NonNull
    public final View pointFlag;

    /**
     * Bound from R.id.startDayTV, whose capitalisation differs from this field's name, so any
     * lookup by id must use startDayTV.
     */
    @NonNull
    public final TextView startDayTv;

    @NonNull
    public final TextView startFlag;

    @NonNull
    public final TextView startWeightInChartTv;

    @NonNull
    public final TextView startWeightTv;

    @NonNull
    public final TextView targetDayTv;

    @NonNull
    public final TextView thereIsNoTv;

    @NonNull
    public final TextView title;

    /**
     * A Space draws nothing and only takes room in the layout.
     */
    @NonNull
    public final Space tppBottomSpace;

    @NonNull
    public final TextView weekDescTv;

    /**
     * Private and exposed through getRoot; typed NestedScrollView because bind casts the supplied
     * root to that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Private, so instances come only from bind, after all twenty-four null checks pass. Many
     * parameters share a TextView, View, ImageView or Group type, so a swapped argument in that
     * call would still compile; keep the order in step with the field list.
     */
    private FragmentGuideTenBinding(@NonNull NestedScrollView rootScrollView, @NonNull LottieAnimationView animViewView, @NonNull View bgViewView, @NonNull ImageView centerImgView, @NonNull ImageView chartBgView, @NonNull TextView descTvView, @NonNull TextView endWeightInChartTvView, @NonNull Group errorGroupView, @NonNull TextView goalWeightTvView, @NonNull RecyclerView listView, @NonNull TextView needWeeksTvView, @NonNull Button nextBtnView, @NonNull Group normalGroupView, @NonNull View planningBgView, @NonNull TextView planningTvView, @NonNull View pointFlagView, @NonNull TextView startDayTvView, @NonNull TextView startFlagView, @NonNull TextView startWeightInChartTvView, @NonNull TextView startWeightTvView, @NonNull TextView targetDayTvView, @NonNull TextView thereIsNoTvView, @NonNull TextView titleView, @NonNull Space tppBottomSpaceView, @NonNull TextView weekDescTvView) {
        this.rootView = rootScrollView;
        this.animView = animViewView;
        this.bgView = bgViewView;
        this.centerImg = centerImgView;
        this.chartBg = chartBgView;
        this.descTv = descTvView;
        this.endWeightInChartTv = endWeightInChartTvView;
        this.errorGroup = errorGroupView;
        this.goalWeightTv = goalWeightTvView;
        this.list = listView;
        this.needWeeksTv = needWeeksTvView;
        this.nextBtn = nextBtnView;
        this.normalGroup = normalGroupView;
        this.planningBg = planningBgView;
        this.planningTv = planningTvView;
        this.pointFlag = pointFlagView;
        this.startDayTv = startDayTvView;
        this.startFlag = startFlagView;
        this.startWeightInChartTv = startWeightInChartTvView;
        this.startWeightTv = startWeightTvView;
        this.targetDayTv = targetDayTvView;
        this.thereIsNoTv = thereIsNoTvView;
        this.title = titleView;
        this.tppBottomSpace = tppBottomSpaceView;
        this.weekDescTv = weekDescTvView;
    }

    /**
     * Returns the NestedScrollView given to bind, typed so callers can use scrolling methods
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGuideTenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root has no layout params from a container
        // and the caller must place it in a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideTenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own NestedScrollView root,
        // which bind requires; passing the parent still lets the inflater build matching layout
        // params.
        View root = inflater.inflate(R.layout.fragment_guide_ten, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent then throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideTenBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a failed one it still holds the missing id;
        // the lookups stop at the first null, and later views are never searched.
        int id = R.id.animView;
        LottieAnimationView animView = ViewBindings.findChildViewById(rootView, R.id.animView);
        if (animView != null) {
            id = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(rootView, R.id.bgView);
            if (bgView != null) {
                id = R.id.centerImg;
                ImageView centerImg = ViewBindings.findChildViewById(rootView, R.id.centerImg);
                if (centerImg != null) {
                    id = R.id.chartBg;
                    ImageView chartBg = ViewBindings.findChildViewById(rootView, R.id.chartBg);
                    if (chartBg != null) {
                        id = R.id.descTv;
                        TextView descTv = ViewBindings.findChildViewById(rootView, R.id.descTv);
                        if (descTv != null) {
                            id = R.id.endWeightInChartTv;
                            TextView endWeightInChartTv = ViewBindings.findChildViewById(rootView, R.id.endWeightInChartTv);
                            if (endWeightInChartTv != null) {
                                id = R.id.errorGroup;
                                Group errorGroup = ViewBindings.findChildViewById(rootView, R.id.errorGroup);
                                if (errorGroup != null) {
                                    id = R.id.goalWeightTv;
                                    TextView goalWeightTv = ViewBindings.findChildViewById(rootView, R.id.goalWeightTv);
                                    if (goalWeightTv != null) {
                                        id = R.id.list;
                                        // A failure here leaves id as R.id.list, so the message
                                        // reports list even if later views such as needWeeksTv are
                                        // also absent.
                                        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
                                        if (list != null) {
                                            id = R.id.needWeeksTv;
                                            TextView needWeeksTv = ViewBindings.findChildViewById(rootView, R.id.needWeeksTv);
                                            if (needWeeksTv != null) {
                                                id = R.id.nextBtn;
                                                Button nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
                                                if (nextBtn != null) {
                                                    id = R.id.normalGroup;
                                                    Group normalGroup = ViewBindings.findChildViewById(rootView, R.id.normalGroup);
                                                    if (normalGroup != null) {
                                                        id = R.id.planningBg;
                                                        View planningBg = ViewBindings.findChildViewById(rootView, R.id.planningBg);
                                                        if (planningBg != null) {
                                                            id = R.id.planningTv;
                                                            TextView planningTv = ViewBindings.findChildViewById(rootView, R.id.planningTv);
                                                            if (planningTv != null) {
                                                                id = R.id.pointFlag;
                                                                View pointFlag = ViewBindings.findChildViewById(rootView, R.id.pointFlag);
                                                                if (pointFlag != null) {
                                                                    // Looked up by R.id.startDayTV, so a missing view is
                                                                    // reported under that spelling, not the field's
                                                                    // startDayTv.
                                                                    id = R.id.startDayTV;
                                                                    TextView startDayTv = ViewBindings.findChildViewById(rootView, R.id.startDayTV);
                                                                    if (startDayTv != null) {
                                                                        id = R.id.startFlag;
                                                                        TextView startFlag = ViewBindings.findChildViewById(rootView, R.id.startFlag);
                                                                        if (startFlag != null) {
                                                                            id = R.id.startWeightInChartTv;
                                                                            TextView startWeightInChartTv = ViewBindings.findChildViewById(rootView, R.id.startWeightInChartTv);
                                                                            if (startWeightInChartTv != null) {
                                                                                id = R.id.startWeightTv;
                                                                                TextView startWeightTv = ViewBindings.findChildViewById(rootView, R.id.startWeightTv);
                                                                                if (startWeightTv != null) {
                                                                                    id = R.id.targetDayTv;
                                                                                    TextView targetDayTv = ViewBindings.findChildViewById(rootView, R.id.targetDayTv);
                                                                                    if (targetDayTv != null) {
                                                                                        id = R.id.thereIsNoTv;
                                                                                        TextView thereIsNoTv = ViewBindings.findChildViewById(rootView, R.id.thereIsNoTv);
                                                                                        if (thereIsNoTv != null) {
                                                                                            id = R.id.title;
                                                                                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                            if (title != null) {
                                                                                                id = R.id.tppBottomSpace;
                                                                                                Space tppBottomSpace = ViewBindings.findChildViewById(rootView, R.id.tppBottomSpace);
                                                                                                if (tppBottomSpace != null) {
                                                                                                    id = R.id.weekDescTv;
                                                                                                    TextView weekDescTv = ViewBindings.findChildViewById(rootView, R.id.weekDescTv);
                                                                                                    // The deepest check: bind builds the binding only
                                                                                                    // once weekDescTv is found as well. If weekDescTv
                                                                                                    // alone is missing, the twenty-three earlier lookups
                                                                                                    // succeed and id ends as R.id.weekDescTv.
                                                                                                    if (weekDescTv != null) {
                                                                                                        // The cast throws ClassCastException if the root
                                                                                                        // passed to bind is not a NestedScrollView, even
                                                                                                        // though every child was found.
                                                                                                        return new FragmentGuideTenBinding((NestedScrollView) rootView, animView, bgView, centerImg, chartBg, descTv, endWeightInChartTv, errorGroup, goalWeightTv, list, needWeeksTv, nextBtn, normalGroup, planningBg, planningTv, pointFlag, startDayTv, startFlag, startWeightInChartTv, startWeightTv, targetDayTv, thereIsNoTv, title, tppBottomSpace, weekDescTv);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a package:type/entry string, so a missing
        // weekDescTv gives a message ending in id/weekDescTv.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partial binding is returned, so a caller never receives a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
