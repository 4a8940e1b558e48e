/*
 * Hosts five fragment pages in one container, plus a sixth tab that hides the container and shows
 * a local panel of links. select switches pages by detaching the page being left and adding or
 * reattaching the chosen one. Tab clicks and the "setCurrentTab0" broadcast both go through
 * select. The broadcast also stores its ARG in Constant.Value and sets Constant.IsHome, while a
 * tab click clears IsHome. onCreate also sends the stored push clientid for the signed-in doctor.
 */
package com.lordator.syz.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.Constant;
import com.lordator.syz.mvp.presenter.Impl.SetClientPresenterImpl;
import com.lordator.syz.mvp.view.SetClientView;
import com.lordator.syz.ui.fragment.BasicDataragment;
import com.lordator.syz.ui.fragment.HomeSyzFragment;
import com.lordator.syz.ui.fragment.PatientFragment;
import com.lordator.syz.ui.fragment.PatientSyzFrament;
import com.lordator.syz.ui.fragment.TestFragment4;

/**
 * 首页：首页、随访、患者、化验单、问答五个页面和"我的"；切换时离开的页面卸下视图，回来时重建
 * 首页的患者数通过广播"setCurrentTab0"打开患者页并带上筛选(ARG)；每次登录都到这里，在此绑定推送clientid
 */
public class HomeActivity extends BaseActivity implements SetClientView {
    /**
     * Index of the tab with no fragment; indexes below it map into fragments by the tab's child
     * position in ll_tabs.
     */
    private static final int MINE = 5;

    /**
     * Fragments are created once and reused while the activity lives; their order must match the
     * tab order.
     */
    private final Fragment[] fragments = {HomeSyzFragment.newInstance("", ""), new PatientFragment(),
            PatientSyzFrament.newInstance("", ""), TestFragment4.newInstance(), new BasicDataragment()};
    private ViewGroup tabs;
    /**
     * -1 means nothing is shown yet, so the first select detaches nothing.
     */
    private int current = -1;

    private final BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Constant.IsHome = true;
            Constant.Value = intent.getStringExtra("ARG");
            // Index 2 is PatientSyzFrament; IsHome and Value are set before the switch.
            select(2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = (ViewGroup) findViewById(R.id.ll_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A manual tab choice clears the flag that the broadcast sets.
                    Constant.IsHome = false;
                    select(index);
                }
            });
        }
        open(R.id.tv_mine_user, UserDetilsActivity.class);
        open(R.id.tv_mine_notice, NotificationActivity.class);
        open(R.id.tv_mine_about, AboutActivity.class);
        IntentFilter filter = new IntentFilter("setCurrentTab0");
        // From Android 13 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tabReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(tabReceiver, filter);
        }
        // The first page is shown before the clientid request starts.
        select(0);
        // If no push id has been stored, an empty string is sent.
        String clientid = getSharedPreferences(Constant.PUSHCLIENTID, Context.MODE_PRIVATE).getString(Constant.PUSHCLIENTID, "");
        new SetClientPresenterImpl(this).setClient(App.getDoctor().getId(), clientid);
    }

    private void open(int id, final Class<?> activity) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, activity));
            }
        });
    }

    private void select(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Leaving the sixth tab detaches nothing, since it has no fragment. Reselecting the
        // current tab adds no operation.
        if (current >= 0 && current < MINE && current != index) {
            ft.detach(fragments[current]);
        }
        if (index < MINE && index != current) {
            // A fragment never added has no manager, so it is added. A detached one keeps its
            // manager and is reattached, which rebuilds its view.
            if (fragments[index].getFragmentManager() == null) {
                ft.add(R.id.fl_home_content, fragments[index]);
            } else {
                ft.attach(fragments[index]);
            }
        }
        // commit is scheduled, not run at once, while the visibility and colours below change
        // immediately.
        ft.commit();
        current = index;
        // For example, select(5) detaches the current page, shows ll_mine and hides the container.
        // A following select(0) attaches page 0 and reverses both visibilities.
        findViewById(R.id.ll_mine).setVisibility(index == MINE ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_home_content).setVisibility(index == MINE ? View.GONE : View.VISIBLE);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(getResources().getColor(
                    i == index ? R.color.home_tab_textfont_check : R.color.colorPatientFont));
        }
    }

    @Override
    public void setClientSucces() {
    }

    @Override
    public void setClientFail(String msg) {
        Log.i("HomeActivity", "setClientFail: " + msg);
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate.
        unregisterReceiver(tabReceiver);
        super.onDestroy();
    }
}
