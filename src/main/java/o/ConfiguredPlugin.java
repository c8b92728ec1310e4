package o;

/**
 * Written for its caller o/PluginConfig, whose getPluginConfig() casts the stored
 * PluginBase to this type and returns it. Nothing in the first commit calls a member of it, so it
 * is a plain interface with no members.
 */
public interface ConfiguredPlugin {
}
