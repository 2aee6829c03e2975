/*
 * Binds the fragment's three view fields by id, throwing an error naming the field if a view is
 * missing or of the wrong type. unbind sets those fields and its own target reference back to
 * null.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class MyPlannedFragment_ViewBinding implements Unbinder {
    private MyPlannedFragment target;

    @UiThread
    public MyPlannedFragment_ViewBinding(MyPlannedFragment target, View source) {
        this.target = target;

        target.edtSearchList = Utils.findRequiredViewAsType(source, R.id.edt_search_list, "field 'edtSearchList'", EditText.class);
        target.rvPlannedList = Utils.findRequiredViewAsType(source, R.id.rv_planned_list, "field 'rvPlannedList'", RecyclerView.class);
        target.tvNoPlannedVisitAvailable = Utils.findRequiredViewAsType(source, R.id.tv_planned_visit_available, "field 'tvNoPlannedVisitAvailable'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPlannedFragment target = this.target;
        // A second unbind throws, because clearing target below marks this binding as already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearchList = null;
        target.rvPlannedList = null;
        target.tvNoPlannedVisitAvailable = null;
    }
}
