/*
 * Holds typed references to the twenty-nine child views of the item_mine_top layout, plus its
 * ConstraintLayout root, so callers read them as fields instead of looking each one up. Both
 * inflate methods build the view tree from R.layout.item_mine_top and pass its root to bind. bind
 * looks up every id in a fixed order and calls the private constructor only once all of them are
 * found. If an id is absent, bind stops at the first one and throws a NullPointerException that
 * names it.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

/**
 * Instances are immutable: every reference is set once in the constructor, and the root is reached
 * only through getRoot.
 */
public final class ItemMineTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type relies on the ConstraintLayout cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View cardBg;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final Space divider;

  @NonNull
  public final View divider1;

  /**
   * Each field's declared class must match the class of the view with that id in the layout, or
   * the typed assignment in bind fails with a ClassCastException.
   */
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
  public final ImageView headImg;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayout realUserInfoLayout;

  @NonNull
  public final TextView secondTimeTv;

  @NonNull
  public final Space shadowBottomSpace;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final ImageView switchImg;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final LinearLayout temporaryLayout;

  @NonNull
  public final TextView timeDescTv;

  @NonNull
  public final ImageView timeFirstImg;

  @NonNull
  public final TextView timeFirstTv;

  @NonNull
  public final TextView timeLineTv;

  @NonNull
  public final ImageView timeSecondImg;

  @NonNull
  public final Space topBgSpace;

  @NonNull
  public final FrameLayout userInfoLayout;

  /**
   * Private, so instances come only from bind; it stores references without checking them because
   * bind has already rejected every null.
   */
  private ItemMineTopBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull Space bottomSpace, @NonNull View cardBg, @NonNull TextView descTv,
      @NonNull Space divider, @NonNull View divider1, @NonNull ImageView emojiImg,
      @NonNull TextView endTimeTv, @NonNull TextView endTv, @NonNull TextView fastingStartTimeTv,
      @NonNull TextView fastingTimeTv, @NonNull ImageView headImg, @NonNull Button loginBtn,
      @NonNull TextView nickNameTv, @NonNull LinearLayout realUserInfoLayout,
      @NonNull TextView secondTimeTv, @NonNull Space shadowBottomSpace,
      @NonNull TextView startTimeTv, @NonNull TextView startTv, @NonNull ImageView switchImg,
      @NonNull TextView switchTv, @NonNull LinearLayout temporaryLayout,
      @NonNull TextView timeDescTv, @NonNull ImageView timeFirstImg, @NonNull TextView timeFirstTv,
      @NonNull TextView timeLineTv, @NonNull ImageView timeSecondImg, @NonNull Space topBgSpace,
      @NonNull FrameLayout userInfoLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSpace = bottomSpace;
    this.cardBg = cardBg;
    this.descTv = descTv;
    this.divider = divider;
    this.divider1 = divider1;
    this.emojiImg = emojiImg;
    this.endTimeTv = endTimeTv;
    this.endTv = endTv;
    this.fastingStartTimeTv = fastingStartTimeTv;
    this.fastingTimeTv = fastingTimeTv;
    this.headImg = headImg;
    this.loginBtn = loginBtn;
    this.nickNameTv = nickNameTv;
    this.realUserInfoLayout = realUserInfoLayout;
    this.secondTimeTv = secondTimeTv;
    this.shadowBottomSpace = shadowBottomSpace;
    this.startTimeTv = startTimeTv;
    this.startTv = startTv;
    this.switchImg = switchImg;
    this.switchTv = switchTv;
    this.temporaryLayout = temporaryLayout;
    this.timeDescTv = timeDescTv;
    this.timeFirstImg = timeFirstImg;
    this.timeFirstTv = timeFirstTv;
    this.timeLineTv = timeLineTv;
    this.timeSecondImg = timeSecondImg;
    this.topBgSpace = topBgSpace;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which for the inflate methods is the freshly
    // inflated root.
    return rootView;
  }

  @NonNull
  public static ItemMineTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it, while false
    // keeps the root detached; attaching happens on the next line only when asked.
    View root = inflater.inflate(R.layout.item_mine_top, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, after the root's children already
      // exist.
      parent.addView(root);
    }
    // Binding runs the same way whether or not the root was attached, since the lookups only
    // search below the root.
    return bind(root);
  }

  @NonNull
  public static ItemMineTopBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it still names the view that
    // was missing.
    int id;
    // A break leaves this labelled block, skips the constructor and falls through to the
    // exception; reaching the end of the block returns the binding instead.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The lookups follow the field order, and only the first missing id is reported even when
      // several are absent.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cardBg;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      // Example: a layout that lacks loginBtn passes the twelve lookups from bg to headImg, breaks
      // here with id set to R.id.loginBtn, and the exception names that id.
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.realUserInfoLayout;
      LinearLayout realUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (realUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.secondTimeTv;
      TextView secondTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTimeTv == null) {
        break missingId;
      }

      id = R.id.shadowBottomSpace;
      Space shadowBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomSpace == null) {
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

      id = R.id.switchImg;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
        break missingId;
      }

      id = R.id.switchTv;
      TextView switchTv = ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.temporaryLayout;
      LinearLayout temporaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (temporaryLayout == null) {
        break missingId;
      }

      id = R.id.timeDescTv;
      TextView timeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDescTv == null) {
        break missingId;
      }

      id = R.id.timeFirstImg;
      ImageView timeFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (timeFirstImg == null) {
        break missingId;
      }

      id = R.id.timeFirstTv;
      TextView timeFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (timeFirstTv == null) {
        break missingId;
      }

      id = R.id.timeLineTv;
      TextView timeLineTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLineTv == null) {
        break missingId;
      }

      id = R.id.timeSecondImg;
      ImageView timeSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (timeSecondImg == null) {
        break missingId;
      }

      id = R.id.topBgSpace;
      Space topBgSpace = ViewBindings.findChildViewById(rootView, id);
      if (topBgSpace == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      // This is the last required view; finding it means all twenty-nine lookups succeeded.
      FrameLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here even though every id was found.
      return new ItemMineTopBinding((ConstraintLayout) rootView, bg, bottomSpace, cardBg, descTv,
          divider, divider1, emojiImg, endTimeTv, endTv, fastingStartTimeTv, fastingTimeTv, headImg,
          loginBtn, nickNameTv, realUserInfoLayout, secondTimeTv, shadowBottomSpace, startTimeTv,
          startTv, switchImg, switchTv, temporaryLayout, timeDescTv, timeFirstImg, timeFirstTv,
          timeLineTv, timeSecondImg, topBgSpace, userInfoLayout);
    }
    // getResourceName gives the full package:type/name form, for example
    // com.solnevik.fasteasy:id/bg, so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers are not forced to handle
    // a layout that does not match the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
