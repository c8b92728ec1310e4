/*
 * Routes the public app-flow calls and app lifecycle callbacks onto an executor fetched from a
 * provider. Inside each task, the call obtains its use case from its own provider and runs it with
 * the given event model or Unit. When the feature is enabled, resume and foreground callbacks
 * register a session observer, an app-state listener and a session-readiness listener. A
 * foreground with the feature disabled removes them and then runs the disabled use case. The two
 * listener handles are the only mutable state, and every read and write of them happens inside
 * tasks sent to the executor.
 */
package com.instabug.apm.appflow.manager;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.appflow.configuration.AppFlowConfigurations;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.common.concurrent.ExecutionFailureHandler;
import com.instabug.apm.di.Provider;
import com.instabug.apm.handler.session.SessionObserver;
import com.instabug.apm.handler.session.SessionObserverRegistry;
import com.instabug.apm.model.EventModel;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider;
import com.instabug.apm.v3_session_data_readiness.ReadinessListener;
import com.instabug.apm.v3_session_data_readiness.SessionReadinessListener;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AppFlowManager implements AppFlowApi, SessionReadinessListener {

    /**
     * Read on each resume, foreground and flush to decide whether tracking should be on. The value
     * is never cached here.
     */
    private final AppFlowConfigurations appFlowConfigurationProvider;
    /**
     * Each provider is invoked anew on every use and may return null. Callers skip the work when
     * it does.
     */
    private final Provider appFlowAppLaunchUseCaseProvider;
    private final Provider appFlowDisabledUseCaseProvider;
    private final Provider appFlowEndUseCaseProvider;
    private final Provider appFlowStartUseCaseProvider;
    private final Provider appFlowSetFlowAttributeUseCaseProvider;
    /**
     * Invoked for every call, so the executor is looked up each time instead of being held in a
     * field.
     */
    private final Provider appFlowExecutorProvider;
    private final Provider appFlowApmSessionReadinessHandlerProvider;
    private final Provider appFlowAppStateEventListenerProvider;
    private final SessionDataReadinessProvider apmSessionLazyDataProvider;
    private final AppStateDispatcher appStateEventDispatcher;
    private final SessionObserver sessionObserver;
    /**
     * Non-null only while an app-state listener is registered with the dispatcher. It also marks
     * that tracking has started.
     */
    private AppStateListener appStateHandle;
    /**
     * Non-null only while a readiness listener is registered with the data provider, which keeps
     * the listener from being added twice.
     */
    private ReadinessListener sessionDataHandle;

    /**
     * Only stores its arguments. No listener is registered until a lifecycle callback or a flush
     * runs.
     */
    public AppFlowManager(
            Provider appFlowStartUseCaseProvider,
            Provider appFlowEndUseCaseProvider,
            Provider appFlowSetFlowAttributeUseCaseProvider,
            Provider appFlowDisabledUseCaseProvider,
            Provider appFlowAppLaunchUseCaseProvider,
            AppFlowConfigurations appFlowConfigurationProvider,
            SessionObserver sessionObserver,
            Provider appFlowAppStateEventListenerProvider,
            AppStateDispatcher appStateEventDispatcher,
            Provider appFlowApmSessionReadinessHandlerProvider,
            SessionDataReadinessProvider apmSessionLazyDataProvider,
            Provider appFlowExecutorProvider) {

        // A null argument throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(appFlowStartUseCaseProvider, "startAppFlowUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowEndUseCaseProvider, "endAppFlowUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowSetFlowAttributeUseCaseProvider, "setFlowAttributeUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowDisabledUseCaseProvider, "appFlowDisabledUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowAppLaunchUseCaseProvider, "appFlowAppLaunchUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowConfigurationProvider, "appFlowConfigurationProvider");
        Intrinsics.checkNotNullParameter(sessionObserver, "sessionObserver");
        Intrinsics.checkNotNullParameter(appFlowAppStateEventListenerProvider, "appFlowAppStateEventListenerProvider");
        Intrinsics.checkNotNullParameter(appStateEventDispatcher, "appStateEventDispatcher");
        Intrinsics.checkNotNullParameter(appFlowApmSessionReadinessHandlerProvider, "appFlowApmSessionReadinessHandlerProvider");
        Intrinsics.checkNotNullParameter(apmSessionLazyDataProvider, "apmSessionLazyDataProvider");
        Intrinsics.checkNotNullParameter(appFlowExecutorProvider, "executorProvider");

        this.appFlowStartUseCaseProvider = appFlowStartUseCaseProvider;
        this.appFlowEndUseCaseProvider = appFlowEndUseCaseProvider;
        this.appFlowSetFlowAttributeUseCaseProvider = appFlowSetFlowAttributeUseCaseProvider;
        this.appFlowDisabledUseCaseProvider = appFlowDisabledUseCaseProvider;
        this.appFlowAppLaunchUseCaseProvider = appFlowAppLaunchUseCaseProvider;
        this.appFlowConfigurationProvider = appFlowConfigurationProvider;
        this.sessionObserver = sessionObserver;
        this.appFlowAppStateEventListenerProvider = appFlowAppStateEventListenerProvider;
        this.appStateEventDispatcher = appStateEventDispatcher;
        this.appFlowApmSessionReadinessHandlerProvider = appFlowApmSessionReadinessHandlerProvider;
        this.apmSessionLazyDataProvider = apmSessionLazyDataProvider;
        this.appFlowExecutorProvider = appFlowExecutorProvider;
    }

    @Override
    public void onAppResumed() {
        // Unlike onForeground, a resume with the feature disabled does nothing, so existing
        // registrations are left in place.
        getExecutorService().execute(() -> {
            if (appFlowConfigurationProvider.getFeatureEnabled()) {
                startAppStateTracking();
            }
        });
    }

    @Override
    public void startFlow(final EventModel name) {
        Intrinsics.checkNotNullParameter(name, "name");
        getExecutorService().execute(() -> {
            // The use case is fetched inside the task, so a provider that returns null simply
            // drops this start request.
            AppFlowUseCase startUseCase = (AppFlowUseCase) appFlowStartUseCaseProvider.invoke();
            if (startUseCase != null) {
                startUseCase.invoke(name);
            }
        });
    }

    @Override
    public void onForeground() {
        getExecutorService().execute(() -> {
            if (appFlowConfigurationProvider.getFeatureEnabled()) {
                startAppStateTracking();
            } else {
                dispatchFeatureDisabled();
            }
        });
    }

    @Override
    public void setFlowAttribute(final EventModel attribute) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        getExecutorService().execute(() -> {
            AppFlowUseCase setAttributeUseCase = (AppFlowUseCase) appFlowSetFlowAttributeUseCaseProvider.invoke();
            if (setAttributeUseCase != null) {
                setAttributeUseCase.invoke(attribute);
            }
        });
    }

    @Override
    public void onAppLaunch() {
        getExecutorService().execute(() -> {
            AppFlowUseCase appLaunchUseCase = (AppFlowUseCase) appFlowAppLaunchUseCaseProvider.invoke();
            if (appLaunchUseCase != null) {
                // The launch use case takes no input, so Unit is passed as its argument.
                appLaunchUseCase.invoke(Unit.INSTANCE);
            }
        });
    }

    @Override
    public void endFlow(final EventModel name) {
        Intrinsics.checkNotNullParameter(name, "name");
        getExecutorService().execute(() -> {
            AppFlowUseCase endUseCase = (AppFlowUseCase) appFlowEndUseCaseProvider.invoke();
            if (endUseCase != null) {
                endUseCase.invoke(name);
            }
        });
    }

    @Override
    public void flushPendingTasks() {
        ExecutorService executor = getExecutorService();
        // Waits for the task to finish on the executor; failures are handed to the error handler.
        try {
            // Returning Unit makes this lambda a Callable. submit therefore yields a Future whose
            // get blocks the caller until the task has run or failed.
            executor.submit(() -> {
                if (appFlowConfigurationProvider.getFeatureEnabled()) {
                    // Only the readiness listener is ensured here. A flush never registers the
                    // session observer or the app-state listener.
                    initSessionDataHandle();
                }
                return Unit.INSTANCE;
            }).get();
        } catch (Throwable th) {
            ExecutionFailureHandler.handle(th);
        }
    }

    private ExecutorService getExecutorService() {
        // The result is cast to ExecutorService with no null check, so a null from the provider
        // makes the caller's execute or submit throw.
        return (ExecutorService) appFlowExecutorProvider.invoke();
    }

    private void initSessionDataHandle() {
        // This guard makes repeated calls idempotent: once a listener is stored, later calls add
        // nothing.
        if (sessionDataHandle == null) {
            ReadinessListener sessionReadinessHandler = (ReadinessListener) appFlowApmSessionReadinessHandlerProvider.invoke();
            if (sessionReadinessHandler != null) {
                apmSessionLazyDataProvider.addListener(sessionReadinessHandler);
            }
            // The result is stored even when null, so a provider that returned null is asked again
            // on the next call.
            sessionDataHandle = sessionReadinessHandler;
        }
    }

    private void startAppStateTracking() {
        // Registration sits outside the null guard. It therefore runs on every enabled resume or
        // foreground, not only the first.
        SessionObserverRegistry.register(sessionObserver);
        // A null handle means tracking is off. If the provider returns null, the handle stays null
        // and the next call tries again.
        if (appStateHandle == null) {
            appStateHandle = (AppStateListener) appFlowAppStateEventListenerProvider.invoke();
            AppStateListener handle = appStateHandle;
            if (handle != null) {
                appStateEventDispatcher.addListener(handle);
            }
            // Reached only while the app-state listener is being set up, so readiness tracking
            // starts together with it.
            initSessionDataHandle();
        }
    }

    private void stopAppStateTracking() {
        // Teardown runs in order: unregister the observer, remove the app-state listener, then
        // release the readiness listener.
        SessionObserverRegistry.unregister(sessionObserver);
        AppStateListener h = appStateHandle;
        if (h != null) {
            appStateEventDispatcher.removeListener(h);
        }
        // Cleared so that the next enabled foreground or resume sets up tracking again.
        appStateHandle = null;
        releaseSessionData();
    }

    private void dispatchFeatureDisabled() {
        // Stopping first ensures that no listener stays registered while the disabled use case
        // runs.
        stopAppStateTracking();
        AppFlowUseCase disabledUseCase = (AppFlowUseCase) appFlowDisabledUseCaseProvider.invoke();
        if (disabledUseCase != null) {
            disabledUseCase.invoke(Unit.INSTANCE);
        }
    }

    private void releaseSessionData() {
        ReadinessListener listener = sessionDataHandle;
        if (listener != null) {
            apmSessionLazyDataProvider.removeListener(listener);
        }
        // Cleared whether or not a listener existed, so a later enable or flush can add a new one.
        sessionDataHandle = null;
    }
}
