/*
 * Holds one flat record of many optional text values plus a list of custom fields, and carries it
 * between JSON and Android Parcels. Gson reads the SerializedName annotations to map each field to
 * its JSON key, and toString renders the record through the shared static serializer.
 * writeToParcel writes every field in declaration order, and CREATOR must read them back in that
 * same order. Instances are built with all values, with a bit mask that nulls chosen values,
 * empty, or as a copy that swaps in new custom fields. equals and hashCode cover every field, so
 * setters change both.
 */
package com.dalmetix.android.v6.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.JsonSerializer;
import unnamed.ParcelCreator;
import com.google.gson.annotations.SerializedName;

/**
 * Final Parcelable value holder whose fields are all nullable and mutable through setters.
 * Declaration order is the single order that the constructors, the mask bits, equals, hashCode and
 * writeToParcel all follow, so a new field must be added in the same place in each of them.
 */
@StabilityInferred(parameters = 0)
public final class DecryptedContent implements Parcelable {
    /**
     * Android finds the Parcelable factory through this static CREATOR field by name. Whatever it
     * reads must consume values in exactly the order and format that writeToParcel produces,
     * including the presence flag and count for the custom-field list, or every later value is
     * misread.
     */
    public static final Parcelable.Creator<DecryptedContent> CREATOR = new ParcelCreator(10);
    /**
     * One static serializer shared by every instance; toString is its only user in this class.
     */
    public static final JsonSerializer gson = new JsonSerializer();
    /**
     * Each SerializedName value is the JSON key Gson uses for that field. Renaming the Java field
     * leaves the key unchanged, but editing the annotation changes the wire format. A field whose
     * key is absent from the input keeps whatever value it already held, which is null for an
     * instance built with the no-arg constructor.
     */
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("agent")
    private String agent;
    @SerializedName("alarm_company")
    private String alarmCompany;
    @SerializedName("airline_phone_number")
    private String airlinePhoneNumber;
    @SerializedName("airline")
    private String airline;
    @SerializedName("application")
    private String application;
    /**
     * The key is spelled apt_suit, matching the field name rather than any longer wording, so JSON
     * producers must use that exact spelling.
     */
    @SerializedName("apt_suit")
    private String aptSuit;
    @SerializedName("attorney")
    private String attorney;
    @SerializedName("authentication")
    private String authentication;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_phone")
    private String bankPhone;
    @SerializedName("bit_strength")
    private String bitStrength;
    @SerializedName("card_name")
    private String cardName;
    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("city")
    private String city;
    @SerializedName("code")
    private String code;
    @SerializedName("country")
    private String country;
    /**
     * The only field that is not a String. Because of that it needs its own handling:
     * writeToParcel writes it with a presence flag and an element count, copyWithCustomFields
     * replaces it, and hashCode and equals fold it in through the list's own hashCode and
     * equality. It sits between country and database in every ordered operation.
     */
    @SerializedName("custom_fields")
    private List<CustomField> customFields;
    @SerializedName("database")
    private String database;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("deductible")
    private String deductible;
    @SerializedName("doctor")
    private String doctor;
    @SerializedName("doctor_phone")
    private String doctorPhone;
    @SerializedName("email")
    private String email;
    @SerializedName("encryption")
    private String encryption;
    @SerializedName("executor")
    private String executor;
    /**
     * The JSON key is expiration_date even though the field, getter and setter are called expires,
     * so searching the JSON for "expires" finds nothing.
     */
    @SerializedName("expiration_date")
    private String expires;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("fips_mode")
    private String fipsMode;
    @SerializedName("format")
    private String format;
    @SerializedName("frequent_flyer_number")
    private String frequentFlyerNumber;
    @SerializedName("group_number")
    private String groupNumber;
    @SerializedName("hotel")
    private String hotel;
    @SerializedName("iban")
    private String iban;
    @SerializedName("insurance_company")
    private String insuranceCompany;
    @SerializedName("issue_date")
    private String issueDate;
    @SerializedName("issuing_bank")
    private String issuingBank;
    @SerializedName("key_type")
    private String keyType;
    @SerializedName("logo")
    private String logo;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("license_key")
    private String licenseKey;
    @SerializedName("location_of_documents")
    private String locationOfDocuments;
    @SerializedName("medicine")
    private String medicine;
    @SerializedName("member_id")
    private String memberId;
    @SerializedName("member_name")
    private String memberName;
    @SerializedName("membership_number")
    private String membershipNumber;
    @SerializedName("middle_name")
    private String middleName;
    /**
     * The key is just "name". It is separate from card_name, member_name, account_name and
     * name_on_card, which each have their own field.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("name_on_card")
    private String nameOnCard;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("number")
    private String number;
    @SerializedName("number_of_licenses")
    private String numberOfLicenses;
    @SerializedName("notes")
    private String notes;
    @SerializedName("order_number")
    private String orderNumber;
    @SerializedName("passphrase")
    private String passphrase;
    @SerializedName("password")
    private String password;
    @SerializedName("pharmacy")
    private String pharmacy;
    @SerializedName("pharmacy_phone")
    private String pharmacyPhone;
    @SerializedName("pin")
    private String pin;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("place_of_issue")
    private String placeOfIssue;
    @SerializedName("policy_number")
    private String policyNumber;
    @SerializedName("port")
    private String port;
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("prescription_number")
    private String prescriptionNumber;
    @SerializedName("prescription_plan")
    private String prescriptionPlan;
    @SerializedName("price")
    private String price;
    @SerializedName("publisher")
    private String publisher;
    @SerializedName("purchase_date")
    private String purchaseDate;
    @SerializedName("refills")
    private String refills;
    @SerializedName("renewal_date")
    private String renewalDate;
    @SerializedName("routing_number")
    private String routingNumber;
    @SerializedName("security_code")
    private String securityCode;
    @SerializedName("server")
    private String server;
    @SerializedName("smtp_server")
    private String smtpServer;
    @SerializedName("ssid")
    private String ssid;
    @SerializedName("ssh_private_key")
    private String sshPrivateKey;
    @SerializedName("ssh_public_key")
    private String sshPublicKey;
    @SerializedName("ssh_format")
    private String sshFormat;
    @SerializedName("state_province")
    private String stateProvince;
    @SerializedName("status_level")
    private String statusLevel;
    @SerializedName("support_through")
    private String supportThrough;
    @SerializedName("swift")
    private String swift;
    /**
     * Stored as plain text like every other field, so it appears in toString output, in the parcel
     * and in hashCode input the same way as any other value.
     */
    @SerializedName("two_factor_secret")
    private String twoFactorSecret;
    @SerializedName("trustee")
    private String trustee;
    @SerializedName("type")
    private String type;
    @SerializedName("username")
    private String username;
    @SerializedName("url")
    private String url;
    /**
     * Last field, and last in every ordered operation: it is the highest mask3 bit used
     * (0x10000000), the final argument of the constructors, the last term of hashCode, the last
     * check in equals and the last string written to the parcel. mask3 still has its top three
     * bits free, so the bit scheme could take a few more fields there.
     */
    @SerializedName("version")
    private String version;

    /**
     * Builds an instance with every field null, including customFields, so callers must handle
     * null from every getter.
     */
    public DecryptedContent() {
        // The masks -1, -1 and 536870911 set every mask bit that is used. -1 sets all 32 bits of
        // mask1 and mask2, and 536870911 is 2^29 - 1, which sets bits 0 to 28 of mask3, covering
        // placeOfIssue at 0x1 through version at 0x10000000. Every argument is already null, so
        // the result is all-null either way.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, -1, -1, 536870911, null);
    }

