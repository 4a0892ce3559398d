package com.brasario.px.mobile;

import sdk.mobile.internal.util.Utils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This class represents a identify&#39;s traits.
 * You have control over many of its fields.
 */
public class User extends ValueMap {

    public enum Gender {
        /**
         * The empty apiValue is never stored; putGender removes the key for NOT_SET.
         */
        NOT_SET(""),
        MALE("MALE"),
        FEMALE("FEMALE"),
        OTHER("OTHER");

        public final String apiValue;

        Gender(String stringValue) {
            this.apiValue = stringValue;
        }

        /**
         * Matching is exact and case-sensitive; null, empty or unknown strings all give NOT_SET.
         */
        public static Gender getGender(String value) {
            if (MALE.apiValue.equals(value)) {
                return MALE;
            }
            if (FEMALE.apiValue.equals(value)) {
                return FEMALE;
            }
            if (OTHER.apiValue.equals(value)) {
                return OTHER;
            }
            return NOT_SET;
        }
    }

    /**
     * Creates an {@code User} object with a non-null and non-empty {@code identifyId}.
     *
     * @param identifyId a unique id.
     */
    public User(String identifyId) {
        super();
        // The id is stored under the short key "ide", which identifyId() reads.
        putValue("ide", identifyId);
    }

    public User(Map<String, Object> traits) {
        super(traits);
    }

    /**
     * The account id of the account the user is associated with.
     */
    public String accountId() {
        return getString("accountId");
    }

    /**
     * The city name of the user's address.
     */
    public String city() {
        return getString("city");
    }

    /**
     * The continent code of the user.
     */
    public String continentCode() {
        return getString("continent");
    }

    /**
     * The country ISO code of the user.
     */
    public String countryCode() {
        return getString("countryCode");
    }

    /**
     * The country name of the user.
     */
    public String countryName() {
        return getString("countryName");
    }

    /**
     * Additional set of key-value data associated with a user.
     */
    public Map<String, Object> customAttributes() {
        return getValueMap("customAttributes");
    }

    /**
     * The email address of the user.
     */
    public String email() {
        // Email lives under "usem"; putAll maps an incoming "email" entry to this key.
        return getString("usem");
    }

    /**
     * The first name of the user.
     */
    public String firstName() {
        return getString("firstName");
    }

    /**
     * The first time the user logs into their account.
     */
    public Date firstVisitDate() {
        // Stored as epoch milliseconds despite the variable name; 0 or absent returns null, so the
        // epoch instant itself cannot be stored.
        long epochSec = getLong("firstVisitDate", 0);
        if (epochSec == 0) return null;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epochSec);

