/*
 * Binds the dialog_delete_fasting_tips layout to typed fields: the cancel and yes texts, the
 * title, the content container and the root itself. inflate inflates the layout and hands the root
 * to bind. bind resolves the children in order and fails on the first absent one, so any binding
 * it returns has every field set.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class DialogDeleteFastingTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cancleTv;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Same object as rootView: bind assigns the root view itself here, so this public field
     * exposes the root with its FrameLayout type.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView yesTv;

    private DialogDeleteFastingTipsBinding(@NonNull FrameLayout rootView,
            @NonNull TextView cancleTv, @NonNull ConstraintLayout content,
            @NonNull FrameLayout rootFrame, @NonNull TextView titleTv, @NonNull TextView yesTv) {
        this.rootView = rootView;
        this.cancleTv = cancleTv;
        this.content = content;
        this.rootFrame = rootFrame;
        this.titleTv = titleTv;
        this.yesTv = yesTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteFastingTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteFastingTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below so it happens once; attachToParent true with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_delete_fasting_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteFastingTipsBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.cancleTv;
            TextView cancleTv = ViewBindings.findChildViewById(rootView, id);
            if (cancleTv == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // No lookup here, so this step needs no id and never takes the break; a root that is
            // not a FrameLayout throws ClassCastException here, before titleTv is checked.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.yesTv;
            TextView yesTv = ViewBindings.findChildViewById(rootView, id);
            if (yesTv == null) {
                break missingId;
            }

            // rootView and rootFrame receive the same reference, once as the private root and once
            // as the public field.
            return new DialogDeleteFastingTipsBinding((FrameLayout) rootView, cancleTv, content,
                    rootFrame, titleTv, yesTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
