/*
 * Binds the custom_tab_item_layout views to typed fields: a tab's icon, Lottie animation, label
 * and unread count. inflate builds the view tree and hands its root to bind. bind looks up all
 * four children in a fixed order and only then builds the instance, so a returned binding always
 * has every field set.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.MediumBoldTextView;

/**
 * Fields are final and set once in the private constructor, so inflate and bind are the only ways
 * to get an instance.
 */
public final class CustomTabItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView customTabIcon;

    @NonNull
    public final MediumBoldTextView customTabText;

    @NonNull
    public final LottieAnimationView lavIcon;

    @NonNull
    public final TextView tvUnread;

    private CustomTabItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView customTabIcon, @NonNull MediumBoldTextView customTabText,
            @NonNull LottieAnimationView lavIcon, @NonNull TextView tvUnread) {
        this.rootView = rootView;
        this.customTabIcon = customTabIcon;
        this.customTabText = customTabText;
        this.lavIcon = lavIcon;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Yields a detached root, which the caller can add to a parent later.
     */
    @NonNull
    public static CustomTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params; attaching is
        // done by hand below, and attachToParent true with a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.custom_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabItemLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // Lookups run in the order custom_tab_icon, custom_tab_text, lav_icon, tv_unread; if both
        // lav_icon and tv_unread are absent, id still holds lav_icon at the break, so the message
        // names only that one.
        missingId: {
            id = R.id.custom_tab_icon;
            ImageView customTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (customTabIcon == null) {
                break missingId;
            }

            id = R.id.custom_tab_text;
            MediumBoldTextView customTabText = ViewBindings.findChildViewById(rootView, id);
            if (customTabText == null) {
                break missingId;
            }

            id = R.id.lav_icon;
            LottieAnimationView lavIcon = ViewBindings.findChildViewById(rootView, id);
            if (lavIcon == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // makes bind throw ClassCastException instead of the missing-view error.
            return new CustomTabItemLayoutBinding((ConstraintLayout) rootView, customTabIcon,
                    customTabText, lavIcon, tvUnread);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
