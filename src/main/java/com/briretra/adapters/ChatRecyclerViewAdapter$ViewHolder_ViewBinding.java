/*
 * Attaches the six chat-row views found in a row View to the fields of a
 * ChatRecyclerViewAdapter.ViewHolder, and clears them again. The constructor looks up each view by
 * resource id, casts it and stores it in the holder. unbind nulls those fields and drops the
 * holder reference, so each binding can be cleared only once.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class ChatRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ChatRecyclerViewAdapter$ViewHolder_ViewBinding(ChatRecyclerViewAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can later clear the same fields it filled here.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is of
    // another class, and the quoted field name appears in that error.
    target.tvChatLeft = Utils.findRequiredViewAsType(source, R.id.tv_chat_left, "field 'tvChatLeft'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", LinearLayout.class);
    target.tvChatRight = Utils.findRequiredViewAsType(source, R.id.tv_chat_right, "field 'tvChatRight'", TextView.class);
    target.tvTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tvTimeRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds on to
    // the holder.
    this.target = null;

    target.tvChatLeft = null;
    target.tvTimeLeft = null;
    target.rlLeft = null;
    target.tvChatRight = null;
    target.tvTimeRight = null;
    target.rlRight = null;
  }
}
