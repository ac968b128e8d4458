/*
 * Stand-in for the support library's android.support.annotation.Nullable: a marker with no
 * effect, for the parameters that the code annotates.
 */
package android.support.annotation;

public @interface Nullable {
}
