/*
 * Turns an Android layout resource id plus the tagged root view of an inflated layout into the
 * matching binding object for the androidx data binding framework. getDataBinder converts the
 * R.layout id into a local code from 1 to 33 through INTERNAL_LAYOUT_ID_LOOKUP, switches on that
 * code, and builds the binding only if the root's tag equals the expected string. getLayoutId maps
 * the same tag strings back to R.layout ids through InnerLayoutIdLookup, and convertBrIdToString
 * names BR ids through InnerBrLookup. collectDependencies supplies three further mappers. The
 * codes, the switch cases and both tables must change together.
 */
package com.wm.mxm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.databinding.ActivityAboutBindingImpl;
import com.wm.mxm.databinding.ActivityAcountBindListBindingImpl;
import com.wm.mxm.databinding.ActivityChildBindingImpl;
import com.wm.mxm.databinding.ActivityGuideBindingImpl;
import com.wm.mxm.databinding.ActivityLoginBindingImpl;
import com.wm.mxm.databinding.ActivityMainBindingImpl;
import com.wm.mxm.databinding.ActivityMeditationListBindingImpl;
import com.wm.mxm.databinding.ActivityMeditationMainBindingImpl;
import com.wm.mxm.databinding.ActivityMineBindingImpl;
import com.wm.mxm.databinding.ActivityNotificationListBindingImpl;
import com.wm.mxm.databinding.ActivityPerceivingDiaryDetailsBindingImpl;
import com.wm.mxm.databinding.ActivityPerceivingDiaryListBindingImpl;
import com.wm.mxm.databinding.ActivitySettingBindingImpl;
import com.wm.mxm.databinding.ActivitySpeciListBindingImpl;
import com.wm.mxm.databinding.ActivitySplashBindingImpl;
import com.wm.mxm.databinding.ActivityTelBindingBindingImpl;
import com.wm.mxm.databinding.ActivityUserDataBindingImpl;
import com.wm.mxm.databinding.ChildItemViewBindingImpl;
import com.wm.mxm.databinding.MeditationItemViewBindingImpl;
import com.wm.mxm.databinding.NotificationItemBindingImpl;
import com.wm.mxm.databinding.PerceivingDiaryItemBindingImpl;
import com.wm.mxm.databinding.SpeciItemBindingImpl;
import com.wm.mxm.databinding.TpActivityConversationBindingImpl;
import com.wm.mxm.databinding.TpItemBulletinBindingImpl;
import com.wm.mxm.databinding.TpItemLeftImgBubbleBindingImpl;
import com.wm.mxm.databinding.TpItemLeftTxtBubbleBindingImpl;
import com.wm.mxm.databinding.TpItemLeftVideoBubbleBindingImpl;
import com.wm.mxm.databinding.TpItemLeftVoiceBubbleBindingImpl;
import com.wm.mxm.databinding.TpItemRightImgBubbleBindingImpl;
import com.wm.mxm.databinding.TpItemRightTxtBubbleBindingImpl;
import com.wm.mxm.databinding.TpItemRightVoiceBubbleBindingImpl;
import com.wm.mxm.databinding.TpItemTimeBindingImpl;
import com.wm.mxm.databinding.TpItemUnSupportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields and reads only static tables, so every instance answers every call the
 * same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 upward rather than from 0, because SparseIntArray.get returns 0
   * for an absent key and getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACOUNTBINDLIST = 2;

  private static final int LAYOUT_ACTIVITYCHILD = 3;

  private static final int LAYOUT_ACTIVITYGUIDE = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMEDITATIONLIST = 7;

  private static final int LAYOUT_ACTIVITYMEDITATIONMAIN = 8;

  private static final int LAYOUT_ACTIVITYMINE = 9;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 10;

  private static final int LAYOUT_ACTIVITYPERCEIVINGDIARYDETAILS = 11;

  private static final int LAYOUT_ACTIVITYPERCEIVINGDIARYLIST = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYSPECILIST = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYTELBINDING = 16;

  private static final int LAYOUT_ACTIVITYUSERDATA = 17;

  private static final int LAYOUT_CHILDITEMVIEW = 18;

  private static final int LAYOUT_MEDITATIONITEMVIEW = 19;

  private static final int LAYOUT_NOTIFICATIONITEM = 20;

  private static final int LAYOUT_PERCEIVINGDIARYITEM = 21;

  private static final int LAYOUT_SPECIITEM = 22;

  private static final int LAYOUT_TPACTIVITYCONVERSATION = 23;

  private static final int LAYOUT_TPITEMBULLETIN = 24;

  private static final int LAYOUT_TPITEMLEFTIMGBUBBLE = 25;

  private static final int LAYOUT_TPITEMLEFTTXTBUBBLE = 26;

  private static final int LAYOUT_TPITEMLEFTVIDEOBUBBLE = 27;

  private static final int LAYOUT_TPITEMLEFTVOICEBUBBLE = 28;

  private static final int LAYOUT_TPITEMRIGHTIMGBUBBLE = 29;

  private static final int LAYOUT_TPITEMRIGHTTXTBUBBLE = 30;

  private static final int LAYOUT_TPITEMRIGHTVOICEBUBBLE = 31;

  private static final int LAYOUT_TPITEMTIME = 32;

  /**
   * 33 is both the highest code and the number of layouts, which is why the lookup tables below
   * are sized 33.
   */
  private static final int LAYOUT_TPITEMUNSUPPORT = 33;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ codes above; a SparseIntArray stores
   * both as plain ints without boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it; each
    // of the 33 layouts is put exactly once, which matches the capacity given above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_acount_bind_list, LAYOUT_ACTIVITYACOUNTBINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child, LAYOUT_ACTIVITYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meditation_list, LAYOUT_ACTIVITYMEDITATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meditation_main, LAYOUT_ACTIVITYMEDITATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perceiving_diary_details, LAYOUT_ACTIVITYPERCEIVINGDIARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perceiving_diary_list, LAYOUT_ACTIVITYPERCEIVINGDIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speci_list, LAYOUT_ACTIVITYSPECILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tel_binding, LAYOUT_ACTIVITYTELBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_data, LAYOUT_ACTIVITYUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_item_view, LAYOUT_CHILDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meditation_item_view, LAYOUT_MEDITATIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.perceiving_diary_item, LAYOUT_PERCEIVINGDIARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speci_item, LAYOUT_SPECIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_activity_conversation, LAYOUT_TPACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_bulletin, LAYOUT_TPITEMBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_left_img_bubble, LAYOUT_TPITEMLEFTIMGBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_left_txt_bubble, LAYOUT_TPITEMLEFTTXTBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_left_video_bubble, LAYOUT_TPITEMLEFTVIDEOBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_left_voice_bubble, LAYOUT_TPITEMLEFTVOICEBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_right_img_bubble, LAYOUT_TPITEMRIGHTIMGBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_right_txt_bubble, LAYOUT_TPITEMRIGHTTXTBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_right_voice_bubble, LAYOUT_TPITEMRIGHTVOICEBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_time, LAYOUT_TPITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tp_item_un_support, LAYOUT_TPITEMUNSUPPORT);
  }

  /**
   * Example: layoutId R.layout.activity_login becomes code 5 and selects the LAYOUT_ACTIVITYLOGIN
   * case; a root tagged "layout/activity_login_0" yields an ActivityLoginBindingImpl, while a root
   * tagged "layout/activity_main_0" throws IllegalArgumentException. An id that is not one of the
   * 33 layouts returns null without the view's tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so a layout outside this table
    // yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every code from 1 to 33 has a case below, so once inside this branch the method either
    // returns a binding or throws.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch so a single null check covers all cases.
      final Object tag = view.getTag();
      // For a layout that is in the table, an untagged root is treated as an error and throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case has the same shape: exact equality of the tag with one string, construction of
        // one binding class from the same component and view, and otherwise an exception naming
        // the layout and the tag received.
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // just fails the test and reaches the throw instead of causing a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The received tag goes into the message, so the wrongly tagged root can be identified
          // from the exception text alone.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACOUNTBINDLIST: {
          if ("layout/activity_acount_bind_list_0".equals(tag)) {
            return new ActivityAcountBindListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_acount_bind_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILD: {
          if ("layout/activity_child_0".equals(tag)) {
            return new ActivityChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDITATIONLIST: {
          if ("layout/activity_meditation_list_0".equals(tag)) {
            return new ActivityMeditationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meditation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDITATIONMAIN: {
          if ("layout/activity_meditation_main_0".equals(tag)) {
            return new ActivityMeditationMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meditation_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if ("layout/activity_notification_list_0".equals(tag)) {
            return new ActivityNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        // Tags are compared whole, so "layout/activity_perceiving_diary_list_0" cannot satisfy
        // this case even though it shares most of its text with the expected tag.
        case  LAYOUT_ACTIVITYPERCEIVINGDIARYDETAILS: {
          if ("layout/activity_perceiving_diary_details_0".equals(tag)) {
            return new ActivityPerceivingDiaryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perceiving_diary_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERCEIVINGDIARYLIST: {
          if ("layout/activity_perceiving_diary_list_0".equals(tag)) {
            return new ActivityPerceivingDiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perceiving_diary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECILIST: {
          if ("layout/activity_speci_list_0".equals(tag)) {
            return new ActivitySpeciListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speci_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTELBINDING: {
          if ("layout/activity_tel_binding_0".equals(tag)) {
            return new ActivityTelBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tel_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDATA: {
          if ("layout/activity_user_data_0".equals(tag)) {
            return new ActivityUserDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDITEMVIEW: {
          if ("layout/child_item_view_0".equals(tag)) {
            return new ChildItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for child_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDITATIONITEMVIEW: {
          if ("layout/meditation_item_view_0".equals(tag)) {
            return new MeditationItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meditation_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEM: {
          if ("layout/notification_item_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERCEIVINGDIARYITEM: {
          if ("layout/perceiving_diary_item_0".equals(tag)) {
            return new PerceivingDiaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for perceiving_diary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIITEM: {
          if ("layout/speci_item_0".equals(tag)) {
            return new SpeciItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speci_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TPACTIVITYCONVERSATION: {
          if ("layout/tp_activity_conversation_0".equals(tag)) {
            return new TpActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_TPITEMBULLETIN: {
          if ("layout/tp_item_bulletin_0".equals(tag)) {
            return new TpItemBulletinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_bulletin is invalid. Received: " + tag);
        }
        // The left and right bubble layouts have separate codes from 25 to 31, so each needs its
        // own tag string and its own binding class.
        case  LAYOUT_TPITEMLEFTIMGBUBBLE: {
          if ("layout/tp_item_left_img_bubble_0".equals(tag)) {
            return new TpItemLeftImgBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_left_img_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_TPITEMLEFTTXTBUBBLE: {
          if ("layout/tp_item_left_txt_bubble_0".equals(tag)) {
            return new TpItemLeftTxtBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_left_txt_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_TPITEMLEFTVIDEOBUBBLE: {
          if ("layout/tp_item_left_video_bubble_0".equals(tag)) {
            return new TpItemLeftVideoBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_left_video_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_TPITEMLEFTVOICEBUBBLE: {
          if ("layout/tp_item_left_voice_bubble_0".equals(tag)) {
            return new TpItemLeftVoiceBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_left_voice_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_TPITEMRIGHTIMGBUBBLE: {
          if ("layout/tp_item_right_img_bubble_0".equals(tag)) {
            return new TpItemRightImgBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_right_img_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_TPITEMRIGHTTXTBUBBLE: {
          if ("layout/tp_item_right_txt_bubble_0".equals(tag)) {
            return new TpItemRightTxtBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_right_txt_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_TPITEMRIGHTVOICEBUBBLE: {
          if ("layout/tp_item_right_voice_bubble_0".equals(tag)) {
            return new TpItemRightVoiceBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_right_voice_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_TPITEMTIME: {
          if ("layout/tp_item_time_0".equals(tag)) {
            return new TpItemTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_time is invalid. Received: " + tag);
        }
        // Last case, code 33; adding a layout means a code 34, a case here, and entries in both
        // INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
        case  LAYOUT_TPITEMUNSUPPORT: {
          if ("layout/tp_item_un_support_0".equals(tag)) {
            return new TpItemUnSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_item_un_support is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, that is, when layoutId is not one of the 33 layouts in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles a layout given as several root views. It returns null for a null or empty array and
   * reads a tag only from views[0]. It throws when a layout in the table has an untagged first
   * root; in every other case the switch below matches nothing and the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before any indexing, because reading views[0] from an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, where 0 means the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; tags on views[1] onward are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is declared here, so control always falls through to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder, for example "layout/activity_about_0" gives
   * R.layout.activity_about. A null tag, or any string that is not a key of InnerLayoutIdLookup,
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup, so that nested class is
    // not initialised by such a call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs its static block, so the map is built on
    // the first call with a non-null tag rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is required because auto-unboxing the null Integer returned for an unknown key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR id, for example 6 gives "title_num" and 0 gives "_all"; for any id
   * outside 0 to 8, SparseArray.get yields null and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding new instances of three further mappers: the androidx
   * base adapters mapper and the DataBinderMapperImpl classes of com.base.appfragment and
   * com.tp.common.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.appfragment.DataBinderMapperImpl());
    result.add(new com.tp.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that, under Java's lazy class initialisation, its table is built
   * only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 8 and their names must mirror the constants in BR; a BR id that has no entry here
     * makes convertBrIdToString return null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "childrenBean");
      sKeys.put(2, "descriptionBean");
      sKeys.put(3, "focusable");
      sKeys.put(4, "image");
      sKeys.put(5, "item");
      sKeys.put(6, "title_num");
      sKeys.put(7, "userBean");
      sKeys.put(8, "visibility");
    }
  }

  /**
   * Holds the tag-to-layout table used only by getLayoutId; like InnerBrLookup, it is initialised
   * on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 33 up to a 64-slot table whose resize threshold of
     * 48 exceeds the 33 entries, so filling it never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key must be exactly the string that getDataBinder compares the tag against for the
      // same layout; changing one without the other breaks the round trip between tag and layout
      // id.
      sKeys.put("layout/activity_about_0", com.wm.mxm.R.layout.activity_about);
      sKeys.put("layout/activity_acount_bind_list_0", com.wm.mxm.R.layout.activity_acount_bind_list);
      sKeys.put("layout/activity_child_0", com.wm.mxm.R.layout.activity_child);
      sKeys.put("layout/activity_guide_0", com.wm.mxm.R.layout.activity_guide);
      sKeys.put("layout/activity_login_0", com.wm.mxm.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.wm.mxm.R.layout.activity_main);
      sKeys.put("layout/activity_meditation_list_0", com.wm.mxm.R.layout.activity_meditation_list);
      sKeys.put("layout/activity_meditation_main_0", com.wm.mxm.R.layout.activity_meditation_main);
      sKeys.put("layout/activity_mine_0", com.wm.mxm.R.layout.activity_mine);
      sKeys.put("layout/activity_notification_list_0", com.wm.mxm.R.layout.activity_notification_list);
      sKeys.put("layout/activity_perceiving_diary_details_0", com.wm.mxm.R.layout.activity_perceiving_diary_details);
      sKeys.put("layout/activity_perceiving_diary_list_0", com.wm.mxm.R.layout.activity_perceiving_diary_list);
      sKeys.put("layout/activity_setting_0", com.wm.mxm.R.layout.activity_setting);
      sKeys.put("layout/activity_speci_list_0", com.wm.mxm.R.layout.activity_speci_list);
      sKeys.put("layout/activity_splash_0", com.wm.mxm.R.layout.activity_splash);
      sKeys.put("layout/activity_tel_binding_0", com.wm.mxm.R.layout.activity_tel_binding);
      sKeys.put("layout/activity_user_data_0", com.wm.mxm.R.layout.activity_user_data);
      sKeys.put("layout/child_item_view_0", com.wm.mxm.R.layout.child_item_view);
      sKeys.put("layout/meditation_item_view_0", com.wm.mxm.R.layout.meditation_item_view);
      sKeys.put("layout/notification_item_0", com.wm.mxm.R.layout.notification_item);
      sKeys.put("layout/perceiving_diary_item_0", com.wm.mxm.R.layout.perceiving_diary_item);
      sKeys.put("layout/speci_item_0", com.wm.mxm.R.layout.speci_item);
      sKeys.put("layout/tp_activity_conversation_0", com.wm.mxm.R.layout.tp_activity_conversation);
      sKeys.put("layout/tp_item_bulletin_0", com.wm.mxm.R.layout.tp_item_bulletin);
      sKeys.put("layout/tp_item_left_img_bubble_0", com.wm.mxm.R.layout.tp_item_left_img_bubble);
      sKeys.put("layout/tp_item_left_txt_bubble_0", com.wm.mxm.R.layout.tp_item_left_txt_bubble);
      sKeys.put("layout/tp_item_left_video_bubble_0", com.wm.mxm.R.layout.tp_item_left_video_bubble);
      sKeys.put("layout/tp_item_left_voice_bubble_0", com.wm.mxm.R.layout.tp_item_left_voice_bubble);
      sKeys.put("layout/tp_item_right_img_bubble_0", com.wm.mxm.R.layout.tp_item_right_img_bubble);
      sKeys.put("layout/tp_item_right_txt_bubble_0", com.wm.mxm.R.layout.tp_item_right_txt_bubble);
      sKeys.put("layout/tp_item_right_voice_bubble_0", com.wm.mxm.R.layout.tp_item_right_voice_bubble);
      sKeys.put("layout/tp_item_time_0", com.wm.mxm.R.layout.tp_item_time);
      sKeys.put("layout/tp_item_un_support_0", com.wm.mxm.R.layout.tp_item_un_support);
    }
  }
}
