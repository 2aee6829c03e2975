/*
 * Shows six photo slots backed by a list of image addresses; any slot past the end of the list
 * renders as an empty add slot. onBindViewHolder loads filled slots through Glide and wires up
 * drag, delete and open actions. Reading a position past the list throws, and the catch block
 * turns that slot into an add slot. Item-touch callbacks reorder the list in place and report it
 * through ImageItemClick, which must be set with setViewCallback before any click or move. mResult
 * is the caller's own list, shared by reference, so a change on either side shows on the other.
 */
package com.briretra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briretra.R;
import com.briretra.activities.ImageViewerActivity;
import com.briretra.activities.multiPhotos.ItemTouchHelperAdapter;
import com.briretra.activities.multiPhotos.ItemTouchHelperViewHolder;
import com.briretra.activities.multiPhotos.OnStartDragListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * setData and updateList replace this with the caller's list, not a copy.
     */
    List<String> mResult = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnStartDragListener mDragStartListener;
    /**
     * Receives slot clicks, deletions and reorders. It is used without a null check.
     */
    ImageItemClick callback;
    /**
     * Holds the image view of the slot clicked last, shared by all holders.
     */
    ImageView mRow;
    private static final int TYPE_ITEM = 0;

    public MultiPicAdapter() {
    }

    /**
     * This constructor does not set mContext. setData must run before a filled slot is clicked,
     * because the viewer intent is built from mContext.
     */
    public MultiPicAdapter(Context context, OnStartDragListener dragListener) {
        mInflater = LayoutInflater.from(context);
        mDragStartListener = dragListener;
    }

    /**
     * Stores the context used for the viewer intent and replaces the inflater. The no-argument
     * constructor leaves mInflater null until this runs.
     */
    public void setData(Context context, List<String> mList) {
        mContext = context;
        mResult = mList;
        notifyDataSetChanged();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_ITEM:
                View view = mInflater.inflate(R.layout.row_multi_pic, parent, false);
                viewHolder = new VHItem(view);
                break;
            default:
                // getItemViewType always returns TYPE_ITEM, so this branch is not reached as the
                // class stands.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof VHItem) {
            try {
                // For any slot past the end of the list this throws IndexOutOfBoundsException, and
                // the catch below depends on that to draw empty slots. With two images, slots 0
                // and 1 show photos and slots 2 to 5 become add slots.
                String data = mResult.get(position);
                if (viewHolder instanceof VHItem) {
                    final VHItem holder = (VHItem) viewHolder;
                    // Spaces are removed from the address before it is loaded.
                    Glide.with(viewHolder.itemView.getContext())
                            .load(data.replace(" ", ""))
                            .into(((VHItem) viewHolder).img_row);

                    ((VHItem) viewHolder).itemView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Starting the drag on the first touch lets a filled slot move without
                            // a long press. Returning false passes the event on to the click
                            // listeners.
                            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                                mDragStartListener.onStartDrag(holder);
                            }
                            return false;
                        }
                    });

                    // With only one photo the delete cross is hidden, so the last photo cannot be
                    // removed from its slot.
                    if (mResult.size() == 1) {
                        ((VHItem) viewHolder).img_cross_second.setVisibility(View.GONE);
                    } else {
                        ((VHItem) viewHolder).img_cross_second.setVisibility(View.VISIBLE);
                    }
                    ((VHItem) viewHolder).img_camera_gallery.setVisibility(View.GONE);
                    ((VHItem) viewHolder).img_cross_second.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The callback must be set through setViewCallback before any click.
                            // This slot only switches to the add icon; updating the list is left
                            // to the callback. The position is read now, since a drag moves the
                            // slot without binding it again.
                            callback.deleteImage(viewHolder.getAdapterPosition());
                            ((VHItem) viewHolder).img_cross_second.setVisibility(View.GONE);
                            ((VHItem) viewHolder).img_camera_gallery.setVisibility(View.VISIBLE);
                            ((VHItem) viewHolder).img_row.setImageDrawable(ContextCompat.getDrawable(((VHItem) viewHolder).img_row.getContext(), R.drawable.ic_editprofile_add));
                        }

                    });
                    ((VHItem) viewHolder).img_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            mRow = ((VHItem) viewHolder).img_row;
                            // A slot showing the add icon counts as empty, and that includes a
                            // slot just cleared by delete. An empty slot asks the callback for a
                            // new image; a filled slot, even one still loading, opens the
                            // full-screen viewer.
                            int position = viewHolder.getAdapterPosition();
                            if (mRow.getDrawable() != null && mRow.getDrawable().getConstantState().equals(ContextCompat.getDrawable(((VHItem) viewHolder).img_row.getContext(), R.drawable.ic_editprofile_add).getConstantState())) {
                                callback.onImageItemClick(position);
                            } else {
                                Intent intent = new Intent(mContext, ImageViewerActivity.class);
                                // NEW_TASK is needed because mContext is not required to be an
                                // Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("pos", position);
                                intent.putExtra("isProfile", false);
                                // The cast needs mResult to be Serializable, as an ArrayList is.
                                // The viewer receives the whole list, plus the clicked address and
                                // its index.
                                intent.putExtra("list", (Serializable) mResult);
                                intent.putExtra("image", mResult.get(position));
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // The slot may have shown a photo before: it becomes an add slot again.
                Glide.clear(((VHItem) viewHolder).img_row);
                ((VHItem) viewHolder).img_row.setImageDrawable(ContextCompat.getDrawable(((VHItem) viewHolder).img_row.getContext(), R.drawable.ic_editprofile_add));
                ((VHItem) viewHolder).img_cross_second.setVisibility(View.GONE);
                ((VHItem) viewHolder).img_camera_gallery.setVisibility(View.VISIBLE);
                // Removing the touch listener means an empty slot cannot start a drag.
                viewHolder.itemView.setOnTouchListener(null);
                ((VHItem) viewHolder).img_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mRow = ((VHItem) viewHolder).img_row;
                        // Uses the position from bind time. This stays correct because onItemMove
                        // ignores positions past the list, so empty slots never move.
                        callback.onImageItemClick(position);
                    }
                });
                e.printStackTrace();
            }
        }

    }

    public void setViewCallback(MultiPicAdapter.ImageItemClick callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Always six slots; any photos after the sixth in the list are never shown.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Implemented by the screen that owns the photos. onImageItemClick asks it to fill an empty
     * slot, deleteImage reports a removal, and updateImagesArrayList receives the reordered list.
     */
    public interface ImageItemClick {

        void onImageItemClick(int pos);

        void updateImagesArrayList(List mList);

        void deleteImage(int pos);
    }

    OnItemClickListener mItemClickListener;

    /**
     * A separate listener for clicks on the row as a whole. VHItem.onClick calls it only when it
     * has been set.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void deleteImage(int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener, ItemTouchHelperViewHolder {
        public ImageView img_row;
        public ImageView img_cross_second;
        public ImageView img_camera_gallery;
        private FrameLayout rl_main_second;
        private ImageView image_menu;

        public VHItem(View v) {
            super(v);

            // item view
            img_row = (ImageView) v.findViewById(R.id.img_row);
            rl_main_second = (FrameLayout) v.findViewById(R.id.rl_main_second);
            img_cross_second = (ImageView) v.findViewById(R.id.img_cross_second);
            img_camera_gallery = (ImageView) v.findViewById(R.id.img_camera_gallery);
            // Taps on img_row go to the listener set in onBindViewHolder; this listener gets taps
            // on the rest of the row.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }


        @Override
        public void onItemSelected() {
            // Highlights the row while it is being dragged; onItemClear resets it to transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // The position must be inside the list, or remove throws IndexOutOfBoundsException.
        mResult.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.d("ArrayImage", "Array Before " + mResult.toString());
        // A move that involves an empty slot changes nothing, yet the method still returns true.
        if (fromPosition < mResult.size() && toPosition < mResult.size()) {
            // Moves the item one step at a time, so each item it passes shifts back by one. Moving
            // 0 to 2 in [a, b, c] gives [b, a, c] and then [b, c, a].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mResult, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mResult, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
            // After each move, passes back the reordered list, which is the same object the caller
            // supplied.
            callback.updateImagesArrayList(mResult);
        }

        return true;
    }

    public void updateList(List<String> list) {
        // Works like setData but keeps the current context and inflater.
        mResult = list;
        notifyDataSetChanged();
    }
}
