/*
 * Starts the puzzle with the intent the image selector sends for its third image in Easy mode,
 * then drives the 3 x 3 grid by taps. One test solves it by filling each home position in turn,
 * then checks the tile pixels, the toast and that the screen finishes; the other checks that two
 * taps on one tile change nothing.
 */
package evdetec.puzzleforboruto.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.a.a.c;
import android.widget.GridView;

import evdetec.puzzleforboruto.R;
import evdetec.puzzleforboruto.model.ImageItem;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagePuzzleTest {
	private ImagePuzzle puzzle;
	private GridView grid;

	@Before
	public void startAsTheImageSelectorDoes() {
		// The mode is passed as the name of a Difficulty constant, because ImagePuzzle reads it
		// back with valueOf.
		ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, new Intent().putExtra("mode", "Easy")).setup().get();
		GridView images = (GridView) selector.findViewById(R.id.gridViewImages);
		// Position 2 is the third image, which is sent as imageNum 3.
		images.performItemClick(images.getChildAt(2), 2, 2);
		puzzle = Robolectric.buildActivity(ImagePuzzle.class, shadowOf(selector).getNextStartedActivityForResult().intent).setup().get();
		grid = (GridView) puzzle.findViewById(R.id.gridViewPuzzle);
	}

	private int[] order() {
		int[] order = new int[grid.getAdapter().getCount()];
		for (int i = 0; i < order.length; i++) {
			// Each entry is the home index of the tile now shown at that position, so a solved
			// grid reads 0 to 8.
			order[i] = ((ImageItem) grid.getAdapter().getItem(i)).index;
		}
		return order;
	}

	private void tap(int position) {
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	@Test
	public void swappingEveryTileHomeSolvesThePuzzle() {
		int[] solved = {0, 1, 2, 3, 4, 5, 6, 7, 8};
		assertEquals(9, order().length);
		assertFalse(Arrays.equals(solved, order()));
		for (int home = 0; home < 9; home++) {
			int position = home;
			// Positions before home already hold their own tiles, so a search that starts at home
			// always finds the wanted tile.
			while (order()[position] != home) {
				position++;
			}
			if (position != home) {
				tap(position);
				tap(home);
			}
		}
		assertArrayEquals(solved, order());
		// The third image, cut: its top left corner is white, the centre tile starts inside its disc.
		assertEquals(Color.WHITE, ((ImageItem) grid.getAdapter().getItem(0)).bitmap.getPixel(0, 0));
		// Tile 4 starts one tile width and one tile height into the image, here 100 px, so its
		// first pixel is pixel 100, 100 of the full image.
		assertEquals(c.a.a(puzzle, "images/3.png").getPixel(100, 100), ((ImageItem) grid.getAdapter().getItem(4)).bitmap.getPixel(0, 0));
		assertEquals("Solved!", ShadowToast.getTextOfLatestToast());
		assertTrue(puzzle.isFinishing());
	}

	@Test
	public void twoTapsOnOneTileSwapNothing() {
		int[] before = order();
		tap(4);
		tap(4);
		assertArrayEquals(before, order());
		assertFalse(puzzle.isFinishing());
	}
}
