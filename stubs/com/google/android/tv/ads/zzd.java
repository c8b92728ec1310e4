// Stand-in for a value of the Google TV ads SDK (com.google.android.tv.ads, not served; its internal
// class under the name the SDK gives it), for the tree's o/MetadataCreator, its parcel creator: it
// holds the two ints and three strings read from the parcel, in the order read (the caller does not
// say what each one means). Only the constructor the creator calls.
package com.google.android.tv.ads;

public final class zzd {
    private final int int1;
    private final int int2;
    private final String text1;
    private final String text2;
    private final String text3;

    public zzd(int int1, int int2, String text1, String text2, String text3) {
        this.int1 = int1;
        this.int2 = int2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
}
