/*
 * Wraps an Android Context and adds one call that hands data clearing to DataCleaner.
 */
package app.codec;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextHelper extends ContextWrapper {

  public ContextHelper(Context base) {
    super(base);
  }

  public void clearData() {
    DataCleaner.clearAll();
  }
}
