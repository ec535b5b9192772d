/*
 * Marker interface extending ByteString2 without adding any members.
 */
package unnamed;

public interface ShapeAppearanceProvider
	extends ByteString2
{
}
