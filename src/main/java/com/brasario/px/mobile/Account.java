package com.brasario.px.mobile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class represents an {@code account}.
 * You have control over many of its fields.
 */
public class Account extends ValueMap {

    /**
     * Creates an {@code Account} object with a non-null and non-empty {@code id}.
     *
     * @param id The ID of this account.
     */
    public Account(String id) {
        super();
        // The id is stored under "id", the same key that id() reads, so the two must keep the same
        // spelling.
        putValue("id", id);
    }

    /**
     * Wraps an existing property map, used by unmodifiableCopy; with an unmodifiable map every put
     * method on the result will fail.
     */
    public Account(Map<String, Object> properties) {
        super(properties);
    }

    /**
     * The city name of the account's address.
     */
    public String city() {
        return getString("city");
    }

    /**
     * The continent code of the account.
     */
    public String continent() {
        return getString("continent");
    }

    /**
     * The country ISO code of the account.
     */
    public String countryCode() {
        return getString("countryCode");
    }

    /**
     * The country name of the account.
     */
    public String countryName() {
        return getString("countryName");
    }

    /**
     * Additional set of key-value data associated with an {@code account}.
     */
    public Map<String, Object> customAttributes() {
        // Returns whatever getValueMap yields for "customAttributes"; the map given to
        // putCustomAttributes is stored as passed.
        return getValueMap("customAttributes");
    }

    /**
     * The organization's number of employees.
     */
    public long employees() {
        // Stored under "numberOfEmployees", not "employees"; returns 0 when absent, so an unset
        // value cannot be told apart from zero.
        return getLong("numberOfEmployees", 0);
    }

    /**
     * The unique ID of this account.
     */
    public String id() {
        return getString("id");
    }

    /**
     * The organization's industry.
     */
    public String industry() {
        return getString("industry");
    }

    /**
     * The latitude of the account.
     */
    public double latitude() {
        // Returns 0 when unset, which is also a valid coordinate; use containsKey to tell the two
        // apart.
        return getDouble("latitude", 0);
    }

    /**
     * The longitude of the account.
     */
    public double longitude() {
        return getDouble("longitude", 0);
    }

    /**
     * The naics code of the organization of the account.
     */
    public String naicsCode() {
        return getString("naicsCode");
    }

    /**
     * The name of the organization of the account.
     */
    public String name() {
        return getString("name");
    }

    /**
     * The plan type of the account.
     */
    public String plan() {
        return getString("plan");
    }

    /**
     * The postal code of the account's address.
     */
    public String postalCode() {
        return getString("postalCode");
    }

    /**
     * The city name of the account's address.
     *
     * @param city The city where the account resides.
     */
    public Account putCity(String city) {
        // Setters store null values as given rather than removing the key, unlike ScreenEventData
        // and GlobalContextData.
        return putValue("city", city);
    }

    /**
     * The continent code of the account.
     *
     * @param continentCode The continent code.
     */
    public Account putContinent(String continentCode) {
        return putValue("continent", continentCode);
    }

    /**
     * The country ISO code of the account.
     *
     * @param isoCode The country ISO code.
     */
    public Account putCountryCode(String isoCode) {
        return putValue("countryCode", isoCode);
    }

    /**
     * The country name of the account.
     *
     * @param countryName The country name.
     */
    public Account putCountryName(String countryName) {
        return putValue("countryName", countryName);
    }

    /**
     * Stored by reference, so later changes to customFields show up in this account.
     */
    public Account putCustomAttributes(final Map<String, Object> customFields) {
        return putValue("customAttributes", customFields);
    }

    /**
     * The organization's number of employees.
     *
     * @param number The number of employees.
     */
    public Account putEmployees(long number) {
        // Must use the same "numberOfEmployees" key that employees() reads.
        return putValue("numberOfEmployees", number);
    }

    /**
     * The organization's industry.
     *
     * @param industry The industry.
     */
    public Account putIndustry(String industry) {
        return putValue("industry", industry);
    }

    /**
     * The latitude of the account.
     *
     * @param latitude The latitude.
     */
    public Account putLatitude(double latitude) {
        return putValue("latitude", latitude);
    }

    /**
     * The longitude of the account.
     *
     * @param longitude The longitude.
     */
    public Account putLongitude(double longitude) {
        return putValue("longitude", longitude);
    }

    /**
     * The naics code of the organization of the account.
     *
     * @param naicsCode The naics code.
     */
    public Account putNaicsCode(String naicsCode) {
        return putValue("naicsCode", naicsCode);
    }

    /**
     * The name of the organization of the account.
     *
     * @param name The organization's name.
     */
    public Account putName(String name) {
        return putValue("name", name);
    }

    /**
     * The plan type of the account.
     *
     * @param planType The plan type.
     */
    public Account putPlan(String planType) {
        return putValue("plan", planType);
    }

