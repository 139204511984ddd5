/*
 * Binds the activity_web_component_layout layout. Its root LinearLayout serves as one of the bound
 * fields itself, and its title bar is an embedded layout that gets a binding of its own. bind does
 * two plain lookups, then binds the title bar view through WebActionBarLayoutBinding. It throws
 * with the failing id's name when a required view is absent.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class ActivityWebComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final LinearLayout settingView;

  @NonNull
  public final FrameLayout webContent;

  /**
   * Holds a nested binding rather than a view, so the title bar's children are reached through
   * webTitleBar's own fields.
   */
  @NonNull
  public final WebActionBarLayoutBinding webTitleBar;

  private ActivityWebComponentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContent, @NonNull LinearLayout settingView,
      @NonNull FrameLayout webContent, @NonNull WebActionBarLayoutBinding webTitleBar) {
    this.rootView = rootView;
    this.rootContent = rootContent;
    this.settingView = settingView;
    this.webContent = webContent;
    this.webTitleBar = webTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_web_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done here, because the root itself is this view. The cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.setting_view;
      LinearLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.web_content;
      FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_title_bar;
      // Found as a plain View and then passed to WebActionBarLayoutBinding.bind, which handles the
      // title bar's own children.
      View webTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webTitleBar == null) {
        break missingId;
      }
      WebActionBarLayoutBinding binding_webTitleBar = WebActionBarLayoutBinding.bind(webTitleBar);

      return new ActivityWebComponentLayoutBinding((LinearLayout) rootView, rootContent, settingView,
          webContent, binding_webTitleBar);
    }
    // id still holds the lookup that failed. For example, a missing web_content gives a name
    // ending in id/web_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
