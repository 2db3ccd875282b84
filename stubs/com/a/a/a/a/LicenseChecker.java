/*
 * Stand-in for the licensing library's checker, which cannot be had here. No licence server can
 * be reached, so every check is refused: it always answers not allowed, whatever the caller holds.
 */
package com.a.a.a.a;

/**
 * The callback's b runs before checkAccess returns.
 */
public class LicenseChecker {

	/** Answers the check through the callback: always not allowed. */
	public void checkAccess(m callback) {
		callback.b();
	}
}
