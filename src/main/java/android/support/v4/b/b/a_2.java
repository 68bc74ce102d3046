package android.support.v4.b.b;

import android.view.Menu;

public interface a_2 extends Menu {
}
