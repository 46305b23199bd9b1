package com.brirodex.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's TabHost shadow with none of its own, so the real tabs are built. */
@Implements(TabHost.class)
public class ShadowTabHost extends ShadowViewGroup {

	/** Lets the real TabSpec keep its indicator and content. */
	@Implements(TabHost.TabSpec.class)
	public static class ShadowTabSpec {
	}
}
