/*
 * Keeps a single shared key-value store backed by MMKV, reached through Companion.get, which
 * builds the instance lazily under a lock. Booleans are written to the store directly.
 * Serializable objects are turned into byte arrays with Java serialization on write and read back
 * with ObjectInputStream. Read and write failures are swallowed: a failed read yields null and a
 * failed write leaves the key unchanged.
 */
package o;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import common.AppLog;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public final class IpcPreferenceStore {
   private MMKV store;
   /**
    * The field is volatile so that the unlocked first read in Companion.get sees a fully
    * constructed store.
    */
   private static volatile IpcPreferenceStore instance;
   public static final IpcPreferenceStore.Companion Companion = new IpcPreferenceStore.Companion((byte) 0);

   private IpcPreferenceStore(Context context) {
      // MMKV has to be initialized before mmkvWithID opens a store, so this order must be kept.
      MMKV.initialize(context);
      // Mode 2 is what the check message calls MMKV.MULTI_PROCESS_MODE, so the "d11-app-ipc" data
      // can be shared across processes.
      MMKV mmkv = MMKV.mmkvWithID("d11-app-ipc", 2);
      Intrinsics.checkNotNullExpressionValue((Object)mmkv, "mmkvWithID(STORAGE_ID_IP\u2026 MMKV.MULTI_PROCESS_MODE)");
      this.store = mmkv;
   }

   public final void putBoolean(String key, boolean value) {
      Intrinsics.checkNotNullParameter((Object)key, "key");
      this.store.encode(key, value);
   }

   public final boolean getBoolean(String key, boolean defaultValue) {
      Intrinsics.checkNotNullParameter((Object)key, "key");
      return this.store.getBoolean(key, defaultValue);
   }

   public final Serializable getSerializable(String key) {
      Intrinsics.checkNotNullParameter((Object)key, "key");
      ObjectInputStream objectInputStream = null;
      Serializable serializable = null;
      // A missing key or an empty array skips deserialization and returns null.
      byte[] byteArray = this.store.decodeBytes(key);
      if (byteArray != null && byteArray.length != 0) {
         ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);

         try {
            objectInputStream = new ObjectInputStream((InputStream)byteArrayInputStream);
            Object object = objectInputStream.readObject();

            // A decoded object that is not Serializable is dropped, and the method returns null.
            if (object instanceof Serializable) {
               serializable = (Serializable)object;
            }

            objectInputStream.reset();
            byteArrayInputStream.reset();
         } catch (Exception e) {
            // Unreadable data yields whatever was read before the failure.
         } finally {
            // Errors while closing are ignored, so they never hide the value that was already
            // read.
            try {
               if (objectInputStream != null) {
                  objectInputStream.close();
               }
               byteArrayInputStream.close();
            } catch (IOException e) {
            }
         }
      }

      return serializable;
   }

   /**
    * The whole object graph is serialized. When logSize is true, the encoded byte count is written
    * to AppLog before storing.
    */
   public final void putSerializable(String key, Serializable value, boolean logSize) {
      Intrinsics.checkNotNullParameter((Object)key, "key");
      Intrinsics.checkNotNullParameter((Object)value, "value");
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      ObjectOutputStream objectOutput = null;

      try {
         objectOutput = new ObjectOutputStream((OutputStream)byteArrayOutputStream);
         objectOutput.writeObject(value);
         objectOutput.flush();
         byte[] byteArray = byteArrayOutputStream.toByteArray();
         if (logSize) {
            String notificationSizeLog = "NOTIFICATION_BYTE_ARRAY_SIZE : " + byteArray.length;
            AppLog.log(notificationSizeLog);
         }

         // The bytes are stored only after serialization has fully succeeded, so a failure leaves
         // any earlier value under the key in place.
         this.store.encode(key, byteArray);
         objectOutput.reset();
         byteArrayOutputStream.reset();
      } catch (Exception e) {
         // Values that cannot be serialized are not stored.
      } finally {
         try {
            if (objectOutput != null) {
               objectOutput.close();
            }
            byteArrayOutputStream.close();
         } catch (IOException e) {
         }
      }
   }

   /**
    * Public setter: it can replace or clear the instance that Companion.get returns, which
    * bypasses the lock.
    */
   public static final void setInstance(IpcPreferenceStore store) {
      instance = store;
   }

   public static final IpcPreferenceStore getInstance() {
      return instance;
   }

   // The byte parameter only tells this constructor apart from the private one.
   public IpcPreferenceStore(Context context, byte marker) {
      this(context);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The context matters only on the call that creates the store. Every later call returns the
       * existing instance and ignores its argument.
       */
      public final IpcPreferenceStore get(Context context) {
         Intrinsics.checkNotNullParameter((Object)context, "context");
         IpcPreferenceStore instance = IpcPreferenceStore.getInstance();
         if (instance == null) {
            // Double-checked locking: the second read inside the lock stops two threads from each
            // creating and publishing their own store.
            synchronized (this) {
               instance = IpcPreferenceStore.getInstance();
               if (instance == null) {
                  IpcPreferenceStore newInstance = new IpcPreferenceStore(context, (byte) 0);
                  IpcPreferenceStore.setInstance(newInstance);
                  instance = newInstance;
               }
            }
         }

         return instance;
      }

      public Companion(byte marker) {
         this();
      }
   }
}
