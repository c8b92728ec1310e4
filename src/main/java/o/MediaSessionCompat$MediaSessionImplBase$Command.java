package o;

/**
 * Written for o/PositionSet, which holds one command of this type and hands it
 * back unchanged. No file calls a member of it, so it declares none.
 */
public interface MediaSessionCompat$MediaSessionImplBase$Command {
}
