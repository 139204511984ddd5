/*
 * Holds typed references to the thirteen child views of the fragment_guide_seven layout, so
 * callers reach them without their own findViewById calls. An instance comes from inflate, which
 * builds the layout and passes the new root to bind, or from bind directly for a tree that already
 * exists. bind either returns a binding with every field set or throws, so a returned binding
 * never holds a null view.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.BackgroundTextPickerView;

public final class FragmentGuideSevenBinding implements ViewBinding {

    @NonNull
    public final View cmCircle;

    @NonNull
    public final TextView cmTv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final View inCircle;

    @NonNull
    public final TextView inTv;

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final View pickerBg;

    @NonNull
    public final TextView pointTv;

    @NonNull
    public final BackgroundTextPickerView selectPickerFirst;

    @NonNull
    public final BackgroundTextPickerView selectPickerSecond;

    @NonNull
    public final TextView title;

    /**
     * A ConstraintLayout Group draws nothing itself; a change to its visibility or elevation is
     * applied to every view it references, so unitGroup shows or hides that set of views together.
     */
    @NonNull
    public final Group unitGroup;

    @NonNull
    public final TextView unitTv;

    /**
     * Private and reached only through getRoot; its type is ConstraintLayout because bind casts
     * the supplied root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to create an instance, and bind calls this only after each
     * argument has passed a null check; the argument order must match that call, since several
     * parameters share a type and a swap would still compile.
     */
    private FragmentGuideSevenBinding(@NonNull ConstraintLayout rootLayout, @NonNull View cmCircleView, @NonNull TextView cmTvView, @NonNull TextView descTvView, @NonNull View inCircleView, @NonNull TextView inTvView, @NonNull Button nextBtnView, @NonNull View pickerBgView, @NonNull TextView pointTvView, @NonNull BackgroundTextPickerView selectPickerFirstView, @NonNull BackgroundTextPickerView selectPickerSecondView, @NonNull TextView titleView, @NonNull Group unitGroupView, @NonNull TextView unitTvView) {
        this.rootView = rootLayout;
        this.cmCircle = cmCircleView;
        this.cmTv = cmTvView;
        this.descTv = descTvView;
        this.inCircle = inCircleView;
        this.inTv = inTvView;
        this.nextBtn = nextBtnView;
        this.pickerBg = pickerBgView;
        this.pointTv = pointTvView;
        this.selectPickerFirst = selectPickerFirstView;
        this.selectPickerSecond = selectPickerSecondView;
        this.title = titleView;
        this.unitGroup = unitGroupView;
        this.unitTv = unitTvView;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGuideSevenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere; the caller must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideSevenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and that root is what bind must receive; the parent still lets the inflater
        // build suitable layout params.
        View root = inflater.inflate(R.layout.fragment_guide_seven, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideSevenBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null and control
        // drops out of the nesting, id still holds the id that failed; the order of the checks
        // decides which missing view is reported.
        int id = R.id.cmCircle;
        View cmCircle = ViewBindings.findChildViewById(rootView, R.id.cmCircle);
        if (cmCircle != null) {
            id = R.id.cmTv;
            TextView cmTv = ViewBindings.findChildViewById(rootView, R.id.cmTv);
            if (cmTv != null) {
                id = R.id.descTv;
                TextView descTv = ViewBindings.findChildViewById(rootView, R.id.descTv);
                if (descTv != null) {
                    id = R.id.inCircle;
                    View inCircle = ViewBindings.findChildViewById(rootView, R.id.inCircle);
                    if (inCircle != null) {
                        id = R.id.inTv;
                        TextView inTv = ViewBindings.findChildViewById(rootView, R.id.inTv);
                        if (inTv != null) {
                            id = R.id.nextBtn;
                            Button nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
                            if (nextBtn != null) {
                                id = R.id.pickerBg;
                                View pickerBg = ViewBindings.findChildViewById(rootView, R.id.pickerBg);
                                if (pickerBg != null) {
                                    id = R.id.pointTv;
                                    TextView pointTv = ViewBindings.findChildViewById(rootView, R.id.pointTv);
                                    if (pointTv != null) {
                                        id = R.id.selectPickerFirst;
                                        BackgroundTextPickerView selectPickerFirst = ViewBindings.findChildViewById(rootView, R.id.selectPickerFirst);
                                        if (selectPickerFirst != null) {
                                            id = R.id.selectPickerSecond;
                                            BackgroundTextPickerView selectPickerSecond = ViewBindings.findChildViewById(rootView, R.id.selectPickerSecond);
                                            if (selectPickerSecond != null) {
                                                id = R.id.title;
                                                TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                if (title != null) {
                                                    id = R.id.unitGroup;
                                                    Group unitGroup = ViewBindings.findChildViewById(rootView, R.id.unitGroup);
                                                    if (unitGroup != null) {
                                                        id = R.id.unitTv;
                                                        TextView unitTv = ViewBindings.findChildViewById(rootView, R.id.unitTv);
                                                        if (unitTv != null) {
                                                            // Runs only after all thirteen lookups succeed; the
                                                            // cast throws ClassCastException if the supplied
                                                            // root is not a ConstraintLayout.
                                                            return new FragmentGuideSevenBinding((ConstraintLayout) rootView, cmCircle, cmTv, descTv, inCircle, inTv, nextBtn, pickerBg, pointTv, selectPickerFirst, selectPickerSecond, title, unitGroup, unitTv);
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
        // For example, if cmCircle and cmTv are found but descTv is not, id holds R.id.descTv here
        // and the message ends with a resource name of the form package:id/descTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
