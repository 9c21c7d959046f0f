package evdetec.puzzleforboruto.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.a.a.c;

public class ThumbnailLoader {
	private static final ThumbnailLoader instance = new ThumbnailLoader();

	public static ThumbnailLoader getInstance() {
		return instance;
	}

	/**
	 * Reads folder/index.png from the assets. This build holds no decoder for encrypted art, so
	 * asked for it, it gives null.
	 */
	public Bitmap loadThumbnail(Context context, int index, String folder, boolean encrypted) {
		if (encrypted) {
			return null;
		}
		return c.a.a(context, folder + "/" + index + ".png");
	}
}
