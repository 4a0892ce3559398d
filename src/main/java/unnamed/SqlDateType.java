/*
 * A Gson date type that turns each deserialized Date into a java.sql.Date with the same
 * millisecond value.
 */
package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.util.Date;

public final class SqlDateType extends DefaultDateTypeAdapter.DateType {
   public SqlDateType(Class dateClass) {
      super(dateClass);
   }

   @Override
   public final Date deserialize(Date date) {
      return new java.sql.Date(date.getTime());
   }
}
