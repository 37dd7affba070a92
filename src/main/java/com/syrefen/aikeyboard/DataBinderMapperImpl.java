/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes for this app's
 * 37 layouts, and lists the mappers of other libraries it depends on. A layout id is first turned
 * into a dense internal number from 1 to 37 through INTERNAL_LAYOUT_ID_LOOKUP, and that number
 * selects a switch case. The case checks the root view's tag against the one string it accepts and
 * constructs the matching binding with the given component. getLayoutId runs the other way, from
 * tag string back to layout id, through the lazily built InnerLayoutIdLookup map, and
 * convertBrIdToString reads the one-entry InnerBrLookup table. The constants, the switch cases and
 * both layout tables must agree entry for entry, and all shared state is static and written only
 * in static initializers.
 */
package com.syrefen.aikeyboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.databinding.ActivityMineTaglistBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivityMyIntimacyBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivityMyKeyboardBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivityMyKeyboardCustomBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivityMyKeyboardGuideBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivityReportBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivitySplashBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivityTagAddBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivityTagCreateBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivityTagMarketBindingImpl;
import com.syrefen.aikeyboard.databinding.ActivityTagRelationBindingImpl;
import com.syrefen.aikeyboard.databinding.DialogItemCouponBindingImpl;
import com.syrefen.aikeyboard.databinding.DialogRalrivoCustomBindingImpl;
import com.syrefen.aikeyboard.databinding.FragmentHomeBindingImpl;
import com.syrefen.aikeyboard.databinding.FragmentMarketBindingImpl;
import com.syrefen.aikeyboard.databinding.FragmentMyKeyboardlistBindingImpl;
import com.syrefen.aikeyboard.databinding.ItemChatTextInBindingImpl;
import com.syrefen.aikeyboard.databinding.ItemChatTextOutBindingImpl;
import com.syrefen.aikeyboard.databinding.ItemChatUnknownBindingImpl;
import com.syrefen.aikeyboard.databinding.LayoutBirthdayBindingImpl;
import com.syrefen.aikeyboard.databinding.LayoutGenderBindingImpl;
import com.syrefen.aikeyboard.databinding.LayoutHomeEmptyBindingImpl;
import com.syrefen.aikeyboard.databinding.LayoutImeFloatBindingImpl;
import com.syrefen.aikeyboard.databinding.LayoutImePickerBindingImpl;
import com.syrefen.aikeyboard.databinding.LayoutKeyboardBindingImpl;
import com.syrefen.aikeyboard.databinding.LayoutPreviewBindingImpl;
import com.syrefen.aikeyboard.databinding.LayoutRelationBindingImpl;
import com.syrefen.aikeyboard.databinding.UserActivityAboutBindingImpl;
import com.syrefen.aikeyboard.databinding.UserActivityCreateOwnerKeyboardBindingImpl;
import com.syrefen.aikeyboard.databinding.UserActivityFirstLoginBindingImpl;
import com.syrefen.aikeyboard.databinding.UserActivityGuideBindingImpl;
import com.syrefen.aikeyboard.databinding.UserActivityH5BindingImpl;
import com.syrefen.aikeyboard.databinding.UserActivityKeyboardSettingBindingImpl;
import com.syrefen.aikeyboard.databinding.UserActivityLoginBindingImpl;
import com.syrefen.aikeyboard.databinding.UserActivityLoginCodeBindingImpl;
import com.syrefen.aikeyboard.databinding.UserActivityProfileBindingImpl;
import com.syrefen.aikeyboard.databinding.ViewChatLoadMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance reads the same static tables, and each method's
 * result depends only on its arguments and those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 37 with no gaps, and 0 is never used: SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMINETAGLIST = 1;

  private static final int LAYOUT_ACTIVITYMYINTIMACY = 2;

  private static final int LAYOUT_ACTIVITYMYKEYBOARD = 3;

  private static final int LAYOUT_ACTIVITYMYKEYBOARDCUSTOM = 4;

  private static final int LAYOUT_ACTIVITYMYKEYBOARDGUIDE = 5;

  private static final int LAYOUT_ACTIVITYREPORT = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYTAGADD = 8;

  private static final int LAYOUT_ACTIVITYTAGCREATE = 9;

  private static final int LAYOUT_ACTIVITYTAGMARKET = 10;

  private static final int LAYOUT_ACTIVITYTAGRELATION = 11;

  private static final int LAYOUT_DIALOGITEMCOUPON = 12;

  private static final int LAYOUT_DIALOGRALRIVOCUSTOM = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTMARKET = 15;

  private static final int LAYOUT_FRAGMENTMYKEYBOARDLIST = 16;

  private static final int LAYOUT_ITEMCHATTEXTIN = 17;

  private static final int LAYOUT_ITEMCHATTEXTOUT = 18;

  private static final int LAYOUT_ITEMCHATUNKNOWN = 19;

  private static final int LAYOUT_LAYOUTBIRTHDAY = 20;

  private static final int LAYOUT_LAYOUTGENDER = 21;

  private static final int LAYOUT_LAYOUTHOMEEMPTY = 22;

  private static final int LAYOUT_LAYOUTIMEFLOAT = 23;

  private static final int LAYOUT_LAYOUTIMEPICKER = 24;

  private static final int LAYOUT_LAYOUTKEYBOARD = 25;

  private static final int LAYOUT_LAYOUTPREVIEW = 26;

  private static final int LAYOUT_LAYOUTRELATION = 27;

  private static final int LAYOUT_USERACTIVITYABOUT = 28;

  private static final int LAYOUT_USERACTIVITYCREATEOWNERKEYBOARD = 29;

  private static final int LAYOUT_USERACTIVITYFIRSTLOGIN = 30;

  private static final int LAYOUT_USERACTIVITYGUIDE = 31;

  private static final int LAYOUT_USERACTIVITYH5 = 32;

  private static final int LAYOUT_USERACTIVITYKEYBOARDSETTING = 33;

  private static final int LAYOUT_USERACTIVITYLOGIN = 34;

  private static final int LAYOUT_USERACTIVITYLOGINCODE = 35;

  private static final int LAYOUT_USERACTIVITYPROFILE = 36;

  /**
   * The highest number, 37, equals the capacity given to both lookup tables and the number of
   * switch cases in the single-view getDataBinder.
   */
  private static final int LAYOUT_VIEWCHATLOADMORE = 37;

  /**
   * Keyed by R.layout resource id, with the internal numbers above as values; a capacity of 37
   * equals the number of puts below, so filling it needs no array growth. Adding a layout means
   * adding a constant, a put here, a case in getDataBinder and an entry in InnerLayoutIdLookup;
   * leaving out any one makes the layout look unknown or its tag be rejected.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Resource ids are the keys, so putting the same id twice would replace the earlier value
    // rather than add a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_mine_taglist, LAYOUT_ACTIVITYMINETAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_my_intimacy, LAYOUT_ACTIVITYMYINTIMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_my_keyboard, LAYOUT_ACTIVITYMYKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_my_keyboard_custom, LAYOUT_ACTIVITYMYKEYBOARDCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_my_keyboard_guide, LAYOUT_ACTIVITYMYKEYBOARDGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    // Example: R.layout.activity_splash is stored with value 7, so a later getDataBinder call with
    // that id reaches the LAYOUT_ACTIVITYSPLASH case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_tag_add, LAYOUT_ACTIVITYTAGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_tag_create, LAYOUT_ACTIVITYTAGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_tag_market, LAYOUT_ACTIVITYTAGMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.activity_tag_relation, LAYOUT_ACTIVITYTAGRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.dialog_item_coupon, LAYOUT_DIALOGITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.dialog_ralrivo_custom, LAYOUT_DIALOGRALRIVOCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.fragment_my_keyboardlist, LAYOUT_FRAGMENTMYKEYBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.item_chat_text_in, LAYOUT_ITEMCHATTEXTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.item_chat_text_out, LAYOUT_ITEMCHATTEXTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.item_chat_unknown, LAYOUT_ITEMCHATUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.layout_birthday, LAYOUT_LAYOUTBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.layout_gender, LAYOUT_LAYOUTGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.layout_home_empty, LAYOUT_LAYOUTHOMEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.layout_ime_float, LAYOUT_LAYOUTIMEFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.layout_ime_picker, LAYOUT_LAYOUTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.layout_keyboard, LAYOUT_LAYOUTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.layout_preview, LAYOUT_LAYOUTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.layout_relation, LAYOUT_LAYOUTRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.user_activity_about, LAYOUT_USERACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.user_activity_create_owner_keyboard, LAYOUT_USERACTIVITYCREATEOWNERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.user_activity_first_login, LAYOUT_USERACTIVITYFIRSTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.user_activity_guide, LAYOUT_USERACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.user_activity_h5, LAYOUT_USERACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.user_activity_keyboard_setting, LAYOUT_USERACTIVITYKEYBOARDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.user_activity_login_code, LAYOUT_USERACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.user_activity_profile, LAYOUT_USERACTIVITYPROFILE);
    // view_chat_load_more is entered here like every other layout, so the single-view
    // getDataBinder also reaches it and wraps the view in an array for its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrefen.aikeyboard.R.layout.view_chat_load_more, LAYOUT_VIEWCHATLOADMORE);
  }

  /**
   * Builds the binding for a layout inflated with one root view. Ids missing from the table skip
   * the tag check and return null, while every known id either returns a binding or throws,
   * because each of the 37 internal numbers has a case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the large, sparse resource id into the small number the switch selects on; an id not
    // in the table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id belongs to no layout here; no negative value can come back, since every
    // stored value lies between 1 and 37.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views passed with an unknown id are never
      // inspected.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch as a plain RuntimeException, so for a known
      // layout a null tag and a wrong tag end in different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has one shape: compare the tag with the single accepted string, construct the
      // binding on a match, otherwise throw IllegalArgumentException naming the layout and the
      // received tag; no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMINETAGLIST: {
          // equals is called on the string literal, so a tag that is not a String, or a String
          // with any other text, simply fails the test and reaches the throw below instead of
          // causing a ClassCastException.
          if ("layout/activity_mine_taglist_0".equals(tag)) {
            return new ActivityMineTaglistBindingImpl(component, view);
          }
          // The received tag is joined into the message through string concatenation, so its
          // toString text appears in the exception.
          throw new IllegalArgumentException("The tag for activity_mine_taglist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINTIMACY: {
          if ("layout/activity_my_intimacy_0".equals(tag)) {
            return new ActivityMyIntimacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_intimacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYKEYBOARD: {
          if ("layout/activity_my_keyboard_0".equals(tag)) {
            return new ActivityMyKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYKEYBOARDCUSTOM: {
          if ("layout/activity_my_keyboard_custom_0".equals(tag)) {
            return new ActivityMyKeyboardCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_keyboard_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYKEYBOARDGUIDE: {
          if ("layout/activity_my_keyboard_guide_0".equals(tag)) {
            return new ActivityMyKeyboardGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_keyboard_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        // Example: a root view tagged layout/activity_splash_0 passed with
        // R.layout.activity_splash goes through number 7 to this case and gets a new
        // ActivitySplashBindingImpl; the same view tagged layout/activity_splash_1 is thrown out
        // here.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAGADD: {
          if ("layout/activity_tag_add_0".equals(tag)) {
            return new ActivityTagAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tag_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAGCREATE: {
          if ("layout/activity_tag_create_0".equals(tag)) {
            return new ActivityTagCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tag_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAGMARKET: {
          if ("layout/activity_tag_market_0".equals(tag)) {
            return new ActivityTagMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tag_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAGRELATION: {
          if ("layout/activity_tag_relation_0".equals(tag)) {
            return new ActivityTagRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tag_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMCOUPON: {
          if ("layout/dialog_item_coupon_0".equals(tag)) {
            return new DialogItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRALRIVOCUSTOM: {
          if ("layout/dialog_ralrivo_custom_0".equals(tag)) {
            return new DialogRalrivoCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ralrivo_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKET: {
          if ("layout/fragment_market_0".equals(tag)) {
            return new FragmentMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYKEYBOARDLIST: {
          if ("layout/fragment_my_keyboardlist_0".equals(tag)) {
            return new FragmentMyKeyboardlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_keyboardlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTEXTIN: {
          if ("layout/item_chat_text_in_0".equals(tag)) {
            return new ItemChatTextInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_text_in is invalid. Received: " + tag);
        }
        // The case is chosen by the id and the tag must still match, so a view inflated from
        // item_chat_text_in but passed with the item_chat_text_out id fails this comparison and
        // throws instead of being bound as the wrong layout.
        case  LAYOUT_ITEMCHATTEXTOUT: {
          if ("layout/item_chat_text_out_0".equals(tag)) {
            return new ItemChatTextOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_text_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATUNKNOWN: {
          if ("layout/item_chat_unknown_0".equals(tag)) {
            return new ItemChatUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBIRTHDAY: {
          if ("layout/layout_birthday_0".equals(tag)) {
            return new LayoutBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGENDER: {
          if ("layout/layout_gender_0".equals(tag)) {
            return new LayoutGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEEMPTY: {
          if ("layout/layout_home_empty_0".equals(tag)) {
            return new LayoutHomeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMEFLOAT: {
          if ("layout/layout_ime_float_0".equals(tag)) {
            return new LayoutImeFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ime_float is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMEPICKER: {
          if ("layout/layout_ime_picker_0".equals(tag)) {
            return new LayoutImePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ime_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKEYBOARD: {
          if ("layout/layout_keyboard_0".equals(tag)) {
            return new LayoutKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREVIEW: {
          if ("layout/layout_preview_0".equals(tag)) {
            return new LayoutPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRELATION: {
          if ("layout/layout_relation_0".equals(tag)) {
            return new LayoutRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYABOUT: {
          if ("layout/user_activity_about_0".equals(tag)) {
            return new UserActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCREATEOWNERKEYBOARD: {
          if ("layout/user_activity_create_owner_keyboard_0".equals(tag)) {
            return new UserActivityCreateOwnerKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_create_owner_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFIRSTLOGIN: {
          if ("layout/user_activity_first_login_0".equals(tag)) {
            return new UserActivityFirstLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_first_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYGUIDE: {
          if ("layout/user_activity_guide_0".equals(tag)) {
            return new UserActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYH5: {
          if ("layout/user_activity_h5_0".equals(tag)) {
            return new UserActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYKEYBOARDSETTING: {
          if ("layout/user_activity_keyboard_setting_0".equals(tag)) {
            return new UserActivityKeyboardSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_keyboard_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGIN: {
          if ("layout/user_activity_login_0".equals(tag)) {
            return new UserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGINCODE: {
          if ("layout/user_activity_login_code_0".equals(tag)) {
            return new UserActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPROFILE: {
          if ("layout/user_activity_profile_0".equals(tag)) {
            return new UserActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_profile is invalid. Received: " + tag);
        }
        // Unlike every other case, this binding's constructor takes an array of root views, so the
        // single view is wrapped in a one-element array; the View[] overload below builds the same
        // class from the caller's array.
        case  LAYOUT_VIEWCHATLOADMORE: {
          if ("layout/view_chat_load_more_0".equals(tag)) {
            return new ViewChatLoadMoreBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_chat_load_more is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case either
    // returns or throws; the mappers from collectDependencies are separate objects and are not
    // consulted here.
    return null;
  }

  /**
   * Builds a binding for a layout whose root is several sibling views; only view_chat_load_more is
   * handled this way.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array guarantees that views[0] below is a valid index.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; an unknown id gives 0 and goes straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known ids other than view_chat_load_more pass the tag read, match no case and return null at
    // the end rather than throwing; for example, R.layout.activity_splash with a tagged array
    // returns null. They still throw if views[0] has no tag.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the later views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWCHATLOADMORE: {
          if ("layout/view_chat_load_more_0".equals(tag)) {
            // The whole array goes to the constructor, not just the first view.
            return new ViewChatLoadMoreBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_chat_load_more is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: getLayoutId("layout/activity_splash_0") returns
   * R.layout.activity_splash, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 7.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and any unmatched tag both give 0, the same value SparseIntArray uses for a
    // missing key, so callers need only one not-found check.
    if (tag == null) {
      return 0;
    }
    // This is the only reference to InnerLayoutIdLookup, so Java builds its 37-entry map on the
    // first getLayoutId call rather than when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all"; SparseArray.get returns null for any other id, so callers
   * receive null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added. Each call returns a new list of new mapper
    // instances, so a caller may keep or change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The returned list keeps the order of these adds, and this class holds no reference to the
    // mappers it creates.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.gyf.immersionbar.DataBinderMapperImpl());
    result.add(new com.gyf.immersionbar.components.DataBinderMapperImpl());
    result.add(new com.ralrivo.zl.framwork.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that its SparseArray is built only when convertBrIdToString first reads sKeys; it
   * holds one entry, so the capacity of 1 is exact.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map, built on first access from getLayoutId. With HashMap's
   * default load factor of 0.75, a requested capacity of 37 rounds up to a table of 64 with a
   * resize threshold of 48, so the 37 puts below never cause a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key is the exact string the matching getDataBinder case accepts, and each value is
      // the R.layout id whose INTERNAL_LAYOUT_ID_LOOKUP entry leads to that case; changing a
      // string in one place only would make getLayoutId and getDataBinder disagree.
      sKeys.put("layout/activity_mine_taglist_0", com.syrefen.aikeyboard.R.layout.activity_mine_taglist);
      sKeys.put("layout/activity_my_intimacy_0", com.syrefen.aikeyboard.R.layout.activity_my_intimacy);
      sKeys.put("layout/activity_my_keyboard_0", com.syrefen.aikeyboard.R.layout.activity_my_keyboard);
      sKeys.put("layout/activity_my_keyboard_custom_0", com.syrefen.aikeyboard.R.layout.activity_my_keyboard_custom);
      sKeys.put("layout/activity_my_keyboard_guide_0", com.syrefen.aikeyboard.R.layout.activity_my_keyboard_guide);
      sKeys.put("layout/activity_report_0", com.syrefen.aikeyboard.R.layout.activity_report);
      sKeys.put("layout/activity_splash_0", com.syrefen.aikeyboard.R.layout.activity_splash);
      sKeys.put("layout/activity_tag_add_0", com.syrefen.aikeyboard.R.layout.activity_tag_add);
      sKeys.put("layout/activity_tag_create_0", com.syrefen.aikeyboard.R.layout.activity_tag_create);
      sKeys.put("layout/activity_tag_market_0", com.syrefen.aikeyboard.R.layout.activity_tag_market);
      sKeys.put("layout/activity_tag_relation_0", com.syrefen.aikeyboard.R.layout.activity_tag_relation);
      sKeys.put("layout/dialog_item_coupon_0", com.syrefen.aikeyboard.R.layout.dialog_item_coupon);
      sKeys.put("layout/dialog_ralrivo_custom_0", com.syrefen.aikeyboard.R.layout.dialog_ralrivo_custom);
      sKeys.put("layout/fragment_home_0", com.syrefen.aikeyboard.R.layout.fragment_home);
      sKeys.put("layout/fragment_market_0", com.syrefen.aikeyboard.R.layout.fragment_market);
      sKeys.put("layout/fragment_my_keyboardlist_0", com.syrefen.aikeyboard.R.layout.fragment_my_keyboardlist);
      sKeys.put("layout/item_chat_text_in_0", com.syrefen.aikeyboard.R.layout.item_chat_text_in);
      sKeys.put("layout/item_chat_text_out_0", com.syrefen.aikeyboard.R.layout.item_chat_text_out);
      sKeys.put("layout/item_chat_unknown_0", com.syrefen.aikeyboard.R.layout.item_chat_unknown);
      sKeys.put("layout/layout_birthday_0", com.syrefen.aikeyboard.R.layout.layout_birthday);
      sKeys.put("layout/layout_gender_0", com.syrefen.aikeyboard.R.layout.layout_gender);
      sKeys.put("layout/layout_home_empty_0", com.syrefen.aikeyboard.R.layout.layout_home_empty);
      sKeys.put("layout/layout_ime_float_0", com.syrefen.aikeyboard.R.layout.layout_ime_float);
      sKeys.put("layout/layout_ime_picker_0", com.syrefen.aikeyboard.R.layout.layout_ime_picker);
      sKeys.put("layout/layout_keyboard_0", com.syrefen.aikeyboard.R.layout.layout_keyboard);
      sKeys.put("layout/layout_preview_0", com.syrefen.aikeyboard.R.layout.layout_preview);
      sKeys.put("layout/layout_relation_0", com.syrefen.aikeyboard.R.layout.layout_relation);
      sKeys.put("layout/user_activity_about_0", com.syrefen.aikeyboard.R.layout.user_activity_about);
      sKeys.put("layout/user_activity_create_owner_keyboard_0", com.syrefen.aikeyboard.R.layout.user_activity_create_owner_keyboard);
      sKeys.put("layout/user_activity_first_login_0", com.syrefen.aikeyboard.R.layout.user_activity_first_login);
      sKeys.put("layout/user_activity_guide_0", com.syrefen.aikeyboard.R.layout.user_activity_guide);
      sKeys.put("layout/user_activity_h5_0", com.syrefen.aikeyboard.R.layout.user_activity_h5);
      sKeys.put("layout/user_activity_keyboard_setting_0", com.syrefen.aikeyboard.R.layout.user_activity_keyboard_setting);
      sKeys.put("layout/user_activity_login_0", com.syrefen.aikeyboard.R.layout.user_activity_login);
      sKeys.put("layout/user_activity_login_code_0", com.syrefen.aikeyboard.R.layout.user_activity_login_code);
      sKeys.put("layout/user_activity_profile_0", com.syrefen.aikeyboard.R.layout.user_activity_profile);
      // This last entry completes 37 keys, one per internal layout number, so every tag
      // getDataBinder accepts resolves to a nonzero id here.
      sKeys.put("layout/view_chat_load_more_0", com.syrefen.aikeyboard.R.layout.view_chat_load_more);
    }
  }
}
