/*
 * Holds one compile-time int constant, which Java inlines into calling code.
 */
package app.res.dimens;

public final class DimenIds {
	public static final int listItemHeight = 2131755248;
}