        return cal.getTime();
    }

    /**
     * The gender of the user.
     */
    public Gender gender() {
        // An unknown stored string comes back as NOT_SET rather than failing.
        String gender = getString("gender");
        return Gender.getGender(gender);
    }

    /**
     * The unique identifier for the user.
     */
    public String identifyId() {
        return getString("ide");
    }

    /**
     * The user's unique id hash.
     */
    public String identifyIdHash() {
        return getString("userHash");
    }

    /**
     * The last name of the user.
     */
    public String lastName() {
        return getString("lastName");
    }

    /**
     * The latitude of the user.
     */
    public double latitude() {
        return getDouble("latitude", 0);
    }

    /**
     * The first time the user showed interest.
     */
    public Date leadDate() {
        long epochSec = getLong("leadDate", 0);
        if (epochSec == 0) return null;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epochSec);

        return cal.getTime();
    }

    /**
     * The longitude of the user.
     */
    public double longitude() {
        return getDouble("longitude", 0);
    }

    /**
     * The organization's DUNS number.
     */
    public long organizationDuns() {
        return getLong("organizationDuns", 0);
    }

    /**
     * The organization's number of employees.
     */
    public String organizationEmployees() {
        return getString("organizationEmployees");
    }

    /**
     * The organization's industry.
     */
    public String organizationIndustry() {
        return getString("organizationIndustry");
    }

    /**
     * The user's organization's name.
     */
    public String organizationName() {
        return getString("organization");
    }

    /**
     * The organization's revenue.
     */
    public String organizationRevenue() {
        return getString("organizationRevenue");
    }

    /**
     * The SIC code of the organization of the user.
     */
    public String organizationSicCode() {
        return getString("organizationSicCode");
    }

    /**
     * The phone number of the user.
     */
    public String phone() {
        return getString("phone");
    }

    /**
     * The postal code of the user's address.
     */
    public String postalCode() {
        return getString("postalCode");
    }

    /**
     * The region name of the user's address.
     */
    public String regionName() {
        return getString("regionName");
    }

    /**
     * @return The person&#39;s role.
     */
    public String role() {
        return getString("role");
    }

    /**
     * The score the user holds.
     */
    public int score() {
        // Returns 0 when unset, the same as a real score of 0.
        return getInt("score", 0);
    }

    /**
     * The unique Identifier of the User record in SFDC (For customers with a SFDC integration only).
     */
    public String sfdcContactId() {
        return getString("sfdcContactId");
    }

    /**
     * The first time the user signed up.
     */
    public Date signUpDate() {
        long epochSec = getLong("signUpDate", 0);
        if (epochSec == 0) return null;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epochSec);


        return cal.getTime();
    }

    /**
     * The state ISO code of the user.
     */
    public String stateCode() {
        return getString("stateCode");
    }

    /**
     * The state name of the user.
     */
    public String stateName() {
        return getString("stateName");
    }

    /**
     * The street of the user
     */
    public String street() {
        return getString("street");
    }

    /**
     * The customer's unique subscription id (For customers with multiple subscriptions only).
     */
    public String subscriptionId() {
        return getString("subscriptionId");
    }

    /**
     * The user&#39;s Time zone ID.
     */
    public String timeZone() {
        return getString("timeZone");
    }

    /**
     * The title of the user.
     */
    public String title() {
        return getString("title");
    }

    /**
     * Use this to hint the un-modifiable-ness of the values stored in the object
     *
     * @return A copy of this value map
     */
    public User unmodifiableCopy() {
        // Shallow copy in insertion order; nested maps such as customAttributes are still shared
        // with this user.
        Map<String, Object> copy = new LinkedHashMap<String, Object>(this);
        return new User(Collections.unmodifiableMap(copy));
    }

    /**
     * The account id of the account the user is associated with.
     *
     * @param accountId account id the user is associated with.
     */
    public User putAccountId(final String accountId) {
        return putValue("accountId", accountId);
    }

    @Override
    public void putAll(final Map<? extends String, ?> newValues) {
        // An incoming "email" String is also written to "usem"; super.putAll then still copies the
        // raw "email" key too. Calling get on a null map throws.
        if (newValues.get("email") != null && newValues.get("email") instanceof String) {
            putEmail((String) newValues.get("email"));
        }
        super.putAll(newValues);
    }

    /**
     * The city name of the user's address.
     *
     * @param city The city's name.
     */
    public User putCity(final String city) {
        return putValue("city", city);
    }

    public User putContinentCode(String continentCode) {
        return putValue("continent", continentCode);
    }

    public User putCountryCode(final String isoCode) {
        return putValue("countryCode", isoCode);
    }

    public User putCountryName(final String countryName) {
        return putValue("countryName", countryName);
    }

    /**
     * Additional set of key-value data associated with a user.
     *
     * @param customFields Additional set of key-value data associated with an user.
     */
    public User putCustomAttributes(final Map<String, Object> customFields) {
        return putValue("customAttributes", customFields);
    }

    /**
     * The email address of the user.
     *
     * @param email The user's email.
     */
    public User putEmail(final String email) {
        return putValue("usem", email);
    }

    /**
     * The first name of the user.
     *
     * @param firstName The user's first name.
     */
    public User putFirstName(final String firstName) {
        return putValue("firstName", firstName);
    }

    /**
     * The first time the user logged into the application, in epoch milliseconds.
     *
     * @param firstVisitDateInMillis The first time the user visited the application.
     */
    public User putFirstVisitDate(final long firstVisitDateInMillis) {
        return putValue("firstVisitDate", firstVisitDateInMillis);
    }

    /**
     * The first time the user logged into the application.
     *
     * @param firstVisitDate The first time the user visited the application.
     */
    public User putFirstVisitDate(final String firstVisitDate) {
        if (firstVisitDate != null) {
            // Stored as epoch milliseconds; a parse failure from Utils.parseDate is not caught
            // here, and null leaves the old value untouched.
            return putValue("firstVisitDate", Utils.parseDate(firstVisitDate).getTime());
        }
        return this;
    }

    /**
     * The first time the user logged into the application.
     *
     * @param firstVisitDate The first time the user visited the application.
     */
    public User putFirstVisitDate(final Date firstVisitDate) {
        if (firstVisitDate != null) {
            return putValue("firstVisitDate", firstVisitDate.getTime());
        }
        return this;
    }

    public User putGender(Gender gender) {
        // NOT_SET clears the key; any other value is stored as its apiValue string, and null
        // throws.
        if(gender == Gender.NOT_SET) {
            remove("gender");
            return this;
        }
        return putValue("gender", gender.apiValue);
    }

    /**
     * The user's unique id hash.
     *
     * @param idHash user's unique id hash.
     */
    public User putIdentifyIdHash(final String idHash) {
        return putValue("userHash", idHash);
    }

    /**
     * The last name of the user.
     *
     * @param lastName The user's last name.
     */
    public User putLastName(final String lastName) {
        return putValue("lastName", lastName);
    }

    /**
     * The latitude of the user.
     *
     * @param latitude The latitude.
     */
    public User putLatitude(final double latitude) {
        return putValue("latitude", latitude);
    }

    /**
     * The first time the user showed interest, in epoch milliseconds.
     *
     * @param leadAcquisitionDate first time to show interest.
     */
    public User putLeadDate(long leadAcquisitionDate) {
        return putValue("leadDate", leadAcquisitionDate);
    }

    /**
     * The first time the user showed interest.
     *
     * @param leadAcquisitionDate first time to show interest.
     */
    public User putLeadDate(String leadAcquisitionDate) {
        if (leadAcquisitionDate != null) {
            // Same conversion as putFirstVisitDate: parsed to milliseconds, with null ignored.
            return putValue("leadDate", Utils.parseDate(leadAcquisitionDate).getTime());
        }
        return this;
    }

    /**
     * The first time the user showed interest.
     *
     * @param leadAcquisitionDate first time to show interest.
     */
    public User putLeadDate(Date leadAcquisitionDate) {
        if (leadAcquisitionDate != null) {
            return putValue("leadDate", leadAcquisitionDate.getTime());
        }
        return this;
    }

    /**
     * The longitude of the user.
     *
     * @param longitude The longitude.
     */
    public User putLongitude(final double longitude) {
        return putValue("longitude", longitude);
    }

    /**
     * The organization's DUNS number.
     *
     * @param number The number
     */
    public User putOrganizationDuns(long number) {
        return putValue("organizationDuns", number);
    }

    /**
     * The organization's number of employees.
     *
     * @param numberOfEmployees The organization's number of employees.
     */
    public User putOrganizationEmployees(final String numberOfEmployees) {
        return putValue("organizationEmployees", numberOfEmployees);
    }

    /**
     * The organization's industry.
     *
     * @param industry The user's organization's industry.
     */
    public User putOrganizationIndustry(final String industry) {
        return putValue("organizationIndustry", industry);
    }

    /**
     * The user&#39;s organization&#39;s name.
     *
     * @param name The user's organization's name.
     */
    public User putOrganizationName(final String name) {
        return putValue("organization", name);
    }

    /**
     * The organization's revenue.
     *
     * @param revenue The user's organization's annual revenue.
     */
    public User putOrganizationRevenue(final String revenue) {
        return putValue("organizationRevenue", revenue);
    }

    /**
     * The SIC code of the organization of the user.
     *
     * @param sicCode The SIC code.
     */
    public User putOrganizationSicCode(final String sicCode) {
        return putValue("organizationSicCode", sicCode);
    }

    /**
     * The phone number of the user.
     *
     * @param phoneNumber The user's phone number.
     */
    public User putPhone(final String phoneNumber) {
        return putValue("phone", phoneNumber);
    }

    /**
     * The postal code of the user's address.
     *
     * @param zip The postal code of the user.
     */
    public User putPostalCode(final String zip) {
        return putValue("postalCode", zip);
    }

    /**
     * The region name of the user's address.
     *
     * @param region The name of the region.
     */
    public User putRegionName(final String region) {
        return putValue("regionName", region);
    }

    /**
     * @param role The person&#39;s role.
     */
    public User putRole(final String role) {
        return putValue("role", role);
    }

    /**
     * The score the user holds.
     *
     * @param score The score.
     */
    public User putScore(int score) {
        return putValue("score", score);
    }

    /**
     * The unique Identifier of the User record in SFDC (For customers with a SFDC integration only)
     *
     * @param id SFDC Id.
     */
    public User putSfdcContactId(String id) {
        return putValue("sfdcContactId", id);
    }

    /**
     * The first time the user signed up, in epoch milliseconds.
     *
     * @param signupDate user's sign up date.
     */
    public User putSignUpDate(long signupDate) {
        return putValue("signUpDate", signupDate);
    }

    /**
     * The first time the user signed up.
     *
     * @param signupDate user's sign up date.
     */
    public User putSignUpDate(String signupDate) {
        if (signupDate != null) {
            // Parsed to milliseconds; null leaves any existing value in place.
            return putValue("signUpDate", Utils.parseDate(signupDate).getTime());
        }
        return this;
    }

    /**
     * The first time the user signed up.
     *
     * @param signupDate user's sign up date.
     */
    public User putSignUpDate(Date signupDate) {
        if (signupDate != null) {
            return putValue("signUpDate", signupDate.getTime());
        }
        return this;
    }

    /**
     * The state ISO code of the user.
     *
     * @param isoCode State ISO code.
     */
    public User putStateCode(final String isoCode) {
        return putValue("stateCode", isoCode);
    }

    /**
     * The state name of the user.
     *
     * @param state user's residing state.
     */
    public User putStateName(final String state) {
        return putValue("stateName", state);
    }

    /**
     * The street of the user if specified.
     *
     * @param street The user address if specified.
     */
    public User putStreet(final String street) {
        return putValue("street", street);
    }

    /**
     * The customer's unique subscription id (For customers with multiple subscriptions only).
     *
     * @param subscription Customer subscription ID.
     */
    public User putSubscriptionId(String subscription) {
        return putValue("subscriptionId", subscription);
    }

    /**
     * Time zone of the user.
     *
     * @param timeZone IANA user time zone ID.
     */
    public User putTimeZone(String timeZone) {
        return putValue("timeZone", timeZone);
    }

    /**
     * The title of the user.
     *
     * @param title The user's title.
     */
    public User putTitle(final String title) {
        return putValue("title", title);
    }

    /**
     * @param key   Custom property key.
     * @param value Custom property value.
     * @return This {@code User} object, for chaining.
     * @see #putAccountId(String)
     * @see #putCity(String)
     * @see #putContinentCode(String)
     * @see #putCountryCode(String)
     * @see #putCountryName(String)
     * @see #putCustomAttributes(Map)
     * @see #putEmail(String)
     * @see #putFirstName(String)
     * @see #putFirstVisitDate(long)
     * @see #putFirstVisitDate(String)
     * @see #putFirstVisitDate(java.util.Date)
     * @see #putGender(Gender)
     * @see #putIdentifyIdHash(String)
     * @see #putLastName(String)
     * @see #putLatitude(double)
     * @see #putLeadDate(long)
     * @see #putLeadDate(String)
     * @see #putLeadDate(java.util.Date)
     * @see #putLongitude(double)
     * @see #putOrganizationDuns(long)
     * @see #putOrganizationEmployees(String)
     * @see #putOrganizationIndustry(String)
     * @see #putOrganizationName(String)
     * @see #putOrganizationRevenue(String)
     * @see #putOrganizationSicCode(String)
     * @see #putPhone(String)
     * @see #putPostalCode(String)
     * @see #putRegionName(String)
     * @see #putRole(String)
     * @see #putScore(int)
     * @see #putSfdcContactId(String)
     * @see #putSignUpDate(long)
     * @see #putSignUpDate(String)
     * @see #putSignUpDate(java.util.Date)
     * @see #putStateCode(String)
     * @see #putStateName(String)
     * @see #putStreet(String)
     * @see #putSubscriptionId(String)
     * @see #putTimeZone(String)
     * @see #putTitle(String)
     */
    @Override
    public User putValue(String key, Object value) {
        // Narrows the return type to User for chaining; every typed setter stores through here.
        super.putValue(key, value);
        return this;
    }
}
