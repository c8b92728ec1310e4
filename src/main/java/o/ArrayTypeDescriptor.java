package o;

/**
 * Always reports kotlin.Array as its name, whatever the element type.
 */
public final class ArrayTypeDescriptor extends TypeDescriptor {

    public ArrayTypeDescriptor(TypeInfo elementDesc) {
        super(elementDesc, (byte)0);
        Checks.checkParameter(elementDesc, "elementDesc");
    }

    @Override
    public String getTypeName() {
        return "kotlin.Array";
    }
}
