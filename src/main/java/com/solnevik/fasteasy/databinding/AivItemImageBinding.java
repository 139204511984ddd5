/*
 * Binds the views of the aiv_item_image layout to typed fields, so callers can reach the cover
 * image and the delete icon without looking them up. Callers either inflate the layout, which
 * routes into bind, or call bind on a view that is already inflated. bind resolves each child by
 * id and throws at once, naming the id, if any child is absent.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnevik.fasteasy.R;

/**
 * Holds references fixed at bind time; the fields are final and never change afterwards, so each
 * inflated view needs its own instance.
 */
public final class AivItemImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final ImageView ivDel;

    private AivItemImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivCover, @NonNull ImageView ivDel) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivDel = ivDel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AivItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AivItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching, so the attach step
        // below happens exactly once; with attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.aiv_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AivItemImageBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        missingId: {
            id = R.id.ivCover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            return new AivItemImageBinding((ConstraintLayout) rootView, ivCover, ivDel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
