package o;

/**
 * Written for o/ErrorCorrectionEncoder (a copy of ZXing's ReedSolomonEncoder):
 * ZXing's GenericGF keeps its exponent and log tables package-private, so the copy's field is
 * written here. GF(size) built from a primitive polynomial; addition is XOR, multiplication goes
 * through the exponent/log tables of the generator 2.
 */
public final class GaloisField {
    private final int[] expTable;
    private final int[] logTable;
    private final int size;
    private final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    /** 2 to the power a. */
    public int power(int a) {
        return expTable[a];
    }

    int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }
}
