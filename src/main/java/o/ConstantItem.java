/*
 * Holds one tagged entry: setters store an int, float, long, double or up to three strings, set
 * the tag and compute a hash masked to be non-negative. isEqualTo compares only the fields that
 * the receiver's tag uses and checks neither tag nor hash, so it only makes sense between items
 * already known to share a tag. The copying constructor duplicates the content under a new index,
 * and next lets entries form a linked chain.
 */
package o;

final class ConstantItem {
    ConstantItem next;
    int index;
    int tag;
    int intValue;
    long longValue;
    String primaryString;
    String secondaryString;
    String tertiaryString;
    int hash;

    ConstantItem() {
    }

    ConstantItem(int index) {
        this.index = index;
    }

    /**
     * next is not copied, so the copy starts unlinked.
     */
    ConstantItem(int index, ConstantItem constantItem) {
        this.index = index;
        this.tag = constantItem.tag;
        this.intValue = constantItem.intValue;
        this.longValue = constantItem.longValue;
        this.primaryString = constantItem.primaryString;
        this.secondaryString = constantItem.secondaryString;
        this.tertiaryString = constantItem.tertiaryString;
        this.hash = constantItem.hash;
    }

    void setDouble(double value) {
        this.tag = 6;
        this.longValue = Double.doubleToRawLongBits(value);
        // The hash uses the truncated value, so 2.1 and 2.9 both hash to 6 + 2 = 8; equality then
        // relies on the raw bits, under which 0.0 and -0.0 differ.
        this.hash = Integer.MAX_VALUE & (this.tag + (int) value);
    }

    void setLong(long value) {
        this.tag = 5;
        this.longValue = value;
        // The long is cut to its low 32 bits before adding 5, so setLong(-1) hashes to 4.
        this.hash = Integer.MAX_VALUE & ((int) value + 5);
    }

    boolean isEqualTo(ConstantItem constantItem) {
        // Only the receiver's tag picks which fields are compared.
        switch (this.tag) {
            case 1:
            case 16: {
                return constantItem.primaryString.equals(this.primaryString);
            }
            case 31: {
                return constantItem.intValue == this.intValue && constantItem.primaryString.equals(this.primaryString);
            }
            case 7:
            case 8: {
                return constantItem.primaryString.equals(this.primaryString);
            }
            case 18: {
                return constantItem.longValue == this.longValue && constantItem.primaryString.equals(this.primaryString) && constantItem.secondaryString.equals(this.secondaryString);
            }
            case 3:
            case 4: {
                return constantItem.intValue == this.intValue;
            }
            case 5:
            case 6:
            case 32: {
                return constantItem.longValue == this.longValue;
            }
            case 12: {
                return constantItem.primaryString.equals(this.primaryString) && constantItem.secondaryString.equals(this.secondaryString);
            }
            // Any tag not listed compares all three strings.
            default: {
                return constantItem.primaryString.equals(this.primaryString) && constantItem.secondaryString.equals(this.secondaryString) && constantItem.tertiaryString.equals(this.tertiaryString);
            }
            // Tag 30 falls out of the switch to the final line, which compares the primary string
            // only.
            case 30: 
        }
        return constantItem.primaryString.equals(this.primaryString);
    }

    void setFloat(float value) {
        this.tag = 4;
        this.intValue = Float.floatToRawIntBits(value);
        // As with doubles, floats of the same integer part share a hash, and equality uses the raw
        // int bits.
        this.hash = Integer.MAX_VALUE & (this.tag + (int) value);
    }

    void set(int tag, String primary, String secondary, String tertiary) {
        int stringsHash;
        this.tag = tag;
        this.primaryString = primary;
        this.secondaryString = secondary;
        this.tertiaryString = tertiary;
        switch (tag) {
            case 1: 
            case 16: 
            case 30: {
                stringsHash = primary.hashCode();
                break;
            }
            case 12: {
                // The product may overflow and wrap; the mask then keeps the result non-negative.
                stringsHash = primary.hashCode() * secondary.hashCode();
                break;
            }
            case 7: {
                // Only tag 7 clears intValue; the other tags keep whatever it held.
                this.intValue = 0;
                stringsHash = primary.hashCode();
                break;
            }
            case 8: {
                stringsHash = primary.hashCode();
                break;
            }
            default: {
                stringsHash = primary.hashCode() * secondary.hashCode() * tertiary.hashCode();
            }
        }
        this.hash = Integer.MAX_VALUE & (tag + stringsHash);
    }

    void set(String primary, String secondary, int value) {
        this.tag = 18;
        this.longValue = value;
        this.primaryString = primary;
        this.secondaryString = secondary;
        // Addition binds tighter than &, so the mask covers 18 plus the whole product; the int
        // value is stored in longValue, which isEqualTo compares for tag 18.
        this.hash = Integer.MAX_VALUE & 18 + value * primary.hashCode() * this.secondaryString.hashCode();
    }

    void setInt(int value) {
        this.tag = 3;
        this.intValue = value;
        // Masking applies to 3 + value, so setInt(7) hashes to 10.
        this.hash = Integer.MAX_VALUE & 3 + value;
    }

    /**
     * Here the hash comes from the caller and is stored unmasked.
     */
    void setIndexed(int value, int hash) {
        this.tag = 33;
        this.intValue = value;
        this.hash = hash;
    }
}