    /**
     * Main constructor, which every other construction path ends in. Parameter order is field
     * declaration order, so positional calls with adjacent String parameters (for example address1
     * and address2, or firstName and fipsMode) compile even if swapped. Only careful ordering
     * keeps values in the right fields.
     */
    public DecryptedContent(String accountName, String accountNumber, String address1, String address2, String agent,
            String alarmCompany, String airlinePhoneNumber, String airline, String application, String aptSuit,
            String attorney, String authentication, String bankName, String bankPhone, String bitStrength,
            String cardName, String cardNumber, String cardType, String city, String code, String country,
            List<CustomField> customFields, String database, String dateOfBirth, String deductible, String doctor,
            String doctorPhone, String email, String encryption, String executor, String expires, String firstName,
            String fipsMode, String format, String frequentFlyerNumber, String groupNumber, String hotel, String iban,
            String insuranceCompany, String issueDate, String issuingBank, String keyType, String logo, String lastName,
            String licenseKey, String locationOfDocuments, String medicine, String memberId, String memberName,
            String membershipNumber, String middleName, String name, String nameOnCard, String nationality,
            String number, String numberOfLicenses, String notes, String orderNumber, String passphrase,
            String password, String pharmacy, String pharmacyPhone, String pin, String phoneNumber, String placeOfIssue,
            String policyNumber, String port, String postalCode, String prescriptionNumber, String prescriptionPlan,
            String price, String publisher, String purchaseDate, String refills, String renewalDate,
            String routingNumber, String securityCode, String server, String smtpServer, String ssid,
            String sshPrivateKey, String sshPublicKey, String sshFormat, String stateProvince, String statusLevel,
            String supportThrough, String swift, String twoFactorSecret, String trustee, String type, String username,
            String url, String version) {
        // Stores each argument as given, with no null checks, trimming or validation. The
        // customFields list reference is kept rather than copied, so a caller who later mutates
        // that list also changes this object, including its equals and hashCode.
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.address1 = address1;
        this.address2 = address2;
        this.agent = agent;
        this.alarmCompany = alarmCompany;
        this.airlinePhoneNumber = airlinePhoneNumber;
        this.airline = airline;
        this.application = application;
        this.aptSuit = aptSuit;
        this.attorney = attorney;
        this.authentication = authentication;
        this.bankName = bankName;
        this.bankPhone = bankPhone;
        this.bitStrength = bitStrength;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.city = city;
        this.code = code;
        this.country = country;
        // The list is stored as the same reference, so a caller who keeps it shares it with this
        // object.
        this.customFields = customFields;
        this.database = database;
        this.dateOfBirth = dateOfBirth;
        this.deductible = deductible;
        this.doctor = doctor;
        this.doctorPhone = doctorPhone;
        this.email = email;
        this.encryption = encryption;
        this.executor = executor;
        this.expires = expires;
        this.firstName = firstName;
        this.fipsMode = fipsMode;
        this.format = format;
        this.frequentFlyerNumber = frequentFlyerNumber;
        this.groupNumber = groupNumber;
        this.hotel = hotel;
        this.iban = iban;
        this.insuranceCompany = insuranceCompany;
        this.issueDate = issueDate;
        this.issuingBank = issuingBank;
        this.keyType = keyType;
        this.logo = logo;
        this.lastName = lastName;
        this.licenseKey = licenseKey;
        this.locationOfDocuments = locationOfDocuments;
        this.medicine = medicine;
        this.memberId = memberId;
        this.memberName = memberName;
        this.membershipNumber = membershipNumber;
        this.middleName = middleName;
        this.name = name;
        this.nameOnCard = nameOnCard;
        this.nationality = nationality;
        this.number = number;
        this.numberOfLicenses = numberOfLicenses;
        this.notes = notes;
        this.orderNumber = orderNumber;
        this.passphrase = passphrase;
        this.password = password;
        this.pharmacy = pharmacy;
        this.pharmacyPhone = pharmacyPhone;
        this.pin = pin;
        this.phoneNumber = phoneNumber;
        this.placeOfIssue = placeOfIssue;
        this.policyNumber = policyNumber;
        this.port = port;
        this.postalCode = postalCode;
        this.prescriptionNumber = prescriptionNumber;
        this.prescriptionPlan = prescriptionPlan;
        this.price = price;
        this.publisher = publisher;
        this.purchaseDate = purchaseDate;
        this.refills = refills;
        this.renewalDate = renewalDate;
        this.routingNumber = routingNumber;
        this.securityCode = securityCode;
        this.server = server;
        this.smtpServer = smtpServer;
        this.ssid = ssid;
        this.sshPrivateKey = sshPrivateKey;
        this.sshPublicKey = sshPublicKey;
        this.sshFormat = sshFormat;
        this.stateProvince = stateProvince;
        this.statusLevel = statusLevel;
        this.supportThrough = supportThrough;
        this.swift = swift;
        this.twoFactorSecret = twoFactorSecret;
        this.trustee = trustee;
        this.type = type;
        this.username = username;
        this.url = url;
        this.version = version;
    }

