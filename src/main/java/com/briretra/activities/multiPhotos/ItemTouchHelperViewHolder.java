package com.briretra.activities.multiPhotos;

/**
 * Interface to notify an item ViewHolder of move and swipe state changes.
 */
public interface ItemTouchHelperViewHolder {
	/**
	 * Called when an item is first registered as being moved or swiped.
	 */
    void onItemSelected();


	/**
	 * Called when the move or swipe has completed and the active item state should be cleared.
	 */
    void onItemClear();
}
