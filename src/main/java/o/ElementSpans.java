/*
 * Pairs an SVG ElementType with its SpanItem array, both stored exactly as passed in.
 */
package o;

import com.horcrux.svg.ElementType;

public class ElementSpans {
    ElementType elementType;
    SpanItem[] spans;

    ElementSpans(ElementType elementType, SpanItem[] spans) {
        this.elementType = elementType;
        this.spans = spans;
    }
}
