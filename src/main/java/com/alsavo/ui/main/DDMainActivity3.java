/*
 * An Android activity that shows one module fragment at a time in root_view, starting with the
 * home slide menu. Fragments are kept in a map keyed by module id and reused when the same module
 * is opened again. Module switches and the return to home run on a Handler after a short delay.
 * The current module id then decides whether the back key returns home or goes to the base
 * activity.
 */
package com.alsavo.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.alsavo.commons.config.DDConfig;
import com.alsavo.commons.config.DDModule;
import com.alsavo.commons.control.DDController;
import com.alsavo.commons.interfaces.DDHomeEvent;
import com.alsavo.ui.R;
import com.alsavo.ui.base.DDBaseMainActivity;
import com.alsavo.ui.context.DDUIApplication;
import com.alsavo.ui.dialog.DDToast;

import java.util.HashMap;

public class DDMainActivity3 extends DDBaseMainActivity implements DDHomeEvent {
    /**
     * Used both as the cache key for the home fragment and as the curModuleID value that marks the
     * home screen.
     */
    private final String MODULE_HOME = "home";
    private String curModuleID;
    private DDMetroSlideMenu3 metroSlideMenu;
    /**
     * Holds only non-null fragments: home is stored in onCreate, and other modules are stored by
     * switchModule only after the controller builds one.
     */
    private HashMap<String, Fragment> cacheFragments = new HashMap<String, Fragment>();
    /**
     * Created lazily and shared by both delayed switches, so onDestroy can cancel every pending
     * runnable at once.
     */
    private Handler mHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m3_main_activity);
        // 首页
        metroSlideMenu = new DDMetroSlideMenu3();
        // A fragment created on the line above is never added yet, so only the replace branch runs
        // here.
        if (metroSlideMenu.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .show(metroSlideMenu).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root_view, metroSlideMenu).commitAllowingStateLoss();
        }
        cacheFragments.put(MODULE_HOME, metroSlideMenu);
        setCurModuleID(MODULE_HOME);
    }

    @Override
    public void moduleLeftClick() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = cacheFragments.get(MODULE_HOME);
                // If home is already showing, nothing is replaced and curModuleID is left as it
                // is.
                if (!fragment.isVisible()) {
                    // Home slides in from the left, the opposite direction to switchModule's
                    // animation.
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out).replace(R.id.root_view, fragment).commitAllowingStateLoss();
                    setCurModuleID(MODULE_HOME);
                }
            }
        }, 350);
    }

    @Override
    public void moduleRightClick() {

    }

    @Override
    public void switchModule(final DDModule module) {
        // In preview mode, or for a null module, the call does nothing.
        if (!DDUIApplication.isPreview() && module != null) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = cacheFragments.get(module.id);
                    if (null == fragment) {// 都不在，则建立这个Fragment
                        fragment = DDController.getModuleFragment(module,
                                DDConfig.getComponentConfig(module.id));
                        // Returning here skips setCurModuleID and caching, so the current module
                        // stays unchanged and the next click tries to build the fragment again.
                        if (fragment == null) {
                            DDToast.showToast(mContext, "该模块未配置");
                            return;
                        }
                        cacheFragments.put(module.id, fragment);
                    }
                    // This is set even when the fragment is already visible and no transaction
                    // follows.
                    setCurModuleID(module.id);
                    if (!fragment.isVisible()) {
                        FragmentTransaction ft = getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.slide_right_in,
                                        R.anim.slide_left_out);
                        ft.replace(R.id.root_view, fragment)
                                .commitAllowingStateLoss();
                    }
                }
            }, 200);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown = false;
        // Other keys return false without calling super. Example: in a non-home module, back posts
        // the return home and consumes the event. A second back within 350 ms still sees the old
        // id and posts again.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (curModuleID.equals(MODULE_HOME)) {
                onKeyDown = super.onKeyDown(keyCode, event);
            } else {
                moduleLeftClick();
                onKeyDown = true;
            }
        }
        return onKeyDown;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending runnable, so no fragment transaction runs after
            // the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setCurModuleID(String moduleID) {
        this.curModuleID = moduleID;
    }
}
