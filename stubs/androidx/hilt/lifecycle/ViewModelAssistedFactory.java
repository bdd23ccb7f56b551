// A stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelAssistedFactory (not served).
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