    // Each set bit in the three masks replaces the matching argument (in field order) with null.
    public DecryptedContent(String accountName, String accountNumber, String address1, String address2, String agent,
            String alarmCompany, String airlinePhoneNumber, String airline, String application, String aptSuit,
            String attorney, String authentication, String bankName, String bankPhone, String bitStrength,
            String cardName, String cardNumber, String cardType, String city, String code, String country,
            List customFields, String database, String dateOfBirth, String deductible, String doctor,
            String doctorPhone, String email, String encryption, String executor, String expires, String firstName,
            String fipsMode, String format, String frequentFlyerNumber, String groupNumber, String hotel, String iban,
            String insuranceCompany, String issueDate, String issuingBank, String keyType, String logo, String lastName,
            String licenseKey, String locationOfDocuments, String medicine, String memberId, String memberName,
            String membershipNumber, String middleName, String name, String nameOnCard, String nationality,
            String number, String numberOfLicenses, String notes, String orderNumber, String passphrase,
            String password, String pharmacy, String pharmacyPhone, String pin, String phoneNumber, String placeOfIssue,
            String policyNumber, String port, String postalCode, String prescriptionNumber, String prescriptionPlan,
            String price, String publisher, String purchaseDate, String refills, String renewalDate,
            String routingNumber, String securityCode, String server, String smtpServer, String ssid,
            String sshPrivateKey, String sshPublicKey, String sshFormat, String stateProvince, String statusLevel,
            String supportThrough, String swift, String twoFactorSecret, String trustee, String type, String username,
            String url, String version, int mask1, int mask2, int mask3, DefaultConstructorMarker marker) {
        // Bit i of mask1 stands for the i-th argument counted from accountName, so mask1 covers
        // the 32 arguments through firstName. mask2 covers fipsMode through phoneNumber, and mask3
        // covers placeOfIssue through version. Example: mask1 = 0x3, mask2 = 0, mask3 = 0x8 passes
        // accountName, accountNumber and postalCode as null and keeps every other argument.
        // 0x80000000 is the int sign bit, but the & then != 0 test still detects it.
        this((mask1 & 1) != 0 ? null : accountName, (mask1 & 2) != 0 ? null : accountNumber,
                (mask1 & 4) != 0 ? null : address1, (mask1 & 8) != 0 ? null : address2,
                (mask1 & 0x10) != 0 ? null : agent, (mask1 & 0x20) != 0 ? null : alarmCompany,
                (mask1 & 0x40) != 0 ? null : airlinePhoneNumber, (mask1 & 0x80) != 0 ? null : airline,
                (mask1 & 0x100) != 0 ? null : application, (mask1 & 0x200) != 0 ? null : aptSuit,
                (mask1 & 0x400) != 0 ? null : attorney, (mask1 & 0x800) != 0 ? null : authentication,
                (mask1 & 0x1000) != 0 ? null : bankName, (mask1 & 0x2000) != 0 ? null : bankPhone,
                (mask1 & 0x4000) != 0 ? null : bitStrength, (mask1 & 0x8000) != 0 ? null : cardName,
                (mask1 & 0x10000) != 0 ? null : cardNumber, (mask1 & 0x20000) != 0 ? null : cardType,
                (mask1 & 0x40000) != 0 ? null : city, (mask1 & 0x80000) != 0 ? null : code,
                (mask1 & 0x100000) != 0 ? null : country, (mask1 & 0x200000) != 0 ? null : customFields,
                (mask1 & 0x400000) != 0 ? null : database, (mask1 & 0x800000) != 0 ? null : dateOfBirth,
                (mask1 & 0x1000000) != 0 ? null : deductible, (mask1 & 0x2000000) != 0 ? null : doctor,
                (mask1 & 0x4000000) != 0 ? null : doctorPhone, (mask1 & 0x8000000) != 0 ? null : email,
                (mask1 & 0x10000000) != 0 ? null : encryption, (mask1 & 0x20000000) != 0 ? null : executor,
                (mask1 & 0x40000000) != 0 ? null : expires, (mask1 & 0x80000000) != 0 ? null : firstName,
                (mask2 & 1) != 0 ? null : fipsMode, (mask2 & 2) != 0 ? null : format,
                (mask2 & 4) != 0 ? null : frequentFlyerNumber, (mask2 & 8) != 0 ? null : groupNumber,
                (mask2 & 0x10) != 0 ? null : hotel, (mask2 & 0x20) != 0 ? null : iban,
                (mask2 & 0x40) != 0 ? null : insuranceCompany, (mask2 & 0x80) != 0 ? null : issueDate,
                (mask2 & 0x100) != 0 ? null : issuingBank, (mask2 & 0x200) != 0 ? null : keyType,
                (mask2 & 0x400) != 0 ? null : logo, (mask2 & 0x800) != 0 ? null : lastName,
                (mask2 & 0x1000) != 0 ? null : licenseKey, (mask2 & 0x2000) != 0 ? null : locationOfDocuments,
                (mask2 & 0x4000) != 0 ? null : medicine, (mask2 & 0x8000) != 0 ? null : memberId,
                (mask2 & 0x10000) != 0 ? null : memberName, (mask2 & 0x20000) != 0 ? null : membershipNumber,
                (mask2 & 0x40000) != 0 ? null : middleName, (mask2 & 0x80000) != 0 ? null : name,
                (mask2 & 0x100000) != 0 ? null : nameOnCard, (mask2 & 0x200000) != 0 ? null : nationality,
                (mask2 & 0x400000) != 0 ? null : number, (mask2 & 0x800000) != 0 ? null : numberOfLicenses,
                (mask2 & 0x1000000) != 0 ? null : notes, (mask2 & 0x2000000) != 0 ? null : orderNumber,
                (mask2 & 0x4000000) != 0 ? null : passphrase, (mask2 & 0x8000000) != 0 ? null : password,
                (mask2 & 0x10000000) != 0 ? null : pharmacy, (mask2 & 0x20000000) != 0 ? null : pharmacyPhone,
                (mask2 & 0x40000000) != 0 ? null : pin, (mask2 & 0x80000000) != 0 ? null : phoneNumber,
                (mask3 & 1) != 0 ? null : placeOfIssue, (mask3 & 2) != 0 ? null : policyNumber,
                (mask3 & 4) != 0 ? null : port, (mask3 & 8) != 0 ? null : postalCode,
                (mask3 & 0x10) != 0 ? null : prescriptionNumber, (mask3 & 0x20) != 0 ? null : prescriptionPlan,
                (mask3 & 0x40) != 0 ? null : price, (mask3 & 0x80) != 0 ? null : publisher,
                (mask3 & 0x100) != 0 ? null : purchaseDate, (mask3 & 0x200) != 0 ? null : refills,
                (mask3 & 0x400) != 0 ? null : renewalDate, (mask3 & 0x800) != 0 ? null : routingNumber,
                (mask3 & 0x1000) != 0 ? null : securityCode, (mask3 & 0x2000) != 0 ? null : server,
                (mask3 & 0x4000) != 0 ? null : smtpServer, (mask3 & 0x8000) != 0 ? null : ssid,
                (mask3 & 0x10000) != 0 ? null : sshPrivateKey, (mask3 & 0x20000) != 0 ? null : sshPublicKey,
                (mask3 & 0x40000) != 0 ? null : sshFormat, (mask3 & 0x80000) != 0 ? null : stateProvince,
                (mask3 & 0x100000) != 0 ? null : statusLevel, (mask3 & 0x200000) != 0 ? null : supportThrough,
                (mask3 & 0x400000) != 0 ? null : swift, (mask3 & 0x800000) != 0 ? null : twoFactorSecret,
                (mask3 & 0x1000000) != 0 ? null : trustee, (mask3 & 0x2000000) != 0 ? null : type,
                (mask3 & 0x4000000) != 0 ? null : username, (mask3 & 0x8000000) != 0 ? null : url,
                (mask3 & 0x10000000) != 0 ? null : version);
    }

    // Copy of the given content with its custom fields replaced by the given list.
    public static DecryptedContent copyWithCustomFields(DecryptedContent content, ArrayList customFields) {
        // Reads every value except customFields from the source. A null content throws
        // NullPointerException here, before anything is built. Strings are immutable, so sharing
        // the references with the source is enough for an independent copy of those values.
        String accountName = content.accountName;
        String accountNumber = content.accountNumber;
        String address1 = content.address1;
        String address2 = content.address2;
        String agent = content.agent;
        String alarmCompany = content.alarmCompany;
        String airlinePhoneNumber = content.airlinePhoneNumber;
        String airline = content.airline;
        String application = content.application;
        String aptSuit = content.aptSuit;
        String attorney = content.attorney;
        String authentication = content.authentication;
        String bankName = content.bankName;
        String bankPhone = content.bankPhone;
        String bitStrength = content.bitStrength;
        String cardName = content.cardName;
        String cardNumber = content.cardNumber;
        String cardType = content.cardType;
        String city = content.city;
        String code = content.code;
        String country = content.country;
        String database = content.database;
        String dateOfBirth = content.dateOfBirth;
        String deductible = content.deductible;
        String doctor = content.doctor;
        String doctorPhone = content.doctorPhone;
        String email = content.email;
        String encryption = content.encryption;
        String executor = content.executor;
        String expires = content.expires;
        String firstName = content.firstName;
        String fipsMode = content.fipsMode;
        String format = content.format;
        String frequentFlyerNumber = content.frequentFlyerNumber;
        String groupNumber = content.groupNumber;
        String hotel = content.hotel;
        String iban = content.iban;
        String insuranceCompany = content.insuranceCompany;
        String issueDate = content.issueDate;
        String issuingBank = content.issuingBank;
        String keyType = content.keyType;
        String logo = content.logo;
        String lastName = content.lastName;
        String licenseKey = content.licenseKey;
        String locationOfDocuments = content.locationOfDocuments;
        String medicine = content.medicine;
        String memberId = content.memberId;
        String memberName = content.memberName;
        String membershipNumber = content.membershipNumber;
        String middleName = content.middleName;
        String name = content.name;
        String nameOnCard = content.nameOnCard;
        String nationality = content.nationality;
        String number = content.number;
        String numberOfLicenses = content.numberOfLicenses;
        String notes = content.notes;
        String orderNumber = content.orderNumber;
        String passphrase = content.passphrase;
        String password = content.password;
        String pharmacy = content.pharmacy;
        String pharmacyPhone = content.pharmacyPhone;
        String pin = content.pin;
        String phoneNumber = content.phoneNumber;
        String placeOfIssue = content.placeOfIssue;
        String policyNumber = content.policyNumber;
        String port = content.port;
        String postalCode = content.postalCode;
        String prescriptionNumber = content.prescriptionNumber;
        String prescriptionPlan = content.prescriptionPlan;
        String price = content.price;
        String publisher = content.publisher;
        String purchaseDate = content.purchaseDate;
        String refills = content.refills;
        String renewalDate = content.renewalDate;
        String routingNumber = content.routingNumber;
        String securityCode = content.securityCode;
        String server = content.server;
        String smtpServer = content.smtpServer;
        String ssid = content.ssid;
        String sshPrivateKey = content.sshPrivateKey;
        String sshPublicKey = content.sshPublicKey;
        String sshFormat = content.sshFormat;
        String stateProvince = content.stateProvince;
        String statusLevel = content.statusLevel;
        String supportThrough = content.supportThrough;
        String swift = content.swift;
        String twoFactorSecret = content.twoFactorSecret;
        String trustee = content.trustee;
        String type = content.type;
        String username = content.username;
        String url = content.url;
        String version = content.version;
        // The customFields slot, between country and database, receives the given list instead of
        // the source's list. The source is not modified. Passing null yields a copy with no custom
        // fields, and passing an empty list yields a present but empty list, which writeToParcel
        // encodes differently (flag 0 versus flag 1 with count 0).
        return new DecryptedContent(accountName, accountNumber, address1, address2, agent, alarmCompany,
                airlinePhoneNumber, airline, application, aptSuit, attorney, authentication, bankName, bankPhone,
                bitStrength, cardName, cardNumber, cardType, city, code, country, customFields, database, dateOfBirth,
                deductible, doctor, doctorPhone, email, encryption, executor, expires, firstName, fipsMode, format,
                frequentFlyerNumber, groupNumber, hotel, iban, insuranceCompany, issueDate, issuingBank, keyType, logo,
                lastName, licenseKey, locationOfDocuments, medicine, memberId, memberName, membershipNumber, middleName,
                name, nameOnCard, nationality, number, numberOfLicenses, notes, orderNumber, passphrase, password,
                pharmacy, pharmacyPhone, pin, phoneNumber, placeOfIssue, policyNumber, port, postalCode,
                prescriptionNumber, prescriptionPlan, price, publisher, purchaseDate, refills, renewalDate,
                routingNumber, securityCode, server, smtpServer, ssid, sshPrivateKey, sshPublicKey, sshFormat,
                stateProvince, statusLevel, supportThrough, swift, twoFactorSecret, trustee, type, username, url,
                version);
    }

