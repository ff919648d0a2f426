/*
 * Shows the custom update dialog for a version check, reading the force flag and size that
 * UpdataService put into the version parameter bundle. The close button finishes the activity, and
 * the update button hands off to the inherited dealAPK handling.
 */
package com.belvodex.appupdata;

import com.allenliu.versionchecklib.core.VersionDialogActivity;

public class UpdataDialogActivity extends VersionDialogActivity {

    private UpdataDialog updataDialog=null;
    private boolean mForce=false;

    @Override
    protected void showVersionDialog() {
        // A missing "force" key falls back to false, so the dialog is not forced by default.
        mForce=getVersionParamBundle().getBoolean("force",false);
        String Size=getVersionParamBundle().getString("size");
        updataDialog=new UpdataDialog(this).setForse(true).setAppSizq(Size).setUpdateMsg(getVersionUpdateMsg()).setVersionName(getVersionTitle()).setForse(mForce).setCloseClickListener(new UpdataDialog.OnCloseClickListener() {
            @Override
            public void click() {
                finish();
            }
        }).setUpdateClickListener(new UpdataDialog.OnUpdateClickListener() {
            @Override
            public void click() {
                dealAPK();
            }
        });

        updataDialog.setCanceledOnTouchOutside(!mForce);//是否外部点击只有在强制跟新模式下才不可点击关闭


        updataDialog.show();
    }
}
