/* Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh.layout), written for this
 * project: a View shown at the bottom while loading more. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
