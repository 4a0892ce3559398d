/*
 * Implements PeopleDao on a Room database: suspend inserts for a person, its contact information,
 * each contact channel table, additional data and system data, plus suspend and Flow reads. Each
 * public method prepares its work and hands it to CoroutinesRoom. Writes run inside a transaction;
 * one-shot reads run outside one, with a cancellation signal. Row mapping and insert binding
 * happen in helper callables and insertion adapters, which reach this instance's database,
 * adapters and converters through the static getters, so every field must be set before any method
 * runs. Person reads filter on person ids, while the contact channel reads filter on
 * contactInfoId.
 */
package com.brarotro.conversations.app.db.daos;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.brarotro.conversations.app.db.GenderConverter;
import com.brarotro.conversations.app.db.LocalDateConverter;
import com.brarotro.conversations.app.db.LocalDateTimeConverter;
import com.brarotro.conversations.app.db.SourceConverter;
import com.brarotro.conversations.app.db.StringListConverter;
import com.brarotro.conversations.app.db.SystemDataTypeConverter;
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

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import unnamed.ConverterInsertionAdapter;
import unnamed.PersonQueryCallable;
import unnamed.GenericInsertionAdapter;
import unnamed.TaskCallable;

public final class PeopleDao_Impl implements PeopleDao {
  /**
   * Database that every query and insert in this DAO runs against; helpers get it through getDb.
   */
  private final RoomDatabase __db;

  /**
   * One insertion adapter per entity table, each exposed to helpers through its own static getter.
   */
  private final EntityInsertionAdapter<PersonTable> __insertionAdapterOfPersonTable;

  private final EntityInsertionAdapter<ContactInformationTable> __insertionAdapterOfContactInformationTable;

  private final EntityInsertionAdapter<PhoneContactTable> __insertionAdapterOfPhoneContactTable;

  private final EntityInsertionAdapter<EmailContactTable> __insertionAdapterOfEmailContactTable;

  private final EntityInsertionAdapter<FacebookContactTable> __insertionAdapterOfFacebookContactTable;

  private final EntityInsertionAdapter<PushContactTable> __insertionAdapterOfPushContactTable;

  private final EntityInsertionAdapter<LineContactTable> __insertionAdapterOfLineContactTable;

  private final EntityInsertionAdapter<AdditionalDataTable> __insertionAdapterOfAdditionalDataTable;

  private final EntityInsertionAdapter<SystemDataTable> __insertionAdapterOfSystemDataTable;

  /**
   * Converters are created once per DAO and exposed through the getters; getSystemData also uses
   * __systemDataTypeConverter directly to bind its enum argument.
   */
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  private final GenderConverter __genderConverter = new GenderConverter();

  private final LocalDateConverter __localDateConverter = new LocalDateConverter();

  private final SourceConverter __sourceConverter = new SourceConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final SystemDataTypeConverter __systemDataTypeConverter = new SystemDataTypeConverter();

