package com.tp.inappbilling.ui;

public interface IapCampaignPremiumActivityInjector {
  void inject(IapCampaignPremiumActivity iapCampaignPremiumActivity);
}
