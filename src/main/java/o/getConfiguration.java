package o;

/**
 * getFlags, getStyle and getSize take an index; the other getters don't.
 */
public interface getConfiguration {
    int getDensity();

    int getFlags(int index);

    getTextClassifier getTypography();

    setSupportCompoundDrawablesTintList getStyle(int index);

    int getSize(int index);
}
