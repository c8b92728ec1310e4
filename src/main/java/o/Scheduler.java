/*
 * Schedules tasks through workers and wraps each task so the caller gets a Disposable for it. A
 * one-shot direct task gets a new worker, runs once, and then disposes that worker. A periodic
 * direct task keeps its worker until disposal or the first exception. Worker.schedulePeriodically
 * reschedules a PeriodicTask after each run, computing each tick from a fixed start time and
 * rebasing on the current clock when the clock has moved further than DRIFT_TOLERANCE.
 */
package o;

import io.reactivexport.internal.disposables.e;
import io.reactivexport.internal.disposables.h;
import io.reactivexport.internal.util.j;
import io.reactivexport.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
   /**
    * Read in minutes from the system property rx2.scheduler.drift-tolerance and stored in
    * nanoseconds; the default of 15 gives 900,000,000,000.
    */
   static final long DRIFT_TOLERANCE = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));

   public abstract Scheduler.Worker createWorker();

   public long now(TimeUnit unit) {
      // Based on the millisecond wall clock, so asking for NANOSECONDS multiplies by 1,000,000 and
      // never resolves below one millisecond.
      return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
   }

   public void start() {
   }

   public Disposable scheduleDirect(Runnable run) {
      return this.scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
   }

   public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      // A new worker for each call; ScheduledRunnable disposes it once the single run ends.
      Scheduler.Worker worker = this.createWorker();
      Runnable decoratedRun = io.reactivexport.plugins.a.a(run);
      Scheduler.ScheduledRunnable task = new Scheduler.ScheduledRunnable(decoratedRun, worker);
      worker.schedule(task, delay, unit);
      return task;
   }

   public Disposable scheduleDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
      Scheduler.Worker worker = this.createWorker();
      Runnable decoratedRun = io.reactivexport.plugins.a.a(run);
      Scheduler.DisposableRunnable periodicTask = new Scheduler.DisposableRunnable(decoratedRun, worker);
      Disposable disposable = worker.schedulePeriodically(periodicTask, initialDelay, period, unit);
      // If the worker returns e.INSTANCE, that value goes back to the caller instead of the
      // wrapper.
      if (disposable == e.INSTANCE) {
         return disposable;
      } else {
         return periodicTask;
      }
   }

   /**
    * Wraps a periodic direct task. Once disposed, later runs skip the body. If the body throws,
    * the exception is passed to exceptions.b.b, the worker is disposed so no further runs occur,
    * and the result of j.a is thrown.
    */
   static final class DisposableRunnable implements Disposable, Runnable {
      final Runnable delegate;
      volatile boolean disposed;
      final Scheduler.Worker worker;

      DisposableRunnable(Runnable delegate, Scheduler.Worker worker) {
         this.delegate = delegate;
         this.worker = worker;
      }

      @Override
      public void run() {
         if (!this.disposed) {
            try {
               this.delegate.run();
            } catch (Throwable ex) {
               io.reactivexport.exceptions.b.b(ex);
               this.worker.dispose();
               throw j.a(ex);
            }
         }
      }

      @Override
      public void dispose() {
         this.disposed = true;
         this.worker.dispose();
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }
   }

   /**
    * Wraps a one-shot direct task and records the running thread so that dispose can tell whether
    * it was called from inside the task.
    */
   static final class ScheduledRunnable implements Disposable, Runnable {
      final Runnable delegate;
      Thread runner;
      final Scheduler.Worker worker;

      ScheduledRunnable(Runnable delegate, Scheduler.Worker worker) {
         this.delegate = delegate;
         this.worker = worker;
      }

      @Override
      public void run() {
         this.runner = Thread.currentThread();

         try {
            this.delegate.run();
         } finally {
            // Runs even when the task throws, so the worker is released after any single run.
            this.dispose();
            // Cleared only after dispose, so the dispose in finally still sees itself as the
            // runner and shuts down a NewThreadWorker instead of disposing it.
            this.runner = null;
         }

      }

      @Override
      public void dispose() {
         // When called on its own running thread with a NewThreadWorker, it uses
         // shutdown instead of dispose.
         if (this.runner == Thread.currentThread()) {
            Scheduler.Worker current = this.worker;
            if (current instanceof NewThreadWorker) {
               ((NewThreadWorker)current).shutdown();
               return;
            }
         }

         this.worker.dispose();
      }

      @Override
      public boolean isDisposed() {
         // Reports the worker's state, so it turns true once the task has finished.
         return this.worker.isDisposed();
      }
   }

   public abstract static class Worker implements Disposable {
      public Disposable schedule(Runnable run) {
         return this.schedule(run, 0L, TimeUnit.NANOSECONDS);
      }

      public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

      public long now(TimeUnit unit) {
         return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
      }

      public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
         // sequential is built from first and is what the caller gets; the first scheduling result
         // goes into first and each later one into sequential.
         h first = new h();
         h sequential = new h(first);
         Runnable decoratedRun = io.reactivexport.plugins.a.a(run);
         long periodInNanos = unit.toNanos(period);
         long firstNowNanos = this.now(TimeUnit.NANOSECONDS);
         // The first run's target time, for example now 1,000,000,000 ns plus a 2 second delay
         // gives 3,000,000,000.
         long firstStartInNanos = firstNowNanos + unit.toNanos(initialDelay);
         Disposable disposable = this.schedule(new Worker.PeriodicTask(firstStartInNanos, decoratedRun, firstNowNanos, sequential, periodInNanos), initialDelay, unit);
         // When the worker returns e.INSTANCE, that value is returned directly and first is left
         // empty.
         if (disposable == e.INSTANCE) {
            return disposable;
         } else {
            first.a(disposable);
            return sequential;
         }
      }

      final class PeriodicTask implements Runnable {
         final Runnable delegate;
         /**
          * Number of periods scheduled after the first run; each tick is startInNanos plus count
          * periods.
          */
         long count;
         /**
          * Clock reading at the previous run, used to detect a jump.
          */
         long lastNanos;
         final long periodNanos;
         final h sequential;
         long startInNanos;

         PeriodicTask(long startInNanos, Runnable delegate, long lastNanos, h sequential, long periodNanos) {
            this.delegate = delegate;
            this.sequential = sequential;
            this.periodNanos = periodNanos;
            this.lastNanos = lastNanos;
            this.startInNanos = startInNanos;
         }

         @Override
         public void run() {
            // If the task throws, the exception leaves run and no next tick is scheduled.
            this.delegate.run();
            // Stops rescheduling once sequential reports itself disposed.
            if (!this.sequential.isDisposed()) {
               Scheduler.Worker worker = Worker.this;
               TimeUnit unit = TimeUnit.NANOSECONDS;
               long nowNanos = worker.now(unit);
               long tolerance = Scheduler.DRIFT_TOLERANCE;
               long previousNanos = this.lastNanos;
               long nextTick;
               // Stay on the fixed schedule unless the clock moved beyond the drift tolerance
               if (nowNanos + tolerance >= previousNanos && nowNanos < previousNanos + this.periodNanos + tolerance) {
                  // For example, with start 3,000,000,000, period 1,000,000,000 and count rising
                  // to 2, the next tick is 5,000,000,000, so a late run shortens the next delay
                  // instead of shifting every later tick.
                  nextTick = this.startInNanos + (++this.count) * this.periodNanos;
               } else {
                  // The clock jumped, so the next tick is one period from now and the start is
                  // rebased to match, for example now 100e9, period 1e9 and count rising to 5 give
                  // tick 101e9 and start 96e9.
                  nextTick = nowNanos + this.periodNanos;
                  this.startInNanos = nextTick - this.periodNanos * (++this.count);
               }
               this.lastNanos = nowNanos;
               // The delay is measured from the same now reading used to pick the tick.
               this.sequential.a(Worker.this.schedule(this, nextTick - nowNanos, unit));
            }
         }
      }
   }
}
