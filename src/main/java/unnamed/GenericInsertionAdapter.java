/*
 * Room insertion adapter shared by nine entity tables, where the int given at construction picks
 * both the INSERT statement returned by createQuery and the way bind copies an entity's fields
 * into it. Room takes the statement text from createQuery and calls bind for each entity, so both
 * switches must map a type to the same table, and the object passed to bind must be that table's
 * entity class or the cast throws ClassCastException. Every statement is INSERT OR REPLACE, so a
 * row that conflicts with an existing key overwrites it instead of failing.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotro.conversations.app.db.entities.AdditionalDataTable;
import com.brarotro.conversations.app.db.entities.ContactInformationTable;
import com.brarotro.conversations.app.db.entities.EmailContactTable;
import com.brarotro.conversations.app.db.entities.FacebookContactTable;
import com.brarotro.conversations.app.db.entities.FormTable;
import com.brarotro.conversations.app.db.entities.LineContactTable;
import com.brarotro.conversations.app.db.entities.PhoneContactTable;
import com.brarotro.conversations.app.db.entities.PushContactTable;
import com.brarotro.conversations.app.db.entities.TransferQueueTable;

public final class GenericInsertionAdapter extends EntityInsertionAdapter {

    /**
     * 0 forms_table, 1 contact_information_table, 2 phone_contact_table, 3 email_contact_table, 4
     * facebook_contact_table, 5 push_contact_table, 6 line_contact_table, 7 additional_data_table,
     * and any other value transfer_queue_table.
     */
    public final int tableType;

    public GenericInsertionAdapter(RoomDatabase database, int tableType) {
        super(database);
        this.tableType = tableType;
    }

    @Override
    public final String createQuery() {
        // Placeholders are numbered from 1 in the column order listed in each statement, and bind
        // must fill them in that same order.
        switch (this.tableType) {
            case 0: {
                return "INSERT OR REPLACE INTO `forms_table` (`id`,`title`) VALUES (?,?)";
            }
            case 1: {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0
                // is written with a NULL id rather than 0, while a nonzero id is written as is.
                return "INSERT OR REPLACE INTO `contact_information_table` (`personId`,`id`) VALUES (?,nullif(?, 0))";
            }
            case 2: {
                return "INSERT OR REPLACE INTO `phone_contact_table` (`contactInfoId`,`number`,`id`) VALUES (?,?,nullif(?, 0))";
            }
            case 3: {
                return "INSERT OR REPLACE INTO `email_contact_table` (`contactInfoId`,`address`,`id`) VALUES (?,?,nullif(?, 0))";
            }
            case 4: {
                return "INSERT OR REPLACE INTO `facebook_contact_table` (`contactInfoId`,`applicationId`,`userId`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }
            case 5: {
                return "INSERT OR REPLACE INTO `push_contact_table` (`contactInfoId`,`isPrimary`,`applicationId`,`registrationId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }
            case 6: {
                return "INSERT OR REPLACE INTO `line_contact_table` (`contactInfoId`,`applicationId`,`userId`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }
            case 7: {
                return "INSERT OR REPLACE INTO `additional_data_table` (`ownerId`,`firstName`,`lastName`,`birthDate`,`gender`,`middleName`,`email`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }
            default: {
                // Reached for every type outside 0 to 7; queueId is a string key with no nullif
                // wrapping.
                return "INSERT OR REPLACE INTO `transfer_queue_table` (`queueId`,`queueName`,`active`,`autoAssignmentEnabled`) VALUES (?,?,?,?)";
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        switch (this.tableType) {
            case 0: {
                FormTable formTable = (FormTable) object;
                supportSQLiteStatement.bindString(1, formTable.getId());
                // bindString requires a non-null value, so each nullable column is checked first
                // and bound as NULL instead.
                if (formTable.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, formTable.getTitle());
                }
                return;
            }
            case 1: {
                ContactInformationTable contactInformationTable = (ContactInformationTable) object;
                supportSQLiteStatement.bindLong(1, contactInformationTable.getPersonId());
                // The id goes last in every contact statement, matching the trailing nullif
                // placeholder.
                supportSQLiteStatement.bindLong(2, contactInformationTable.getId());
                return;
            }
            case 2: {
                PhoneContactTable phoneContactTable = (PhoneContactTable) object;
                supportSQLiteStatement.bindLong(1, phoneContactTable.getContactInfoId());
                // E.g. a phone entity with contactInfoId 7, number null and id 0 binds 7, NULL, 0,
                // and the statement stores 7, NULL, NULL.
                if (phoneContactTable.getNumber() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, phoneContactTable.getNumber());
                }
                supportSQLiteStatement.bindLong(3, phoneContactTable.getId());
                return;
            }
            case 3: {
                EmailContactTable emailContactTable = (EmailContactTable) object;
                supportSQLiteStatement.bindLong(1, emailContactTable.getContactInfoId());
                if (emailContactTable.getAddress() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, emailContactTable.getAddress());
                }
                supportSQLiteStatement.bindLong(3, emailContactTable.getId());
                return;
            }
            case 4: {
                FacebookContactTable facebookContactTable = (FacebookContactTable) object;
                // Cases 4 and 6 have the same column layout and bind identically: contactInfoId,
                // applicationId, userId, then id.
                supportSQLiteStatement.bindLong(1, facebookContactTable.getContactInfoId());
                if (facebookContactTable.getApplicationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, facebookContactTable.getApplicationId());
                }
                if (facebookContactTable.getUserId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, facebookContactTable.getUserId());
                }
                supportSQLiteStatement.bindLong(4, facebookContactTable.getId());
                return;
            }
            case 5: {
                PushContactTable pushContactTable = (PushContactTable) object;
                supportSQLiteStatement.bindLong(1, pushContactTable.getContactInfoId());
                // SQLite has no boolean type, so isPrimary is stored as 1 or 0 and a null Boolean
                // as NULL; e.g. true binds 1 at index 2.
                Integer isPrimary;
                if (pushContactTable.isPrimary() == null) {
                    isPrimary = null;
                } else {
                    isPrimary = pushContactTable.isPrimary() ? Integer.valueOf(1) : Integer.valueOf(0);
                }
                if (isPrimary == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, isPrimary.intValue());
                }
                if (pushContactTable.getApplicationId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, pushContactTable.getApplicationId());
                }
                if (pushContactTable.getRegistrationId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, pushContactTable.getRegistrationId());
                }
                // Index 5 is the nullif placeholder, so an id of 0 arrives as NULL.
                supportSQLiteStatement.bindLong(5, pushContactTable.getId());
                return;
            }
            case 6: {
                LineContactTable lineContactTable = (LineContactTable) object;
                supportSQLiteStatement.bindLong(1, lineContactTable.getContactInfoId());
                if (lineContactTable.getApplicationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, lineContactTable.getApplicationId());
                }
                if (lineContactTable.getUserId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, lineContactTable.getUserId());
                }
                supportSQLiteStatement.bindLong(4, lineContactTable.getId());
                return;
            }
            case 7: {
                AdditionalDataTable additionalDataTable = (AdditionalDataTable) object;
                // ownerId is bound as a long at index 1, the six optional strings at 2 to 7 in
                // column order, and the id at 8.
                supportSQLiteStatement.bindLong(1, additionalDataTable.getOwnerId());
                if (additionalDataTable.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, additionalDataTable.getFirstName());
                }
                if (additionalDataTable.getLastName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, additionalDataTable.getLastName());
                }
                if (additionalDataTable.getBirthDate() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, additionalDataTable.getBirthDate());
                }
                if (additionalDataTable.getGender() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, additionalDataTable.getGender());
                }
                if (additionalDataTable.getMiddleName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, additionalDataTable.getMiddleName());
                }
                if (additionalDataTable.getEmail() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, additionalDataTable.getEmail());
                }
                supportSQLiteStatement.bindLong(8, additionalDataTable.getId());
                return;
            }
            default: {
                TransferQueueTable transferQueueTable = (TransferQueueTable) object;
                // queueId is bound with no null check and no nullif, so the string key is stored
                // exactly as given.
                supportSQLiteStatement.bindString(1, transferQueueTable.getQueueId());
                if (transferQueueTable.getQueueName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, transferQueueTable.getQueueName());
                }
                // active and autoAssignmentEnabled use the same mapping as isPrimary: true 1,
                // false 0, null NULL.
                Integer active;
                if (transferQueueTable.getActive() == null) {
                    active = null;
                } else {
                    active = transferQueueTable.getActive() ? Integer.valueOf(1) : Integer.valueOf(0);
                }
                if (active == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, active.intValue());
                }
                Integer autoAssignmentEnabled = null;
                if (transferQueueTable.getAutoAssignmentEnabled() != null) {
                    autoAssignmentEnabled = transferQueueTable.getAutoAssignmentEnabled() ? Integer.valueOf(1) : Integer.valueOf(0);
                }
                if (autoAssignmentEnabled == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, autoAssignmentEnabled.intValue());
                }
                return;
            }
        }
    }
}
