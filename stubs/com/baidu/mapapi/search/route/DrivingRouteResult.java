/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.DrivingRouteResult. No driving
 * search is made, so none is produced.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
}
