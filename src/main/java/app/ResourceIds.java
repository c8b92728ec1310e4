package app;

/**
 * Integer resource identifiers of the "simpletooltip" library.
 */
public final class ResourceIds {

    /**
     * Container for the {@code int}-typed resource identifiers used in the simpletooltip library.
     */
    public static final class SimpleTooltip {
        /**
         * Integer constant for getting the {@code "simpletooltip_animation_duration"} resource.
         */
        public static final int simpletooltip_animation_duration = 2131427393;

        /**
         * Integer constant for getting the {@code "simpletooltip_overlay_alpha"} resource.
         */
        public static final int simpletooltip_overlay_alpha = 2131427394;
    }
}
