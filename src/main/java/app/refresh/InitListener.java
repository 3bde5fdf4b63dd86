package app.refresh;

import androidx.annotation.NonNull;

import refreshapi.RefreshContainer;

public interface InitListener {
    /**
     * Single callback whose only argument, the RefreshContainer, is annotated non-null.
     */
    void onInitialized(@NonNull RefreshContainer layout);
}
