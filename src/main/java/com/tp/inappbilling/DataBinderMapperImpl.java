package com.tp.inappbilling;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.databinding.ActivityIapBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapCampaignHolidayBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapCampaignPremiumBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapChristmasSaleOffBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapHomeTryFreeBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapLifetimeAbBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapSaleOffBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapSaleOffAbBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapSaleOffHolidayBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapTryFreeHolidayBindingImpl;
import com.tp.inappbilling.databinding.ActivityIapTryPremiumFreeBindingImpl;
import com.tp.inappbilling.databinding.AlertSaleoffHolidayBindingImpl;
import com.tp.inappbilling.databinding.DialogConfirmIapBindingImpl;
import com.tp.inappbilling.databinding.DialogPurchaseVipBindingImpl;
import com.tp.inappbilling.databinding.ItemViewAbTestBindingImpl;
import com.tp.inappbilling.databinding.LayoutHomeFreeTrialBindingImpl;
import com.tp.inappbilling.databinding.LayoutIapContentVipBindingImpl;
import com.tp.inappbilling.databinding.LayoutMainIapBindingImpl;
import com.tp.inappbilling.databinding.LayoutMainIapAbBindingImpl;
import com.tp.inappbilling.databinding.LayoutTryFreeTrialAbBindingImpl;
import com.tp.inappbilling.databinding.ViewCountdownTimerBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The billing module's mapper, in the shape of the app's: a layout id to its binding, once the
 * inflated root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYIAP = 1;

  private static final int LAYOUT_ACTIVITYIAPCAMPAIGNHOLIDAY = 2;

  private static final int LAYOUT_ACTIVITYIAPCAMPAIGNPREMIUM = 3;

  private static final int LAYOUT_ACTIVITYIAPCHRISTMASSALEOFF = 4;

  private static final int LAYOUT_ACTIVITYIAPHOMETRYFREE = 5;

  private static final int LAYOUT_ACTIVITYIAPLIFETIMEAB = 6;

  private static final int LAYOUT_ACTIVITYIAPSALEOFF = 7;

  private static final int LAYOUT_ACTIVITYIAPSALEOFFAB = 8;

  private static final int LAYOUT_ACTIVITYIAPSALEOFFHOLIDAY = 9;

  private static final int LAYOUT_ACTIVITYIAPTRYFREEHOLIDAY = 10;

  private static final int LAYOUT_ACTIVITYIAPTRYPREMIUMFREE = 11;

  private static final int LAYOUT_ALERTSALEOFFHOLIDAY = 12;

  private static final int LAYOUT_DIALOGCONFIRMIAP = 13;

  private static final int LAYOUT_DIALOGPURCHASEVIP = 14;

  private static final int LAYOUT_ITEMVIEWABTEST = 15;

  private static final int LAYOUT_LAYOUTHOMEFREETRIAL = 16;

  private static final int LAYOUT_LAYOUTIAPCONTENTVIP = 17;

  private static final int LAYOUT_LAYOUTMAINIAP = 18;

  private static final int LAYOUT_LAYOUTMAINIAPAB = 19;

  private static final int LAYOUT_LAYOUTTRYFREETRIALAB = 20;

  private static final int LAYOUT_VIEWCOUNTDOWNTIMER = 21;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap, LAYOUT_ACTIVITYIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_campaign_holiday, LAYOUT_ACTIVITYIAPCAMPAIGNHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_campaign_premium, LAYOUT_ACTIVITYIAPCAMPAIGNPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_christmas_sale_off, LAYOUT_ACTIVITYIAPCHRISTMASSALEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_home_try_free, LAYOUT_ACTIVITYIAPHOMETRYFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_lifetime_ab, LAYOUT_ACTIVITYIAPLIFETIMEAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_sale_off, LAYOUT_ACTIVITYIAPSALEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_sale_off_ab, LAYOUT_ACTIVITYIAPSALEOFFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_sale_off_holiday, LAYOUT_ACTIVITYIAPSALEOFFHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_try_free_holiday, LAYOUT_ACTIVITYIAPTRYFREEHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.activity_iap_try_premium_free, LAYOUT_ACTIVITYIAPTRYPREMIUMFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.alert_saleoff_holiday, LAYOUT_ALERTSALEOFFHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.dialog_confirm_iap, LAYOUT_DIALOGCONFIRMIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.dialog_purchase_vip, LAYOUT_DIALOGPURCHASEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.item_view_ab_test, LAYOUT_ITEMVIEWABTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.layout_home_free_trial, LAYOUT_LAYOUTHOMEFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.layout_iap_content_vip, LAYOUT_LAYOUTIAPCONTENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.layout_main_iap, LAYOUT_LAYOUTMAINIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.layout_main_iap_ab, LAYOUT_LAYOUTMAINIAPAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.layout_try_free_trial_ab, LAYOUT_LAYOUTTRYFREETRIALAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.inappbilling.R.layout.view_countdown_timer, LAYOUT_VIEWCOUNTDOWNTIMER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIAP: {
          if ("layout/activity_iap_0".equals(tag)) {
            return new ActivityIapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPCAMPAIGNHOLIDAY: {
          if ("layout/activity_iap_campaign_holiday_0".equals(tag)) {
            return new ActivityIapCampaignHolidayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_campaign_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPCAMPAIGNPREMIUM: {
          if ("layout/activity_iap_campaign_premium_0".equals(tag)) {
            return new ActivityIapCampaignPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_campaign_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPCHRISTMASSALEOFF: {
          if ("layout/activity_iap_christmas_sale_off_0".equals(tag)) {
            return new ActivityIapChristmasSaleOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_christmas_sale_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPHOMETRYFREE: {
          if ("layout/activity_iap_home_try_free_0".equals(tag)) {
            return new ActivityIapHomeTryFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_home_try_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPLIFETIMEAB: {
          if ("layout/activity_iap_lifetime_ab_0".equals(tag)) {
            return new ActivityIapLifetimeAbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_lifetime_ab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPSALEOFF: {
          if ("layout/activity_iap_sale_off_0".equals(tag)) {
            return new ActivityIapSaleOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_sale_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPSALEOFFAB: {
          if ("layout/activity_iap_sale_off_ab_0".equals(tag)) {
            return new ActivityIapSaleOffAbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_sale_off_ab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPSALEOFFHOLIDAY: {
          if ("layout/activity_iap_sale_off_holiday_0".equals(tag)) {
            return new ActivityIapSaleOffHolidayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_sale_off_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPTRYFREEHOLIDAY: {
          if ("layout/activity_iap_try_free_holiday_0".equals(tag)) {
            return new ActivityIapTryFreeHolidayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_try_free_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAPTRYPREMIUMFREE: {
          if ("layout/activity_iap_try_premium_free_0".equals(tag)) {
            return new ActivityIapTryPremiumFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap_try_premium_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTSALEOFFHOLIDAY: {
          if ("layout/alert_saleoff_holiday_0".equals(tag)) {
            return new AlertSaleoffHolidayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_saleoff_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMIAP: {
          if ("layout/dialog_confirm_iap_0".equals(tag)) {
            return new DialogConfirmIapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_iap is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEVIP: {
          if ("layout/dialog_purchase_vip_0".equals(tag)) {
            return new DialogPurchaseVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWABTEST: {
          if ("layout/item_view_ab_test_0".equals(tag)) {
            return new ItemViewAbTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_ab_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFREETRIAL: {
          if ("layout/layout_home_free_trial_0".equals(tag)) {
            return new LayoutHomeFreeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_free_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIAPCONTENTVIP: {
          if ("layout/layout_iap_content_vip_0".equals(tag)) {
            return new LayoutIapContentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_iap_content_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINIAP: {
          if ("layout/layout_main_iap_0".equals(tag)) {
            return new LayoutMainIapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_iap is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINIAPAB: {
          if ("layout/layout_main_iap_ab_0".equals(tag)) {
            return new LayoutMainIapAbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_iap_ab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRYFREETRIALAB: {
          if ("layout/layout_try_free_trial_ab_0".equals(tag)) {
            return new LayoutTryFreeTrialAbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_try_free_trial_ab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOUNTDOWNTIMER: {
          if ("layout/view_countdown_timer_0".equals(tag)) {
            return new ViewCountdownTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_countdown_timer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_iap_0", com.tp.inappbilling.R.layout.activity_iap);
      sKeys.put("layout/activity_iap_campaign_holiday_0", com.tp.inappbilling.R.layout.activity_iap_campaign_holiday);
      sKeys.put("layout/activity_iap_campaign_premium_0", com.tp.inappbilling.R.layout.activity_iap_campaign_premium);
      sKeys.put("layout/activity_iap_christmas_sale_off_0", com.tp.inappbilling.R.layout.activity_iap_christmas_sale_off);
      sKeys.put("layout/activity_iap_home_try_free_0", com.tp.inappbilling.R.layout.activity_iap_home_try_free);
      sKeys.put("layout/activity_iap_lifetime_ab_0", com.tp.inappbilling.R.layout.activity_iap_lifetime_ab);
      sKeys.put("layout/activity_iap_sale_off_0", com.tp.inappbilling.R.layout.activity_iap_sale_off);
      sKeys.put("layout/activity_iap_sale_off_ab_0", com.tp.inappbilling.R.layout.activity_iap_sale_off_ab);
      sKeys.put("layout/activity_iap_sale_off_holiday_0", com.tp.inappbilling.R.layout.activity_iap_sale_off_holiday);
      sKeys.put("layout/activity_iap_try_free_holiday_0", com.tp.inappbilling.R.layout.activity_iap_try_free_holiday);
      sKeys.put("layout/activity_iap_try_premium_free_0", com.tp.inappbilling.R.layout.activity_iap_try_premium_free);
      sKeys.put("layout/alert_saleoff_holiday_0", com.tp.inappbilling.R.layout.alert_saleoff_holiday);
      sKeys.put("layout/dialog_confirm_iap_0", com.tp.inappbilling.R.layout.dialog_confirm_iap);
      sKeys.put("layout/dialog_purchase_vip_0", com.tp.inappbilling.R.layout.dialog_purchase_vip);
      sKeys.put("layout/item_view_ab_test_0", com.tp.inappbilling.R.layout.item_view_ab_test);
      sKeys.put("layout/layout_home_free_trial_0", com.tp.inappbilling.R.layout.layout_home_free_trial);
      sKeys.put("layout/layout_iap_content_vip_0", com.tp.inappbilling.R.layout.layout_iap_content_vip);
      sKeys.put("layout/layout_main_iap_0", com.tp.inappbilling.R.layout.layout_main_iap);
      sKeys.put("layout/layout_main_iap_ab_0", com.tp.inappbilling.R.layout.layout_main_iap_ab);
      sKeys.put("layout/layout_try_free_trial_ab_0", com.tp.inappbilling.R.layout.layout_try_free_trial_ab);
      sKeys.put("layout/view_countdown_timer_0", com.tp.inappbilling.R.layout.view_countdown_timer);
    }
  }
}
