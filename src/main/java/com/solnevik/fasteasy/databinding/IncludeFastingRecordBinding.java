package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * A view binding class for the view {@code include_fasting_record.xml}.
 * <p>
 * The {@code include_fasting_record.xml} view contains the following named sub-views:
 * <ul>
 *     <li>{@link #bg}, a {@link View}</li>
 *     <li>{@link #bottomSpace}, a {@link Space}</li>
 *     <li>{@link #divider1}, a {@link View}</li>
 *     <li>{@link #emojiImg}, a {@link ImageView}</li>
 *     <li>{@link #endTimeTv}, a {@link TextView}</li>
 *     <li>{@link #endTv}, a {@link TextView}</li>
 *     <li>{@link #fastingStartTimeTv}, a {@link TextView}</li>
 *     <li>{@link #fastingTimeTv}, a {@link TextView}</li>
 *     <li>{@link #startTimeTv}, a {@link TextView}</li>
 *     <li>{@link #startTv}, a {@link TextView}</li>
 * </ul>
 * <p>
 * To access the sub-view while in a {@code ViewBinding} it is recommended to directly use the
 * view name. For example, to access the {@link #bg} view simply call {@code binding.bg}
 * <p>
 * If using Java, you may use {@link IncludeFastingRecordBinding#bind IncludeFastingRecordBinding.bind(View)}
 */
public final class IncludeFastingRecordBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; this binding has no
   * root view of its own.
   */
  @NonNull
  private final View root;

  @NonNull
  public final View bg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView fastingStartTimeTv;

  @NonNull
  public final TextView fastingTimeTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTv;

  /**
   * Private; only bind calls this, after all ten children are found, so none is null.
   */
  private IncludeFastingRecordBinding(@NonNull View root, @NonNull View bg,
                                      @NonNull Space bottomSpace, @NonNull View divider1, @NonNull ImageView emojiImg,
                                      @NonNull TextView endTimeTv, @NonNull TextView endTv, @NonNull TextView fastingStartTimeTv,
                                      @NonNull TextView fastingTimeTv, @NonNull TextView startTimeTv, @NonNull TextView startTv) {
    this.root = root;
    this.bg = bg;
    this.bottomSpace = bottomSpace;
    this.divider1 = divider1;
    this.emojiImg = emojiImg;
    this.endTimeTv = endTimeTv;
    this.endTv = endTv;
    this.fastingStartTimeTv = fastingStartTimeTv;
    this.fastingTimeTv = fastingTimeTv;
    this.startTimeTv = startTimeTv;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * This layout is always attached to parent, so there is no attachToParent flag and parent is
   * required.
   */
  @NonNull
  public static IncludeFastingRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
    // parent is used both as the inflation target and as the binding root, so null is rejected up
    // front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the new views to parent; its return value is not needed
    // because the children are looked up from parent.
    inflater.inflate(R.layout.include_fasting_record, parent);
    // Lookups search all of parent's children, including any it held before, so parent should not
    // already contain other views with these ids.
    return bind(parent);
  }

  @NonNull
  public static IncludeFastingRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks the ten children in a fixed order and reports the first absent one. rootView is never
    // cast, so any View type can serve as root.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.emojiImg;
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.fastingStartTimeTv;
      TextView fastingStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fastingStartTimeTv == null) {
        break missingId;
      }

      id = R.id.fastingTimeTv;
      TextView fastingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fastingTimeTv == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      return new IncludeFastingRecordBinding(rootView, bg, bottomSpace, divider1, emojiImg, endTimeTv,
              endTv, fastingStartTimeTv, fastingTimeTv, startTimeTv, startTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
