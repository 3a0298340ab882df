/*
 * Picks and builds the data-binding object for an inflated layout, and answers the framework's
 * reverse lookups for this package. A layout resource id is first turned into a dense local id
 * through layoutIds. The switch in getDataBinder then checks the root view's tag string and
 * constructs the matching binding class. getLayoutId goes the other way, from tag string to
 * resource id through LayoutTags, and convertBrIdToString turns a binding variable id into its
 * name through BrIdNames. The three tables are filled in static initializers when their classes
 * load, and the shown code writes them nowhere else.
 */
package yzcx.fs.rentcar.cn;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AboutUsBindingImpl;
import unnamed.AuthenticationBindingImpl;
import unnamed.BleActivityBindingImpl;
import unnamed.CheckUserBindingImpl;
import unnamed.CommonDescBindingImpl;
import unnamed.CostFlowBindingImpl;
import unnamed.FaceReadDriverBindingImpl;
import unnamed.FaceReadIdCardBindingImpl;
import unnamed.FastLoginBindingImpl;
import unnamed.FaultReportBindingImpl;
import unnamed.FeedbackActivityBindingImpl;
import unnamed.FinishOrderDetailBindingImpl;
import unnamed.HisTripActivityBindingImpl;
import unnamed.InsureDetailActivityBindingImpl;
import unnamed.InvoiceActivityBindingImpl;
import unnamed.LoginActivityBindingImpl;
import unnamed.MainActivityBindingImpl;
import unnamed.LeftMenuBindingImpl;
import unnamed.MakeOrderBindingImpl;
import unnamed.ModifyPasswordBindingImpl;
import unnamed.PayTripBindingImpl;
import unnamed.RechargeBindingImpl;
import unnamed.RegisterBindingImpl;
import unnamed.ReportCarBindingImpl;
import unnamed.SelReturnShopBindingImpl;
import unnamed.SettingBindingImpl;
import unnamed.SplashBindingImpl;
import unnamed.TrafficeMsgBindingImpl;
import unnamed.UseCarActivityBinding;
import unnamed.UserInfoDetailBindingImpl;
import unnamed.UserNoticeBindingImpl;
import unnamed.WaitPickCarActivityBindingImpl;
import unnamed.WalletActivityBindingImpl;
import unnamed.PrivacyWebBinding;
import unnamed.HomeFragmentBindingImpl;
import unnamed.UseCarForE200Binding;
import unnamed.ActivityUseCarForE400BindingImpl;
import unnamed.ItemCostflowBindingImpl;
import unnamed.HisTripItemBinding;
import unnamed.SelectParkBottomBindingImpl;

