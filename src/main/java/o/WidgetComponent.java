package o;

/**
 * Empty base named by o/TerminalWidget; no member of it is used.
 */
public interface WidgetComponent {
}
