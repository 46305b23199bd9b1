/* Stand-in for the ad SDK's banner sizes (see AdView). */
package com.google.ads;

public class AdSize {

	/**
	 * Carries no width or height, unlike the SDK's sizes, which report them.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
