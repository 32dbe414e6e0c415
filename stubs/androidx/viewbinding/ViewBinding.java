/*
 * Stand-in for androidx.viewbinding (not served by a registry this project reaches): the type
 * the generated binding classes in com.zenreria.zdzq.databinding implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
