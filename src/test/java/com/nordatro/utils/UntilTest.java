/*
 * Pins down the sample size that Until.calculateInSampleSize returns for a photo and a requested
 * size, including a zero request.
 */
package com.nordatro.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UntilTest {

	@Test
	public void sampleSizeHalvesWhileBothSidesStayAtLeastTheRequestedSize() {
		assertEquals(4, Until.calculateInSampleSize(1600, 1200, 400, 300));
		// Halving 1600x1200 twice would give height 300, below the requested 500, so the result
		// stays at 2.
		assertEquals(2, Until.calculateInSampleSize(1600, 1200, 400, 500));
		assertEquals(1, Until.calculateInSampleSize(300, 200, 400, 300));
		assertEquals(1, Until.calculateInSampleSize(799, 1200, 400, 300));
	}

	@Test
	public void aViewNotYetLaidOutGetsTheWholePhoto() {
		assertEquals(1, Until.calculateInSampleSize(1600, 1200, 0, 0));
		assertEquals(1, Until.calculateInSampleSize(1600, 1200, 400, 0));
	}
}
