// Stand-in for the data-binding runtime's DataBindingComponent (android.databinding, not served
// by any registry), so the app's code runs here. The app declares no binding adapters, so it is
// empty.
package android.databinding;

public interface DataBindingComponent {
}
