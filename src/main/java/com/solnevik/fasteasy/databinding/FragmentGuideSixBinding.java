/*
 * Binds the five child views of the fragment_guide_six layout, one of them a MyDatePickerView, to
 * final fields under a ConstraintLayout root. inflate builds the layout and passes its root to
 * bind. bind looks up each id in turn and either returns a complete binding or throws an exception
 * that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.datePicker.MyDatePickerView;

public final class FragmentGuideSixBinding implements ViewBinding {

    @NonNull
    public final MyDatePickerView dayPicker;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final View pickerBg;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after every argument is checked for null; the parameter order must
     * match that call.
     */
    private FragmentGuideSixBinding(@NonNull ConstraintLayout rootLayout, @NonNull MyDatePickerView dayPickerView, @NonNull TextView descTvView, @NonNull Button nextBtnView, @NonNull View pickerBgView, @NonNull TextView titleView) {
        this.rootView = rootLayout;
        this.dayPicker = dayPickerView;
        this.descTv = descTvView;
        this.nextBtn = nextBtnView;
        this.pickerBg = pickerBgView;
        this.title = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGuideSixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, which
        // bind needs; any attaching then happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_guide_six, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideSixBinding bind(@NonNull View rootView) {
        // id follows each lookup, so on failure it names the absent view; with dayPicker and
        // descTv found but nextBtn missing, id ends as R.id.nextBtn.
        int id = R.id.dayPicker;
        MyDatePickerView dayPicker = ViewBindings.findChildViewById(rootView, R.id.dayPicker);
        if (dayPicker != null) {
            id = R.id.descTv;
            TextView descTv = ViewBindings.findChildViewById(rootView, R.id.descTv);
            if (descTv != null) {
                id = R.id.nextBtn;
                Button nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
                if (nextBtn != null) {
                    id = R.id.pickerBg;
                    View pickerBg = ViewBindings.findChildViewById(rootView, R.id.pickerBg);
                    if (pickerBg != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                        if (title != null) {
                            // The cast throws ClassCastException if the root passed to bind is not
                            // a ConstraintLayout.
                            return new FragmentGuideSixBinding((ConstraintLayout) rootView, dayPicker, descTv, nextBtn, pickerBg, title);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
