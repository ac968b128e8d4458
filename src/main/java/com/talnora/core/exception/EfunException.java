/*
 * A checked exception type with an optional message.
 */
package com.talnora.core.exception;

public class EfunException extends Exception {

	private static final long serialVersionUID = 1L;

	public EfunException() {
	}

	public EfunException(String message) {
		super(message);
	}
}
