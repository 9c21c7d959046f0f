/*
 * Appends at index size, first copying into a larger array when full, so callers must keep the
 * returned array because it may be a new one.
 */
package android.support.v7.c.a;

import java.util.Arrays;

/**
 * Appends to arrays that grow when full.
 */
final class c {
	static int[] a(int[] array, int size, int element) {
		if (size + 1 > array.length) {
			array = Arrays.copyOf(array, grow(size));
		}
		array[size] = element;
		return array;
	}

	static <T> T[] a(T[] array, int size, T element) {
		if (size + 1 > array.length) {
			array = Arrays.copyOf(array, grow(size));
		}
		array[size] = element;
		return array;
	}

	private static int grow(int size) {
		// Size 3 grows to 8 and size 10 grows to 20.
		return size <= 4 ? 8 : size * 2;
	}
}
