/*
 * Pairs two int arrays with named constants that give positions in them, so callers read an
 * element as themeAttrIds[gravityIndex].
 */
package app.res.attrs;

public final class StyleableIds {
	
	public static final int indexedAttrIds[] = {
		2130903553,
		2130904314
	};
	
	public static final int themeAttrIds[] = {
		16842931,
		2130903562,
		2130903563,
		2130903564,
		2130903613,
		2130903623,
		2130903624
	};
	
	// Positions within indexedAttrIds
	public static final int fromIndex = 0;
	public static final int toIndex = 1;
	
	// Positions within themeAttrIds
	public static final int leftIndex = 0;
	public static final int rightIndex = 1;
	public static final int topIndex = 2;
	public static final int bottomIndex = 3;
	public static final int startIndex = 4;
	public static final int endIndex = 5;
	/**
	 * Seven entries in themeAttrIds make 6 the last valid index.
	 */
	public static final int gravityIndex = 6;
}
