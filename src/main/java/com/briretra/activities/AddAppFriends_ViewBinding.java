/*
 * Connects AddAppFriends to its layout. The constructor looks up each required view by id, stores
 * it in the activity's field and attaches click listeners that forward to onClick, and unbind
 * undoes each step. The base class binding runs first in the constructor and last in unbind. Utils
 * here is ButterKnife's helper, not the app's own Utils.
 */
package com.briretra.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class AddAppFriends_ViewBinding extends HelperActivity_ViewBinding {
  private AddAppFriends target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296459;

  private View view2131296468;

  private View view2131296488;

  private View view2131296480;

  @UiThread
  public AddAppFriends_ViewBinding(AddAppFriends target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAppFriends_ViewBinding(final AddAppFriends target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtSearchUsers = Utils.findRequiredViewAsType(source, R.id.edt_search_friend, "field 'edtSearchUsers'", EditText.class);
    // A required lookup fails with an error naming the field and method when the id is absent, and
    // castView fails when the view isn't an ImageView.
    view = Utils.findRequiredView(source, R.id.img_delete_text, "field 'imgDeleteText' and method 'onClick'");
    target.imgDeleteText = Utils.castView(view, R.id.img_delete_text, "field 'imgDeleteText'", ImageView.class);
    view2131296468 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchFriend = Utils.findRequiredViewAsType(source, R.id.ll_search_friend, "field 'llSearchFriend'", LinearLayout.class);
    target.lvAppUsers = Utils.findRequiredViewAsType(source, R.id.lv_app_users, "field 'lvAppUsers'", ListView.class);
    target.noUsers = Utils.findRequiredViewAsType(source, R.id.no_users, "field 'noUsers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_backarrow, "field 'imgBackarrow' and method 'onClick'");
    target.imgBackarrow = Utils.castView(view, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notify, "field 'imgNotify' and method 'onClick'");
    target.imgNotify = Utils.castView(view, R.id.img_notify, "field 'imgNotify'", ImageView.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAppFriends target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtSearchUsers = null;
    target.imgDeleteText = null;
    target.llSearchFriend = null;
    target.lvAppUsers = null;
    target.noUsers = null;
    target.imgBackarrow = null;
    target.imgNotify = null;
    target.imgSearch = null;

    // Removing each listener drops its anonymous listener's reference to the activity.
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;

    super.unbind();
  }
}
