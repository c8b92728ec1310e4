package o;

/**
 * Empty base named by o/TextWriterSpec; no member of it is used.
 */
public interface TextWriter {
}
