/*
 * Maps Android layout resource ids and view tags to data-binding classes, so that a root view
 * inflated from a known layout gets its matching binding object. A layout id is first turned into
 * a small local index through a sparse table, then a switch on that index checks the view's tag
 * string before building the binding. A second table turns a tag string back into a layout
 * resource id. A third table turns a numeric binding-variable id into its variable name. The same
 * set of 35 layouts appears in the index constants, the static lookup block, the switch and the
 * tag table, so a layout added to one must be added to all four or lookups will miss it.
 */
package cn.dx.tideplay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dx.tideplay.databinding.ActivityAddressListBindingImpl;
import cn.dx.tideplay.databinding.ActivityBarterForBarterDetailsBindingImpl;
import cn.dx.tideplay.databinding.ActivityCancellationBindingImpl;
import cn.dx.tideplay.databinding.ActivityCouponExchangeBindingImpl;
import cn.dx.tideplay.databinding.ActivityDisplayCaseBindingImpl;
import cn.dx.tideplay.databinding.ActivityDxAppreciateBindingImpl;
import cn.dx.tideplay.databinding.ActivityDxAppreciateDetailsBindingImpl;
import cn.dx.tideplay.databinding.ActivityDxAppreciateLotteryBindingImpl;
import cn.dx.tideplay.databinding.ActivityFindPasswordBindingImpl;
import cn.dx.tideplay.databinding.ActivityHoleLotteryBindingImpl;
import cn.dx.tideplay.databinding.ActivityHolePlayBindingImpl;
import cn.dx.tideplay.databinding.ActivityInformationDetailsBindingImpl;
import cn.dx.tideplay.databinding.ActivityMainBindingImpl;
import cn.dx.tideplay.databinding.ActivityMeBindingImpl;
import cn.dx.tideplay.databinding.ActivityMessageBindingImpl;
import cn.dx.tideplay.databinding.ActivityMyCollectionBindingImpl;
import cn.dx.tideplay.databinding.ActivityNoticeBindingImpl;
import cn.dx.tideplay.databinding.ActivityPasswordSettingBindingImpl;
import cn.dx.tideplay.databinding.ActivityPersonalBindingImpl;
import cn.dx.tideplay.databinding.ActivityPhoneLoginBindingImpl;
import cn.dx.tideplay.databinding.ActivitySearchGoodsBindingImpl;
import cn.dx.tideplay.databinding.ActivitySearchGoodsListBindingImpl;
import cn.dx.tideplay.databinding.ActivitySettingBindingImpl;
import cn.dx.tideplay.databinding.ActivityShopDetailsBindingImpl;
import cn.dx.tideplay.databinding.ActivityShopListBindingImpl;
import cn.dx.tideplay.databinding.ActivitySplashBindingImpl;
import cn.dx.tideplay.databinding.ActivityStorageBoxBindingImpl;
import cn.dx.tideplay.databinding.ActivityTextConfigBindingImpl;
import cn.dx.tideplay.databinding.ActivityWelfareBindingImpl;
import cn.dx.tideplay.databinding.FragmentDisplayCaseBindingImpl;
import cn.dx.tideplay.databinding.FragmentHomeBindingImpl;
import cn.dx.tideplay.databinding.FragmentMsgBindingImpl;
import cn.dx.tideplay.databinding.FragmentPuBindingImpl;
import cn.dx.tideplay.databinding.FragmentStorageBindingImpl;
import cn.dx.tideplay.databinding.FragmentStorageBoxListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper handles only this module's layouts; layouts from other modules are covered by the
 * mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
   * mean "not one of these layouts" in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDRESSLIST = 1;

  private static final int LAYOUT_ACTIVITYBARTERFORBARTERDETAILS = 2;

  private static final int LAYOUT_ACTIVITYCANCELLATION = 3;

  private static final int LAYOUT_ACTIVITYCOUPONEXCHANGE = 4;

  private static final int LAYOUT_ACTIVITYDISPLAYCASE = 5;

  private static final int LAYOUT_ACTIVITYDXAPPRECIATE = 6;

  private static final int LAYOUT_ACTIVITYDXAPPRECIATEDETAILS = 7;

  private static final int LAYOUT_ACTIVITYDXAPPRECIATELOTTERY = 8;

  private static final int LAYOUT_ACTIVITYFINDPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYHOLELOTTERY = 10;

  private static final int LAYOUT_ACTIVITYHOLEPLAY = 11;

  private static final int LAYOUT_ACTIVITYINFORMATIONDETAILS = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYME = 14;

  private static final int LAYOUT_ACTIVITYMESSAGE = 15;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 16;

  private static final int LAYOUT_ACTIVITYNOTICE = 17;

  private static final int LAYOUT_ACTIVITYPASSWORDSETTING = 18;

  private static final int LAYOUT_ACTIVITYPERSONAL = 19;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 20;

  private static final int LAYOUT_ACTIVITYSEARCHGOODS = 21;

  private static final int LAYOUT_ACTIVITYSEARCHGOODSLIST = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSHOPDETAILS = 24;

  private static final int LAYOUT_ACTIVITYSHOPLIST = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYSTORAGEBOX = 27;

  private static final int LAYOUT_ACTIVITYTEXTCONFIG = 28;

  private static final int LAYOUT_ACTIVITYWELFARE = 29;

  private static final int LAYOUT_FRAGMENTDISPLAYCASE = 30;

  private static final int LAYOUT_FRAGMENTHOME = 31;

  private static final int LAYOUT_FRAGMENTMSG = 32;

  private static final int LAYOUT_FRAGMENTPU = 33;

  private static final int LAYOUT_FRAGMENTSTORAGE = 34;

  /**
   * The highest index, 35, equals the number of layouts in the tables below and the capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_FRAGMENTSTORAGEBOXLIST = 35;

  /**
   * Keys are R.layout resource ids and values are the local LAYOUT_ constants; the capacity of 35
   * matches the number of put calls, so the array should not need to grow while the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // The static block fills the table once, when the class is first loaded, before either
    // getDataBinder overload can read it; every later access only reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barter_for_barter_details, LAYOUT_ACTIVITYBARTERFORBARTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_exchange, LAYOUT_ACTIVITYCOUPONEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_case, LAYOUT_ACTIVITYDISPLAYCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dx_appreciate, LAYOUT_ACTIVITYDXAPPRECIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dx_appreciate_details, LAYOUT_ACTIVITYDXAPPRECIATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dx_appreciate_lottery, LAYOUT_ACTIVITYDXAPPRECIATELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_password, LAYOUT_ACTIVITYFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hole_lottery, LAYOUT_ACTIVITYHOLELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hole_play, LAYOUT_ACTIVITYHOLEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_details, LAYOUT_ACTIVITYINFORMATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me, LAYOUT_ACTIVITYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_setting, LAYOUT_ACTIVITYPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_goods, LAYOUT_ACTIVITYSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_goods_list, LAYOUT_ACTIVITYSEARCHGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_details, LAYOUT_ACTIVITYSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_list, LAYOUT_ACTIVITYSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storage_box, LAYOUT_ACTIVITYSTORAGEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_config, LAYOUT_ACTIVITYTEXTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare, LAYOUT_ACTIVITYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_display_case, LAYOUT_FRAGMENTDISPLAYCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pu, LAYOUT_FRAGMENTPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage, LAYOUT_FRAGMENTSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage_box_list, LAYOUT_FRAGMENTSTORAGEBOXLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table this yields 0. For example,
    // R.layout.activity_main yields 13, while a layout from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the tag checks and the switch and falls through to return null. The
    // caller can then try another mapper instead of getting an exception for a layout this class
    // does not know.
    if(localizedLayoutId > 0) {
      // The tag on the root view carries the layout name and a variant suffix. Each case below
      // compares it against one expected string, so a view whose tag does not match its claimed
      // layout is rejected.
      final Object tag = view.getTag();
      // A known layout id paired with an untagged view fails fast here, before any switch case
      // runs, so every case below can assume tag is non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding for the view or throws. Because the lookup only
      // yields values 1 through 35 and each of those has a case, a positive index always ends in
      // one of the cases.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // another suffix, simply compares unequal and reaches the throw below instead of causing
          // a ClassCastException.
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          // The message echoes the tag that was received, so a mismatch between a view and its
          // claimed layout id is visible in the stack trace.
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARTERFORBARTERDETAILS: {
          if ("layout/activity_barter_for_barter_details_0".equals(tag)) {
            return new ActivityBarterForBarterDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_barter_for_barter_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLATION: {
          if ("layout/activity_cancellation_0".equals(tag)) {
            return new ActivityCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONEXCHANGE: {
          if ("layout/activity_coupon_exchange_0".equals(tag)) {
            return new ActivityCouponExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYCASE: {
          if ("layout/activity_display_case_0".equals(tag)) {
            return new ActivityDisplayCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDXAPPRECIATE: {
          if ("layout/activity_dx_appreciate_0".equals(tag)) {
            return new ActivityDxAppreciateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dx_appreciate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDXAPPRECIATEDETAILS: {
          if ("layout/activity_dx_appreciate_details_0".equals(tag)) {
            return new ActivityDxAppreciateDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dx_appreciate_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDXAPPRECIATELOTTERY: {
          if ("layout/activity_dx_appreciate_lottery_0".equals(tag)) {
            return new ActivityDxAppreciateLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dx_appreciate_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWORD: {
          if ("layout/activity_find_password_0".equals(tag)) {
            return new ActivityFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOLELOTTERY: {
          if ("layout/activity_hole_lottery_0".equals(tag)) {
            return new ActivityHoleLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hole_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOLEPLAY: {
          if ("layout/activity_hole_play_0".equals(tag)) {
            return new ActivityHolePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hole_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONDETAILS: {
          if ("layout/activity_information_details_0".equals(tag)) {
            return new ActivityInformationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_details is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.activity_main gives index 13. With tag
        // "layout/activity_main_0" this returns an ActivityMainBindingImpl; with any other tag the
        // next statement throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYME: {
          if ("layout/activity_me_0".equals(tag)) {
            return new ActivityMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDSETTING: {
          if ("layout/activity_password_setting_0".equals(tag)) {
            return new ActivityPasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHGOODS: {
          if ("layout/activity_search_goods_0".equals(tag)) {
            return new ActivitySearchGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHGOODSLIST: {
          if ("layout/activity_search_goods_list_0".equals(tag)) {
            return new ActivitySearchGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPDETAILS: {
          if ("layout/activity_shop_details_0".equals(tag)) {
            return new ActivityShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPLIST: {
          if ("layout/activity_shop_list_0".equals(tag)) {
            return new ActivityShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGEBOX: {
          if ("layout/activity_storage_box_0".equals(tag)) {
            return new ActivityStorageBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTCONFIG: {
          if ("layout/activity_text_config_0".equals(tag)) {
            return new ActivityTextConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARE: {
          if ("layout/activity_welfare_0".equals(tag)) {
            return new ActivityWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPLAYCASE: {
          if ("layout/fragment_display_case_0".equals(tag)) {
            return new FragmentDisplayCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_display_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSG: {
          if ("layout/fragment_msg_0".equals(tag)) {
            return new FragmentMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPU: {
          if ("layout/fragment_pu_0".equals(tag)) {
            return new FragmentPuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORAGE: {
          if ("layout/fragment_storage_0".equals(tag)) {
            return new FragmentStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storage is invalid. Received: " + tag);
        }
        // The last case, index 35, follows the same match-or-throw rule as all the cases above it.
        case  LAYOUT_FRAGMENTSTORAGEBOXLIST: {
          if ("layout/fragment_storage_box_list_0".equals(tag)) {
            return new FragmentStorageBoxListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_storage_box_list is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only when the layout id is not in this module's table. A known layout
    // either returns a binding or throws above.
    return null;
  }

  /**
   * This overload is for layouts whose root is a group of several views rather than one view; only
   * the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-index table as in the single-view overload; an unknown layout gives
    // 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is required to be non-null; the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case in this class builds a binding from several views, so for any layout that passes the
    // tag check this overload returns null.
    return null;
  }

  /**
   * This is the reverse of the tag check in getDataBinder: it turns a tag string into the layout
   * resource id the tag names.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first use of that nested class, so its table
    // is filled lazily on the first call rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed result is unboxed here, and a missing key becomes 0. For example,
    // "layout/fragment_pu_0" gives R.layout.fragment_pu, while "layout/fragment_pu_1" or any
    // unknown string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into the variable's name, for example 12 into
   * "homeViewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. So any id outside 0 through 34, such
    // as 35 or a negative number, comes back as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned mappers cover layouts from library modules, so layout ids that this class answers
   * with null or 0 can still be resolved by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // A fresh instance of each dependency mapper is built on every call; the order of adds is the
    // order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.weldevel.mvvmsmart.DataBinderMapperImpl());
    return result;
  }

  /**
   * Loaded on the first call to convertBrIdToString, so its table is built only when a variable id
   * first needs a name.
   */
  private static class InnerBrLookup {
    /**
     * Keys are consecutive integers 0 through 34, and the capacity of 35 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Id 0 is bound to "_all" rather than to a view model. The names that follow are in
      // alphabetical order, so an id can be read off from a name's position in the list.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressListViewModel");
      sKeys.put(2, "barterForBarterDetailsViewModel");
      sKeys.put(3, "cancellationViewModel");
      sKeys.put(4, "couponExchangeViewModel");
      // These three names start with "dX" and so sort before "displayCase…". That is why id 7 is
      // dXAppreciateViewModel and ids 8 and 9 are the displayCase view models.
      sKeys.put(5, "dXAppreciateDetailsViewModel");
      sKeys.put(6, "dXAppreciateLotteryViewModel");
      sKeys.put(7, "dXAppreciateViewModel");
      sKeys.put(8, "displayCaseFragmentViewModel");
      sKeys.put(9, "displayCaseViewModel");
      sKeys.put(10, "findPasswordViewModel");
      sKeys.put(11, "holePlayViewModel");
      sKeys.put(12, "homeViewModel");
      sKeys.put(13, "informationDetailsViewModel");
      sKeys.put(14, "mainViewModel");
      sKeys.put(15, "meViewModel");
      sKeys.put(16, "messageViewModel");
      sKeys.put(17, "msgViewModel");
      sKeys.put(18, "myCollectionViewModel");
      sKeys.put(19, "noticeViewModel");
      sKeys.put(20, "passwordSettingViewModel");
      sKeys.put(21, "personalViewModel");
      sKeys.put(22, "phoneLoginViewModel");
      sKeys.put(23, "puViewModel");
      sKeys.put(24, "searchGoodsListViewModel");
      sKeys.put(25, "searchGoodsViewModel");
      sKeys.put(26, "settingViewModel");
      sKeys.put(27, "shopDetailsViewModel");
      sKeys.put(28, "shopListViewModel");
      sKeys.put(29, "splashViewModel");
      sKeys.put(30, "storageBoxListViewModel");
      sKeys.put(31, "storageBoxViewModel");
      sKeys.put(32, "storageViewModel");
      sKeys.put(33, "textConfigViewModel");
      // The last entry, id 34, makes 35 entries in total, including "_all".
      sKeys.put(34, "welfareViewModel");
    }
  }

  /**
   * Holds the reverse of the tag strings checked in getDataBinder. Each key here must equal the
   * literal in the matching switch case, or getLayoutId and getDataBinder will disagree about the
   * same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout resource ids; the capacity of 35 matches
     * the number of put calls.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Every key follows the same pattern of "layout/", then the layout name, then the suffix
      // "_0". A tag differing only in that suffix gets no entry and maps to 0 in getLayoutId.
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_barter_for_barter_details_0", R.layout.activity_barter_for_barter_details);
      sKeys.put("layout/activity_cancellation_0", R.layout.activity_cancellation);
      sKeys.put("layout/activity_coupon_exchange_0", R.layout.activity_coupon_exchange);
      sKeys.put("layout/activity_display_case_0", R.layout.activity_display_case);
      sKeys.put("layout/activity_dx_appreciate_0", R.layout.activity_dx_appreciate);
      sKeys.put("layout/activity_dx_appreciate_details_0", R.layout.activity_dx_appreciate_details);
      sKeys.put("layout/activity_dx_appreciate_lottery_0", R.layout.activity_dx_appreciate_lottery);
      sKeys.put("layout/activity_find_password_0", R.layout.activity_find_password);
      sKeys.put("layout/activity_hole_lottery_0", R.layout.activity_hole_lottery);
      sKeys.put("layout/activity_hole_play_0", R.layout.activity_hole_play);
      sKeys.put("layout/activity_information_details_0", R.layout.activity_information_details);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_me_0", R.layout.activity_me);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_my_collection_0", R.layout.activity_my_collection);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_password_setting_0", R.layout.activity_password_setting);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_search_goods_0", R.layout.activity_search_goods);
      sKeys.put("layout/activity_search_goods_list_0", R.layout.activity_search_goods_list);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shop_details_0", R.layout.activity_shop_details);
      sKeys.put("layout/activity_shop_list_0", R.layout.activity_shop_list);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_storage_box_0", R.layout.activity_storage_box);
      sKeys.put("layout/activity_text_config_0", R.layout.activity_text_config);
      sKeys.put("layout/activity_welfare_0", R.layout.activity_welfare);
      sKeys.put("layout/fragment_display_case_0", R.layout.fragment_display_case);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_msg_0", R.layout.fragment_msg);
      sKeys.put("layout/fragment_pu_0", R.layout.fragment_pu);
      sKeys.put("layout/fragment_storage_0", R.layout.fragment_storage);
      // The last entry closes the set of 35 layouts, the same set as INTERNAL_LAYOUT_ID_LOOKUP and
      // the switch cases.
      sKeys.put("layout/fragment_storage_box_list_0", R.layout.fragment_storage_box_list);
    }
  }
}
