/*
 * toSerialized wraps in SerializedSubject at most once and returns an already serialized subject
 * unchanged.
 */
package o;

public abstract class Subject<T> extends Observable<T> implements SubjectApi<T> {
    public final Subject<T> toSerialized() {
        return this instanceof SerializedSubject ? this : new SerializedSubject<T>(this);
    }
}
