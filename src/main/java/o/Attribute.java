package o;

/** A row of Plotline's attributes table (attributeName, attribute_value). */
public class Attribute {
    public String name;
    public String value;
}
