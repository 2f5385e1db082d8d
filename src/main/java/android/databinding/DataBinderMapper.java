/*
 * Resolves data-binding lookups for the app's layouts through three static tables written as code.
 * getLayoutId turns a layout tag string into a layout resource id. getDataBinder switches on that
 * id and returns the result of a static method on the matching binding class, called with the
 * given root view and component. convertBrIdToString turns a small integer into a property name
 * taken from a fixed array. A lookup by tag therefore runs from tag to id to binding, and it works
 * only while both switches use identical id values for the same layout; the class keeps no
 * instance state.
 */
package android.databinding;

import android.view.View;

import com.talvenia.selravio.R;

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

/**
 * Package-private, so only code in the android.databinding package can reach it. Its only field is
 * a static constant and no method writes to the instance, so any number of instances give
 * identical answers for identical arguments.
 */
class DataBinderMapper {

    /**
     * Because it is static final with a literal initializer, this is a compile-time constant. The
     * value 19 is copied into any class that reads it when that class is compiled, so changing it
     * here does not update readers compiled earlier.
     */
    static final int TARGET_MIN_SDK = 19;

    /**
     * Builds a mapper that holds nothing. Every method below depends only on its arguments and on
     * the constants compiled into the switches and the key array, so one shared instance behaves
     * the same as many fresh ones.
     */
    public DataBinderMapper(){}

