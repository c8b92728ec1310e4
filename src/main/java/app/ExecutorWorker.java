/*
 * Runs RxJava work on one ScheduledExecutorService made from the given thread factory. Worker
 * scheduling goes through scheduleActual, which decorates each runnable via RxJavaPlugins, submits
 * it now or after a delay, and links the resulting Future to the returned handle so disposing the
 * handle can cancel the task. The direct and periodic methods ignore the disposed flag. dispose
 * and shutdown both mark the worker disposed and end the executor, differing in whether running
 * tasks are interrupted.
 */
package app;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends Scheduler.Worker {
   /**
    * Volatile so a dispose on one thread is seen by schedule calls on others; once true, schedule
    * returns the empty disposable without submitting anything.
    */
   volatile boolean disposed;
   private final ScheduledExecutorService executor;

   public ExecutorWorker(ThreadFactory factory) {
      this.executor = SchedulerPoolFactory.create(factory);
   }

   @Override
   public Disposable schedule(Runnable run) {
      // The null unit is never read, because a zero delay takes the submit path in scheduleActual.
      return this.schedule(run, 0L, (TimeUnit)null);
   }

   @Override
   public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      return this.disposed ? EmptyDisposable.INSTANCE : this.scheduleActual(run, delay, unit, (DisposableContainer)null);
   }

   /**
    * Unlike schedule(), this does not check the disposed flag. A rejected submission is passed to
    * RxJavaPlugins and an empty handle is returned.
    */
   public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));

      try {
         Future future;
         // A delay of zero or less submits at once; otherwise unit must be non-null for the
         // executor's schedule call.
         if (delay <= 0L) {
            future = this.executor.submit(task);
         } else {
            future = this.executor.schedule(task, delay, unit);
         }

         // Attaching the future lets disposing the returned task cancel the executor job.
         task.setFuture(future);
         return task;
      } catch (RejectedExecutionException e) {
         RxJavaPlugins.onError(e);
         return EmptyDisposable.INSTANCE;
      }
   }

   public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
      Runnable decorated = RxJavaPlugins.onSchedule(run);
      Future periodicFuture;
      if (period <= 0L) {
         // A non-positive period is handled by a task that re-submits itself to the executor.
         ImmediatePeriodicTask immediateTask = new ImmediatePeriodicTask(decorated, this.executor);

         Future firstFuture;
         try {
            if (initialDelay <= 0L) {
               firstFuture = this.executor.submit(immediateTask);
            } else {
               firstFuture = this.executor.schedule(immediateTask, initialDelay, unit);
            }

            immediateTask.setFirstFuture(firstFuture);
            return immediateTask;
         } catch (RejectedExecutionException e) {
            RxJavaPlugins.onError(e);
            return EmptyDisposable.INSTANCE;
         }
      } else {
         ScheduledDirectPeriodicTask periodicTask = new ScheduledDirectPeriodicTask(decorated);

         try {
            // Fixed-rate timing: with initialDelay 100 and period 50 ms, runs start near 100, 150
            // and 200 ms.
            periodicFuture = this.executor.scheduleAtFixedRate(periodicTask, initialDelay, period, unit);
            periodicTask.setFuture(periodicFuture);
            return periodicTask;
         } catch (RejectedExecutionException e) {
            RxJavaPlugins.onError(e);
            return EmptyDisposable.INSTANCE;
         }
      }
   }

   public ScheduledRunnable scheduleActual(Runnable run, long delay, TimeUnit unit, DisposableContainer tracker) {
      Runnable decorated = RxJavaPlugins.onSchedule(run);
      ScheduledRunnable scheduled = new ScheduledRunnable(decorated, tracker);
      // If the tracker refuses the task (add returns false), it is returned without ever being
      // submitted.
      if (tracker != null && !tracker.add(scheduled)) {
         return scheduled;
      } else {
         try {
            Future future;
            if (delay <= 0L) {
               // The cast picks the Callable overloads, as ScheduledRunnable is both a Runnable
               // and a Callable.
               future = this.executor.submit((Callable)scheduled);
            } else {
               future = this.executor.schedule((Callable)scheduled, delay, unit);
            }

            scheduled.setFuture(future);
         } catch (RejectedExecutionException e) {
            // A rejected task is removed from the tracker so it does not stay registered; the
            // handle is still returned, not the empty disposable.
            if (tracker != null) {
               tracker.delete(scheduled);
            }

            RxJavaPlugins.onError(e);
         }

         return scheduled;
      }
   }

   @Override
   public void dispose() {
      if (!this.disposed) {
         this.disposed = true;
         // shutdownNow tries to interrupt running tasks and drops queued ones; a second dispose
         // does nothing.
         this.executor.shutdownNow();
      }
   }

   public void shutdown() {
      if (!this.disposed) {
         this.disposed = true;
         // shutdown stops new submissions but does not interrupt tasks already running.
         this.executor.shutdown();
      }
   }

   @Override
   public boolean isDisposed() {
      return this.disposed;
   }
}
