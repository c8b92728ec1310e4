/*
 * Picks one platform object when the class loads: a Dalvik VM gets AndroidPlatform, and any other
 * VM gets the base class with lookup support switched on. The lookupSupported flag then decides
 * which call adapter and converter factories are offered, the support flag value, and whether
 * default interface methods are recognized. invokeDefault runs such a method on a proxy through a
 * special method handle.
 */
package common;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

class PlatformSupport {
	/**
	 * Built eagerly during class initialization, so getInstance never checks the VM again.
	 */
	private static final PlatformSupport instance = create();

	static PlatformSupport getInstance() {
		return instance;
	}

	private static PlatformSupport create() {
		return "Dalvik".equals(System.getProperty("java.vm.name")) ? new AndroidPlatform() : new PlatformSupport(true);
	}

	private final boolean lookupSupported;
	private final Constructor<MethodHandles.Lookup> lookupConstructor;

	PlatformSupport(boolean lookupSupported) {
		this.lookupSupported = lookupSupported;
		Constructor<MethodHandles.Lookup> lookupConstructor = null;
		if (lookupSupported) {
			try {
				// Reaches the private Lookup(Class, int) constructor; if it is absent,
				// lookupConstructor stays null and invokeDefault falls back to
				// MethodHandles.lookup().
				lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
				lookupConstructor.setAccessible(true);
			} catch (NoSuchMethodException | NoClassDefFoundError ignored) {
			}
		}
		this.lookupConstructor = lookupConstructor;
	}

	/**
	 * The base platform supplies no callback executor.
	 */
	Executor createExecutor() {
		return null;
	}

	List<? extends CallAdapters.Factory> getDefaultAdapterFactories(Executor callbackExecutor) {
		ExecutorCallAdapterFactory callbackAdapterFactory = new ExecutorCallAdapterFactory(callbackExecutor);
		// With lookup support, the extended factory comes first, ahead of the executor-backed one.
		return lookupSupported
			? Arrays.asList(new CallAdapters.Factory[]{ExtendedCallAdapterFactory.INSTANCE, callbackAdapterFactory})
			: Collections.singletonList(callbackAdapterFactory);
	}

	List<? extends Converters.Factory> getConverterFactories() {
		return lookupSupported
			? Collections.singletonList(ExtendedConverterFactory.INSTANCE)
			: Collections.emptyList();
	}

	int getSupportFlag() {
		return lookupSupported
			? 1
			: 0;
	}

	boolean isDefaultMethod(Method method) {
		// Without lookup support, every method is treated as non-default.
		return lookupSupported && method.isDefault();
	}

	Object invokeDefault(Method method, Class<?> declaringClass, Object proxy, Object... args) throws Throwable {
		Constructor<MethodHandles.Lookup> lookupConstructor = this.lookupConstructor;
		// When the private constructor was found, it builds a Lookup for declaringClass with -1 as
		// the mode argument.
		MethodHandles.Lookup lookup = lookupConstructor != null
			? lookupConstructor.newInstance(declaringClass, -1)
			: MethodHandles.lookup();
		// unreflectSpecial on declaringClass, bound to the proxy, runs the interface's own method
		// body instead of dispatching back through the proxy.
		return lookup.unreflectSpecial(method, declaringClass).bindTo(proxy).invokeWithArguments(args);
	}

	static final class AndroidPlatform extends PlatformSupport {
		AndroidPlatform() {
			// Lookup support is turned on from API 24.
			super(Build.VERSION.SDK_INT >= 24);
		}

		@Override
		public Executor createExecutor() {
			return new MainThreadExecutor();
		}

		@Override
		Object invokeDefault(Method method, Class<?> declaringClass, Object proxy, Object... args) throws Throwable {
			// On API 24 and 25, isDefaultMethod can return true, but invoking the method is
			// refused here.
			if (Build.VERSION.SDK_INT < 26) {
				throw new UnsupportedOperationException(
					"Calling default methods on API 24 and 25 is not supported");
			}
			return super.invokeDefault(method, declaringClass, proxy, args);
		}

		static final class MainThreadExecutor implements Executor {
			private final Handler handler = new Handler(Looper.getMainLooper());

			@Override
			public void execute(Runnable r) {
				// Each runnable is posted to the main looper, so it runs later on the main thread
				// and never inline.
				handler.post(r);
			}
		}
	}
}
