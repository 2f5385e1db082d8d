package com.talvenia.selravio.controllers.services.pushnotifications.command;

import com.talvenia.selravio.views.bonus.exchangeatm.ExchangeAtmActivity;
import com.talvenia.selravio.views.ebox.EboxMessagesList;
import com.talvenia.selravio.views.feeschedule.FeeScheduleActivity;
import com.talvenia.selravio.views.sendmoney.standingorder.StandingOrderListActivity;
import com.talvenia.selravio.views.sidemenu.MyProfile;
import com.talvenia.selravio.views.sidemenu.Settings;
import com.talvenia.selravio.views.tab.container.TabSingleton;

import unnamed.AppTabSingleton;

/**
 * The commands from the server end are simple strings that indicate what kind of action should be performed when a new
 * push notification arrives. This enum links the strings to the screen class to open and the tab to select.
 */
public enum PushCommand {
    /**
     * When ebox message is received the app will open the {@link EboxMessagesList} activity.
     */
    EBOX_MESSAGE("ebox_message") {
        @Override
        public Class getAction() {
            return EboxMessagesList.class;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.EBOX);
        }
    },

    /**
     * Also the list of ebox messages can be opened using {@code ebox} command.
     */
    EBOX_LIST("ebox") {
        @Override
        public Class getAction() {
            return EboxMessagesList.class;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },

    /**
     * In order to open the transaction overview {@code transactions} command is send.
     */
    TRANSACTION_LIST("transactions") {
        // No screen class; the transaction overview is reached by selecting the OVERVIEW tab.
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.OVERVIEW);
        }
    },

    /**
     * To open the credit card overview {@code credit_cards} command is send.
     */
    CREDIT_CARD("credit_cards") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.CARDS);
        }
    },

    /**
     * To open the bonus overview fragment {@code bonus} command is send.
     */
    BONUS("bonus") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS);
        }
    },

    /**
     * To open the settings fragment {@code settings} command is send. {@link Settings}.
     */
    SETTINGS("settings") {
        @Override
        public Class getAction() {
            return Settings.class;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },

    /**
     * To open the the user profile info fragment {@code user_profile} command is send.
     */
    USER_PROFILE("user_profile") {
        @Override
        public Class getAction() {
            return MyProfile.class;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },

    /**
     * Neither a screen class nor a tab, so this constant carries no navigation target of its own.
     */
    WEB_URL("web_url") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },

    /**
     * The list of the standing orders is opened then the server sends {@code standing_order_details} command as push
     * notification.
     */
    STANDING_ORDER_DETAILS("standing_order_details") {
        @Override
        public Class getAction() {
            return StandingOrderListActivity.class;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },

    /**
     * Neither a screen class nor a tab, so this constant carries no navigation target of its own.
     */
    SECURE_CODES_3D("three_d_secure_codes") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },
    /**
     * Fee schedule fragment should be shown.
     */
    FEE_SECHEDULE("fee_schedule") {
        @Override
        public Class getAction() {
            return FeeScheduleActivity.class;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },
    /**
     * When the application receives a push notification with this command, the Bonus Dashboard should be shown.
     */
    BADGES_DASHBOARD("badges_dashboard") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS);
        }
    },
    BADGES_REDEEM("badges_redeem") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS);
        }
    },
    /**
     * When the application receives a push notification with this command, the Bonus Achievements should be shown.
     */
    BADGES_FIRST_CARD_TRANSACTION("first_master_card_transaction") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS);
        }
    },
    /**
     * When the application receives a push notification with this command, the Bonus KYC Achievement should be shown.
     */
    BADGES_KYC_FULL("kyc_full") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS);
        }
    },

    /**
     * When the application receives a push notification with this command, the Bonus Income Achievement should be shown.
     */
    BADGES_MONTHLY_INCOME("monthly_income") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS);
        }
    },

    /**
     * When the application receives a push notification with this command, the Bonus Registration Achievement should be shown.
     */
    BADGES_REGISTRATION("registration") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS);
        }
    },


    /**
     * When the application receives a push notification with this command, the Bonus Achievement should be shown.
     */
    BADGES_REFERRAL("referral_bonus") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.BONUS);
        }
    },
    /**
     * When the application receives a push notification with this command, ATM exchange should be opened.
     */
    ATM("book_atm") {
        @Override
        public Class getAction() {
            return ExchangeAtmActivity.class;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },

    /**
     * When the application receives a push notification with this command, Slip pay in section expired should be opened.
     */
    SLIP_EXPIRED("slip_pay_in_expired") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.LOANS);
        }

    },
    /**
     * When the application receives a push notification with this command, Slip pay in section expire soon should be opened.
     */
    SLIP_EXPIRES_SOON("slip_pay_in_pending") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.LOANS);
        }

    },
    /**
     * When the application receives a push notification with this command, Slip pay in section finished pay out should be opened.
     */
    SLIP_PAID("slip_pay_in_paid") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.LOANS);
        }
    },
    /**
     * When the application receives a push notification with this command, Slip pay out expired should be opened.
     */
    SLIP_OUT_EXPIRED("slip_pay_out_expired") {
        // Unlike the pay-in slip commands, which select LOANS, this one selects no tab.
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }

    },
    /**
     * When the application receives a push notification with this command, Slip pay out expire soon should be opened.
     */
    SLIP_OUT_EXPIRES_SOON("slip_pay_out_pending") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }

    },
    /**
     * When the application receives a push notification with this command, Slip pay out sended back should be opened.
     */
    SLIP_OUT_PAID("slip_pay_out_paid") {
        // Selects the OVERVIEW tab, not LOANS like the pay-in slip commands.
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.OVERVIEW);
        }
    },

    /**
     * When the application receives a push notification with this command, the Loan Service Step should be shown.
     */
    LOAN_SERVICE_FTS_WIZARD_STEP_COMPLETED("loan_service_fts_wizard_step_completed") {
        // Neither a screen class nor a tab, so this constant carries no navigation target of its
        // own.
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },
    /**
     * When the application receives a push notification with this command, the Loan Service Step Failed should be shown.
     */
    LOAN_SERVICE_FTS_WIZARD_STEP_FAILED("loan_service_fts_wizard_step_failed") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return -1;
        }
    },
    /**
     * When the application receives a push notification with this command, the Loan Products should be shown.
     */
    PRODUCTS("products") {
        @Override
        public Class getAction() {
            return null;
        }

        @Override
        public int getTabPosition() {
            return getTabPosition(TabSingleton.TAB_CONTAINERS.LOANS);
        }
    };

    /**
     * The wire string the server sends for this command; fromString matches it and toString
     * returns it.
     */
    private final String name;

    PushCommand(String name) {
        this.name = name;
    }

    /**
     * Linear scan over all constants, so the first constant whose string matches wins. Returns
     * null for an unknown or null command, so callers must handle null.
     */
    public static PushCommand fromString(String text) {
        for (PushCommand command : PushCommand.values()) {
            if (command.name.equals(text)) {
                return command;
            }
        }
        return null;
    }

    /**
     * Screen class to start for this command; null means no separate screen, only the tab from
     * getTabPosition applies.
     */
    public abstract Class getAction();

    /**
     * Tab index to select, or -1 when the command selects no tab.
     */
    public abstract int getTabPosition();

    /**
     * Resolves the tab index at call time from AppTabSingleton, so the position follows the app's
     * current tab layout rather than a fixed number.
     */
    int getTabPosition(TabSingleton.TAB_CONTAINERS whichTab) {
        return AppTabSingleton.getInstance().indexOf(whichTab);
    }

    /**
     * Returns the server string, not the constant name, so string concatenation and logging show
     * the wire value.
     */
    @Override
    public String toString() {
        return name;
    }
}