    /**
     * The postal code of the account's address.
     *
     * @param zip The postal code of the account.
     */
    public Account putPostalCode(String zip) {
        return putValue("postalCode", zip);
    }

    /**
     * The region name of the account's address.
     *
     * @param region The region where the account resides.
     */
    public Account putRegionName(String region) {
        return putValue("regionName", region);
    }

    /**
     * The unique Identifier of the Accounts record in SFDC (For customers with a SFDC integration only)
     *
     * @param sfdcAccountId SFDC contact ID.
     */
    public Account putSfdcContactId(String sfdcAccountId) {
        // Despite the name, this stores an account id under "sfdcId", the key that sfdcContactId()
        // reads.
        return putValue("sfdcId", sfdcAccountId);
    }

    /**
     * The SIC code of the organization.
     *
     * @param sicCode The SIC code.
     */
    public Account putSicCode(String sicCode) {
        return putValue("sicCode", sicCode);
    }

    /**
     * The state ISO code of the account.
     *
     * @param isoCode The state ISO code.
     */
    public Account putStateCode(String isoCode) {
        return putValue("stateCode", isoCode);
    }

    /**
     * The state name of the account.
     *
     * @param state The state where the account resides.
     */
    public Account putStateName(String state) {
        return putValue("stateName", state);
    }

    /**
     * The street of the account.
     *
     * @param street The account address if specified.
     */
    public Account putStreet(String street) {
        return putValue("street", street);
    }

    /**
     * The customer's unique subscription id (For customers with multiple subscriptions only).
     *
     * @param subscription ID.
     */
    public Account putSubscriptionId(String subscription) {
        // Stored under "trackedSubscriptionId", which differs from the "subscriptionId" key User
        // uses.
        return putValue("trackedSubscriptionId", subscription);
    }

    /**
     * The timeZone of the account.
     *
     * @param timeZone The IANA account time zone ID.
     */
    public Account putTimeZone(String timeZone) {
        return putValue("timeZone", timeZone);
    }

    /**
     * @param key   Custom property key.
     * @param value Custom property value.
     *
     * @see #putCustomAttributes(java.util.Map)
     * @see #putName(String)
     * @see #putTimeZone(String)
     * @see #putIndustry(String)
     * @see #putCountryName(String)
     * @see #putPlan(String)
     * @see #putPostalCode(String)
     * @see #putStreet(String)
     * @see #putStateName(String)
     * @see #putEmployees(long)
     * @see #putCountryCode(String)
     * @see #putSfdcContactId(String)
     * @see #putCity(String)
     * @see #putLatitude(double)
     * @see #putContinent(String)
     * @see #putWebsite(String)
     * @see #putStateCode(String)
     * @see #putSicCode(String)
     * @see #putNaicsCode(String)
     * @see #putRegionName(String)
     * @see #putSubscriptionId(String)
     * @see #putLongitude(double)
     */
    @Override
    public Account putValue(String key, Object value) {
        // Narrows the return type to Account so all setters can chain; every setter above goes
        // through here.
        super.putValue(key, value);
        return this;
    }


    /**
     * The website of the organization.
     *
     * @param website The website.
     */
    public Account putWebsite(String website) {
        return putValue("website", website);
    }

    /**
     * The region name of the account's address.
     */
    public String regionName() {
        return getString("regionName");
    }

    /**
     * The unique Identifier of the Accounts record in SFDC (For customers with a SFDC integration only)
     * if specified.
     */
    public String sfdcContactId() {
        return getString("sfdcId");
    }

    /**
     * The SIC code of the organization.
     */
    public String sicCode() {
        return getString("sicCode");
    }

    /**
     * The state ISO code of the account.
     */
    public String stateCode() {
        return getString("stateCode");
    }

    /**
     * The state name of the account.
     */
    public String stateName() {
        return getString("stateName");
    }

    /**
     * The street of the account
     */
    public String street() {
        return getString("street");
    }

    /**
     * The customer's unique subscription id (For customers with multiple subscriptions only).
     */
    public String subscriptionId() {
        return getString("trackedSubscriptionId");
    }

    /**
     * The account time zone ID.
     */
    public String timeZone() {
        return getString("timeZone");
    }

    /**
     * Use this to hint the unmodifiable-ness of the values stored in the object
     *
     * @return An unmodifiable copy of this value map
     */
    public Account unmodifiableCopy() {
        // Copies into a LinkedHashMap so key order is kept and later changes to this account do
        // not reach the copy; nested maps are still shared.
        Map<String, Object> copy = new LinkedHashMap<String, Object>(this);
        return new Account(Collections.unmodifiableMap(copy));
    }

    /**
     * The website of the organization.
     */
    public String website() {
        return getString("website");
    }
}
