/*
 * Runnable base whose run method only delegates to the subclass's execute.
 */
package common;

public abstract class BaseTask implements Runnable {
  @Override
  public void run() {
    execute();
  }

  public abstract void execute();
}
