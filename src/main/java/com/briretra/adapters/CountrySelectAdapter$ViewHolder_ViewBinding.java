/*
 * Attaches the single text view of a CountrySelectAdapter.ViewHolder from a row View and clears it
 * on unbind. A second unbind throws, because the first one drops the holder reference.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class CountrySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountrySelectAdapter.ViewHolder target;

  @UiThread
  public CountrySelectAdapter$ViewHolder_ViewBinding(CountrySelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if tv_list_item is missing from the row or is not a TextView.
    target.tvListItem = Utils.findRequiredViewAsType(source, R.id.tv_list_item, "field 'tvListItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListItem = null;
  }
}
