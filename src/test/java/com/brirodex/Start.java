/*
 * Native graphics give the launcher's views real sizes to draw into the PNG; the test asserts
 * nothing and fails only if launching or saving throws.
 */
package com.brirodex;

import com.brirodex.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches the launcher, saves its screen as target/start.png and prints its texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Host.show(Host.launch().getWindow().getDecorView(), "target/start.png");
	}
}
