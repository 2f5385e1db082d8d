package android.databinding;

import android.view.View;

import de.valvidex.sdk.R;

import unnamed.ActivityAddressEditionBinding;
import unnamed.ActivityAmazonVoucherBinding;
import unnamed.ActivityAmazonVoucherDetailsBinding;
import unnamed.ActivityAvailableCardsBinding;
import unnamed.ActivityBadConnectivityBinding;
import unnamed.BadgeDetailBinding;
import unnamed.ActivityBaseBinding;
import unnamed.ActivityBlockCardBinding;
import unnamed.ActivityBonusTransacionsListBinding;
import unnamed.ActivityCancelCardDialogBinding;
import unnamed.ActivityCardGeoblockingOverviewBinding;
import unnamed.ActivityCardGeoblockingSettingsBinding;
import unnamed.PaymentFormBinding;
import unnamed.ActivityCashInAmountBinding;
import unnamed.ActivityCashOutAmountBinding;
import unnamed.ActivityCashPinBinding;
import unnamed.IncludedButtonBinding;
import unnamed.CollapsingToolbarBinding;
import unnamed.SearchBinding;
import unnamed.CardPaymentFormBinding;
import unnamed.ActivityDocumentCenterBinding;
import unnamed.RefreshListBinding;
import unnamed.ActivityEmergencyLoanBinding;
import unnamed.CollapsingToolbarListBinding;
import unnamed.DetailTextBinding;
import unnamed.ButtonPanelBinding;
import unnamed.ActivitySelravioCashBarcodeBinding;
import unnamed.ActivitySelravioCashTutorialBinding;
import unnamed.EditTextBinding;
import unnamed.ActivityHelpBinding;
import unnamed.ActivityHelpAndContactBinding;
import unnamed.ActivityHelpHowToAddFundsBinding;
import unnamed.ActivityInfoDialogBinding;
import unnamed.ActivityInformFriendBinding;
import unnamed.TabbedPagerBinding;
import unnamed.ActivityIssueNewCardBinding;
import unnamed.ActivityLoanActivationBinding;
import unnamed.LoanDetailBinding;
import unnamed.LoginBinding;
import unnamed.HomeActivityBinding;
import unnamed.ActivityMaintenanceModeBinding;
import unnamed.ActivityMyProfileBinding;
import unnamed.ActivityNationalityBinding;
import unnamed.ActivityNearbyStoresBinding;
import unnamed.ActivityNearbyStoresListBinding;
import unnamed.ActivityNewPayPinBinding;
import unnamed.ActivityNewsletterHelpBinding;
import unnamed.ActivityNewsletterSettingsBinding;
import unnamed.ActivityNotificationBinding;
import unnamed.ActivityOneGiniRegistrationBinding;
import unnamed.ActivityOneGiniSetPinBinding;
import unnamed.ActivityOneGiniSplashBinding;
import unnamed.ActivityOnlineAddressBookBinding;
import unnamed.OverdraftDetailBinding;
import unnamed.ActivityOverdraftResumeBinding;
import unnamed.ActivityOverviewVlBinding;
import unnamed.LoginFormBinding;
import unnamed.SubmitFormBinding;
import unnamed.ActivityP2P05ResumeBinding;
import unnamed.SearchListBinding;
import unnamed.ActivityP2pEmailPhoneBinding;
import unnamed.ActivityPayPinBinding;
import unnamed.ActivityPfmBinding;
import unnamed.ActivityPinLockedDialogBinding;
import unnamed.ActivityPiranhaWebViewBinding;
import unnamed.ActivityPortfoliosBinding;
import unnamed.ActivityPortfoliosLimitsBinding;
import unnamed.ActivityPortfoliosSettingsBinding;
import unnamed.RedeemPickerBinding;
import unnamed.ActivityReferAfriendBinding;
import unnamed.ActivityReferContactDetailsBinding;
import unnamed.ActivityRegistration02FactaBinding;
import unnamed.EditOptionBinding;
import unnamed.ActivityRegistration02Binding;
import unnamed.ActivityRegistration03Binding;
import unnamed.DualIncludeBinding;
import unnamed.ActivitySchufaRejectionBinding;
import unnamed.ActivitySecureCodeBinding;
import unnamed.ListLayoutBinding;
import unnamed.ActivitySecurityQuestion2Binding;
import unnamed.KeyboardBinding;
import unnamed.ActivitySelectSelravioCashKindBinding;
import unnamed.ActivitySendBonusDetailsBinding;
import unnamed.SwipeListBinding;
import unnamed.ActivitySepaTransferIntegratedResumeBinding;
import unnamed.IbanTransferBinding;
import unnamed.ActivitySepaTransferResumeBinding;
import unnamed.NewPinBinding;
import unnamed.ActivitySettingsBinding;
import unnamed.TransferDetailsBinding;
import unnamed.PagerBinding;
import unnamed.BankTileBinding;
import unnamed.ActivityStandingOrderDetailsBinding;
import unnamed.ContainerIncludeBinding;
import unnamed.OnboardingPagerBinding;
import unnamed.ActivityTransactionDetailsBinding;
import unnamed.ScrollableToolbarBinding;
import unnamed.ActivityTransactionsBinding;
import unnamed.AccountAmountBinding;
import unnamed.ActivityTransferPinBinding;
import unnamed.MultiAccountBinding;
import unnamed.CardListItemBinding;
import unnamed.ActivityUsageDataBinding;
import unnamed.ActivityVerifyIdentityBinding;
import unnamed.VideoToolbarBinding;
import unnamed.WebPageBinding;
import unnamed.CreditCardHeaderBinding;
import unnamed.AddressInfoDataFieldsContainerBinding;
import unnamed.IconDialogBinding;
import unnamed.AlertDialogFingerprintBinding;
import unnamed.AlertDialogFingerprintPermissionBinding;
import unnamed.ListFragmentBinding;
import unnamed.ListRowBinding;
import unnamed.RadioGroupBinding;
import unnamed.AlertGpsActivationBinding;
import unnamed.AmazonVoucherBinding;
import unnamed.DetailScreenBinding;
import unnamed.LabelRowBinding;
import unnamed.AvailableCardConditionItemBinding;
import unnamed.ScrollColumnsBinding;
import unnamed.FrameIconTextBinding;
import unnamed.ThreePanelBinding;
import unnamed.FontFitCardBinding;
import unnamed.CardViewLayoutBinding;
import unnamed.CollapsibleBarcodeHeaderBinding;
import unnamed.ListViewBinding;
import unnamed.ContainerCancelledPaymentSecureCodeBinding;
import unnamed.ContainerInProcessSecureCodeBinding;
import unnamed.ContainerPendingSecureCodeBinding;
import unnamed.ContentBarcodeDetailsBinding;
import unnamed.LabelValueRowBinding;
import unnamed.ContentBarcodeHeaderBinding;
import unnamed.NestedLinearContentBinding;
import unnamed.ControlEdittextValidationBinding;
import unnamed.ControlNewPinValidationBinding;
import unnamed.EditTextRowBinding;
import unnamed.CreditCardChipLayoutBinding;
import unnamed.CreditCardLayoutBinding;
import unnamed.CustomAutoCompleteTextBinding;
import unnamed.CustomEditTextBinding;
import unnamed.CustomToastBinding;
import unnamed.CvcLayoutBinding;
import unnamed.DialogRegistration01VerifyPhoneNumberBinding;
import unnamed.DrawerFooterBinding;
import unnamed.TransactionDetailsBinding;
import unnamed.AmountViewBinding;
import unnamed.EditTextCvcCodeO2LayoutBinding;
import unnamed.EmptyDataFragmentBinding;
import unnamed.EmptyRecentTransferListBinding;
import unnamed.LabelBinding;
import unnamed.ScrollContentBinding;
import unnamed.FeeItemBinding;
import unnamed.FragmentAddressBookAccountsBinding;
import unnamed.FragmentAddressBookOnlineContactsBinding;
import unnamed.FragmentAvailableCardBinding;
import unnamed.IconActionBinding;
import unnamed.RecyclerRefreshBinding;
import unnamed.BannerIncludeBinding;
import unnamed.FragmentOverviewBinding;
import unnamed.FragmentOverviewNoTransactionKycBinding;
import unnamed.FragmentOverviewNoTransactionNoKycBinding;
import unnamed.FragmentPendingSecureCodeBinding;
import unnamed.HomeBannerBinding;
import unnamed.FragmentProductsListBinding;
import unnamed.FragmentScheduleTransferDetailsBinding;
import unnamed.IntervalPickerBinding;
import unnamed.FragmentTourBinding;
import unnamed.FragmentVoucherDetailsBinding;
import unnamed.HeaderCardSelectBinding;
import unnamed.HeaderPfmBinding;
import unnamed.HeaderItemBinding;
import unnamed.HeaderSectionListRowBinding;
import unnamed.InappBannerBinding;
import unnamed.IncludeCardOptionsBinding;
import unnamed.IncludeHelpAndContactExtraOptionsBinding;
import unnamed.ContentBinding;
import unnamed.IncludeSettingsBinding;
import unnamed.InstantRewardsBonusFragmentBinding;
import unnamed.IntervalCalendarBinding;
import unnamed.ImageTextRowBinding;
import unnamed.ItemBulletBinding;
import unnamed.ItemChildDrawerBinding;
import unnamed.ItemChildPortfolioBinding;
import unnamed.ItemDrawerBinding;
import unnamed.ItemPortfolioBinding;
import unnamed.EboxMessageItemBinding;
import unnamed.SeparatorRowBinding;
import unnamed.ContactItemBinding2;
import unnamed.ListRowOnlineContactBinding;
import unnamed.ListRowP2pContactEmailPhoneBinding;
import unnamed.ListRowP2pContactHeaderSectionBinding;
import unnamed.ListRowRefreshBinding;
import unnamed.ListRowRefreshingBinding;
import unnamed.ListRowTransactionBonusBinding;
import unnamed.ListRowTransactionBonusInstantRewardsBinding;
import unnamed.ListRowTransactionContactBinding;
import unnamed.ListRowTransactionExpandableBinding;
import unnamed.MeritBonusFragmentBinding;
import unnamed.PageItemBinding;
import unnamed.RewardDetailBinding;
import unnamed.NewPayPinHeaderBinding;
import unnamed.NoConnectionLayoutBinding;
import unnamed.NormalVoucherViewBinding;
import unnamed.NotificationBinding;
import unnamed.NotificationBannerBinding;
import unnamed.StarBonusBinding;
import unnamed.StatsPanelBinding;
import unnamed.CardLayoutBinding;
import unnamed.SingleBubbleBinding;
import unnamed.TwoBubbleBinding;
import unnamed.ThreeBubbleBinding;
import unnamed.FourBubbleBinding;
import unnamed.FiveBubbleBinding;
import unnamed.SixBubbleBinding;
import unnamed.SevenBubbleBinding;
import unnamed.StatisticsBinding;
import unnamed.PinBinding;
import unnamed.PostidentFragmentBinding;
import unnamed.TransactionItemBinding;
import unnamed.CardItemBinding;
import unnamed.ProgressDialogPfmBinding;
import unnamed.EditTextPairBinding;
import unnamed.RibbonLabelBinding;
import unnamed.CreditCardSecureBinding;
import unnamed.EditTextDialogBinding;
import unnamed.SepaHistoryBinding;
import unnamed.SepaTransferDetailsBinding;
import unnamed.SettingsOptionsBinding;
import unnamed.SimpleLabelBinding;
import unnamed.SummaryBinding;
import unnamed.SlideTutorialFragmentBinding;
import unnamed.VoucherListBinding;
import unnamed.StandingOrderItemBinding;
import unnamed.ButtonRowBinding;
import unnamed.ActionItemBinding;
import unnamed.StatisticalHeaderBinding;
import unnamed.StatisticalItemBinding;
import unnamed.StatisticalSepaItemBinding;
import unnamed.AlertItemBinding;
import unnamed.ToolbarBinding;
import unnamed.ToolbarFrameBinding;
import unnamed.ToolbarTransparentBinding;
import unnamed.TotalEntriesAverageTotalAmountWithActionStatisticsViewBinding;
import unnamed.TwoItemListBinding;
import unnamed.TurnoverLayoutBinding;
import unnamed.TxDetailsBonusSectionBinding;
import unnamed.ContactItemBinding;
import unnamed.TxDetailsSimpleHeaderBinding;
import unnamed.ValueTextBinding;
import unnamed.TxPartActionSecondaryButtonBinding;
import unnamed.ItemDetailBinding;
import unnamed.TransactionDetailBinding;
import unnamed.CaptionTextBinding;
import unnamed.TitleImageBinding;
import unnamed.VideoidentFragmentBinding;

