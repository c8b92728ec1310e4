/*
 * Base activity for this app's React Native screens. It wraps the base context, builds a shared
 * layout of a coordinator root with an optional toolbar, and turns navigation requests (FlowState
 * objects) into intents, overlays or results. A request goes through performFlowOperation, then
 * handleGameChange, then the interceptor or the subclass's handleFlowState; if neither claims it,
 * getIntentForScreen builds an intent and starts the next activity. The target activity reads the
 * FlowState back from the "Flow_State" extra in onPostCreate. activityState gates flow states
 * pushed from AppFlowController, and resultCallbackMap links startActivityForResult request codes
 * to the observables returned by performFlowOperationForResult.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.model.GameConfig;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.utils.FlowStates;
import com.app.dream11Pro.R;
import com.garmeza.react.utils.UserLogLifecycleObserver;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import common.AppController;
import core.AppFlowController;
import o.InitialPropsDelegate;
import core.BreadcrumbLogger;
import core.ContextWrappers;
import common.CoreComponent;
import common.CoreComponentProvider;
import core.DebugLog;
import core.DefaultPostResponseListener;
import io.reactivex.disposables.CompositeDisposable;
import o.ErrorHandler;
import io.reactivex.Observable;
import core.FlowOperationHandler;
import core.FlowStateInterceptor;
import util.FontCache;
import core.FragmentHelper;
import core.GameConfigProvider;
import core.Logger;
import core.LoginController;
import core.PerformanceMonitor;
import core.PermissionHelper;
import core.PermissionResultListener;
import core.PostResponseListener;
import core.ProgressPresenter;
import common.ReactActivityCallbacks;
import core.RefreshBus;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import core.SavedStateHelper;
import core.ScreenCapture;
import core.ScreenName;
import core.SecureScreen;
import io.reactivex.android.schedulers.AndroidSchedulers;
import core.UiUtils;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * Subclasses customise behaviour by overriding hooks such as handleFlowState, handleOverlayState,
 * onEmptyFlowState, shouldShowDefaultToolbar, shouldSetOrientation and shouldHideSoftInput, whose
 * defaults here are no-ops or fixed booleans.
 */
public abstract class BaseActivity extends ReactActivity implements CoreComponentProvider, FlowOperationHandler {
	/**
	 * Extra keys that handleGameChange writes into a flow state when it switches the current game
	 * id.
	 */
	public static final String IS_GAME_CHANGED = "isGameChanged";
	public static final String PREV_GAME_ID = "prevGameId";
	/**
	 * Result codes: CANCELLED_RESULT is set by handleBackPressed, and SUCCESS_RESULT decides the
	 * boolean result in onActivityResult when no result extra came back.
	 */
	public static final int SUCCESS_RESULT = 1;
	public static final int FAIL_RESULT = 2;
	public static final int CANCELLED_RESULT = 3;
	/**
	 * setResultToFlowState stores the FlowStateResult under this key and onActivityResult reads it
	 * back.
	 */
	private static final String RESULT_KEY = "resultKey";
	protected Toolbar toolbar;
	protected Logger logger = new Logger(this);
	public AppController appController = new AppController();
	protected CompositeDisposable compositeDisposable = new CompositeDisposable();
	/**
	 * Tagged with the concrete subclass name; added to the lifecycle in onCreate and removed in
	 * onDestroy.
	 */
	private final UserLogLifecycleObserver userLogObsvr = new UserLogLifecycleObserver(getClass().getSimpleName(), DreamApplication.getUserLogger());
	/**
	 * When one of these activities is the task root, handleBackPressed finishes it instead of
	 * resolving a next flow state.
	 */
	private final Set<Class> ROOT_ACTIVITIES = new HashSet<Class>() {
		{
			add(ReactHomeActivity.class);
		}
	};
	private CustomTextView toolBarTitle;
	private ImageView toolbarImage;
	private CircularImageView toolBarProfilePic;
	private CircularImageView toolBarProfileHamburger;
	private ViewGroup baseRootLayout;
	private FragmentHelper fragmentHelper;
	private View rootView;
	private PerformanceMonitor performanceMonitor;
	private LoginController loginController;
	private AppFlowController appFlowController;
	/**
	 * Set only by onPause, onResume and onNewIntent, so it stays null until the first of those
	 * runs.
	 */
	public ActivityState activityState;
	/**
	 * Flow states that arrive while the activity is not resumed are dropped, not queued for later.
	 */
	public Consumer<FlowState> flowStateConsumer = new Consumer<FlowState>() {
		@Override
		public void accept(FlowState flowState) throws Exception {
			if (activityState == ActivityState.RESUMED) {
				performFlowOperation(flowState);
			}
		}
	};
	/**
	 * Keyed by the FlowStates ordinal used as the request code in performFlowOperationForResult; a
	 * later call for the same type replaces the entry.
	 */
	private Map<Integer, PublishSubject<FlowStateResult>> resultCallbackMap = new HashMap<>();
	private PostResponseListener postResponseListener = new DefaultPostResponseListener();

