/*
 * Draws random values from the calling thread's ThreadLocalRandom, so threads share no generator.
 */
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import nullsafety.NullChecks;

import randombase.RandomSourceBase;

/**
 * A ThreadLocal-based RandomSource for JVM.
 *
 */
public final class ThreadLocalRandomSource extends RandomSourceBase {
	public ThreadLocalRandomSource() {
	}
	@Override
	public final int nextIntInRange(int from, int until) {
		// from is inclusive and until is exclusive; unless from < until, for example (3, 3),
		// ThreadLocalRandom throws IllegalArgumentException.
		return ThreadLocalRandom.current().nextInt(from, until);
	}

	@Override
	public final Random getRandom() {
		final ThreadLocalRandom current = ThreadLocalRandom.current();
		NullChecks.checkValueNotNull("current()", current);
		return current;
	}
}
