/*
 * Binds ChatActivity's annotated fields to views in its layout and sends taps on the back arrow,
 * the friend picture and the send icon to the activity's onClick. Each lookup throws an exception
 * naming the field if an id is missing or has the wrong type. unbind undoes this only once: it
 * clears the activity's fields, removes the three click listeners and drops its own references.
 */
package com.briretra.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  private View imgBackarrowView;

  private View userImageView;

  private View imgSendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root in which ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once as a plain View and then cast for the field, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.img_backarrow, "field 'imgBackarrow' and method 'onClick'");
    target.imgBackarrow = Utils.castView(view, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    imgBackarrowView = view;
    // ButterKnife's debouncing listener ignores a second tap that comes before the first has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onClick'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", CircleImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtTextToBeSend = Utils.findRequiredViewAsType(source, R.id.edt_text_to_be_send, "field 'edtTextToBeSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'onClick'");
    target.imgSend = Utils.castView(view, R.id.img_send, "field 'imgSend'", ImageView.class);
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    // rvChat and edtTextToBeSend get their adapter and touch listener later, in
    // ChatActivity.setListeners.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackarrow = null;
    target.userName = null;
    target.userImage = null;
    target.toolbar = null;
    target.edtTextToBeSend = null;
    target.imgSend = null;
    target.llSendMessage = null;
    target.rvChat = null;

    // Uses the saved views because the activity's fields were nulled just above.
    imgBackarrowView.setOnClickListener(null);
    imgBackarrowView = null;
    userImageView.setOnClickListener(null);
    userImageView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
  }
}
