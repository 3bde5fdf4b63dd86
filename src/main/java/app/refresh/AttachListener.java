package app.refresh;

import androidx.annotation.NonNull;

import refreshapi.RefreshContainer;

public interface AttachListener {
    /**
     * Single-method callback, and the RefreshContainer passed in is annotated non-null.
     */
    void onLayoutAttached(@NonNull RefreshContainer layout);
}
