/*
 * Builds a ColorStateList from the button_text XML resource and checks the colour that each state
 * set resolves to. A layout file given instead must raise XmlPullParserException.
 */
package android.support.v7.c.a;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import evdetec.puzzleforboruto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListTest {
	private final Resources resources = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void buttonTextGivesEachStateItsColour() throws Exception {
		ColorStateList colors = a.a(resources, resources.getXml(R.color.button_text), null);
		// Pressed and enabled together resolve to the pressed colour, not the plain enabled one.
		assertEquals(0xFFB71C1C, colors.getColorForState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled}, 0));
		// Disabled: black with its alpha of 0.4 applied, 255 * 0.4 = 102.
		assertEquals(0x66000000, colors.getColorForState(new int[0], 0));
		assertEquals(0xFF0D47A1, colors.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
	}

	@Test(expected = XmlPullParserException.class)
	public void otherRootIsRefused() throws Exception {
		// The splash layout's root element is not a colour list root, so the parse is expected to
		// throw.
		a.a(resources, resources.getXml(R.layout.activity_splash), null);
	}
}
