/*
 * Value object that names a component by major number, group, name and version string. Two
 * instances are equal only when all four fields match.
 */
package app;

public final class ComponentVersion {
   final int major;
   final String group;
   final String name;
   final String version;

    public ComponentVersion(int major,
                            String group,
                            String name,
                            String version) {
        this.major = major;
        this.group = group;
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ComponentVersion)) {
            return false;
        } else {
            ComponentVersion other = (ComponentVersion) obj;

            // The strings are compared with equals, so a null group, name or version in this
            // instance throws NullPointerException.
            if (major == other.major
                    && group.equals(other.group)
                    && name.equals(other.name)
                    && version.equals(other.version)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // The three string hashes are multiplied and the major number is added, so equal objects
        // get equal hashes.
        return major + group.hashCode() * name.hashCode() * version.hashCode();
    }

    public String toString() {
        StringBuffer sb = (new StringBuffer()).append(group);
        String separator = ".";
        // No separator goes between name and version. For example, group "g", name "n", version
        // "1" and major 2 print as "g.n1 (2)".
        sb = sb.append(separator).append(name).append(version).append(" (").append(major).append(')');

        return sb.toString();
    }
}
