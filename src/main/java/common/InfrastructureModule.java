package common;

/** Marker for the infrastructure the Application would receive by injection. */
public final class InfrastructureModule {
}
