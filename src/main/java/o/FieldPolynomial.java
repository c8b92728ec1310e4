package o;

/**
 * Written for o/ErrorCorrectionEncoder (a copy of ZXing's ReedSolomonEncoder),
 * whose polynomial, ZXing's GenericGFPoly, is package-private. A polynomial over o/GaloisField,
 * coefficients from the highest degree down; leading zeros are dropped (zero is {0}).
 */
final class FieldPolynomial {
    private final GaloisField field;
    private final int[] coefficients;

    FieldPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    int[] getCoefficients() {
        return coefficients;
    }

    private int degree() {
        return coefficients.length - 1;
    }

    private boolean isZero() {
        return coefficients[0] == 0;
    }

    private int coefficientOf(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    private FieldPolynomial addOrSubtract(FieldPolynomial other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = this.coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new FieldPolynomial(field, sum);
    }

    FieldPolynomial multiply(FieldPolynomial other) {
        if (isZero() || other.isZero()) {
            return new FieldPolynomial(field, new int[]{0});
        }
        int[] a = this.coefficients;
        int[] b = other.coefficients;
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] ^= field.multiply(a[i], b[j]);
            }
        }
        return new FieldPolynomial(field, product);
    }

    /** This polynomial times coefficient * x^degree. */
    FieldPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return new FieldPolynomial(field, new int[]{0});
        }
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new FieldPolynomial(field, product);
    }

    /** Returns {quotient, remainder}. */
    FieldPolynomial[] divide(FieldPolynomial other) {
        if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        FieldPolynomial quotient = new FieldPolynomial(field, new int[]{0});
        FieldPolynomial remainder = this;
        int inverseLeading = field.inverse(other.coefficientOf(other.degree()));
        while (remainder.degree() >= other.degree() && !remainder.isZero()) {
            int degreeDifference = remainder.degree() - other.degree();
            int scale = field.multiply(remainder.coefficientOf(remainder.degree()), inverseLeading);
            FieldPolynomial term = other.multiplyByMonomial(degreeDifference, scale);
            int[] monomial = new int[degreeDifference + 1];
            monomial[0] = scale;
            quotient = quotient.addOrSubtract(new FieldPolynomial(field, monomial));
            remainder = remainder.addOrSubtract(term);
        }
        return new FieldPolynomial[]{quotient, remainder};
    }
}