	/**
	 * Skipped while finishing so no error is shown on a window that is going away.
	 */
	void onFlowError(String error) {
		if (!isFinishing()) {
			ErrorHandler.getInstance().showError(getRootView(), new ErrorModel(error), true);
		}
	}

	public CircularImageView getToolBarProfilePic() {
		return toolBarProfilePic;
	}

	public CircularImageView getToolBarProfileHamburger() {
		return toolBarProfileHamburger;
	}

	@Override
	public void attachBaseContext(Context newBase) {
		// The context is wrapped before it reaches the framework, so the wrapper's resources and
		// configuration apply from the first lookup.
		super.attachBaseContext(ContextWrappers.from(appController.getContextWrapperFactory()).wrap(newBase));
	}

	private boolean isActivityInPictureMode() {
		// The picture-in-picture query exists only from API 24; older devices always report false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return isInPictureInPictureMode();
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so the restored values are already in place when the
		// framework recreates fragments and views.
		if (savedInstanceState != null) {
			SavedStateHelper.restore(this, savedInstanceState);
		}
		super.onCreate(savedInstanceState);
		performanceMonitor = ((DreamApplication) getApplication()).getPerformanceMonitor();
		// ReactHomeActivity supplies its own content, so only other screens get the base layout
		// and toolbar.
		if (!(this instanceof ReactHomeActivity)) {
			setBaseActivityView();
		}
		if (shouldSetOrientation()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		loginController = new LoginController();
		appFlowController = new AppFlowController();
		// Observed on the main thread because performFlowOperation touches views and starts
		// activities; the subscription lives in compositeDisposable and ends in onDestroy.
		compositeDisposable.add(
				appFlowController.observeFlowStates().observeOn(AndroidSchedulers.mainThread()).subscribe(flowStateConsumer)
		);
		if (shouldHideSoftInput()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		// Screens marked as secure block screenshots unless screen capture is allowed
		if (this instanceof SecureScreen && !ScreenCapture.allowed) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		// The trace name must match the one stopped in reportFullyDrawn.
		performanceMonitor.startTrace("trace_fully_drawn_" + this.getClass().getSimpleName());
		//add log lifecycleObserver
		getLifecycle().addObserver(userLogObsvr);
	}

	public boolean shouldChildFragmentsShowChatNotification() {
		return false;
	}

	public Toolbar getToolbar() {
		return toolbar;
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		postCreate();
	}

	public void setStatusBarColor(int dColor) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// dColor is a color resource id, resolved here through getResources.
		getWindow().setStatusBarColor(getResources().getColor(dColor));
	}

	/**
	 * If there are extras but no FlowState under "Flow_State", onEmptyFlowState is called; if
	 * there are no extras at all, neither path runs.
	 */
	public void postCreate() {

		if (getIntent() != null && getIntent().getExtras() != null) {
			Bundle extras = getIntent().getExtras();
			if (extras.containsKey("Flow_State") && extras.getSerializable("Flow_State")instanceof FlowState) {
				FlowState flowState = (FlowState) extras.getSerializable("Flow_State");
				// The return value of handleFlowState is ignored here, so any overlay attached to
				// the state is shown whether or not the subclass handled it.
				handleFlowState(flowState);
				postFlowStateHandled(flowState);
			} else {
				onEmptyFlowState();
			}
		}
	}

	protected void onEmptyFlowState() {

	}

	/**
	 * Default false makes performFlowOperation fall through to executeActivityFlowState.
	 */
	public boolean handleFlowState(FlowState flowState) {
		return false;
	}

	public void showError(View rootView, Throwable error) {
		ErrorModel errorModel = ErrorHandler.getInstance().toErrorModel(error);
		showError(rootView, errorModel);
	}

	public void showError(View rootView, ErrorModel errorModel) {
		ErrorHandler.getInstance().showError(rootView, errorModel);
	}

	public void showError(View rootView, String title, String message) {
		// The first ErrorModel argument is passed empty, and only title and message come from the
		// caller.
		ErrorModel errorModel = new ErrorModel("", title, message);
		ErrorHandler.getInstance().showError(rootView, errorModel);
	}

	public void showSnackBar(View view, String text, String actionText, boolean shouldHandleClick) {
		UiUtils.showSnackBar(this, view, text, actionText, shouldHandleClick);
	}

	public void setChildsContent(int child) {
		// Inflated with a null parent, so the child's root layout params from XML are not applied
		// before it is added.
		setChildsContent(getLayoutInflater().inflate(child, null));
	}

	/**
	 * Needs baseRootLayout, which only setBaseActivityView sets; the toolbar is looked up again so
	 * ids inside the new child are found.
	 */
	public void setChildsContent(View child) {
		baseRootLayout.addView(child);
		initializeToolbar();
	}

	/**
	 * Always shows the back arrow, since it passes false for hideBackArrow.
	 */
	public void setTitle(String title) {
		showToolbar();
		setTitleTxt(title, false);
	}

	public CustomTextView getToolBarTitle() {
		return toolBarTitle;
	}

	public void hideToolbar() {
		if (toolbar != null) {
			toolbar.setVisibility(View.GONE);
		}
	}

	public void showToolbar() {
		// The visibility check avoids a redundant call when the toolbar is already visible.
		if (toolbar != null && toolbar.getVisibility() != View.VISIBLE) {
			toolbar.setVisibility(View.VISIBLE);
		}
	}

	public void showBackArrow() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	public void hideBackArrow() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// The toolbar's up arrow goes through the same back handling as the system back key.
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void showCrossImageOnToolbar() {
		toolbar.setNavigationIcon(R.drawable.ic_close_24_px);
	}

	public FragmentHelper getFragmentHelper() {
		// Created lazily and bound to R.id.container, the same container the base layout provides.
		if (fragmentHelper == null) {
			fragmentHelper = new FragmentHelper(getSupportFragmentManager(), R.id.container);
		}
		return fragmentHelper;
	}

	@Override
	public void onBackPressed() {
		// The current fragment sees the back press first, but its answer is used only for non-home
		// activities; home activities finish, finish the affinity, or fall back to the framework.
		boolean isFragHandled = getFragmentHelper() != null && getFragmentHelper().getCurrentFragment() != null ? getFragmentHelper().getCurrentFragment().onBackPressed() : false;
		if (this instanceof ReactHomeActivity) {
			if (this instanceof ReactTransparentActivity) {
				finish();
			} else {
				if (((ReactHomeActivity) this).shouldFinishAffinity()) {
					finishAffinity();
				} else {
					super.onBackPressed();
				}
			}
		} else {
			if (!isFragHandled) {
				handleBackPressed();
			}
		}
	}

	/**
	 * Example: with two fragments the framework pops one; with one and a non-root-list activity at
	 * the task root, the next flow state is resolved and opened so the task is not left empty;
	 * otherwise the activity finishes with CANCELLED_RESULT. IllegalStateException from these
	 * calls is printed and swallowed.
	 */
	public final void handleBackPressed() {
		try {
			if (getFragmentHelper().getFragmentCount() > 1) {
				super.onBackPressed();
			} else {
				if (this.isTaskRoot() && !ROOT_ACTIVITIES.contains(getClass())) {
					appFlowController.resolveNextFlowState();
					openNext(appFlowController);
				} else {
					setResult(CANCELLED_RESULT);
					finishFromChild(this);
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public void setResultAndFinish(FlowStateResult flowStateResult) {
		setResultToFlowState(flowStateResult);
		finish();
	}

	public void setResultWithoutFinishing(FlowStateResult flowStateResult) {
		setResultToFlowState(flowStateResult);
	}

	private void setResultToFlowState(FlowStateResult flowStateResult) {
		// The result code is always SUCCESS_RESULT; the caller's outcome travels in the extra,
		// which onActivityResult prefers over the code.
		Intent returnIntent = new Intent();
		returnIntent.putExtra(RESULT_KEY, flowStateResult);
		setResult(SUCCESS_RESULT, returnIntent);
	}

	public void clearFragmentContainer() {

	}

	/**
	 * The progress view shows on subscribe and hides in doFinally, so it also goes away on error.
	 * Once the next state is opened, the controller is notified and this activity finishes.
	 */
	private void openNext(AppFlowController appFlowController) {
		ProgressPresenter presenter = new ProgressPresenter(this);
		compositeDisposable.add(
				appFlowController.observeNextFlowState().observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe(disposable -> presenter.show())
						.doFinally(presenter::hide)
						.subscribe(flowState -> {
							performFlowOperation(flowState);
							appController.notifyFlowOpened();
							setResult(1111, new Intent());
							finish();
						})
		);
	}

	@Override
	public void onPause() {
		Logger.log("paused " + getClass().getSimpleName());
		// A throw from super.onPause is caught so the foreground flag and activityState are still
		// updated.
		try {
			super.onPause();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		appController.setForeground(false);
		activityState = ActivityState.PAUSED;
	}

	public BaseFragment getCurrentFragment() {
		return getFragmentHelper().getCurrentFragment();
	}

	@Override
	public void onResume() {
		Logger.log("resumed " + getClass().getSimpleName());
		super.onResume();
		// Registers this activity with ErrorHandler so later errors are shown in the resumed
		// screen.
		ErrorHandler.getInstance().setActivity(this);
		activityState = ActivityState.RESUMED;
		appController.setForeground(true);
		setScreenName();
	}

	// Reads the screen name from the activity's class annotation
	private void setScreenName() {
		// The first ScreenName annotation found wins; with none, the previously stored screen name
		// is left unchanged.
		String screenName = null;
		try {
			Annotation[] as = this.getClass().getAnnotations();
			for (Annotation a : as) {
				if (a instanceof ScreenName) {
					screenName = ((ScreenName) a).name();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (screenName != null) {
			appController.setCurrentScreenName(screenName);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent counts as resumed so pushed flow states are not dropped.
		activityState = ActivityState.RESUMED;
	}

	public void updateToolBar(BaseActivity baseAct) {
		showToolbar();
	}

	public void hideImage() {
		if (toolbarImage != null) {
			toolbarImage.setVisibility(View.GONE);
		}
	}

	public void showImage() {
		if (toolbarImage != null) {
			toolbarImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Example: hideBackArrow true hides the arrow and pads the title 80 px from the left; false
	 * shows the arrow with zero padding. The title image is hidden in both cases.
	 */
	public void setTitleTxt(String title, boolean hideBackArrow) {
		showToolbar();
		if (hideBackArrow) {
			hideBackArrow();
		} else {
			showBackArrow();
		}
		if (getToolbarImage() != null) {
			getToolbarImage().setVisibility(View.GONE);
		}
		if (toolBarTitle != null) {
			if (hideBackArrow) {
				toolBarTitle.setPadding(80, 0, 0, 0);
			} else {
				toolBarTitle.setPadding(0, 0, 0, 0);
			}
			toolBarTitle.setText(title);
			Typeface typeface = FontCache.getTypeface(getApplicationContext(), getString(R.string.font_bold));
			toolBarTitle.setTypeface(typeface);
		}
	}

	protected boolean shouldHideSoftInput() {
		return true;
	}

	private void setBaseActivityView() {
		// Calls super.setContentView directly, so any subclass override of setContentView is
		// bypassed for the base layout.
		super.setContentView(R.layout.base_activity);
		CoordinatorLayout container = findViewById(R.id.coordinatorlayout);
		rootView = container;
		if (shouldShowDefaultToolbar()) {
			// The app bar is inserted before initializeToolbar runs so that the lookup of
			// R.id.toolbar can find it.
			container.addView(getDefaultAppBarLayout(), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		baseRootLayout = findViewById(R.id.container);
		initializeToolbar();
	}

	protected boolean shouldShowDefaultToolbar() {
		return true;
	}

	/**
	 * Any field stays null when the current layout lacks its id; the action bar title is blanked
	 * so only the custom title view shows text.
	 */
	protected void initializeToolbar() {
		toolbar = findViewById(R.id.toolbar);
		toolBarTitle = findViewById(R.id.title);
		toolbarImage = findViewById(R.id.titleImage);
		toolBarProfilePic = findViewById(R.id.toolBarProfilePic);
		toolBarProfileHamburger = findViewById(R.id.toolBarProfileHamburger);
		if (toolBarProfilePic != null) {
			CircularImageView.setBorderWidth(toolBarProfilePic, 1);
		}

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle("");
		}
	}

	public void setToolbar() {
		initializeToolbar();
	}

	public ImageView getToolbarImage() {
		return toolbarImage;
	}

	public AppBarLayout getDefaultAppBarLayout() {
		return (AppBarLayout) getLayoutInflater().inflate(R.layout.layout_toolbar, null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarded to PermissionHelper after the framework, which dispatches to the listener
		// given in askPermission.
		PermissionHelper.onPermissionsResult(this, permissions, grantResults);
	}

	public void askPermission(String permission, final PermissionResultListener permissionResultListener, int code) {
		PermissionHelper.requestPermission(permission, permissionResultListener, this, code);
	}

	public View getRootView() {
		return rootView;
	}

	public String getActiveScreenName() {
		String activeScreenName = "";
		if (getCurrentFragment() != null) {
			activeScreenName = getCurrentFragment().getActiveScreenName();
		}
		return activeScreenName;
	}

	public void removeFragmentOrFinish(String tag) {
		// With a single back stack entry the activity finishes instead of leaving an empty
		// container; otherwise only the tagged fragment is removed.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
			finish();
		} else {
			getFragmentHelper().removeFragment(tag);
		}
	}

	public enum ActivityState {
		STARTED, PAUSED, RESUMED
	}

	public ActivityState getActivityState() {
		return activityState;
	}

	public boolean handleOverlayState(FlowState flowState) {
		return false;
	}

	public void executeActivityFlowState(FlowState flowState) {
		// HELPDESK opens the contact-us web page and OPEN_APP goes to the flow controller; every
		// other state becomes an intent.
		if (flowState.getFlowState() == FlowStates.HELPDESK) {
			UiUtils.openWebView(this, getString(R.string.contact_us), "contactus/");
		} else if (flowState.getFlowState() == FlowStates.OPEN_APP) {
			appFlowController.openApp(flowState);
		} else {
			if (flowState.getFlowState() == FlowStates.HOME && appController.isRnBottomTabsEnabled()) {
				// The replacement is built from the RN_HOME type alone, and the finish check below
				// reads the replacement.
				flowState = new FlowState(FlowStates.RN_HOME);
			}
			handleNextStateIntent(getIntentForScreen(flowState));
			if (flowState.isActivityToBeFinished()) {
				finish();
			}
		}
	}

	public void handleNextStateIntent(Intent nxtIntent) {
		startActivity(nxtIntent);
	}

	public Intent getIntentForScreen(FlowState flowState) {
		return getIntentForScreen(flowState, this);
	}

	/**
	 * Static so other activities can build the same intent. The target class comes from the flow
	 * type's parent activity, and the FlowState itself is attached under "Flow_State" for the
	 * target's postCreate.
	 */
	public static Intent getIntentForScreen(FlowState flowState, Activity activity) {
		DebugLog.log("Get Intent called for Flow state " + flowState.toString());
		Intent intent = new Intent(activity, flowState.getFlowState().getParentActivity());
		UiUtils.copyExtras(flowState.getExtras(), intent);
		if (flowState.isTaskToBeCleared()) {
			// With the clear flags the new activity starts a fresh task and the existing task's
			// activities are removed.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		intent.putExtra("Flow_State", flowState);
		return intent;
	}

	public void setToolbarBackgroundColor(int color) {
		setToolbarBackgroundColor(toolbar,
				color);

	}

	public void setToolbarBackgroundColor(Toolbar toolbar, int color) {
		if (toolbar != null) {
			toolbar.setBackgroundColor(ContextCompat.getColor(this,
					color));
		}
	}

	@Override
	public void performFlowOperation(FlowState flowState) {
		// A null state is ignored. The game change runs first so that IS_GAME_CHANGED and
		// PREV_GAME_ID are present for the interceptor and handlers; because of the ||,
		// handleFlowState is skipped when the interceptor claims the state.
		if (flowState != null) {
			Logger.log("Flow State requested: " + flowState.getFlowState().toString());
			BreadcrumbLogger.instance.log("BaseActivity::Flow State requested: " + flowState.getFlowState(), System.currentTimeMillis() + "");
			handleGameChange(flowState);
			if (FlowStateInterceptor.instance.intercept(flowState, this) || handleFlowState(flowState)) {
				postFlowStateHandled(flowState);
			} else {
				executeActivityFlowState(flowState);
			}
		}
	}

	/**
	 * The activity starts at once, not on subscribe, and the subject is registered only when
	 * someone subscribes. A result that arrives with no registered subject is not delivered.
	 */
	public Observable<FlowStateResult> performFlowOperationForResult(final FlowState flowState) {
		Intent intent = getIntentForScreen(flowState);
		final int flowStateCode = flowState.getFlowState().ordinal();
		startActivityForResult(intent, flowStateCode);
		final PublishSubject<FlowStateResult> resultHolder = PublishSubject.create();
		//now check using flowState and handle results in on result
		return new Observable<FlowStateResult>() {
			@Override
			protected void subscribeActual(Observer<? super FlowStateResult> observer) {
				resultHolder.subscribe(observer);
				resultCallbackMap.put(flowStateCode, resultHolder);
			}
		};
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The instanceof check also rules out a null value under the key.
		if (resultCallbackMap.containsKey(requestCode) && resultCallbackMap.get(requestCode)instanceof PublishSubject) {
			FlowStateResult flowStateResult = null;
			if (data != null && data.getSerializableExtra(RESULT_KEY)instanceof FlowStateResult) {
				flowStateResult = (FlowStateResult) data.getSerializableExtra(RESULT_KEY);
			}
			if (flowStateResult == null) {
				// Example: with no result extra, resultCode 1 (SUCCESS_RESULT) gives true, and 3
				// (CANCELLED_RESULT) or any other code gives false.
				flowStateResult = new FlowStateResult(resultCode == SUCCESS_RESULT);
			}
			// Only onNext is sent; the subject is never completed, so subscribers are not told the
			// stream has ended.
			resultCallbackMap.get(requestCode).onNext(flowStateResult);
		}
	}

	public final void postFlowStateHandled(FlowState flowState) {
		// Does nothing when the state carries no overlay state.
		executeOverlayFlowState(flowState.getOverLayState());
	}

	private void executeOverlayFlowState(FlowState flowState) {
		// A subclass can claim the overlay by returning true; otherwise UiUtils shows it.
		if (flowState != null && !handleOverlayState(flowState)) {
			UiUtils.showOverlay(this, flowState);
		}
	}

	// Switches the active game when the launch data carries a different game id
	private void handleGameChange(FlowState flowState) {
		try {
			// launchData must be a JSON string whose "gameID" is a string. If sport switching is
			// allowed and the id is unknown, "1" is used instead. When the id differs, ignoring
			// case, from the current one, the previous id is recorded, the current id is set, the
			// flag is added and a refresh event is posted. Any parse or cast error is logged and
			// the flow continues.
			if (flowState.getExtras() != null && flowState.getExtras().containsKey("launchData")) {
				Serializable launchData = (Serializable) flowState.getExtras().get("launchData");
				if (launchData instanceof String) {
					JSONObject jsonObject = new JSONObject(launchData.toString());
					String id = (String) jsonObject.get("gameID");
					if (UiUtils.isTrue(appController.isSportSwitchAllowed()) && appController.findGameById(id) == null) {
						id = "1";
					}
					if (id != null && !id.equalsIgnoreCase(appController.getCurrentGameId())) {
						flowState.putExtra(PREV_GAME_ID, appController.getCurrentGameId());
						appController.setCurrentGameId(id);
						flowState.putExtra(IS_GAME_CHANGED, true);
						RefreshBus.getInstance().post("sport_change_refresh");
					}
				}
			}
		} catch (Exception e) {
			new Logger(this).logError("Error while switching sport");
		}
	}

	public GameConfig getActiveGameConfig() {
		// A new provider is created on every call.
		return new GameConfigProvider().getGameConfig();
	}

	@Override
	public CoreComponent provideCoreComponent() {
		// Assumes the application context is a DreamApplication.
		return ((DreamApplication) getApplicationContext()).provideCoreComponent();
	}

	public void showProgressBar(final ProgressBar progressBar) {
		try {
			// Posted with runOnUiThread so these can be called from background threads; exceptions
			// are ignored.
			runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
		} catch (Exception ignored) {
		}
	}

	public void hideProgressBar(final ProgressBar progressBar) {
		try {
			runOnUiThread(() -> progressBar.setVisibility(View.GONE));
		} catch (Exception ignored) {
		}
	}

	@Override
	public void reportFullyDrawn() {
		super.reportFullyDrawn();
		// Stops the trace that onCreate started under the same name.
		performanceMonitor.stopTrace("trace_fully_drawn_" + this.getClass().getSimpleName());
	}

	public PostResponseListener getPostResponseListener() {
		return postResponseListener;
	}

	public void setBlacktoolbar() {
		setToolbarBackgroundColor(R.color.colorPrimaryDark);
		setStatusBarColor(R.color.colorPrimaryDarkBlack);
	}

	public boolean shouldSetOrientation() {
		return true;
	}

	public boolean isPaddingNeeded() {
		return true;
	}

	@Override
	public void onDestroy() {
		// Disposing also ends the flow state subscription and any pending openNext request.
		super.onDestroy();
		if (compositeDisposable != null) {
			compositeDisposable.dispose();
		}
		getLifecycle().removeObserver(userLogObsvr);
	}

	@Override
	public ReactActivityDelegate createReactActivityDelegate() {
		// The delegate starts the React component whose name ReactActivityCallbacks supplies.
		return new InitialPropsDelegate(this, ReactActivityCallbacks.getMainComponentName());
	}
}
