/*
 * Binds the dialog_age layout's title, save text and text picker to typed fields, with a
 * FrameLayout as root. inflate inflates the layout and delegates to bind, which checks each child
 * before any instance exists.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.BackgroundTextPickerView;

public final class DialogAgeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final BackgroundTextPickerView selectPicker;

    @NonNull
    public final TextView titleTv;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogAgeBinding(@NonNull FrameLayout rootView, @NonNull TextView saveTv,
            @NonNull BackgroundTextPickerView selectPicker, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.saveTv = saveTv;
        this.selectPicker = selectPicker;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false here so that attaching happens only through the addView below,
        // never twice.
        View root = inflater.inflate(R.layout.dialog_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgeBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.saveTv;
            TextView saveTv = ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            // findChildViewById returns whatever view carries this id, so a view of another class
            // at this id fails with ClassCastException at this assignment.
            id = R.id.selectPicker;
            BackgroundTextPickerView selectPicker = ViewBindings.findChildViewById(rootView, id);
            if (selectPicker == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed, so the constructor never sees null;
            // the root is cast to FrameLayout.
            return new DialogAgeBinding((FrameLayout) rootView, saveTv, selectPicker, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
