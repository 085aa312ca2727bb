/*
 * Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK), not served: how a
 * LocationClient locates.
 */
package com.baidu.location;

public class LocationClientOption {
}
