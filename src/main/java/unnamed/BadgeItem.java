/*
 * Builds the display values for one badge tile and details screen from an optional Badge and a set
 * of resource ids. Callers fill the nested Builder, and build() runs validate, which rejects unset
 * required ids and picks a progress drawable from the reward type. build() then passes the builder
 * fields by position into the private constructor. The constructor derives value, occurrences,
 * achieved, granted date and reward type from the Badge, with NativeBridge lookup strings used
 * when no badge is given. Most getters then return their field, or a blank or null value when the
 * badge is not achieved.
 */
package unnamed;

import android.content.Context;

import com.talvenia.selravio.data.models.bonus.Badge;
import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.BadgeType;

import app.strings.NativeBridge;

/**
 * Holds the display data of a badge.
 */
public class BadgeItem {

    /**
     * Set to occurrences > 0 in the constructor, so one occurrence is enough; getBadgeIconRes,
     * getTitle, getRewardValues, getIconRes and getDescriptionRes branch on it.
     */
    private final boolean achieved;
    private final int amount;
    private final int disabledIcon;
    private final int enabledIcon;
    private final String grantedDate;
    private final int iconRes;
    private final int stepCount;
    private final int titleRes;
    private final int descriptionRes;
    private final int value;
    private final Class targetClass;
    private final String targetTitle;
    private final int occurrences;
    private final int extraRes1;
    private final int extraRes2;
    private final int extraRes3;
    private final int extraRes4;
    private final String rewardValues[];
    private final String rewardDescription;
    private final String rewardType;

    /**
     * Arguments are matched by position, and most are ints, so swapping two gives no compile
     * error. build() passes progress as titleRes, goal as enabledIcon, max as disabledIcon,
     * stepsRequired as stepCount, threshold as amount, activeRes as iconRes, sortIndex as
     * occurrenceText, hint as rewardDescription, and the four colors as extraRes1 to extraRes4.
     */
    private BadgeItem(final Badge badge, final String[] rewardValues, final int titleRes, final int enabledIcon,
                      final int disabledIcon,
                      final int stepCount, final int amount, final int iconRes, final Class target,
                      final String title,
                      final int occurrenceText, final String rewardDescription, final int extraRes1, final int extraRes2,
                      final int extraRes3, final int extraRes4) {
        this.rewardValues = rewardValues;
        this.titleRes = titleRes;
        // A null badge gives 0. With a badge, getValue() must not be null, because intValue() is
        // called on it.
        this.value = badge != null ? badge.getValue().intValue() : 0;
        this.enabledIcon = enabledIcon;
        this.disabledIcon = disabledIcon;
        // Without a badge, both the date and rewardType fall back to NativeBridge lookup strings.
        this.grantedDate = badge != null ? DateFormatter.formatTimestamp(badge.getGrantedAt())
                : NativeBridge.lookupString(12317);
        this.stepCount = stepCount;
        this.amount = amount;
        this.iconRes = iconRes;
        this.targetClass = target;
        this.targetTitle = title;
        this.descriptionRes = occurrenceText;
        this.rewardDescription = rewardDescription;
        // A null badge gives 0 occurrences, so such an item is never achieved.
        this.occurrences = badge != null ? badge.getOccurance().intValue() : 0;
        this.achieved = occurrences > 0;
        this.rewardType = badge != null ? badge.getRewardType() : NativeBridge.lookupString(12318);
        this.extraRes1 = extraRes1;
        this.extraRes2 = extraRes2;
        this.extraRes3 = extraRes3;
        this.extraRes4 = extraRes4;
    }

    public int getBadgeIconRes() {
        return achieved ? R.drawable.star : R.color.transparent;
    }

    /**
     * Formats the value as a locale number. REFERRAL and MONTHLY_INCOME put that number into the
     * b1510 template. Any other type, including a null rewardType, appends a lookup separator and
     * b7543 to the number instead.
     */
    public String getDescription(final Context context) {
        String result = LocaleFormatter.formatNumber(Double.valueOf(getValue()));
        if (!BadgeType.REFERRAL.toString().equals(rewardType)
                && !BadgeType.MONTHLY_INCOME.toString().equals(rewardType)) {
            result += NativeBridge.lookupString(12319) + context.getString(R.string.b7543);
        } else {
            result = context.getString(R.string.b1510, result);
        }
        return result;
    }

    /**
     * An achieved badge joins b9034, a lookup separator and the granted date; otherwise only b9033
     * is returned.
     */
    public String getTitle(final Context context) {
        if (achieved) {
            return context.getString(R.string.b9034) + NativeBridge.lookupString(12320) + getGrantedDate();
        } else {
            return context.getString(R.string.b9033);
        }
    }

