/*
 * Binds a ChoosseLocationActivity to its layout. The constructor finds each required view under
 * the given root, casts it and stores it in an activity field. Clicks on the back arrow and on the
 * toolbar title go to the activity's onClick through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears the fields and
 * detaches both listeners, and a second call throws.
 */
package com.briretra.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class ChoosseLocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null in unbind, which is how a repeated unbind
   * is detected.
   */
  private ChoosseLocationActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity field has been cleared.
   */
  private View imgBackarrowView;

  private View toolbarTitleView;

  @UiThread
  public ChoosseLocationActivity_ViewBinding(ChoosseLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosseLocationActivity_ViewBinding(final ChoosseLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so the
    // layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.img_backarrow, "field 'imgBackarrow' and method 'onClick'");
    target.imgBackarrow = Utils.castView(view, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    imgBackarrowView = view;
    // The debouncing listener keeps a burst of rapid taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views are looked up and cast in one call because they get no click handler and need no
    // stored reference.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.imgNotify = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'imgNotify'", ImageView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtEnterSearch = Utils.findRequiredViewAsType(source, R.id.edt_enter_search, "field 'edtEnterSearch'", EditText.class);
    target.suggestionListView = Utils.findRequiredViewAsType(source, R.id.suggestion_list_view, "field 'suggestionListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and nulled before anything else, so a second unbind throws
    // instead of clearing twice.
    ChoosseLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackarrow = null;
    target.toolbarTitle = null;
    target.tvNext = null;
    target.imgNotify = null;
    target.imgSearch = null;
    target.toolbar = null;
    target.edtEnterSearch = null;
    target.suggestionListView = null;

    // Listeners are detached through the saved views, because the activity fields were already
    // nulled above.
    imgBackarrowView.setOnClickListener(null);
    imgBackarrowView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
  }
}
