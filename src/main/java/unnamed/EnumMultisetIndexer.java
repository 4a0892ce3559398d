/*
 * Resolves an index to the enum constant stored at that position in the EnumMultiset's
 * enumConstants array, by overriding elementAt from EnumMultisetBase.
 */
package unnamed;

import com.google.common.collect.EnumMultiset;

public final class EnumMultisetIndexer extends EnumMultisetBase
{
    public final EnumMultiset multiset;
    
    public EnumMultisetIndexer(final EnumMultiset enumMultiset) {
        super(enumMultiset);
        this.multiset = enumMultiset;
    }
    
    @Override
    public final Object elementAt(final int index) {
        return this.multiset.enumConstants[index];
    }
}
