/*
 * Immutable ProductData value holding a product id that may be null. Equality and hashing depend
 * only on that id.
 */
package unnamed;

import com.google.android.datatransport.ProductData;

public final class ProductDataValue extends ProductData {

  public final Integer productId;

  public ProductDataValue(Integer num) {
    this.productId = num;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Equality accepts any ProductData implementation, not just this class, by comparing through
    // getProductId.
    if (obj instanceof ProductData) {
      Integer num = this.productId;
      Integer productId2 = ((ProductData) obj).getProductId();
      // Null-safe comparison: two null ids are equal, and a null id never equals a non-null one.
      if (num != null ? num.equals(productId2) : productId2 == null) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Integer getProductId() {
    return this.productId;
  }

  @Override
  public final int hashCode() {
    Integer num = this.productId;
    // The id's hash is XORed with 1000003; a null id hashes to 1000003 itself.
    return (num == null ? 0 : num.hashCode()) ^ 1000003;
  }

  @Override
  public final String toString() {
    return "ProductData{productId=" + this.productId + "}";
  }
}
