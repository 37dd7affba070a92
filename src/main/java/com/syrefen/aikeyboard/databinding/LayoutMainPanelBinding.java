/*
 * Finds each view of the layout_main_panel resource by id and keeps the results in public final
 * fields, so callers can reach the panel's bars, lists, tabs, radio buttons and text views without
 * their own lookups. The usual path is inflate, which adds the layout's views into a
 * caller-supplied parent and then runs bind on that same parent. bind can also be called directly
 * on any view tree that already contains the ids. Binding is all-or-nothing: bind either locates
 * all 45 required views or throws, so a constructed instance never holds a null field, and nothing
 * here rebinds or tracks changes afterwards.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivo.zl.component.tab.CommonTabLayout;
import com.syrefen.aikeyboard.R;
import com.syrefen.aikeyboard.base.widgets.CTopBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private; getRoot from ViewBinding
 * exposes the view the lookups were scoped to, not a view inside the panel layout.
 */
public final class LayoutMainPanelBinding implements ViewBinding {
  /**
   * The view passed to bind. When the binding is created through inflate this is the caller's
   * parent container, which also holds any other children the parent already had.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up with R.id.c_top_bar; the resource name and the field name differ, so search the
   * layout for the id, not the field name.
   */
  @NonNull
  public final CTopBar cTopBar;

  @NonNull
  public final CircleImageView civSetting;

  @NonNull
  public final ConstraintLayout clCustomizeTag;

  @NonNull
  public final ConstraintLayout clImTag;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ConstraintLayout clMyTag;

  @NonNull
  public final ImageView ivCustomizeTag;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivImTag;

  /**
   * Declared as a TextView, so bind throws ClassCastException, not the missing-view error, if the
   * view under R.id.ivIntimacy is of an unrelated class.
   */
  @NonNull
  public final TextView ivIntimacy;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivMyTag;

  @NonNull
  public final ImageView ivRelationBack;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * A RelativeLayout, although the fields around it with the same prefix are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llSettingHeader;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RadioButton rbLove;

  @NonNull
  public final RadioButton rbWork;

  @NonNull
  public final RadioGroup rgScene;

  @NonNull
  public final RelativeLayout rlRelationHeader;

  /**
   * Found by searching rootView's descendants for R.id.root, so it is a different view from the
   * one getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final RecyclerView rvEmotion;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvRelation;

  @NonNull
  public final RecyclerView rvUtterance;

  @NonNull
  public final CommonTabLayout tab;

  @NonNull
  public final CommonTabLayout tabHi;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClear1;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDelete1;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSend1;

  @NonNull
  public final TextView tvSure;

  private LayoutMainPanelBinding(@NonNull View rootView, @NonNull CTopBar cTopBar,
      @NonNull CircleImageView civSetting, @NonNull ConstraintLayout clCustomizeTag,
      @NonNull ConstraintLayout clImTag, @NonNull ConstraintLayout clMember,
      @NonNull ConstraintLayout clMyTag, @NonNull ImageView ivCustomizeTag,
      @NonNull ImageView ivHi, @NonNull ImageView ivImTag, @NonNull TextView ivIntimacy,
      @NonNull ImageView ivMember, @NonNull ImageView ivMyTag, @NonNull ImageView ivRelationBack,
      @NonNull ImageView ivSettingBack, @NonNull LinearLayout llHi, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llRelation, @NonNull LinearLayout llSetting,
      @NonNull RelativeLayout llSettingHeader, @NonNull LinearLayout llVip,
      @NonNull RadioButton rbLove, @NonNull RadioButton rbWork, @NonNull RadioGroup rgScene,
      @NonNull RelativeLayout rlRelationHeader, @NonNull RelativeLayout root,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull RecyclerView rvEmotion, @NonNull RecyclerView rvItem,
      @NonNull RecyclerView rvRelation, @NonNull RecyclerView rvUtterance,
      @NonNull CommonTabLayout tab, @NonNull CommonTabLayout tabHi, @NonNull TextView tvClear,
      @NonNull TextView tvClear1, @NonNull TextView tvCopy, @NonNull TextView tvDelete,
      @NonNull TextView tvDelete1, @NonNull TextView tvPaste, @NonNull TextView tvPay,
      @NonNull TextView tvRelation, @NonNull TextView tvSend, @NonNull TextView tvSend1,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cTopBar = cTopBar;
    this.civSetting = civSetting;
    this.clCustomizeTag = clCustomizeTag;
    this.clImTag = clImTag;
    this.clMember = clMember;
    this.clMyTag = clMyTag;
    this.ivCustomizeTag = ivCustomizeTag;
    this.ivHi = ivHi;
    this.ivImTag = ivImTag;
    this.ivIntimacy = ivIntimacy;
    this.ivMember = ivMember;
    this.ivMyTag = ivMyTag;
    this.ivRelationBack = ivRelationBack;
    this.ivSettingBack = ivSettingBack;
    this.llHi = llHi;
    this.llMain = llMain;
    this.llRelation = llRelation;
    this.llSetting = llSetting;
    this.llSettingHeader = llSettingHeader;
    this.llVip = llVip;
    this.rbLove = rbLove;
    this.rbWork = rbWork;
    this.rgScene = rgScene;
    this.rlRelationHeader = rlRelationHeader;
    this.root = root;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.rvEmotion = rvEmotion;
    this.rvItem = rvItem;
    this.rvRelation = rvRelation;
    this.rvUtterance = rvUtterance;
    this.tab = tab;
    this.tabHi = tabHi;
    this.tvClear = tvClear;
    this.tvClear1 = tvClear1;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvDelete1 = tvDelete1;
    this.tvPaste = tvPaste;
    this.tvPay = tvPay;
    this.tvRelation = tvRelation;
    this.tvSend = tvSend;
    this.tvSend1 = tvSend1;
    this.tvSure = tvSure;
  }

  /**
   * Returns the stored rootView unchanged; after inflate that is the parent container, so
   * detaching it removes more than the panel's own views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches: the panel's views are added to parent and parent becomes the binding root.
   * There is no overload here that inflates detached views.
   */
  @NonNull
  public static LayoutMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent"; with null, the two-argument inflate would leave the
    // views unattached and bind would then be handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent because parent is
    // non-null. Calling this method twice on one parent adds a second set of views carrying the
    // same ids.
    inflater.inflate(R.layout.layout_main_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMainPanelBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.c_top_bar;
      // findChildViewById is generic, so the result is cast to CTopBar on assignment; a view of
      // the wrong class here throws ClassCastException instead of taking the break below.
      CTopBar cTopBar = ViewBindings.findChildViewById(rootView, id);
      if (cTopBar == null) {
        // Example: if c_top_bar is absent, id equals R.id.c_top_bar at this point, the exception
        // names that resource, and none of the remaining 44 ids are looked up.
        break missingId;
      }

      id = R.id.civSetting;
      CircleImageView civSetting = ViewBindings.findChildViewById(rootView, id);
      if (civSetting == null) {
        break missingId;
      }

      id = R.id.clCustomizeTag;
      ConstraintLayout clCustomizeTag = ViewBindings.findChildViewById(rootView, id);
      if (clCustomizeTag == null) {
        break missingId;
      }

      id = R.id.clImTag;
      ConstraintLayout clImTag = ViewBindings.findChildViewById(rootView, id);
      if (clImTag == null) {
        break missingId;
      }

      id = R.id.clMember;
      ConstraintLayout clMember = ViewBindings.findChildViewById(rootView, id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.clMyTag;
      ConstraintLayout clMyTag = ViewBindings.findChildViewById(rootView, id);
      if (clMyTag == null) {
        break missingId;
      }

      id = R.id.ivCustomizeTag;
      ImageView ivCustomizeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizeTag == null) {
        break missingId;
      }

      id = R.id.ivHi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.ivImTag;
      ImageView ivImTag = ViewBindings.findChildViewById(rootView, id);
      if (ivImTag == null) {
        break missingId;
      }

      id = R.id.ivIntimacy;
      TextView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = R.id.ivMember;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.ivMyTag;
      ImageView ivMyTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTag == null) {
        break missingId;
      }

