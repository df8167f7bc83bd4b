/*
 * Runs one of many unrelated jobs, chosen by taskId in run(), on whatever thread executes it. Each
 * case casts target, payload and extra to the types it expects, so a task built with mismatched
 * objects fails with ClassCastException only when it runs. The cases cover custom crosshair
 * lookups whose results go back to the UI, HTTP result delivery, emoji font setup, performance
 * metric dispatch, analytics and config callbacks, and billing item delivery. Any other id
 * persists a non-fatal crash event.
 */
package app.data;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.emoji2.text.g_2;
import androidx.emoji2.text.i_2;
import androidx.emoji2.text.k_2;
import androidx.emoji2.text.n_2;

import app.billing.model.BillingController;
import app.billing.model.BillingResult;
import app.generate.SaveNameCallback;
import remoteconfig.ConfigSnapshot;
import app.crashes.CrashController;
import app.crashes.CrashCore;
import app.crashes.ExceptionHandler;
import app.crosshair.dao.BillingClient;
import app.crosshair.dao.CustomCrosshairByName;
import preview.CrosshairResult;
import app.emoji.EmojiFontLoader;
import app.events.EventMetadata;
import app.finder.ViewFinder;
import z3.fragment.GenerateActivity;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpResponse;
import app.perf.MetricDispatcher;
import app.perf.model.AppState;
import app.perf.model.PerfMetricBuilder;
import app.reports.ProviderDelegate;
import z3.room.CustomCrosshairRoomDatabase_Impl;
import z3.room.model.CustomCrosshair;
import androidx.emoji2.text.EmojiCompat;
import androidx.room.util.DBUtil;
import app.support.SupportHelper;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.D0_2;
import io.appmetrica.analytics.impl.m1_2;
import io.appmetrica.analytics.impl.w0_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.http.RenlaDorDrawer;

/**
 * Runnable whose work is selected by {@code taskId}; the meaning of the other fields depends on it.
 */
public final class BackgroundTask implements Runnable {
	/**
	 * Selects the branch in run(); any value outside 0 to 14, negative values included, runs the
	 * non-fatal crash branch.
	 */
	public final int taskId;
	public final Object target;
	/**
	 * Second input of each case, such as a callback, view, context, metric, result or exception,
	 * depending on taskId.
	 */
	public final Object payload;
	public final Object extra;

	public BackgroundTask(Object target, int taskId, Object payload, Object extra) {
		this.taskId = taskId;
		this.target = target;
		this.payload = payload;
		this.extra = extra;
	}

	/**
	 * Unlike the four-argument constructor, taskId comes third and the values are stored
	 * crosswise: fileName goes into extra and headers into payload.
	 */
	public BackgroundTask(Object target, String fileName, int taskId, Object headers) {
		this.taskId = taskId;
		this.target = target;
		this.extra = fileName;
		this.payload = headers;
	}