    /**
     * Plain accessors follow. Getters return the stored reference and setters overwrite it with no
     * checks. A setter given null clears the value. Because equals and hashCode read these fields,
     * calling a setter on an instance held in a hash-based collection leaves it filed under its
     * old hash.
     */
    public final String getNationality() {
        return this.nationality;
    }

    /**
     * Getters and setters here appear in no alphabetical or field order, so search by name instead
     * of scanning.
     */
    public final void setBankName(String str) {
        this.bankName = str;
    }

    public final void setPolicyNumber(String str) {
        this.policyNumber = str;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final void setBankPhone(String str) {
        this.bankPhone = str;
    }

    public final void setPort(String str) {
        this.port = str;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final String getNumber() {
        return this.number;
    }

    public final void setBitStrength(String str) {
        this.bitStrength = str;
    }

    public final void setPostalCode(String str) {
        this.postalCode = str;
    }

    public final String getNumberOfLicenses() {
        return this.numberOfLicenses;
    }

    public final void setCardNumber(String str) {
        this.cardNumber = str;
    }

    public final void setPrescriptionNumber(String str) {
        this.prescriptionNumber = str;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final void setCardType(String str) {
        this.cardType = str;
    }

    public final void setPrescriptionPlan(String str) {
        this.prescriptionPlan = str;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getPassphrase() {
        return this.passphrase;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final void setPublisher(String str) {
        this.publisher = str;
    }

    public final String getPharmacy() {
        return this.pharmacy;
    }

    public final void setCountry(String str) {
        this.country = str;
    }

    public final void setPurchaseDate(String str) {
        this.purchaseDate = str;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getPharmacyPhone() {
        return this.pharmacyPhone;
    }

    /**
     * Takes a raw List, so the compiler does not check element types. writeToParcel and hashCode
     * treat every element as a CustomField, so any other element type causes a ClassCastException
     * when the record is parcelled.
     */
    public final void setCustomFields(List list) {
        this.customFields = list;
    }

    public final void setRefills(String str) {
        this.refills = str;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setDatabase(String str) {
        this.database = str;
    }

    public final void setRenewalDate(String str) {
        this.renewalDate = str;
    }

    public final String getPin() {
        return this.pin;
    }

    public final void setDateOfBirth(String str) {
        this.dateOfBirth = str;
    }

    public final void setRoutingNumber(String str) {
        this.routingNumber = str;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getPlaceOfIssue() {
        return this.placeOfIssue;
    }

    public final void setDeductible(String str) {
        this.deductible = str;
    }

    public final void setSecurityCode(String str) {
        this.securityCode = str;
    }

    /**
     * Returns the live list, not a copy, with a raw element type. Adding or removing elements
     * through it changes this object's equals, hashCode, JSON and parcel output.
     */
    public final List getCustomFields() {
        return this.customFields;
    }

    public final String getPolicyNumber() {
        return this.policyNumber;
    }

    public final void setDoctor(String str) {
        this.doctor = str;
    }

    public final void setServer(String str) {
        this.server = str;
    }

    public final String getPort() {
        return this.port;
    }

    public final void setDoctorPhone(String str) {
        this.doctorPhone = str;
    }

    public final void setSmtpServer(String str) {
        this.smtpServer = str;
    }

    public final String getDatabase() {
        return this.database;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setSshFormat(String str) {
        this.sshFormat = str;
    }

    public final String getPrescriptionNumber() {
        return this.prescriptionNumber;
    }

    public final void setEncryption(String str) {
        this.encryption = str;
    }

    public final void setSshPrivateKey(String str) {
        this.sshPrivateKey = str;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getPrescriptionPlan() {
        return this.prescriptionPlan;
    }

    public final void setExecutor(String str) {
        this.executor = str;
    }

    public final void setSshPublicKey(String str) {
        this.sshPublicKey = str;
    }

    public final String getPrice() {
        return this.price;
    }

    /**
     * Sets the value serialized under the JSON key expiration_date.
     */
    public final void setExpires(String str) {
        this.expires = str;
    }

    public final void setSsid(String str) {
        this.ssid = str;
    }

    public final String getPublisher() {
        return this.publisher;
    }

    public final void setFipsMode(String str) {
        this.fipsMode = str;
    }

    public final void setStateProvince(String str) {
        this.stateProvince = str;
    }

    public final String getDeductible() {
        return this.deductible;
    }

    public final String getPurchaseDate() {
        return this.purchaseDate;
    }

    public final void setFirstName(String str) {
        this.firstName = str;
    }

    public final void setStatusLevel(String str) {
        this.statusLevel = str;
    }

    public final String getRefills() {
        return this.refills;
    }

    public final void setFormat(String str) {
        this.format = str;
    }

    public final void setSupportThrough(String str) {
        this.supportThrough = str;
    }

    public final String getDoctor() {
        return this.doctor;
    }

    public final String getRenewalDate() {
        return this.renewalDate;
    }

    public final void setFrequentFlyerNumber(String str) {
        this.frequentFlyerNumber = str;
    }

    public final void setSwift(String str) {
        this.swift = str;
    }

    public final String getDoctorPhone() {
        return this.doctorPhone;
    }

    public final String getRoutingNumber() {
        return this.routingNumber;
    }

    public final void setGroupNumber(String str) {
        this.groupNumber = str;
    }

    public final void setTrustee(String str) {
        this.trustee = str;
    }

    public final String getSecurityCode() {
        return this.securityCode;
    }

    public final void setHotel(String str) {
        this.hotel = str;
    }

    public final void setTwoFactorSecret(String str) {
        this.twoFactorSecret = str;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getServer() {
        return this.server;
    }

    public final void setIban(String str) {
        this.iban = str;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final String getEncryption() {
        return this.encryption;
    }

    public final String getSmtpServer() {
        return this.smtpServer;
    }

    public final void setInsuranceCompany(String str) {
        this.insuranceCompany = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final String getSshFormat() {
        return this.sshFormat;
    }

    public final void setIssueDate(String str) {
        this.issueDate = str;
    }

    public final void setUsername(String str) {
        this.username = str;
    }

    public final String getExecutor() {
        return this.executor;
    }

    public final String getSshPrivateKey() {
        return this.sshPrivateKey;
    }

    public final void setIssuingBank(String str) {
        this.issuingBank = str;
    }

    public final void setVersion(String str) {
        this.version = str;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final String getExpires() {
        return this.expires;
    }

    public final String getSshPublicKey() {
        return this.sshPublicKey;
    }

    public final void setKeyType(String str) {
        this.keyType = str;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getSsid() {
        return this.ssid;
    }

    public final void setLastName(String str) {
        this.lastName = str;
    }

    public final String getFipsMode() {
        return this.fipsMode;
    }

    public final String getStateProvince() {
        return this.stateProvince;
    }

    public final void setLicenseKey(String str) {
        this.licenseKey = str;
    }

    public final String getAddress1() {
        return this.address1;
    }

    public final String getStatusLevel() {
        return this.statusLevel;
    }

    public final void setLocationOfDocuments(String str) {
        this.locationOfDocuments = str;
    }

    public final String getAddress2() {
        return this.address2;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getSupportThrough() {
        return this.supportThrough;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final void setLogo(String str) {
        this.logo = str;
    }

    public final String getAgent() {
        return this.agent;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getSwift() {
        return this.swift;
    }

    public final void setMedicine(String str) {
        this.medicine = str;
    }

    public final String getAirline() {
        return this.airline;
    }

    public final String getFrequentFlyerNumber() {
        return this.frequentFlyerNumber;
    }

    public final String getTrustee() {
        return this.trustee;
    }

    public final void setMemberId(String str) {
        this.memberId = str;
    }

    public final String getGroupNumber() {
        return this.groupNumber;
    }

    public final String getTwoFactorSecret() {
        return this.twoFactorSecret;
    }

    public final void setMemberName(String str) {
        this.memberName = str;
    }

    public final String getAirlinePhoneNumber() {
        return this.airlinePhoneNumber;
    }

    public final String getHotel() {
        return this.hotel;
    }

    public final String getType() {
        return this.type;
    }

    public final void setMembershipNumber(String str) {
        this.membershipNumber = str;
    }

    public final String getAlarmCompany() {
        return this.alarmCompany;
    }

    public final String getIban() {
        return this.iban;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setMiddleName(String str) {
        this.middleName = str;
    }

    public final String getInsuranceCompany() {
        return this.insuranceCompany;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final String getApplication() {
        return this.application;
    }

    public final String getIssueDate() {
        return this.issueDate;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setNameOnCard(String str) {
        this.nameOnCard = str;
    }

    public final String getAptSuit() {
        return this.aptSuit;
    }

    public final String getIssuingBank() {
        return this.issuingBank;
    }

    /**
     * Sets the value under account_name; like every setter it changes the result of hashCode.
     */
    public final void setAccountName(String str) {
        this.accountName = str;
    }

    public final void setNationality(String str) {
        this.nationality = str;
    }

    public final String getKeyType() {
        return this.keyType;
    }

    public final void setAccountNumber(String str) {
        this.accountNumber = str;
    }

    public final void setNotes(String str) {
        this.notes = str;
    }

    public final String getAttorney() {
        return this.attorney;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setAddress1(String str) {
        this.address1 = str;
    }

    public final void setNumber(String str) {
        this.number = str;
    }

    public final String getAuthentication() {
        return this.authentication;
    }

    public final String getLicenseKey() {
        return this.licenseKey;
    }

    public final void setAddress2(String str) {
        this.address2 = str;
    }

    public final void setNumberOfLicenses(String str) {
        this.numberOfLicenses = str;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final String getLocationOfDocuments() {
        return this.locationOfDocuments;
    }

    public final void setAgent(String str) {
        this.agent = str;
    }

    public final void setOrderNumber(String str) {
        this.orderNumber = str;
    }

    public final String getMedicine() {
        return this.medicine;
    }

    public final void setAirline(String str) {
        this.airline = str;
    }

    public final void setPassphrase(String str) {
        this.passphrase = str;
    }

    /**
     * Rendering goes to the shared serializer, so the text shows the field values in JSON form
     * rather than a type name and address. Any field the serializer includes, secrets among them,
     * appears in log output wherever the object is printed.
     */
    @Override
    public final String toString() {
        // The serializer is static and shared, and toString builds a fresh string on every call;
        // nothing is cached on the instance.
        String json = gson.toJson(this);
        return json;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final void setAirlinePhoneNumber(String str) {
        this.airlinePhoneNumber = str;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final String getMemberName() {
        return this.memberName;
    }

    public final void setAlarmCompany(String str) {
        this.alarmCompany = str;
    }

    public final void setPharmacy(String str) {
        this.pharmacy = str;
    }

    public final String getBankPhone() {
        return this.bankPhone;
    }

    public final String getMembershipNumber() {
        return this.membershipNumber;
    }

    public final void setApplication(String str) {
        this.application = str;
    }

    public final void setPharmacyPhone(String str) {
        this.pharmacyPhone = str;
    }

    public final String getBitStrength() {
        return this.bitStrength;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final void setAptSuit(String str) {
        this.aptSuit = str;
    }

    public final void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAttorney(String str) {
        this.attorney = str;
    }

    public final void setPin(String str) {
        this.pin = str;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getNameOnCard() {
        return this.nameOnCard;
    }

    public final void setAuthentication(String str) {
        this.authentication = str;
    }

    public final void setPlaceOfIssue(String str) {
        this.placeOfIssue = str;
    }

    /**
     * Returns 0 because none of the written values are file descriptors, which is the only content
     * flag Parcelable defines.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Value equality over every field. The class is final, so the instanceof check cannot admit a
     * subclass with different rules.
     */
    @Override
    public final boolean equals(Object o) {
        // Same reference: equal without comparing any fields.
        if (this == o) {
            return true;
        }
        // Also handles null, since instanceof is false for null.
        if (!(o instanceof DecryptedContent)) {
            return false;
        }
        // The checks are split into four chained groups that each return false on the first
        // mismatching pair. They run in declaration order from accountName to version, so the
        // result is false as soon as any one field differs.
        DecryptedContent decryptedContent = (DecryptedContent) o;
        // customFields is compared as a whole list inside this group, so element order and each
        // element's own equality decide the outcome.
        if (!Intrinsics.areEqual(this.accountName, decryptedContent.accountName) || !Intrinsics.areEqual(this.accountNumber, decryptedContent.accountNumber) || !Intrinsics.areEqual(this.address1, decryptedContent.address1) || !Intrinsics.areEqual(this.address2, decryptedContent.address2) || !Intrinsics.areEqual(this.agent, decryptedContent.agent) || !Intrinsics.areEqual(this.alarmCompany, decryptedContent.alarmCompany) || !Intrinsics.areEqual(this.airlinePhoneNumber, decryptedContent.airlinePhoneNumber) || !Intrinsics.areEqual(this.airline, decryptedContent.airline) || !Intrinsics.areEqual(this.application, decryptedContent.application) || !Intrinsics.areEqual(this.aptSuit, decryptedContent.aptSuit) || !Intrinsics.areEqual(this.attorney, decryptedContent.attorney) || !Intrinsics.areEqual(this.authentication, decryptedContent.authentication) ||
                !Intrinsics.areEqual(this.bankName, decryptedContent.bankName) || !Intrinsics.areEqual(this.bankPhone, decryptedContent.bankPhone) || !Intrinsics.areEqual(this.bitStrength, decryptedContent.bitStrength) || !Intrinsics.areEqual(this.cardName, decryptedContent.cardName) || !Intrinsics.areEqual(this.cardNumber, decryptedContent.cardNumber) || !Intrinsics.areEqual(this.cardType, decryptedContent.cardType) || !Intrinsics.areEqual(this.city, decryptedContent.city) || !Intrinsics.areEqual(this.code, decryptedContent.code) || !Intrinsics.areEqual(this.country, decryptedContent.country) || !Intrinsics.areEqual(this.customFields, decryptedContent.customFields) || !Intrinsics.areEqual(this.database, decryptedContent.database) || !Intrinsics.areEqual(this.dateOfBirth, decryptedContent.dateOfBirth) || !Intrinsics.areEqual(this.deductible, decryptedContent.deductible) || !Intrinsics.areEqual(this.doctor, decryptedContent.doctor) || !Intrinsics.areEqual(this.doctorPhone, decryptedContent.doctorPhone) || !Intrinsics.areEqual(this.email, decryptedContent.email) || !Intrinsics.areEqual(this.encryption, decryptedContent.encryption) || !Intrinsics.areEqual(this.executor, decryptedContent.executor) || !Intrinsics.areEqual(this.expires, decryptedContent.expires) || !Intrinsics.areEqual(this.firstName, decryptedContent.firstName) || !Intrinsics.areEqual(this.fipsMode, decryptedContent.fipsMode) || !Intrinsics.areEqual(this.format, decryptedContent.format) || !Intrinsics.areEqual(this.frequentFlyerNumber, decryptedContent.frequentFlyerNumber) || !Intrinsics.areEqual(this.groupNumber, decryptedContent.groupNumber) || !Intrinsics.areEqual(this.hotel, decryptedContent.hotel)) {
            return false;
        }
        // Second group, iban through nationality, reached only when every field up to hotel
        // matched.
        if (!Intrinsics.areEqual(this.iban, decryptedContent.iban) || !Intrinsics.areEqual(this.insuranceCompany, decryptedContent.insuranceCompany) || !Intrinsics.areEqual(this.issueDate, decryptedContent.issueDate) || !Intrinsics.areEqual(this.issuingBank, decryptedContent.issuingBank) || !Intrinsics.areEqual(this.keyType, decryptedContent.keyType) || !Intrinsics.areEqual(this.logo, decryptedContent.logo) || !Intrinsics.areEqual(this.lastName, decryptedContent.lastName) || !Intrinsics.areEqual(this.licenseKey, decryptedContent.licenseKey) || !Intrinsics.areEqual(this.locationOfDocuments, decryptedContent.locationOfDocuments) || !Intrinsics.areEqual(this.medicine, decryptedContent.medicine) || !Intrinsics.areEqual(this.memberId, decryptedContent.memberId) || !Intrinsics.areEqual(this.memberName, decryptedContent.memberName) || !Intrinsics.areEqual(this.membershipNumber, decryptedContent.membershipNumber) || !Intrinsics.areEqual(this.middleName, decryptedContent.middleName) || !Intrinsics.areEqual(this.name, decryptedContent.name) || !Intrinsics.areEqual(this.nameOnCard, decryptedContent.nameOnCard) || !Intrinsics.areEqual(this.nationality, decryptedContent.nationality)) {
            return false;
        }
        // Third group, number through renewalDate.
        if (!Intrinsics.areEqual(this.number, decryptedContent.number) || !Intrinsics.areEqual(this.numberOfLicenses, decryptedContent.numberOfLicenses) || !Intrinsics.areEqual(this.notes, decryptedContent.notes) || !Intrinsics.areEqual(this.orderNumber, decryptedContent.orderNumber) || !Intrinsics.areEqual(this.passphrase, decryptedContent.passphrase) || !Intrinsics.areEqual(this.password, decryptedContent.password) || !Intrinsics.areEqual(this.pharmacy, decryptedContent.pharmacy) || !Intrinsics.areEqual(this.pharmacyPhone, decryptedContent.pharmacyPhone) || !Intrinsics.areEqual(this.pin, decryptedContent.pin) || !Intrinsics.areEqual(this.phoneNumber, decryptedContent.phoneNumber) || !Intrinsics.areEqual(this.placeOfIssue, decryptedContent.placeOfIssue) || !Intrinsics.areEqual(this.policyNumber, decryptedContent.policyNumber) || !Intrinsics.areEqual(this.port, decryptedContent.port) || !Intrinsics.areEqual(this.postalCode, decryptedContent.postalCode) || !Intrinsics.areEqual(this.prescriptionNumber, decryptedContent.prescriptionNumber) || !Intrinsics.areEqual(this.prescriptionPlan, decryptedContent.prescriptionPlan) || !Intrinsics.areEqual(this.price, decryptedContent.price) || !Intrinsics.areEqual(this.publisher, decryptedContent.publisher) || !Intrinsics.areEqual(this.purchaseDate, decryptedContent.purchaseDate) || !Intrinsics.areEqual(this.refills, decryptedContent.refills) || !Intrinsics.areEqual(this.renewalDate, decryptedContent.renewalDate)) {
            return false;
        }
        // Last group, routingNumber through version. Passing it means every field pair compared
        // equal.
        if (!Intrinsics.areEqual(this.routingNumber, decryptedContent.routingNumber) || !Intrinsics.areEqual(this.securityCode, decryptedContent.securityCode) || !Intrinsics.areEqual(this.server, decryptedContent.server) || !Intrinsics.areEqual(this.smtpServer, decryptedContent.smtpServer) || !Intrinsics.areEqual(this.ssid, decryptedContent.ssid) || !Intrinsics.areEqual(this.sshPrivateKey, decryptedContent.sshPrivateKey) || !Intrinsics.areEqual(this.sshPublicKey, decryptedContent.sshPublicKey) || !Intrinsics.areEqual(this.sshFormat, decryptedContent.sshFormat) || !Intrinsics.areEqual(this.stateProvince, decryptedContent.stateProvince) || !Intrinsics.areEqual(this.statusLevel, decryptedContent.statusLevel) || !Intrinsics.areEqual(this.supportThrough, decryptedContent.supportThrough) || !Intrinsics.areEqual(this.swift, decryptedContent.swift) || !Intrinsics.areEqual(this.twoFactorSecret, decryptedContent.twoFactorSecret) || !Intrinsics.areEqual(this.trustee, decryptedContent.trustee) || !Intrinsics.areEqual(this.type, decryptedContent.type) || !Intrinsics.areEqual(this.username, decryptedContent.username) || !Intrinsics.areEqual(this.url, decryptedContent.url) || !Intrinsics.areEqual(this.version, decryptedContent.version)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in declaration order as result = (result + h) * 31, with h = 0 for a
     * null field. Trace: with every field null the result is 0. With only version = "a" (hashCode
     * 97) the result is 97, because the last term is added without multiplying. With only url =
     * "a", 97 is multiplied by 31 once to give 3007, then 0 is added for version. Products past
     * the int range wrap silently.
     */
    @Override
    public final int hashCode() {
        String accountName = this.accountName;
        // The first term starts from 0 plus the accountName hash, so the explicit result variable
        // begins here.
        int result = (accountName == null ? 0 : accountName.hashCode()) * 31;
        String accountNumber = this.accountNumber;
        result = (result + (accountNumber == null ? 0 : accountNumber.hashCode())) * 31;
        String address1 = this.address1;
        result = (result + (address1 == null ? 0 : address1.hashCode())) * 31;
        String address2 = this.address2;
        result = (result + (address2 == null ? 0 : address2.hashCode())) * 31;
        String agent = this.agent;
        result = (result + (agent == null ? 0 : agent.hashCode())) * 31;
        String alarmCompany = this.alarmCompany;
        result = (result + (alarmCompany == null ? 0 : alarmCompany.hashCode())) * 31;
        String airlinePhoneNumber = this.airlinePhoneNumber;
        result = (result + (airlinePhoneNumber == null ? 0 : airlinePhoneNumber.hashCode())) * 31;
        String airline = this.airline;
        result = (result + (airline == null ? 0 : airline.hashCode())) * 31;
        String application = this.application;
        result = (result + (application == null ? 0 : application.hashCode())) * 31;
        String aptSuit = this.aptSuit;
        result = (result + (aptSuit == null ? 0 : aptSuit.hashCode())) * 31;
        String attorney = this.attorney;
        result = (result + (attorney == null ? 0 : attorney.hashCode())) * 31;
        String authentication = this.authentication;
        result = (result + (authentication == null ? 0 : authentication.hashCode())) * 31;
        String bankName = this.bankName;
        result = (result + (bankName == null ? 0 : bankName.hashCode())) * 31;
        String bankPhone = this.bankPhone;
        result = (result + (bankPhone == null ? 0 : bankPhone.hashCode())) * 31;
        String bitStrength = this.bitStrength;
        result = (result + (bitStrength == null ? 0 : bitStrength.hashCode())) * 31;
        String cardName = this.cardName;
        result = (result + (cardName == null ? 0 : cardName.hashCode())) * 31;
        String cardNumber = this.cardNumber;
        result = (result + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
        String cardType = this.cardType;
        result = (result + (cardType == null ? 0 : cardType.hashCode())) * 31;
        String city = this.city;
        result = (result + (city == null ? 0 : city.hashCode())) * 31;
        String code = this.code;
        result = (result + (code == null ? 0 : code.hashCode())) * 31;
        String country = this.country;
        result = (result + (country == null ? 0 : country.hashCode())) * 31;
        List<CustomField> customFields = this.customFields;
        // Delegates to the list's hashCode, which depends on each CustomField's hashCode and on
        // element order.
        result = (result + (customFields == null ? 0 : customFields.hashCode())) * 31;
        String database = this.database;
        result = (result + (database == null ? 0 : database.hashCode())) * 31;
        String dateOfBirth = this.dateOfBirth;
        result = (result + (dateOfBirth == null ? 0 : dateOfBirth.hashCode())) * 31;
        String deductible = this.deductible;
        result = (result + (deductible == null ? 0 : deductible.hashCode())) * 31;
        String doctor = this.doctor;
        result = (result + (doctor == null ? 0 : doctor.hashCode())) * 31;
        String doctorPhone = this.doctorPhone;
        result = (result + (doctorPhone == null ? 0 : doctorPhone.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String encryption = this.encryption;
        result = (result + (encryption == null ? 0 : encryption.hashCode())) * 31;
        String executor = this.executor;
        result = (result + (executor == null ? 0 : executor.hashCode())) * 31;
        String expires = this.expires;
        result = (result + (expires == null ? 0 : expires.hashCode())) * 31;
        String firstName = this.firstName;
        result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String fipsMode = this.fipsMode;
        result = (result + (fipsMode == null ? 0 : fipsMode.hashCode())) * 31;
        String format = this.format;
        result = (result + (format == null ? 0 : format.hashCode())) * 31;
        String frequentFlyerNumber = this.frequentFlyerNumber;
        result = (result + (frequentFlyerNumber == null ? 0 : frequentFlyerNumber.hashCode())) * 31;
        String groupNumber = this.groupNumber;
        result = (result + (groupNumber == null ? 0 : groupNumber.hashCode())) * 31;
        String hotel = this.hotel;
        result = (result + (hotel == null ? 0 : hotel.hashCode())) * 31;
        String iban = this.iban;
        result = (result + (iban == null ? 0 : iban.hashCode())) * 31;
        String insuranceCompany = this.insuranceCompany;
        result = (result + (insuranceCompany == null ? 0 : insuranceCompany.hashCode())) * 31;
        String issueDate = this.issueDate;
        result = (result + (issueDate == null ? 0 : issueDate.hashCode())) * 31;
        String issuingBank = this.issuingBank;
        result = (result + (issuingBank == null ? 0 : issuingBank.hashCode())) * 31;
        String keyType = this.keyType;
        result = (result + (keyType == null ? 0 : keyType.hashCode())) * 31;
        String logo = this.logo;
        result = (result + (logo == null ? 0 : logo.hashCode())) * 31;
        String lastName = this.lastName;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String licenseKey = this.licenseKey;
        result = (result + (licenseKey == null ? 0 : licenseKey.hashCode())) * 31;
        String locationOfDocuments = this.locationOfDocuments;
        result = (result + (locationOfDocuments == null ? 0 : locationOfDocuments.hashCode())) * 31;
        String medicine = this.medicine;
        result = (result + (medicine == null ? 0 : medicine.hashCode())) * 31;
        String memberId = this.memberId;
        result = (result + (memberId == null ? 0 : memberId.hashCode())) * 31;
        String memberName = this.memberName;
        result = (result + (memberName == null ? 0 : memberName.hashCode())) * 31;
        String membershipNumber = this.membershipNumber;
        result = (result + (membershipNumber == null ? 0 : membershipNumber.hashCode())) * 31;
        String middleName = this.middleName;
        result = (result + (middleName == null ? 0 : middleName.hashCode())) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String nameOnCard = this.nameOnCard;
        result = (result + (nameOnCard == null ? 0 : nameOnCard.hashCode())) * 31;
        String nationality = this.nationality;
        result = (result + (nationality == null ? 0 : nationality.hashCode())) * 31;
        String number = this.number;
        result = (result + (number == null ? 0 : number.hashCode())) * 31;
        String numberOfLicenses = this.numberOfLicenses;
        result = (result + (numberOfLicenses == null ? 0 : numberOfLicenses.hashCode())) * 31;
        String notes = this.notes;
        result = (result + (notes == null ? 0 : notes.hashCode())) * 31;
        String orderNumber = this.orderNumber;
        result = (result + (orderNumber == null ? 0 : orderNumber.hashCode())) * 31;
        String passphrase = this.passphrase;
        result = (result + (passphrase == null ? 0 : passphrase.hashCode())) * 31;
        String password = this.password;
        result = (result + (password == null ? 0 : password.hashCode())) * 31;
        String pharmacy = this.pharmacy;
        result = (result + (pharmacy == null ? 0 : pharmacy.hashCode())) * 31;
        String pharmacyPhone = this.pharmacyPhone;
        result = (result + (pharmacyPhone == null ? 0 : pharmacyPhone.hashCode())) * 31;
        String pin = this.pin;
        result = (result + (pin == null ? 0 : pin.hashCode())) * 31;
        String phoneNumber = this.phoneNumber;
        result = (result + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
        String placeOfIssue = this.placeOfIssue;
        result = (result + (placeOfIssue == null ? 0 : placeOfIssue.hashCode())) * 31;
        String policyNumber = this.policyNumber;
        result = (result + (policyNumber == null ? 0 : policyNumber.hashCode())) * 31;
        String port = this.port;
        result = (result + (port == null ? 0 : port.hashCode())) * 31;
        String postalCode = this.postalCode;
        result = (result + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String prescriptionNumber = this.prescriptionNumber;
        result = (result + (prescriptionNumber == null ? 0 : prescriptionNumber.hashCode())) * 31;
        String prescriptionPlan = this.prescriptionPlan;
        result = (result + (prescriptionPlan == null ? 0 : prescriptionPlan.hashCode())) * 31;
        String price = this.price;
        result = (result + (price == null ? 0 : price.hashCode())) * 31;
        String publisher = this.publisher;
        result = (result + (publisher == null ? 0 : publisher.hashCode())) * 31;
        String purchaseDate = this.purchaseDate;
        result = (result + (purchaseDate == null ? 0 : purchaseDate.hashCode())) * 31;
        String refills = this.refills;
        result = (result + (refills == null ? 0 : refills.hashCode())) * 31;
        String renewalDate = this.renewalDate;
        result = (result + (renewalDate == null ? 0 : renewalDate.hashCode())) * 31;
        String routingNumber = this.routingNumber;
        result = (result + (routingNumber == null ? 0 : routingNumber.hashCode())) * 31;
        String securityCode = this.securityCode;
        result = (result + (securityCode == null ? 0 : securityCode.hashCode())) * 31;
        String server = this.server;
        result = (result + (server == null ? 0 : server.hashCode())) * 31;
        String smtpServer = this.smtpServer;
        result = (result + (smtpServer == null ? 0 : smtpServer.hashCode())) * 31;
        String ssid = this.ssid;
        result = (result + (ssid == null ? 0 : ssid.hashCode())) * 31;
        String sshPrivateKey = this.sshPrivateKey;
        result = (result + (sshPrivateKey == null ? 0 : sshPrivateKey.hashCode())) * 31;
        String sshPublicKey = this.sshPublicKey;
        result = (result + (sshPublicKey == null ? 0 : sshPublicKey.hashCode())) * 31;
        String sshFormat = this.sshFormat;
        result = (result + (sshFormat == null ? 0 : sshFormat.hashCode())) * 31;
        String stateProvince = this.stateProvince;
        result = (result + (stateProvince == null ? 0 : stateProvince.hashCode())) * 31;
        String statusLevel = this.statusLevel;
        result = (result + (statusLevel == null ? 0 : statusLevel.hashCode())) * 31;
        String supportThrough = this.supportThrough;
        result = (result + (supportThrough == null ? 0 : supportThrough.hashCode())) * 31;
        String swift = this.swift;
        result = (result + (swift == null ? 0 : swift.hashCode())) * 31;
        String twoFactorSecret = this.twoFactorSecret;
        result = (result + (twoFactorSecret == null ? 0 : twoFactorSecret.hashCode())) * 31;
        String trustee = this.trustee;
        result = (result + (trustee == null ? 0 : trustee.hashCode())) * 31;
        String type = this.type;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        String username = this.username;
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        String url = this.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        String version = this.version;
        // Adds the final term without the trailing * 31, ending the polynomial. Any new field
        // placed after version must move the multiply onto this term.
        return result + (version != null ? version.hashCode() : 0);
    }

    /**
     * Writes each field in declaration order. CREATOR's reader must mirror this exactly, and flags
     * is passed on unchanged to each custom field.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null, and the matching readString gives null back, so null strings
        // survive the round trip without extra markers.
        parcel.writeString(this.accountName);
        parcel.writeString(this.accountNumber);
        parcel.writeString(this.address1);
        parcel.writeString(this.address2);
        parcel.writeString(this.agent);
        parcel.writeString(this.alarmCompany);
        parcel.writeString(this.airlinePhoneNumber);
        parcel.writeString(this.airline);
        parcel.writeString(this.application);
        parcel.writeString(this.aptSuit);
        parcel.writeString(this.attorney);
        parcel.writeString(this.authentication);
        parcel.writeString(this.bankName);
        parcel.writeString(this.bankPhone);
        parcel.writeString(this.bitStrength);
        parcel.writeString(this.cardName);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.cardType);
        parcel.writeString(this.city);
        parcel.writeString(this.code);
        parcel.writeString(this.country);
        // The list is encoded as a presence int: 0 for null, otherwise 1, then the element count,
        // then each element written by its own writeToParcel. Example: null writes [0], an empty
        // list writes [1, 0], and two fields write [1, 2, first, second].
        List<CustomField> list = this.customFields;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The count is written before the elements so the reader knows how many to read. It is
            // taken from size() before iterating, so the list must not change while it is being
            // written.
            parcel.writeInt(list.size());
            Iterator<CustomField> it = list.iterator();
            while (it.hasNext()) {
                // Each element writes itself, so its layout belongs to CustomField. A null element
                // would throw here, and so would an element of another type, because iteration
                // treats it as a CustomField.
                it.next().writeToParcel(parcel, flags);
            }
        }
        // Strings resume after the list in declaration order, starting with database.
        parcel.writeString(this.database);
        parcel.writeString(this.dateOfBirth);
        parcel.writeString(this.deductible);
        parcel.writeString(this.doctor);
        parcel.writeString(this.doctorPhone);
        parcel.writeString(this.email);
        parcel.writeString(this.encryption);
        parcel.writeString(this.executor);
        parcel.writeString(this.expires);
        parcel.writeString(this.firstName);
        parcel.writeString(this.fipsMode);
        parcel.writeString(this.format);
        parcel.writeString(this.frequentFlyerNumber);
        parcel.writeString(this.groupNumber);
        parcel.writeString(this.hotel);
        parcel.writeString(this.iban);
        parcel.writeString(this.insuranceCompany);
        parcel.writeString(this.issueDate);
        parcel.writeString(this.issuingBank);
        parcel.writeString(this.keyType);
        parcel.writeString(this.logo);
        parcel.writeString(this.lastName);
        parcel.writeString(this.licenseKey);
        parcel.writeString(this.locationOfDocuments);
        parcel.writeString(this.medicine);
        parcel.writeString(this.memberId);
        parcel.writeString(this.memberName);
        parcel.writeString(this.membershipNumber);
        parcel.writeString(this.middleName);
        parcel.writeString(this.name);
        parcel.writeString(this.nameOnCard);
        parcel.writeString(this.nationality);
        parcel.writeString(this.number);
        parcel.writeString(this.numberOfLicenses);
        parcel.writeString(this.notes);
        parcel.writeString(this.orderNumber);
        parcel.writeString(this.passphrase);
        parcel.writeString(this.password);
        parcel.writeString(this.pharmacy);
        parcel.writeString(this.pharmacyPhone);
        parcel.writeString(this.pin);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.placeOfIssue);
        parcel.writeString(this.policyNumber);
        parcel.writeString(this.port);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.prescriptionNumber);
        parcel.writeString(this.prescriptionPlan);
        parcel.writeString(this.price);
        parcel.writeString(this.publisher);
        parcel.writeString(this.purchaseDate);
        parcel.writeString(this.refills);
        parcel.writeString(this.renewalDate);
        parcel.writeString(this.routingNumber);
        parcel.writeString(this.securityCode);
        parcel.writeString(this.server);
        parcel.writeString(this.smtpServer);
        parcel.writeString(this.ssid);
        parcel.writeString(this.sshPrivateKey);
        parcel.writeString(this.sshPublicKey);
        parcel.writeString(this.sshFormat);
        parcel.writeString(this.stateProvince);
        parcel.writeString(this.statusLevel);
        parcel.writeString(this.supportThrough);
        parcel.writeString(this.swift);
        parcel.writeString(this.twoFactorSecret);
        parcel.writeString(this.trustee);
        parcel.writeString(this.type);
        parcel.writeString(this.username);
        parcel.writeString(this.url);
        // Last value written. The reader must stop after version, and any new field appended here
        // must also be read last.
        parcel.writeString(this.version);
    }
}
