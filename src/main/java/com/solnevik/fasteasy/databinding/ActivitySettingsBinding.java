/*
 * Binds the settings screen layout to typed view references. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up eight required children by id and builds the binding only when all
 * of them are found. The result holds the root LinearLayout and those views as final fields, so it
 * stays fixed to that one view tree.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.SToolbar;

import me.simple.building.BuildingRecyclerView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which already returns it as a LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BuildingRecyclerView aboutMeRecy;

  @NonNull
  public final TextView aboutMeTv;

  @NonNull
  public final BuildingRecyclerView contactUsRecy;

  @NonNull
  public final TextView contactUsTv;

  @NonNull
  public final BuildingRecyclerView reminderRecy;

  @NonNull
  public final TextView reminderTv;

  @NonNull
  public final SToolbar toolsBar;

  @NonNull
  public final TextView versionTv;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BuildingRecyclerView aboutMeRecy, @NonNull TextView aboutMeTv,
      @NonNull BuildingRecyclerView contactUsRecy, @NonNull TextView contactUsTv,
      @NonNull BuildingRecyclerView reminderRecy, @NonNull TextView reminderTv,
      @NonNull SToolbar toolsBar, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.aboutMeRecy = aboutMeRecy;
    this.aboutMeTv = aboutMeTv;
    this.contactUsRecy = contactUsRecy;
    this.contactUsTv = contactUsTv;
    this.reminderRecy = reminderRecy;
    this.reminderTv = reminderTv;
    this.toolsBar = toolsBar;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no layout params from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes produce fitting layout params, but
    // attach is false here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the return and lands on the error path with id
    // still holding the view that failed. Views are checked in the order written, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.aboutMeRecy;
      BuildingRecyclerView aboutMeRecy = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeRecy == null) {
        break missingId;
      }

      id = R.id.aboutMeTv;
      TextView aboutMeTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeTv == null) {
        break missingId;
      }

      id = R.id.contactUsRecy;
      BuildingRecyclerView contactUsRecy = ViewBindings.findChildViewById(rootView, id);
      if (contactUsRecy == null) {
        break missingId;
      }

      id = R.id.contactUsTv;
      TextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.reminderRecy;
      BuildingRecyclerView reminderRecy = ViewBindings.findChildViewById(rootView, id);
      if (reminderRecy == null) {
        break missingId;
      }

      id = R.id.reminderTv;
      TextView reminderTv = ViewBindings.findChildViewById(rootView, id);
      if (reminderTv == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      SToolbar toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of any other type passed to bind throws
      // ClassCastException here, after all children were found.
      return new ActivitySettingsBinding((LinearLayout) rootView, aboutMeRecy, aboutMeTv,
          contactUsRecy, contactUsTv, reminderRecy, reminderTv, toolsBar, versionTv);
    }
    // Turns the numeric id into its resource name for the message. For example, if only versionTv
    // is missing, all seven earlier lookups pass and the message names versionTv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
