package o;

/**
 * Written for its caller o/PluginConfig, whose getPluginConfig() casts the stored
 * PluginBase to this type and returns it. Nothing calls a member of it, so it
 * is a plain interface with no members.
 */
public interface ConfiguredPlugin {
}
