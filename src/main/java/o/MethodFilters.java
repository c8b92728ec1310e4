package o;

import java.lang.reflect.Method;

public class MethodFilters
{

    /**
     * There is one shared instance. The filter has no fields, so every caller can use it and no
     * per-call state is kept.
     */
    public static final AnnotationFilter filter = new AnnotationFilter();

    public static class AnnotationFilter
        implements MethodFilter
    {

        // Accepts methods without the annotation, or whose annotation does not ask to ignore them.
        @Override
        public boolean accept(Method method)
        {
            EmojiTextViewHelper annotation = method.getAnnotation(EmojiTextViewHelper.class);
            return annotation == null || !annotation.ignore();
        }
    }

}
