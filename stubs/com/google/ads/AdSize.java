// Stand-in for the old AdMob SDK (an ad service that no served package has): it fills every request
// for a non-empty unit id and fails the others with INVALID_REQUEST.
package com.google.ads;

public class AdSize {
	public static final int FULL_WIDTH = -1;
	public static final int AUTO_HEIGHT = -2;
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isFullWidth() {
		return width == FULL_WIDTH;
	}

	public boolean isAutoHeight() {
		return height == AUTO_HEIGHT;
	}

	/** The largest of the given sizes that fits within this one, or null. */
	public AdSize findBestSize(AdSize[] options) {
		AdSize best = null;
		for (AdSize option : options) {
			if (option.width <= width && option.height <= height
					&& (best == null || option.width * option.height > best.width * best.height)) {
				best = option;
			}
		}
		return best;
	}
}
