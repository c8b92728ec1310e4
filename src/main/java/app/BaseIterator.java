package app;

import java.util.Iterator;

/** Empty base of app/ChainIterator: an iterator (hasNext/next come from the subclass). */
public abstract class BaseIterator<T> implements Iterator<T> {
}
