/*
 * Runs Bxsjb2014 from create through destroy under Robolectric and sends its log to standard
 * output, asserting nothing.
 */
package com.obtara.bxsjb2014.baidu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The host's part: starts Bxsjb2014 under Robolectric, runs its lifecycle and prints its log. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		// Set before the build so the lifecycle logs are printed.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(Bxsjb2014.class).setup().pause().stop().destroy();
	}
}
