/*
 * Turns transaction category ids into display details and works out week and month date limits. A
 * raw id is looked up in a mapping read once from the raw resource "categories_mapping", lines of
 * "source;target". Targets 1 to 4 pick an icon, a background image and a localized label, and
 * anything else falls back to OTHER with id 8. Labels are static finals fetched when the class
 * loads, so the app context must exist by then. The calendar helpers change the Calendar passed in
 * and return its time.
 */
package com.talvenia.selravio.controllers.helpers;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.LocaleFormatter;

public class PFMHelper {

    public static class PFMDetails {

        private String icon;
        private final String transactionIcon;
        private String categoryName;
        private String label;
        private String backgroundImage;
        /**
         * Holds the mapped category id, 1 to 4, or 8 for the default details.
         */
        private int id;

        public PFMDetails(String icon, String transactionIcon, String categoryName, String categoryNameLocakised, String backgroundImage, int id) {
            this.icon = icon;
            this.transactionIcon = transactionIcon;
            this.categoryName = categoryName;
            label = categoryNameLocakised;
            this.backgroundImage = backgroundImage;
            this.id = id;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getIcon() {
            return icon;
        }

        public String getTransactionIcon() {
            return transactionIcon;
        }

        /**
         * Only the names are used here; the numbers of GROCERIES to TRANSPORT match switch cases 1
         * to 4, and OTHER's 8 matches the default id.
         */
        public enum CATEGORY {
            GROCERIES(1), LIVING(2), HOBBY(3), TRANSPORT(4), ATM(10001), P2P(10002), SEPA(10003), OTHER(8);
            private final int value;
            CATEGORY(int value) {
                this.value = value;
            }
            public int getValue() {
                return value;
            }
        }
    }

    /**
     * Computed once when the class initializes; a later language change does not update these
     * labels.
     */
    public static final String groceriesLabel = LocaleFormatter.getLocalizedString("pfm_category_groceries", MyApplication.getAppContext());
    public static final String livingLabel = LocaleFormatter.getLocalizedString("pfm_category_living", MyApplication.getAppContext());
    public static final String hobbyLabel = LocaleFormatter.getLocalizedString("pfm_category_hobby", MyApplication.getAppContext());
    public static final String transportLabel = LocaleFormatter.getLocalizedString("pfm_category_transport", MyApplication.getAppContext());
    public static final String otherLabel = LocaleFormatter.getLocalizedString("pfm_category_other", MyApplication.getAppContext());
    public static final String atmLabel = LocaleFormatter.getLocalizedString("pfm_category_atm", MyApplication.getAppContext());
    /**
     * Shared static map that readCategoryMappingFile fills in place; capacity 10000 with load
     * factor 1.
     */
    private static Map<Integer, Integer> categoryMapping = new HashMap<>(10000, 1);

    public static Map<Integer, Integer> getCategoryMapping() {
        // Emptiness stands in for "not loaded", so a file that yields no entries is read again on
        // every call.
        if (categoryMapping.isEmpty()) {
            categoryMapping = readCategoryMapping();
        }
        return categoryMapping;
    }


    public static PFMHelper.PFMDetails detailsForCategoryId(int categoryId) {
        PFMHelper.PFMDetails pfmDetails;
        // A raw id with no entry in the mapping gives null and the default details.
        Integer mappedCategoryId = PFMHelper.getCategoryMapping().get(categoryId);

        if (mappedCategoryId != null) {
            switch (mappedCategoryId) {
                case 1:
                    pfmDetails = new PFMHelper.PFMDetails("icon_shopping", "icon_tx_shopping", PFMDetails.CATEGORY.GROCERIES.name(), groceriesLabel, "image_bg_shopping", mappedCategoryId);
                    break;
                case 2:
                    pfmDetails = new PFMHelper.PFMDetails("icon_living", "icon_tx_living", PFMDetails.CATEGORY.LIVING.name(), livingLabel, "image_bg_living", mappedCategoryId);
                    break;
                case 3:
                    pfmDetails = new PFMHelper.PFMDetails("icon_hobby", "icon_tx_hobby", PFMDetails.CATEGORY.HOBBY.name(), hobbyLabel, "image_bg_hobby", mappedCategoryId);
                    break;
                case 4:
                    pfmDetails = new PFMHelper.PFMDetails("icon_transport", "icon_tx_transport", PFMDetails.CATEGORY.TRANSPORT.name(), transportLabel, "image_bg_transport", mappedCategoryId);
                    break;
                // A mapped id other than 1 to 4 also ends up as OTHER with id 8.
                default:
                    pfmDetails = defaultDetails();
            }
        } else {
            pfmDetails = defaultDetails();
        }

        return pfmDetails;
    }

