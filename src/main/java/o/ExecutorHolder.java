/*
 * Supplies a singleton-scoped Executor that wraps a single-thread executor in a SerialExecutor.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import app.SerialExecutor;

abstract class ExecutorHolder {
  @Singleton
  static Executor createExecutor() {
    return new SerialExecutor(Executors.newSingleThreadExecutor());
  }
}
