package o;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

class LegacyConcatKDF {
    private static char[] table;
    private static int flowCounter = 1;
    private static int flowState = 0;
    private static char alphabetSize;
    private static final byte[] COUNTER;
    private static final byte[] ZERO_LENGTH;
    private static final byte[] ENCRYPTION_LABEL;
    private static final byte[] INTEGRITY_LABEL;

    static {
        initTables();

        final byte[] bytes = {0, 0, 0, 1};
        COUNTER = bytes;
        ZERO_LENGTH = new byte[4];

        // "Encryption"
        ENCRYPTION_LABEL = new byte[]{69, 110, 99, 114, 121, 112, 116, 105, 111, 110};

        // "Integrity"
        INTEGRITY_LABEL = new byte[]{73, 110, 116, 101, 103, 114, 105, 116, 121};

        int i = flowCounter + 47;
        flowState = i % 128;
        int i1 = i % 2;
    }

    // Derives the encryption key from a hash over the key, method name, optional infos and label.
    public static SecretKey deriveEncryptionKey(final SecretKey secretKey, final EncryptionMethod encryptionMethod, final byte[] array, final byte[] array2) throws JOSEException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write(LegacyConcatKDF.COUNTER);
            final byte[] encoded = secretKey.getEncoded();
            byteArrayOutputStream.write(encoded);
            final int keyBitLength = encoded.length * 8;
            byteArrayOutputStream.write(checkArgumentNonnegative.toBytes(keyBitLength / 2));
            byteArrayOutputStream.write(encryptionMethod.toString().getBytes());
            if (array != null) {
                int i = flowState + 117;
                flowCounter = i % 128;
                int i1 = i % 2;
                byteArrayOutputStream.write(checkArgumentNonnegative.toBytes(array.length));
                byteArrayOutputStream.write(array);
            } else {
                byteArrayOutputStream.write(LegacyConcatKDF.ZERO_LENGTH);
            }
            otherInfo:
            {
                if (array2 != null) {
                    int i2 = flowState + 117;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    if (i3 != 0) {
                        byteArrayOutputStream.write(checkArgumentNonnegative.toBytes(array2.length));
                        byteArrayOutputStream.write(array2);
                        break otherInfo;
                    }
                    byteArrayOutputStream.write(checkArgumentNonnegative.toBytes(array2.length));
                    byteArrayOutputStream.write(array2);
                    try {
                        final int n = 13 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    byteArrayOutputStream.write(LegacyConcatKDF.ZERO_LENGTH);
                }
            }
            byteArrayOutputStream.write(LegacyConcatKDF.ENCRYPTION_LABEL);
            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("SHA-" + keyBitLength);
            } catch (NoSuchAlgorithmException ex3) {
                throw new JOSEException(ex3.getMessage(), ex3);
            }
            final byte[] digest = messageDigest.digest(byteArray);
            final byte[] array3 = new byte[digest.length / 2];
            System.arraycopy(digest, 0, array3, 0, array3.length);
            return new SecretKeySpec(array3, decode(MotionEvent.axisFromString("") + 4, (byte) (':' + KeyEvent.getDeadChar(0, 0)), new char[]{'\u0001', '\0', '\u3603'}).intern());
        } catch (IOException ex4) {
            throw new JOSEException(ex4.getMessage(), ex4);
        }
    }

    // Derives the integrity (HMAC) key from a hash over the key, method name, optional infos and label.
    public static SecretKey deriveIntegrityKey(final SecretKey secretKey, final EncryptionMethod encryptionMethod, final byte[] array, final byte[] array2) throws JOSEException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write(COUNTER);
            final byte[] encoded = secretKey.getEncoded();
            byteArrayOutputStream.write(encoded);
            final int keyBitLength = encoded.length * 8;
            byteArrayOutputStream.write(checkArgumentNonnegative.toBytes(keyBitLength));
            byteArrayOutputStream.write(encryptionMethod.toString().getBytes());
            if (array == null) {
                byteArrayOutputStream.write(ZERO_LENGTH);
            } else {
                int i = flowState + 121;
                flowCounter = i % 128;
                int i1 = i % 2;
                byteArrayOutputStream.write(checkArgumentNonnegative.toBytes(array.length));
                byteArrayOutputStream.write(array);
            }
            if (array2 != null) {
                int i2 = flowCounter + 5;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                if (i3 == 0) {
                    byteArrayOutputStream.write(checkArgumentNonnegative.toBytes(array2.length));
                    byteArrayOutputStream.write(array2);
                } else {
                    byteArrayOutputStream.write(checkArgumentNonnegative.toBytes(array2.length));
                    byteArrayOutputStream.write(array2);
                    ((LegacyConcatKDF) null).hashCode();
                }
            } else {
                byteArrayOutputStream.write(ZERO_LENGTH);
            }
            byteArrayOutputStream.write(INTEGRITY_LABEL);
            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("SHA-" + keyBitLength);
            } catch (NoSuchAlgorithmException ex2) {
                throw new JOSEException(ex2.getMessage(), ex2);
            }
            final SecretKeySpec secretKeySpec = new SecretKeySpec(messageDigest.digest(byteArray), "HMACSHA" + keyBitLength);
            int i4 = flowState + 107;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            if (i5 != 0) {
                return secretKeySpec;
            }
            try {
                final Object[] array3 = null;
                final int length = array3.length;
            } catch (Throwable t) {
                throw t;
            }
            return secretKeySpec;
        } catch (IOException ex4) {
            throw new JOSEException(ex4.getMessage(), ex4);
        }
    }

    // Decodes an obfuscated string using a digraph table and an XOR mask.
    private static String decode(final int length, final byte b, final char[] array) {
        synchronized (isMock.lock) {
            final char[] table = LegacyConcatKDF.table;
            final char alphabetSize = LegacyConcatKDF.alphabetSize;
            final char[] array2 = new char[length];
            int length2;
            if (length % 2 != 0) {
                final int n = length - 1;
                array2[n] = (char) (array[n] - b);
                length2 = n;
            } else {
                length2 = length;
            }
            if (length2 > 1) {
                for (isMock.index = 0; isMock.index < length2; isMock.index += 2) {
                    isMock.first = array[isMock.index];
                    isMock.second = array[isMock.index + 1];
                    if (isMock.first == isMock.second) {
                        array2[isMock.index] = (char) (isMock.first - b);
                        array2[isMock.index + 1] = (char) (isMock.second - b);
                    } else {
                        isMock.firstRow = isMock.first / alphabetSize;
                        isMock.indexB = isMock.first % alphabetSize;
                        isMock.secondRow = isMock.second / alphabetSize;
                        isMock.indexC = isMock.second % alphabetSize;
                        if (isMock.indexB == isMock.indexC) {
                            isMock.firstRow = (isMock.firstRow + alphabetSize - 1) % alphabetSize;
                            isMock.secondRow = (isMock.secondRow + alphabetSize - 1) % alphabetSize;
                            int firstCell = isMock.firstRow * alphabetSize + isMock.indexB;
                            int secondCell = isMock.secondRow * alphabetSize + isMock.indexC;
                            array2[isMock.index] = table[firstCell];
                            array2[isMock.index + 1] = table[secondCell];
                        } else if (isMock.firstRow == isMock.secondRow) {
                            isMock.indexB = (isMock.indexB + alphabetSize - 1) % alphabetSize;
                            isMock.indexC = (isMock.indexC + alphabetSize - 1) % alphabetSize;
                            int firstCell = isMock.firstRow * alphabetSize + isMock.indexB;
                            int secondCell = isMock.secondRow * alphabetSize + isMock.indexC;
                            array2[isMock.index] = table[firstCell];
                            array2[isMock.index + 1] = table[secondCell];
                        } else {
                            int firstCell = isMock.firstRow * alphabetSize + isMock.indexC;
                            int secondCell = isMock.secondRow * alphabetSize + isMock.indexB;
                            array2[isMock.index] = table[firstCell];
                            array2[isMock.index + 1] = table[secondCell];
                        }
                    }
                }
            }
            for (int i = 0; i < length; ++i) {
                array2[i] ^= 13722;
            }
            return new String(array2);
        }
    }

    static void initTables() {
        LegacyConcatKDF.alphabetSize = 2;
        LegacyConcatKDF.table = new char[]{13787, 13791, 13788, 13769};
    }
}
