package o;

public final class DataWrapper {

    @FieldKey(name = "data")
    @Included
    private ResponseData data;

    /**
     * May return null, because nothing in this class assigns data.
     */
    public final ResponseData getData() {
        return this.data;
    }
}