      id = R.id.ivRelationBack;
      ImageView ivRelationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationBack == null) {
        break missingId;
      }

      id = R.id.ivSettingBack;
      ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.llHi;
      LinearLayout llHi = ViewBindings.findChildViewById(rootView, id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llRelation;
      LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llSettingHeader;
      RelativeLayout llSettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSettingHeader == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rbLove;
      RadioButton rbLove = ViewBindings.findChildViewById(rootView, id);
      if (rbLove == null) {
        break missingId;
      }

      id = R.id.rbWork;
      RadioButton rbWork = ViewBindings.findChildViewById(rootView, id);
      if (rbWork == null) {
        break missingId;
      }

      id = R.id.rgScene;
      RadioGroup rgScene = ViewBindings.findChildViewById(rootView, id);
      if (rgScene == null) {
        break missingId;
      }

      id = R.id.rlRelationHeader;
      RelativeLayout rlRelationHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlRelationHeader == null) {
        break missingId;
      }

      id = R.id.root;
      // ViewBindings searches only rootView's children and their descendants, so rootView itself
      // never matches R.id.root even if it carries that id.
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.rvEmotion;
      RecyclerView rvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotion == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.rvRelation;
      RecyclerView rvRelation = ViewBindings.findChildViewById(rootView, id);
      if (rvRelation == null) {
        break missingId;
      }

      id = R.id.rvUtterance;
      RecyclerView rvUtterance = ViewBindings.findChildViewById(rootView, id);
      if (rvUtterance == null) {
        break missingId;
      }

      id = R.id.tab;
      CommonTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tabHi;
      CommonTabLayout tabHi = ViewBindings.findChildViewById(rootView, id);
      if (tabHi == null) {
        break missingId;
      }

      // Several ids use underscores, such as tv_clear, while their fields are camel case, such as
      // tvClear; the constant must match the id exactly as the layout declares it.
      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_clear1;
      TextView tvClear1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClear1 == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete1;
      TextView tvDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete1 == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send1;
      TextView tvSend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSend1 == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeeded, so every argument is non-null; the argument
      // order must match the constructor's parameter list exactly, since many neighbouring
      // parameters share a type.
      return new LayoutMainPanelBinding(rootView, cTopBar, civSetting, clCustomizeTag, clImTag,
          clMember, clMyTag, ivCustomizeTag, ivHi, ivImTag, ivIntimacy, ivMember, ivMyTag,
          ivRelationBack, ivSettingBack, llHi, llMain, llRelation, llSetting, llSettingHeader,
          llVip, rbLove, rbWork, rgScene, rlRelationHeader, root, row1, row2, row3, rvEmotion,
          rvItem, rvRelation, rvUtterance, tab, tabHi, tvClear, tvClear1, tvCopy, tvDelete,
          tvDelete1, tvPaste, tvPay, tvRelation, tvSend, tvSend1, tvSure);
    }
    // getResourceName expands the numeric id into its full package:type/entry name, so the message
    // identifies the view even though only an int was tracked.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id therefore fails with NullPointerException at bind time
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
