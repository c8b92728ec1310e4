/*
 * Bundles one command value with four sendVolumeInfoChanged values in a fixed order and exposes
 * each through a getter of the same name. All fields are final and set once. The constructor is
 * package-private, so only code in package o can build one.
 */
package o;

public class PositionSet {
    private final MediaSessionCompat$MediaSessionImplBase$Command command;
    private final sendVolumeInfoChanged first;
    private final sendVolumeInfoChanged second;
    private final sendVolumeInfoChanged third;
    private final sendVolumeInfoChanged fourth;

    PositionSet(MediaSessionCompat$MediaSessionImplBase$Command command, sendVolumeInfoChanged first, sendVolumeInfoChanged second, sendVolumeInfoChanged third, sendVolumeInfoChanged fourth) {
        this.command = command;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public MediaSessionCompat$MediaSessionImplBase$Command command() {
        return this.command;
    }

    public sendVolumeInfoChanged first() {
        return this.first;
    }

    public sendVolumeInfoChanged second() {
        return this.second;
    }

    public sendVolumeInfoChanged third() {
        return this.third;
    }

    public sendVolumeInfoChanged fourth() {
        return this.fourth;
    }
}
