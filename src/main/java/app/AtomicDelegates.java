/*
 * Static getValue and setValue accessors that let an AtomicBoolean or AtomicReference back a
 * delegated Kotlin property; each read or write goes straight to get or set on the holder.
 */
package app;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Property-delegate accessors backed by atomic holders.
public final class AtomicDelegates {
   public static final boolean getValue(AtomicBoolean $this$getValue, KProperty<?> prop) {
      Intrinsics.checkNotNullParameter($this$getValue, "$this$getValue");
      // The property argument is only checked for null and is never otherwise read.
      Intrinsics.checkNotNullParameter(prop, "prop");
      return $this$getValue.get();
   }

   public static final void setValue(AtomicBoolean $this$setValue, KProperty<?> prop, boolean value) {
      Intrinsics.checkNotNullParameter($this$setValue, "$this$setValue");
      Intrinsics.checkNotNullParameter(prop, "prop");
      $this$setValue.set(value);
   }

   /**
    * The value itself is not null-checked, so null can be stored; only the holder and property
    * must be non-null.
    */
   public static final <T> void setValue(AtomicReference<T> $this$setValue, KProperty<?> prop, T value) {
      Intrinsics.checkNotNullParameter($this$setValue, "$this$setValue");
      Intrinsics.checkNotNullParameter(prop, "prop");
      $this$setValue.set(value);
   }
}
