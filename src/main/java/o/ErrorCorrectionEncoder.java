/*
 * A Reed-Solomon style encoder over a `GaloisField`. `encode` treats the leading entries of the
 * array as a data polynomial and multiplies it by x^ecBytes. It divides the result by a generator
 * polynomial of degree ecBytes and writes the remainder into the array's trailing ecBytes slots.
 * Generators are built on demand from the cached list.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class ErrorCorrectionEncoder {
    private final List<FieldPolynomial> cachedGenerators;
    private final GaloisField field;

    public ErrorCorrectionEncoder(GaloisField galoisField) {
        this.field = galoisField;
        this.cachedGenerators = new ArrayList<>();
        // The constant polynomial 1 is generator 0, so each list position equals the generator's
        // degree.
        this.cachedGenerators.add(new FieldPolynomial(galoisField, new int[]{1}));
    }

    // generator polynomials are built once per degree and cached
    private FieldPolynomial buildGenerator(int degree) {
        int[] coefficients;
        if (degree >= this.cachedGenerators.size()) {
            List<FieldPolynomial> list = this.cachedGenerators;
            FieldPolynomial lastGenerator = list.get(list.size() - 1);
            for (int size = this.cachedGenerators.size(); size <= degree; size++) {
                GaloisField galoisField = this.field;
                // Each new degree multiplies the previous generator by a linear factor with
                // coefficients 1 and `field.power(size - 1 + generatorBase)`.
                coefficients = new int[]{1, galoisField.power(size - 1 + galoisField.getGeneratorBase())};
                lastGenerator = lastGenerator.multiply(new FieldPolynomial(galoisField, coefficients));
                this.cachedGenerators.add(lastGenerator);
            }
        }
        return this.cachedGenerators.get(degree);
    }

    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes != 0) {
            // For example, an array of length 26 with ecBytes 10 keeps 16 data entries, and the
            // remainder goes into positions 16 to 25.
            int dataCount = toEncode.length - ecBytes;
            if (dataCount > 0) {
                FieldPolynomial generator = buildGenerator(ecBytes);
                int[] dataBytes = new int[dataCount];
                System.arraycopy(toEncode, 0, dataBytes, 0, dataCount);
                int[] remainder = new FieldPolynomial(this.field, dataBytes).multiplyByMonomial(ecBytes, 1).divide(generator)[1].getCoefficients();
                // When the remainder has fewer coefficients than ecBytes, the gap is zero-filled
                // first. A remainder of length 8 gives zeros at 16 and 17 and the remainder at 18
                // to 25.
                int padding = ecBytes - remainder.length;
                for (int i2 = 0; i2 < padding; i2++) {
                    toEncode[dataCount + i2] = 0;
                }
                System.arraycopy(remainder, 0, toEncode, dataCount + padding, remainder.length);
                return;
            }
            throw new IllegalArgumentException("No data bytes provided");
        }
        throw new IllegalArgumentException("No error correction bytes");
    }
}
