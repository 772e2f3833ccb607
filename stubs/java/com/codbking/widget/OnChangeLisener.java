// Stand-in for the codbking date picker (com.codbking.widget): called while the user turns the picker.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
