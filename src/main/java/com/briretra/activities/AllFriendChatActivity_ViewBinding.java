/*
 * Connects AllFriendChatActivity's annotated list and empty-state views, and its back-arrow click
 * handler, to the layout after the parent binding has done its own.
 */
package com.briretra.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class AllFriendChatActivity_ViewBinding extends HelperActivity_ViewBinding {
  private AllFriendChatActivity target;

  private View imgBackarrowView;

  @UiThread
  public AllFriendChatActivity_ViewBinding(AllFriendChatActivity target) {
    // Uses the window's decor view as the root in which ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllFriendChatActivity_ViewBinding(final AllFriendChatActivity target, View source) {
    // The parent binds first, so its fields are set before this class adds its own.
    super(target, source);

    this.target = target;

    target.mLvChat = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'mLvChat'", ListView.class);
    target.tvNoChatFound = Utils.findRequiredViewAsType(source, R.id.tv_no_chat_found, "field 'tvNoChatFound'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_backarrow, "method 'onClick'");
    imgBackarrowView = view;
    // The debounced listener passes back-arrow taps to the activity's onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllFriendChatActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvChat = null;
    target.tvNoChatFound = null;

    imgBackarrowView.setOnClickListener(null);
    imgBackarrowView = null;

    // The parent is released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
