/*
 * Default text span values plus helpers to merge and interpolate text style attributes. Text units
 * are packed longs: the bits under mask 0xff00000000 hold the unit type, and type 0 means
 * unspecified. Colors use 16L as the unspecified marker. mergeSpanStyle lays every specified
 * argument over an existing style, returning that style itself when nothing would change. lerpUnit
 * interpolates two units when both have a type and otherwise falls back to lerpValue's step at one
 * half.
 */
package unnamed;

public abstract class SpanStyleDefaults {
   /**
    * Default size of 14 sp and a zero size, both built through CommonUtils.sp.
    */
   public static final long DEFAULT_SIZE = CommonUtils.sp(14);
   public static final long ZERO_SIZE = CommonUtils.sp(0);
   public static final long DEFAULT_COLOR = ColorUtils.DEFAULT_COLOR;
   public static final ForegroundStyle DEFAULT_BRUSH;

   static {
      // 16L marks an unspecified color.
      long brushColor = ColorUtils.DEFAULT_BRUSH_COLOR;
      // The default brush is a color foreground unless the configured color is the unspecified
      // marker.
      DEFAULT_BRUSH = brushColor != 16L ? new ColorForeground(brushColor) : UnspecifiedForeground.INSTANCE;
   }

   /**
    * A null argument, a unit of type 0 or a color of 16L keeps the style's value. Example: set
    * only fontWeight, leave the rest unspecified, and give style a foreground with no brush. A
    * weight equal to style.fontWeight returns style itself; a different one builds a new style
    * with every other field copied from style.
    */
   public static final TextSpanStyle mergeSpanStyle(TextSpanStyle style, long color, Brush brush, float alpha,
         long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
         FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
         GeometricTransform geometricTransform, TextLocales localeList, long background,
         TextDecoration decoration, Shadow shadow, PlatformStyle platformStyle, DrawStyle drawStyle) {
      FontSynthesis mergedSynthesis = fontSynthesis;
      FontFamily mergedFamily = fontFamily;
      String mergedFeatures = fontFeatureSettings;
      long fontSizeType = fontSize & 0xff00000000L;
      BaselineShift mergedShift;
      Shadow mergedShadow;
      PlatformStyle mergedPlatform;
      DrawStyle mergedDrawStyle;
      compare: {
         // Passes only when each specified argument already equals the style's value; the first
         // difference leaves the labelled block and a new style is built.
         if ((fontSizeType == 0L || PackedTextUnit.unitEquals(fontSize, style.fontSize))
               && (brush != null || color == 16L || ColorUtils.colorEquals(color, style.foreground.getColor()))
               && (fontStyle == null || fontStyle.equals(style.fontStyle))
               && (fontWeight == null || fontWeight.equals(style.fontWeight))
               && (fontFamily == null || fontFamily == style.fontFamily)
               && ((letterSpacing & 0xff00000000L) == 0L || PackedTextUnit.unitEquals(letterSpacing, style.letterSpacing))
               && (decoration == null || decoration.equals(style.decoration))
               && Checks.areEqual(brush, style.foreground.getBrush())
               && (brush == null || alpha == style.foreground.getAlpha())
               && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
               && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))) {
            // A differing baseline shift skips the remaining comparisons; the merged locals still
            // hold the raw arguments.
            if (baselineShift != null) {
               BaselineShift currentShift = style.baselineShift;
               mergedShift = baselineShift;
               if (!baselineShift.equals(currentShift)) {
                  mergedShadow = shadow;
                  mergedPlatform = platformStyle;
                  mergedDrawStyle = drawStyle;
                  break compare;
               }
            } else {
               mergedShift = baselineShift;
            }
            if ((geometricTransform == null || geometricTransform.equals(style.geometricTransform))
                  && (localeList == null || localeList.equals(style.localeList))
                  && (background == 16L || ColorUtils.colorEquals(background, style.background))) {
               mergedShadow = shadow;
               if (shadow != null && !shadow.equals(style.shadow)) {
                  mergedPlatform = platformStyle;
                  mergedDrawStyle = drawStyle;
               } else {
                  mergedPlatform = platformStyle;
                  if (platformStyle != null && !platformStyle.equals(style.platformStyle)) {
                     mergedDrawStyle = drawStyle;
                  } else {
                     mergedDrawStyle = drawStyle;
                     if (drawStyle == null || drawStyle.equals(style.drawStyle)) {
                        // Nothing specified differs from style, so the same instance comes back
                        // and nothing is allocated.
                        return style;
                     }
                  }
               }
            } else {
               mergedShadow = shadow;
               mergedPlatform = platformStyle;
               mergedDrawStyle = drawStyle;
            }
         } else {
            mergedShift = baselineShift;
            mergedShadow = shadow;
            mergedPlatform = platformStyle;
            mergedDrawStyle = drawStyle;
         }
      }
      UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
      ForegroundStyle foreground;
      // A brush wins over color. A solid brush becomes a plain color with alpha applied, and a
      // shader brush keeps its alpha. Any other brush type reports no matching branch and returns
      // null.
      if (brush != null) {
         if (!(brush instanceof SolidBrush)) {
            if (!(brush instanceof ShaderBrush)) {
               Errors.noBranchMatched();
               return null;
            }
            foreground = new BrushForeground((ShaderBrush) brush, alpha);
         } else {
            long tinted = ComposeUtils.withAlpha(((SolidBrush) brush).color, alpha);
            // If applying alpha yields the unspecified marker, the foreground counts as
            // unspecified.
            if (tinted != 16L) {
               foreground = new ColorForeground(tinted);
            } else {
               foreground = unspecified;
            }
         }
      } else if (color != 16L) {
         foreground = new ColorForeground(color);
      } else {
         foreground = unspecified;
      }
      ForegroundStyle current = style.foreground;
      boolean isBrush = foreground instanceof BrushForeground;
      // Two brush foregrounds merge into the new brush; a NaN alpha on the new one falls back to
      // the current alpha, so NaN over a current 0.5 gives 0.5.
      if (isBrush && current instanceof BrushForeground) {
         BrushForeground brushForeground = (BrushForeground) foreground;
         float brushAlpha = brushForeground.alpha;
         foreground = new BrushForeground(brushForeground.brush,
               Float.isNaN(brushAlpha) ? ((BrushForeground) current).alpha : brushAlpha);
      } else if ((!isBrush || current instanceof BrushForeground)
            && (!isBrush && current instanceof BrushForeground || foreground.equals(unspecified))) {
         // The current foreground stays when the new one is unspecified, or is a non-brush over a
         // current brush; a new brush over a non-brush current replaces it.
         foreground = current;
      }
      if (fontFamily == null) {
         mergedFamily = style.fontFamily;
      }
      // Unit type 0 means no font size was given, so the style's size is kept.
      long mergedFontSize = fontSizeType == 0L ? style.fontSize : fontSize;
      FontWeight mergedWeight = fontWeight == null ? style.fontWeight : fontWeight;
      FontStyle resolvedFontStyle = fontStyle == null ? style.fontStyle : fontStyle;
      if (fontSynthesis == null) {
         mergedSynthesis = style.fontSynthesis;
      }
      if (fontFeatureSettings == null) {
         mergedFeatures = style.fontFeatureSettings;
      }
      if ((letterSpacing & 0xff00000000L) == 0L) {
         letterSpacing = style.letterSpacing;
      }
      if (baselineShift == null) {
         mergedShift = style.baselineShift;
      }
      GeometricTransform mergedTransform = geometricTransform == null ? style.geometricTransform : geometricTransform;
      TextLocales mergedLocales;
      if (localeList == null) {
         mergedLocales = style.localeList;
      } else {
         mergedLocales = localeList;
      }
      if (background == 16L) {
         background = style.background;
      }
      TextDecoration mergedDecoration = decoration == null ? style.decoration : decoration;
      Shadow resolvedShadow = shadow == null ? style.shadow : mergedShadow;
      PlatformStyle currentPlatform = style.platformStyle;
      PlatformStyle resolvedPlatform = currentPlatform == null ? mergedPlatform : currentPlatform;
      DrawStyle resolvedDrawStyle = drawStyle == null ? style.drawStyle : mergedDrawStyle;
      return new TextSpanStyle(foreground, mergedFontSize, mergedWeight, resolvedFontStyle, mergedSynthesis,
            mergedFamily, mergedFeatures, letterSpacing, mergedShift, mergedTransform, mergedLocales, background,
            mergedDecoration, resolvedShadow, resolvedPlatform, resolvedDrawStyle);
   }

   /**
    * Discrete step: 0.49 gives start, and 0.5 or more gives stop.
    */
   public static final Object lerpValue(Object start, Object stop, float fraction) {
      if (fraction < 0.5) {
         return start;
      }
      return stop;
   }

   /**
    * When both units carry a type, their numbers go through CommonUtils.lerp with fraction, and
    * the result is packed with start's type.
    */
   public static final long lerpUnit(float fraction, long start, long stop) {
      long startType = start & 0xff00000000L;
      if (startType != 0L) {
         long stopType = 0xff00000000L & stop;
         if (stopType != 0L) {
            if (startType == 0L || stopType == 0L) {
               Preconditions.reportError("Cannot perform operation for Unspecified type.");
            }
            // Units of two different types report an error naming both types before the numbers
            // are combined.
            if (!UnitType.typeEquals(PackedTextUnit.typeOf(start), PackedTextUnit.typeOf(stop))) {
               Preconditions.reportError("Cannot perform operation for " + UnitType.typeName(PackedTextUnit.typeOf(start)) + " and " + UnitType.typeName(PackedTextUnit.typeOf(stop)));
            }
            return CommonUtils.packTextUnit(startType, CommonUtils.lerp(PackedTextUnit.numericValue(start), PackedTextUnit.numericValue(stop), fraction));
         }
      }
      // If either unit is unspecified, both are boxed so lerpValue can pick one, e.g. fraction 0.3
      // returns start's packed value unchanged.
      return ((PackedTextUnit) lerpValue(new PackedTextUnit(start), new PackedTextUnit(stop), fraction)).packed;
   }
}
