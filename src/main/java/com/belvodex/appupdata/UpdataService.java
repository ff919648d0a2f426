/*
 * Handles the version-check server response: it parses the JSON, compares its version_code with
 * the installed app's versionCode, and when the server's is higher, packs the force flag and size
 * into a Bundle and passes them with the URL, name and message to showVersionDialog. The Bundle
 * keys match those UpdataDialogActivity reads.
 */
package com.belvodex.appupdata;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.allenliu.versionchecklib.core.AVersionService;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataService extends AVersionService {

    @Override
    public void onResponses(AVersionService service, String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject=new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable response stops here without showing a dialog.
            return;
        }
        int versionCode= jsonObject.optInt("version_code");

        int vrCode=-1;
        try {

            vrCode=getVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // vrCode stays -1 when the package lookup throws, which suppresses the dialog; e.g. server
        // 12 against installed 11 shows it, while 11 against 11 does not.
        if(versionCode>vrCode && vrCode!=-1){
           final String versionName=jsonObject.optString("version_name");
            String version_msg=jsonObject.optString("updata_msg");
            String isForce=jsonObject.optString("force");
            String target_size=jsonObject.optString("target_size");
            String downurl=jsonObject.optString("download_url");
            boolean force=false;
            if (isForce.equals("1")){
                force=true;
            }else{
                force=false;
            }

            Bundle bundle= new Bundle();

            bundle.putBoolean("force",force);
            bundle.putString("size",target_size);

            showVersionDialog(downurl,versionName,version_msg,bundle);



        }
    }

    //获取版本号(内部识别号)
    private int getVersionCode() throws Exception {
        PackageInfo pi=getPackageManager().getPackageInfo(getPackageName(), 0);
        return pi.versionCode;
    }

}