    /**
     * Returns null until the badge is achieved, so callers must handle null.
     */
    public String[] getRewardValues() {
        return achieved ? rewardValues : null;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Reads the real occurrence count taken from the badge, not the descriptionRes field.
     */
    public String getOccurrenceText(final Context context) {
        return context.getString(R.string.c6431, String.valueOf(occurrences));
    }


    public int getExtraRes1() {
        return extraRes1;
    }

    public int getExtraRes2() {
        return extraRes2;
    }

    public int getExtraRes3() {
        return extraRes3;
    }

    public int getExtraRes4() {
        return extraRes4;
    }

    public int getValue() {
        return value;
    }

    public int getEnabledIcon() {
        return enabledIcon;
    }

    public int getDisabledIcon() {
        return disabledIcon;
    }

    public String getGrantedDate() {
        return grantedDate;
    }

    public int getStepCount() {
        return stepCount;
    }

    /**
     * Returns amount, which holds the builder's threshold, except for an achieved KYC_FULL badge,
     * which gets 0.
     */
    public int getIconRes() {
        return BadgeType.KYC_FULL.toString().equals(rewardType) && achieved ?
                0 : amount;
    }

    /**
     * Returns iconRes, which holds the builder's activeRes, only when achieved; otherwise it
     * returns the transparent color id.
     */
    public int getDescriptionRes() {
        return achieved ? iconRes : R.color.transparent;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    /**
     * Returns descriptionRes, which holds the builder's sortIndex; the badge's occurrence count is
     * exposed through getOccurrenceText.
     */
    public int getOccurrences() {
        return descriptionRes;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    /**
     * Uses the same type test that sends getDescription to its b1510 branch.
     */
    public boolean isReferralOrMonthly() {
        return BadgeType.REFERRAL.toString().equals(rewardType) || BadgeType.MONTHLY_INCOME
                .toString().equals(rewardType);
    }

    public boolean isAchieved() {
        return achieved;
    }

    /**
     * Builder class to easily construct more specific {@link BadgeItem}s
     */
    public static class Builder {
        /**
         * activeRes, goal, max and stepsRequired must be nonzero before build(); the other fields
         * may stay at their defaults of 0 or null.
         */
        private int activeRes;
        private int goal;
        private int max;
        private int stepsRequired;
        private int sortIndex;
        private Class targetClass;
        private String detailsText;
        private String rewardValues[];
        private Badge badge;
        private int threshold;
        /**
         * No setter writes this field; validate assigns it on each build().
         */
        private int progress;
        private String hint;
        private int textColor;
        private int subtitleColor;
        private int accentColor;
        private int iconTint;

        /**
         * The setters already reject 0, so this check catches required fields that were never set
         * and are still 0. The badge then picks the drawable: REGISTRATION, KYC_FULL,
         * EMERGENCY_MONEY and INSTALLMENT_LOAN get yellow, while every other type, and a null
         * badge, gets orange.
         */
        private void validate() {
            if (activeRes == 0 || goal == 0 || max == 0 || stepsRequired == 0) {
                throw new NullPointerException(NativeBridge.lookupString(525));
            }
            if (badge != null
                    && (BadgeType.REGISTRATION.toString().equals(badge.getRewardType())
                    || BadgeType.KYC_FULL.toString().equals(badge.getRewardType())
                    || BadgeType.EMERGENCY_MONEY.toString().equals(badge.getRewardType())
                    || BadgeType.INSTALLMENT_LOAN.toString().equals(badge.getRewardType()))) {
                progress = R.drawable.yellow_progress;
            } else {
                progress = R.drawable.orange_progress;
            }
        }

        public Builder setActiveRes(int resId) {
            // Rejects 0 at set time, so the failure points at the setter instead of at build().
            if (resId == 0) {
                throw new NullPointerException(NativeBridge.lookupString(526));
            }
            this.activeRes = resId;
            return this;
        }

        public Builder setBadge(final Badge badge) {
            this.badge = badge;
            return this;
        }

        public Builder setTargetClass(final Class targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public Builder setDetailsText(final String detailsText) {
            this.detailsText = detailsText;
            return this;
        }

        public Builder setSteps(final String rewardValues[]) {
            this.rewardValues = rewardValues;
            return this;
        }

        /**
         * validate must run first, because it sets progress, which the constructor receives as
         * titleRes.
         */
        public BadgeItem build() {
            validate();
            return new BadgeItem(badge, rewardValues, progress, goal, max, stepsRequired, threshold,
                    activeRes, targetClass, detailsText, sortIndex, hint,
                    textColor, subtitleColor, accentColor, iconTint
            );
        }

        public Builder setGoal(int goal) {
            if (goal == 0) {
                throw new NullPointerException(NativeBridge.lookupString(527));
            }
            this.goal = goal;
            return this;
        }

        public Builder setHint(final String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setMax(int max) {
            if (max == 0) {
                throw new NullPointerException(NativeBridge.lookupString(528));
            }
            this.max = max;
            return this;
        }

        public Builder setStepsRequired(int stepsRequired) {
            if (stepsRequired == 0) {
                throw new NullPointerException(NativeBridge.lookupString(529));
            }
            this.stepsRequired = stepsRequired;
            return this;
        }

        /**
         * Optional; left unset, it yields amount 0, so getIconRes returns 0.
         */
        public Builder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
            return this;
        }

        public Builder setTextColor(final int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setSubtitleColor(final int subtitleColor) {
            this.subtitleColor = subtitleColor;
            return this;
        }

        public Builder setAccentColor(final int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        public Builder setIconTint(final int iconTint) {
            this.iconTint = iconTint;
            return this;
        }
    }
}
