/*
 * A concrete subclass of BaseConfigHolder that adds no members of its own.
 */
package o;

class ConfigHolder extends BaseConfigHolder {
    public ConfigHolder() {
    }
}