class DataBinderMapper {

    /**
     * Minimum API level this mapper targets; binding classes it returns are expected to run from
     * this level up.
     */
    static final int TARGET_MIN_SDK = 19;

    public DataBinderMapper(){}

    /**
     * Turns a binding variable id into its name by indexing InnerBrLookup.sKeys, so the id is the
     * position in that array. For example, 0 gives "_all", 1 gives "account" and 19 gives
     * "viewModel".
     */
    String convertBrIdToString(int localId) {
        String localVal;
        // Ids below 0 or at or past the array length give null instead of throwing, so callers
        // must handle a null name.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            localVal = InnerBrLookup.sKeys[localId];
        } else {
            localVal = null;
        }
        return localVal;
    }

    // Maps a layout resource id to the generated binding for that layout; null if none.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId){
        // Each case key is a literal layout resource id and must equal the id that getLayoutId
        // returns for the same layout. If the two drift apart, a tag resolves to an id with no
        // case here and binding silently yields null.
        switch(layoutId) {
            // Gaps between case values, such as the missing 2130968609 and 2130968612, belong to
            // layouts with no binding. Those layouts fall through to the null return below.
            case 2130968603: {
                return ActivityAddressEditionBinding.bind(view, bindingComponent);
            }
            case 2130968604: {
                return ActivityAmazonVoucherBinding.bind(view, bindingComponent);
            }
            case 2130968605: {
                return ActivityAmazonVoucherDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968606: {
                return ActivityAvailableCardsBinding.bind(view, bindingComponent);
            }
            case 2130968607: {
                return ActivityBadConnectivityBinding.bind(view, bindingComponent);
            }
            case 2130968608: {
                return BadgeDetailBinding.bind(view, bindingComponent);
            }
            // This is the only case keyed by the R constant instead of a literal. Being a constant
            // expression, it still compiles into the switch, but it must not equal any literal
            // case or the switch will not compile.
            case R.layout.activity_base: {
                return ActivityBaseBinding.bind(view, bindingComponent);
            }
            case 2130968610: {
                return ActivityBlockCardBinding.bind(view, bindingComponent);
            }
            case 2130968611: {
                return ActivityBonusTransacionsListBinding.bind(view, bindingComponent);
            }
            case 2130968613: {
                return ActivityCancelCardDialogBinding.bind(view, bindingComponent);
            }
            case 2130968614: {
                return ActivityCardGeoblockingOverviewBinding.bind(view, bindingComponent);
            }
            case 2130968615: {
                return ActivityCardGeoblockingSettingsBinding.bind(view, bindingComponent);
            }
            case 2130968616: {
                return PaymentFormBinding.bind(view, bindingComponent);
            }
            case 2130968617: {
                return ActivityCashInAmountBinding.bind(view, bindingComponent);
            }
            case 2130968618: {
                return ActivityCashOutAmountBinding.bind(view, bindingComponent);
            }
            case 2130968619: {
                return ActivityCashPinBinding.bind(view, bindingComponent);
            }
            case 2130968620: {
                return IncludedButtonBinding.bind(view, bindingComponent);
            }
            case 2130968621: {
                return CollapsingToolbarBinding.bind(view, bindingComponent);
            }
            case 2130968622: {
                return SearchBinding.bind(view, bindingComponent);
            }
            case 2130968623: {
                return CardPaymentFormBinding.bind(view, bindingComponent);
            }
            case 2130968624: {
                return ActivityDocumentCenterBinding.bind(view, bindingComponent);
            }
            case 2130968625: {
                return RefreshListBinding.bind(view, bindingComponent);
            }
            case 2130968626: {
                return ActivityEmergencyLoanBinding.bind(view, bindingComponent);
            }
            case 2130968627: {
                return CollapsingToolbarListBinding.bind(view, bindingComponent);
            }
            case 2130968629: {
                return DetailTextBinding.bind(view, bindingComponent);
            }
            case 2130968630: {
                return ButtonPanelBinding.bind(view, bindingComponent);
            }
            case 2130968631: {
                return ActivitySelravioCashBarcodeBinding.bind(view, bindingComponent);
            }
            case 2130968632: {
                return ActivitySelravioCashTutorialBinding.bind(view, bindingComponent);
            }
            case 2130968633: {
                return EditTextBinding.bind(view, bindingComponent);
            }
            case 2130968634: {
                return ActivityHelpBinding.bind(view, bindingComponent);
            }
            case 2130968635: {
                return ActivityHelpAndContactBinding.bind(view, bindingComponent);
            }
            case 2130968637: {
                return ActivityHelpHowToAddFundsBinding.bind(view, bindingComponent);
            }
            case 2130968639: {
                return ActivityInfoDialogBinding.bind(view, bindingComponent);
            }
            case 2130968640: {
                return ActivityInformFriendBinding.bind(view, bindingComponent);
            }
            case 2130968641: {
                return TabbedPagerBinding.bind(view, bindingComponent);
            }
            case 2130968642: {
                return ActivityIssueNewCardBinding.bind(view, bindingComponent);
            }
            case 2130968645: {
                return ActivityLoanActivationBinding.bind(view, bindingComponent);
            }
            case 2130968646: {
                return LoanDetailBinding.inflate(view, bindingComponent);
            }
            case 2130968647: {
                return LoginBinding.inflate(view, bindingComponent);
            }
            case 2130968648: {
                return HomeActivityBinding.inflate(view, bindingComponent);
            }
            case 2130968649: {
                return ActivityMaintenanceModeBinding.bind(view, bindingComponent);
            }
            case 2130968650: {
                return ActivityMyProfileBinding.bind(view, bindingComponent);
            }
            case 2130968651: {
                return ActivityNationalityBinding.bind(view, bindingComponent);
            }
            case 2130968652: {
                return ActivityNearbyStoresBinding.bind(view, bindingComponent);
            }
            case 2130968653: {
                return ActivityNearbyStoresListBinding.bind(view, bindingComponent);
            }
            case 2130968654: {
                return ActivityNewPayPinBinding.bind(view, bindingComponent);
            }
            case 2130968655: {
                return ActivityNewsletterHelpBinding.bind(view, bindingComponent);
            }
            case 2130968656: {
                return ActivityNewsletterSettingsBinding.bind(view, bindingComponent);
            }
            case 2130968657: {
                return ActivityNotificationBinding.bind(view, bindingComponent);
            }
            case 2130968660: {
                return ActivityOneGiniRegistrationBinding.bind(view, bindingComponent);
            }
            case 2130968661: {
                return ActivityOneGiniSetPinBinding.bind(view, bindingComponent);
            }
            case 2130968662: {
                return ActivityOneGiniSplashBinding.bind(view, bindingComponent);
            }
            case 2130968663: {
                return ActivityOnlineAddressBookBinding.bind(view, bindingComponent);
            }
            case 2130968664: {
                return OverdraftDetailBinding.bind(view, bindingComponent);
            }
            case 2130968665: {
                return ActivityOverdraftResumeBinding.bind(view, bindingComponent);
            }
            case 2130968668: {
                return ActivityOverviewVlBinding.bind(view, bindingComponent);
            }
            case 2130968669: {
                return LoginFormBinding.bind(view, bindingComponent);
            }
            case 2130968670: {
                return SubmitFormBinding.bind(view, bindingComponent);
            }
            case 2130968671: {
                return ActivityP2P05ResumeBinding.bind(view, bindingComponent);
            }
            case 2130968672: {
                return SearchListBinding.bind(view, bindingComponent);
            }
            case 2130968673: {
                return ActivityP2pEmailPhoneBinding.bind(view, bindingComponent);
            }
            case 2130968675: {
                return ActivityPayPinBinding.bind(view, bindingComponent);
            }
            case 2130968676: {
                return ActivityPfmBinding.bind(view, bindingComponent);
            }
            case 2130968683: {
                return ActivityPinLockedDialogBinding.bind(view, bindingComponent);
            }
            case 2130968684: {
                return ActivityPiranhaWebViewBinding.bind(view, bindingComponent);
            }
            case 2130968685: {
                return ActivityPortfoliosBinding.bind(view, bindingComponent);
            }
            case 2130968686: {
                return ActivityPortfoliosLimitsBinding.bind(view, bindingComponent);
            }
            case 2130968687: {
                return ActivityPortfoliosSettingsBinding.bind(view, bindingComponent);
            }
            case 2130968688: {
                return RedeemPickerBinding.bind(view, bindingComponent);
            }
            case 2130968689: {
                return ActivityReferAfriendBinding.bind(view, bindingComponent);
            }
            case 2130968690: {
                return ActivityReferContactDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968691: {
                return ActivityRegistration02FactaBinding.bind(view, bindingComponent);
            }
            case 2130968692: {
                return EditOptionBinding.bind(view, bindingComponent);
            }
            case 2130968693: {
                return ActivityRegistration02Binding.bind(view, bindingComponent);
            }
            case 2130968694: {
                return ActivityRegistration03Binding.bind(view, bindingComponent);
            }
            case 2130968695: {
                return DualIncludeBinding.bind(view, bindingComponent);
            }
            case 2130968697: {
                return ActivitySchufaRejectionBinding.bind(view, bindingComponent);
            }
            case 2130968698: {
                return ActivitySecureCodeBinding.bind(view, bindingComponent);
            }
            case 2130968699: {
                return ListLayoutBinding.bind(view, bindingComponent);
            }
            case 2130968700: {
                return ActivitySecurityQuestion2Binding.bind(view, bindingComponent);
            }
            case 2130968701: {
                return KeyboardBinding.bind(view, bindingComponent);
            }
            case 2130968702: {
                return ActivitySelectSelravioCashKindBinding.bind(view, bindingComponent);
            }
            case 2130968703: {
                return ActivitySendBonusDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968704: {
                return SwipeListBinding.bind(view, bindingComponent);
            }
            case 2130968705: {
                return ActivitySepaTransferIntegratedResumeBinding.bind(view, bindingComponent);
            }
            case 2130968706: {
                return IbanTransferBinding.bind(view, bindingComponent);
            }
            case 2130968707: {
                return ActivitySepaTransferResumeBinding.bind(view, bindingComponent);
            }
            case 2130968708: {
                return NewPinBinding.bind(view, bindingComponent);
            }
            case 2130968709: {
                return ActivitySettingsBinding.bind(view, bindingComponent);
            }
            case 2130968710: {
                return TransferDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968711: {
                return PagerBinding.bind(view, bindingComponent);
            }
            case 2130968712: {
                return BankTileBinding.bind(view, bindingComponent);
            }
            case 2130968713: {
                return ActivityStandingOrderDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968714: {
                return ContainerIncludeBinding.bind(view, bindingComponent);
            }
            case 2130968715: {
                return OnboardingPagerBinding.bind(view, bindingComponent);
            }
            case 2130968716: {
                return ActivityTransactionDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968717: {
                return ScrollableToolbarBinding.bind(view, bindingComponent);
            }
            case 2130968718: {
                return ActivityTransactionsBinding.bind(view, bindingComponent);
            }
            case 2130968719: {
                return AccountAmountBinding.bind(view, bindingComponent);
            }
            case 2130968720: {
                return ActivityTransferPinBinding.bind(view, bindingComponent);
            }
            case 2130968721: {
                return MultiAccountBinding.bind(view, bindingComponent);
            }
            case 2130968722: {
                return CardListItemBinding.bind(view, bindingComponent);
            }
            case 2130968723: {
                return ActivityUsageDataBinding.bind(view, bindingComponent);
            }
            case 2130968724: {
                return ActivityVerifyIdentityBinding.bind(view, bindingComponent);
            }
            case 2130968725: {
                return VideoToolbarBinding.bind(view, bindingComponent);
            }
            case 2130968726: {
                return WebPageBinding.bind(view, bindingComponent);
            }
            case 2130968727: {
                return CreditCardHeaderBinding.bind(view, bindingComponent);
            }
            case 2130968728: {
                return AddressInfoDataFieldsContainerBinding.bind(view, bindingComponent);
            }
            case 2130968729: {
                return IconDialogBinding.bind(view, bindingComponent);
            }
            case 2130968730: {
                return AlertDialogFingerprintBinding.bind(view, bindingComponent);
            }
            case 2130968731: {
                return AlertDialogFingerprintPermissionBinding.bind(view, bindingComponent);
            }
            case 2130968732: {
                return ListFragmentBinding.bind(view, bindingComponent);
            }
            case 2130968733: {
                return RadioGroupBinding.bind(view, bindingComponent);
            }
            case 2130968734: {
                return AlertGpsActivationBinding.bind(view, bindingComponent);
            }
            case 2130968736: {
                return AmazonVoucherBinding.bind(view, bindingComponent);
            }
            case 2130968737: {
                return DetailScreenBinding.bind(view, bindingComponent);
            }
            case 2130968738: {
                return LabelRowBinding.bind(view, bindingComponent);
            }
            case 2130968739: {
                return AvailableCardConditionItemBinding.bind(view, bindingComponent);
            }
            case 2130968740: {
                return ScrollColumnsBinding.bind(view, bindingComponent);
            }
            case 2130968741: {
                return FrameIconTextBinding.bind(view, bindingComponent);
            }
            case 2130968743: {
                return ThreePanelBinding.bind(view, bindingComponent);
            }
            case 2130968744: {
                return FontFitCardBinding.bind(view, bindingComponent);
            }
            case 2130968745: {
                return CardViewLayoutBinding.bind(view, bindingComponent);
            }
            case 2130968746: {
                return CollapsibleBarcodeHeaderBinding.bind(view, bindingComponent);
            }
            case 2130968748: {
                return ListViewBinding.bind(view, bindingComponent);
            }
            case 2130968749: {
                return ContainerCancelledPaymentSecureCodeBinding.bind(view, bindingComponent);
            }
            case 2130968750: {
                return ContainerInProcessSecureCodeBinding.bind(view, bindingComponent);
            }
            case 2130968751: {
                return ContainerPendingSecureCodeBinding.bind(view, bindingComponent);
            }
            case 2130968752: {
                return ContentBarcodeDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968753: {
                return LabelValueRowBinding.bind(view, bindingComponent);
            }
            case 2130968754: {
                return ContentBarcodeHeaderBinding.bind(view, bindingComponent);
            }
            case 2130968756: {
                return NestedLinearContentBinding.bind(view, bindingComponent);
            }
            case 2130968758: {
                return ControlEdittextValidationBinding.bind(view, bindingComponent);
            }
            case 2130968759: {
                return ControlNewPinValidationBinding.bind(view, bindingComponent);
            }
            case 2130968760: {
                return EditTextRowBinding.bind(view, bindingComponent);
            }
            case 2130968761: {
                return CreditCardChipLayoutBinding.bind(view, bindingComponent);
            }
            case 2130968762: {
                return CreditCardLayoutBinding.bind(view, bindingComponent);
            }
            case 2130968763: {
                return CustomAutoCompleteTextBinding.bind(view, bindingComponent);
            }
            case 2130968764: {
                return CustomEditTextBinding.bind(view, bindingComponent);
            }
            case 2130968766: {
                return CustomToastBinding.bind(view, bindingComponent);
            }
            case 2130968767: {
                return CvcLayoutBinding.bind(view, bindingComponent);
            }
            case 2130968783: {
                return DialogRegistration01VerifyPhoneNumberBinding.bind(view, bindingComponent);
            }
            case 2130968784: {
                return DrawerFooterBinding.bind(view, bindingComponent);
            }
            case 2130968785: {
                return TransactionDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968786: {
                return AmountViewBinding.bind(view, bindingComponent);
            }
            case 2130968787: {
                return EditTextCvcCodeO2LayoutBinding.bind(view, bindingComponent);
            }
            case 2130968788: {
                return EmptyDataFragmentBinding.bind(view, bindingComponent);
            }
            case 2130968789: {
                return EmptyRecentTransferListBinding.bind(view, bindingComponent);
            }
            case 2130968790: {
                return LabelBinding.bind(view, bindingComponent);
            }
            case 2130968791: {
                return ScrollContentBinding.bind(view, bindingComponent);
            }
            case 2130968792: {
                return FeeItemBinding.bind(view, bindingComponent);
            }
            case 2130968793: {
                return FragmentAddressBookAccountsBinding.bind(view, bindingComponent);
            }
            case 2130968794: {
                return FragmentAddressBookOnlineContactsBinding.bind(view, bindingComponent);
            }
            case 2130968795: {
                return FragmentAvailableCardBinding.bind(view, bindingComponent);
            }
            case 2130968796: {
                return IconActionBinding.bind(view, bindingComponent);
            }
            case 2130968797: {
                return RecyclerRefreshBinding.bind(view, bindingComponent);
            }
            case 2130968798: {
                return BannerIncludeBinding.bind(view, bindingComponent);
            }
            case 2130968799: {
                return FragmentOverviewBinding.bind(view, bindingComponent);
            }
            case 2130968800: {
                return FragmentOverviewNoTransactionKycBinding.bind(view, bindingComponent);
            }
            case 2130968801: {
                return FragmentOverviewNoTransactionNoKycBinding.bind(view, bindingComponent);
            }
            case 2130968802: {
                return FragmentPendingSecureCodeBinding.bind(view, bindingComponent);
            }
            case 2130968803: {
                return HomeBannerBinding.bind(view, bindingComponent);
            }
            case 2130968804: {
                return FragmentProductsListBinding.bind(view, bindingComponent);
            }
            case 2130968806: {
                return FragmentScheduleTransferDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968807: {
                return IntervalPickerBinding.bind(view, bindingComponent);
            }
            case 2130968808: {
                return FragmentTourBinding.bind(view, bindingComponent);
            }
            case 2130968809: {
                return FragmentVoucherDetailsBinding.bind(view, bindingComponent);
            }
            case 2130968810: {
                return HeaderCardSelectBinding.bind(view, bindingComponent);
            }
            case 2130968811: {
                return HeaderPfmBinding.bind(view, bindingComponent);
            }
            case 2130968813: {
                return HeaderItemBinding.bind(view, bindingComponent);
            }
            case 2130968814: {
                return HeaderSectionListRowBinding.bind(view, bindingComponent);
            }
            case 2130968816: {
                return InappBannerBinding.bind(view, bindingComponent);
            }
            case 2130968817: {
                return IncludeCardOptionsBinding.bind(view, bindingComponent);
            }
            case 2130968818: {
                return IncludeHelpAndContactExtraOptionsBinding.bind(view, bindingComponent);
            }
            case 2130968819: {
                return ContentBinding.bind(view, bindingComponent);
            }
            case 2130968820: {
                return IncludeSettingsBinding.bind(view, bindingComponent);
            }
            case 2130968821: {
                return InstantRewardsBonusFragmentBinding.bind(view, bindingComponent);
            }
            case 2130968822: {
                return IntervalCalendarBinding.bind(view, bindingComponent);
            }
            case 2130968823: {
                return ImageTextRowBinding.bind(view, bindingComponent);
            }
            case 2130968824: {
                return ItemBulletBinding.bind(view, bindingComponent);
            }
            case 2130968825: {
                return ItemChildDrawerBinding.bind(view, bindingComponent);
            }
            case 2130968826: {
                return ItemChildPortfolioBinding.bind(view, bindingComponent);
            }
            case 2130968827: {
                return ItemDrawerBinding.bind(view, bindingComponent);
            }
            case 2130968828: {
                return ItemPortfolioBinding.bind(view, bindingComponent);
            }
            case 2130968832: {
                return EboxMessageItemBinding.bind(view, bindingComponent);
            }
            case 2130968833: {
                return SeparatorRowBinding.bind(view, bindingComponent);
            }
            case 2130968834: {
                return ContactItemBinding2.bind(view, bindingComponent);
            }
            case 2130968837: {
                return ListRowOnlineContactBinding.bind(view, bindingComponent);
            }
            case 2130968838: {
                return ContactItemBinding2.bind(view, bindingComponent);
            }
            case 2130968839: {
                return ListRowP2pContactEmailPhoneBinding.bind(view, bindingComponent);
            }
            case 2130968840: {
                return ListRowP2pContactHeaderSectionBinding.bind(view, bindingComponent);
            }
            case 2130968841: {
                return ListRowRefreshBinding.bind(view, bindingComponent);
            }
            case 2130968842: {
                return ListRowRefreshingBinding.bind(view, bindingComponent);
            }
            case 2130968844: {
                return ListRowTransactionBonusBinding.bind(view, bindingComponent);
            }
            case 2130968845: {
                return ListRowTransactionBonusInstantRewardsBinding.bind(view, bindingComponent);
            }
            case 2130968846: {
                return ListRowTransactionContactBinding.bind(view, bindingComponent);
            }
            case 2130968847: {
                return ListRowTransactionExpandableBinding.bind(view, bindingComponent);
            }
            case 2130968848: {
                return MeritBonusFragmentBinding.bind(view, bindingComponent);
            }
            case 2130968849: {
                return PageItemBinding.bind(view, bindingComponent);
            }
            case 2130968850: {
                return RewardDetailBinding.bind(view, bindingComponent);
            }
            case 2130968851: {
                return NewPayPinHeaderBinding.bind(view, bindingComponent);
            }
            case 2130968852: {
                return NoConnectionLayoutBinding.bind(view, bindingComponent);
            }
            case 2130968853: {
                return NormalVoucherViewBinding.bind(view, bindingComponent);
            }
            case 2130968854: {
                return NotificationBinding.bind(view, bindingComponent);
            }
            case 2130968857: {
                return NotificationBannerBinding.bind(view, bindingComponent);
            }
            case 2130968871: {
                return StarBonusBinding.bind(view, bindingComponent);
            }
            case 2130968873: {
                return StatsPanelBinding.bind(view, bindingComponent);
            }
            case 2130968874: {
                return CardLayoutBinding.bind(view, bindingComponent);
            }
            case 2130968875: {
                return SingleBubbleBinding.bind(view, bindingComponent);
            }
            case 2130968876: {
                return TwoBubbleBinding.bind(view, bindingComponent);
            }
            case 2130968877: {
                return ThreeBubbleBinding.bind(view, bindingComponent);
            }
            case 2130968878: {
                return FourBubbleBinding.bind(view, bindingComponent);
            }
            case 2130968879: {
                return FiveBubbleBinding.bind(view, bindingComponent);
            }
            case 2130968880: {
                return SixBubbleBinding.bind(view, bindingComponent);
            }
            case 2130968881: {
                return SevenBubbleBinding.bind(view, bindingComponent);
            }
            case 2130968882: {
                return StatisticsBinding.bind(view, bindingComponent);
            }
            case 2130968883: {
                return PinBinding.bind(view, bindingComponent);
            }
            case 2130968897: {
                return PostidentFragmentBinding.bind(view, bindingComponent);
            }
            case 2130968898: {
                return TransactionItemBinding.bind(view, bindingComponent);
            }
            case 2130968899: {
                return CardItemBinding.bind(view, bindingComponent);
            }
            case 2130968901: {
                return ProgressDialogPfmBinding.bind(view, bindingComponent);
            }
            case 2130968902: {
                return EditTextPairBinding.bind(view, bindingComponent);
            }
            case 2130968903: {
                return RibbonLabelBinding.bind(view, bindingComponent);
            }
            case 2130968904: {
                return CreditCardSecureBinding.bind(view, bindingComponent);
            }
            case 2130968905: {
                return EditTextDialogBinding.bind(view, bindingComponent);
            }
            case 2130968909: {
                return SepaHistoryBinding.bind(view, bindingComponent);
            }
            case 2130968910: {
                return SettingsOptionsBinding.bind(view, bindingComponent);
            }
            case 2130968911: {
                return SimpleLabelBinding.bind(view, bindingComponent);
            }
            case 2130968912: {
                return SummaryBinding.bind(view, bindingComponent);
            }
            case 2130968914: {
                return SlideTutorialFragmentBinding.bind(view, bindingComponent);
            }
            case 2130968917: {
                return VoucherListBinding.bind(view, bindingComponent);
            }
            case 2130968920: {
                return StandingOrderItemBinding.bind(view, bindingComponent);
            }
            case 2130968921: {
                return ButtonRowBinding.bind(view, bindingComponent);
            }
            case 2130968922: {
                return ActionItemBinding.bind(view, bindingComponent);
            }
            case 2130968923: {
                return StatisticalHeaderBinding.bind(view, bindingComponent);
            }
            case 2130968924: {
                return StatisticalItemBinding.bind(view, bindingComponent);
            }
            case 2130968925: {
                return StatisticalSepaItemBinding.bind(view, bindingComponent);
            }
            case 2130968929: {
                return AlertItemBinding.bind(view, bindingComponent);
            }
            case 2130968931: {
                return ToolbarBinding.bind(view, bindingComponent);
            }
            case 2130968932: {
                return ToolbarFrameBinding.bind(view, bindingComponent);
            }
            case 2130968933: {
                return ToolbarTransparentBinding.bind(view, bindingComponent);
            }
            case 2130968935: {
                return TotalEntriesAverageTotalAmountWithActionStatisticsViewBinding.bind(view, bindingComponent);
            }
            case 2130968936: {
                return TwoItemListBinding.bind(view, bindingComponent);
            }
            case 2130968938: {
                return TurnoverLayoutBinding.bind(view, bindingComponent);
            }
            case 2130968939: {
                return TxDetailsBonusSectionBinding.bind(view, bindingComponent);
            }
            case 2130968940: {
                return ContactItemBinding.bind(view, bindingComponent);
            }
            case 2130968941: {
                return TxDetailsSimpleHeaderBinding.bind(view, bindingComponent);
            }
            case 2130968942: {
                return ValueTextBinding.bind(view, bindingComponent);
            }
            case 2130968943: {
                return TxPartActionSecondaryButtonBinding.bind(view, bindingComponent);
            }
            case 2130968944: {
                return ItemDetailBinding.bind(view, bindingComponent);
            }
            case 2130968945: {
                return TransactionDetailBinding.bind(view, bindingComponent);
            }
            case 2130968946: {
                return CaptionTextBinding.bind(view, bindingComponent);
            }
            case 2130968947: {
                return TitleImageBinding.bind(view, bindingComponent);
            }
            case 2130968948: {
                return VideoidentFragmentBinding.bind(view, bindingComponent);
            }
            case 2130968998: {
                return ListRowBinding.bind(view, bindingComponent);
            }
            case 2130969014: {
                return SepaTransferDetailsBinding.bind(view, bindingComponent);
            }
        }
        // Reached for any layout id without a case, including 0 from an unknown tag. Callers get
        // null, not an exception.
        return null;
    }

    /**
     * The multi-view overload always returns null, whatever views or layout id are passed. No
     * layout here is bound through this path.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId){
        return null;
    }

    // Resolves a layout tag such as "layout/toolbar_0" to its layout resource id; 0 if unknown.
    int getLayoutId(String tag) {
        // Guard first, because switching on a null String throws NullPointerException. A null tag
        // is treated like an unknown one.
        if (tag == null) {
            return 0;
        }
        // Tags have the form "layout/<layout file name>_0", and the trailing "_0" is part of the
        // key. A tag with any other suffix, or without the "layout/" prefix, matches nothing and
        // returns 0. Cases are not in any sorted order, so look a layout up by name rather than by
        // position.
        switch(tag) {
            // Every returned id here must also appear as a case in getDataBinder. Otherwise
            // resolving the tag succeeds but binding it yields null.
            case "layout/edit_text_amount_0": {
                return 2130968786;
            }
            case "layout/container_in_process_secure_code_0": {
                return 2130968750;
            }
            case "layout/content_transaction_details_0": {
                return 2130968756;
            }
            case "layout/activity_security_question2_0": {
                return 2130968700;
            }
            case "layout/address_info_data_fields_container_0": {
                return 2130968728;
            }
            case "layout/activity_contacts_refer_friends_0": {
                return 2130968622;
            }
            case "layout/turnover_layout_0": {
                return 2130968938;
            }
            case "layout/activity_p2p_email_phone_0": {
                return 2130968673;
            }
            case "layout/fragment_invitation_history_0": {
                return 2130968797;
            }
            case "layout/fragment_available_card_0": {
                return 2130968795;
            }
            case "layout/credit_card_chip_layout_0": {
                return 2130968761;
            }
            case "layout/item_child_portfolio_0": {
                return 2130968826;
            }
            case "layout/item_bullet_0": {
                return 2130968824;
            }
            case "layout/pfm_5bubble_0": {
                return 2130968879;
            }
            case "layout/activity_notification_0": {
                return 2130968657;
            }
            case "layout/activity_block_card_0": {
                return 2130968610;
            }
            case "layout/activity_change_password_0": {
                return 2130968620;
            }
            case "layout/list_row_refreshing_0": {
                return 2130968842;
            }
            case "layout/ribbon_label_0": {
                return 2130968903;
            }
            case "layout/activity_pfm_0": {
                return 2130968676;
            }
            case "layout/fragment_overview_no_transaction_kyc_0": {
                return 2130968800;
            }
            case "layout/activity_transfer_amount_0": {
                return 2130968719;
            }
            case "layout/activity_fee_schedule_0": {
                return 2130968629;
            }
            case "layout/activity_fees_resume_0": {
                return 2130968630;
            }
            case "layout/activity_redeem_0": {
                return 2130968688;
            }
            case "layout/toolbar_search_0": {
                return 2130968932;
            }
            case "layout/activity_transactions_0": {
                return 2130968718;
            }
            case "layout/no_connection_layout_0": {
                return 2130968852;
            }
            case "layout/activity_refer_afriend_0": {
                return 2130968689;
            }
            case "layout/fragment_products_0": {
                return 2130968803;
            }
            case "layout/activity_sepa_transfer_receiver_0": {
                return 2130968706;
            }
            case "layout/activity_reset_password_0": {
                return 2130968695;
            }
            case "layout/product_inactive_0": {
                return 2130968899;
            }
            case "layout/activity_piranha_web_view_0": {
                return 2130968684;
            }
            case "layout/activity_security_question_login_0": {
                return 2130968701;
            }
            case "layout/container_pending_secure_code_0": {
                return 2130968751;
            }
            case "layout/credit_card_layout_0": {
                return 2130968762;
            }
            case "layout/custom_toast_0": {
                return 2130968766;
            }
            case "layout/total_entries_average_total_amount_with_action_statistics_view_0": {
                return 2130968935;
            }
            case "layout/item_drawer_0": {
                return 2130968827;
            }
            case "layout/activity_cancel_card_dialog_0": {
                return 2130968613;
            }
            case "layout/activity_registration02_facta_0": {
                return 2130968691;
            }
            case "layout/sepa_remote_iban_statistics_view_0": {
                return 2130968910;
            }
            case "layout/amazon_voucher_0": {
                return 2130968736;
            }
            case "layout/sepa_transfers_header_section_list_row_0": {
                return 2130968911;
            }
            case "layout/inapp_banner_0": {
                return 2130968816;
            }
            case "layout/pfm_7bubble_0": {
                return 2130968881;
            }
            case "layout/activity_slide_tutorial_0": {
                return 2130968711;
            }
            case "layout/fragment_overview_no_transaction_no_kyc_0": {
                return 2130968801;
            }
            case "layout/overview_header_0": {
                return 2130968871;
            }
            case "layout/custom_auto_complete_text_0": {
                return 2130968763;
            }
            case "layout/activity_card_geoblocking_overview_0": {
                return 2130968614;
            }
            case "layout/activity_usage_data_0": {
                return 2130968723;
            }
            case "layout/product_active_0": {
                return 2130968898;
            }
            case "layout/list_row_p2p_contact_0": {
                return 2130968838;
            }
            case "layout/tx_part_exchange_0": {
                return 2130968944;
            }
            case "layout/bubble_layout_0": {
                return 2130968744;
            }
            case "layout/edit_text_cvc_code_o2_layout_0": {
                return 2130968787;
            }
            case "layout/tx_details_recipient_header_0": {
                return 2130968940;
            }
            // The tag spells the file as "activity_p2_p02_recipient", unlike the class name
            // ActivityP2P02RecipientBinding. Match the tag text exactly as written, not a form
            // derived from the class name.
            case "layout/activity_p2_p02_recipient_0": {
                return 2130968669;
            }
            case "layout/list_row_p2p_contact_header_section_0": {
                return 2130968840;
            }
            case "layout/activity_sepa_transfer_resume_0": {
                return 2130968707;
            }
            case "layout/include_card_options_0": {
                return 2130968817;
            }
            case "layout/activity_portfolios_0": {
                return 2130968685;
            }
            // These registration tags use "registration_01" with an underscore. The facta variant
            // above uses "registration02" without one, so each key has to be copied exactly.
            case "layout/activity_registration_01_0": {
                return 2130968692;
            }
            case "layout/activity_registration_02_0": {
                return 2130968693;
            }
            case "layout/activity_registration_03_0": {
                return 2130968694;
            }
            case "layout/fragment_tour_0": {
                return 2130968808;
            }
            case "layout/alert_gps_activation_0": {
                return 2130968734;
            }
            case "layout/activity_badge_details_0": {
                return 2130968608;
            }
            case "layout/activity_standing_order_info_0": {
                return 2130968714;
            }
            case "layout/list_row_online_contact_0": {
                return 2130968837;
            }
            case "layout/activity_amazon_voucher_details_0": {
                return 2130968605;
            }
            case "layout/activity_p2_p02_recipient_nick_name_0": {
                return 2130968670;
            }
            case "layout/activity_portfolios_settings_0": {
                return 2130968687;
            }
            case "layout/security_question_0": {
                return 2130968905;
            }
            case "layout/pfm_2bubble_0": {
                return 2130968876;
            }
            case "layout/activity_pin_locked_dialog_0": {
                return 2130968683;
            }
            case "layout/activity_invitation_history_0": {
                return 2130968641;
            }
            case "layout/activity_show_pay_pin_0": {
                return 2130968710;
            }
            case "layout/activity_video_view_0": {
                return 2130968725;
            }
            case "layout/activity_set_new_transaction_pay_pin_0": {
                return 2130968708;
            }
            case "layout/activity_selravio_cash_barcode_0": {
                return 2130968631;
            }
            case "layout/swipe_button_0": {
                return 2130968929;
            }
            case "layout/activity_transfer_pin_0": {
                return 2130968720;
            }
            case "layout/list_row_transaction_contact_0": {
                return 2130968846;
            }
            case "layout/activity_issue_new_card_0": {
                return 2130968642;
            }
            case "layout/tx_part_recipient_0": {
                return 2130968945;
            }
            case "layout/activity_secure_code_0": {
                return 2130968698;
            }
            case "layout/fragment_overview_0": {
                return 2130968799;
            }
            case "layout/custom_edit_text_0": {
                return 2130968764;
            }
            case "layout/postident_fragment_0": {
                return 2130968897;
            }
            case "layout/fragment_error_secure_code_0": {
                return 2130968796;
            }
            case "layout/activity_sepa_list_0": {
                return 2130968704;
            }
            case "layout/activity_portfolios_limits_0": {
                return 2130968686;
            }
            case "layout/activity_settings_0": {
                return 2130968709;
            }
            case "layout/activity_one_gini_set_pin_0": {
                return 2130968661;
            }
            case "layout/fee_item_0": {
                return 2130968792;
            }
            case "layout/drawer_header_0": {
                return 2130968785;
            }
            case "layout/statistical_bonus_0": {
                return 2130968922;
            }
            case "layout/error_layout_0": {
                return 2130968790;
            }
            case "layout/content_barcode_details_0": {
                return 2130968752;
            }
            case "layout/activity_my_profile_0": {
                return 2130968650;
            }
            case "layout/activity_nationality_0": {
                return 2130968651;
            }
            case "layout/activity_newsletter_help_0": {
                return 2130968655;
            }
            case "layout/header_pfm_0": {
                return 2130968811;
            }
            case "layout/total_entries_with_action_statistics_view_0": {
                return 2130968936;
            }
            case "layout/empty_recent_transfer_list_0": {
                return 2130968789;
            }
            case "layout/activity_inform_friend_0": {
                return 2130968640;
            }
            case "layout/activity_login_0": {
                return 2130968647;
            }
            case "layout/activity_selravio_cash_tutorial_0": {
                return 2130968632;
            }
            case "layout/fragment_address_book_online_contacts_0": {
                return 2130968794;
            }
            case "layout/new_pay_pin_header_0": {
                return 2130968851;
            }
            case "layout/activity_maintenance_mode_0": {
                return 2130968649;
            }
            case "layout/item_child_drawer_0": {
                return 2130968825;
            }
            case "layout/activity_tutorial_overview_0": {
                return 2130968722;
            }
            case "layout/secure_code_detail_0": {
                return 2130968904;
            }
            case "layout/list_row_p2p_contact_email_phone_0": {
                return 2130968839;
            }
            case "layout/notification_banner_0": {
                return 2130968857;
            }
            case "layout/control_pin_validation_0": {
                return 2130968760;
            }
            case "layout/list_row_geoblocking_country_0": {
                return 2130968833;
            }
            case "layout/pfm_4bubble_0": {
                return 2130968878;
            }
            case "layout/activity_transaction_details_0": {
                return 2130968716;
            }
            case "layout/dialog_registration_01_verify_phone_number_0": {
                return 2130968783;
            }
            case "layout/fragment_pending_secure_code_0": {
                return 2130968802;
            }
            case "layout/activity_online_address_book_0": {
                return 2130968663;
            }
            case "layout/statistical_sepa_item_0": {
                return 2130968925;
            }
            // Returns the R constant, matching the R.layout.activity_base case in getDataBinder,
            // so both methods resolve this layout to the same id.
            case "layout/activity_base_0": {
                return R.layout.activity_base;
            }
            case "layout/fragment_schedule_transfer_details_0": {
                return 2130968806;
            }
            case "layout/atm_explanation_0": {
                return 2130968737;
            }
            case "layout/header_card_select_0": {
                return 2130968810;
            }
            case "layout/alert_dialog_radio_buttons_0": {
                return 2130968733;
            }
            case "layout/activity_nearby_stores_0": {
                return 2130968652;
            }
            case "layout/header_section_list_row_0": {
                return 2130968814;
            }
            case "layout/exchange_atm_0": {
                return 2130968791;
            }
            case "layout/activity_ebox_messages_list_0": {
                return 2130968625;
            }
            case "layout/activity_help_0": {
                return 2130968634;
            }
            case "layout/content_barcode_header_0": {
                return 2130968754;
            }
            case "layout/fragment_voucher_details_0": {
                return 2130968809;
            }
            case "layout/multiaccount_bar_0": {
                return 2130968849;
            }
            case "layout/tx_part_title_0": {
                return 2130968947;
            }
            case "layout/activity_help_and_contact_0": {
                return 2130968635;
            }
            case "layout/activity_main_0": {
                return 2130968648;
            }
            case "layout/list_row_ebox_0": {
                return 2130968832;
            }
            case "layout/available_card_condition_item_0": {
                return 2130968739;
            }
            case "layout/activity_available_cards_0": {
                return 2130968606;
            }
            case "layout/list_row_invitation_contact_0": {
                return 2130968834;
            }
            case "layout/activity_standing_order_details_0": {
                return 2130968713;
            }
            case "layout/toolbar_0": {
                return 2130968931;
            }
            case "layout/activity_one_gini_registration_0": {
                return 2130968660;
            }
            case "layout/fragment_address_book_accounts_0": {
                return 2130968793;
            }
            case "layout/activity_address_edition_0": {
                return 2130968603;
            }
            case "layout/activity_card_geoblocking_settings_0": {
                return 2130968615;
            }
            case "layout/activity_tour_0": {
                return 2130968715;
            }
            case "layout/empty_data_fragment_0": {
                return 2130968788;
            }
            case "layout/activity_one_gini_splash_0": {
                return 2130968662;
            }
            case "layout/instant_rewards_bonus_fragment_0": {
                return 2130968821;
            }
            case "layout/activity_web_view_0": {
                return 2130968726;
            }
            case "layout/reset_password_layout_0": {
                return 2130968902;
            }
            case "layout/activity_cash_out_amount_0": {
                return 2130968618;
            }
            case "layout/pfm_6bubble_0": {
                return 2130968880;
            }
            case "layout/list_row_transaction_bonus_instant_rewards_0": {
                return 2130968845;
            }
            case "layout/control_edittext_validation_0": {
                return 2130968758;
            }
            case "layout/nearby_store_0": {
                return 2130968850;
            }
            case "layout/cvc_layout_0": {
                return 2130968767;
            }
            case "layout/tx_details_bonus_section_0": {
                return 2130968939;
            }
            case "layout/toolbar_transparent_0": {
                return 2130968933;
            }
            case "layout/card_view_layout_0": {
                return 2130968745;
            }
            case "layout/alert_dialog_listview_0": {
                return 2130968732;
            }
            case "layout/activity_select_selravio_cash_kind_0": {
                return 2130968702;
            }
            case "layout/bonus_statistics_view_0": {
                return 2130968743;
            }
            case "layout/activity_newsletter_settings_0": {
                return 2130968656;
            }
            case "layout/pin_0": {
                return 2130968883;
            }
            case "layout/invitation_header_0": {
                return 2130968823;
            }
            case "layout/standing_order_item_0": {
                return 2130968920;
            }
            case "layout/activity_cvc_code_0": {
                return 2130968623;
            }
            case "layout/available_card_conditions_0": {
                return 2130968740;
            }
            case "layout/list_row_transaction_bonus_0": {
                return 2130968844;
            }
            case "layout/activity_pay_pin_0": {
                return 2130968675;
            }
            case "layout/activity_nearby_stores_list_0": {
                return 2130968653;
            }
            case "layout/alert_dialog_fingerprint_0": {
                return 2130968730;
            }
            case "layout/activity_transaction_pin_info_0": {
                return 2130968717;
            }
            case "layout/content_barcode_dotted_container_0": {
                return 2130968753;
            }
            case "layout/p2p_remote_iban_statistics_view_0": {
                return 2130968873;
            }
            case "layout/activity_welcome_0": {
                return 2130968727;
            }
            case "layout/fragment_my_card_0": {
                return 2130968798;
            }
            case "layout/statistical_action_0": {
                return 2130968921;
            }
            case "layout/include_settings_0": {
                return 2130968820;
            }
            case "layout/badge_view_0": {
                return 2130968741;
            }
            case "layout/slide_tutorial_fragment_0": {
                return 2130968914;
            }
            case "layout/normal_voucher_view_0": {
                return 2130968853;
            }
            case "layout/drawer_footer_0": {
                return 2130968784;
            }
            case "layout/payments_activity_0": {
                return 2130968874;
            }
            case "layout/header_section_geoblocking_list_row_0": {
                return 2130968813;
            }
            case "layout/activity_overview_vl_0": {
                return 2130968668;
            }
            case "layout/pfm_1bubble_0": {
                return 2130968875;
            }
            case "layout/activity_emergency_loan_rejected_0": {
                return 2130968627;
            }
            case "layout/activity_send_bonus_details_0": {
                return 2130968703;
            }
            case "layout/notification_0": {
                return 2130968854;
            }
            case "layout/list_row_refresh_0": {
                return 2130968841;
            }
            case "layout/activity_loan_conditions_0": {
                return 2130968646;
            }
            case "layout/activity_loan_activation_0": {
                return 2130968645;
            }
            case "layout/item_portfolio_0": {
                return 2130968828;
            }
            case "layout/alert_dialog_fingerprint_permission_0": {
                return 2130968731;
            }
            case "layout/alert_dialog_0": {
                return 2130968729;
            }
            case "layout/autocomplete_iban_0": {
                return 2130968738;
            }
            case "layout/activity_card_limits_0": {
                return 2130968616;
            }
            case "layout/tx_part_text_0": {
                return 2130968946;
            }
            case "layout/pfm_8bubble_0": {
                return 2130968882;
            }
            case "layout/interval_calendar_0": {
                return 2130968822;
            }
            case "layout/statistical_item_0": {
                return 2130968924;
            }
            case "layout/activity_congratulation_0": {
                return 2130968621;
            }
            case "layout/activity_bad_connectivity_0": {
                return 2130968607;
            }
            case "layout/activity_sepa_transfer_integrated_resume_0": {
                return 2130968705;
            }
            case "layout/progress_dialog_pfm_0": {
                return 2130968901;
            }
            case "layout/activity_transfer_subject_0": {
                return 2130968721;
            }
            case "layout/tx_details_simple_header_0": {
                return 2130968941;
            }
            case "layout/activity_amazon_voucher_0": {
                return 2130968604;
            }
            case "layout/control_new_pin_validation_0": {
                return 2130968759;
            }
            case "layout/statistical_header_0": {
                return 2130968923;
            }
            case "layout/fragment_products_list_0": {
                return 2130968804;
            }
            case "layout/activity_emergency_loan_0": {
                return 2130968626;
            }
            case "layout/activity_cash_in_amount_0": {
                return 2130968617;
            }
            case "layout/activity_cash_pin_0": {
                return 2130968619;
            }
            case "layout/collapsible_barcode_header_0": {
                return 2130968746;
            }
            case "layout/videoident_fragment_0": {
                return 2130968948;
            }
            case "layout/merit_bonus_fragment_0": {
                return 2130968848;
            }
            case "layout/activity_p2_p05_resume_0": {
                return 2130968671;
            }
            case "layout/spender_bonus_fragment_0": {
                return 2130968917;
            }
            case "layout/activity_bonus_transacions_list_0": {
                return 2130968611;
            }
            case "layout/fragment_standing_order_details_0": {
                return 2130968807;
            }
            case "layout/activity_forgot_password_0": {
                return 2130968633;
            }
            case "layout/activity_new_pay_pin_0": {
                return 2130968654;
            }
            case "layout/include_help_and_contact_extra_options_0": {
                return 2130968818;
            }
            case "layout/activity_splash_screen_0": {
                return 2130968712;
            }
            case "layout/tx_part_action_help_0": {
                return 2130968942;
            }
            case "layout/pfm_3bubble_0": {
                return 2130968877;
            }
            case "layout/list_row_transaction_expandable_0": {
                return 2130968847;
            }
            case "layout/contacts_fragment_0": {
                return 2130968748;
            }
            case "layout/activity_security_question_0": {
                return 2130968699;
            }
            case "layout/simple_calendar_0": {
                return 2130968912;
            }
            case "layout/activity_p2p_contacts_0": {
                return 2130968672;
            }
            case "layout/activity_schufa_rejection_0": {
                return 2130968697;
            }
            case "layout/activity_overdraft_result_0": {
                return 2130968664;
            }
            case "layout/activity_overdraft_resume_0": {
                return 2130968665;
            }
            case "layout/container_cancelled_payment_secure_code_0": {
                return 2130968749;
            }
            case "layout/activity_refer_contact_details_0": {
                return 2130968690;
            }
            case "layout/include_help_and_contact_options_0": {
                return 2130968819;
            }
            case "layout/activity_help_how_to_add_funds_0": {
                return 2130968637;
            }
            case "layout/activity_info_dialog_0": {
                return 2130968639;
            }
            case "layout/tx_part_action_secondary_button_0": {
                return 2130968943;
            }
            case "layout/activity_document_center_0": {
                return 2130968624;
            }
            case "layout/activity_verify_identity_0": {
                return 2130968724;
            }
            case "layout/sepa_history_0": {
                return 2130968909;
            }
        }
        // Zero is the "no layout" result for unmatched tags. Passed on to getDataBinder, it hits
        // no case and gives null.
        return 0;
    }

    /**
     * Holds binding variable names indexed by their numeric id. convertBrIdToString reads from it
     * directly.
     */
    private static class InnerBrLookup {
        /**
         * Order is significant: each name's index is its id. Entries are alphabetical after "_all"
         * at index 0. Inserting, removing or reordering an entry shifts every later id and maps
         * existing ids to the wrong names. The array is static and non-final, so its elements can
         * be replaced at runtime. It holds 20 names, so valid ids run from 0 to 19.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"account"
            ,"atm_limit"
            ,"contact"
            ,"creditCard"
            ,"customer"
            ,"daily_limit"
            ,"emailPhone"
            ,"issueNewCard"
            ,"loan"
            ,"message"
            ,"overdraft"
            ,"password"
            ,"recipient"
            ,"secureCode3D"
            ,"standingOrder"
            ,"telephone"
            ,"transaction"
            ,"transaction_limit"
            ,"viewModel"};
    }
}
