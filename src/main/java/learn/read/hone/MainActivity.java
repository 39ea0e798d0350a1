/*
 * Builds the four-page main screen and starts its banner ad. init first styles four icon tabs and
 * adds them to the tab segment, then fills a non-swipeable pager with four fragments in the same
 * order and links the pager to the segment. Last, it loads the banner through the AdActivity base
 * unless ads are switched off. Tab i selects pager page i, so the tab list and the fragment list
 * must keep the same length and order. The ad step reads the static AdConfig fields that
 * LauncherActivity fills from the remote config before it opens this screen.
 */
package learn.read.hone;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import learn.read.hone.ad.AdActivity;
import learn.read.hone.ad.AdConfig;
import learn.read.hone.ad.AdLoader;
import learn.read.hone.base.BaseFragment;
import learn.read.hone.fragment.HomeFrament;
import learn.read.hone.fragment.SettingFragment;
import learn.read.hone.fragment.Tab2Frament;
import learn.read.hone.fragment.Tab3Frament;

public class MainActivity extends AdActivity {


    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;


    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Page fragments in tab order. The adapter keeps this same list by reference, so it must be
     * filled before the adapter is set.
     */
    private ArrayList<BaseFragment> fragments;


    /**
     * Creates the four page fragments in the order the tabs were added in setupTabs. If a fragment
     * is added or removed here without a matching tab, tab and page positions drift apart.
     */
    private void setupViewPager() {

        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());


        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only through the tab segment.
        viewPager.setSwipeable(false);
        // The false argument means the adapter supplies no tab titles, so the tabs built in
        // setupTabs are the ones shown.
        tabSegment.setupWithViewPager(viewPager, false);
    }


    /**
     * One builder is reused for all four tabs. The shared bold 13sp text style is set once, and
     * only the normal and selected icons are swapped before each build call.
     */
    private void setupTabs() {

        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.skinChangeNormalWithTintColor(false);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.skinChangeNormalWithTintColor(false);
        tabBuilder.skinChangeSelectedWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.skinChangeNormalWithTintColor(false);
        tabBuilder.skinChangeSelectedWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);


        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.skinChangeNormalWithTintColor(false);
        tabBuilder.skinChangeSelectedWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);


        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.skinChangeNormalWithTintColor(false);
        tabBuilder.skinChangeSelectedWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);


        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // The segment shows tabs added with addTab only after this refresh.
        tabSegment.notifyDataChanged();
    }

    /**
     * If adClosed is set, no banner is loaded at all. When vacation is 2, the shared AdLoader is
     * first attached to this activity and set disabled; any other vacation value skips that step.
     */
    private void setupBannerAd() {
        if (AdConfig.adClosed) {   //屏蔽广告
            return;
        }
        if (AdConfig.vacation == 2) {
            AdLoader adLoader = AdLoader.getInstance();
            adLoader.attach(this);
            adLoader.setEnabled(false);
        }
        // Both banner containers from the layout are passed to the inherited loadBanner.
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }


    /**
     * Serves fragments from the shared list by position, from 0 to size - 1. FragmentPagerAdapter
     * calls getItem only when no fragment exists yet for a position, so each list entry is handed
     * over at most once per fragment manager.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {

            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {

            return fragments.get(i);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Fades this screen in as it opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The tabs are built before the pager is linked to the segment, so they already exist when
        // setupWithViewPager runs.
        setupTabs();
        setupViewPager();
        setupBannerAd();
    }


}
