package o;

public interface NullaryFunction<R> extends TextViewCompat<R> {
   /**
    * Takes no arguments and yields a value of type R.
    */
   R invoke();
}
