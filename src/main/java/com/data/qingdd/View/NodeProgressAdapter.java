/*
 * Exposes a list of LogisticsData entries and a node count.
 */
package com.data.qingdd.View;

import java.util.List;

public interface NodeProgressAdapter {
     List<LogisticsData> getData();
     int getCount(); // 节点的个数
}
