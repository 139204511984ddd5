/*
 * Binds the dialog_common_tips layout to typed fields: a close icon, content container, title, yes
 * button and no text. The root is a RelativeLayout. bind checks the five children in order before
 * building the binding, so any instance it returns has no null field.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

public final class DialogCommonTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeImg;

    /**
     * The other fields are looked up from the root, not from within this container.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView noTv;

    /**
     * Typed as MediumBoldTextView, so a plain TextView at this id would fail the cast in bind.
     */
    @NonNull
    public final MediumBoldTextView titleTv;

    @NonNull
    public final Button yesBtn;

    private DialogCommonTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView noTv,
            @NonNull MediumBoldTextView titleTv, @NonNull Button yesBtn) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.contentLayout = contentLayout;
        this.noTv = noTv;
        this.titleTv = titleTv;
        this.yesBtn = yesBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null or addView throws NullPointerException;
     * the inflater never attaches, so the view is added exactly once.
     */
    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTipsBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.closeImg;
            ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.noTv;
            TextView noTv = ViewBindings.findChildViewById(rootView, id);
            if (noTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            MediumBoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.yesBtn;
            Button yesBtn = ViewBindings.findChildViewById(rootView, id);
            if (yesBtn == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout, the type that getRoot
            // returns.
            return new DialogCommonTipsBinding((RelativeLayout) rootView, closeImg, contentLayout,
                    noTv, titleTv, yesBtn);
        }
        // Reached only through a break, so id names the first absent view in the lookup order
        // closeImg, contentLayout, noTv, titleTv, yesBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
