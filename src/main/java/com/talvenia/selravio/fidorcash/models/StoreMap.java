/*
 * Builds a map-ready store model from a data-layer store record. The constructor parses
 * coordinates and distance from strings and sets the open flag from the minutes left until
 * closing. It also builds, once, an address line and a multi-line opening-hours text. The schedule
 * text walks Monday to Saturday, merges neighbouring days whose first opening interval is
 * identical into ranges, and appends Sunday last. Each concatenate helper returns a new string
 * that the caller reassigns. Setters change fields without recomputing address or schedule.
 */
package com.talvenia.selravio.fidorcash.models;

import com.talvenia.selravio.data.models.barzhalen.StoreDTO;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.util.Locale;

public class StoreMap implements Serializable {

    private static final int DAYS_OF_THE_WEEK = 7;
    private static final String NEW_LINE = "\n";
    private static final String DASH = "-";
    private static final String COLON = ": ";
    private static final String HOURS = " Uhr";

    public String address;
    public double distance;
    public int id;
    public double lat;
    public double lng;
    public String logoUrl;
    /**
     * Boxed, but the constructor always sets it to true or false.
     */
    public Boolean open;
    public String schedule;
    public String title;

    public StoreMap(StoreDTO storeDTO) {
        // parseDouble throws NumberFormatException on malformed text and NullPointerException on
        // null, so construction fails for such a store.
        lat = Double.parseDouble(storeDTO.getLat());
        lng = Double.parseDouble(storeDTO.getLng());
        distance = Double.parseDouble(storeDTO.getDistance());
        title = storeDTO.getTitle();
        // Zero or negative minutes count as closed.
        open = storeDTO.getMinutesUntilClose() > 0;
        address = composeAddress(storeDTO);
        schedule = composeSchedule(storeDTO);
        logoUrl = storeDTO.getLogoThumbnailUrl();
        id = storeDTO.getId();
    }

    private String composeAddress(StoreDTO storeDTO) {
        // String concatenation renders a null part as the text null.
        return storeDTO.streetAndNo + ", " + storeDTO.zipcode + " " + storeDTO.city;
    }

    /**
     * Returns an empty string when the list is null or empty. Otherwise the list is read by index
     * 0 to 6, so it needs seven entries. Example with Mon-Fri 08:00-20:00, Sat 09:00-14:00 and
     * Sunday closed, in an English locale: Monday starts a line and Tuesday to Friday match.
     * Saturday differs, so the range closes as "Mon-Fri: 08:00-20:00 Uhr". Saturday then starts a
     * new line and, being the last index, gets ": 09:00-14:00 Uhr".
     */
    private String composeSchedule(StoreDTO storeDTO) {
        String schedule = "";
        int day = 0;
        if (storeDTO.getOpeningHoursPerDay() != null && !storeDTO.getOpeningHoursPerDay().isEmpty()) {
            int lastDayEqual = 0;

            // Starts at Monday, index 1; Sunday, index 0, is handled after the loop so it is
            // listed last.
            for (day = 1; day < DAYS_OF_THE_WEEK; day++) {
                if (isStoreOpening(storeDTO, day)) {
                    if (!schedule.equals("")) {
                        // Start a new line with the day of the week
                        schedule = concatenateNewLine(schedule, day);
                    } else {
                        // The first entry starts without a new line
                        schedule = getDayOfTheWeek(day);
                    }

                    // i probes the following days while lastDayEqual marks the end of the current
                    // run of equal hours.
                    int i = day + 1;
                    lastDayEqual = day;

                    while (i < DAYS_OF_THE_WEEK) {
                        // Compares the run's last day with day i, so a run grows only while
                        // consecutive days are open with the same begin and end.
                        if (isStoreOpening(storeDTO, i) && isScheduleEqualNextDay(storeDTO, lastDayEqual, i)) {
                            lastDayEqual++;
                            if (i == 6) {
                                // If is the last day, concatenate the day of the week first
                                schedule = concatenateDayAndHours(schedule, storeDTO, i, lastDayEqual);
                                // Pushing lastDayEqual to 7 keeps the Saturday check below from
                                // appending the hours twice and ends the outer loop.
                                lastDayEqual++;
                            }
                            i++;
                        } else {
                            // A range of a single day doesn't get the dash
                            if (i - 1 == day) {
                                // Here lastDayEqual still equals day.
                                schedule = concatenateHours(schedule, storeDTO, lastDayEqual);
                            } else {
                                // Closes the range with the name and hours of its last matching
                                // day, i - 1.
                                schedule = concatenateDayAndHours(schedule, storeDTO, i - 1, lastDayEqual);
                            }
                            // The outer loop resumes at the differing day i, since day becomes
                            // lastDayEqual (i - 1) and is then incremented.
                            break;
                        }
                    }
                    // True only when the entry started on Saturday itself, as the while loop never
                    // ran; the hours follow without a dash.
                    if (lastDayEqual == 6) {
                        schedule = concatenateHours(schedule, storeDTO, lastDayEqual);
                        lastDayEqual++;
                    }
                    // Continue after the last day of the range
                    day = lastDayEqual;
                }
            }

            // Sunday always gets its own final line, even when its hours match Saturday.
            if (isStoreOpening(storeDTO, 0)) {
                schedule = concatenateNewLine(schedule, 0);
                schedule = concatenateHours(schedule, storeDTO, 0);
            }
        }
        return schedule;
    }

