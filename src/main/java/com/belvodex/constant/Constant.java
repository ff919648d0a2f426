/*
 * Static mutable fields holding the current location's region names and coordinates, shared
 * process-wide.
 */
package com.belvodex.constant;

/**
 * 当前定位信息，由定位回调写入
 */
public class Constant {

    public static String PROVINCE = "";
    public static String CITY = "";
    public static String DISTRACT = "";
    public static double LONGGITUDE;
    public static double LATITUDE;
}
