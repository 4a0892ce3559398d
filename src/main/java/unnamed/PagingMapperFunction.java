/*
 * Adapts a mapper and a variant into a function that hands a loaded list to one data source type's
 * mapping helper.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import java.util.List;

public final class PagingMapperFunction implements Function {
   // Selects which data source maps the loaded list
   public final int variant;
   public final Function mapper;

   public PagingMapperFunction(Function mapper, int variant) {
      this.variant = variant;
      this.mapper = mapper;
   }

   @Override
   public final Object apply(Object items) {
      // Variant 0 uses DataSource.Factory, 1 uses ItemKeyedDataSource and 2 uses
      // PageKeyedDataSource. All others use PositionalDataSource. The input is cast to List.
      switch (this.variant) {
         case 0:
            return DataSource.Factory.b(this.mapper, (List)items);
         case 1:
            return ItemKeyedDataSource.e(this.mapper, (List)items);
         case 2:
            return PageKeyedDataSource.e(this.mapper, (List)items);
         default:
            return PositionalDataSource.d(this.mapper, (List)items);
      }
   }
}
