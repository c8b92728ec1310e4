package app;

/**
 * Empty base named by app/BoundsUpdater; no member of it is used.
 */
public interface UpdateBoundsDefault {
}
