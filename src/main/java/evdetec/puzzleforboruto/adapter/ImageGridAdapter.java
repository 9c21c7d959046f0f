/*
 * Feeds a list of items to a grid, one image view per item showing its bitmap. The field keeps the
 * list it is given, so the owner changes that list and then calls notifyDataSetChanged.
 */
package evdetec.puzzleforboruto.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import evdetec.puzzleforboruto.model.ImageItem;

import java.util.ArrayList;

/**
 * Shows each item's bitmap in a grid cell.
 */
public class ImageGridAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<ImageItem> items;

	public ImageGridAdapter(Context context, ArrayList<ImageItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ImageItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when items are swapped.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused and only receives the new bitmap.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setAdjustViewBounds(true);
		}
		imageView.setImageBitmap(items.get(position).bitmap);
		return imageView;
	}
}
