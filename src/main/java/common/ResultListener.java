/*
 * Callback that receives a single boolean availability result.
 */
package common;

public interface ResultListener{
    void onResult(boolean availability);
}
