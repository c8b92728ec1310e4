/*
 * Holds a model's name and integer type code, exposes the name, and prints both fields in a debug
 * string labelled MobileModel.
 */
package o;

public class ModelInfo {
    String name;
    int type;

    public ModelInfo(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MobileModel{name='");
        sb.append(this.name);
        sb.append('\'');
        sb.append(", type=");
        sb.append(this.type);
        sb.append('}');
        return sb.toString();
    }
}
