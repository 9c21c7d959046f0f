/*
 * Parses a color state list from XML. a() moves the parser to the first start tag and requires it
 * to be a "selector", then inflate() reads each direct "item" child. For each item it reads the
 * color and alpha, through the theme when one is given and through the plain resources otherwise,
 * and turns every other attribute into a signed state ID. Entries are collected in growing arrays
 * indexed by listSize, then copied into exact-length arrays for the ColorStateList. Instances also
 * pair a ColorStateList with a Configuration, both set once in the constructor.
 */
package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.b.a_2;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import evdetec.puzzleforboruto.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class a {
   /**
    * Final and assigned only by the constructor, together with configuration below.
    */
   final ColorStateList colorStateList;
   final Configuration configuration;

   a(ColorStateList colorStateList, Configuration configuration) {
      this.colorStateList = colorStateList;
      this.configuration = configuration;
   }

   /**
    * attrs wraps the same parser, so it always reflects whichever tag the parser is on when read.
    * A document with no start tag, or whose root is not "selector", ends in
    * XmlPullParserException.
    */
   public static ColorStateList a(Resources resources, XmlPullParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
      AttributeSet attrs = Xml.asAttributeSet(parser);

      // Skip to the first START_TAG, or stop at END_DOCUMENT
      int type;
      do {
         type = parser.next();
      } while(type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);

      if(type != XmlPullParser.START_TAG) {
         throw new XmlPullParserException("No start tag found");
      } else {
         String name = parser.getName();
         if(name.equals("selector")) {
            return inflate(resources, parser, attrs, theme);
         } else {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
         }
      }
   }

   private static ColorStateList inflate(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      // Items must sit exactly one level below the selector. For example, with the selector at
      // depth 1, items are read at depth 2, and a tag nested inside an item (depth 3) fails the
      // depth check and is skipped.
      int innerDepth = 1 + parser.getDepth();
      // Initial room for 20 entries. Each insertion reassigns these arrays to what c.a returns, so
      // only the first listSize slots hold data.
      int[][] stateSpecList = new int[20][];
      int[] colorList = new int[20];
      int listSize = 0;

      // Ends at END_DOCUMENT or at the end tag that closes the selector, whichever comes first.
      while(true) {
         int type = parser.next();
         if(type == XmlPullParser.END_DOCUMENT) {
            break;
         }

         int depth = parser.getDepth();
         // END_TAG of the selector
         if(depth < innerDepth && type == XmlPullParser.END_TAG) {
            break;
         }

         // START_TAG of an <item>
         if(type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
            TypedArray array;
            // Without a theme, attributes are resolved from the resources alone. With a theme,
            // theme.obtainStyledAttributes is used instead.
            if(theme == null) {
               array = resources.obtainAttributes(attrs, R.styleable.ColorStateListItem);
            } else {
               array = theme.obtainStyledAttributes(attrs, R.styleable.ColorStateListItem, 0, 0);
            }

            // An item without a color attribute falls back to magenta.
            int baseColor = array.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
            float alphaMod = 1.0F;
            // android:alpha takes precedence over alpha. With neither set, 1.0 keeps the color's own alpha.
            if(array.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
               alphaMod = array.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0F);
            } else if(array.hasValue(R.styleable.ColorStateListItem_alpha)) {
               alphaMod = array.getFloat(R.styleable.ColorStateListItem_alpha, 1.0F);
            }

            // The TypedArray is recycled once color and alpha are read; the state loop below reads
            // attrs directly.
            array.recycle();
            int attributeCount = attrs.getAttributeCount();
            // Sized for the worst case where every attribute is a state; it is trimmed to
            // stateCount before it is stored.
            int[] stateSpec = new int[attributeCount];
            int index = 0;
            int stateCount = 0;

            while(true) {
               if(index >= attributeCount) {
                  // An item with only color or alpha attributes ends up with an empty state spec.
                  stateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                  // Scales the color's own alpha. For example, a base alpha of 255 with alphaMod
                  // 0.5 gives 127.5, which rounds to 128.
                  int alpha = Math.round(Color.alpha(baseColor) * alphaMod);
                  colorList = c.a(colorList, listSize, a_2.b(baseColor, alpha));
                  stateSpecList = c.a(stateSpecList, listSize, stateSpec);
                  ++listSize;
                  break;
               }

               int stateResource = attrs.getAttributeNameResource(index);
               // Color and both alpha attributes were consumed above; every other attribute is
               // treated as a state.
               if(stateResource != android.R.attr.color && stateResource != android.R.attr.alpha && stateResource != R.attr.alpha) {
                  // The value is read with a default of false. A false state is stored negated, so
                  // state_pressed="false" becomes -state_pressed, which requires the state to be
                  // absent.
                  boolean enabled = attrs.getAttributeBooleanValue(index, false);
                  if(!enabled) {
                     stateResource = -stateResource;
                  }

                  stateSpec[stateCount++] = stateResource;
               }

               ++index;
            }
         }
      }

      // Copies only the first listSize entries so the arrays passed to ColorStateList have
      // matching exact lengths. A selector with no items yields two empty arrays.
      int[] colors = new int[listSize];
      int[][] stateSpecs = new int[listSize][];
      System.arraycopy(colorList, 0, colors, 0, listSize);
      System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
      return new ColorStateList(stateSpecs, colors);
   }
}
