package com.veldazo.alluarjun.utils;

/**
 * Time and progress conversions for the audio player's labels and seek bar.
 */
public class Utilities {

	/**
	 * A duration in milliseconds as "m:ss", or "h:mm:ss" when it has hours.
	 */
	public String milliSecondsToTimer(long milliseconds) {
		long hours = milliseconds / (1000 * 60 * 60);
		long minutes = (milliseconds / (1000 * 60)) % 60;
		long seconds = (milliseconds / 1000) % 60;
		if (hours > 0) {
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format("%d:%02d", minutes, seconds);
	}

	/**
	 * The percentage of totalDuration that currentDuration has played.
	 */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		return totalDuration > 0 ? (int) (currentDuration * 100 / totalDuration) : 0;
	}

	/**
	 * A seek bar percentage back to a position in milliseconds.
	 */
	public int progressToTimer(int progress, int totalDuration) {
		return (int) ((long) progress * totalDuration / 100);
	}
}
