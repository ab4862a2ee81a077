/*
 * Holds two compile-time int constants; callers must recompile when values change.
 */
package app.res.layouts;

public final class LayoutIds {
	public static final int dialogLayout = 2130903102;
	public static final int rowLayout = 2130903747;
}
