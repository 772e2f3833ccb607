// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the type of the layout handed to
// OnRefreshListener.onRefresh (the app uses it only as a parameter type).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
