/*
 * Settings screen with a top bar, a toggle image for personalized recommendations, a feedback
 * entry and two entries that open PrivacyActivity. initViews sets the title and shows the toggle's
 * current state from PersonalizedAdPrefs. viewClick flips that preference and its icon with a
 * toast, opens FeedbackActivity, or starts PrivacyActivity with 0 or 1.
 */
package learn.read.hone.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import learn.read.hone.R;
import learn.read.hone.activty.FeedbackActivity;
import learn.read.hone.activty.PrivacyActivity;
import learn.read.hone.ad.PersonalizedAdPrefs;
import learn.read.hone.base.BaseFragment;

public class SettingFragment extends BaseFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
     @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心").setTextColor(Color.WHITE);
        qib_user_notice.setImageResource(PersonalizedAdPrefs.isPersonalizedEnabled()?R.mipmap.icon_set_notice_open:R.mipmap.icon_set_notice_close);
        // The toggle is visible only when the channel string resource equals one specific value.
        // On any other channel it is GONE, so users cannot reach it.
        qib_user_notice.setVisibility(getString(R.string.channel).equals("vivo")?View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.feedback,R.id.policy,R.id.layoutPrivacy,R.id.qib_user_notice})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.qib_user_notice:
                //转换值
                if (PersonalizedAdPrefs.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalizedAdPrefs.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalizedAdPrefs.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
                case R.id.feedback:
                   startActivity(new Intent(getActivity(),FeedbackActivity.class));
                   break;
                case R.id.layoutPrivacy:
                    // The same activity serves both rows, and the int argument tells them apart: 0
                    // for layoutPrivacy and 1 for policy.
                    PrivacyActivity.start(getContext(),0);
                    break;
                case R.id.policy:
                    PrivacyActivity.start(getContext(),1);
                    break;
        }

    }

}
