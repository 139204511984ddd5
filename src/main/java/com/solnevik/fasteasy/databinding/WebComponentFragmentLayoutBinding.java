/*
 * Binds the web_component_fragment_layout layout: a LinearLayout root holding a WebComponent, a
 * loading ProgressBar, a retry FrameLayout, a custom FrameLayout layer and an ImageView. inflate
 * inflates the layout and hands its root to bind, which can also bind a root inflated elsewhere.
 * bind requires five children by id and returns a binding only if all are found. Otherwise it
 * throws a NullPointerException that names the first absent id.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.webview.WebComponent;

public final class WebComponentFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notchCompatLayer;

  /**
   * Refers to the root itself, the same object getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar webComponentLoadingLayer;

  @NonNull
  public final FrameLayout webComponentRetryLayout;

  @NonNull
  public final FrameLayout webCustomLayer;

  @NonNull
  public final WebComponent webView;

  private WebComponentFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notchCompatLayer, @NonNull LinearLayout container,
      @NonNull ProgressBar webComponentLoadingLayer,
      @NonNull FrameLayout webComponentRetryLayout, @NonNull FrameLayout webCustomLayer,
      @NonNull WebComponent webView) {
    this.rootView = rootView;
    this.notchCompatLayer = notchCompatLayer;
    this.container = container;
    this.webComponentLoadingLayer = webComponentLoadingLayer;
    this.webComponentRetryLayout = webComponentRetryLayout;
    this.webCustomLayer = webCustomLayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebComponentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebComponentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it; with false,
    // parent only informs the layout params.
    View root = inflater.inflate(R.layout.web_component_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebComponentFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.notch_compat_layer;
      ImageView notchCompatLayer = ViewBindings.findChildViewById(rootView, id);
      if (notchCompatLayer == null) {
        break missingId;
      }

      // This cast sits after the notch_compat_layer lookup. A root missing that child therefore
      // reports the missing id before a wrong root type would raise ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.web_component_loading_layer;
      ProgressBar webComponentLoadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (webComponentLoadingLayer == null) {
        break missingId;
      }

      id = R.id.web_component_retry_layout;
      FrameLayout webComponentRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (webComponentRetryLayout == null) {
        break missingId;
      }

      id = R.id.web_custom_layer;
      FrameLayout webCustomLayer = ViewBindings.findChildViewById(rootView, id);
      if (webCustomLayer == null) {
        break missingId;
      }

      // web_view is looked up last, so if both web_custom_layer and web_view are absent, the
      // message names web_custom_layer.
      id = R.id.web_view;
      WebComponent webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is passed twice, cast separately, once as the root and once as container.
      return new WebComponentFragmentLayoutBinding((LinearLayout) rootView, notchCompatLayer,
          container, webComponentLoadingLayer, webComponentRetryLayout, webCustomLayer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
