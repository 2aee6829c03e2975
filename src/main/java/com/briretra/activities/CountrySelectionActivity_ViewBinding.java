/*
 * Binds CountrySelectionActivity's views and click handlers on top of what
 * HelperActivity_ViewBinding binds for the same target and root. The back arrow's listener calls
 * onClick and then onViewClicked, while the title calls only onClick. unbind clears this class's
 * fields and listeners before it delegates to the parent's unbind, and it throws if called a
 * second time.
 */
package com.briretra.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class CountrySelectionActivity_ViewBinding extends HelperActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CountrySelectionActivity target;

  /**
   * Saved views, so listeners can be removed after the activity fields are nulled.
   */
  private View imgBackarrowView;

  private View toolbarTitleView;

  @UiThread
  public CountrySelectionActivity_ViewBinding(CountrySelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountrySelectionActivity_ViewBinding(final CountrySelectionActivity target, View source) {
    // The parent binds its own views from the same root first, and only then does this class fill
    // its fields.
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves the field and both annotated methods, so the failure message names all
    // three.
    view = Utils.findRequiredView(source, R.id.img_backarrow, "field 'imgBackarrow', method 'onClick', and method 'onViewClicked'");
    target.imgBackarrow = Utils.castView(view, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    imgBackarrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
        // Both handlers receive the same clicked view, in this fixed order.
        target.onViewClicked(clicked);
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
    // Plain view fields that get no click handler.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtEnterSearch = Utils.findRequiredViewAsType(source, R.id.edt_enter_search, "field 'edtEnterSearch'", EditText.class);
    target.suggestionListView = Utils.findRequiredViewAsType(source, R.id.suggestion_list_view, "field 'suggestionListView'", ListView.class);
  }

  @Override
  public void unbind() {
    CountrySelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a repeated call throw above.
    this.target = null;

    target.imgBackarrow = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtEnterSearch = null;
    target.suggestionListView = null;

    imgBackarrowView.setOnClickListener(null);
    imgBackarrowView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;

    // Parent bindings are released last, after this class has detached its own listeners.
    super.unbind();
  }
}
