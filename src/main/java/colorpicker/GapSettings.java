/*
 * Plain mutable holder for the values GapPanel.bind reads to fill the gap panel.
 */
package colorpicker;

public final class GapSettings
{
	public int gapCount;

	public boolean enabled;

	public int gapStyle;

	public boolean gapWidthEnabled;

	public String gapType;

	public float gapWidth;

	public float gapOffset;
}
