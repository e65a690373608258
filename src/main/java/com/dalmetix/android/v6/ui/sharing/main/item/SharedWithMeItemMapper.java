/*
 * Turns share batches into SharedWithMeItem rows for the shared-with-me list. buildItems opens one
 * SecureItemShareDao on the repository's database helper, then walks the batches in order,
 * skipping any for which the repository finds no own share. For each kept batch it picks a
 * recipient to show. Only when the own share's status is SHARED does it also build an item-name
 * summary and a formatted expiration date. loadItems hands this mapper to a new ItemFlow.
 */
package com.dalmetix.android.v6.ui.sharing.main.item;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.ShareStatus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import android.text.TextUtils;
import unnamed.ItemFlow;
import unnamed.RuntimeChecks;
import unnamed.SecureItemShareDao;
import unnamed.ShareRepository;
import unnamed.SharedWithMeItem;
import unnamed.StringHelper;

public final class SharedWithMeItemMapper {
    /**
     * Uses the short date-time style in the default time zone read when the mapper is created, so
     * a later change of the default zone does not reach an existing instance.
     */
    public final DateTimeFormatter dateFormatter = DateTimeFormat.shortDateTime().withZone(DateTimeZone.getDefault());

    /**
     * Every element of list must be a ShareBatch, since the loop casts them. The result keeps the
     * input order and has at most one item per batch, and an empty list gives an empty result. A
     * SQLException from opening the DAO surfaces as DataException.
     */
    public final ArrayList buildItems(ShareRepository shareRepository, final List list) throws DataException {
        SecureItemShareDao secureItemShareDao;
        try {
            // keeps the SQLException catch below valid for the compiler
            if (false) {
                throw (SQLException) null;
            }
            secureItemShareDao = new SecureItemShareDao(shareRepository.dbHelper, 0);
        } catch (SQLException e) {
            throw new DataException(e);
        }
        ArrayList arrayList = new ArrayList();
        for (ShareBatch shareBatch : (List<ShareBatch>) list) {
            // A batch without an own share yields no item at all.
            Share findOwnShare = shareRepository.findOwnShare(shareBatch);
            if (findOwnShare != null) {
                String sender = findOwnShare.getSender();
                Iterator it = shareBatch.getShareRecipients(true).iterator();
                RuntimeChecks.checkNotNullValue(it, "iterator(...)");
                ShareRecipient shareRecipient = null;
                ShareRecipient shareRecipient2 = null;
                // prefer the recipient matching the sender, else the first owner
                while (true) {
                    if (!it.hasNext()) {
                        shareRecipient2 = null;
                        break;
                    }
                    shareRecipient2 = (ShareRecipient) it.next();
                    // The first OWNER is remembered before the sender test, so a recipient that is
                    // both owner and sender still ends the loop through the sender match.
                    if (shareRecipient == null && shareRecipient2.permission == Permission.OWNER) {
                        shareRecipient = shareRecipient2;
                    }
                    if (StringHelper.equals(sender, shareRecipient2.email, true)) {
                        break;
                    }
                }
                // shareRecipient2 is null here only when the loop ran out without a sender match.
                // The first owner then stands in, and if there was no owner either, the item gets
                // a null recipient.
                if (shareRecipient2 == null) {
                    shareRecipient2 = shareRecipient;
                }
                // Only a SHARED own share gets names and expiry. For any other status both strings
                // stay null and z passes false.
                boolean z = findOwnShare.getStatus() == ShareStatus.SHARED;
                String str = null;
                String str2 = null;
                if (z) {
                    final ArrayList<String> itemNamesInBatch = secureItemShareDao.getItemNamesInBatch(shareBatch);
                    String batchItemNames;
                    // A batch with no names leaves the summary null rather than an empty string.
                    if (itemNamesInBatch.size() > 0) {
                        int size = itemNamesInBatch.size();
                        ArrayList shownNames = new ArrayList();
                        // at most three names, then the count of the rest
                        for (int i = 0; i < size; i++) {
                            // With five names a to e the result is "a, b, c, (+2)". With exactly
                            // three it is "a, b, c", because the loop ends before i reaches 3.
                            if (i >= 3) {
                                shownNames.add("(+" + (size - 3) + ")");
                                break;
                            }
                            shownNames.add(itemNamesInBatch.get(i));
                        }
                        batchItemNames = TextUtils.join(", ", shownNames);
                    } else {
                        batchItemNames = null;
                    }
                    DateTime expirationDate = shareBatch.getExpirationDate();
                    // A batch without an expiration date leaves the expiry string null.
                    if (expirationDate != null) {
                        str2 = this.dateFormatter.print(expirationDate);
                    }
                    str = batchItemNames;
                }
                // The last flag is true only for a batch on an organization profile where the user
                // is not the owner.
                arrayList.add(new SharedWithMeItem(shareBatch, findOwnShare, shareRecipient2, str, str2, z, shareBatch.isOrganizationProfile() && shareBatch.isNotOwner()));
            }
        }
        return arrayList;
    }

    public final ItemFlow loadItems() {
        return new ItemFlow(this);
    }
}