    /**
     * Appends a dash and the name of day i, then hours from lastDay; both callers pass the same
     * day for the two.
     */
    private String concatenateDayAndHours(String schedule, StoreDTO storeDTO, int i, int lastDay) {
        // Example: "Mo-Fr: 08:00-20:00 Uhr"
        StringBuilder scheduleBuilder = new StringBuilder();
        scheduleBuilder.append(schedule).append(DASH).append(getDayOfTheWeek(i));
        schedule = scheduleBuilder.toString();
        schedule = concatenateHours(schedule, storeDTO, lastDay);
        return schedule;
    }

    private String concatenateHours(String schedule, StoreDTO storeDTO, int lastDay) {
        StringBuilder scheduleBuilder = new StringBuilder();
        // Only the first opening interval of the day is shown.
        scheduleBuilder.append(schedule).append(COLON).append(getBeginHour(storeDTO, lastDay)).append(DASH).append(getEndHour(storeDTO, lastDay)).append(HOURS);
        schedule = scheduleBuilder.toString();
        return schedule;
    }

    private String concatenateNewLine(String schedule, int i) {
        StringBuilder scheduleBuilder = new StringBuilder();
        scheduleBuilder.append(schedule).append(NEW_LINE).append(getDayOfTheWeek(i));
        schedule = scheduleBuilder.toString();
        return schedule;
    }

    private String getBeginHour(StoreDTO storeDTO, int i) {
        return storeDTO.getOpeningHoursPerDay().get(i).open.get(0).begin;
    }

    private String getDayOfTheWeek(int pos) {
        final DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
        // The array is indexed by Calendar constants, where SUNDAY is 1 and index 0 is unused. So
        // pos 0 gives Sunday and pos 6 Saturday, named in the default locale.
        final String[] dayNames = symbols.getShortWeekdays();
        return dayNames[pos + 1];
    }

    private String getEndHour(StoreDTO storeDTO, int i) {
        return storeDTO.getOpeningHoursPerDay().get(i).open.get(0).end;
    }

    private boolean isScheduleEqualNextDay(StoreDTO storeDTO, int i, int lastDay) {
        // The days match only when both the begin and the end strings of their first interval are
        // equal.
        return getBeginHour(storeDTO, i).equals(getBeginHour(storeDTO, lastDay))
                && getEndHour(storeDTO, i).equals(getEndHour(storeDTO, lastDay));
    }

    private boolean isStoreOpening(StoreDTO storeDTO, int i) {
        // A day with an empty interval list counts as closed.
        return storeDTO.getOpeningHoursPerDay().get(i).open.size() != 0;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getTitle() {
        return title;
    }

    public Boolean isOpen() {
        return open;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
