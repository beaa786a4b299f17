/*
 * Maps Android layout resource ids to generated data binding classes so the data binding runtime
 * can bind an inflated view. A resource id goes through a SparseIntArray to a small internal
 * number. That number picks one of four switch methods, which split the ids into blocks of fifty,
 * and the chosen case checks the root view's tag string before constructing the matching
 * BindingImpl. Two holder classes are built only on first use and answer the reverse questions:
 * tag string to resource id, and binding variable id to variable name. Three more mappers are
 * returned as dependencies for layouts this one does not know.
 */
package com.lorbevel.best_ringtone.free2017;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbevel.best_ringtone.free2017.databinding.DialogAbRewardDownBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemCateShimmerLoadingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionShimmerLoadingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionTextviewBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemMoreAppCollectionBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemPremiumContentBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemPremiumContentListBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemTrendMoreAppCollectionBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemTrendPremiumContentBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.SeparatorRowBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteCutWhenShowInterFailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteRequestRingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteUnlockCollectionBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogRequireNotificationBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ActivityBedtimeRingingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ActivityDetailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ActivityMainBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ActivityRingingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ActivitySplashBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.AdRowItemBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.AdRowItemListMatchBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.CategoryRowBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogAlarmSelectMusicBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogAlarmSetRepeatBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogAnotherTopicBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogAnswerAgeBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogBaseConfirmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogCheckInternetBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmAdsContentVipBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmApplySystemAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmDeleteAccountBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmDeleteAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmNotifyPermissionBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmOffAllAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmRequestBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmRewardInterstitialBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmSaveAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogConfirmSelectBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogDownSuccesssfulRingtoneBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogExitAppBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogExplainFullScreenIntentBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogExplainNotificationBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogFeedbackBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogFeedbackHardToUseBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogFeedbackThankyouBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogFeedbackToRequestOrSearchBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteFeedbackAppBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteRateAppBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteRateStoreBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteRewardedBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogInviteWatchAdsBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogLimitedPlayBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogLoadingAdBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogLoadingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogOptionSetRingtoneBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogOptionSetSuccessBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogOptionWordCupSetBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogPlayRingtoneRequestReadyBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogRateAppBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogReportBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogRequestRingtoneFlowBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogSentRequestSuccessBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogSetAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogSetRingtoneSuccessBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogSetSuccessAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogSwitchAppBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogTeamFilterBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogUpdateListAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogWatchAdsRequestRingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogWelcomUserBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DialogWelcomeAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.DropdownItemLineBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FeedbackRowBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragAlarmWorldCupBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragIntroBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragLoadingHomeBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragLoadingMoodBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragManageAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragMoodDetailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragMoodSelectionBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragMoodSoundListBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragSetupAlarmMoodBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentAiProcessBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentAiTemplateBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentArtistDetailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentBedtimePromptBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentBedtimeSoundBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentCategoryDetailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentCollectionDetailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDetailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentDownloadBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentFaqBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentHomeBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentInfoAccountBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentInviteSettingSystemNotifyBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentLibraryBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListCollectionBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListDetailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListRequestRingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentListRingtoneBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentOnboardingAgeBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentOnboardingCategoryBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentOnboardingMoodBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentPlayMoodSoundBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentPolicyBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentProfileBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRelatedListBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRequestDetailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRequestSuccessBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRingtoneCardBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentRingtoneOnboardingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentSearchBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentSearchResultBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentSetAlarmSuccessBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentSettingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.FragmentUserBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.HashtagDetailBottomSheetBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemAiTemplateNativePageBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemAiTemplatePageBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemAlarmWorldCupSelectBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemArtistBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionVerticalBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionWorldCupBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionsBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionsTrendBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemDiscoverNewBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemHomeCategoryCardBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemHomeCategoryRingtoneMiniBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemHomeCategorySectionBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemLoadingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemMoodDetailCarouselBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemMoodRecommendedBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemMoodSelectionBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemMusicArtistBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemOnboardingCategoryPageBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemOnboardingOthersBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemOnboardingPillBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemRepeatBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemRingtoneAlarmBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemRingtoneBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemSearchArtistBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemSleepSoundBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionArtistMultiBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionArtistOnceBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionArtistSectionBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionTitleBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemTopicBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemTrendAiRingtoneBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemTrendCollectionShimmerLoadingBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemViewpaperDetailBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemWorldCupHeaderBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.ItemWorldCupMatchBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.KeywordsRowBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.LayoutBannerAdsBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.LayoutBottomPlayerBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.LayoutRingtoneOnboardingSkeletonBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.MoreAppRowExitBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.MoreAppRowHomeBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.MoreAppRowMenuBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.PaywallRequestItemBindingImpl;
import com.lorbevel.best_ringtone.free2017.databinding.PaywallRequestMonthTrialBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three parallel tables that must agree for every layout. The first is the resource id to
 * internal id entries in the static block. The second is a case in one of the
 * internalGetViewDataBinding methods. The third is the tag entry in InnerLayoutIdLookup. Adding a
 * bound layout means adding a constant, one put in each table, and a case in the method chosen by
 * (id - 1) / 50. Leaving one out makes getDataBinder return null, or getLayoutId return 0, for
 * that layout. The class has no instance fields, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as an unknown layout. The value also chooses the dispatch
   * method: (1 - 1) / 50 = 0, so this layout is handled in internalGetViewDataBinding0. Values
   * must stay unique, because two layouts sharing a number would reach the same case and fail the
   * tag check for one of them.
   */
  private static final int LAYOUT_ACTIVITYBEDTIMERINGING = 1;

  /**
   * Ids 1 through 151 follow the alphabetical order of the layout names, with '_' sorting before
   * letters: frag_ comes before fragment_, and dialog_welcom_user before dialog_welcome_alarm. Ids
   * from 152 on do not follow that order, so a layout's number has to be read from these constants
   * rather than inferred from its name.
   */
  private static final int LAYOUT_ACTIVITYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYRINGING = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ADROWITEM = 6;

  private static final int LAYOUT_ADROWITEMLISTMATCH = 7;

  private static final int LAYOUT_CATEGORYROW = 8;

  private static final int LAYOUT_DIALOGALARMSELECTMUSIC = 9;

  private static final int LAYOUT_DIALOGALARMSETREPEAT = 10;

  private static final int LAYOUT_DIALOGANOTHERTOPIC = 11;

  private static final int LAYOUT_DIALOGANSWERAGE = 12;

  private static final int LAYOUT_DIALOGBASECONFIRM = 13;

  private static final int LAYOUT_DIALOGCHECKINTERNET = 14;

  private static final int LAYOUT_DIALOGCONFIRMADSCONTENTVIP = 15;

  private static final int LAYOUT_DIALOGCONFIRMAPPLYSYSTEMALARM = 16;

  private static final int LAYOUT_DIALOGCONFIRMDELETEACCOUNT = 17;

  private static final int LAYOUT_DIALOGCONFIRMDELETEALARM = 18;

  private static final int LAYOUT_DIALOGCONFIRMNOTIFYPERMISSION = 19;

  private static final int LAYOUT_DIALOGCONFIRMOFFALLALARM = 20;

  private static final int LAYOUT_DIALOGCONFIRMREQUEST = 21;

  private static final int LAYOUT_DIALOGCONFIRMREWARDINTERSTITIAL = 22;

  private static final int LAYOUT_DIALOGCONFIRMSAVEALARM = 23;

  private static final int LAYOUT_DIALOGCONFIRMSELECT = 24;

  private static final int LAYOUT_DIALOGDOWNSUCCESSSFULRINGTONE = 25;

  private static final int LAYOUT_DIALOGEXITAPP = 26;

  private static final int LAYOUT_DIALOGEXPLAINFULLSCREENINTENT = 27;

  private static final int LAYOUT_DIALOGEXPLAINNOTIFICATION = 28;

  private static final int LAYOUT_DIALOGFEEDBACK = 29;

  private static final int LAYOUT_DIALOGFEEDBACKHARDTOUSE = 30;

  private static final int LAYOUT_DIALOGFEEDBACKTHANKYOU = 31;

  private static final int LAYOUT_DIALOGFEEDBACKTOREQUESTORSEARCH = 32;

  private static final int LAYOUT_DIALOGINVITEFEEDBACKAPP = 33;

  private static final int LAYOUT_DIALOGINVITERATEAPP = 34;

  private static final int LAYOUT_DIALOGINVITERATESTORE = 35;

  private static final int LAYOUT_DIALOGINVITEREWARDED = 36;

  private static final int LAYOUT_DIALOGINVITEWATCHADS = 37;

  private static final int LAYOUT_DIALOGLIMITEDPLAY = 38;

  private static final int LAYOUT_DIALOGLOADING = 39;

  private static final int LAYOUT_DIALOGLOADINGAD = 40;

  private static final int LAYOUT_DIALOGOPTIONSETRINGTONE = 41;

  private static final int LAYOUT_DIALOGOPTIONSETSUCCESS = 42;

  private static final int LAYOUT_DIALOGOPTIONWORDCUPSET = 43;

  private static final int LAYOUT_DIALOGPLAYRINGTONEREQUESTREADY = 44;

  private static final int LAYOUT_DIALOGRATEAPP = 45;

  private static final int LAYOUT_DIALOGREPORT = 46;

  private static final int LAYOUT_DIALOGREQUESTRINGTONEFLOW = 47;

  private static final int LAYOUT_DIALOGSENTREQUESTSUCCESS = 48;

  private static final int LAYOUT_DIALOGSETALARM = 49;

  /**
   * 50 is the last value handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 49 / 50 = 0
   * in integer division. Any constant from 1 through 50 must have its case in that method, or
   * getDataBinder returns null for it without an error.
   */
  private static final int LAYOUT_DIALOGSETRINGTONESUCCESS = 50;

  /**
   * 51 is the first value of the second block. (51 - 1) / 50 = 1, so this layout goes to
   * internalGetViewDataBinding1 even though its name sorts next to the dialog layouts handled in
   * block 0.
   */
  private static final int LAYOUT_DIALOGSETSUCCESSALARM = 51;

  private static final int LAYOUT_DIALOGSWITCHAPP = 52;

  private static final int LAYOUT_DIALOGTEAMFILTER = 53;

  private static final int LAYOUT_DIALOGUPDATELISTALARM = 54;

  private static final int LAYOUT_DIALOGWATCHADSREQUESTRING = 55;

  private static final int LAYOUT_DIALOGWELCOMUSER = 56;

  private static final int LAYOUT_DIALOGWELCOMEALARM = 57;

  private static final int LAYOUT_DROPDOWNITEMLINE = 58;

  private static final int LAYOUT_FEEDBACKROW = 59;

  private static final int LAYOUT_FRAGALARM = 60;

  private static final int LAYOUT_FRAGALARMWORLDCUP = 61;

  private static final int LAYOUT_FRAGINTRO = 62;

  private static final int LAYOUT_FRAGLOADINGHOME = 63;

  private static final int LAYOUT_FRAGLOADINGMOOD = 64;

  private static final int LAYOUT_FRAGMANAGEALARM = 65;

  private static final int LAYOUT_FRAGMOODDETAIL = 66;

  private static final int LAYOUT_FRAGMOODSELECTION = 67;

  private static final int LAYOUT_FRAGMOODSOUNDLIST = 68;

  private static final int LAYOUT_FRAGSETUPALARMMOOD = 69;

  private static final int LAYOUT_FRAGMENTAIPROCESS = 70;

  private static final int LAYOUT_FRAGMENTAITEMPLATE = 71;

  private static final int LAYOUT_FRAGMENTARTISTDETAIL = 72;

  private static final int LAYOUT_FRAGMENTBEDTIMEPROMPT = 73;

  private static final int LAYOUT_FRAGMENTBEDTIMESOUND = 74;

  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 75;

  private static final int LAYOUT_FRAGMENTCOLLECTIONDETAIL = 76;

  private static final int LAYOUT_FRAGMENTDETAIL = 77;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 78;

  private static final int LAYOUT_FRAGMENTFAQ = 79;

  private static final int LAYOUT_FRAGMENTHOME = 80;

  private static final int LAYOUT_FRAGMENTINFOACCOUNT = 81;

  private static final int LAYOUT_FRAGMENTINVITESETTINGSYSTEMNOTIFY = 82;

  private static final int LAYOUT_FRAGMENTLIBRARY = 83;

  private static final int LAYOUT_FRAGMENTLISTALARM = 84;

  private static final int LAYOUT_FRAGMENTLISTCOLLECTION = 85;

  private static final int LAYOUT_FRAGMENTLISTDETAIL = 86;

  private static final int LAYOUT_FRAGMENTLISTREQUESTRING = 87;

  private static final int LAYOUT_FRAGMENTLISTRINGTONE = 88;

  private static final int LAYOUT_FRAGMENTONBOARDINGAGE = 89;

  private static final int LAYOUT_FRAGMENTONBOARDINGCATEGORY = 90;

  private static final int LAYOUT_FRAGMENTONBOARDINGMOOD = 91;

  private static final int LAYOUT_FRAGMENTPLAYMOODSOUND = 92;

  private static final int LAYOUT_FRAGMENTPOLICY = 93;

  private static final int LAYOUT_FRAGMENTPROFILE = 94;

  private static final int LAYOUT_FRAGMENTRELATEDLIST = 95;

  private static final int LAYOUT_FRAGMENTREQUESTDETAIL = 96;

  private static final int LAYOUT_FRAGMENTREQUESTSUCCESS = 97;

  private static final int LAYOUT_FRAGMENTRINGTONECARD = 98;

  private static final int LAYOUT_FRAGMENTRINGTONEONBOARDING = 99;

  /**
   * 100 closes block 1, since (100 - 1) / 50 = 1. The case for this layout therefore sits at the
   * end of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 100;

  /**
   * 101 opens block 2, since (101 - 1) / 50 = 2. That sends fragment_search_result to
   * internalGetViewDataBinding2, while fragment_search, one value lower, stays in block 1.
   */
  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 101;

  private static final int LAYOUT_FRAGMENTSETALARMSUCCESS = 102;

  private static final int LAYOUT_FRAGMENTSETTING = 103;

  private static final int LAYOUT_FRAGMENTUSER = 104;

  private static final int LAYOUT_HASHTAGDETAILBOTTOMSHEET = 105;

  private static final int LAYOUT_ITEMAITEMPLATENATIVEPAGE = 106;

  private static final int LAYOUT_ITEMAITEMPLATEPAGE = 107;

  private static final int LAYOUT_ITEMALARM = 108;

  private static final int LAYOUT_ITEMALARMWORLDCUPSELECT = 109;

  private static final int LAYOUT_ITEMARTIST = 110;

  private static final int LAYOUT_ITEMCOLLECTIONALARM = 111;

  private static final int LAYOUT_ITEMCOLLECTIONVERTICAL = 112;

  private static final int LAYOUT_ITEMCOLLECTIONWORLDCUP = 113;

  private static final int LAYOUT_ITEMCOLLECTIONS = 114;

  private static final int LAYOUT_ITEMCOLLECTIONSTREND = 115;

  private static final int LAYOUT_ITEMDISCOVERNEW = 116;

  private static final int LAYOUT_ITEMHOMECATEGORYCARD = 117;

  private static final int LAYOUT_ITEMHOMECATEGORYRINGTONEMINI = 118;

  private static final int LAYOUT_ITEMHOMECATEGORYSECTION = 119;

  private static final int LAYOUT_ITEMLOADING = 120;

  private static final int LAYOUT_ITEMMOODDETAILCAROUSEL = 121;

  private static final int LAYOUT_ITEMMOODRECOMMENDED = 122;

  private static final int LAYOUT_ITEMMOODSELECTION = 123;

  private static final int LAYOUT_ITEMMUSICARTIST = 124;

  private static final int LAYOUT_ITEMONBOARDINGCATEGORYPAGE = 125;

  private static final int LAYOUT_ITEMONBOARDINGOTHERS = 126;

  private static final int LAYOUT_ITEMONBOARDINGPILL = 127;

  private static final int LAYOUT_ITEMREPEAT = 128;

  private static final int LAYOUT_ITEMRINGTONE = 129;

  private static final int LAYOUT_ITEMRINGTONEALARM = 130;

  private static final int LAYOUT_ITEMSEARCHARTIST = 131;

  private static final int LAYOUT_ITEMSLEEPSOUND = 132;

  private static final int LAYOUT_ITEMSUGGESTIONARTISTMULTI = 133;

  private static final int LAYOUT_ITEMSUGGESTIONARTISTONCE = 134;

  private static final int LAYOUT_ITEMSUGGESTIONARTISTSECTION = 135;

  private static final int LAYOUT_ITEMSUGGESTIONTITLE = 136;

  private static final int LAYOUT_ITEMTOPIC = 137;

  private static final int LAYOUT_ITEMTRENDAIRINGTONE = 138;

  private static final int LAYOUT_ITEMTRENDCOLLECTIONSHIMMERLOADING = 139;

  private static final int LAYOUT_ITEMVIEWPAPERDETAIL = 140;

  private static final int LAYOUT_ITEMWORLDCUPHEADER = 141;

  private static final int LAYOUT_ITEMWORLDCUPMATCH = 142;

  private static final int LAYOUT_KEYWORDSROW = 143;

  private static final int LAYOUT_LAYOUTBANNERADS = 144;

  private static final int LAYOUT_LAYOUTBOTTOMPLAYER = 145;

  private static final int LAYOUT_LAYOUTRINGTONEONBOARDINGSKELETON = 146;

  private static final int LAYOUT_MOREAPPROWEXIT = 147;

  private static final int LAYOUT_MOREAPPROWHOME = 148;

  private static final int LAYOUT_MOREAPPROWMENU = 149;

  /**
   * 150 is the highest value of block 2, since (150 - 1) / 50 = 2. Renumbering a constant across a
   * multiple of 50 means moving its case to the neighbouring method as well, or dispatch will
   * reach a switch with no matching case.
   */
  private static final int LAYOUT_PAYWALLREQUESTITEM = 150;

  /**
   * 151 starts block 3, since (151 - 1) / 50 = 3. Every constant after this one, up to 200, also
   * belongs in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_PAYWALLREQUESTMONTHTRIAL = 151;

  // Bound layouts the mapper had left out, so their bindings inflated to null.
  private static final int LAYOUT_DIALOGABREWARDDOWN = 152;
  /**
   * No constant is assigned 153 or 154, so the lookup never produces them and getDataBinder never
   * passes them on. The numbering need not be contiguous. What matters is that each value is
   * unique and positive, and that it has a case in the method picked by (value - 1) / 50. For this
   * constant that is (155 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMCATESHIMMERLOADING = 155;
  private static final int LAYOUT_ITEMCOLLECTIONSHIMMERLOADING = 156;
  private static final int LAYOUT_ITEMCOLLECTIONTEXTVIEW = 157;
  private static final int LAYOUT_ITEMMOREAPPCOLLECTION = 158;
  private static final int LAYOUT_ITEMPREMIUMCONTENT = 159;
  private static final int LAYOUT_ITEMPREMIUMCONTENTLIST = 160;
  private static final int LAYOUT_ITEMTRENDMOREAPPCOLLECTION = 161;
  private static final int LAYOUT_ITEMTRENDPREMIUMCONTENT = 162;
  private static final int LAYOUT_SEPARATORROW = 163;
  private static final int LAYOUT_DIALOGINVITECUTWHENSHOWINTERFAIL = 164;
  private static final int LAYOUT_DIALOGINVITEREQUESTRING = 165;
  private static final int LAYOUT_DIALOGINVITEUNLOCKCOLLECTION = 166;
  /**
   * 167 is the largest internal id, and (167 - 1) / 50 = 3 keeps it inside the last dispatch
   * method. A constant above 200 would compute index 4. The switch in getDataBinder has no case
   * for 4, so that layout would get null.
   */
  private static final int LAYOUT_DIALOGREQUIRENOTIFICATION = 167;

  /**
   * Translates R.layout resource ids, which are large and sparse, into the small internal ids
   * above. SparseIntArray keeps its keys sorted and finds them by binary search, so with 165
   * entries a lookup takes about eight comparisons. The constructor argument 167 is the starting
   * capacity, which holds all 165 puts without growing. The table is filled once, in the static
   * block below when the class is initialized, and after that it is only read through get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(167);

  static {
    // Each put pairs a resource id with its internal constant, and the pair must match the case
    // that constant reaches. Here activity_bedtime_ringing maps to 1, and case 1 in
    // internalGetViewDataBinding0 checks the tag for that same layout. A repeated key would
    // overwrite the earlier value and leave one constant unreachable. SparseIntArray keeps keys
    // sorted on every put, so the order of these lines does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bedtime_ringing, LAYOUT_ACTIVITYBEDTIMERINGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ringing, LAYOUT_ACTIVITYRINGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_row_item, LAYOUT_ADROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_row_item_list_match, LAYOUT_ADROWITEMLISTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_row, LAYOUT_CATEGORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alarm_select_music, LAYOUT_DIALOGALARMSELECTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alarm_set_repeat, LAYOUT_DIALOGALARMSETREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_another_topic, LAYOUT_DIALOGANOTHERTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_age, LAYOUT_DIALOGANSWERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_confirm, LAYOUT_DIALOGBASECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_internet, LAYOUT_DIALOGCHECKINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_ads_content_vip, LAYOUT_DIALOGCONFIRMADSCONTENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_apply_system_alarm, LAYOUT_DIALOGCONFIRMAPPLYSYSTEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete_account, LAYOUT_DIALOGCONFIRMDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete_alarm, LAYOUT_DIALOGCONFIRMDELETEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_notify_permission, LAYOUT_DIALOGCONFIRMNOTIFYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_off_all_alarm, LAYOUT_DIALOGCONFIRMOFFALLALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_request, LAYOUT_DIALOGCONFIRMREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_reward_interstitial, LAYOUT_DIALOGCONFIRMREWARDINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_save_alarm, LAYOUT_DIALOGCONFIRMSAVEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_select, LAYOUT_DIALOGCONFIRMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_down_successsful_ringtone, LAYOUT_DIALOGDOWNSUCCESSSFULRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_explain_full_screen_intent, LAYOUT_DIALOGEXPLAINFULLSCREENINTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_explain_notification, LAYOUT_DIALOGEXPLAINNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_hard_to_use, LAYOUT_DIALOGFEEDBACKHARDTOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_thankyou, LAYOUT_DIALOGFEEDBACKTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_to_request_or_search, LAYOUT_DIALOGFEEDBACKTOREQUESTORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_feedback_app, LAYOUT_DIALOGINVITEFEEDBACKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_rate_app, LAYOUT_DIALOGINVITERATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_rate_store, LAYOUT_DIALOGINVITERATESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_rewarded, LAYOUT_DIALOGINVITEREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_watch_ads, LAYOUT_DIALOGINVITEWATCHADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_play, LAYOUT_DIALOGLIMITEDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_ad, LAYOUT_DIALOGLOADINGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option_set_ringtone, LAYOUT_DIALOGOPTIONSETRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option_set_success, LAYOUT_DIALOGOPTIONSETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option_word_cup_set, LAYOUT_DIALOGOPTIONWORDCUPSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_play_ringtone_request_ready, LAYOUT_DIALOGPLAYRINGTONEREQUESTREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_request_ringtone_flow, LAYOUT_DIALOGREQUESTRINGTONEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sent_request_success, LAYOUT_DIALOGSENTREQUESTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_alarm, LAYOUT_DIALOGSETALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_ringtone_success, LAYOUT_DIALOGSETRINGTONESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_success_alarm, LAYOUT_DIALOGSETSUCCESSALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_app, LAYOUT_DIALOGSWITCHAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_team_filter, LAYOUT_DIALOGTEAMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_list_alarm, LAYOUT_DIALOGUPDATELISTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_ads_request_ring, LAYOUT_DIALOGWATCHADSREQUESTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welcom_user, LAYOUT_DIALOGWELCOMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welcome_alarm, LAYOUT_DIALOGWELCOMEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dropdown_item_line, LAYOUT_DROPDOWNITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_row, LAYOUT_FEEDBACKROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_alarm, LAYOUT_FRAGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_alarm_world_cup, LAYOUT_FRAGALARMWORLDCUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_intro, LAYOUT_FRAGINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_loading_home, LAYOUT_FRAGLOADINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_loading_mood, LAYOUT_FRAGLOADINGMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_manage_alarm, LAYOUT_FRAGMANAGEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_mood_detail, LAYOUT_FRAGMOODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_mood_selection, LAYOUT_FRAGMOODSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_mood_sound_list, LAYOUT_FRAGMOODSOUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_setup_alarm_mood, LAYOUT_FRAGSETUPALARMMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_process, LAYOUT_FRAGMENTAIPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_template, LAYOUT_FRAGMENTAITEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_detail, LAYOUT_FRAGMENTARTISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bedtime_prompt, LAYOUT_FRAGMENTBEDTIMEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bedtime_sound, LAYOUT_FRAGMENTBEDTIMESOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_detail, LAYOUT_FRAGMENTCOLLECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_account, LAYOUT_FRAGMENTINFOACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_setting_system_notify, LAYOUT_FRAGMENTINVITESETTINGSYSTEMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_alarm, LAYOUT_FRAGMENTLISTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_collection, LAYOUT_FRAGMENTLISTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_detail, LAYOUT_FRAGMENTLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_request_ring, LAYOUT_FRAGMENTLISTREQUESTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_ringtone, LAYOUT_FRAGMENTLISTRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_age, LAYOUT_FRAGMENTONBOARDINGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_category, LAYOUT_FRAGMENTONBOARDINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_mood, LAYOUT_FRAGMENTONBOARDINGMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_mood_sound, LAYOUT_FRAGMENTPLAYMOODSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy, LAYOUT_FRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_related_list, LAYOUT_FRAGMENTRELATEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_detail, LAYOUT_FRAGMENTREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_success, LAYOUT_FRAGMENTREQUESTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ringtone_card, LAYOUT_FRAGMENTRINGTONECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ringtone_onboarding, LAYOUT_FRAGMENTRINGTONEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_alarm_success, LAYOUT_FRAGMENTSETALARMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hashtag_detail_bottom_sheet, LAYOUT_HASHTAGDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_template_native_page, LAYOUT_ITEMAITEMPLATENATIVEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_template_page, LAYOUT_ITEMAITEMPLATEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm, LAYOUT_ITEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_world_cup_select, LAYOUT_ITEMALARMWORLDCUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist, LAYOUT_ITEMARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_alarm, LAYOUT_ITEMCOLLECTIONALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_vertical, LAYOUT_ITEMCOLLECTIONVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_world_cup, LAYOUT_ITEMCOLLECTIONWORLDCUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collections, LAYOUT_ITEMCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collections_trend, LAYOUT_ITEMCOLLECTIONSTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_new, LAYOUT_ITEMDISCOVERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_category_card, LAYOUT_ITEMHOMECATEGORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_category_ringtone_mini, LAYOUT_ITEMHOMECATEGORYRINGTONEMINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_category_section, LAYOUT_ITEMHOMECATEGORYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood_detail_carousel, LAYOUT_ITEMMOODDETAILCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood_recommended, LAYOUT_ITEMMOODRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood_selection, LAYOUT_ITEMMOODSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_artist, LAYOUT_ITEMMUSICARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_category_page, LAYOUT_ITEMONBOARDINGCATEGORYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_others, LAYOUT_ITEMONBOARDINGOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_pill, LAYOUT_ITEMONBOARDINGPILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repeat, LAYOUT_ITEMREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ringtone, LAYOUT_ITEMRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ringtone_alarm, LAYOUT_ITEMRINGTONEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_artist, LAYOUT_ITEMSEARCHARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sleep_sound, LAYOUT_ITEMSLEEPSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggestion_artist_multi, LAYOUT_ITEMSUGGESTIONARTISTMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggestion_artist_once, LAYOUT_ITEMSUGGESTIONARTISTONCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggestion_artist_section, LAYOUT_ITEMSUGGESTIONARTISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggestion_title, LAYOUT_ITEMSUGGESTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_ai_ringtone, LAYOUT_ITEMTRENDAIRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_collection_shimmer_loading, LAYOUT_ITEMTRENDCOLLECTIONSHIMMERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpaper_detail, LAYOUT_ITEMVIEWPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_world_cup_header, LAYOUT_ITEMWORLDCUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_world_cup_match, LAYOUT_ITEMWORLDCUPMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keywords_row, LAYOUT_KEYWORDSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_ads, LAYOUT_LAYOUTBANNERADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_player, LAYOUT_LAYOUTBOTTOMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ringtone_onboarding_skeleton, LAYOUT_LAYOUTRINGTONEONBOARDINGSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_app_row_exit, LAYOUT_MOREAPPROWEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_app_row_home, LAYOUT_MOREAPPROWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_app_row_menu, LAYOUT_MOREAPPROWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_request_item, LAYOUT_PAYWALLREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_request_month_trial, LAYOUT_PAYWALLREQUESTMONTHTRIAL);
    // These puts register internal ids 152 and 155 through 167. All of them fall in block 3, so
    // their cases live in internalGetViewDataBinding3 next to paywall_request_month_trial. Each
    // one also needs its tag in InnerLayoutIdLookup for getLayoutId to resolve it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ab_reward_down, LAYOUT_DIALOGABREWARDDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cate_shimmer_loading, LAYOUT_ITEMCATESHIMMERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_shimmer_loading, LAYOUT_ITEMCOLLECTIONSHIMMERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_textview, LAYOUT_ITEMCOLLECTIONTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_app_collection, LAYOUT_ITEMMOREAPPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_content, LAYOUT_ITEMPREMIUMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_content_list, LAYOUT_ITEMPREMIUMCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_more_app_collection, LAYOUT_ITEMTRENDMOREAPPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_premium_content, LAYOUT_ITEMTRENDPREMIUMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.separator_row, LAYOUT_SEPARATORROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_cut_when_show_inter_fail, LAYOUT_DIALOGINVITECUTWHENSHOWINTERFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_request_ring, LAYOUT_DIALOGINVITEREQUESTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_unlock_collection, LAYOUT_DIALOGINVITEUNLOCKCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_require_notification, LAYOUT_DIALOGREQUIRENOTIFICATION);
  }

  /**
   * Names the other mappers that the data binding runtime consults besides this one. When the
   * runtime merges mappers, a layout id that this class answers with null can still be bound by
   * one of these. A new list holding new mapper instances is built on each call, so callers may
   * keep or change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 3 matches the three adds below: the androidx base adapters mapper and two
    // mappers from other library packages. ArrayList grows past its capacity, so the number only
    // sizes the list and does not limit it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tp.ads.DataBinderMapperImpl());
    result.add(new com.tp.inappbilling.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not one of this
   * module's bound layouts. The resource id becomes an internal id through
   * INTERNAL_LAYOUT_ID_LOOKUP. The internal id then becomes a block number, the block number picks
   * one of four private switch methods, and the chosen case checks the tag and constructs the
   * binding. A non-null result is a newly constructed BindingImpl. A failed tag check surfaces as
   * an exception, not as null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0 from SparseIntArray.get, which is why no internal
    // constant uses 0. Any id that was not put in the static block yields 0 here, whether it is a
    // plain layout or one served by a dependency mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids go on to the tag check. For 0 the method skips straight to the final null,
    // so the merged runtime can ask another mapper. A negative value cannot come out of the table,
    // because every stored constant is at least 1.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root view and then compared against the exact string
      // expected for the resolved layout. This is how a view from a different layout file is
      // rejected before any binding class is constructed for it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here, before dispatch, with its own message. Without this
        // check each case's equals test would also fail on null, but the error would then be an
        // IllegalArgumentException that names the layout and ends with "Received: null". Both
        // exceptions are unchecked and propagate to the code that asked for the binding.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // There is no default branch. An index of 4 or more, which would need a constant above 200,
      // falls through to the final return null just like an unknown layout.
      switch(methodIndex) {
        case 0: {
          // Each call passes the tag that was already read, so the block methods do not call
          // getTag again. All comparisons use the same object that passed the null check above.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout. It is returned for
    // unknown resource ids and for block numbers that have no method.
    return null;
  }

  /**
   * Handles internal ids 1 through 50, and each value in that range has exactly one case here. A
   * case returns a new binding only when the tag equals the string for its layout. Otherwise it
   * throws IllegalArgumentException with the received tag in the message, so a view is never bound
   * with a class generated for another layout. The component argument is passed unchanged to the
   * constructor.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYBEDTIMERINGING: {
        // The expected string starts with 'layout/' and ends with '_0', and the whole string must
        // match. A view tagged for another layout, or for the same layout with a different ending,
        // fails the check. tag is typed Object, and String.equals returns false for any non-String
        // argument, so a non-String tag also ends at the throw.
        if ("layout/activity_bedtime_ringing_0".equals(tag)) {
          // The returned object is created with new on every call. Asking twice for the same view
          // therefore yields two distinct binding objects, and the caller decides which one to
          // keep.
          return new ActivityBedtimeRingingBindingImpl(component, view);
        }
        // Reached when the tag is non-null but different. For instance, a view tagged
        // 'layout/activity_detail_0' passed with the activity_bedtime_ringing resource id ends
        // here. The message is built by string concatenation, so the tag's toString appears after
        // 'Received:'.
        throw new IllegalArgumentException("The tag for activity_bedtime_ringing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAIL: {
        if ("layout/activity_detail_0".equals(tag)) {
          return new ActivityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // Trace for activity_main: getDataBinder receives R.layout.activity_main and the lookup
          // returns 3. (3 - 1) / 50 = 0 selects this method, and with the tag
          // 'layout/activity_main_0' this line builds ActivityMainBindingImpl. Any other tag
          // string goes to the throw two lines below.
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRINGING: {
        if ("layout/activity_ringing_0".equals(tag)) {
          return new ActivityRingingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ringing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ADROWITEM: {
        if ("layout/ad_row_item_0".equals(tag)) {
          return new AdRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADROWITEMLISTMATCH: {
        if ("layout/ad_row_item_list_match_0".equals(tag)) {
          return new AdRowItemListMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_row_item_list_match is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYROW: {
        if ("layout/category_row_0".equals(tag)) {
          return new CategoryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALARMSELECTMUSIC: {
        if ("layout/dialog_alarm_select_music_0".equals(tag)) {
          return new DialogAlarmSelectMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alarm_select_music is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALARMSETREPEAT: {
        if ("layout/dialog_alarm_set_repeat_0".equals(tag)) {
          return new DialogAlarmSetRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alarm_set_repeat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGANOTHERTOPIC: {
        if ("layout/dialog_another_topic_0".equals(tag)) {
          return new DialogAnotherTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_another_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGANSWERAGE: {
        if ("layout/dialog_answer_age_0".equals(tag)) {
          return new DialogAnswerAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_answer_age is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASECONFIRM: {
        if ("layout/dialog_base_confirm_0".equals(tag)) {
          return new DialogBaseConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKINTERNET: {
        if ("layout/dialog_check_internet_0".equals(tag)) {
          return new DialogCheckInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMADSCONTENTVIP: {
        if ("layout/dialog_confirm_ads_content_vip_0".equals(tag)) {
          return new DialogConfirmAdsContentVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_ads_content_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMAPPLYSYSTEMALARM: {
        if ("layout/dialog_confirm_apply_system_alarm_0".equals(tag)) {
          return new DialogConfirmApplySystemAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_apply_system_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMDELETEACCOUNT: {
        if ("layout/dialog_confirm_delete_account_0".equals(tag)) {
          return new DialogConfirmDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMDELETEALARM: {
        if ("layout/dialog_confirm_delete_alarm_0".equals(tag)) {
          return new DialogConfirmDeleteAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_delete_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMNOTIFYPERMISSION: {
        if ("layout/dialog_confirm_notify_permission_0".equals(tag)) {
          return new DialogConfirmNotifyPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_notify_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMOFFALLALARM: {
        if ("layout/dialog_confirm_off_all_alarm_0".equals(tag)) {
          return new DialogConfirmOffAllAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_off_all_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMREQUEST: {
        if ("layout/dialog_confirm_request_0".equals(tag)) {
          return new DialogConfirmRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_request is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMREWARDINTERSTITIAL: {
        if ("layout/dialog_confirm_reward_interstitial_0".equals(tag)) {
          return new DialogConfirmRewardInterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_reward_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMSAVEALARM: {
        if ("layout/dialog_confirm_save_alarm_0".equals(tag)) {
          return new DialogConfirmSaveAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_save_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMSELECT: {
        if ("layout/dialog_confirm_select_0".equals(tag)) {
          return new DialogConfirmSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNSUCCESSSFULRINGTONE: {
        if ("layout/dialog_down_successsful_ringtone_0".equals(tag)) {
          return new DialogDownSuccesssfulRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_down_successsful_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITAPP: {
        if ("layout/dialog_exit_app_0".equals(tag)) {
          return new DialogExitAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPLAINFULLSCREENINTENT: {
        if ("layout/dialog_explain_full_screen_intent_0".equals(tag)) {
          return new DialogExplainFullScreenIntentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_explain_full_screen_intent is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPLAINNOTIFICATION: {
        if ("layout/dialog_explain_notification_0".equals(tag)) {
          return new DialogExplainNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_explain_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACK: {
        if ("layout/dialog_feedback_0".equals(tag)) {
          return new DialogFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACKHARDTOUSE: {
        if ("layout/dialog_feedback_hard_to_use_0".equals(tag)) {
          return new DialogFeedbackHardToUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_hard_to_use is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACKTHANKYOU: {
        if ("layout/dialog_feedback_thankyou_0".equals(tag)) {
          return new DialogFeedbackThankyouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_thankyou is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACKTOREQUESTORSEARCH: {
        if ("layout/dialog_feedback_to_request_or_search_0".equals(tag)) {
          return new DialogFeedbackToRequestOrSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_to_request_or_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEFEEDBACKAPP: {
        if ("layout/dialog_invite_feedback_app_0".equals(tag)) {
          return new DialogInviteFeedbackAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_feedback_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITERATEAPP: {
        if ("layout/dialog_invite_rate_app_0".equals(tag)) {
          return new DialogInviteRateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_rate_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITERATESTORE: {
        if ("layout/dialog_invite_rate_store_0".equals(tag)) {
          return new DialogInviteRateStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_rate_store is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEREWARDED: {
        if ("layout/dialog_invite_rewarded_0".equals(tag)) {
          return new DialogInviteRewardedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_rewarded is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEWATCHADS: {
        if ("layout/dialog_invite_watch_ads_0".equals(tag)) {
          return new DialogInviteWatchAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_watch_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIMITEDPLAY: {
        if ("layout/dialog_limited_play_0".equals(tag)) {
          return new DialogLimitedPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_play is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADINGAD: {
        if ("layout/dialog_loading_ad_0".equals(tag)) {
          return new DialogLoadingAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONSETRINGTONE: {
        if ("layout/dialog_option_set_ringtone_0".equals(tag)) {
          return new DialogOptionSetRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_set_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONSETSUCCESS: {
        if ("layout/dialog_option_set_success_0".equals(tag)) {
          return new DialogOptionSetSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_set_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONWORDCUPSET: {
        if ("layout/dialog_option_word_cup_set_0".equals(tag)) {
          return new DialogOptionWordCupSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_word_cup_set is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLAYRINGTONEREQUESTREADY: {
        if ("layout/dialog_play_ringtone_request_ready_0".equals(tag)) {
          return new DialogPlayRingtoneRequestReadyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_play_ringtone_request_ready is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEAPP: {
        if ("layout/dialog_rate_app_0".equals(tag)) {
          return new DialogRateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTRINGTONEFLOW: {
        if ("layout/dialog_request_ringtone_flow_0".equals(tag)) {
          return new DialogRequestRingtoneFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_ringtone_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENTREQUESTSUCCESS: {
        if ("layout/dialog_sent_request_success_0".equals(tag)) {
          return new DialogSentRequestSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sent_request_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETALARM: {
        if ("layout/dialog_set_alarm_0".equals(tag)) {
          return new DialogSetAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_alarm is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case of this method, and (50 - 1) / 50 = 0 is why it is here
      // and not in internalGetViewDataBinding1.
      case  LAYOUT_DIALOGSETRINGTONESUCCESS: {
        if ("layout/dialog_set_ringtone_success_0".equals(tag)) {
          return new DialogSetRingtoneSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_ringtone_success is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 either returns or throws in a case above. This null is reached only if
    // the method is called with an id outside its block, which getDataBinder's division never
    // does.
    return null;
  }

  /**
   * Handles internal ids 51 through 100, the second block produced by (id - 1) / 50, with one case
   * for each value in that range. Cases follow the same pattern as internalGetViewDataBinding0:
   * compare the tag, then construct the binding or throw.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first id of this block, since (51 - 1) / 50 = 1.
      case  LAYOUT_DIALOGSETSUCCESSALARM: {
        if ("layout/dialog_set_success_alarm_0".equals(tag)) {
          return new DialogSetSuccessAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_success_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCHAPP: {
        if ("layout/dialog_switch_app_0".equals(tag)) {
          return new DialogSwitchAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEAMFILTER: {
        if ("layout/dialog_team_filter_0".equals(tag)) {
          return new DialogTeamFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_team_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATELISTALARM: {
        if ("layout/dialog_update_list_alarm_0".equals(tag)) {
          return new DialogUpdateListAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_list_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHADSREQUESTRING: {
        if ("layout/dialog_watch_ads_request_ring_0".equals(tag)) {
          return new DialogWatchAdsRequestRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_ads_request_ring is invalid. Received: " + tag);
      }
      // Case order inside a switch has no effect on which case runs. Internal id 57 is listed
      // before 56 here, and each value still reaches only its own case.
      case  LAYOUT_DIALOGWELCOMEALARM: {
        if ("layout/dialog_welcome_alarm_0".equals(tag)) {
          return new DialogWelcomeAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welcome_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWELCOMUSER: {
        if ("layout/dialog_welcom_user_0".equals(tag)) {
          return new DialogWelcomUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welcom_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DROPDOWNITEMLINE: {
        if ("layout/dropdown_item_line_0".equals(tag)) {
          return new DropdownItemLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dropdown_item_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKROW: {
        if ("layout/feedback_row_0".equals(tag)) {
          return new FeedbackRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGALARM: {
        if ("layout/frag_alarm_0".equals(tag)) {
          return new FragAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGALARMWORLDCUP: {
        if ("layout/frag_alarm_world_cup_0".equals(tag)) {
          return new FragAlarmWorldCupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_alarm_world_cup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGINTRO: {
        if ("layout/frag_intro_0".equals(tag)) {
          return new FragIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLOADINGHOME: {
        if ("layout/frag_loading_home_0".equals(tag)) {
          return new FragLoadingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_loading_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLOADINGMOOD: {
        if ("layout/frag_loading_mood_0".equals(tag)) {
          return new FragLoadingMoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_loading_mood is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMANAGEALARM: {
        if ("layout/frag_manage_alarm_0".equals(tag)) {
          return new FragManageAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_manage_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMOODDETAIL: {
        if ("layout/frag_mood_detail_0".equals(tag)) {
          return new FragMoodDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_mood_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMOODSELECTION: {
        if ("layout/frag_mood_selection_0".equals(tag)) {
          return new FragMoodSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_mood_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMOODSOUNDLIST: {
        if ("layout/frag_mood_sound_list_0".equals(tag)) {
          return new FragMoodSoundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_mood_sound_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSETUPALARMMOOD: {
        if ("layout/frag_setup_alarm_mood_0".equals(tag)) {
          return new FragSetupAlarmMoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_setup_alarm_mood is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIPROCESS: {
        if ("layout/fragment_ai_process_0".equals(tag)) {
          return new FragmentAiProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_process is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAITEMPLATE: {
        if ("layout/fragment_ai_template_0".equals(tag)) {
          return new FragmentAiTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_template is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTDETAIL: {
        if ("layout/fragment_artist_detail_0".equals(tag)) {
          return new FragmentArtistDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEDTIMEPROMPT: {
        if ("layout/fragment_bedtime_prompt_0".equals(tag)) {
          return new FragmentBedtimePromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bedtime_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEDTIMESOUND: {
        if ("layout/fragment_bedtime_sound_0".equals(tag)) {
          return new FragmentBedtimeSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bedtime_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
        if ("layout/fragment_category_detail_0".equals(tag)) {
          return new FragmentCategoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONDETAIL: {
        if ("layout/fragment_collection_detail_0".equals(tag)) {
          return new FragmentCollectionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOAD: {
        if ("layout/fragment_download_0".equals(tag)) {
          return new FragmentDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQ: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FragmentFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          // Trace for fragment_home: the lookup turns R.layout.fragment_home into 80, and (80 - 1)
          // / 50 = 79 / 50 = 1 routes it to this method. The tag 'layout/fragment_home_0' then
          // leads to this constructor call.
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOACCOUNT: {
        if ("layout/fragment_info_account_0".equals(tag)) {
          return new FragmentInfoAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITESETTINGSYSTEMNOTIFY: {
        if ("layout/fragment_invite_setting_system_notify_0".equals(tag)) {
          return new FragmentInviteSettingSystemNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_setting_system_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTALARM: {
        if ("layout/fragment_list_alarm_0".equals(tag)) {
          return new FragmentListAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTCOLLECTION: {
        if ("layout/fragment_list_collection_0".equals(tag)) {
          return new FragmentListCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTDETAIL: {
        if ("layout/fragment_list_detail_0".equals(tag)) {
          return new FragmentListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTREQUESTRING: {
        if ("layout/fragment_list_request_ring_0".equals(tag)) {
          return new FragmentListRequestRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_request_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTRINGTONE: {
        if ("layout/fragment_list_ringtone_0".equals(tag)) {
          return new FragmentListRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGAGE: {
        if ("layout/fragment_onboarding_age_0".equals(tag)) {
          return new FragmentOnboardingAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_age is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGCATEGORY: {
        if ("layout/fragment_onboarding_category_0".equals(tag)) {
          return new FragmentOnboardingCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGMOOD: {
        if ("layout/fragment_onboarding_mood_0".equals(tag)) {
          return new FragmentOnboardingMoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_mood is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYMOODSOUND: {
        if ("layout/fragment_play_mood_sound_0".equals(tag)) {
          return new FragmentPlayMoodSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_mood_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLICY: {
        if ("layout/fragment_policy_0".equals(tag)) {
          return new FragmentPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELATEDLIST: {
        if ("layout/fragment_related_list_0".equals(tag)) {
          return new FragmentRelatedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTDETAIL: {
        if ("layout/fragment_request_detail_0".equals(tag)) {
          return new FragmentRequestDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTSUCCESS: {
        if ("layout/fragment_request_success_0".equals(tag)) {
          return new FragmentRequestSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGTONECARD: {
        if ("layout/fragment_ringtone_card_0".equals(tag)) {
          return new FragmentRingtoneCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ringtone_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRINGTONEONBOARDING: {
        if ("layout/fragment_ringtone_onboarding_0".equals(tag)) {
          return new FragmentRingtoneOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ringtone_onboarding is invalid. Received: " + tag);
      }
      // Internal id 100 ends this block, since (100 - 1) / 50 = 1. The next layout, id 101, is
      // handled in internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never routes here.
    return null;
  }

  /**
   * Handles internal ids 101 through 150, with one case per value and the same tag check and
   * exceptions as the other blocks.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 101 starts this block, since (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETALARMSUCCESS: {
        if ("layout/fragment_set_alarm_success_0".equals(tag)) {
          return new FragmentSetAlarmSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_alarm_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSER: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new FragmentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case  LAYOUT_HASHTAGDETAILBOTTOMSHEET: {
        if ("layout/hashtag_detail_bottom_sheet_0".equals(tag)) {
          return new HashtagDetailBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hashtag_detail_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAITEMPLATENATIVEPAGE: {
        if ("layout/item_ai_template_native_page_0".equals(tag)) {
          return new ItemAiTemplateNativePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_template_native_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAITEMPLATEPAGE: {
        if ("layout/item_ai_template_page_0".equals(tag)) {
          return new ItemAiTemplatePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_template_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALARM: {
        if ("layout/item_alarm_0".equals(tag)) {
          return new ItemAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALARMWORLDCUPSELECT: {
        if ("layout/item_alarm_world_cup_select_0".equals(tag)) {
          return new ItemAlarmWorldCupSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alarm_world_cup_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTIST: {
        if ("layout/item_artist_0".equals(tag)) {
          return new ItemArtistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTIONALARM: {
        if ("layout/item_collection_alarm_0".equals(tag)) {
          return new ItemCollectionAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTIONVERTICAL: {
        if ("layout/item_collection_vertical_0".equals(tag)) {
          return new ItemCollectionVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTIONWORLDCUP: {
        if ("layout/item_collection_world_cup_0".equals(tag)) {
          return new ItemCollectionWorldCupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_world_cup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTIONS: {
        if ("layout/item_collections_0".equals(tag)) {
          return new ItemCollectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collections is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTIONSTREND: {
        if ("layout/item_collections_trend_0".equals(tag)) {
          return new ItemCollectionsTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collections_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERNEW: {
        if ("layout/item_discover_new_0".equals(tag)) {
          return new ItemDiscoverNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECATEGORYCARD: {
        if ("layout/item_home_category_card_0".equals(tag)) {
          return new ItemHomeCategoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_category_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECATEGORYRINGTONEMINI: {
        if ("layout/item_home_category_ringtone_mini_0".equals(tag)) {
          return new ItemHomeCategoryRingtoneMiniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_category_ringtone_mini is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECATEGORYSECTION: {
        if ("layout/item_home_category_section_0".equals(tag)) {
          return new ItemHomeCategorySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_category_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADING: {
        if ("layout/item_loading_0".equals(tag)) {
          return new ItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOODDETAILCAROUSEL: {
        if ("layout/item_mood_detail_carousel_0".equals(tag)) {
          return new ItemMoodDetailCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mood_detail_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOODRECOMMENDED: {
        if ("layout/item_mood_recommended_0".equals(tag)) {
          return new ItemMoodRecommendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mood_recommended is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOODSELECTION: {
        if ("layout/item_mood_selection_0".equals(tag)) {
          return new ItemMoodSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mood_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMUSICARTIST: {
        if ("layout/item_music_artist_0".equals(tag)) {
          return new ItemMusicArtistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_music_artist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDINGCATEGORYPAGE: {
        if ("layout/item_onboarding_category_page_0".equals(tag)) {
          return new ItemOnboardingCategoryPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_category_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDINGOTHERS: {
        if ("layout/item_onboarding_others_0".equals(tag)) {
          return new ItemOnboardingOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_others is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDINGPILL: {
        if ("layout/item_onboarding_pill_0".equals(tag)) {
          return new ItemOnboardingPillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_pill is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPEAT: {
        if ("layout/item_repeat_0".equals(tag)) {
          return new ItemRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_repeat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGTONE: {
        if ("layout/item_ringtone_0".equals(tag)) {
          // Trace for item_ringtone: its resource id maps to 129, and (129 - 1) / 50 = 128 / 50 =
          // 2 selects this method. item_ringtone_alarm, at 130, sits in the next case of the same
          // method.
          return new ItemRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGTONEALARM: {
        if ("layout/item_ringtone_alarm_0".equals(tag)) {
          return new ItemRingtoneAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ringtone_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHARTIST: {
        if ("layout/item_search_artist_0".equals(tag)) {
          return new ItemSearchArtistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_artist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSLEEPSOUND: {
        if ("layout/item_sleep_sound_0".equals(tag)) {
          return new ItemSleepSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTIONARTISTMULTI: {
        if ("layout/item_suggestion_artist_multi_0".equals(tag)) {
          return new ItemSuggestionArtistMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggestion_artist_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTIONARTISTONCE: {
        if ("layout/item_suggestion_artist_once_0".equals(tag)) {
          return new ItemSuggestionArtistOnceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggestion_artist_once is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTIONARTISTSECTION: {
        if ("layout/item_suggestion_artist_section_0".equals(tag)) {
          return new ItemSuggestionArtistSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggestion_artist_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTIONTITLE: {
        if ("layout/item_suggestion_title_0".equals(tag)) {
          return new ItemSuggestionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggestion_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPIC: {
        if ("layout/item_topic_0".equals(tag)) {
          return new ItemTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDAIRINGTONE: {
        if ("layout/item_trend_ai_ringtone_0".equals(tag)) {
          return new ItemTrendAiRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trend_ai_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDCOLLECTIONSHIMMERLOADING: {
        if ("layout/item_trend_collection_shimmer_loading_0".equals(tag)) {
          return new ItemTrendCollectionShimmerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trend_collection_shimmer_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAPERDETAIL: {
        if ("layout/item_viewpaper_detail_0".equals(tag)) {
          return new ItemViewpaperDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewpaper_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORLDCUPHEADER: {
        if ("layout/item_world_cup_header_0".equals(tag)) {
          return new ItemWorldCupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_world_cup_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORLDCUPMATCH: {
        if ("layout/item_world_cup_match_0".equals(tag)) {
          return new ItemWorldCupMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_world_cup_match is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYWORDSROW: {
        if ("layout/keywords_row_0".equals(tag)) {
          return new KeywordsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for keywords_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNERADS: {
        if ("layout/layout_banner_ads_0".equals(tag)) {
          return new LayoutBannerAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMPLAYER: {
        if ("layout/layout_bottom_player_0".equals(tag)) {
          return new LayoutBottomPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRINGTONEONBOARDINGSKELETON: {
        if ("layout/layout_ringtone_onboarding_skeleton_0".equals(tag)) {
          return new LayoutRingtoneOnboardingSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ringtone_onboarding_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREAPPROWEXIT: {
        if ("layout/more_app_row_exit_0".equals(tag)) {
          return new MoreAppRowExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_app_row_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREAPPROWHOME: {
        if ("layout/more_app_row_home_0".equals(tag)) {
          return new MoreAppRowHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_app_row_home is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREAPPROWMENU: {
        if ("layout/more_app_row_menu_0".equals(tag)) {
          return new MoreAppRowMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_app_row_menu is invalid. Received: " + tag);
      }
      // Internal id 150 is the last of this block, since (150 - 1) / 50 = 2.
      // paywall_request_month_trial, at 151, is handled in internalGetViewDataBinding3.
      case  LAYOUT_PAYWALLREQUESTITEM: {
        if ("layout/paywall_request_item_0".equals(tag)) {
          return new PaywallRequestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_request_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150.
    return null;
  }

  /**
   * Handles the last block, which the dispatch formula defines as ids 151 to 200. Only 151, 152
   * and 155 through 167 have cases here, fifteen layouts in all. Any other id in the block falls
   * to the final null, but the lookup table never produces such an id.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 151 is the only constant below 152 that lands in this block, since (151 - 1) / 50 = 3.
      case  LAYOUT_PAYWALLREQUESTMONTHTRIAL: {
        if ("layout/paywall_request_month_trial_0".equals(tag)) {
          return new PaywallRequestMonthTrialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paywall_request_month_trial is invalid. Received: " + tag);
      }
      // 152 follows directly. The next case resumes at 155, because no constant holds 153 or 154.
      case  LAYOUT_DIALOGABREWARDDOWN: {
        if ("layout/dialog_ab_reward_down_0".equals(tag)) {
          return new DialogAbRewardDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ab_reward_down is invalid. Received: " + tag);
      }
      // (155 - 1) / 50 = 3, so this layout shares the method with 151 and 152 even though 153 and
      // 154 have no case.
      case  LAYOUT_ITEMCATESHIMMERLOADING: {
        if ("layout/item_cate_shimmer_loading_0".equals(tag)) {
          return new ItemCateShimmerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cate_shimmer_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTIONSHIMMERLOADING: {
        if ("layout/item_collection_shimmer_loading_0".equals(tag)) {
          return new ItemCollectionShimmerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_shimmer_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTIONTEXTVIEW: {
        if ("layout/item_collection_textview_0".equals(tag)) {
          return new ItemCollectionTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREAPPCOLLECTION: {
        if ("layout/item_more_app_collection_0".equals(tag)) {
          return new ItemMoreAppCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_app_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREMIUMCONTENT: {
        if ("layout/item_premium_content_0".equals(tag)) {
          return new ItemPremiumContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREMIUMCONTENTLIST: {
        if ("layout/item_premium_content_list_0".equals(tag)) {
          return new ItemPremiumContentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_content_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDMOREAPPCOLLECTION: {
        if ("layout/item_trend_more_app_collection_0".equals(tag)) {
          return new ItemTrendMoreAppCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trend_more_app_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRENDPREMIUMCONTENT: {
        if ("layout/item_trend_premium_content_0".equals(tag)) {
          return new ItemTrendPremiumContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trend_premium_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SEPARATORROW: {
        if ("layout/separator_row_0".equals(tag)) {
          // Trace for separator_row: its resource id maps to 163, and (163 - 1) / 50 = 162 / 50 =
          // 3 routes it here. The tag must be exactly 'layout/separator_row_0' for the binding to
          // be built.
          return new SeparatorRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for separator_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITECUTWHENSHOWINTERFAIL: {
        if ("layout/dialog_invite_cut_when_show_inter_fail_0".equals(tag)) {
          return new DialogInviteCutWhenShowInterFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_cut_when_show_inter_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEREQUESTRING: {
        if ("layout/dialog_invite_request_ring_0".equals(tag)) {
          return new DialogInviteRequestRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_request_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEUNLOCKCOLLECTION: {
        if ("layout/dialog_invite_unlock_collection_0".equals(tag)) {
          return new DialogInviteUnlockCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_unlock_collection is invalid. Received: " + tag);
      }
      // 167 is the largest id, and (167 - 1) / 50 = 3 places it in this method. Further layouts
      // can be added here up to id 200. Beyond that, getDataBinder would need a fifth method and a
      // case 4 in its switch.
      case  LAYOUT_DIALOGREQUIRENOTIFICATION: {
        if ("layout/dialog_require_notification_0".equals(tag)) {
          return new DialogRequireNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_require_notification is invalid. Received: " + tag);
      }
    }
    // Returned for ids in 151 to 200 that have no case, such as 153, 154 or 168. None of these is
    // stored in INTERNAL_LAYOUT_ID_LOOKUP, so getDataBinder does not send them here.
    return null;
  }

  /**
   * This is the overload for a layout inflated into several root views. For a known layout it
   * checks that the first view has a tag, but it constructs no binding and returns null for every
   * input. No layout in this mapper gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null and zero length first means views[0] below cannot throw
    // NullPointerException or ArrayIndexOutOfBoundsException. An empty array is treated as nothing
    // to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout whose first view has no tag, this throws the same RuntimeException
        // that getDataBinder throws for a single untagged view. Unknown layouts, and known layouts
        // with a tagged first view, continue to the null below.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both paths that survive the checks above end here, so the caller always receives null from
    // this overload when no exception was thrown.
    return null;
  }

  /**
   * Reverses the tag relation. Given a root view tag such as 'layout/fragment_home_0' it returns
   * R.layout.fragment_home, and for a null or unrecognized tag it returns 0. The strings in the
   * map must be the same ones the switch cases compare against. Otherwise a view that
   * getDataBinder accepts could not be resolved back to its layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null keys and would return null here anyway. The early return gives 0
    // without touching InnerLayoutIdLookup, so that class is not initialized just to answer a null
    // tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // map of 165 entries is built on the first getLayoutId call with a non-null tag rather than
    // when this mapper loads. The JVM runs that initializer once and makes the filled map visible
    // to every thread that reads it afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null check comes first. 0
    // stands for "no such layout" because 0 is never a valid Android resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id back to its name, for example 6 to 'vm'. The lookup goes through
   * the InnerBrLookup holder, which is initialized the first time this method reads it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and the value is passed straight through
    // without a default. An id such as 7, which has no entry, gives null to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class for the variable id names, initialized only when convertBrIdToString first reads
   * it. The seven entries cover ids 0 through 6 with no gaps.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the int variable ids 0 to 6. A SparseArray stores them as primitive ints instead of
     * boxed Integer keys, and the capacity argument 7 matches the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is paired with '_all'. The other six ids follow the alphabetical order of their
      // names, from 'adapter' at 1 to 'vm' at 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "adapterSuggestion");
      sKeys.put(3, "categoryItem");
      sKeys.put(4, "itemModel");
      sKeys.put(5, "moreAppAdapter");
      sKeys.put(6, "vm");
    }
  }

  /**
   * Holder for the map from tag to resource id used by getLayoutId. Because it is a separate
   * nested class, its static block runs only on the first access to sKeys, not when the outer
   * mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The argument 151 is an initial capacity. HashMap rounds it up to a table of 256 buckets,
     * whose resize threshold at the default 0.75 load factor is 192, so the 165 entries put below
     * fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(151);

    static {
      // Keys are the exact tag strings checked in the switch cases, and values are the R.layout
      // ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Each layout thus completes a round trip:
      // tag to resource id here, resource id to internal id there, and internal id to a case that
      // accepts the same tag. Keys are whole strings, so a tag that differs only in its ending
      // maps to nothing and yields 0.
      sKeys.put("layout/activity_bedtime_ringing_0", R.layout.activity_bedtime_ringing);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_ringing_0", R.layout.activity_ringing);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/ad_row_item_0", R.layout.ad_row_item);
      sKeys.put("layout/ad_row_item_list_match_0", R.layout.ad_row_item_list_match);
      sKeys.put("layout/category_row_0", R.layout.category_row);
      sKeys.put("layout/dialog_alarm_select_music_0", R.layout.dialog_alarm_select_music);
      sKeys.put("layout/dialog_alarm_set_repeat_0", R.layout.dialog_alarm_set_repeat);
      sKeys.put("layout/dialog_another_topic_0", R.layout.dialog_another_topic);
      sKeys.put("layout/dialog_answer_age_0", R.layout.dialog_answer_age);
      sKeys.put("layout/dialog_base_confirm_0", R.layout.dialog_base_confirm);
      sKeys.put("layout/dialog_check_internet_0", R.layout.dialog_check_internet);
      sKeys.put("layout/dialog_confirm_ads_content_vip_0", R.layout.dialog_confirm_ads_content_vip);
      sKeys.put("layout/dialog_confirm_apply_system_alarm_0", R.layout.dialog_confirm_apply_system_alarm);
      sKeys.put("layout/dialog_confirm_delete_account_0", R.layout.dialog_confirm_delete_account);
      sKeys.put("layout/dialog_confirm_delete_alarm_0", R.layout.dialog_confirm_delete_alarm);
      sKeys.put("layout/dialog_confirm_notify_permission_0", R.layout.dialog_confirm_notify_permission);
      sKeys.put("layout/dialog_confirm_off_all_alarm_0", R.layout.dialog_confirm_off_all_alarm);
      sKeys.put("layout/dialog_confirm_request_0", R.layout.dialog_confirm_request);
      sKeys.put("layout/dialog_confirm_reward_interstitial_0", R.layout.dialog_confirm_reward_interstitial);
      sKeys.put("layout/dialog_confirm_save_alarm_0", R.layout.dialog_confirm_save_alarm);
      sKeys.put("layout/dialog_confirm_select_0", R.layout.dialog_confirm_select);
      sKeys.put("layout/dialog_down_successsful_ringtone_0", R.layout.dialog_down_successsful_ringtone);
      sKeys.put("layout/dialog_exit_app_0", R.layout.dialog_exit_app);
      sKeys.put("layout/dialog_explain_full_screen_intent_0", R.layout.dialog_explain_full_screen_intent);
      sKeys.put("layout/dialog_explain_notification_0", R.layout.dialog_explain_notification);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_feedback_hard_to_use_0", R.layout.dialog_feedback_hard_to_use);
      sKeys.put("layout/dialog_feedback_thankyou_0", R.layout.dialog_feedback_thankyou);
      sKeys.put("layout/dialog_feedback_to_request_or_search_0", R.layout.dialog_feedback_to_request_or_search);
      sKeys.put("layout/dialog_invite_feedback_app_0", R.layout.dialog_invite_feedback_app);
      sKeys.put("layout/dialog_invite_rate_app_0", R.layout.dialog_invite_rate_app);
      sKeys.put("layout/dialog_invite_rate_store_0", R.layout.dialog_invite_rate_store);
      sKeys.put("layout/dialog_invite_rewarded_0", R.layout.dialog_invite_rewarded);
      sKeys.put("layout/dialog_invite_watch_ads_0", R.layout.dialog_invite_watch_ads);
      sKeys.put("layout/dialog_limited_play_0", R.layout.dialog_limited_play);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_loading_ad_0", R.layout.dialog_loading_ad);
      sKeys.put("layout/dialog_option_set_ringtone_0", R.layout.dialog_option_set_ringtone);
      sKeys.put("layout/dialog_option_set_success_0", R.layout.dialog_option_set_success);
      sKeys.put("layout/dialog_option_word_cup_set_0", R.layout.dialog_option_word_cup_set);
      sKeys.put("layout/dialog_play_ringtone_request_ready_0", R.layout.dialog_play_ringtone_request_ready);
      sKeys.put("layout/dialog_rate_app_0", R.layout.dialog_rate_app);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_request_ringtone_flow_0", R.layout.dialog_request_ringtone_flow);
      sKeys.put("layout/dialog_sent_request_success_0", R.layout.dialog_sent_request_success);
      sKeys.put("layout/dialog_set_alarm_0", R.layout.dialog_set_alarm);
      sKeys.put("layout/dialog_set_ringtone_success_0", R.layout.dialog_set_ringtone_success);
      sKeys.put("layout/dialog_set_success_alarm_0", R.layout.dialog_set_success_alarm);
      sKeys.put("layout/dialog_switch_app_0", R.layout.dialog_switch_app);
      sKeys.put("layout/dialog_team_filter_0", R.layout.dialog_team_filter);
      sKeys.put("layout/dialog_update_list_alarm_0", R.layout.dialog_update_list_alarm);
      sKeys.put("layout/dialog_watch_ads_request_ring_0", R.layout.dialog_watch_ads_request_ring);
      sKeys.put("layout/dialog_welcom_user_0", R.layout.dialog_welcom_user);
      sKeys.put("layout/dialog_welcome_alarm_0", R.layout.dialog_welcome_alarm);
      sKeys.put("layout/dropdown_item_line_0", R.layout.dropdown_item_line);
      sKeys.put("layout/feedback_row_0", R.layout.feedback_row);
      sKeys.put("layout/frag_alarm_0", R.layout.frag_alarm);
      sKeys.put("layout/frag_alarm_world_cup_0", R.layout.frag_alarm_world_cup);
      sKeys.put("layout/frag_intro_0", R.layout.frag_intro);
      sKeys.put("layout/frag_loading_home_0", R.layout.frag_loading_home);
      sKeys.put("layout/frag_loading_mood_0", R.layout.frag_loading_mood);
      sKeys.put("layout/frag_manage_alarm_0", R.layout.frag_manage_alarm);
      sKeys.put("layout/frag_mood_detail_0", R.layout.frag_mood_detail);
      sKeys.put("layout/frag_mood_selection_0", R.layout.frag_mood_selection);
      sKeys.put("layout/frag_mood_sound_list_0", R.layout.frag_mood_sound_list);
      sKeys.put("layout/frag_setup_alarm_mood_0", R.layout.frag_setup_alarm_mood);
      sKeys.put("layout/fragment_ai_process_0", R.layout.fragment_ai_process);
      sKeys.put("layout/fragment_ai_template_0", R.layout.fragment_ai_template);
      sKeys.put("layout/fragment_artist_detail_0", R.layout.fragment_artist_detail);
      sKeys.put("layout/fragment_bedtime_prompt_0", R.layout.fragment_bedtime_prompt);
      sKeys.put("layout/fragment_bedtime_sound_0", R.layout.fragment_bedtime_sound);
      sKeys.put("layout/fragment_category_detail_0", R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_collection_detail_0", R.layout.fragment_collection_detail);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_download_0", R.layout.fragment_download);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      // Round trip for fragment_home: getLayoutId('layout/fragment_home_0') returns
      // R.layout.fragment_home from this entry, and INTERNAL_LAYOUT_ID_LOOKUP turns that into 80.
      // Case 80 in internalGetViewDataBinding1 then accepts the same tag string.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_info_account_0", R.layout.fragment_info_account);
      sKeys.put("layout/fragment_invite_setting_system_notify_0", R.layout.fragment_invite_setting_system_notify);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_list_alarm_0", R.layout.fragment_list_alarm);
      sKeys.put("layout/fragment_list_collection_0", R.layout.fragment_list_collection);
      sKeys.put("layout/fragment_list_detail_0", R.layout.fragment_list_detail);
      sKeys.put("layout/fragment_list_request_ring_0", R.layout.fragment_list_request_ring);
      sKeys.put("layout/fragment_list_ringtone_0", R.layout.fragment_list_ringtone);
      sKeys.put("layout/fragment_onboarding_age_0", R.layout.fragment_onboarding_age);
      sKeys.put("layout/fragment_onboarding_category_0", R.layout.fragment_onboarding_category);
      sKeys.put("layout/fragment_onboarding_mood_0", R.layout.fragment_onboarding_mood);
      sKeys.put("layout/fragment_play_mood_sound_0", R.layout.fragment_play_mood_sound);
      sKeys.put("layout/fragment_policy_0", R.layout.fragment_policy);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_related_list_0", R.layout.fragment_related_list);
      sKeys.put("layout/fragment_request_detail_0", R.layout.fragment_request_detail);
      sKeys.put("layout/fragment_request_success_0", R.layout.fragment_request_success);
      sKeys.put("layout/fragment_ringtone_card_0", R.layout.fragment_ringtone_card);
      sKeys.put("layout/fragment_ringtone_onboarding_0", R.layout.fragment_ringtone_onboarding);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_set_alarm_success_0", R.layout.fragment_set_alarm_success);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/hashtag_detail_bottom_sheet_0", R.layout.hashtag_detail_bottom_sheet);
      sKeys.put("layout/item_ai_template_native_page_0", R.layout.item_ai_template_native_page);
      sKeys.put("layout/item_ai_template_page_0", R.layout.item_ai_template_page);
      sKeys.put("layout/item_alarm_0", R.layout.item_alarm);
      sKeys.put("layout/item_alarm_world_cup_select_0", R.layout.item_alarm_world_cup_select);
      sKeys.put("layout/item_artist_0", R.layout.item_artist);
      sKeys.put("layout/item_collection_alarm_0", R.layout.item_collection_alarm);
      sKeys.put("layout/item_collection_vertical_0", R.layout.item_collection_vertical);
      sKeys.put("layout/item_collection_world_cup_0", R.layout.item_collection_world_cup);
      sKeys.put("layout/item_collections_0", R.layout.item_collections);
      sKeys.put("layout/item_collections_trend_0", R.layout.item_collections_trend);
      sKeys.put("layout/item_discover_new_0", R.layout.item_discover_new);
      sKeys.put("layout/item_home_category_card_0", R.layout.item_home_category_card);
      sKeys.put("layout/item_home_category_ringtone_mini_0", R.layout.item_home_category_ringtone_mini);
      sKeys.put("layout/item_home_category_section_0", R.layout.item_home_category_section);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/item_mood_detail_carousel_0", R.layout.item_mood_detail_carousel);
      sKeys.put("layout/item_mood_recommended_0", R.layout.item_mood_recommended);
      sKeys.put("layout/item_mood_selection_0", R.layout.item_mood_selection);
      sKeys.put("layout/item_music_artist_0", R.layout.item_music_artist);
      sKeys.put("layout/item_onboarding_category_page_0", R.layout.item_onboarding_category_page);
      sKeys.put("layout/item_onboarding_others_0", R.layout.item_onboarding_others);
      sKeys.put("layout/item_onboarding_pill_0", R.layout.item_onboarding_pill);
      sKeys.put("layout/item_repeat_0", R.layout.item_repeat);
      sKeys.put("layout/item_ringtone_0", R.layout.item_ringtone);
      sKeys.put("layout/item_ringtone_alarm_0", R.layout.item_ringtone_alarm);
      sKeys.put("layout/item_search_artist_0", R.layout.item_search_artist);
      sKeys.put("layout/item_sleep_sound_0", R.layout.item_sleep_sound);
      sKeys.put("layout/item_suggestion_artist_multi_0", R.layout.item_suggestion_artist_multi);
      sKeys.put("layout/item_suggestion_artist_once_0", R.layout.item_suggestion_artist_once);
      sKeys.put("layout/item_suggestion_artist_section_0", R.layout.item_suggestion_artist_section);
      sKeys.put("layout/item_suggestion_title_0", R.layout.item_suggestion_title);
      sKeys.put("layout/item_topic_0", R.layout.item_topic);
      sKeys.put("layout/item_trend_ai_ringtone_0", R.layout.item_trend_ai_ringtone);
      sKeys.put("layout/item_trend_collection_shimmer_loading_0", R.layout.item_trend_collection_shimmer_loading);
      sKeys.put("layout/item_viewpaper_detail_0", R.layout.item_viewpaper_detail);
      sKeys.put("layout/item_world_cup_header_0", R.layout.item_world_cup_header);
      sKeys.put("layout/item_world_cup_match_0", R.layout.item_world_cup_match);
      sKeys.put("layout/keywords_row_0", R.layout.keywords_row);
      sKeys.put("layout/layout_banner_ads_0", R.layout.layout_banner_ads);
      sKeys.put("layout/layout_bottom_player_0", R.layout.layout_bottom_player);
      sKeys.put("layout/layout_ringtone_onboarding_skeleton_0", R.layout.layout_ringtone_onboarding_skeleton);
      sKeys.put("layout/more_app_row_exit_0", R.layout.more_app_row_exit);
      sKeys.put("layout/more_app_row_home_0", R.layout.more_app_row_home);
      sKeys.put("layout/more_app_row_menu_0", R.layout.more_app_row_menu);
      sKeys.put("layout/paywall_request_item_0", R.layout.paywall_request_item);
      sKeys.put("layout/paywall_request_month_trial_0", R.layout.paywall_request_month_trial);
      // The fourteen keys from here to the end correspond to internal ids 152 and 155 through 167,
      // registered at the end of the static block above. Each tag string equals the one its case
      // in internalGetViewDataBinding3 compares against.
      sKeys.put("layout/dialog_ab_reward_down_0", R.layout.dialog_ab_reward_down);
      sKeys.put("layout/item_cate_shimmer_loading_0", R.layout.item_cate_shimmer_loading);
      sKeys.put("layout/item_collection_shimmer_loading_0", R.layout.item_collection_shimmer_loading);
      sKeys.put("layout/item_collection_textview_0", R.layout.item_collection_textview);
      sKeys.put("layout/item_more_app_collection_0", R.layout.item_more_app_collection);
      sKeys.put("layout/item_premium_content_0", R.layout.item_premium_content);
      sKeys.put("layout/item_premium_content_list_0", R.layout.item_premium_content_list);
      sKeys.put("layout/item_trend_more_app_collection_0", R.layout.item_trend_more_app_collection);
      sKeys.put("layout/item_trend_premium_content_0", R.layout.item_trend_premium_content);
      sKeys.put("layout/separator_row_0", R.layout.separator_row);
      sKeys.put("layout/dialog_invite_cut_when_show_inter_fail_0", R.layout.dialog_invite_cut_when_show_inter_fail);
      sKeys.put("layout/dialog_invite_request_ring_0", R.layout.dialog_invite_request_ring);
      sKeys.put("layout/dialog_invite_unlock_collection_0", R.layout.dialog_invite_unlock_collection);
      sKeys.put("layout/dialog_require_notification_0", R.layout.dialog_require_notification);
    }
  }
}
