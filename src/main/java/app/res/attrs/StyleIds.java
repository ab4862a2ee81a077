/*
 * Holds one named int constant for callers to reference by name.
 */
package app.res.attrs;

public final class StyleIds {
	public static final int toolbarStyle = 2130903319;
}
