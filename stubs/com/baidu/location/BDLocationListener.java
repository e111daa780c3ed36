/*
 * Stand-in for the Baidu Location SDK interface com.baidu.location.BDLocationListener.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
