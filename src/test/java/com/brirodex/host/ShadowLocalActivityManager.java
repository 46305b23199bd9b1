/*
 * Stands in for LocalActivityManager under Robolectric. startActivity builds the embedded activity
 * with an ActivityController, gives it the group as parent, runs it to resumed and keeps its
 * controller under the id; getActivity reads it back from that map. Starting again under a used id
 * first takes the earlier activity through pause, stop and destroy, so each id holds one live
 * activity.
 */
package com.brirodex.host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of an ActivityGroup: starts an embedded activity with the group as its parent
 * and hands back its window, as the device's LocalActivityManager does.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {

	@RealObject
	LocalActivityManager realManager;
	private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();

	@Implementation
	protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
		// mParent is the group activity that owns this manager; its class loader loads the child's
		// class.
		Activity group = ReflectionHelpers.getField(realManager, "mParent");
		ActivityController<? extends Activity> earlier = started.remove(id);
		if (earlier != null) {
			earlier.pause().stop().destroy();
		}
		Class<? extends Activity> type = group.getClassLoader()
				.loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		// Set before create, so the child's getParent returns the group while onCreate runs.
		Shadows.shadowOf(controller.get()).setParent(group);
		// The child is resumed but not made visible here; its window is handed back to the caller.
		controller.create().start().postCreate(null).resume();
		started.put(id, controller);
		return controller.get().getWindow();
	}

	@Implementation
	protected Activity getActivity(String id) {
		ActivityController<? extends Activity> controller = started.get(id);
		// Null for an id that was never started.
		return controller == null ? null : controller.get();
	}
}
