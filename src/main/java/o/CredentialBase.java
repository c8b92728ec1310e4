/*
 * Two immutable credential value types share this abstract base: CredentialInput carries a base64
 * request and its checksum, and VerifyCredential adds a mobile number, a transaction reference and
 * a due date. Both reject null fields at construction, and both define equality, hashing and
 * toString over all their fields, so instances compare and hash by value. A CredentialInput never
 * equals a VerifyCredential even with the same request and checksum, because each equals first
 * checks for its own type.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the credential values: either a credential input or a credential to verify.
 */
public abstract class CredentialBase {

    private CredentialBase() {
    }

    /**
     * The byte argument carries no data; it lets the nested subclasses reach the private
     * constructor through a public one.
     */
    public CredentialBase(byte b) {
        this();
    }

    /**
     * Credential input argument.
     */
    public static final class CredentialInput extends CredentialBase{

        // The credential request in its base64 format
        private final String base64Request;

        // The checksum of the request
        private final String checksum;

        public CredentialInput(String base64Request, String checksum) {
            super((byte) 0);
            // Throws when either argument is null, so equals and hashCode can rely on both fields
            // being set.
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            this.base64Request = base64Request;
            this.checksum = checksum;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CredentialInput)) {
                return false;
            }
            CredentialInput input = (CredentialInput)other;
            // The strings compare by content rather than identity, and the first mismatching field
            // ends the check.
            if (!Intrinsics.areEqual(this.base64Request, input.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, input.checksum)) {
                return false;
            }
            return true;
        }


        @Override
        public int hashCode() {
            // Combines the two string hashes as request hash times 31 plus checksum hash; with
            // hashes 1 and 2 this gives 33.
            return this.base64Request.hashCode() * 31 + this.checksum.hashCode();
        }


        @Override
        public String toString() {
            return new StringBuilder("CredentialInput(base64Request=").append(this.base64Request).append(", checksum=").append(this.checksum).append(')').toString();
        }
    }


    /**
     * Credential to verify, together with the mobile number, transaction reference and due date.
     */
    public static final class VerifyCredential extends CredentialBase{

        // The credential request in its base64 format
        private final String base64Request;

        // The checksum of the request
        private final String checksum;

        private final String mobileNumber;


        private final String transactionRefNo;


        private final String dueDate;

        /**
         * All five arguments must be non-null, and the checks run in parameter order, so the first
         * null argument is the one reported.
         */
        public VerifyCredential(String base64Request, String checksum, String mobileNumber, String transactionRefNo, String dueDate) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(base64Request, "base64Request");
            Intrinsics.checkNotNullParameter(checksum, "checksum");
            Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
            Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
            Intrinsics.checkNotNullParameter(dueDate, "dueDate");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.mobileNumber = mobileNumber;
            this.transactionRefNo = transactionRefNo;
            this.dueDate = dueDate;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getTransactionRefNo() {
            return this.transactionRefNo;
        }

        public final String getDueDate() {
            return this.dueDate;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof VerifyCredential)) {
                return false;
            }
            // Fields are compared in declaration order, and the first mismatch returns false
            // without checking the rest.
            VerifyCredential credential = (VerifyCredential)other;
            if (!Intrinsics.areEqual(this.base64Request, credential.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, credential.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mobileNumber, credential.mobileNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.transactionRefNo, credential.transactionRefNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dueDate, credential.dueDate)) {
                return false;
            }
            return true;
        }


        @Override
        public int hashCode() {
            // Folds the five field hashes left to right with multiplier 31, the same scheme as
            // CredentialInput, and wraps silently on overflow; hashes 1, 0, 0, 0, 0 give 31 to the
            // fourth, which is 923521.
            return ((((this.base64Request.hashCode() * 31 + this.checksum.hashCode()) * 31 + this.mobileNumber.hashCode()) * 31 + this.transactionRefNo.hashCode()) * 31 + this.dueDate.hashCode());
        }


        @Override
        public String toString() {
            // Every field appears in the output exactly as stored, in declaration order.
            return new StringBuilder("VerifyCredential(base64Request=").append(this.base64Request).append(", checksum=").append(this.checksum).append(", mobileNumber=").append(this.mobileNumber).append(", transactionRefNo=").append(this.transactionRefNo).append(", dueDate=").append(this.dueDate).append(')').toString();
        }
    }

}
