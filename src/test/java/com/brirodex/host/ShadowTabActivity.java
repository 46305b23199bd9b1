package com.brirodex.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/** Replaces Robolectric's TabActivity shadow with none of its own, so the real code runs. */
@Implements(TabActivity.class)
public class ShadowTabActivity extends ShadowActivityGroup {
}
