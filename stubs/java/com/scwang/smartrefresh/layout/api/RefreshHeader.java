// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the type taken by setRefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