    private static PFMDetails defaultDetails() {
        return new PFMHelper.PFMDetails("icon_other","icon_tx_other", PFMDetails.CATEGORY.OTHER.name(), otherLabel, "image_bg_other", 8);
    }

    public static PFMHelper.PFMDetails detailsForCategoryIdText(String categoryIdText) {
        PFMDetails details;
        try {
            // Integer.valueOf throws NumberFormatException for null or non-numeric text, so "12a"
            // or null returns the OTHER details.
            details = PFMHelper.detailsForCategoryId(Integer.valueOf(categoryIdText));
        } catch (NumberFormatException nfe) {
            details = defaultDetails();
        }

        return details;
    }

    /**
     * Moves the calendar back to Monday 00:00, changing the calendar passed in. On Sunday (1) the
     * difference 2 - 1 = +1 is moved back a week, so it goes to the preceding Monday.
     */
    public static Date startOfWeek(Calendar calendar) {
        int desiredDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Example: Wednesday (4) gives -4 + 2 = -2, two days back to Monday; Monday (2) gives 0
        // and stays.
        int diff = -desiredDayOfWeek + Calendar.MONDAY;
        if (diff > 0) {
            diff -= 7;
        }

        calendar.add(Calendar.DATE, diff);

        resetToDayStart(calendar);

        return calendar.getTime();
    }

    public static void resetToDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
    }

    public static void setToDayEnd(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
    }

    public static Date endOfWeek(Calendar calendar) {
        // Adds maximum day-of-week (7) minus today plus 1, modulo 7. For example, Wednesday (4)
        // gives 7 - 4 + 1 = 4 days, landing on Sunday; Sunday (1) itself gives 0.
        int addDays = (calendar.getActualMaximum(Calendar.DAY_OF_WEEK) - calendar.get(Calendar.DAY_OF_WEEK) + 1) % 7;
        calendar.add(Calendar.DATE, addDays);

        setToDayEnd(calendar);

        return calendar.getTime();
    }

    public static Date startOfMonth(Calendar calendar, int month) {
        // The day is set to 1 before the month, so a date like the 31st cannot roll over into the
        // next month when switching to a shorter one.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);

        resetToDayStart(calendar);

        return calendar.getTime();
    }

    public static Date startOfCurrentMonth(Calendar calendar) {
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        return startOfMonth(calendar,calendar.get(Calendar.MONTH));
    }

    public static Date endOfMonth(Calendar calendar, int month) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        // Once the month is set, its actual last day is used, for example 30 for April or 28 or 29
        // for February.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

        setToDayEnd(calendar);

        return calendar.getTime();
    }

    public static Date endOfCurrentMonth(Calendar calendar) {
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        return endOfMonth(calendar,calendar.get(Calendar.MONTH));
    }

    public static Date[] currentMonthRange(){
        // Each end of the range gets its own Calendar, because both helpers change the calendar
        // they receive.
        Date[] range = {startOfCurrentMonth(Calendar.getInstance()), endOfCurrentMonth(Calendar.getInstance())};

        return range;
    }

    public static CustomerController.CustomerAntiquity getCustomerAntiquity(){
        return new CustomerController().getAntiquity();
    }

    public static Map<Integer, Integer> readCategoryMapping() {
        return readCategoryMappingFile();
    }

    private static Map<Integer, Integer> readCategoryMappingFile() {

        try {
            // The resource is found by name at runtime; only IOException is caught below.
            InputStream in = MyApplication.getAppContext().getResources().openRawResource(
                    MyApplication.getAppContext().getResources().getIdentifier("raw/categories_mapping",
                            "raw", MyApplication.getAppContext().getPackageName()));

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = reader.readLine();

            while (line != null) {

                // Example: the line "123; 2" maps raw id 123 to 2 after trimming; a field that is
                // not a number is skipped by the catch below.
                String[] splitString = line.split(";");

                if (splitString.length > 0) {
                    try {
                        int sourceCategory = Integer.valueOf(splitString[0].trim());
                        int mappedCategory = Integer.valueOf(splitString[1].trim());
                        // Entries go into the shared static map, so a later line with the same
                        // source id replaces an earlier one.
                        categoryMapping.put(sourceCategory, mappedCategory);
                    } catch (NumberFormatException nfe) {
                        //skip it;
                    }
                }

                line = reader.readLine();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The same static map is returned even after an IOException, holding whatever lines were
        // read before it.
        return categoryMapping;
    }

    public static int customerAgeInMonths(){
        CustomerController customerController = new CustomerController();

        return customerController.monthsSinceCreation(customerController.getCustomer(), new Date());
    }

}
