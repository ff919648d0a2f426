/*
 * Tests camera availability by opening the default camera. It returns false only when open throws;
 * otherwise it releases any camera it opened.
 */
package com.belvodex.utils;

import android.hardware.Camera;

public class CommonUtil {


    public static boolean isCameraCanUse(){
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            canUse = false;
        }
        if (canUse) {
            if(mCamera != null) {
                mCamera.release();
            }
        }
        return canUse;
    }


}
