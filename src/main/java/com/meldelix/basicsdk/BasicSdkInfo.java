/*
 * Empty final class with no fields or methods.
 */
package com.meldelix.basicsdk;

public final class BasicSdkInfo {
}
