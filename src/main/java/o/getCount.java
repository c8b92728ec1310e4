package o;

/**
 * Written for the first commit's caller o/LayoutDataBinding (an abstract list-section binding),
 * whose bindable variable `loading` has this type. No file reads a member of it and no binding
 * implementation of that layout is in the tree, so it declares none.
 */
public class getCount {
}
