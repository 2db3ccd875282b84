/*
 * Stand-in for the licensing library's callback interface, which cannot be had here.
 * LicenseCheckCallback implements it; the stand-in checker in this folder calls it.
 */
package com.a.a.a.a;

/**
 * The stub checker here only ever calls b.
 */
public interface m {

	/** Called when the licence is allowed. */
	void a();

	/** Called on an application error, with its code. */
	void a(int errorCode);

	/** Called when the licence is not allowed. */
	void b();
}
