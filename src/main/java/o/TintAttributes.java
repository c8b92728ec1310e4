/*
 * Contract for objects that expose an id and a ButtonTint that can be read and replaced.
 */
package o;

public interface TintAttributes {
    ButtonTint getTint();

    long getId();

    void setTint(ButtonTint buttonTint);
}
