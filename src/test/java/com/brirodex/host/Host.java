package com.brirodex.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.brirodex.DisClaimer;
import com.brirodex.GetterSetter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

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
			if (Modifier.isStatic(field.getModifiers())) {
				field.set(null, field.getType() == int.class ? (Object) 0 : field.getType() == float.class ? (Object) 0f : field.getType() == double.class ? (Object) 0d : null);
			}
		}
		WebServices.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(DisClaimer.class).setup().get();
	}

	/** Launches the activity the app started last, or returns null when it started none. */
	public static Activity launchNext() throws ClassNotFoundException {
		Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** Saves what the view shows as a PNG and prints each visible text, one a line. */
	public static void show(View root, String png) throws IOException {
		ShadowLooper.idleMainLooper();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		printTexts(root);
	}

	private static void printTexts(View view) {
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
