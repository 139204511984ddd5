/*
 * Binds the dialog_common_time_select layout to typed fields: a background view, divider, hour and
 * minute pickers, save button and title. inflate creates the tree and passes its root to bind.
 * bind resolves the six children in declaration order and builds the binding only when all are
 * found. Otherwise it throws with the resource name of the first absent id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.BackgroundTextPickerView;

public final class DialogCommonTimeSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final View divider;

    /**
     * hourPicker and minPicker share the same view class and differ only by id, so swapping the
     * ids in the layout would swap the fields without any error.
     */
    @NonNull
    public final BackgroundTextPickerView hourPicker;

    @NonNull
    public final BackgroundTextPickerView minPicker;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final TextView titleTv;

    private DialogCommonTimeSelectBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
            @NonNull View divider, @NonNull BackgroundTextPickerView hourPicker,
            @NonNull BackgroundTextPickerView minPicker, @NonNull Button saveBtn,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.divider = divider;
        this.hourPicker = hourPicker;
        this.minPicker = minPicker;
        this.saveBtn = saveBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout params from the
     * XML are not applied and nothing is attached.
     */
    @NonNull
    public static DialogCommonTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the view; the addView below does so only when
        // attachToParent is set, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_time_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTimeSelectBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // The labelled block lets each failed lookup jump to the shared error path with id holding
        // the failing id; for example, if hourPicker is found but minPicker is not, id equals
        // R.id.minPicker when the block exits.
        missingId: {
            id = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.hourPicker;
            BackgroundTextPickerView hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = R.id.minPicker;
            BackgroundTextPickerView minPicker = ViewBindings.findChildViewById(rootView, id);
            if (minPicker == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            Button saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogCommonTimeSelectBinding((FrameLayout) rootView, bgView, divider,
                    hourPicker, minPicker, saveBtn, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
