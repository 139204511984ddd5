/*
 * Binds the dialog_cup_capacity layout's save button, text picker and title to typed fields, with
 * a FrameLayout as root. inflate inflates the layout and hands the root to bind. bind finds each
 * child by id and returns a binding only when all three exist.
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

public final class DialogCupCapacityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final BackgroundTextPickerView textPicker;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; bind is the only caller, and it passes values already checked for null.
     */
    private DialogCupCapacityBinding(@NonNull FrameLayout rootView, @NonNull Button saveBtn,
            @NonNull BackgroundTextPickerView textPicker, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.saveBtn = saveBtn;
        this.textPicker = textPicker;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form: nothing is attached and no parent params apply, so the caller must add
     * getRoot() to a container itself if needed.
     */
    @NonNull
    public static DialogCupCapacityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCupCapacityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the explicit addView below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_cup_capacity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCupCapacityBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // Lookup order is saveBtn, textPicker, titleTv; if both textPicker and titleTv are absent,
        // the error names textPicker because the block exits at that first failure.
        missingId: {
            id = R.id.saveBtn;
            Button saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.textPicker;
            BackgroundTextPickerView textPicker = ViewBindings.findChildViewById(rootView, id);
            if (textPicker == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogCupCapacityBinding((FrameLayout) rootView, saveBtn, textPicker,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
