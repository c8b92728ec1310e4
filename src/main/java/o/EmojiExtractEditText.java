/*
 * Defines a nested holder of named int constants read by name. Every value is distinct and the
 * values rise in step with the alphabetical order of the names, so action_container (2131361880)
 * sorts before action_divider (2131361884). Only bindingcollectiondapter_list_id is set in a
 * static block instead of inline.
 */
package o;

public final class EmojiExtractEditText
{
    
    /**
     * Every field is public static final, so callers read the values directly and never need an
     * instance.
     */
    public static final class id
    {
        
        public static final int action_container = 2131361880;
        public static final int action_divider = 2131361884;
        public static final int action_image = 2131361886;
        public static final int action_text = 2131361899;
        public static final int actions = 2131361901;
        public static final int async = 2131362070;
        /**
         * Declared without an initializer, so it is not a compile-time constant: code that refers
         * to it reads the field at run time instead of having the value copied in by the compiler,
         * which means this class must be initialised first.
         */
        public static final int bindingcollectiondapter_list_id;
        public static final int blocking = 2131362106;
        public static final int bottom = 2131362110;
        public static final int chronometer = 2131362225;
        public static final int dataBinding = 2131362331;
        public static final int end = 2131362398;
        public static final int forever = 2131362593;
        public static final int icon = 2131362797;
        public static final int icon_group = 2131362803;
        public static final int info = 2131362859;
        public static final int italic = 2131363035;
        public static final int item_touch_helper_previous_elevation = 2131363036;
        public static final int left = 2131363133;
        public static final int line1 = 2131363149;
        public static final int line3 = 2131363150;
        public static final int none = 2131363310;
        public static final int normal = 2131363311;
        public static final int notification_background = 2131363315;
        public static final int notification_main_column = 2131363319;
        public static final int notification_main_column_container = 2131363320;
        public static final int onAttachStateChangeListener = 2131363326;
        public static final int onDateChanged = 2131363327;
        public static final int right = 2131363455;
        public static final int right_icon = 2131363467;
        public static final int right_side = 2131363468;
        public static final int start = 2131363673;
        public static final int tag_transition_group = 2131363745;
        public static final int tag_unhandled_key_event_manager = 2131363746;
        public static final int tag_unhandled_key_listeners = 2131363747;
        public static final int text = 2131363761;
        public static final int text2 = 2131363762;
        public static final int textWatcher = 2131363792;
        public static final int time = 2131363813;
        public static final int title = 2131363819;
        public static final int top = 2131363835;

        static 
        {
            // Runs once, when the class is first initialised, and assigns 2131362105, which falls
            // between async and blocking in the ascending order.
            bindingcollectiondapter_list_id = 2131362105;
        }
    }

}
