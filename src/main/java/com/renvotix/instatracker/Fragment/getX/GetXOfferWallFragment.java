/*
 * Shows a vertical list of tasks passed in through fragment arguments, and opens the chosen task's
 * activity on tap. newInstance stores the list in the argument Bundle, and onCreate reads it back
 * and gets the TaskRecordManager. initViews, which runs later from onCreateView, wraps the list in
 * a BigOfferAdapter whose clicks come back to onItemClick.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.tornedex.getxapi.TaskRecordManager;
import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.Adapter.getx.BigOfferAdapter;
import com.renvotix.instatracker.Adapter.getx.OnItemClickListener;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class GetXOfferWallFragment extends BaseGetXFragment implements OnItemClickListener {
    private BigOfferAdapter adapter;
    @Bind(R.id.recycler_big_offer)
    RecyclerView recyclerView;
    private ArrayList<GxTask> tasks;

    TaskRecordManager taskRecordManager;

    public static GetXOfferWallFragment newInstance(ArrayList<GxTask> tasks) {

        Bundle args = new Bundle();

        // loadArguments must read the same key, or getParcelableArrayList returns null and the
        // adapter gets no list.
        args.putParcelableArrayList("GetXOfferWallFragment_ARG_TASK_LIST", tasks);
        GetXOfferWallFragment fragment = new GetXOfferWallFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
        // context is already set here, because onAttach runs before onCreate.
        taskRecordManager = TaskRecordManager.getInstance(context);
    }

    private void loadArguments() {
        tasks = getArguments().getParcelableArrayList("GetXOfferWallFragment_ARG_TASK_LIST");
    }

    @Override
    protected void initViews() {
        adapter = new BigOfferAdapter(context, tasks);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.getx_big_offer;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Drops clicks with a stale or out-of-range position; with 3 tasks, only positions 0 to 2
        // reach tasks.get.
        if (position >= tasks.size() || position < 0) return;
        GxTask gxTask = tasks.get(position);
        taskRecordManager.startTaskActivity(getActivity(), gxTask);
    }
}
