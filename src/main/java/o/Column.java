/*
 * Joins ColumnBase and ColumnAdapter for type T and adds accept(T).
 */
package o;

public interface Column<T> extends ColumnBase<T>, ColumnAdapter<T> {
    void accept(T t);
}
