/*
 * Runs one prepared Room query against the DAO's database and turns the cursor rows into entity
 * objects, with an integer kind fixed at construction choosing the mapping that call() performs.
 * Kinds 0 and 1 return one PersonTable or null, 2 through 4 a list of PersonTable, 5 and 11 a
 * single ContactInformationTable or AdditionalDataTable, 6 through 10 lists of contact entities,
 * and every other kind one SystemDataTable. Each branch gets the database and all type converters
 * from the shared DAO, resolves column indexes by name before reading any row, and closes the
 * cursor in a finally block. Kinds 1 and 4 keep their query after running, while every other kind
 * releases it.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brarotro.conversations.app.db.daos.PeopleDao_Impl;
import com.brarotro.conversations.app.db.entities.AdditionalDataTable;
import com.brarotro.conversations.app.db.entities.ContactInformationTable;
import com.brarotro.conversations.app.db.entities.EmailContactTable;
import com.brarotro.conversations.app.db.entities.FacebookContactTable;
import com.brarotro.conversations.app.db.entities.LineContactTable;
import com.brarotro.conversations.app.db.entities.PersonTable;
import com.brarotro.conversations.app.db.entities.PhoneContactTable;
import com.brarotro.conversations.app.db.entities.PushContactTable;
import com.brarotro.conversations.app.db.entities.SystemDataTable;
import com.brarotro.conversations.app.db.entities.SystemDataType;
import com.brarotro.conversations.sdk.models.people.Gender;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The result type depends on queryKind. Single-row kinds give an entity or null, and list kinds
 * give an ArrayList that may be empty but is never null. Because Callable is used raw, call()
 * returns Object, so each caller must cast to the type that matches the kind it built the instance
 * with.
 */