/**
 * Acts as a DataBinderMapper; besides its own lookups it hands out further mappers from
 * collectDependencies. Adding a layout means changing three places in step: a layoutIds entry with
 * a new local id, a switch case with that id, and a LayoutTags entry with the same tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout resource id to a local id from 1 to 40. Local ids start at 1 because
   * SparseIntArray.get returns 0 for an absent key, so 0 can mean "not a layout this mapper knows"
   * without clashing with a real entry. The initial capacity of 40 matches the 40 entries put
   * below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(40);

  static {
    // Local ids follow the order of the case labels in getDataBinder. Each number here must match
    // the case that builds that layout's binding, or a view would get the wrong binding class or
    // an invalid-tag exception.
    layoutIds.put(R.layout.activity_aboutus, 1);
    layoutIds.put(R.layout.activity_authentication, 2);
    layoutIds.put(R.layout.activity_ble, 3);
    layoutIds.put(R.layout.activity_checkuser, 4);
    layoutIds.put(R.layout.activity_commondesc, 5);
    layoutIds.put(R.layout.activity_costflow, 6);
    layoutIds.put(R.layout.activity_facereaddriver, 7);
    layoutIds.put(R.layout.activity_facereadidcard, 8);
    layoutIds.put(R.layout.activity_fastlogin, 9);
    layoutIds.put(R.layout.activity_faultreport, 10);
    layoutIds.put(R.layout.activity_feedback, 11);
    layoutIds.put(R.layout.activity_finishorderdetail, 12);
    layoutIds.put(R.layout.activity_histrip, 13);
    layoutIds.put(R.layout.activity_insuredetail, 14);
    layoutIds.put(R.layout.activity_invoice, 15);
    layoutIds.put(R.layout.activity_login, 16);
    layoutIds.put(R.layout.activity_main, 17);
    layoutIds.put(R.layout.activity_main_leftmenu, 18);
    layoutIds.put(R.layout.activity_makeorder, 19);
    layoutIds.put(R.layout.activity_modifypassword, 20);
    layoutIds.put(R.layout.activity_paytrip, 21);
    layoutIds.put(R.layout.activity_recharge, 22);
    layoutIds.put(R.layout.activity_register, 23);
    layoutIds.put(R.layout.activity_reportcar, 24);
    layoutIds.put(R.layout.activity_selreturnpoint, 25);
    layoutIds.put(R.layout.activity_setting, 26);
    layoutIds.put(R.layout.activity_splash, 27);
    layoutIds.put(R.layout.activity_trafficemsg, 28);
    layoutIds.put(R.layout.activity_usecar, 29);
    layoutIds.put(R.layout.activity_userinfodetail, 30);
    layoutIds.put(R.layout.activity_usernotice, 31);
    layoutIds.put(R.layout.activity_waitpickcar, 32);
    layoutIds.put(R.layout.activity_wallet, 33);
    layoutIds.put(R.layout.activity_webview, 34);
    layoutIds.put(R.layout.fragment_home, 35);
    layoutIds.put(R.layout.fragment_usecarfor200, 36);
    layoutIds.put(R.layout.fragment_usecarfor400, 37);
    layoutIds.put(R.layout.item_costflow, 38);
    layoutIds.put(R.layout.item_histrip, 39);
    // Last local id; a new layout would take 41 both here and as a new case label.
    layoutIds.put(R.layout.view_selectparkbottom, 40);
  }

  /**
   * Returns a new binding for a single-root view, or null when layoutId is not one of this
   * mapper's layouts. For a known layout it never returns null: it either builds the binding or
   * throws, so a bad tag surfaces at the point of binding instead of as a missing binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login yields 16 here, while a layout id absent from the table
    // yields the default 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A value of 0 skips everything, so the tag of a view whose layout is not in the table is
    // never read or rejected here.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be compared with its expected string, so
      // the method fails here, before the switch, with a RuntimeException rather than the
      // IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: equals on a literal of the form layout/<name>_0, so a tag
      // that is not an equal String never matches; then construct the binding from the component
      // and view, or else throw naming the layout and quoting the tag received. Since the value is
      // positive and layoutIds only holds 1 to 40, the switch always lands on a case.
      switch(localizedLayoutId) {
        case  1: {
          // Trace: R.layout.activity_aboutus gives local id 1, so the tag must equal
          // "layout/activity_aboutus_0". Any other tag, for example "layout/activity_aboutus_1",
          // falls through to the throw below.
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new AboutUsBindingImpl(component, view);
          }
          // The message names the layout rather than the local id and appends the received tag
          // through string concatenation, so a mismatched tag can be traced from the log.
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_authentication_0".equals(tag)) {
            return new AuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_ble_0".equals(tag)) {
            return new BleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_checkuser_0".equals(tag)) {
            return new CheckUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkuser is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_commondesc_0".equals(tag)) {
            return new CommonDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commondesc is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_costflow_0".equals(tag)) {
            return new CostFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_costflow is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_facereaddriver_0".equals(tag)) {
            return new FaceReadDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_facereaddriver is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_facereadidcard_0".equals(tag)) {
            return new FaceReadIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_facereadidcard is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_fastlogin_0".equals(tag)) {
            return new FastLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fastlogin is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_faultreport_0".equals(tag)) {
            return new FaultReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faultreport is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_finishorderdetail_0".equals(tag)) {
            return new FinishOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finishorderdetail is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_histrip_0".equals(tag)) {
            return new HisTripActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_histrip is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_insuredetail_0".equals(tag)) {
            return new InsureDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insuredetail is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_invoice_0".equals(tag)) {
            return new InvoiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_main_leftmenu_0".equals(tag)) {
            return new LeftMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_leftmenu is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_makeorder_0".equals(tag)) {
            return new MakeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_makeorder is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_modifypassword_0".equals(tag)) {
            return new ModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modifypassword is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_paytrip_0".equals(tag)) {
            return new PayTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paytrip is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new RechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_reportcar_0".equals(tag)) {
            return new ReportCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reportcar is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_selreturnpoint_0".equals(tag)) {
            return new SelReturnShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selreturnpoint is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_trafficemsg_0".equals(tag)) {
            return new TrafficeMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trafficemsg is invalid. Received: " + tag);
        }
        // The class built here, like those in cases 34, 36 and 39, has no Impl suffix.
        // getDataBinder only needs it to be a ViewDataBinding constructed from (component, view).
        case  29: {
          if ("layout/activity_usecar_0".equals(tag)) {
            return new UseCarActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usecar is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_userinfodetail_0".equals(tag)) {
            return new UserInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfodetail is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_usernotice_0".equals(tag)) {
            return new UserNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usernotice is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_waitpickcar_0".equals(tag)) {
            return new WaitPickCarActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_waitpickcar is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new WalletActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new PrivacyWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_usecarfor200_0".equals(tag)) {
            return new UseCarForE200Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usecarfor200 is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_usecarfor400_0".equals(tag)) {
            return new ActivityUseCarForE400BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usecarfor400 is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_costflow_0".equals(tag)) {
            return new ItemCostflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_costflow is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_histrip_0".equals(tag)) {
            return new HisTripItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_histrip is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/view_selectparkbottom_0".equals(tag)) {
            return new SelectParkBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_selectparkbottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId. Every known layout either returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and null for every layout
   * otherwise, after checking that a known layout's first view is tagged. So even a correctly
   * tagged known layout gets no binding from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here binds to multiple root views; only the tag is validated.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Same 0-means-unknown test as the single-view overload, so views of layouts outside the table
    // are not inspected.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are never looked at.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view is tagged. A known layout
    // with an untagged first view throws above instead.
    return null;
  }

  /**
   * Returns the R.layout id whose root tag string equals tag, or 0 when tag is null or not in
   * LayoutTags, the same 0-for-unknown value layoutIds uses. Example: "layout/item_histrip_0"
   * returns R.layout.item_histrip, which layoutIds in turn maps to local id 39.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered directly with 0. The lookup below would give the same result, since no null
    // key is ever put into tagToId.
    if (tag == null) {
      return 0;
    }
    // The lookup is boxed, so the null check on the next line keeps auto-unboxing from throwing
    // NullPointerException for an unknown tag.
    Integer layoutId = LayoutTags.tagToId.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the name of binding variable localId from BrIdNames, or null for any id outside 0 to
   * 40, because SparseArray.get returns null for a missing key. Example: 20 gives "loginModel" and
   * 41 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.idToName.get(localId);
  }

  /**
   * Builds a new list on each call, so a caller may keep or change the returned list without
   * affecting later calls. The capacity of 2 matches the two mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data-binding library's base adapters mapper goes first and the mvvmhabit package's
    // mapper second; insertion order is the order of the returned list.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids; only convertBrIdToString reads it.
   */
  private static class BrIdNames {
    /**
     * Keys run from 0 to 40 with no gaps, so 41 entries are stored.
     */
    static final SparseArray<String> idToName = new SparseArray<String>(42);

    static {
      // Id 0 is the data-binding library's reserved _all name, which stands for every property at
      // once. Ids 1 to 40 each name one variable.
      idToName.put(0, "_all");
      idToName.put(1, "faultreport");
      idToName.put(2, "usernoticeModel");
      idToName.put(3, "costflow");
      idToName.put(4, "readIdcardModel");
      idToName.put(5, "commondescModel");
      idToName.put(6, "trafficeViewModel");
      idToName.put(7, "authenticalModel");
      idToName.put(8, "usecar");
      idToName.put(9, "selReturnModel");
      idToName.put(10, "homepageViewModel");
      idToName.put(11, "e400ViewModel");
      idToName.put(12, "walletModel");
      idToName.put(13, "invoiceViewModel");
      idToName.put(14, "modifyViewModel");
      idToName.put(15, "rechargeViewModel");
      idToName.put(16, "histripModel");
      idToName.put(17, "bleViewModel");
      idToName.put(18, "paytrip");
      idToName.put(19, "aboutusModel");
      idToName.put(20, "loginModel");
      idToName.put(21, "readDriverViewModel");
      idToName.put(22, "webModel");
      idToName.put(23, "registerModel");
      idToName.put(24, "costflowItem");
      idToName.put(25, "fastLoginModel");
      idToName.put(26, "splashModel");
      idToName.put(27, "leftMuenModel");
      idToName.put(28, "e200ViewModel");
      idToName.put(29, "feedbackModel");
      idToName.put(30, "mainViewModel");
      idToName.put(31, "reportCar");
      idToName.put(32, "checkUser");
      idToName.put(33, "tripItemViewModel");
      idToName.put(34, "waitPickViewModel");
      idToName.put(35, "settingModel");
      idToName.put(36, "userinfoModel");
      idToName.put(37, "selPark");
      idToName.put(38, "orderDetail");
      idToName.put(39, "insureDetail");
      idToName.put(40, "makeOrderModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder, used only by getLayoutId. Its keys are the same 40
   * strings the switch compares against.
   */
  private static class LayoutTags {
    /**
     * HashMap rounds the capacity of 40 up to a table of 64 with a resize threshold of 48 at the
     * default load factor. The 40 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(40);

    static {
      // Each string here must equal, character for character, the literal in the matching switch
      // case. Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to
      // which layout.
      tagToId.put("layout/activity_aboutus_0", R.layout.activity_aboutus);
      tagToId.put("layout/activity_authentication_0", R.layout.activity_authentication);
      tagToId.put("layout/activity_ble_0", R.layout.activity_ble);
      tagToId.put("layout/activity_checkuser_0", R.layout.activity_checkuser);
      tagToId.put("layout/activity_commondesc_0", R.layout.activity_commondesc);
      tagToId.put("layout/activity_costflow_0", R.layout.activity_costflow);
      tagToId.put("layout/activity_facereaddriver_0", R.layout.activity_facereaddriver);
      tagToId.put("layout/activity_facereadidcard_0", R.layout.activity_facereadidcard);
      tagToId.put("layout/activity_fastlogin_0", R.layout.activity_fastlogin);
      tagToId.put("layout/activity_faultreport_0", R.layout.activity_faultreport);
      tagToId.put("layout/activity_feedback_0", R.layout.activity_feedback);
      tagToId.put("layout/activity_finishorderdetail_0", R.layout.activity_finishorderdetail);
      tagToId.put("layout/activity_histrip_0", R.layout.activity_histrip);
      tagToId.put("layout/activity_insuredetail_0", R.layout.activity_insuredetail);
      tagToId.put("layout/activity_invoice_0", R.layout.activity_invoice);
      tagToId.put("layout/activity_login_0", R.layout.activity_login);
      tagToId.put("layout/activity_main_0", R.layout.activity_main);
      tagToId.put("layout/activity_main_leftmenu_0", R.layout.activity_main_leftmenu);
      tagToId.put("layout/activity_makeorder_0", R.layout.activity_makeorder);
      tagToId.put("layout/activity_modifypassword_0", R.layout.activity_modifypassword);
      tagToId.put("layout/activity_paytrip_0", R.layout.activity_paytrip);
      tagToId.put("layout/activity_recharge_0", R.layout.activity_recharge);
      tagToId.put("layout/activity_register_0", R.layout.activity_register);
      tagToId.put("layout/activity_reportcar_0", R.layout.activity_reportcar);
      tagToId.put("layout/activity_selreturnpoint_0", R.layout.activity_selreturnpoint);
      tagToId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToId.put("layout/activity_splash_0", R.layout.activity_splash);
      tagToId.put("layout/activity_trafficemsg_0", R.layout.activity_trafficemsg);
      tagToId.put("layout/activity_usecar_0", R.layout.activity_usecar);
      tagToId.put("layout/activity_userinfodetail_0", R.layout.activity_userinfodetail);
      tagToId.put("layout/activity_usernotice_0", R.layout.activity_usernotice);
      tagToId.put("layout/activity_waitpickcar_0", R.layout.activity_waitpickcar);
      tagToId.put("layout/activity_wallet_0", R.layout.activity_wallet);
      tagToId.put("layout/activity_webview_0", R.layout.activity_webview);
      tagToId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToId.put("layout/fragment_usecarfor200_0", R.layout.fragment_usecarfor200);
      tagToId.put("layout/fragment_usecarfor400_0", R.layout.fragment_usecarfor400);
      tagToId.put("layout/item_costflow_0", R.layout.item_costflow);
      tagToId.put("layout/item_histrip_0", R.layout.item_histrip);
      // Last entry, which keeps this table the same size as layoutIds: 40 layouts in each.
      tagToId.put("layout/view_selectparkbottom_0", R.layout.view_selectparkbottom);
    }
  }
}
