/*
 * Parses a selector XML resource into a ColorStateList, one color and one state set per item
 * element. inflate skips to the root start tag and hands off to parseSelector. parseSelector walks
 * the items and resolves each color, recursing through inflate when the color points at another
 * XML resource. It then scales the alpha, optionally re-tones the color to a target L* with an HCT
 * chroma search, and collects colors and state sets in two index-aligned arrays. A per-thread
 * TypedValue is reused across items and calls.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.ixnolia.yonetici.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * One TypedValue per thread, created lazily by parseSelector, so resolving item color
     * references allocates only on a thread's first use.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static ColorStateList inflate(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attributeSet = Xml.asAttributeSet(parser);
        int next;
        while (true) {
            next = parser.next();
            // Stops at the first START_TAG (2) or END_DOCUMENT (1); reaching the end first means
            // the document has no element, which throws before parseSelector runs.
            if (next == 2 || next == 1) {
                break;
            }
        }
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseSelector(resources, parser, attributeSet, theme);
    }

    /**
     * Expects the parser on the root start tag and reads until the root's end tag or the end of
     * the document; a root not named selector throws. An empty selector gives a ColorStateList
     * with zero entries.
     */
    public static ColorStateList parseSelector(Resources resources, XmlPullParser parser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        int depth;
        TypedArray obtainAttributes;
        int resourceId;
        int color;
        int attributeCount;
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items sit one level below the selector; an END_TAG shallower than this is the selector's
        // own end and stops parsing.
        int innerDepth = parser.getDepth() + 1;
        // Working buffers with room for 20 items; n counts filled slots, and both arrays must hold
        // one item's data at the same index.
        int[] colorStateList = new int[20];
        int[][] stateSpecs = new int[20][];
        int n = 0;
        while (true) {
            final int next = parser.next();
            if (next == 1) {
                break;
            }
            depth = parser.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            // Other tags and more deeply nested elements are passed over while parsing continues.
            if (next == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                // Without a theme, the attributes are read through Resources and theme references
                // in the item stay unresolved.
                if (theme == null) {
                    obtainAttributes = resources.obtainAttributes(attributeSet, ThemeAttrIds.colorAttrs);
                } else {
                    obtainAttributes = theme.obtainStyledAttributes(attributeSet, ThemeAttrIds.colorAttrs, 0, 0);
                }
                // When the attribute at index 0 is a resource reference, the resolved value's type
                // decides between a plain color and a nested color state list XML.
                resourceId = obtainAttributes.getResourceId(0, -1);
                if (resourceId != -1) {
                    final ThreadLocal<TypedValue> threadLocal = ColorStateListInflater.typedValueCache;
                    TypedValue value = threadLocal.get();
                    if (value == null) {
                        value = new TypedValue();
                        threadLocal.set(value);
                    }
                    resources.getValue(resourceId, value, true);
                    final int type = value.type;
                    // TypedValue types 28 to 31 are Android's color-int types, which getColor
                    // reads directly.
                    if (type >= 28 && type <= 31) {
                        color = obtainAttributes.getColor(0, -65281);
                    } else {
                        // Any other referenced resource is parsed as a nested selector, and only
                        // its default color is kept; if that parse throws, getColor on the
                        // attribute is used instead.
                        try {
                            color = inflate(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception ex) {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    }
                } else {
                    color = obtainAttributes.getColor(0, -65281);
                }
                float lStar;
                // The float at index 1, else at index 3, multiplies the color's alpha; the 1.0
                // default leaves alpha unchanged.
                if (obtainAttributes.hasValue(1)) {
                    lStar = obtainAttributes.getFloat(1, 1.0f);
                } else if (obtainAttributes.hasValue(3)) {
                    lStar = obtainAttributes.getFloat(3, 1.0f);
                } else {
                    lStar = 1.0f;
                }
                float targetTone = -1.0f;
                // On API 31 and later the target tone comes from index 2 when present, otherwise
                // from index 4; -1 means no tone was given.
                if (Build.VERSION.SDK_INT >= 31 && obtainAttributes.hasValue(2)) {
                    targetTone = obtainAttributes.getFloat(2, -1.0f);
                } else {
                    targetTone = obtainAttributes.getFloat(4, -1.0f);
                }
                obtainAttributes.recycle();
                // Every attribute of the item except color, the two alpha attributes and lStar
                // becomes a state. A true value stores the attribute's resource id and a false
                // value stores the negated id, so state_pressed=true with state_enabled=false
                // gives {pressed, -enabled}.
                attributeCount = attributeSet.getAttributeCount();
                final int[] states = new int[attributeCount];
                int keptCount = 0;
                for (int i = 0; i < attributeCount; i++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i);
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int nextCount = keptCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(i, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[keptCount] = attributeNameResource;
                        keptCount = nextCount;
                    }
                }
                // Cuts the unused tail so the array length equals the number of kept attributes.
                final int[] trimmedStates = StateSet.trimStateSet(states, keptCount);
                // A tone counts only inside the L* range 0 to 100, so the -1 default turns
                // re-toning off.
                boolean hasLStarAttr = targetTone >= 0.0f && targetTone <= 100.0f;
                if (lStar != 1.0f || hasLStarAttr) {
                    // The new alpha is the old alpha times the multiplier, rounded half up and
                    // clamped to 0..255; alpha 255 with multiplier 0.5 gives (int)(127.5 + 0.5) =
                    // 128. It is applied after re-toning, which replaces the whole ARGB value.
                    int alpha = MathUtil.clamp((int) (Color.alpha(color) * lStar + 0.5f), 0, 255);

                    if (hasLStarAttr) {
                        HctColor source = HctColor.fromInt(color);
                        final float hue = source.hue;
                        final float chroma = source.chroma;
                        ColorViewingConditions defaultConditions = ColorViewingConditions.DEFAULT_CONDITIONS;
                        // Sources with chroma below 1, and tones that round to 0 or 100, skip the
                        // search and take ColorMath.argbFromLstar of the tone.
                        if ((chroma < 1.0f) || (Math.round(targetTone) <= 0.0f) || (Math.round(targetTone) >= 100.0f)) {
                            color = ColorMath.argbFromLstar(targetTone);
                        } else {
                            // Negative hues become 0 and hues above 360 are capped at 360.
                            float hueClamped = (hue < 0.0f) ? 0.0f : Math.min(360.0f, hue);

                            // Look for a color with the source hue and the requested L*, bisecting the chroma downwards.
                            float lowerBound = 0.0f;
                            float upperBound = chroma;
                            float midChroma = chroma;

                            // The first pass tries the source's full chroma; only when it finds
                            // nothing does the loop switch to bisecting chroma between 0 and the
                            // source chroma.
                            boolean shouldReturnOnlyHueAndTone = true;

                            HctColor discovered = null;

                            search:
                            {
                                // Chroma bisection stops once the bounds are closer than 0.4. For
                                // source chroma 40, full chroma fails and 20 is tried; if 20 works
                                // the lower bound becomes 20 and 30 is tried; if 30 fails the
                                // upper bound becomes 30 and 25 is tried, keeping the highest
                                // chroma that worked.
                                while (Math.abs(lowerBound - upperBound) >= 0.4f) {
                                    float lowerT = 0.0f;
                                    float upperT = 100.0f;

                                    float bestT = 1000.0f;
                                    float bestChroma = 1000.0f;

                                    HctColor fullSolution = null;

                                    // For a fixed chroma, bisects the J input over 0 to 100 until
                                    // the interval is 0.01 wide, moving up when the measured L* is
                                    // below the target and down otherwise.
                                    while (Math.abs(lowerT - upperT) > 0.01f) {
                                        float t = (upperT - lowerT) / 2.0f + lowerT;

                                        HctColor possibleAnswer = HctColor.fromJch(t, midChroma, hueClamped);

                                        int candidateArgb = possibleAnswer.toInt(defaultConditions);

                                        // L* of the candidate, from its relative luminance Y
                                        float linearRed = ColorMath.linearized(Color.red(candidateArgb));
                                        float linearGreen = ColorMath.linearized(Color.green(candidateArgb));
                                        float linearBlue = ColorMath.linearized(Color.blue(candidateArgb));
                                        float[] yRow = ColorMath.SRGB_TO_XYZ[1];
                                        // Relative luminance Y is the SRGB_TO_XYZ middle row
                                        // applied to the linearized channels, divided by 100
                                        // before the L* formula below.
                                        float y = (linearBlue * yRow[2] + (linearGreen * yRow[1] + linearRed * yRow[0])) / 100.0f;
                                        float actualTone;
                                        // This is the CIE L* formula: linear below the 0.008856
                                        // threshold and cube root above it, giving 0 to 100 as Y
                                        // runs from 0 to 1.
                                        if (y <= 0.008856452f) {
                                            actualTone = y * 903.2963f;
                                        } else {
                                            actualTone = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                        }

                                        float error = (float) Math.abs(targetTone - actualTone);

                                        // A candidate within 0.2 of the target tone is converted
                                        // back to HCT and compared with the same J and chroma at
                                        // the requested hue. The Jab distance, raised to 0.63 and
                                        // scaled by 1.41, must be at most 1 for the hue to count
                                        // as kept.
                                        if (error < 0.2f) {
                                            HctColor convertedAnswer = HctColor.fromInt(candidateArgb);
                                            HctColor projected = HctColor.fromJch(convertedAnswer.lightness, convertedAnswer.chroma, hueClamped);

                                            float jabDiffX = convertedAnswer.jabX - projected.jabX;
                                            float jabDiffY = convertedAnswer.jabY - projected.jabY;
                                            float jabDiffZ = convertedAnswer.jabZ - projected.jabZ;
                                            double jabError = Math.sqrt(((jabDiffZ * jabDiffZ) + ((jabDiffY * jabDiffY) + (jabDiffX * jabDiffX))));
                                            float hueDiff = (float) (Math.pow(jabError, 0.63) * 1.41);

                                            if (hueDiff <= 1.0f) {
                                                fullSolution = convertedAnswer;
                                                bestChroma = hueDiff;
                                                bestT = error;
                                            }
                                        }

                                        // bestT and bestChroma start at 1000, so this early exit
                                        // fires only after a candidate is accepted with zero tone
                                        // error and zero hue drift; otherwise a later accepted
                                        // candidate overwrites an earlier one.
                                        if (bestT == 0 && bestChroma == 0) {
                                            break;
                                        }

                                        if (actualTone < targetTone) {
                                            lowerT = t;
                                        } else {
                                            upperT = t;
                                        }
                                    }

                                    if (shouldReturnOnlyHueAndTone) {
                                        if (fullSolution != null) {
                                            color = fullSolution.toInt(defaultConditions);
                                            break search;
                                        }

                                        // When full chroma fails, the search restarts at half the
                                        // source chroma, and the flag switch makes later passes
                                        // move the bounds.
                                        midChroma = (upperBound - lowerBound) / 2.0f + lowerBound;
                                        shouldReturnOnlyHueAndTone = false;
                                    } else {
                                        // A failing chroma becomes the new upper bound; a working
                                        // one is remembered in discovered and becomes the new
                                        // lower bound.
                                        if (fullSolution == null) {
                                            upperBound = midChroma;
                                        } else {
                                            discovered = fullSolution;
                                            lowerBound = midChroma;
                                        }
                                        midChroma = (upperBound - lowerBound) / 2.0f + lowerBound;
                                    }
                                }

                                // If no chroma below the source chroma gave an accepted candidate,
                                // the color falls back to ColorMath.argbFromLstar of the tone.
                                if (discovered != null) {
                                    color = discovered.toInt(defaultConditions);
                                } else {
                                    color = ColorMath.argbFromLstar(targetTone);
                                }
                            }
                        }
                    }

                    // Keeps the RGB of the possibly re-toned color and puts the scaled alpha into
                    // the top byte.
                    color = color & 0x00FFFFFF | (alpha << 24);
                }

                // Append the color and its state set, growing both arrays when full.
                ++n;
                growStates:
                {
                    // With a starting capacity of 20, the first growth comes at the 21st item and
                    // gives 40 slots; the 8-slot size applies only when four or fewer slots were
                    // in use.
                    if (n > colorStateList.length) {
                        final int[] grownColors = new int[(n - 1 <= 4) ? 8 : ((n - 1) * 2)];
                        System.arraycopy(colorStateList, 0, grownColors, 0, n - 1);
                        colorStateList = grownColors;
                    }
                    colorStateList[n - 1] = color;
                    if (n <= stateSpecs.length) {
                        break growStates;
                    }
                    // stateSpecs grows by the same rule, so both arrays keep the same length;
                    // leaving the block early only skips this growth.
                    final int[][] grownStates = (int[][]) Array.newInstance(stateSpecs.getClass().getComponentType(), (n - 1 <= 4) ? 8 : ((n - 1) * 2));
                    System.arraycopy(stateSpecs, 0, grownStates, 0, n - 1);
                    stateSpecs = grownStates;
                }
                stateSpecs[n - 1] = trimmedStates;
            }
        }

        // Copy into result arrays.
        final int[] colors = new int[n];
        final int[][] stateSpecList = new int[n][];
        System.arraycopy(colorStateList, 0, colors, 0, n);
        System.arraycopy(stateSpecs, 0, stateSpecList, 0, n);
        // ColorStateList checks items in order, so an earlier item whose states match takes
        // precedence over a later one.
        return new ColorStateList(stateSpecList, colors);
    }
}
