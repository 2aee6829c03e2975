// Stand-in for the data-binding runtime's ViewDataBinding (android.databinding, not served by any
// registry), so the app's code runs here. The app's layouts bind no variables, so a binding only
// holds the views it looked up.
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    }
}
