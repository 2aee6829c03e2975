package com.briretra.activities.multiPhotos;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a photo row is touched, so the screen can start dragging it with its ItemTouchHelper.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
