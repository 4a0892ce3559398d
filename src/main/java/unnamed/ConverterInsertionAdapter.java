/*
 * Performs Room inserts into person_table and system_data_table with one class. createQuery
 * returns the INSERT statement for the type, and bind fills its placeholders in the same column
 * order. Dates, enums and lists become text through the DAO's converters. INSERT OR REPLACE
 * replaces an existing row with the same key instead of failing. bind casts by type, so the row
 * class must match the type given at construction.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotro.conversations.app.db.daos.PeopleDao_Impl;
import com.brarotro.conversations.app.db.entities.PersonTable;
import com.brarotro.conversations.app.db.entities.SystemDataTable;

/**
 * Room insertion adapter of the people tables whose rows go through the DAO's type converters:
 * 0 persons, 1 (or any other type) system data. A zero or null id is stored as NULL so SQLite
 * assigns the key.
 */
public final class ConverterInsertionAdapter extends EntityInsertionAdapter {
    /**
     * The DAO is kept so its converter instances can be reached through the static accessors.
     */
    public final PeopleDao_Impl dao;

    public final int type;

    public ConverterInsertionAdapter(PeopleDao_Impl dao, RoomDatabase database, int type) {
        super(database);
        this.dao = dao;
        this.type = type;
    }

    @Override
    public final String createQuery() {
        if (this.type == 0) {
            return "INSERT OR REPLACE INTO `person_table` (`id`,`createdAt`,`modifiedAt`,`firstName`,`middleName`,`lastName`,`gender`,`address`,`city`,`country`,`birthDate`,`profilePicture`,`externalId`,`origin`,`modifiedFrom`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        // In this statement the id comes last, at placeholder 7, so bind writes it after the six
        // data columns.
        return "INSERT OR REPLACE INTO `system_data_table` (`ownerId`,`ownerType`,`registrationEnabled`,`os`,`cloudType`,`sdkName`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        if (this.type == 0) {
            PersonTable row = (PersonTable) object;
            // Only a null person id is bound as NULL. A zero id is written as 0, because the
            // person statement has no nullif.
            if (row.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, row.getId().longValue());
            }
            // Each converter turns its value into text. bindText sends a null result to bindNull,
            // because bindString takes only non-null text.
            bindText(statement, 2, PeopleDao_Impl.getLocalDateTimeConverter(this.dao).toString(row.getCreatedAt()));
            bindText(statement, 3, PeopleDao_Impl.getLocalDateTimeConverter(this.dao).toString(row.getModifiedAt()));
            bindText(statement, 4, row.getFirstName());
            bindText(statement, 5, row.getMiddleName());
            bindText(statement, 6, row.getLastName());
            bindText(statement, 7, PeopleDao_Impl.getGenderConverter(this.dao).toString(row.getGender()));
            bindText(statement, 8, row.getAddress());
            bindText(statement, 9, row.getCity());
            bindText(statement, 10, row.getCountry());
            bindText(statement, 11, PeopleDao_Impl.getLocalDateConverter(this.dao).toString(row.getBirthDate()));
            bindText(statement, 12, row.getProfilePicture());
            bindText(statement, 13, row.getExternalId());
            bindText(statement, 14, PeopleDao_Impl.getSourceConverter(this.dao).toString(row.getOrigin()));
            // Origin and modifiedFrom share the source converter, so the same value is stored as
            // the same text in both columns.
            bindText(statement, 15, PeopleDao_Impl.getSourceConverter(this.dao).toString(row.getModifiedFrom()));
            // The tag list is stored as one text column produced by the list converter.
            bindText(statement, 16, PeopleDao_Impl.getStringListConverter(this.dao).toString(row.getTags()));
            return;
        }
        SystemDataTable row = (SystemDataTable) object;
        // ownerId is bound directly, with no NULL case.
        statement.bindLong(1, row.getOwnerId());
        bindText(statement, 2, PeopleDao_Impl.getSystemDataTypeConverter(this.dao).toString(row.getOwnerType()));
        // An unset registration flag stays NULL, which is stored separately from false (0).
        if (row.getRegistrationEnabled() == null) {
            statement.bindNull(3);
        } else {
            // Room stores a Boolean as 1 or 0.
            statement.bindLong(3, row.getRegistrationEnabled().booleanValue() ? 1L : 0L);
        }
        bindText(statement, 4, row.getOs());
        bindText(statement, 5, row.getCloudType());
        bindText(statement, 6, row.getSdkName());
        statement.bindLong(7, row.getId());
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
