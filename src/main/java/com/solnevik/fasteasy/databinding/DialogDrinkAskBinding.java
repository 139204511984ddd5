/*
 * Binds the dialog_drink_ask layout to typed fields: the cancel text, description, save button and
 * content wrapper, along with the root. inflate routes into bind, which checks each child in order
 * and builds the binding only once all are found. A missing child ends bind with a
 * NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class DialogDrinkAskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancleTv;

    @NonNull
    public final ConstraintLayout contentWrapper;

    @NonNull
    public final TextView descTv;

    /**
     * Holds the same FrameLayout as rootView; bind sets it from the root itself rather than
     * looking it up by id.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final Button saveBtn;

    private DialogDrinkAskBinding(@NonNull FrameLayout rootView, @NonNull TextView cancleTv,
            @NonNull ConstraintLayout contentWrapper, @NonNull TextView descTv,
            @NonNull FrameLayout rootFrame, @NonNull Button saveBtn) {
        this.rootView = rootView;
        this.cancleTv = cancleTv;
        this.contentWrapper = contentWrapper;
        this.descTv = descTv;
        this.rootFrame = rootFrame;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not applied and the view is returned
     * detached.
     */
    @NonNull
    public static DialogDrinkAskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDrinkAskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attaching in one place, the addView below, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_drink_ask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDrinkAskBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.cancleTv;
            TextView cancleTv = ViewBindings.findChildViewById(rootView, id);
            if (cancleTv == null) {
                break missingId;
            }

            id = R.id.contentWrapper;
            ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
            if (contentWrapper == null) {
                break missingId;
            }

            id = R.id.descTv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            // This step sits between descTv and saveBtn but never takes the break; it only casts
            // the root, throwing ClassCastException if the root is not a FrameLayout, so the
            // saveBtn check is reached only with a FrameLayout root.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.saveBtn;
            Button saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            return new DialogDrinkAskBinding((FrameLayout) rootView, cancleTv, contentWrapper,
                    descTv, rootFrame, saveBtn);
        }
        // id here is the first id whose lookup returned null, in the order cancleTv,
        // contentWrapper, descTv, saveBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