    /**
     * The id is simply a position in InnerBrLookup.sKeys. Id 0 gives "_all", 3 gives "contact" and
     * 19 gives "viewModel". The array holds 20 names, so only ids 0 through 19 have a name, and
     * any other id yields null rather than an exception.
     */
    String convertBrIdToString(int localId) {
        String localVal;
        // Both bounds are needed. Without the lower one, an id of -1 would throw
        // ArrayIndexOutOfBoundsException; without the upper one, id 20 would throw the same.
        // Reading the length at call time keeps the check right if names are appended to the
        // array.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            // The name comes back exactly as stored, including the leading underscore of "_all" at
            // index 0, so callers comparing names must match that spelling.
            localVal = InnerBrLookup.sKeys[localId];
        } else {
            // Out-of-range ids such as 25 or -3 end here, so a caller must expect null as a
            // possible result and treat it as "no such property".
            localVal = null;
        }
        return localVal;
    }

    // Maps a layout resource id to the generated binding for that layout; null if none.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId){
        // Each case key is a layout resource id and must equal the id that getLayoutId
        // returns for the same layout. If the two drift apart, a tag resolves to an id with no
        // case here and binding silently yields null.
        switch(layoutId) {
            // A case body calls a static method of one binding class with the root view and
            // component unchanged, and returns that result at once. Control therefore leaves the
            // method at the first matching case, and no case can fall into the next. Trace: tag
            // layout/activity_address_edition_0 resolves in getLayoutId to this same R.layout
            // constant, lands here and yields ActivityAddressEditionBinding.
            case R.layout.activity_address_edition: {
                return ActivityAddressEditionBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_amazon_voucher: {
                return ActivityAmazonVoucherBinding.bind(view, bindingComponent);
            }
            // Keyed by a bare integer literal rather than an R.layout name. getLayoutId returns
            // the identical literal for tag layout/activity_amazon_voucher_details_0, and that
            // numeric equality is the only thing linking the tag to this binding. Changing the
            // number on one side alone sends the tag to the final return null.
            case 2130968605: {
                return ActivityAmazonVoucherDetailsBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_available_cards: {
                return ActivityAvailableCardsBinding.bind(view, bindingComponent);
            }
            // A literal key, paired with the identical literal that getLayoutId returns for tag
            // layout/activity_bad_connectivity_0. Java rejects two equal case labels at compile
            // time, so this number must also differ from every R.layout constant used as a key
            // elsewhere in this switch.
            case 2130968607: {
                return ActivityBadConnectivityBinding.bind(view, bindingComponent);
            }
            // Binding class names need not echo the layout name. Tag
            // layout/activity_badge_details_0 resolves to this constant, and the case binds it
            // with BadgeDetailBinding. Only this table decides which class binds a layout, so
            // moving a layout to another class means editing its case here.
            case R.layout.activity_badge_details: {
                return BadgeDetailBinding.bind(view, bindingComponent);
            }
            // The only case keyed by the video-ident library's R constant. Being a constant
            // expression, it still compiles into the switch, but it must not equal any other
            // case or the switch will not compile.
            case de.valvidex.sdk.R.layout.activity_base: {
                return ActivityBaseBinding.bind(view, bindingComponent);
            }
            // A literal key; getLayoutId returns the same literal for tag
            // layout/activity_block_card_0, which is how that tag reaches
            // ActivityBlockCardBinding. Both sides are plain ints, so keeping them equal falls to
            // whoever edits either method.
            case 2130968610: {
                return ActivityBlockCardBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_bonus_transacions_list: {
                return ActivityBonusTransacionsListBinding.bind(view, bindingComponent);
            }
            // A literal key, matching the literal returned for tag
            // layout/activity_cancel_card_dialog_0, which therefore binds with
            // ActivityCancelCardDialogBinding.
            case 2130968613: {
                return ActivityCancelCardDialogBinding.bind(view, bindingComponent);
            }
            // A literal key reached from tag layout/activity_card_geoblocking_overview_0. It and
            // the next case's literal are consecutive integers but unrelated keys. The switch
            // compares exact equality, so an id off by one would bind
            // ActivityCardGeoblockingSettingsBinding instead of the overview class.
            case 2130968614: {
                return ActivityCardGeoblockingOverviewBinding.bind(view, bindingComponent);
            }
            // A literal key reached from tag layout/activity_card_geoblocking_settings_0, whose
            // case in getLayoutId returns this same number.
            case 2130968615: {
                return ActivityCardGeoblockingSettingsBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_card_limits_0 resolves to this constant, so that screen is bound
            // by PaymentFormBinding even though the layout and class names differ. Dispatch looks
            // only at the int id, never at names.
            case R.layout.activity_card_limits: {
                return PaymentFormBinding.bind(view, bindingComponent);
            }
            // A literal key matching the value getLayoutId returns for
            // layout/activity_cash_in_amount_0. The cash-out case that follows pairs the same way
            // with layout/activity_cash_out_amount_0.
            case 2130968617: {
                return ActivityCashInAmountBinding.bind(view, bindingComponent);
            }
            case 2130968618: {
                return ActivityCashOutAmountBinding.bind(view, bindingComponent);
            }
            // A literal key paired with tag layout/activity_cash_pin_0, which therefore binds with
            // ActivityCashPinBinding.
            case 2130968619: {
                return ActivityCashPinBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_change_password_0 resolves to this constant, and the screen is
            // bound by IncludedButtonBinding.
            case R.layout.activity_change_password: {
                return IncludedButtonBinding.bind(view, bindingComponent);
            }
            // Worked trace: getLayoutId maps tag layout/activity_congratulation_0 to
            // R.layout.congratulation_screen, and this case then returns
            // CollapsingToolbarBinding.bind(view, bindingComponent). The tag's name and the
            // resource's name differ, and only the returned id connects them.
            case R.layout.congratulation_screen: {
                return CollapsingToolbarBinding.bind(view, bindingComponent);
            }
            // Reached from tag layout/activity_contacts_refer_friends_0; SearchBinding binds the
            // view.
            case R.layout.activity_contacts_refer_friends: {
                return SearchBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_cvc_code_0 resolves to this constant, which gives
            // CardPaymentFormBinding.
            case R.layout.activity_cvc_code: {
                return CardPaymentFormBinding.bind(view, bindingComponent);
            }
            // A literal key paired with tag layout/activity_document_center_0 in getLayoutId.
            case 2130968624: {
                return ActivityDocumentCenterBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_ebox_messages_list_0 maps to R.layout.activity_refreshable_list,
            // so that tag ends here with RefreshListBinding. No tag spelled after
            // activity_refreshable_list itself appears in getLayoutId.
            case R.layout.activity_refreshable_list: {
                return RefreshListBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_emergency_loan: {
                return ActivityEmergencyLoanBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_emergency_loan_rejected_0 leads to CollapsingToolbarListBinding.
            // That class differs from the one in the plain emergency-loan case just above, even
            // though the two layout names share a prefix.
            case R.layout.activity_emergency_loan_rejected: {
                return CollapsingToolbarListBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_fee_schedule_0 maps to R.layout.text_info, so the fee-schedule
            // tag is bound here by DetailTextBinding.
            case R.layout.text_info: {
                return DetailTextBinding.bind(view, bindingComponent);
            }
            // A literal key. getLayoutId returns this number for tag
            // layout/activity_fees_resume_0, which therefore binds through ButtonPanelBinding.
            case 2130968630: {
                return ButtonPanelBinding.bind(view, bindingComponent);
            }
            // A literal key paired with the identical literal that getLayoutId returns for the
            // cash-barcode activity tag.
            case 2130968631: {
                return ActivitySelravioCashBarcodeBinding.bind(view, bindingComponent);
            }
            // A literal key paired with the identical literal that getLayoutId returns for the
            // cash-tutorial activity tag.
            case 2130968632: {
                return ActivitySelravioCashTutorialBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_forgot_password_0 maps to R.layout.edittext and so binds with
            // EditTextBinding.
            case R.layout.edittext: {
                return EditTextBinding.bind(view, bindingComponent);
            }
            // A literal key paired with tag layout/activity_help_0. The help-and-contact case
            // right after it uses an R.layout constant instead, and the two values must stay
            // different for the switch to compile.
            case 2130968634: {
                return ActivityHelpBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_help_and_contact: {
                return ActivityHelpAndContactBinding.bind(view, bindingComponent);
            }
            // A literal key paired with tag layout/activity_help_how_to_add_funds_0.
            case 2130968637: {
                return ActivityHelpHowToAddFundsBinding.bind(view, bindingComponent);
            }
            // A literal key paired with tag layout/activity_info_dialog_0.
            case 2130968639: {
                return ActivityInfoDialogBinding.bind(view, bindingComponent);
            }
            // A literal key paired with tag layout/activity_inform_friend_0.
            case 2130968640: {
                return ActivityInformFriendBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_invitation_history_0 reaches this case and TabbedPagerBinding.
            // The similar tag layout/fragment_invitation_history_0 does not: getLayoutId maps it
            // to R.layout.fragment_invitations, which binds RecyclerRefreshBinding further down.
            case R.layout.activity_invitation_history: {
                return TabbedPagerBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_issue_new_card: {
                return ActivityIssueNewCardBinding.bind(view, bindingComponent);
            }
            // A literal key paired with tag layout/activity_loan_activation_0.
            case 2130968645: {
                return ActivityLoanActivationBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_loan_conditions: {
                return LoanDetailBinding.inflate(view, bindingComponent);
            }
            // Tag layout/activity_login_0 resolves to R.layout.login and arrives at this case.
            case R.layout.login: {
                return LoginBinding.inflate(view, bindingComponent);
            }
            // Tag layout/activity_main_0 resolves to R.layout.home_activity and arrives at this
            // case.
            case R.layout.home_activity: {
                return HomeActivityBinding.inflate(view, bindingComponent);
            }
            // The last literal key in this switch, paired with tag
            // layout/activity_maintenance_mode_0. Every case after this one is keyed by an
            // R.layout constant.
            case 2130968649: {
                return ActivityMaintenanceModeBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_my_profile: {
                return ActivityMyProfileBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_nationality: {
                return ActivityNationalityBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_nearby_stores: {
                return ActivityNearbyStoresBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_nearby_stores_list: {
                return ActivityNearbyStoresListBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_new_pay_pin: {
                return ActivityNewPayPinBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_newsletter_help: {
                return ActivityNewsletterHelpBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_newsletter_settings: {
                return ActivityNewsletterSettingsBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_notification: {
                return ActivityNotificationBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_one_gini_registration: {
                return ActivityOneGiniRegistrationBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_one_gini_set_pin: {
                return ActivityOneGiniSetPinBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_one_gini_splash: {
                return ActivityOneGiniSplashBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_online_address_book: {
                return ActivityOnlineAddressBookBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_overdraft_result_0 leads here, and OverdraftDetailBinding binds
            // it rather than a class named after the layout.
            case R.layout.activity_overdraft_result: {
                return OverdraftDetailBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_overdraft_resume: {
                return ActivityOverdraftResumeBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_overview_vl: {
                return ActivityOverviewVlBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_p2_p02_recipient_0 maps to R.layout.p2p_recipient, so that
            // recipient step binds with LoginFormBinding.
            case R.layout.p2p_recipient: {
                return LoginFormBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_p2_p02_recipient_nick_name: {
                return SubmitFormBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_p2_p05_resume_0 maps to R.layout.card_details_baseline. The
            // binding class keeps the tag's name, ActivityP2P05ResumeBinding, while the resource
            // constant does not.
            case R.layout.card_details_baseline: {
                return ActivityP2P05ResumeBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_p2p_contacts_0 maps to R.layout.search_list and ends here with
            // SearchListBinding.
            case R.layout.search_list: {
                return SearchListBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_p2p_email_phone: {
                return ActivityP2pEmailPhoneBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_pay_pin: {
                return ActivityPayPinBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_pfm: {
                return ActivityPfmBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_pin_locked_dialog: {
                return ActivityPinLockedDialogBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_piranha_web_view: {
                return ActivityPiranhaWebViewBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_portfolios: {
                return ActivityPortfoliosBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_portfolios_limits: {
                return ActivityPortfoliosLimitsBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_portfolios_settings: {
                return ActivityPortfoliosSettingsBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_redeem_0 resolves to this constant and binds with
            // RedeemPickerBinding.
            case R.layout.activity_redeem: {
                return RedeemPickerBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_refer_afriend: {
                return ActivityReferAfriendBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_refer_contact_details: {
                return ActivityReferContactDetailsBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_registration02_facta: {
                return ActivityRegistration02FactaBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_registration_01_0 leads to EditOptionBinding. The 02 and 03
            // registration cases that follow use classes named after their layouts.
            case R.layout.activity_registration_01: {
                return EditOptionBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_registration_02: {
                return ActivityRegistration02Binding.bind(view, bindingComponent);
            }
            case R.layout.activity_registration_03: {
                return ActivityRegistration03Binding.bind(view, bindingComponent);
            }
            // Tag layout/activity_reset_password_0 leads here to DualIncludeBinding. The separate
            // tag layout/reset_password_layout_0 goes to R.layout.edit_text_pair instead.
            case R.layout.activity_reset_password: {
                return DualIncludeBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_schufa_rejection: {
                return ActivitySchufaRejectionBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_secure_code: {
                return ActivitySecureCodeBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_security_question_0 lands here with ListLayoutBinding.
            // R.layout.security_question is a different constant, reached from tag
            // layout/security_question_0, and it binds EditTextDialogBinding.
            case R.layout.activity_security_question: {
                return ListLayoutBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_security_question2: {
                return ActivitySecurityQuestion2Binding.bind(view, bindingComponent);
            }
            // Tag layout/activity_security_question_login_0 resolves to this constant and binds
            // with KeyboardBinding.
            case R.layout.activity_security_question_login: {
                return KeyboardBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_select_selravio_cash_kind: {
                return ActivitySelectSelravioCashKindBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_send_bonus_details: {
                return ActivitySendBonusDetailsBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_sepa_list_0 resolves to this constant and binds with
            // SwipeListBinding.
            case R.layout.activity_sepa_list: {
                return SwipeListBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_sepa_transfer_integrated_resume: {
                return ActivitySepaTransferIntegratedResumeBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_sepa_transfer_receiver_0 resolves to this constant and binds
            // with IbanTransferBinding.
            case R.layout.activity_sepa_transfer_receiver: {
                return IbanTransferBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_sepa_transfer_resume: {
                return ActivitySepaTransferResumeBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_set_new_transaction_pay_pin_0 maps to R.layout.new_pin and binds
            // with NewPinBinding. getLayoutId has no tag named layout/new_pin_0.
            case R.layout.new_pin: {
                return NewPinBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_settings: {
                return ActivitySettingsBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_show_pay_pin_0 resolves to this constant and binds with
            // TransferDetailsBinding.
            case R.layout.activity_show_pay_pin: {
                return TransferDetailsBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_slide_tutorial_0 leads to PagerBinding. The per-slide layout
            // slide_tutorial_fragment has its own tag and case further down.
            case R.layout.activity_slide_tutorial: {
                return PagerBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_splash_screen_0 resolves to this constant and binds with
            // BankTileBinding.
            case R.layout.activity_splash_screen: {
                return BankTileBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_standing_order_details: {
                return ActivityStandingOrderDetailsBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_standing_order_info_0 leads to ContainerIncludeBinding. The
            // standing-order details tags reach two other cases.
            case R.layout.activity_standing_order_info: {
                return ContainerIncludeBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_tour_0 leads to OnboardingPagerBinding. layout/fragment_tour_0
            // is a separate tag with its own case below.
            case R.layout.activity_tour: {
                return OnboardingPagerBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_transaction_details: {
                return ActivityTransactionDetailsBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_transaction_pin_info_0 maps to R.layout.scrollable_toolbar, so
            // that screen is bound by ScrollableToolbarBinding.
            case R.layout.scrollable_toolbar: {
                return ScrollableToolbarBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_transactions: {
                return ActivityTransactionsBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_transfer_amount_0 resolves to this constant and binds with
            // AccountAmountBinding.
            case R.layout.activity_transfer_amount: {
                return AccountAmountBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_transfer_pin: {
                return ActivityTransferPinBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_transfer_subject_0 resolves to this constant and binds with
            // MultiAccountBinding.
            case R.layout.activity_transfer_subject: {
                return MultiAccountBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_tutorial_overview_0 resolves to this constant and binds with
            // CardListItemBinding.
            case R.layout.activity_tutorial_overview: {
                return CardListItemBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_usage_data: {
                return ActivityUsageDataBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_verify_identity_0 maps to R.layout.verify_identity, whose case
            // returns ActivityVerifyIdentityBinding.
            case R.layout.verify_identity: {
                return ActivityVerifyIdentityBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_video_view: {
                return VideoToolbarBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_web_view_0 maps to R.layout.webpage and binds with
            // WebPageBinding.
            case R.layout.webpage: {
                return WebPageBinding.bind(view, bindingComponent);
            }
            // Tag layout/activity_welcome_0 maps to R.layout.welcome and binds with
            // CreditCardHeaderBinding.
            case R.layout.welcome: {
                return CreditCardHeaderBinding.bind(view, bindingComponent);
            }
            case R.layout.address_info_data_fields_container: {
                return AddressInfoDataFieldsContainerBinding.bind(view, bindingComponent);
            }
            // Tag layout/alert_dialog_0 maps to R.layout.icon_dialog, which gives
            // IconDialogBinding.
            case R.layout.icon_dialog: {
                return IconDialogBinding.bind(view, bindingComponent);
            }
            // Tag layout/alert_dialog_fingerprint_0 maps to R.layout.container_item2. The class
            // named after the tag, AlertDialogFingerprintBinding, is still the one chosen, but
            // through the resource id rather than the name.
            case R.layout.container_item2: {
                return AlertDialogFingerprintBinding.bind(view, bindingComponent);
            }
            case R.layout.alert_dialog_fingerprint_permission: {
                return AlertDialogFingerprintPermissionBinding.bind(view, bindingComponent);
            }
            // Tag layout/alert_dialog_listview_0 maps to R.layout.list_fragment and binds with
            // ListFragmentBinding.
            case R.layout.list_fragment: {
                return ListFragmentBinding.bind(view, bindingComponent);
            }
            // Tag layout/alert_dialog_radio_buttons_0 maps to R.layout.radio_group and binds with
            // RadioGroupBinding.
            case R.layout.radio_group: {
                return RadioGroupBinding.bind(view, bindingComponent);
            }
            case R.layout.alert_gps_activation: {
                return AlertGpsActivationBinding.bind(view, bindingComponent);
            }
            case R.layout.amazon_voucher: {
                return AmazonVoucherBinding.bind(view, bindingComponent);
            }
            // Tag layout/atm_explanation_0 resolves to this constant and binds with
            // DetailScreenBinding.
            case R.layout.atm_explanation: {
                return DetailScreenBinding.bind(view, bindingComponent);
            }
            case R.layout.autocomplete_iban: {
                return LabelRowBinding.bind(view, bindingComponent);
            }
            case R.layout.available_card_condition_item: {
                return AvailableCardConditionItemBinding.bind(view, bindingComponent);
            }
            case R.layout.available_card_conditions: {
                return ScrollColumnsBinding.bind(view, bindingComponent);
            }
            case R.layout.badge_view: {
                return FrameIconTextBinding.bind(view, bindingComponent);
            }
            // Tag layout/bonus_statistics_view_0 maps to R.layout.three_panel and binds with
            // ThreePanelBinding.
            case R.layout.three_panel: {
                return ThreePanelBinding.bind(view, bindingComponent);
            }
            // Tag layout/bubble_layout_0 resolves to this constant and binds with
            // FontFitCardBinding.
            case R.layout.bubble_layout: {
                return FontFitCardBinding.bind(view, bindingComponent);
            }
            case R.layout.card_view_layout: {
                return CardViewLayoutBinding.bind(view, bindingComponent);
            }
            case R.layout.collapsible_barcode_header: {
                return CollapsibleBarcodeHeaderBinding.bind(view, bindingComponent);
            }
            // Tag layout/contacts_fragment_0 maps to R.layout.list_view and binds with
            // ListViewBinding.
            case R.layout.list_view: {
                return ListViewBinding.bind(view, bindingComponent);
            }
            case R.layout.container_cancelled_payment_secure_code: {
                return ContainerCancelledPaymentSecureCodeBinding.bind(view, bindingComponent);
            }
            case R.layout.container_in_process_secure_code: {
                return ContainerInProcessSecureCodeBinding.bind(view, bindingComponent);
            }
            case R.layout.container_pending_secure_code: {
                return ContainerPendingSecureCodeBinding.bind(view, bindingComponent);
            }
            case R.layout.content_barcode_details: {
                return ContentBarcodeDetailsBinding.bind(view, bindingComponent);
            }
            // Tag layout/content_barcode_dotted_container_0 resolves to this constant and binds
            // with LabelValueRowBinding.
            case R.layout.content_barcode_dotted_container: {
                return LabelValueRowBinding.bind(view, bindingComponent);
            }
            case R.layout.content_barcode_header: {
                return ContentBarcodeHeaderBinding.bind(view, bindingComponent);
            }
            case R.layout.content_transaction_details: {
                return NestedLinearContentBinding.bind(view, bindingComponent);
            }
            case R.layout.control_edittext_validation: {
                return ControlEdittextValidationBinding.bind(view, bindingComponent);
            }
            case R.layout.control_new_pin_validation: {
                return ControlNewPinValidationBinding.bind(view, bindingComponent);
            }
            // Tag layout/control_pin_validation_0 leads to EditTextRowBinding. The new-PIN
            // validation control above uses its own class.
            case R.layout.control_pin_validation: {
                return EditTextRowBinding.bind(view, bindingComponent);
            }
            case R.layout.credit_card_chip_layout: {
                return CreditCardChipLayoutBinding.bind(view, bindingComponent);
            }
            case R.layout.credit_card_layout: {
                return CreditCardLayoutBinding.bind(view, bindingComponent);
            }
            case R.layout.custom_auto_complete_text: {
                return CustomAutoCompleteTextBinding.bind(view, bindingComponent);
            }
            case R.layout.custom_edit_text: {
                return CustomEditTextBinding.bind(view, bindingComponent);
            }
            case R.layout.custom_toast: {
                return CustomToastBinding.bind(view, bindingComponent);
            }
            case R.layout.cvc_layout: {
                return CvcLayoutBinding.bind(view, bindingComponent);
            }
            case R.layout.dialog_registration_01_verify_phone_number: {
                return DialogRegistration01VerifyPhoneNumberBinding.bind(view, bindingComponent);
            }
            case R.layout.drawer_footer: {
                return DrawerFooterBinding.bind(view, bindingComponent);
            }
            // Tag layout/drawer_header_0 maps to R.layout.header_drawer, so the drawer header
            // binds with TransactionDetailsBinding.
            case R.layout.header_drawer: {
                return TransactionDetailsBinding.bind(view, bindingComponent);
            }
            case R.layout.edit_text_amount: {
                return AmountViewBinding.bind(view, bindingComponent);
            }
            case R.layout.edit_text_cvc_code_o2_layout: {
                return EditTextCvcCodeO2LayoutBinding.bind(view, bindingComponent);
            }
            case R.layout.empty_data_fragment: {
                return EmptyDataFragmentBinding.bind(view, bindingComponent);
            }
            case R.layout.empty_recent_transfer_list: {
                return EmptyRecentTransferListBinding.bind(view, bindingComponent);
            }
            // Tag layout/error_layout_0 maps to R.layout.label_binding and binds with
            // LabelBinding.
            case R.layout.label_binding: {
                return LabelBinding.bind(view, bindingComponent);
            }
            case R.layout.exchange_atm: {
                return ScrollContentBinding.bind(view, bindingComponent);
            }
            case R.layout.fee_item: {
                return FeeItemBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_address_book_accounts: {
                return FragmentAddressBookAccountsBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_address_book_online_contacts: {
                return FragmentAddressBookOnlineContactsBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_available_card: {
                return FragmentAvailableCardBinding.bind(view, bindingComponent);
            }
            // Tag layout/fragment_error_secure_code_0 maps to R.layout.icon_action_layout, so that
            // error screen binds with IconActionBinding.
            case R.layout.icon_action_layout: {
                return IconActionBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_invitations: {
                return RecyclerRefreshBinding.bind(view, bindingComponent);
            }
            // Tag layout/fragment_my_card_0 resolves to this constant and binds with
            // BannerIncludeBinding.
            case R.layout.fragment_my_card: {
                return BannerIncludeBinding.bind(view, bindingComponent);
            }
            // Tag layout/fragment_overview_0 maps to R.layout.fragment_new_overview and binds with
            // FragmentOverviewBinding. The two no-transaction overview variants each have their
            // own tag and case.
            case R.layout.fragment_new_overview: {
                return FragmentOverviewBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_overview_no_transaction_kyc: {
                return FragmentOverviewNoTransactionKycBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_overview_no_transaction_no_kyc: {
                return FragmentOverviewNoTransactionNoKycBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_pending_secure_code: {
                return FragmentPendingSecureCodeBinding.bind(view, bindingComponent);
            }
            // Tag layout/fragment_products_0 maps to R.layout.home_banner and lands here with
            // HomeBannerBinding. No tag named layout/home_banner_0 exists in getLayoutId.
            case R.layout.home_banner: {
                return HomeBannerBinding.bind(view, bindingComponent);
            }
            // Tag layout/fragment_products_list_0 maps to R.layout.recycler_list and binds with
            // FragmentProductsListBinding.
            case R.layout.recycler_list: {
                return FragmentProductsListBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_schedule_transfer_details: {
                return FragmentScheduleTransferDetailsBinding.bind(view, bindingComponent);
            }
            // Tag layout/fragment_standing_order_details_0 resolves to this constant and binds
            // with IntervalPickerBinding.
            case R.layout.fragment_standing_order_details: {
                return IntervalPickerBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_tour: {
                return FragmentTourBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_voucher_details: {
                return FragmentVoucherDetailsBinding.bind(view, bindingComponent);
            }
            case R.layout.header_card_select: {
                return HeaderCardSelectBinding.bind(view, bindingComponent);
            }
            case R.layout.header_pfm: {
                return HeaderPfmBinding.bind(view, bindingComponent);
            }
            case R.layout.header_section_geoblocking_list_row: {
                return HeaderItemBinding.bind(view, bindingComponent);
            }
            case R.layout.header_section_list_row: {
                return HeaderSectionListRowBinding.bind(view, bindingComponent);
            }
            case R.layout.inapp_banner: {
                return InappBannerBinding.bind(view, bindingComponent);
            }
            case R.layout.include_card_options: {
                return IncludeCardOptionsBinding.bind(view, bindingComponent);
            }
            case R.layout.include_help_and_contact_extra_options: {
                return IncludeHelpAndContactExtraOptionsBinding.bind(view, bindingComponent);
            }
            case R.layout.include_help_and_contact_options: {
                return ContentBinding.bind(view, bindingComponent);
            }
            case R.layout.include_settings: {
                return IncludeSettingsBinding.bind(view, bindingComponent);
            }
            case R.layout.instant_rewards_bonus_fragment: {
                return InstantRewardsBonusFragmentBinding.bind(view, bindingComponent);
            }
            case R.layout.interval_calendar: {
                return IntervalCalendarBinding.bind(view, bindingComponent);
            }
            // Tag layout/invitation_header_0 maps to R.layout.content_cards and binds with
            // ImageTextRowBinding.
            case R.layout.content_cards: {
                return ImageTextRowBinding.bind(view, bindingComponent);
            }
            case R.layout.item_bullet: {
                return ItemBulletBinding.bind(view, bindingComponent);
            }
            case R.layout.item_child_drawer: {
                return ItemChildDrawerBinding.bind(view, bindingComponent);
            }
            case R.layout.item_child_portfolio: {
                return ItemChildPortfolioBinding.bind(view, bindingComponent);
            }
            case R.layout.item_drawer: {
                return ItemDrawerBinding.bind(view, bindingComponent);
            }
            case R.layout.item_portfolio: {
                return ItemPortfolioBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row_ebox: {
                return EboxMessageItemBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row_geoblocking_country: {
                return SeparatorRowBinding.bind(view, bindingComponent);
            }
            // Tag layout/list_row_invitation_contact_0 maps to R.layout.contact_user_item and
            // binds with ContactItemBinding2. The same class also serves the list_row_p2p_contact
            // case below.
            case R.layout.contact_user_item: {
                return ContactItemBinding2.bind(view, bindingComponent);
            }
            case R.layout.list_row_online_contact: {
                return ListRowOnlineContactBinding.bind(view, bindingComponent);
            }
            // This is a second key that returns ContactItemBinding2, so that class's bind receives
            // root views from two different layouts. Trace: tag layout/list_row_p2p_contact_0
            // resolves to this constant and arrives here.
            case R.layout.list_row_p2p_contact: {
                return ContactItemBinding2.bind(view, bindingComponent);
            }
            case R.layout.list_row_p2p_contact_email_phone: {
                return ListRowP2pContactEmailPhoneBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row_p2p_contact_header_section: {
                return ListRowP2pContactHeaderSectionBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row_refresh: {
                return ListRowRefreshBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row_refreshing: {
                return ListRowRefreshingBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row_transaction_bonus: {
                return ListRowTransactionBonusBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row_transaction_bonus_instant_rewards: {
                return ListRowTransactionBonusInstantRewardsBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row_transaction_contact: {
                return ListRowTransactionContactBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row_transaction_expandable: {
                return ListRowTransactionExpandableBinding.bind(view, bindingComponent);
            }
            case R.layout.merit_bonus_fragment: {
                return MeritBonusFragmentBinding.bind(view, bindingComponent);
            }
            // Tag layout/multiaccount_bar_0 resolves to this constant and binds with
            // PageItemBinding.
            case R.layout.multiaccount_bar: {
                return PageItemBinding.bind(view, bindingComponent);
            }
            // Tag layout/nearby_store_0 resolves to this constant and binds with
            // RewardDetailBinding.
            case R.layout.nearby_store: {
                return RewardDetailBinding.bind(view, bindingComponent);
            }
            case R.layout.new_pay_pin_header: {
                return NewPayPinHeaderBinding.bind(view, bindingComponent);
            }
            case R.layout.no_connection_layout: {
                return NoConnectionLayoutBinding.bind(view, bindingComponent);
            }
            case R.layout.normal_voucher_view: {
                return NormalVoucherViewBinding.bind(view, bindingComponent);
            }
            case R.layout.notification: {
                return NotificationBinding.bind(view, bindingComponent);
            }
            case R.layout.notification_banner: {
                return NotificationBannerBinding.bind(view, bindingComponent);
            }
            // Tag layout/overview_header_0 resolves to this constant and binds with
            // StarBonusBinding.
            case R.layout.overview_header: {
                return StarBonusBinding.bind(view, bindingComponent);
            }
            // Tag layout/p2p_remote_iban_statistics_view_0 maps to R.layout.stats_panel and binds
            // with StatsPanelBinding.
            case R.layout.stats_panel: {
                return StatsPanelBinding.bind(view, bindingComponent);
            }
            case R.layout.payments_activity: {
                return CardLayoutBinding.bind(view, bindingComponent);
            }
            // The bubble layouts run from pfm_1bubble to pfm_8bubble. The first seven bind with
            // classes numbered to match, but the eighth uses StatisticsBinding.
            case R.layout.pfm_1bubble: {
                return SingleBubbleBinding.bind(view, bindingComponent);
            }
            case R.layout.pfm_2bubble: {
                return TwoBubbleBinding.bind(view, bindingComponent);
            }
            case R.layout.pfm_3bubble: {
                return ThreeBubbleBinding.bind(view, bindingComponent);
            }
            case R.layout.pfm_4bubble: {
                return FourBubbleBinding.bind(view, bindingComponent);
            }
            case R.layout.pfm_5bubble: {
                return FiveBubbleBinding.bind(view, bindingComponent);
            }
            case R.layout.pfm_6bubble: {
                return SixBubbleBinding.bind(view, bindingComponent);
            }
            case R.layout.pfm_7bubble: {
                return SevenBubbleBinding.bind(view, bindingComponent);
            }
            case R.layout.pfm_8bubble: {
                return StatisticsBinding.bind(view, bindingComponent);
            }
            // Tag layout/pin_0 maps to R.layout.pin_entry and binds with PinBinding.
            case R.layout.pin_entry: {
                return PinBinding.bind(view, bindingComponent);
            }
            case R.layout.postident_fragment: {
                return PostidentFragmentBinding.bind(view, bindingComponent);
            }
            // The active and inactive product layouts bind with different classes:
            // TransactionItemBinding here and CardItemBinding in the next case.
            case R.layout.product_active: {
                return TransactionItemBinding.bind(view, bindingComponent);
            }
            case R.layout.product_inactive: {
                return CardItemBinding.bind(view, bindingComponent);
            }
            case R.layout.progress_dialog_pfm: {
                return ProgressDialogPfmBinding.bind(view, bindingComponent);
            }
            // Tag layout/reset_password_layout_0 maps to R.layout.edit_text_pair and binds with
            // EditTextPairBinding.
            case R.layout.edit_text_pair: {
                return EditTextPairBinding.bind(view, bindingComponent);
            }
            case R.layout.ribbon_label: {
                return RibbonLabelBinding.bind(view, bindingComponent);
            }
            case R.layout.secure_code_detail: {
                return CreditCardSecureBinding.bind(view, bindingComponent);
            }
            // Tag layout/security_question_0 reaches this case and EditTextDialogBinding. This is
            // a different key from R.layout.activity_security_question above.
            case R.layout.security_question: {
                return EditTextDialogBinding.bind(view, bindingComponent);
            }
            case R.layout.sepa_history: {
                return SepaHistoryBinding.bind(view, bindingComponent);
            }
            // Tag layout/sepa_remote_iban_statistics_view_0 maps to R.layout.settings_options, so
            // it binds with SettingsOptionsBinding.
            case R.layout.settings_options: {
                return SettingsOptionsBinding.bind(view, bindingComponent);
            }
            case R.layout.sepa_transfers_header_section_list_row: {
                return SimpleLabelBinding.bind(view, bindingComponent);
            }
            // Tag layout/simple_calendar_0 resolves to this constant and binds with
            // SummaryBinding.
            case R.layout.simple_calendar: {
                return SummaryBinding.bind(view, bindingComponent);
            }
            case R.layout.slide_tutorial_fragment: {
                return SlideTutorialFragmentBinding.bind(view, bindingComponent);
            }
            // Tag layout/spender_bonus_fragment_0 resolves to this constant and binds with
            // VoucherListBinding.
            case R.layout.spender_bonus_fragment: {
                return VoucherListBinding.bind(view, bindingComponent);
            }
            case R.layout.standing_order_item: {
                return StandingOrderItemBinding.bind(view, bindingComponent);
            }
            // Tag layout/statistical_action_0 maps to R.layout.button_row and binds with
            // ButtonRowBinding.
            case R.layout.button_row: {
                return ButtonRowBinding.bind(view, bindingComponent);
            }
            case R.layout.statistical_bonus: {
                return ActionItemBinding.bind(view, bindingComponent);
            }
            case R.layout.statistical_header: {
                return StatisticalHeaderBinding.bind(view, bindingComponent);
            }
            // Tag layout/statistical_item_0 maps to R.layout.text_row_2 and binds with
            // StatisticalItemBinding.
            case R.layout.text_row_2: {
                return StatisticalItemBinding.bind(view, bindingComponent);
            }
            case R.layout.statistical_sepa_item: {
                return StatisticalSepaItemBinding.bind(view, bindingComponent);
            }
            // Tag layout/swipe_button_0 resolves to this constant and binds with AlertItemBinding.
            case R.layout.swipe_button: {
                return AlertItemBinding.bind(view, bindingComponent);
            }
            // Worked trace: getLayoutId turns "layout/toolbar_0" into R.layout.toolbar_container,
            // and this case returns ToolbarBinding.bind(view, bindingComponent). The search and
            // transparent toolbar layouts that follow have their own tags and classes.
            case R.layout.toolbar_container: {
                return ToolbarBinding.bind(view, bindingComponent);
            }
            case R.layout.toolbar_search: {
                return ToolbarFrameBinding.bind(view, bindingComponent);
            }
            case R.layout.toolbar_transparent: {
                return ToolbarTransparentBinding.bind(view, bindingComponent);
            }
            case R.layout.total_entries_average_total_amount_with_action_statistics_view: {
                return TotalEntriesAverageTotalAmountWithActionStatisticsViewBinding.bind(view, bindingComponent);
            }
            // Tag layout/total_entries_with_action_statistics_view_0 maps to
            // R.layout.two_item_list and binds with TwoItemListBinding.
            case R.layout.two_item_list: {
                return TwoItemListBinding.bind(view, bindingComponent);
            }
            case R.layout.turnover_layout: {
                return TurnoverLayoutBinding.bind(view, bindingComponent);
            }
            case R.layout.tx_details_bonus_section: {
                return TxDetailsBonusSectionBinding.bind(view, bindingComponent);
            }
            // Tag layout/tx_details_recipient_header_0 maps to R.layout.contact_item and binds
            // with ContactItemBinding. That class is distinct from ContactItemBinding2, which
            // serves the contact-list cases.
            case R.layout.contact_item: {
                return ContactItemBinding.bind(view, bindingComponent);
            }
            case R.layout.tx_details_simple_header: {
                return TxDetailsSimpleHeaderBinding.bind(view, bindingComponent);
            }
            // Tag layout/tx_part_action_help_0 resolves to this constant and binds with
            // ValueTextBinding.
            case R.layout.tx_part_action_help: {
                return ValueTextBinding.bind(view, bindingComponent);
            }
            case R.layout.tx_part_action_secondary_button: {
                return TxPartActionSecondaryButtonBinding.bind(view, bindingComponent);
            }
            // Tag layout/tx_part_exchange_0 resolves to this constant and binds with
            // ItemDetailBinding.
            case R.layout.tx_part_exchange: {
                return ItemDetailBinding.bind(view, bindingComponent);
            }
            // Tag layout/tx_part_recipient_0 maps to R.layout.transaction_detail and binds with
            // TransactionDetailBinding.
            case R.layout.transaction_detail: {
                return TransactionDetailBinding.bind(view, bindingComponent);
            }
            case R.layout.tx_part_text: {
                return CaptionTextBinding.bind(view, bindingComponent);
            }
            case R.layout.tx_part_title: {
                return TitleImageBinding.bind(view, bindingComponent);
            }
            case R.layout.videoident_fragment: {
                return VideoidentFragmentBinding.bind(view, bindingComponent);
            }
            case R.layout.list_row: {
                return ListRowBinding.bind(view, bindingComponent);
            }
            case R.layout.sepa_transfer_details: {
                return SepaTransferDetailsBinding.bind(view, bindingComponent);
            }
        }
        // Any id without a case ends here, including an id that came from a tag getLayoutId did
        // not recognize. A caller must treat null as "no binding for this layout" rather than as
        // an error thrown by this class.
        return null;
    }

    /**
     * This overload ignores all three arguments and returns null for every input. A caller passing
     * several root views never receives a binding from this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId){
        return null;
    }

    // Resolves a layout tag such as "layout/toolbar_0" to its layout resource id; 0 if unknown.
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so this guard must come first. It
        // turns a missing tag into the same 0 that an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by hashCode and then equals, so matching is exact and
        // case-sensitive. "Layout/toolbar_0" or "layout/toolbar_0 " with a trailing space falls
        // through to return 0.
        switch(tag) {
            // The tag cases are not in alphabetical order, and with hash-based dispatch their
            // order changes neither result nor cost. A new tag can go anywhere, but each string
            // may appear only once, because a duplicate label fails compilation.
            case "layout/edit_text_amount_0": {
                return R.layout.edit_text_amount;
            }
            case "layout/container_in_process_secure_code_0": {
                return R.layout.container_in_process_secure_code;
            }
            case "layout/content_transaction_details_0": {
                return R.layout.content_transaction_details;
            }
            case "layout/activity_security_question2_0": {
                return R.layout.activity_security_question2;
            }
            case "layout/address_info_data_fields_container_0": {
                return R.layout.address_info_data_fields_container;
            }
            case "layout/activity_contacts_refer_friends_0": {
                return R.layout.activity_contacts_refer_friends;
            }
            case "layout/turnover_layout_0": {
                return R.layout.turnover_layout;
            }
            case "layout/activity_p2p_email_phone_0": {
                return R.layout.activity_p2p_email_phone;
            }
            case "layout/fragment_invitation_history_0": {
                // The tag and the constant are named differently here.
                // fragment_invitation_history_0 returns R.layout.fragment_invitations, which
                // getDataBinder binds with RecyclerRefreshBinding.
                return R.layout.fragment_invitations;
            }
            case "layout/fragment_available_card_0": {
                return R.layout.fragment_available_card;
            }
            case "layout/credit_card_chip_layout_0": {
                return R.layout.credit_card_chip_layout;
            }
            case "layout/item_child_portfolio_0": {
                return R.layout.item_child_portfolio;
            }
            case "layout/item_bullet_0": {
                return R.layout.item_bullet;
            }
            case "layout/pfm_5bubble_0": {
                return R.layout.pfm_5bubble;
            }
            case "layout/activity_notification_0": {
                return R.layout.activity_notification;
            }
            case "layout/activity_block_card_0": {
                // Returns a bare literal, not an R.layout field. It must stay equal to the literal
                // case in getDataBinder that binds ActivityBlockCardBinding, or this tag resolves
                // to a binding of null.
                return 2130968610;
            }
            case "layout/activity_change_password_0": {
                return R.layout.activity_change_password;
            }
            case "layout/list_row_refreshing_0": {
                return R.layout.list_row_refreshing;
            }
            case "layout/ribbon_label_0": {
                return R.layout.ribbon_label;
            }
            case "layout/activity_pfm_0": {
                return R.layout.activity_pfm;
            }
            case "layout/fragment_overview_no_transaction_kyc_0": {
                return R.layout.fragment_overview_no_transaction_kyc;
            }
            case "layout/activity_transfer_amount_0": {
                return R.layout.activity_transfer_amount;
            }
            case "layout/activity_fee_schedule_0": {
                return R.layout.text_info;
            }
            case "layout/activity_fees_resume_0": {
                // Returns the literal that getDataBinder maps to ButtonPanelBinding, so the
                // fees-resume tag and that class are linked only by this shared number.
                return 2130968630;
            }
            case "layout/activity_redeem_0": {
                return R.layout.activity_redeem;
            }
            case "layout/toolbar_search_0": {
                return R.layout.toolbar_search;
            }
            case "layout/activity_transactions_0": {
                return R.layout.activity_transactions;
            }
            case "layout/no_connection_layout_0": {
                return R.layout.no_connection_layout;
            }
            case "layout/activity_refer_afriend_0": {
                return R.layout.activity_refer_afriend;
            }
            case "layout/fragment_products_0": {
                // The tag says fragment_products, but the id returned is R.layout.home_banner. The
                // fragment_products_list_0 tag further down returns a different id,
                // R.layout.recycler_list.
                return R.layout.home_banner;
            }
            case "layout/activity_sepa_transfer_receiver_0": {
                return R.layout.activity_sepa_transfer_receiver;
            }
            case "layout/activity_reset_password_0": {
                return R.layout.activity_reset_password;
            }
            case "layout/product_inactive_0": {
                return R.layout.product_inactive;
            }
            case "layout/activity_piranha_web_view_0": {
                return R.layout.activity_piranha_web_view;
            }
            case "layout/activity_security_question_login_0": {
                return R.layout.activity_security_question_login;
            }
            case "layout/container_pending_secure_code_0": {
                return R.layout.container_pending_secure_code;
            }
            case "layout/credit_card_layout_0": {
                return R.layout.credit_card_layout;
            }
            case "layout/custom_toast_0": {
                return R.layout.custom_toast;
            }
            case "layout/total_entries_average_total_amount_with_action_statistics_view_0": {
                return R.layout.total_entries_average_total_amount_with_action_statistics_view;
            }
            case "layout/item_drawer_0": {
                return R.layout.item_drawer;
            }
            case "layout/activity_cancel_card_dialog_0": {
                return 2130968613;
            }
            case "layout/activity_registration02_facta_0": {
                return R.layout.activity_registration02_facta;
            }
            case "layout/sepa_remote_iban_statistics_view_0": {
                return R.layout.settings_options;
            }
            case "layout/amazon_voucher_0": {
                return R.layout.amazon_voucher;
            }
            case "layout/sepa_transfers_header_section_list_row_0": {
                return R.layout.sepa_transfers_header_section_list_row;
            }
            case "layout/inapp_banner_0": {
                return R.layout.inapp_banner;
            }
            case "layout/pfm_7bubble_0": {
                return R.layout.pfm_7bubble;
            }
            case "layout/activity_slide_tutorial_0": {
                return R.layout.activity_slide_tutorial;
            }
            case "layout/fragment_overview_no_transaction_no_kyc_0": {
                return R.layout.fragment_overview_no_transaction_no_kyc;
            }
            case "layout/overview_header_0": {
                return R.layout.overview_header;
            }
            case "layout/custom_auto_complete_text_0": {
                return R.layout.custom_auto_complete_text;
            }
            case "layout/activity_card_geoblocking_overview_0": {
                // Returns a literal one below the one returned for the geoblocking settings tag.
                // The two must not be swapped, or each tag would bind the other screen's class.
                return 2130968614;
            }
            case "layout/activity_usage_data_0": {
                return R.layout.activity_usage_data;
            }
            case "layout/product_active_0": {
                return R.layout.product_active;
            }
            case "layout/list_row_p2p_contact_0": {
                return R.layout.list_row_p2p_contact;
            }
            case "layout/tx_part_exchange_0": {
                return R.layout.tx_part_exchange;
            }
            case "layout/bubble_layout_0": {
                return R.layout.bubble_layout;
            }
            case "layout/edit_text_cvc_code_o2_layout_0": {
                return R.layout.edit_text_cvc_code_o2_layout;
            }
            case "layout/tx_details_recipient_header_0": {
                return R.layout.contact_item;
            }
            case "layout/activity_p2_p02_recipient_0": {
                return R.layout.p2p_recipient;
            }
            case "layout/list_row_p2p_contact_header_section_0": {
                return R.layout.list_row_p2p_contact_header_section;
            }
            case "layout/activity_sepa_transfer_resume_0": {
                return R.layout.activity_sepa_transfer_resume;
            }
            case "layout/include_card_options_0": {
                return R.layout.include_card_options;
            }
            case "layout/activity_portfolios_0": {
                return R.layout.activity_portfolios;
            }
            case "layout/activity_registration_01_0": {
                return R.layout.activity_registration_01;
            }
            case "layout/activity_registration_02_0": {
                return R.layout.activity_registration_02;
            }
            case "layout/activity_registration_03_0": {
                return R.layout.activity_registration_03;
            }
            case "layout/fragment_tour_0": {
                return R.layout.fragment_tour;
            }
            case "layout/alert_gps_activation_0": {
                return R.layout.alert_gps_activation;
            }
            case "layout/activity_badge_details_0": {
                return R.layout.activity_badge_details;
            }
            case "layout/activity_standing_order_info_0": {
                return R.layout.activity_standing_order_info;
            }
            case "layout/list_row_online_contact_0": {
                return R.layout.list_row_online_contact;
            }
            case "layout/activity_amazon_voucher_details_0": {
                return 2130968605;
            }
            case "layout/activity_p2_p02_recipient_nick_name_0": {
                return R.layout.activity_p2_p02_recipient_nick_name;
            }
            case "layout/activity_portfolios_settings_0": {
                return R.layout.activity_portfolios_settings;
            }
            case "layout/security_question_0": {
                return R.layout.security_question;
            }
            case "layout/pfm_2bubble_0": {
                return R.layout.pfm_2bubble;
            }
            case "layout/activity_pin_locked_dialog_0": {
                return R.layout.activity_pin_locked_dialog;
            }
            case "layout/activity_invitation_history_0": {
                return R.layout.activity_invitation_history;
            }
            case "layout/activity_show_pay_pin_0": {
                return R.layout.activity_show_pay_pin;
            }
            case "layout/activity_video_view_0": {
                return R.layout.activity_video_view;
            }
            case "layout/activity_set_new_transaction_pay_pin_0": {
                // The tag names a pay-PIN screen but returns R.layout.new_pin. getDataBinder binds
                // that id with NewPinBinding.
                return R.layout.new_pin;
            }
            case "layout/activity_selravio_cash_barcode_0": {
                return 2130968631;
            }
            case "layout/swipe_button_0": {
                return R.layout.swipe_button;
            }
            case "layout/activity_transfer_pin_0": {
                return R.layout.activity_transfer_pin;
            }
            case "layout/list_row_transaction_contact_0": {
                return R.layout.list_row_transaction_contact;
            }
            case "layout/activity_issue_new_card_0": {
                return R.layout.activity_issue_new_card;
            }
            case "layout/tx_part_recipient_0": {
                return R.layout.transaction_detail;
            }
            case "layout/activity_secure_code_0": {
                return R.layout.activity_secure_code;
            }
            case "layout/fragment_overview_0": {
                return R.layout.fragment_new_overview;
            }
            case "layout/custom_edit_text_0": {
                return R.layout.custom_edit_text;
            }
            case "layout/postident_fragment_0": {
                return R.layout.postident_fragment;
            }
            case "layout/fragment_error_secure_code_0": {
                // The error secure-code tag returns R.layout.icon_action_layout, not a constant
                // named after the tag.
                return R.layout.icon_action_layout;
            }
            case "layout/activity_sepa_list_0": {
                return R.layout.activity_sepa_list;
            }
            case "layout/activity_portfolios_limits_0": {
                return R.layout.activity_portfolios_limits;
            }
            case "layout/activity_settings_0": {
                return R.layout.activity_settings;
            }
            case "layout/activity_one_gini_set_pin_0": {
                return R.layout.activity_one_gini_set_pin;
            }
            case "layout/fee_item_0": {
                return R.layout.fee_item;
            }
            case "layout/drawer_header_0": {
                return R.layout.header_drawer;
            }
            case "layout/statistical_bonus_0": {
                return R.layout.statistical_bonus;
            }
            case "layout/error_layout_0": {
                return R.layout.label_binding;
            }
            case "layout/content_barcode_details_0": {
                return R.layout.content_barcode_details;
            }
            case "layout/activity_my_profile_0": {
                return R.layout.activity_my_profile;
            }
            case "layout/activity_nationality_0": {
                return R.layout.activity_nationality;
            }
            case "layout/activity_newsletter_help_0": {
                return R.layout.activity_newsletter_help;
            }
            case "layout/header_pfm_0": {
                return R.layout.header_pfm;
            }
            case "layout/total_entries_with_action_statistics_view_0": {
                return R.layout.two_item_list;
            }
            case "layout/empty_recent_transfer_list_0": {
                return R.layout.empty_recent_transfer_list;
            }
            case "layout/activity_inform_friend_0": {
                return 2130968640;
            }
            case "layout/activity_login_0": {
                // "layout/activity_login_0" returns R.layout.login. No tag in this method is
                // spelled layout/login_0.
                return R.layout.login;
            }
            case "layout/activity_selravio_cash_tutorial_0": {
                return 2130968632;
            }
            case "layout/fragment_address_book_online_contacts_0": {
                return R.layout.fragment_address_book_online_contacts;
            }
            case "layout/new_pay_pin_header_0": {
                return R.layout.new_pay_pin_header;
            }
            case "layout/activity_maintenance_mode_0": {
                return 2130968649;
            }
            case "layout/item_child_drawer_0": {
                return R.layout.item_child_drawer;
            }
            case "layout/activity_tutorial_overview_0": {
                return R.layout.activity_tutorial_overview;
            }
            case "layout/secure_code_detail_0": {
                return R.layout.secure_code_detail;
            }
            case "layout/list_row_p2p_contact_email_phone_0": {
                return R.layout.list_row_p2p_contact_email_phone;
            }
            case "layout/notification_banner_0": {
                return R.layout.notification_banner;
            }
            case "layout/control_pin_validation_0": {
                return R.layout.control_pin_validation;
            }
            case "layout/list_row_geoblocking_country_0": {
                return R.layout.list_row_geoblocking_country;
            }
            case "layout/pfm_4bubble_0": {
                return R.layout.pfm_4bubble;
            }
            case "layout/activity_transaction_details_0": {
                return R.layout.activity_transaction_details;
            }
            case "layout/dialog_registration_01_verify_phone_number_0": {
                return R.layout.dialog_registration_01_verify_phone_number;
            }
            case "layout/fragment_pending_secure_code_0": {
                return R.layout.fragment_pending_secure_code;
            }
            case "layout/activity_online_address_book_0": {
                return R.layout.activity_online_address_book;
            }
            case "layout/statistical_sepa_item_0": {
                return R.layout.statistical_sepa_item;
            }
            // Returns the library's R constant, matching the activity_base case in getDataBinder,
            // so both methods resolve this layout to the same id.
            case "layout/activity_base_0": {
                return de.valvidex.sdk.R.layout.activity_base;
            }
            case "layout/fragment_schedule_transfer_details_0": {
                return R.layout.fragment_schedule_transfer_details;
            }
            case "layout/atm_explanation_0": {
                return R.layout.atm_explanation;
            }
            case "layout/header_card_select_0": {
                return R.layout.header_card_select;
            }
            case "layout/alert_dialog_radio_buttons_0": {
                // The radio-buttons dialog tag returns R.layout.radio_group, and getDataBinder
                // binds that id with RadioGroupBinding.
                return R.layout.radio_group;
            }
            case "layout/activity_nearby_stores_0": {
                return R.layout.activity_nearby_stores;
            }
            case "layout/header_section_list_row_0": {
                return R.layout.header_section_list_row;
            }
            case "layout/exchange_atm_0": {
                return R.layout.exchange_atm;
            }
            case "layout/activity_ebox_messages_list_0": {
                return R.layout.activity_refreshable_list;
            }
            case "layout/activity_help_0": {
                return 2130968634;
            }
            case "layout/content_barcode_header_0": {
                return R.layout.content_barcode_header;
            }
            case "layout/fragment_voucher_details_0": {
                return R.layout.fragment_voucher_details;
            }
            case "layout/multiaccount_bar_0": {
                return R.layout.multiaccount_bar;
            }
            case "layout/tx_part_title_0": {
                return R.layout.tx_part_title;
            }
            case "layout/activity_help_and_contact_0": {
                return R.layout.activity_help_and_contact;
            }
            case "layout/activity_main_0": {
                // "layout/activity_main_0" returns R.layout.home_activity. No tag in this method
                // is spelled after home_activity.
                return R.layout.home_activity;
            }
            case "layout/list_row_ebox_0": {
                return R.layout.list_row_ebox;
            }
            case "layout/available_card_condition_item_0": {
                return R.layout.available_card_condition_item;
            }
            case "layout/activity_available_cards_0": {
                return R.layout.activity_available_cards;
            }
            case "layout/list_row_invitation_contact_0": {
                // The invitation-contact row tag returns R.layout.contact_user_item. Together with
                // the list_row_p2p_contact tag, it is one of two tags that end in
                // ContactItemBinding2.
                return R.layout.contact_user_item;
            }
            case "layout/activity_standing_order_details_0": {
                return R.layout.activity_standing_order_details;
            }
            case "layout/toolbar_0": {
                // The shortest tag here, "layout/toolbar_0", returns R.layout.toolbar_container.
                // The search and transparent toolbar tags each return their own constant.
                return R.layout.toolbar_container;
            }
            case "layout/activity_one_gini_registration_0": {
                return R.layout.activity_one_gini_registration;
            }
            case "layout/fragment_address_book_accounts_0": {
                return R.layout.fragment_address_book_accounts;
            }
            case "layout/activity_address_edition_0": {
                return R.layout.activity_address_edition;
            }
            case "layout/activity_card_geoblocking_settings_0": {
                return 2130968615;
            }
            case "layout/activity_tour_0": {
                return R.layout.activity_tour;
            }
            case "layout/empty_data_fragment_0": {
                return R.layout.empty_data_fragment;
            }
            case "layout/activity_one_gini_splash_0": {
                return R.layout.activity_one_gini_splash;
            }
            case "layout/instant_rewards_bonus_fragment_0": {
                return R.layout.instant_rewards_bonus_fragment;
            }
            case "layout/activity_web_view_0": {
                return R.layout.webpage;
            }
            case "layout/reset_password_layout_0": {
                return R.layout.edit_text_pair;
            }
            case "layout/activity_cash_out_amount_0": {
                return 2130968618;
            }
            case "layout/pfm_6bubble_0": {
                return R.layout.pfm_6bubble;
            }
            case "layout/list_row_transaction_bonus_instant_rewards_0": {
                return R.layout.list_row_transaction_bonus_instant_rewards;
            }
            case "layout/control_edittext_validation_0": {
                return R.layout.control_edittext_validation;
            }
            case "layout/nearby_store_0": {
                return R.layout.nearby_store;
            }
            case "layout/cvc_layout_0": {
                return R.layout.cvc_layout;
            }
            case "layout/tx_details_bonus_section_0": {
                return R.layout.tx_details_bonus_section;
            }
            case "layout/toolbar_transparent_0": {
                return R.layout.toolbar_transparent;
            }
            case "layout/card_view_layout_0": {
                return R.layout.card_view_layout;
            }
            case "layout/alert_dialog_listview_0": {
                return R.layout.list_fragment;
            }
            case "layout/activity_select_selravio_cash_kind_0": {
                return R.layout.activity_select_selravio_cash_kind;
            }
            case "layout/bonus_statistics_view_0": {
                // The bonus statistics tag returns R.layout.three_panel. The other statistics-view
                // tags map to stats_panel, settings_options and two_item_list.
                return R.layout.three_panel;
            }
            case "layout/activity_newsletter_settings_0": {
                return R.layout.activity_newsletter_settings;
            }
            case "layout/pin_0": {
                return R.layout.pin_entry;
            }
            case "layout/invitation_header_0": {
                return R.layout.content_cards;
            }
            case "layout/standing_order_item_0": {
                return R.layout.standing_order_item;
            }
            case "layout/activity_cvc_code_0": {
                return R.layout.activity_cvc_code;
            }
            case "layout/available_card_conditions_0": {
                return R.layout.available_card_conditions;
            }
            case "layout/list_row_transaction_bonus_0": {
                return R.layout.list_row_transaction_bonus;
            }
            case "layout/activity_pay_pin_0": {
                return R.layout.activity_pay_pin;
            }
            case "layout/activity_nearby_stores_list_0": {
                return R.layout.activity_nearby_stores_list;
            }
            case "layout/alert_dialog_fingerprint_0": {
                return R.layout.container_item2;
            }
            case "layout/activity_transaction_pin_info_0": {
                return R.layout.scrollable_toolbar;
            }
            case "layout/content_barcode_dotted_container_0": {
                return R.layout.content_barcode_dotted_container;
            }
            case "layout/p2p_remote_iban_statistics_view_0": {
                return R.layout.stats_panel;
            }
            case "layout/activity_welcome_0": {
                return R.layout.welcome;
            }
            case "layout/fragment_my_card_0": {
                return R.layout.fragment_my_card;
            }
            case "layout/statistical_action_0": {
                return R.layout.button_row;
            }
            case "layout/include_settings_0": {
                return R.layout.include_settings;
            }
            case "layout/badge_view_0": {
                return R.layout.badge_view;
            }
            case "layout/slide_tutorial_fragment_0": {
                return R.layout.slide_tutorial_fragment;
            }
            case "layout/normal_voucher_view_0": {
                return R.layout.normal_voucher_view;
            }
            case "layout/drawer_footer_0": {
                return R.layout.drawer_footer;
            }
            case "layout/payments_activity_0": {
                return R.layout.payments_activity;
            }
            case "layout/header_section_geoblocking_list_row_0": {
                return R.layout.header_section_geoblocking_list_row;
            }
            case "layout/activity_overview_vl_0": {
                return R.layout.activity_overview_vl;
            }
            case "layout/pfm_1bubble_0": {
                return R.layout.pfm_1bubble;
            }
            case "layout/activity_emergency_loan_rejected_0": {
                return R.layout.activity_emergency_loan_rejected;
            }
            case "layout/activity_send_bonus_details_0": {
                return R.layout.activity_send_bonus_details;
            }
            case "layout/notification_0": {
                return R.layout.notification;
            }
            case "layout/list_row_refresh_0": {
                return R.layout.list_row_refresh;
            }
            case "layout/activity_loan_conditions_0": {
                return R.layout.activity_loan_conditions;
            }
            case "layout/activity_loan_activation_0": {
                // Returns the literal that getDataBinder keys to ActivityLoanActivationBinding.
                // The loan-conditions tag just above returns an R.layout constant instead.
                return 2130968645;
            }
            case "layout/item_portfolio_0": {
                return R.layout.item_portfolio;
            }
            case "layout/alert_dialog_fingerprint_permission_0": {
                return R.layout.alert_dialog_fingerprint_permission;
            }
            case "layout/alert_dialog_0": {
                return R.layout.icon_dialog;
            }
            case "layout/autocomplete_iban_0": {
                return R.layout.autocomplete_iban;
            }
            case "layout/activity_card_limits_0": {
                return R.layout.activity_card_limits;
            }
            case "layout/tx_part_text_0": {
                return R.layout.tx_part_text;
            }
            case "layout/pfm_8bubble_0": {
                return R.layout.pfm_8bubble;
            }
            case "layout/interval_calendar_0": {
                return R.layout.interval_calendar;
            }
            case "layout/statistical_item_0": {
                // The statistical item tag returns R.layout.text_row_2. The statistical header and
                // SEPA item tags return constants named after themselves.
                return R.layout.text_row_2;
            }
            case "layout/activity_congratulation_0": {
                return R.layout.congratulation_screen;
            }
            case "layout/activity_bad_connectivity_0": {
                return 2130968607;
            }
            case "layout/activity_sepa_transfer_integrated_resume_0": {
                return R.layout.activity_sepa_transfer_integrated_resume;
            }
            case "layout/progress_dialog_pfm_0": {
                return R.layout.progress_dialog_pfm;
            }
            case "layout/activity_transfer_subject_0": {
                return R.layout.activity_transfer_subject;
            }
            case "layout/tx_details_simple_header_0": {
                return R.layout.tx_details_simple_header;
            }
            case "layout/activity_amazon_voucher_0": {
                return R.layout.activity_amazon_voucher;
            }
            case "layout/control_new_pin_validation_0": {
                return R.layout.control_new_pin_validation;
            }
            case "layout/statistical_header_0": {
                return R.layout.statistical_header;
            }
            case "layout/fragment_products_list_0": {
                return R.layout.recycler_list;
            }
            case "layout/activity_emergency_loan_0": {
                return R.layout.activity_emergency_loan;
            }
            case "layout/activity_cash_in_amount_0": {
                return 2130968617;
            }
            case "layout/activity_cash_pin_0": {
                return 2130968619;
            }
            case "layout/collapsible_barcode_header_0": {
                return R.layout.collapsible_barcode_header;
            }
            case "layout/videoident_fragment_0": {
                return R.layout.videoident_fragment;
            }
            case "layout/merit_bonus_fragment_0": {
                return R.layout.merit_bonus_fragment;
            }
            case "layout/activity_p2_p05_resume_0": {
                return R.layout.card_details_baseline;
            }
            case "layout/spender_bonus_fragment_0": {
                return R.layout.spender_bonus_fragment;
            }
            case "layout/activity_bonus_transacions_list_0": {
                return R.layout.activity_bonus_transacions_list;
            }
            case "layout/fragment_standing_order_details_0": {
                return R.layout.fragment_standing_order_details;
            }
            case "layout/activity_forgot_password_0": {
                // The forgot-password tag returns R.layout.edittext, which getDataBinder binds
                // with EditTextBinding.
                return R.layout.edittext;
            }
            case "layout/activity_new_pay_pin_0": {
                return R.layout.activity_new_pay_pin;
            }
            case "layout/include_help_and_contact_extra_options_0": {
                return R.layout.include_help_and_contact_extra_options;
            }
            case "layout/activity_splash_screen_0": {
                return R.layout.activity_splash_screen;
            }
            case "layout/tx_part_action_help_0": {
                return R.layout.tx_part_action_help;
            }
            case "layout/pfm_3bubble_0": {
                return R.layout.pfm_3bubble;
            }
            case "layout/list_row_transaction_expandable_0": {
                return R.layout.list_row_transaction_expandable;
            }
            case "layout/contacts_fragment_0": {
                return R.layout.list_view;
            }
            case "layout/activity_security_question_0": {
                return R.layout.activity_security_question;
            }
            case "layout/simple_calendar_0": {
                return R.layout.simple_calendar;
            }
            case "layout/activity_p2p_contacts_0": {
                return R.layout.search_list;
            }
            case "layout/activity_schufa_rejection_0": {
                return R.layout.activity_schufa_rejection;
            }
            case "layout/activity_overdraft_result_0": {
                return R.layout.activity_overdraft_result;
            }
            case "layout/activity_overdraft_resume_0": {
                return R.layout.activity_overdraft_resume;
            }
            case "layout/container_cancelled_payment_secure_code_0": {
                return R.layout.container_cancelled_payment_secure_code;
            }
            case "layout/activity_refer_contact_details_0": {
                return R.layout.activity_refer_contact_details;
            }
            case "layout/include_help_and_contact_options_0": {
                return R.layout.include_help_and_contact_options;
            }
            case "layout/activity_help_how_to_add_funds_0": {
                return 2130968637;
            }
            case "layout/activity_info_dialog_0": {
                return 2130968639;
            }
            case "layout/tx_part_action_secondary_button_0": {
                return R.layout.tx_part_action_secondary_button;
            }
            case "layout/activity_document_center_0": {
                // The last literal return in this switch, paired with the document-center case in
                // getDataBinder.
                return 2130968624;
            }
            case "layout/activity_verify_identity_0": {
                // The verify-identity tag returns R.layout.verify_identity, dropping the activity_
                // prefix. The binding class ActivityVerifyIdentityBinding keeps it.
                return R.layout.verify_identity;
            }
            case "layout/sepa_history_0": {
                return R.layout.sepa_history;
            }
        }
        // Reached by any non-null tag that matched no case, such as "layout/toolbar_1" or
        // "layout/toolbar" without the suffix. 0 is the only not-found signal, the same value the
        // null guard returns.
        return 0;
    }

    /**
     * A nested holder class: the JVM initializes it, and so builds sKeys, only on first access. In
     * the code shown, that first access is the bounds check in convertBrIdToString, so no array is
     * allocated until an id is converted.
     */
    private static class InnerBrLookup {
        /**
         * The array position is the property id. After "_all" at index 0, the names appear in
         * alphabetical order. Inserting a name anywhere but the end shifts every later id: a new
         * entry at index 1 would make id 3 resolve to "atm_limit" instead of "contact".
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
