package com.tp.inappbilling.ui;

public interface IapCampaignHolidayActivityInjector {
  void inject(IapCampaignHolidayActivity iapCampaignHolidayActivity);
}
