/*
 * Builds decoded text from a BitArray of information, with kind choosing one of three layouts.
 * Kinds 0 and 1 need at least 48 bits and throw NotFoundException otherwise. Both begin with
 * appendGtin(8, …), then a parenthesised literal prefix and a value from the helper at offset 48,
 * and end with the general decoder's output from offset 50 or 60. Every other kind starts from
 * "(01)" and finishes through the general decoder from offset 48.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class ExpandedInformationParser extends RemoteDescriptionObserver {
    public final int kind;

    public ExpandedInformationParser(final BitArray information, final int kind) {
        super(information);
        
        this.kind = kind;
    }

    @Override
    public final String parseInformation() throws FormatException, NotFoundException {
        switch(this.kind) {
        case 0:
           int informationSize = this.getInformation().getSize();
           // 48 is also the first offset passed to the helper below, so shorter input is rejected
           // before any text is built.
           if(informationSize < 48) {
              throw NotFoundException.getNotFoundInstance();
           } else {
              StringBuilder result = new StringBuilder();
              this.appendGtin(8, result);
              int firstValue = com.google.zxing.oned.rss.expanded.decoders.b_2.c(super.getGeneralDecoder().a, 48, 2);
              result.append("(392");
              result.append(firstValue);
              result.append(')');
              result.append(this.getGeneralDecoder().b(50, (String)null).b);
              return result.toString();
           }
        case 1:
           int size = this.getInformation().getSize();
           if(size < 48) {
              throw NotFoundException.getNotFoundInstance();
           } else {
              StringBuilder result = new StringBuilder();
              this.appendGtin(8, result);
              int firstValue = com.google.zxing.oned.rss.expanded.decoders.b_2.c(super.getGeneralDecoder().a, 48, 2);
              result.append("(393");
              result.append(firstValue);
              result.append(')');
              int secondValue = com.google.zxing.oned.rss.expanded.decoders.b_2.c(super.getGeneralDecoder().a, 50, 10);
              // pad the three-digit value with leading zeros
              if(secondValue / 100 == 0) {
                 result.append('0');
              }

              if(secondValue / 10 == 0) {
                 result.append('0');
              }

              // Example: 7 becomes "007" because both tests add a zero, 42 becomes "042", and 123
              // is appended as it is.
              result.append(secondValue);
              result.append(this.getGeneralDecoder().b(60, (String)null).b);
              return result.toString();
           }
        default:
           StringBuilder builder = Utils.newBuilderWith("(01)");
           // The length is taken after "(01)", so appendGtinDigits receives the index where the
           // digits start, here 4.
           int i = builder.length();
           int gtin = com.google.zxing.oned.rss.expanded.decoders.b_2.c(this.getGeneralDecoder().a, 4, 4);
           builder.append(gtin);
           this.appendGtinDigits(builder, 8, i);
           return this.getGeneralDecoder().a(48, builder);
        }
    }
}
