/*
 * Data object that Gson fills from a store JSON record, with each SerializedName binding a
 * snake_case key to a camelCase field. Opening hours nest as a list of per-day entries, and each
 * entry carries a list of begin and end strings. Distance and coordinates stay as strings, and the
 * getters and setters only read and write the public fields.
 */
package com.talvenia.selravio.data.models.barzhalen;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreDTO {

    @SerializedName("city")
    public String city;

    @SerializedName("countrycode")
    public String countrycode;

    @SerializedName("distance")
    public String distance;

    /**
     * Boxed Integer and Boolean fields stay null when no value is set; unboxing one, as in int m =
     * getMinutesUntilClose(), then throws NullPointerException.
     */
    @SerializedName("id")
    public Integer id;

    /**
     * Coordinates are kept as text and need parsing before any numeric use.
     */
    @SerializedName("lat")
    public String lat;

    @SerializedName("lng")
    public String lng;

    @SerializedName("logo_thumbnail_url")
    public String logoThumbnailUrl;

    @SerializedName("logo_url")
    public String logoUrl;

    @SerializedName("minutes_until_close")
    public Integer minutesUntilClose;

    @SerializedName("offline_partner_id")
    public Integer offlinePartnerId;

    @SerializedName("parking")
    public Boolean parking;

    @SerializedName("phone")
    public String phone;

    @SerializedName("street_and_no")
    public String streetAndNo;

    @SerializedName("title")
    public String title;

    @SerializedName("zipcode")
    public String zipcode;

    /**
     * Starts as an empty ArrayList, so a freshly constructed StoreDTO returns an empty list, not
     * null, from getOpeningHoursPerDay until the list is replaced.
     */
    @SerializedName("opening_hours_per_day")
    public List<OpeningHoursPerDay> openingHoursPerDay = new ArrayList<OpeningHoursPerDay>();

    /**
     * Non-static inner class: building one in code needs an enclosing StoreDTO, written as
     * store.new OpeningHoursPerDay().
     */
    public class OpeningHoursPerDay {

        public String day;
        /**
         * Each day starts with an empty open list, which can hold several begin and end ranges.
         */
        public List<Open> open = new ArrayList<Open>();

    }

    /**
     * Also non-static, so it is created as store.new Open(); begin and end are plain strings with
     * no parsing here.
     */
    public class Open {

        public String begin;
        public String end;

    }

    public String getCity() {
        return city;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getDistance() {
        return distance;
    }

    public Integer getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogoThumbnailUrl() {
        return logoThumbnailUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Integer getMinutesUntilClose() {
        return minutesUntilClose;
    }

    public Integer getOfflinePartnerId() {
        return offlinePartnerId;
    }

    public List<OpeningHoursPerDay> getOpeningHoursPerDay() {
        return openingHoursPerDay;
    }

    public Boolean getParking() {
        return parking;
    }

    public String getPhone() {
        return phone;
    }

    public String getStreetAndNo() {
        return streetAndNo;
    }

    public String getTitle() {
        return title;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLogoThumbnailUrl(String logoThumbnailUrl) {
        this.logoThumbnailUrl = logoThumbnailUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMinutesUntilClose(Integer minutesUntilClose) {
        this.minutesUntilClose = minutesUntilClose;
    }

    public void setOfflinePartnerId(Integer offlinePartnerId) {
        this.offlinePartnerId = offlinePartnerId;
    }

    /**
     * Replaces the list reference and stores the passed list as is, so passing null makes
     * getOpeningHoursPerDay return null.
     */
    public void setOpeningHoursPerDay(List<OpeningHoursPerDay> openingHoursPerDay) {
        this.openingHoursPerDay = openingHoursPerDay;
    }

    public void setParking(Boolean parking) {
        this.parking = parking;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStreetAndNo(String streetAndNo) {
        this.streetAndNo = streetAndNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

}
