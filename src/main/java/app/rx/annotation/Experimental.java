/*
 * Marker annotation with no members, kept in class files by default.
 */
package app.rx.annotation;

public @interface Experimental {

}
