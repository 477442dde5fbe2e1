package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ProviderFactory {

    @NonNull
    Provider createProvider(@NonNull Context ctx, @NonNull RefreshLayout refresh);
}
