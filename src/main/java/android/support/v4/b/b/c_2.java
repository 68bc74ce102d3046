package android.support.v4.b.b;

import android.view.SubMenu;

public interface c_2 extends a_2, SubMenu {
}
