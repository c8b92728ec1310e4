package o;

public interface Marker extends BoundsDefault {
}
