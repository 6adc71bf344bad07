/*
 * Lets the framework's own TabHost code build and switch the tabs, so the tests see real tab
 * widgets and titles.
 */
package com.mitanex.apparrest;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Empty shadows: Robolectric's own TabHost shadow fakes the tabs, so these let the real TabHost
 * and TabSpec run.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
