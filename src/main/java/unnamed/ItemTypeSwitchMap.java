/*
 * Builds a table from each ItemType constant's ordinal to a fixed case number from 1 to 28. A
 * switch over ItemType can branch on these numbers instead of the ordinals. SshKey, for example,
 * always maps to 23, wherever it sits in the enum's declaration order.
 */
package unnamed;

import com.dalmetix.android.model.ItemType;

public abstract class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$dalmetix$android$model$ItemType;

    static {
        // Sized by the enum's constant count at run time. Any ordinal without an assignment keeps
        // 0, which matches none of the numbered cases.
        int[] map = new int[ItemType.values().length];
        // Each assignment has its own try. A constant missing from the ItemType present at run
        // time raises NoSuchFieldError, which leaves only that slot at 0 while the remaining
        // assignments still run.
        try {
            map[ItemType.Address.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Alarm.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Application.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.BankAccount.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Company.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.CreditCard.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Database.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.DriversLicense.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Email.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.EmailAccount.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.EstatePlan.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.FrequentFlyer.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.HealthInsurance.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.HotelRewards.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.InstantMessenger.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Insurance.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.MemberId.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Name.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Note.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Passport.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Phone.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Prescription.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.SshKey.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Server.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.SocialSecurity.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.SoftwareLicense.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.Website.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[ItemType.WiFi.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        // Assigned once, after every slot has been attempted.
        $SwitchMap$com$dalmetix$android$model$ItemType = map;
    }
}
