/*
 * Entry screen that gates the launcher on the privacy dialog. It starts LauncherActivity either
 * right away or after agreement, and finishes itself so back does not return here.
 */
package learn.read.hone.activty;

import android.content.Intent;

import learn.read.hone.R;
import learn.read.hone.base.BaseActivity;
import learn.read.hone.view.PrivacyDialog;

public class StartActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        boolean isAgreePrivacyService = PrivacyDialog.showIfNeeded(this, new PrivacyDialog.PrivacyDialogListener(){
            @Override
            public void onAgree() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }
            @Override
            public void onDisagree() {
                finish();
            }
        });
        // A false return from showIfNeeded means navigation happens now; when it is true, the
        // listener's onAgree or onDisagree decides.
        if(!isAgreePrivacyService){
            startActivity(new Intent(this,LauncherActivity.class));
            finish();
        }
    }
}
