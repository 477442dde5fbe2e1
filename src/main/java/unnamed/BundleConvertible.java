package unnamed;

import android.os.Bundle;

public interface BundleConvertible {
    Bundle toBundle();

    interface BundleCreator<T extends BundleConvertible> {
        T fromBundle(Bundle bundle);
    }
}
