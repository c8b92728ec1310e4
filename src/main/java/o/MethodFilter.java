package o;

import java.lang.reflect.Method;

/**
 * Decides which methods are of interest.
 */
public interface MethodFilter {

   /**
    * Decides whether the given method is of interest.
    *
    * @param method method to check
    * @return true if the method is of interest, else false
    */
   boolean accept(Method method);
}
