/* Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh.layout), written for this
 * project: a View shown at the top while refreshing. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
