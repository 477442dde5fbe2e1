<<<<<<< HEAD
// Stand-in for androidx.viewbinding (not served here): the interface generated bindings implement.
=======
// Stand-in for androidx.viewbinding (not served here): the interface that generated bindings implement.
>>>>>>> main
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
