package com.solranex.etrip.custom;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generate suitable IDs for views.
 */
public class ViewIdGenerator {
	private static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

	@SuppressLint("NewApi")
	public static int nextViewId() {
		// This is the same method implemented by View.generateViewId
		// But placed here because API 17 is needed to use it.

		int result, newValue;
		if (Build.VERSION.SDK_INT < 17) {
			// The compare-and-set loop gives concurrent callers distinct ids without a lock.
			do {
				result = nextGeneratedId.get();
				// aapt-generated IDs have the high byte nonzero; clamp to the
				// range under that.
				newValue = result + 1;
				if (newValue > 0x00FFFFFF)
					// Roll over to 1, not 0.
					newValue = 1;
			} while (!nextGeneratedId.compareAndSet(result, newValue));

		} else {
			// From API 17 on the platform generator is used, and the counter above is never
			// touched.
			result = View.generateViewId();
		}
		return result;
	}
}
