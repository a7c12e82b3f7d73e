package lotus.dco.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/*
 * Checks that a call of the beans is refused with a DCOException's message.
 */
class Refusals {

	// a call of the beans
	interface Call {
		void run() throws Exception;
	}

	static void assertRefused(DCOException expected, Call call) throws Exception {
		try {
			call.run();
			// The AssertionError from fail is no DCOException, so it passes the catch below.
			fail("not refused: " + expected.getMessage());
		} catch (DCOException e) {
			assertEquals(expected.getMessage(), e.getMessage());
		}
	}
}
