/*
 * Exposes one public constant array holding five integer identifier values.
 */
package app.attrs;

public final class AttrIds {
  public static final int[] ATTR_IDS = new int[]{0x7f040335, 0x7f040336, 0x7f040426, 0x7f0404db, 0x7f0404dc};
}
