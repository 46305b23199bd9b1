/*
 * Plays the device's part for the tests. launch resets the app's GetterSetter statics and cached
 * preferences, starts WebServices, makes AsyncTasks run inline and starts the manifest's launcher
 * activity, so every test must call it first. launchNext turns the last startActivity intent into
 * a running activity. tap and touch send finger events through the view's window, and show renders
 * a view to a PNG.
 */
package com.brirodex.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import com.brirodex.DisClaimer;
import com.brirodex.GetterSetter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import webservices.WebServices;

/** The host program's part: launches the launcher and whatever the app starts with startActivity. */
public class Host {

	/**
	 * Starts the web-services stand-in behind the JVM's proxy setting and runs each AsyncTask's
	 * background part in place, so a test reads the screen once the main looper is idle.
	 */
	public static DisClaimer launch() throws Exception {
		// A new process: the app's shared state starts empty.
		for (Field field : GetterSetter.class.getDeclaredFields()) {
			// Only static fields are reset: int, float and double get their zero, and every other
			// type gets null.
			if (Modifier.isStatic(field.getModifiers())) {
				field.set(null, field.getType() == int.class ? (Object) 0 : field.getType() == float.class ? (Object) 0f : field.getType() == double.class ? (Object) 0d : null);
			}
		}
		// Its preferences are read again from their file.
		ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
		WebServices.start();
		// Runs each task's background work on the calling thread, so its result is ready when the
		// task's posted parts run on the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The activity the manifest names as the launcher.
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent names the activity the manifest marks as launcher; the cast to
		// DisClaimer holds only while that activity is the launcher.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return (DisClaimer) start(launcher);
	}

	/** Launches the activity the app started last, or returns null when it started none. */
	public static Activity launchNext() throws ClassNotFoundException {
		Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Intents with no explicit component cannot be built into an activity, so they count as
		// none.
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		return start(intent);
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity through create, start and resume and makes it visible; the idle
		// then runs what it posted.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** A tap at the centre of the view, sent through its window as a finger's would be. */
	public static void tap(View view) {
		touch(view, new float[] { view.getWidth() / 2f, view.getHeight() / 2f });
	}

	/** A touch through the view's window: down at the first point (view coordinates), up at the last. */
	public static void touch(View view, float[]... points) {
		// A frame passes first, so the window is laid out as the finger sees it.
		ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// All events share one down time and are spaced 50 ms apart, so three points take 100 ms.
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// The points are in view coordinates and are shifted by the view's place in the
			// window, since the root routes events by window position.
			MotionEvent event = MotionEvent.obtain(time, time + 50 * i, action, at[0] + points[i][0], at[1] + points[i][1], 0);
			// Sent to the root, so hit-testing and touch interception run as they would for a real
			// finger; this needs the views laid out.
			view.getRootView().dispatchTouchEvent(event);
			event.recycle();
		}
		// Runs what the gesture posted, such as clicks, before the caller reads the screen.
		ShadowLooper.idleMainLooper();
	}

	/** Saves what the view shows as a PNG and prints each visible text, one a line. */
	public static void show(View root, String png) throws IOException {
		ShadowLooper.idleMainLooper();
		// The root must be laid out, because a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		printTexts(root);
	}

	private static void printTexts(View view) {
		// isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
		// skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
