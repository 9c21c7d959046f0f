package evdetec.puzzleforboruto.model;

import android.graphics.Bitmap;

import evdetec.puzzleforboruto.activity.ModesActivity;

/**
 * An image of the grid, or a tile of the puzzle, whose index is its home position.
 */
public class ImageItem {
	public Bitmap bitmap;
	public ModesActivity.Difficulty mode;
	public int index;
}
