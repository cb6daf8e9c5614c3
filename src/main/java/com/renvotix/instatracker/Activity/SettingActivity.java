/*
 * Screen that wires a logout click and a list of suggested apps. onCreate takes the list held in
 * AccountManager.tasks, hands that same list to SuggestAppAdapter and registers this activity as
 * its item listener. A row click at position n therefore launches tasks.get(n) through
 * TaskLauncher. The logout view calls AccountManager.logout with the current user's name.
 */
package com.renvotix.instatracker.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.util.TaskLauncher;
import com.renvotix.instatracker.Adapter.SuggestAppAdapter;
import com.renvotix.instatracker.Adapter.SuggestAppItemListener;
import com.renvotix.instatracker.callback.AccountManager;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

/**
 * Settings: log out, and the suggested apps from the coin server's task list.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, SuggestAppItemListener {

    /**
     * Same list object the adapter shows, so a position from onItemClick indexes the row that was
     * clicked.
     */
    private ArrayList<GxTask> tasks;

    /**
     * Starts this screen from any Context with a plain explicit intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(R.string.act_title_setting);

        // onClick below is the only click handler, so it doesn't check which view was clicked.
        findViewById(R.id.setting_logout).setOnClickListener(this);

        // The list as MainActivity's loadTasks left it; null shows no rows.
        tasks = AccountManager.tasks;
        SuggestAppAdapter adapter = new SuggestAppAdapter(this, tasks);
        adapter.setListener(this);
        RecyclerView apps = (RecyclerView) findViewById(R.id.setting_apps);
        apps.setLayoutManager(new LinearLayoutManager(this));
        apps.setAdapter(adapter);
    }

    /**
     * Log out: the login screen comes back prefilled with the current user's name.
     */
    @Override
    public void onClick(View v) {
        User user = userManager.getCurrentUser();
        // When there is no current user, an empty string is passed instead of null.
        AccountManager.logout(this, user == null ? "" : user.userName);
    }

    @Override
    public void onItemClick(View v, int position) {
        // position comes from the adapter, which was built over this same list.
        TaskLauncher.launchTask(this, tasks.get(position));
    }
}