	@Override
	public final void run() {
		int i = this.taskId;
		switch (i) {
			case 0:
				BillingClient dao = ((CustomCrosshairRepository) this.target).dao;
				// getClass() serves only to throw NullPointerException at once when the repository
				// has no DAO.
				dao.getClass();
				CrosshairCallback cb = (CrosshairCallback) this.payload;
				String path = (String) this.extra;
				CustomCrosshairByName operation = new CustomCrosshairByName(path, 0);
				CustomCrosshairRoomDatabase_Impl database = (CustomCrosshairRoomDatabase_Impl) dao.database;
				// Blocks this thread for a read-only lookup, outside a transaction, by the name in
				// extra. The result then goes to the callback on this same thread, not the UI
				// thread.
				CustomCrosshair result = (CustomCrosshair) DBUtil.performBlocking(database, true, false, operation);
				cb.onCrosshairLoaded(result);
				return;
			case 1:
				BillingClient dao2 = ((CustomCrosshairRepository) this.target).dao;
				dao2.getClass();
				SaveNameCallback _binding = (SaveNameCallback) this.payload;
				GenerateActivity activity = (GenerateActivity) _binding.activity;
				String path2 = (String) this.extra;
				// Mode 2 of the same by-name operation yields an Integer. Only 0 lets the save
				// proceed; any other value shows the duplicate-name error.
				CustomCrosshairByName operation1 = new CustomCrosshairByName(path2, 2);
				CustomCrosshairRoomDatabase_Impl database2 = (CustomCrosshairRoomDatabase_Impl) dao2.database;
				int result2 = (Integer) DBUtil.performBlocking(database2, true, false, operation1);
				if (result2 == 0) {
					CrosshairResult touchListener = _binding.result;
					// Saving happens on this worker thread, and only the dialog dismissal is
					// posted to the UI thread, since views may only be touched there.
					activity.saveCrosshairResult(touchListener);
					AlertDialog itemCrosshairCode = _binding.dialog;
					activity.runOnUiThread(itemCrosshairCode::dismiss);
					return;
				}
				TextInputEditText saveSuccess = (TextInputEditText) _binding.editText;
				activity.runOnUiThread(() -> saveSuccess.setError("Name already exists"));
				return;
			case 2:
				HttpCall call = (HttpCall) ((RenlaDorDrawer) this.target).call;
				// Cancellation is checked at delivery time, so a call canceled after its response
				// arrived reports failure with an IOException instead.
				boolean isCanceled = call.controller.isCanceled();
				HttpCallback callback = (HttpCallback) this.payload;
				if (isCanceled) {
					callback.onFailure(call, new IOException("Canceled"));
					return;
				} else {
					callback.onResponse(call, (HttpResponse) this.extra);
					return;
				}
			case 3:
				HttpCall call2 = (HttpCall) ((RenlaDorDrawer) this.target).call;
				HttpCallback callback2 = (HttpCallback) this.payload;
				// The throwable held in extra is passed on unchanged as the failure cause.
				callback2.onFailure(call2, (Throwable) this.extra);
				return;
			case 4:
				EmojiFontLoader fontLoader = (EmojiFontLoader) this.target;
				EmojiCompat.MetadataRepoLoaderCallback helper = (EmojiCompat.MetadataRepoLoaderCallback) this.payload;
				ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
				fontLoader.getClass();
				try {
					g_2 config = SupportHelper.createFontConfig(fontLoader.context);
					if (config == null) {
						// Thrown so that a missing config reaches the same catch block as any
						// other failure.
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}
					n_2 metadataLoader = (n_2) config.b;
					synchronized (metadataLoader.e) {
						metadataLoader.g = threadPoolExecutor;
					}
					((i_2) config.b).a(new k_2(helper, threadPoolExecutor));
				} catch (Throwable th) {
					// On any failure the callback is told first, and then the executor from extra
					// is shut down.
					helper.onFailed(th);
					threadPoolExecutor.shutdown();
				}
				return;
			case 5:
				View view = (View) this.payload;
				com.monetization.ads.mediation.banner.d_2.a_2 state = (com.monetization.ads.mediation.banner.d_2.a_2) this.extra;
				com.monetization.ads.mediation.banner.d_2.b((com.monetization.ads.mediation.banner.d_2) this.target, view, state);
				return;
			case 6:
				SessionManager.b((SessionManager) this.target, (Context) this.payload, (PerfSession) this.extra);
				return;
			case 7:
				MetricDispatcher dispatcher = (MetricDispatcher) this.target;
				dispatcher.getClass();
				// Cases 7, 8 and 9 differ only in which metric is set on a fresh PerfMetric
				// builder: gauge, trace or network request. Each is dispatched with the AppState
				// in extra.
				PerfMetricBuilder builder = PerfMetric.newBuilder();
				builder.setGaugeMetric((GaugeMetric) this.payload);
				dispatcher.dispatch(builder, (AppState) this.extra);
				return;
			case 8:
				MetricDispatcher dispatcher2 = (MetricDispatcher) this.target;
				dispatcher2.getClass();
				PerfMetricBuilder builder2 = PerfMetric.newBuilder();
				builder2.setTraceMetric((TraceMetric) this.payload);
				dispatcher2.dispatch(builder2, (AppState) this.extra);
				return;
			case 9:
				MetricDispatcher dispatcher3 = (MetricDispatcher) this.target;
				dispatcher3.getClass();
				PerfMetricBuilder builder3 = PerfMetric.newBuilder();
				builder3.setNetworkRequestMetric((NetworkRequestMetric) this.payload);
				dispatcher3.dispatch(builder3, (AppState) this.extra);
				return;
			case 10:
				D0_2.a((D0_2) this.target, (PluginErrorDetails) this.payload, (String) this.extra);
				return;
			case 11:
				((m1_2) this.target).b((Context) this.payload, (AppMetricaConfig) this.extra);
				return;
			case 12:
				w0_2.a((w0_2) this.target, (Context) this.payload, (AppMetricaLibraryAdapterConfig) this.extra);
				return;
			case 13:
				((BiConsumer) this.target).accept((String) this.extra, (ConfigSnapshot) this.payload);
				return;
			case 14:
				BillingController billingController = (BillingController) this.target;
				billingController.getClass();
				// Items reach the listener only when the response code is 0, a listener is set and
				// the list in extra is non-empty; in every other case the method returns silently.
				if (((BillingResult) this.payload).responseCode == 0 && ((ViewFinder) billingController.listener) != null) {
					ArrayList arrayList = (ArrayList) this.extra;
					if (!arrayList.isEmpty()) {
						((ViewFinder) billingController.listener).onItemsLoaded(arrayList);
						return;
					}
					return;
				}
				return;
			default:
				CrashController controller = ((CrashCore) this.target).controller;
				// The thread recorded with the event is the one running this task.
				Thread thread = Thread.currentThread();
				controller.getClass();
				long currentTimeMillis = System.currentTimeMillis();
				ExceptionHandler session = controller.exceptionHandler;
				// Nothing is written while the handler reports that it is already handling an
				// exception; a null handler does not block recording.
				if (session == null || !session.handling.get()) {
					// Milliseconds become whole seconds by integer division, e.g. 1234567 ms gives
					// 1234 s.
					long j = currentTimeMillis / 1000;
					String currentSessionId = controller.getCurrentSessionId();
					if (currentSessionId == null) {
						// Without an open session the event is dropped after a warning, because
						// every event is keyed by a session id.
						Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
						return;
					}
					// The map in extra is attached to the event together with the session id and
					// timestamp.
					EventMetadata crashlyticsEvent = new EventMetadata(currentSessionId, j, (Map) this.extra);
					ProviderDelegate providerDelegate = controller.providerDelegate;
					providerDelegate.getClass();
					String str = "Persisting non-fatal event for session " + currentSessionId;
					// Priority 2 is Log.VERBOSE, so the message is built every time but logged
					// only when verbose logging is enabled for this tag.
					if (Log.isLoggable("FirebaseCrashlytics", 2)) {
						Log.v("FirebaseCrashlytics", str, null);
					}
					providerDelegate.persistEvent((Exception) this.payload, thread, "error", crashlyticsEvent, false);
					return;
				}
				return;
		}
	}
}
