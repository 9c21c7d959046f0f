/*
 * Cuts one asset image into n x n tiles, shuffles them into a grid, and swaps two tiles for each
 * pair of taps until every tile's index equals its position. The tiles list is shared: the adapter
 * draws from it, taps swap its entries, and isSolved compares each entry with its home.
 */
package evdetec.puzzleforboruto.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import evdetec.puzzleforboruto.R;
import evdetec.puzzleforboruto.adapter.ImageGridAdapter;
import evdetec.puzzleforboruto.loader.ThumbnailLoader;
import evdetec.puzzleforboruto.model.ImageItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The image cut into n x n shuffled tiles. A tap picks a tile and a tap on another swaps the two;
 * once every tile is home the puzzle is solved and the screen finishes.
 */
public class ImagePuzzle extends Activity {
	private ArrayList<ImageItem> tiles = new ArrayList<ImageItem>();
	private View selectedView;
	/**
	 * Holds the position of the first tapped tile, or -1 when none is picked; selectedView is the
	 * cell dimmed for that pick.
	 */
	private int selected = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_puzzle);

		ModesActivity.Difficulty mode = ModesActivity.Difficulty.valueOf(getIntent().getExtras().getString("mode"));
		int imageNum = getIntent().getExtras().getInt("imageNum");
		// Easy gives 3 x 3 tiles and each harder mode one more, up to 8 x 8 for XXXHard.
		int n = mode.ordinal() + 3;
		Bitmap image = ThumbnailLoader.getInstance().loadThumbnail(this, imageNum, "images", getResources().getBoolean(R.bool.encrypted));
		// Integer division drops leftover edge pixels: a 500 px wide image at n = 3 gives 166 px
		// tiles and leaves 2 px unused.
		int width = image.getWidth() / n;
		int height = image.getHeight() / n;
		for (int i = 0; i < n * n; i++) {
			ImageItem tile = new ImageItem();
			// Tile i takes column i % n and row i / n, so for n = 3 tile 5 is cut from column 2,
			// row 1.
			tile.bitmap = Bitmap.createBitmap(image, (i % n) * width, (i / n) * height, width, height);
			tile.mode = mode;
			tile.index = i;
			tiles.add(tile);
		}
		image.recycle();
		// The shuffle repeats while the result is already solved, so the puzzle never opens
		// finished.
		do {
			Collections.shuffle(tiles);
		} while (isSolved());

		GridView gridView = (GridView) findViewById(R.id.gridViewPuzzle);
		gridView.setNumColumns(n);
		final ImageGridAdapter adapter = new ImageGridAdapter(this, tiles);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (selected < 0) {
					selected = position;
					selectedView = view;
					view.setAlpha(0.5f);
					return;
				}
				selectedView.setAlpha(1f);
				// Tapping the picked tile again swaps it with itself, which changes nothing but
				// still clears the pick.
				Collections.swap(tiles, selected, position);
				selected = -1;
				adapter.notifyDataSetChanged();
				if (isSolved()) {
					Toast.makeText(ImagePuzzle.this, R.string.solved, Toast.LENGTH_LONG).show();
					finish();
				}
			}
		});
	}

	private boolean isSolved() {
		for (int i = 0; i < tiles.size(); i++) {
			if (tiles.get(i).index != i) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		for (ImageItem tile : tiles) {
			tile.bitmap.recycle();
		}
		super.onDestroy();
	}
}
