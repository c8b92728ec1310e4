package o;

/**
 * Written for o/PositionSet, which holds four values of this type and hands them
 * back unchanged. No file calls a member of it, so it declares none.
 */
public interface sendVolumeInfoChanged {
}