public final class PersonQueryCallable implements Callable {
    /**
     * Supplies the database through PeopleDao_Impl.getDb and every converter that turns stored
     * text into dates, genders, sources, tag lists and system data types. It is read on each call
     * and never reassigned.
     */
    public final PeopleDao_Impl dao;
    /**
     * Selects the branch in both call() and finalize. Values 0 through 11 have their own handling,
     * and any other value, negative or above 11, falls to the system-data branch. It also decides
     * whether the query is released once it has run.
     */
    public final int queryKind;
    /**
     * The bound query this instance owns. After release() it goes back to Room's pool of reusable
     * queries, so this instance must not run it again.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the collaborators and runs nothing; the query executes only when call() is invoked.
     * The parameter order is dao, query and then kind, which differs from the field order, so
     * check call sites carefully.
     */
    public PersonQueryCallable(PeopleDao_Impl peopleDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryKind = i;
        this.dao = peopleDao_Impl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns an AdditionalDataTable built from the first row only, or null when the query matches
     * no rows; any later rows are ignored.
     */
    private final Object loadAdditionalData() {
        AdditionalDataTable additionalDataTable = null;
        // The trailing false and null are DBUtil.query's copy flag and cancellation signal; every
        // branch opens its cursor with this same call.
        Cursor cursor = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
        try {
            // Indexes are resolved by column name before any row is read, so the order of columns
            // in the SQL does not matter. A missing column throws here, still inside try, so the
            // finally block closes the cursor and releases the query anyway.
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
            int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
            int index7 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int index8 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            if (cursor.moveToFirst()) {
                // ownerId is read as a long and id as an int, with no null check on either, while
                // each text column maps SQL NULL to Java null. The arguments follow the entity
                // constructor order, so middleName and email come after gender here.
                additionalDataTable = new AdditionalDataTable(cursor.getLong(index), cursor.isNull(index2) ? null : cursor.getString(index2), cursor.isNull(index3) ? null : cursor.getString(index3), cursor.isNull(index4) ? null : cursor.getString(index4), cursor.isNull(index5) ? null : cursor.getString(index5), cursor.isNull(index6) ? null : cursor.getString(index6), cursor.isNull(index7) ? null : cursor.getString(index7), cursor.getInt(index8));
            }
            return additionalDataTable;
        } finally {
            // The cursor is closed before the query is released, and both steps run on success, on
            // an empty result and when a lookup or constructor throws.
            cursor.close();
            // From here the query is back in Room's pool, so this instance's call() must not be
            // run a second time for this kind.
            this.query.release();
        }
    }

    /**
     * Maps the first row's personId and id, both read as primitive longs, into a
     * ContactInformationTable, or returns null when no row matches.
     */
    private final Object loadContactInformation() {
        ContactInformationTable contactInformationTable = null;
        Cursor cursor = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
        try {
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "personId");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            if (cursor.moveToFirst()) {
                contactInformationTable = new ContactInformationTable(cursor.getLong(index), cursor.getLong(index2));
            }
            return contactInformationTable;
        } finally {
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Maps every row to an EmailContactTable. Only address may be null, while contactInfoId and id
     * are read directly as longs; with no rows the method returns an empty list.
     */
    private final Object loadEmailContacts() {
        Cursor cursor = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
        try {
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "contactInfoId");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Setting the capacity to the cursor's row count means adding every row never makes
            // the list grow.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // A newly opened cursor sits before the first row, so moveToNext reaches row 0 first
            // and returns false after the last row. With zero rows the loop body never runs.
            while (cursor.moveToNext()) {
                arrayList.add(new EmailContactTable(cursor.getLong(index), cursor.isNull(index2) ? null : cursor.getString(index2), cursor.getLong(index3)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Follows the same pattern as the email loader, but with two nullable text columns,
     * applicationId and userId, and it builds FacebookContactTable objects.
     */
    private final Object loadFacebookContacts() {
        Cursor cursor = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
        try {
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "contactInfoId");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new FacebookContactTable(cursor.getLong(index), cursor.isNull(index2) ? null : cursor.getString(index2), cursor.isNull(index3) ? null : cursor.getString(index3), cursor.getLong(index4)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Reads the same four columns with the same null handling as the FacebookContactTable loader;
     * the only difference is that it builds LineContactTable objects.
     */
    private final Object loadLineContacts() {
        Cursor cursor = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
        try {
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "contactInfoId");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new LineContactTable(cursor.getLong(index), cursor.isNull(index2) ? null : cursor.getString(index2), cursor.isNull(index3) ? null : cursor.getString(index3), cursor.getLong(index4)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Serves kind 4 and builds a list of PersonTable. Its finally block closes only the cursor, so
     * the bound query stays usable and this branch can run again on each later call() of the same
     * instance.
     */
    private final Object loadPersons() {
        Cursor cursor = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
        try {
            // The same sixteen PersonTable columns are resolved here and in cases 0 to 3 of
            // call(). Any change to the person schema or the constructor has to be repeated in all
            // five places.
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedAt");
            int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
            int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int index7 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int index8 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int index9 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int index10 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int index11 = CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
            int index12 = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicture");
            int index13 = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
            int index14 = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            int index15 = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedFrom");
            int index16 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            // The capacity equals the number of rows, so filling the list never reallocates.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // externalId is declared inside the loop and reset to null for each row, so a NULL
                // column in one row cannot carry over the previous row's value.
                String externalId = null;
                // Unlike the contact tables, the person id is boxed and nullable, so a NULL id
                // column yields a PersonTable whose id is null.
                Long l2 = cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
                String string = cursor.isNull(index2) ? null : cursor.getString(index2);
                String string2 = cursor.isNull(index3) ? null : cursor.getString(index3);
                String string3 = cursor.isNull(index4) ? null : cursor.getString(index4);
                String string4 = cursor.isNull(index5) ? null : cursor.getString(index5);
                String string5 = cursor.isNull(index6) ? null : cursor.getString(index6);
                String string6 = cursor.isNull(index7) ? null : cursor.getString(index7);
                String string7 = cursor.isNull(index8) ? null : cursor.getString(index8);
                String string8 = cursor.isNull(index9) ? null : cursor.getString(index9);
                String string9 = cursor.isNull(index10) ? null : cursor.getString(index10);
                String string10 = cursor.isNull(index11) ? null : cursor.getString(index11);
                String string11 = cursor.isNull(index12) ? null : cursor.getString(index12);
                if (!cursor.isNull(index13)) {
                    externalId = cursor.getString(index13);
                }
                // Plain text columns pass through unchanged. createdAt and modifiedAt go through
                // the LocalDateTime converter, birthDate through the LocalDate converter, gender
                // through the gender converter, origin and modifiedFrom through the same source
                // converter, and tags through the string-list converter. Each converter is fetched
                // from the dao at every use, and it receives null whenever its column is NULL.
                arrayList.add(new PersonTable(l2, PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string), PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string2), string3, string4, string5, PeopleDao_Impl.getGenderConverter(this.dao).fromString(string6), string7, string8, string9, PeopleDao_Impl.getLocalDateConverter(this.dao).fromString(string10), string11, externalId, PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor.isNull(index14) ? null : cursor.getString(index14)), PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor.isNull(index15) ? null : cursor.getString(index15)), PeopleDao_Impl.getStringListConverter(this.dao).fromString(cursor.isNull(index16) ? null : cursor.getString(index16))));
            }
            return arrayList;
        } finally {
            // Nothing is released here, which is why the query stays bound across calls for this
            // kind.
            cursor.close();
        }
    }

    /**
     * Maps every row to a PhoneContactTable. number is the only nullable column, and contactInfoId
     * and id are read as primitive longs.
     */
    private final Object loadPhoneContacts() {
        Cursor cursor = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
        try {
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "contactInfoId");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new PhoneContactTable(cursor.getLong(index), cursor.isNull(index2) ? null : cursor.getString(index2), cursor.getLong(index3)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Maps every row to a PushContactTable. SQLite has no boolean type, so isPrimary is read as an
     * integer and turned into a Boolean for each row.
     */
    private final Object loadPushContacts() {
        Cursor cursor = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
        try {
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "contactInfoId");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "isPrimary");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "registrationId");
            int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long j = cursor.getLong(index);
                // Reading the value boxed keeps NULL separate from 0, which lets the next line
                // produce three states instead of two.
                Integer numValueOf = cursor.isNull(index2) ? null : Integer.valueOf(cursor.getInt(index2));
                // For isPrimary, NULL becomes null, 0 becomes FALSE, and any other number such as
                // 1 or 5 becomes TRUE. applicationId and registrationId may be null, while
                // contactInfoId and id are read as longs.
                arrayList.add(new PushContactTable(j, numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0), cursor.isNull(index3) ? null : cursor.getString(index3), cursor.isNull(index4) ? null : cursor.getString(index4), cursor.getLong(index5)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }

    @Override
    public final Object call() {
        // Every case ends in a return, either inside try or through a loader, so control never
        // falls into the next case even though no case has a break.
        switch (this.queryKind) {
            // Kind 0 reads at most one person from the first row and releases the query
            // afterwards.
            case 0:
                Cursor cursor = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
                try {
                    int index = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedAt");
                    int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
                    int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int index7 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int index8 = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int index9 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int index10 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int index11 = CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
                    int index12 = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicture");
                    int index13 = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
                    int index14 = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
                    int index15 = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedFrom");
                    int index16 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    // Stays null when moveToFirst finds no row, and that null is the result.
                    PersonTable personTable = null;
                    if (cursor.moveToFirst()) {
                        Long l = cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
                        String string = cursor.isNull(index2) ? null : cursor.getString(index2);
                        String string2 = cursor.isNull(index3) ? null : cursor.getString(index3);
                        String string3 = cursor.isNull(index4) ? null : cursor.getString(index4);
                        String string4 = cursor.isNull(index5) ? null : cursor.getString(index5);
                        String string5 = cursor.isNull(index6) ? null : cursor.getString(index6);
                        // Despite its name, the local dateTime holds the gender column text, which
                        // the next line converts.
                        String dateTime = cursor.isNull(index7) ? null : cursor.getString(index7);
                        Gender genderConverter = PeopleDao_Impl.getGenderConverter(this.dao).fromString(dateTime);
                        String str = cursor.isNull(index8) ? null : cursor.getString(index8);
                        String str2 = cursor.isNull(index9) ? null : cursor.getString(index9);
                        String string6 = cursor.isNull(index10) ? null : cursor.getString(index10);
                        String string7 = cursor.isNull(index11) ? null : cursor.getString(index11);
                        String string8 = cursor.isNull(index12) ? null : cursor.getString(index12);
                        String string9 = cursor.isNull(index13) ? null : cursor.getString(index13);
                        // Uses the same column-to-argument mapping and converters as loadPersons:
                        // id, createdAt, modifiedAt, the three names, gender, address, city,
                        // country, birthDate, profilePicture, externalId, origin, modifiedFrom and
                        // tags.
                        personTable = new PersonTable(l, PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string), PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string2), string3, string4, string5, genderConverter, str, str2, string6, PeopleDao_Impl.getLocalDateConverter(this.dao).fromString(string7), string8, string9, PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor.isNull(index14) ? null : cursor.getString(index14)), PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor.isNull(index15) ? null : cursor.getString(index15)), PeopleDao_Impl.getStringListConverter(this.dao).fromString(cursor.isNull(index16) ? null : cursor.getString(index16)));
                    }
                    return personTable;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            // Kind 1 builds the same single person as kind 0, but its finally block does not
            // release the query, so the query can be run again on a later call().
            case 1:
                Cursor cursor2 = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
                try {
                    int index17 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int index18 = CursorUtil.getColumnIndexOrThrow(cursor2, "createdAt");
                    int index19 = CursorUtil.getColumnIndexOrThrow(cursor2, "modifiedAt");
                    int index20 = CursorUtil.getColumnIndexOrThrow(cursor2, "firstName");
                    int index21 = CursorUtil.getColumnIndexOrThrow(cursor2, "middleName");
                    int index22 = CursorUtil.getColumnIndexOrThrow(cursor2, "lastName");
                    int index23 = CursorUtil.getColumnIndexOrThrow(cursor2, "gender");
                    int index24 = CursorUtil.getColumnIndexOrThrow(cursor2, "address");
                    int index25 = CursorUtil.getColumnIndexOrThrow(cursor2, "city");
                    int index26 = CursorUtil.getColumnIndexOrThrow(cursor2, "country");
                    int index27 = CursorUtil.getColumnIndexOrThrow(cursor2, "birthDate");
                    int index28 = CursorUtil.getColumnIndexOrThrow(cursor2, "profilePicture");
                    int index29 = CursorUtil.getColumnIndexOrThrow(cursor2, "externalId");
                    int index30 = CursorUtil.getColumnIndexOrThrow(cursor2, "origin");
                    int index31 = CursorUtil.getColumnIndexOrThrow(cursor2, "modifiedFrom");
                    int index32 = CursorUtil.getColumnIndexOrThrow(cursor2, "tags");
                    PersonTable personTable2 = null;
                    if (cursor2.moveToFirst()) {
                        Long l2 = cursor2.isNull(index17) ? null : Long.valueOf(cursor2.getLong(index17));
                        String string10 = cursor2.isNull(index18) ? null : cursor2.getString(index18);
                        String string11 = cursor2.isNull(index19) ? null : cursor2.getString(index19);
                        String string12 = cursor2.isNull(index20) ? null : cursor2.getString(index20);
                        String string13 = cursor2.isNull(index21) ? null : cursor2.getString(index21);
                        String string14 = cursor2.isNull(index22) ? null : cursor2.getString(index22);
                        String dateTime2 = cursor2.isNull(index23) ? null : cursor2.getString(index23);
                        Gender genderConverter2 = PeopleDao_Impl.getGenderConverter(this.dao).fromString(dateTime2);
                        String str3 = cursor2.isNull(index24) ? null : cursor2.getString(index24);
                        String str4 = cursor2.isNull(index25) ? null : cursor2.getString(index25);
                        String string15 = cursor2.isNull(index26) ? null : cursor2.getString(index26);
                        String string16 = cursor2.isNull(index27) ? null : cursor2.getString(index27);
                        String string17 = cursor2.isNull(index28) ? null : cursor2.getString(index28);
                        String string18 = cursor2.isNull(index29) ? null : cursor2.getString(index29);
                        personTable2 = new PersonTable(l2, PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string10), PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string11), string12, string13, string14, genderConverter2, str3, str4, string15, PeopleDao_Impl.getLocalDateConverter(this.dao).fromString(string16), string17, string18, PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor2.isNull(index30) ? null : cursor2.getString(index30)), PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor2.isNull(index31) ? null : cursor2.getString(index31)), PeopleDao_Impl.getStringListConverter(this.dao).fromString(cursor2.isNull(index32) ? null : cursor2.getString(index32)));
                    }
                    return personTable2;
                } finally {
                    // Only the cursor is closed here; unlike kind 0, the query stays held.
                    cursor2.close();
                }
            // Kind 2 returns every matching person as a list and releases the query afterwards.
            // Kind 3 below is the same code, and both differ from kind 4 only in that release.
            case 2:
                Cursor cursor3 = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
                try {
                    int index33 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int index34 = CursorUtil.getColumnIndexOrThrow(cursor3, "createdAt");
                    int index35 = CursorUtil.getColumnIndexOrThrow(cursor3, "modifiedAt");
                    int index36 = CursorUtil.getColumnIndexOrThrow(cursor3, "firstName");
                    int index37 = CursorUtil.getColumnIndexOrThrow(cursor3, "middleName");
                    int index38 = CursorUtil.getColumnIndexOrThrow(cursor3, "lastName");
                    int index39 = CursorUtil.getColumnIndexOrThrow(cursor3, "gender");
                    int index40 = CursorUtil.getColumnIndexOrThrow(cursor3, "address");
                    int index41 = CursorUtil.getColumnIndexOrThrow(cursor3, "city");
                    int index42 = CursorUtil.getColumnIndexOrThrow(cursor3, "country");
                    int index43 = CursorUtil.getColumnIndexOrThrow(cursor3, "birthDate");
                    int index44 = CursorUtil.getColumnIndexOrThrow(cursor3, "profilePicture");
                    int index45 = CursorUtil.getColumnIndexOrThrow(cursor3, "externalId");
                    int index46 = CursorUtil.getColumnIndexOrThrow(cursor3, "origin");
                    int index47 = CursorUtil.getColumnIndexOrThrow(cursor3, "modifiedFrom");
                    int index48 = CursorUtil.getColumnIndexOrThrow(cursor3, "tags");
                    // With zero rows the loop never runs, so an empty list is returned rather than
                    // null.
                    ArrayList arrayList = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        Long l3 = cursor3.isNull(index33) ? null : Long.valueOf(cursor3.getLong(index33));
                        String string19 = cursor3.isNull(index34) ? null : cursor3.getString(index34);
                        String string20 = cursor3.isNull(index35) ? null : cursor3.getString(index35);
                        String string21 = cursor3.isNull(index36) ? null : cursor3.getString(index36);
                        String string22 = cursor3.isNull(index37) ? null : cursor3.getString(index37);
                        String string23 = cursor3.isNull(index38) ? null : cursor3.getString(index38);
                        String dateTime3 = cursor3.isNull(index39) ? null : cursor3.getString(index39);
                        Gender genderConverter3 = PeopleDao_Impl.getGenderConverter(this.dao).fromString(dateTime3);
                        String str5 = cursor3.isNull(index40) ? null : cursor3.getString(index40);
                        String str6 = cursor3.isNull(index41) ? null : cursor3.getString(index41);
                        String string24 = cursor3.isNull(index42) ? null : cursor3.getString(index42);
                        String string25 = cursor3.isNull(index43) ? null : cursor3.getString(index43);
                        String string26 = cursor3.isNull(index44) ? null : cursor3.getString(index44);
                        String string27 = cursor3.isNull(index45) ? null : cursor3.getString(index45);
                        arrayList.add(new PersonTable(l3, PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string19), PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string20), string21, string22, string23, genderConverter3, str5, str6, string24, PeopleDao_Impl.getLocalDateConverter(this.dao).fromString(string25), string26, string27, PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor3.isNull(index46) ? null : cursor3.getString(index46)), PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor3.isNull(index47) ? null : cursor3.getString(index47)), PeopleDao_Impl.getStringListConverter(this.dao).fromString(cursor3.isNull(index48) ? null : cursor3.getString(index48))));
                    }
                    return arrayList;
                } finally {
                    cursor3.close();
                    this.query.release();
                }
            // Kind 3 repeats kind 2 exactly: it builds a list of all matching persons, then closes
            // the cursor and releases the query.
            case 3:
                Cursor cursor4 = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
                try {
                    int index49 = CursorUtil.getColumnIndexOrThrow(cursor4, "id");
                    int index50 = CursorUtil.getColumnIndexOrThrow(cursor4, "createdAt");
                    int index51 = CursorUtil.getColumnIndexOrThrow(cursor4, "modifiedAt");
                    int index52 = CursorUtil.getColumnIndexOrThrow(cursor4, "firstName");
                    int index53 = CursorUtil.getColumnIndexOrThrow(cursor4, "middleName");
                    int index54 = CursorUtil.getColumnIndexOrThrow(cursor4, "lastName");
                    int index55 = CursorUtil.getColumnIndexOrThrow(cursor4, "gender");
                    int index56 = CursorUtil.getColumnIndexOrThrow(cursor4, "address");
                    int index57 = CursorUtil.getColumnIndexOrThrow(cursor4, "city");
                    int index58 = CursorUtil.getColumnIndexOrThrow(cursor4, "country");
                    int index59 = CursorUtil.getColumnIndexOrThrow(cursor4, "birthDate");
                    int index60 = CursorUtil.getColumnIndexOrThrow(cursor4, "profilePicture");
                    int index61 = CursorUtil.getColumnIndexOrThrow(cursor4, "externalId");
                    int index62 = CursorUtil.getColumnIndexOrThrow(cursor4, "origin");
                    int index63 = CursorUtil.getColumnIndexOrThrow(cursor4, "modifiedFrom");
                    int index64 = CursorUtil.getColumnIndexOrThrow(cursor4, "tags");
                    ArrayList arrayList3 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        Long l4 = cursor4.isNull(index49) ? null : Long.valueOf(cursor4.getLong(index49));
                        String string28 = cursor4.isNull(index50) ? null : cursor4.getString(index50);
                        String string29 = cursor4.isNull(index51) ? null : cursor4.getString(index51);
                        String string30 = cursor4.isNull(index52) ? null : cursor4.getString(index52);
                        String string31 = cursor4.isNull(index53) ? null : cursor4.getString(index53);
                        String string32 = cursor4.isNull(index54) ? null : cursor4.getString(index54);
                        String dateTime4 = cursor4.isNull(index55) ? null : cursor4.getString(index55);
                        Gender genderConverter4 = PeopleDao_Impl.getGenderConverter(this.dao).fromString(dateTime4);
                        String str7 = cursor4.isNull(index56) ? null : cursor4.getString(index56);
                        String str8 = cursor4.isNull(index57) ? null : cursor4.getString(index57);
                        String string33 = cursor4.isNull(index58) ? null : cursor4.getString(index58);
                        String string34 = cursor4.isNull(index59) ? null : cursor4.getString(index59);
                        String string35 = cursor4.isNull(index60) ? null : cursor4.getString(index60);
                        String string36 = cursor4.isNull(index61) ? null : cursor4.getString(index61);
                        arrayList3.add(new PersonTable(l4, PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string28), PeopleDao_Impl.getLocalDateTimeConverter(this.dao).fromString(string29), string30, string31, string32, genderConverter4, str7, str8, string33, PeopleDao_Impl.getLocalDateConverter(this.dao).fromString(string34), string35, string36, PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor4.isNull(index62) ? null : cursor4.getString(index62)), PeopleDao_Impl.getSourceConverter(this.dao).fromString(cursor4.isNull(index63) ? null : cursor4.getString(index63)), PeopleDao_Impl.getStringListConverter(this.dao).fromString(cursor4.isNull(index64) ? null : cursor4.getString(index64))));
                    }
                    return arrayList3;
                } finally {
                    cursor4.close();
                    this.query.release();
                }
            // Kinds 4 to 11 hand off to the private loaders. Of these, only loadPersons leaves the
            // query unreleased.
            case 4:
                return loadPersons();
            // Kinds 5 and 11 return a single object or null, while kinds 6 to 10 each return a
            // list.
            case 5:
                return loadContactInformation();
            case 6:
                return loadPhoneContacts();
            case 7:
                return loadEmailContacts();
            case 8:
                return loadFacebookContacts();
            case 9:
                return loadPushContacts();
            case 10:
                return loadLineContacts();
            case 11:
                return loadAdditionalData();
            // Every kind outside 0 to 11 reads at most one SystemDataTable. For example, a kind of
            // 12 or of -1 both arrive here.
            default:
                SystemDataTable systemDataTable = null;
                Cursor cursor5 = DBUtil.query(PeopleDao_Impl.getDb(this.dao), this.query, false, null);
                try {
                    int index65 = CursorUtil.getColumnIndexOrThrow(cursor5, "ownerId");
                    int index66 = CursorUtil.getColumnIndexOrThrow(cursor5, "ownerType");
                    int index67 = CursorUtil.getColumnIndexOrThrow(cursor5, "registrationEnabled");
                    int index68 = CursorUtil.getColumnIndexOrThrow(cursor5, "os");
                    int index69 = CursorUtil.getColumnIndexOrThrow(cursor5, "cloudType");
                    int index70 = CursorUtil.getColumnIndexOrThrow(cursor5, "sdkName");
                    int index71 = CursorUtil.getColumnIndexOrThrow(cursor5, "id");
                    // Only the first row is mapped. With no rows the result stays null, and the
                    // cursor is still closed and the query released.
                    if (cursor5.moveToFirst()) {
                        long j2 = cursor5.getLong(index65);
                        String dateTime5 = cursor5.isNull(index66) ? null : cursor5.getString(index66);
                        // The ownerType text, held in the local named dateTime5, is converted by
                        // the dao's system-data-type converter.
                        SystemDataType systemDataTypeFromString = PeopleDao_Impl.getSystemDataTypeConverter(this.dao).fromString(dateTime5);
                        // A NULL ownerType column, or any text the converter returns null for,
                        // makes the whole call throw instead of returning an entity without a
                        // type. The throw happens inside try, so the finally block still closes
                        // the cursor and releases the query.
                        if (systemDataTypeFromString == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.brarotro.conversations.app.db.entities.SystemDataType', but it was NULL.");
                        }
                        // Uses the same three-state reading as isPrimary. NULL gives a null
                        // Boolean, 0 gives false, and any other value gives true.
                        Integer numValueOf2 = cursor5.isNull(index67) ? null : Integer.valueOf(cursor5.getInt(index67));
                        // ownerId is read as a long and id as an int, with no null check on
                        // either. os, cloudType and sdkName map SQL NULL to null.
                        systemDataTable = new SystemDataTable(j2, systemDataTypeFromString, numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0), cursor5.isNull(index68) ? null : cursor5.getString(index68), cursor5.isNull(index69) ? null : cursor5.getString(index69), cursor5.isNull(index70) ? null : cursor5.getString(index70), cursor5.getInt(index71));
                    }
                    return systemDataTable;
                } finally {
                    cursor5.close();
                    this.query.release();
                }
        }
    }

    // Kinds 1 and 4 keep their query across calls and release it only here.
    @Override
    public void finalize() throws Throwable {
        // Runs when the garbage collector finalizes the instance, so for kinds 1 and 4 the query
        // is released at a time the caller does not control.
        switch (this.queryKind) {
            case 1:
                this.query.release();
                break;
            case 4:
                this.query.release();
                break;
            // Every other kind already releases its query inside call(), so this branch only
            // defers to the superclass.
            default:
                super.finalize();
                break;
        }
    }
}
