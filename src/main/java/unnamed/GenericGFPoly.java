/*
 * Represents a polynomial over a ZXing GenericGF field, with coefficients stored highest degree
 * first. The leading coefficient is kept nonzero, except for the zero polynomial, stored as {0}.
 * Each arithmetic operation builds its result through the constructor, which restores that form,
 * so isZero and getDegree need only the array's length and first entry. Every binary operation
 * requires both operands to share one field.
 */
package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GenericGFPoly {
   /**
    * Index 0 holds the highest-degree coefficient; {3, 0, 5} stands for 3x^2 + 5.
    */
   public final int[] coefficients;
   public final GenericGF field;

   public GenericGFPoly(GenericGF field, int[] coefficients) {
      // An empty array is rejected because it has no coefficient to keep. When no trimming is
      // needed the caller's array is kept, not copied, so the caller must not change it afterward.
      if (coefficients.length == 0) {
         throw new IllegalArgumentException();
      } else {
         this.field = field;
         int coefficientsLength = coefficients.length;
         // Leading zero coefficients are dropped; an all-zero input becomes {0}.
         if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero;
            for(firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
            }

            // Example: {0, 0, 4, 7} gives firstNonZero 2 and stores {4, 7}. {0, 0} gives
            // firstNonZero 2, equal to the length, and stores {0}.
            if (firstNonZero == coefficientsLength) {
               this.coefficients = new int[]{0};
            } else {
               this.coefficients = new int[coefficientsLength - firstNonZero];
               System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
         } else {
            this.coefficients = coefficients;
         }

      }
   }

   public final GenericGFPoly add(GenericGFPoly other) {
      GenericGF field = other.field;
      if (!this.field.equals(field)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (this.isZero()) {
         return other;
      } else if (other.isZero()) {
         return this;
      } else {
         int[] smallerCoefficients = this.coefficients;
         int[] largerCoefficients = other.coefficients;
         if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
         }

         int[] sumDiff = new int[largerCoefficients.length];
         // Aligns the two arrays at their low-degree ends. The larger array's first lengthDiff
         // entries are copied as is, then smaller[i - lengthDiff] is combined with larger[i]. For
         // lengths 4 and 2, lengthDiff is 2, so larger[2] pairs with smaller[0].
         int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
         System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

         for(int i = lengthDiff; i < largerCoefficients.length; ++i) {
            sumDiff[i] = GenericGF.addOrSubtract(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
         }

         return new GenericGFPoly(this.field, sumDiff);
      }
   }

   public final int evaluateAt(int a) {
      // At 0 only the constant term remains.
      if (a == 0) {
         return this.getCoefficient(0);
      } else {
         int[] coefficients = this.coefficients;
         // At 1 every power equals 1, so the value is the field sum of all coefficients.
         if (a == 1) {
            int result = 0;
            int length = coefficients.length;

            for(int i = 0; i < length; ++i) {
               result = GenericGF.addOrSubtract(result, coefficients[i]);
            }

            return result;
         } else {
            // Horner's method from the highest coefficient down.
            int result = coefficients[0];
            int size = coefficients.length;

            for(int i = 1; i < size; ++i) {
               result = GenericGF.addOrSubtract(this.field.multiply(a, result), coefficients[i]);
            }

            return result;
         }
      }
   }

   public final int getCoefficient(int degree) {
      int[] coefficients = this.coefficients;
      // degree counts from the low end: for {4, 7}, degree 0 gives 7 and degree 1 gives 4. A
      // degree above getDegree or below 0 throws ArrayIndexOutOfBoundsException.
      return coefficients[coefficients.length - 1 - degree];
   }

   public final int getDegree() {
      return this.coefficients.length - 1;
   }

   public final boolean isZero() {
      // Relies on the constructor's trimming: only the zero polynomial has a zero leading entry.
      return this.coefficients[0] == 0;
   }

   public final GenericGFPoly multiplyByScalar(int scalar) {
      if (scalar == 0) {
         return this.field.getZero();
      } else {
         if (scalar == 1) {
            return this;
         } else {
            int size = this.coefficients.length;
            int[] product = new int[size];

            for(int i = 0; i < size; ++i) {
               product[i] = this.field.multiply(this.coefficients[i], scalar);
            }

            return new GenericGFPoly(this.field, product);
         }
      }
   }

   public final GenericGFPoly multiply(GenericGFPoly other) {
      GenericGF field = other.field;
      if (!this.field.equals(field)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (!this.isZero() && !other.isZero()) {
         int[] aCoefficients = this.coefficients;
         int aLength = aCoefficients.length;
         int[] bCoefficients = other.coefficients;
         int bLength = bCoefficients.length;
         // Degrees add, so the product has aLength + bLength - 1 coefficients; term i of this and
         // term j of other both add into index i + j.
         int[] product = new int[aLength + bLength - 1];

         for(int i = 0; i < aLength; ++i) {
            int aCoeff = aCoefficients[i];

            for(int j = 0; j < bLength; ++j) {
               int index = i + j;
               product[index] = GenericGF.addOrSubtract(product[index], this.field.multiply(aCoeff, bCoefficients[j]));
            }
         }

         return new GenericGFPoly(this.field, product);
      } else {
         return this.field.getZero();
      }
   }

   public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
      if (degree < 0) {
         throw new IllegalArgumentException();
      } else if (coefficient == 0) {
         return this.field.getZero();
      } else {
         int size = this.coefficients.length;
         // The degree extra slots at the low end stay 0, which shifts every term up by degree. For
         // {4, 7} times x^2 the result has four entries, the last two zero.
         int[] product = new int[size + degree];

         for(int i = 0; i < size; ++i) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
         }

         return new GenericGFPoly(this.field, product);
      }
   }

   @Override
   public final String toString() {
      if (this.isZero()) {
         return "0";
      } else {
         StringBuilder result = new StringBuilder(this.getDegree() * 8);

         for(int degree = this.getDegree(); degree >= 0; --degree) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
               if (coefficient < 0) {
                  if (degree == this.getDegree()) {
                     result.append("-");
                  } else {
                     result.append(" - ");
                  }

                  coefficient = -coefficient;
               } else if (result.length() > 0) {
                  result.append(" + ");
               }

               // A coefficient is printed as a power of the field generator using log. A
               // coefficient of 1 is left out except on the constant term.
               if (degree == 0 || coefficient != 1) {
                  int alphaPower = this.field.log(coefficient);
                  if (alphaPower == 0) {
                     result.append('1');
                  } else if (alphaPower == 1) {
                     result.append('a');
                  } else {
                     result.append("a^");
                     result.append(alphaPower);
                  }
               }

               if (degree != 0) {
                  if (degree == 1) {
                     result.append('x');
                  } else {
                     result.append("x^");
                     result.append(degree);
                  }
               }
            }
         }

         return result.toString();
      }
   }
}
