// Stand-in for the codbking date picker (com.codbking.widget): the confirm button's callback with the picked date.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
