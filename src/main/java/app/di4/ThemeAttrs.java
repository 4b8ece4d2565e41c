/*
 * Holds a fixed, five-element array of integer attribute identifiers.
 */
package app.di4;

public final class ThemeAttrs {
    public static final int[] attributeIds = {2130968832, 2130968839, 2130968862, 2130968863, 2130968868};
}