  /**
   * Java runs the field initializers above before this body, so the converters already exist when
   * the two ConverterInsertionAdapter instances receive this DAO. Within each adapter class, every
   * table gets a different integer argument.
   */
  public PeopleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The PersonTable and SystemDataTable adapters take this DAO as well as the database; the
    // other seven take only the database.
    this.__insertionAdapterOfPersonTable = new ConverterInsertionAdapter(this, __db, 0);
    this.__insertionAdapterOfContactInformationTable = new GenericInsertionAdapter(__db, 1);
    this.__insertionAdapterOfPhoneContactTable = new GenericInsertionAdapter(__db, 2);
    this.__insertionAdapterOfEmailContactTable = new GenericInsertionAdapter(__db, 3);
    this.__insertionAdapterOfFacebookContactTable = new GenericInsertionAdapter(__db, 4);
    this.__insertionAdapterOfPushContactTable = new GenericInsertionAdapter(__db, 5);
    this.__insertionAdapterOfLineContactTable = new GenericInsertionAdapter(__db, 6);
    this.__insertionAdapterOfAdditionalDataTable = new GenericInsertionAdapter(__db, 7);
    this.__insertionAdapterOfSystemDataTable = new ConverterInsertionAdapter(this, __db, 1);
  }

  // Accessors used by the helper classes that run the queries and inserts.
  public static RoomDatabase getDb(PeopleDao_Impl impl) {
    return impl.__db;
  }

  public static GenderConverter getGenderConverter(PeopleDao_Impl impl) {
    return impl.__genderConverter;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfAdditionalDataTable(PeopleDao_Impl impl) {
    return impl.__insertionAdapterOfAdditionalDataTable;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfContactInformationTable(PeopleDao_Impl impl) {
    return impl.__insertionAdapterOfContactInformationTable;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfEmailContactTable(PeopleDao_Impl impl) {
    return impl.__insertionAdapterOfEmailContactTable;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfFacebookContactTable(PeopleDao_Impl impl) {
    return impl.__insertionAdapterOfFacebookContactTable;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfLineContactTable(PeopleDao_Impl impl) {
    return impl.__insertionAdapterOfLineContactTable;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfPersonTable(PeopleDao_Impl impl) {
    return impl.__insertionAdapterOfPersonTable;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfPhoneContactTable(PeopleDao_Impl impl) {
    return impl.__insertionAdapterOfPhoneContactTable;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfPushContactTable(PeopleDao_Impl impl) {
    return impl.__insertionAdapterOfPushContactTable;
  }

  public static EntityInsertionAdapter getInsertionAdapterOfSystemDataTable(PeopleDao_Impl impl) {
    return impl.__insertionAdapterOfSystemDataTable;
  }

  public static LocalDateConverter getLocalDateConverter(PeopleDao_Impl impl) {
    return impl.__localDateConverter;
  }

  public static LocalDateTimeConverter getLocalDateTimeConverter(PeopleDao_Impl impl) {
    return impl.__localDateTimeConverter;
  }

  public static SourceConverter getSourceConverter(PeopleDao_Impl impl) {
    return impl.__sourceConverter;
  }

  public static StringListConverter getStringListConverter(PeopleDao_Impl impl) {
    return impl.__stringListConverter;
  }

  public static SystemDataTypeConverter getSystemDataTypeConverter(PeopleDao_Impl impl) {
    return impl.__systemDataTypeConverter;
  }

  /**
   * Kotlin suspend function as seen from Java: the Object result is either the value or the
   * coroutine-suspended marker, and the Long arrives through the continuation. Passing true to
   * CoroutinesRoom.execute runs the callable inside a database transaction, so an exception rolls
   * the write back.
   */
  @Override
  public Object insert(final PersonTable personTable,
      final Continuation<? super Long> continuation) {
    // Each insert method passes its entity, this DAO and a distinct integer (19 through 27 in this
    // class) to TaskCallable.
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, personTable, 19),
        continuation);
  }

  @Override
  public Object insertContactInfo(final ContactInformationTable contactInfoTable,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, contactInfoTable, 20),
        continuation);
  }

  @Override
  public Object insertPhoneContact(final PhoneContactTable phoneContactTable,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, phoneContactTable, 21),
        continuation);
  }

  @Override
  public Object insertEmailContact(final EmailContactTable emailContactTable,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, emailContactTable, 22),
        continuation);
  }

  @Override
  public Object insertFacebookContact(final FacebookContactTable facebookContactTable,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, facebookContactTable, 23),
        continuation);
  }

  @Override
  public Object insertPushContact(final PushContactTable pushContactTable,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, pushContactTable, 24),
        continuation);
  }

  @Override
  public Object insertLineContact(final LineContactTable lineContactTable,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, lineContactTable, 25),
        continuation);
  }

  @Override
  public Object insertAdditionalData(final AdditionalDataTable additionalDataTable,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, additionalDataTable, 26),
        continuation);
  }

  @Override
  public Object insertSystemData(final SystemDataTable systemDataTable,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new TaskCallable(this, systemDataTable, 27),
        continuation);
  }

  /**
   * One-shot reads pass false for the transaction flag and attach a cancellation signal, so
   * cancelling the calling coroutine can cancel the running query.
   */
  @Override
  public Object getPerson(final long personId,
      final Continuation<? super PersonTable> continuation) {
    final String _sql = "SELECT * FROM PERSON_TABLE WHERE id = ?";
    // acquire takes the number of placeholders, which must match the count of ? in the SQL, here
    // one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based, matching the order of ? in the SQL.
    _statement.bindLong(_argIndex, personId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 0), continuation);
  }

  /**
   * Returns every person row, with no paging; getPeopleFlow runs the same SQL as a stream.
   */
  @Override
  public Object getPeople(final Continuation<? super List<PersonTable>> continuation) {
    final String _sql = "SELECT * FROM PERSON_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 2), continuation);
  }

  /**
   * Pages are zero-based. With page 0 and size 25 the query is LIMIT 25 OFFSET 0. With page 3 and
   * size 25 it is LIMIT 25 OFFSET 75, which returns rows 76 to 100.
   */
  @Override
  public Object getPeople(final int page, final int size,
      final Continuation<? super List<PersonTable>> continuation) {
    final String _sql = "SELECT * FROM PERSON_TABLE LIMIT ? OFFSET (?*?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // SQL parameters are positional, so size is bound twice: once for LIMIT and once as the second
    // factor of OFFSET.
    _statement.bindLong(_argIndex, size);
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 3), continuation);
  }

  /**
   * Returns a single ContactInformationTable for the person, while the channel queries below each
   * return a list.
   */
  @Override
  public Object getContactInfo(final long personId,
      final Continuation<? super ContactInformationTable> continuation) {
    final String _sql = "SELECT * FROM CONTACT_INFORMATION_TABLE WHERE personId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, personId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 5), continuation);
  }

  /**
   * The phone, email, Facebook, push and Line lookups share one shape: filter by contactInfoId and
   * return a list. They differ only in table name and in the integer given to PersonQueryCallable.
   */
  @Override
  public Object getPhoneContact(final long contactInfoId,
      final Continuation<? super List<PhoneContactTable>> continuation) {
    final String _sql = "SELECT * FROM PHONE_CONTACT_TABLE WHERE contactInfoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactInfoId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 6), continuation);
  }

  @Override
  public Object getEmailContact(final long contactInfoId,
      final Continuation<? super List<EmailContactTable>> continuation) {
    final String _sql = "SELECT * FROM EMAIL_CONTACT_TABLE WHERE contactInfoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactInfoId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 7), continuation);
  }

  @Override
  public Object getFacebookContact(final long contactInfoId,
      final Continuation<? super List<FacebookContactTable>> continuation) {
    final String _sql = "SELECT * FROM FACEBOOK_CONTACT_TABLE WHERE contactInfoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactInfoId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 8), continuation);
  }

  @Override
  public Object getPushContact(final long contactInfoId,
      final Continuation<? super List<PushContactTable>> continuation) {
    final String _sql = "SELECT * FROM PUSH_CONTACT_TABLE WHERE contactInfoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactInfoId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 9), continuation);
  }

  @Override
  public Object getLineContact(final long contactInfoId,
      final Continuation<? super List<LineContactTable>> continuation) {
    // SQLite matches table names without regard to ASCII case, so this lowercase spelling refers
    // to the same table whatever case it was declared with.
    final String _sql = "SELECT * FROM line_contact_table WHERE contactInfoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactInfoId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 10), continuation);
  }

  /**
   * Filters on ownerId only, whereas getSystemData also filters on the owner type.
   */
  @Override
  public Object getAdditionalData(final long ownerId,
      final Continuation<? super AdditionalDataTable> continuation) {
    final String _sql = "SELECT * FROM ADDITIONAL_DATA_TABLE WHERE ownerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 11), continuation);
  }

  @Override
  public Object getSystemData(final long ownerId, final SystemDataType ownerType,
      final Continuation<? super SystemDataTable> continuation) {
    final String _sql = "SELECT * FROM SYSTEM_DATA_TABLE WHERE ownerId = ? AND ownerType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    _argIndex = 2;
    // The enum is bound as text produced by __systemDataTypeConverter. If the converter yields
    // null, NULL is bound, and because ownerType = NULL is never true in SQL, the query then
    // matches no rows.
    final String _tmp = __systemDataTypeConverter.toString(ownerType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PersonQueryCallable(this, _statement, 12), continuation);
  }

  /**
   * createFlow lists PERSON_TABLE as the observed table, so the flow re-runs the query and emits a
   * fresh list whenever that table is written.
   */
  @Override
  public Flow<List<PersonTable>> getPeopleFlow() {
    final String _sql = "SELECT * FROM PERSON_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PERSON_TABLE"}, new PersonQueryCallable(this, _statement, 4));
  }

  /**
   * Same lookup as getPerson, but as a Flow that re-emits on each PERSON_TABLE change. The
   * statement is bound once here and reused for every emission.
   */
  @Override
  public Flow<PersonTable> getPersonFlow(final long personId) {
    final String _sql = "SELECT * FROM PERSON_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, personId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PERSON_TABLE"}, new PersonQueryCallable(this, _statement, 1));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
