/*
 * Shows a paged list of messages for the current doctor, with pull-to-refresh and load-more.
 * onCreate binds the views and sets the title from the "TITLE" extra. initView then builds the
 * list and its adapter, initData creates the data model, and intiEvent wires the listeners and
 * posts the first load. Refresh and load-more both post to the handler, which resets or advances
 * the page index and asks HomeNewModeImpl for that page with this activity as listener. The model
 * answers through homeSucess, pageSuccess or homeFail, which stop the spring animation and switch
 * among the list, the empty view and the error view.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.adapter.HomeSysRecycleAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.entity.MessagePatient;
import com.lordator.syz.mvp.mode.HomeNewMode;
import com.lordator.syz.mvp.mode.Impl.HomeNewModeImpl;
import com.lordator.syz.mvp.mode.Impl.NotiDetailModeImpl;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.lordator.syz.ui.widget.HeadView;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class MessageActivity extends BaseActivity implements HomeNewMode.MessageModeLinsener{

    @BindView(R.id.mHeadView)
    HeadView mHeadView;
    @BindView(R.id.syz_home_recycler)
    RecyclerView syzHomeRecycler;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.view_empty)
    EmptyDataView viewEmpty;
    @BindView(R.id.view_error)
    ErrorView viewError;
    private HomeNewModeImpl homeNewMode;
    private List<MessagePatient> messagePatientList;
    private HomeSysRecycleAdapter homeSysRecycleAdapter;

    /**
     * Message codes posted to handler: TYPE_LOAD restarts at page 1 and TYPE_MORE fetches the next
     * page.
     */
    private final int TYPE_LOAD = 1;
    private final int TYPE_MORE = 2;
    /**
     * 1-based number of the page last requested; handler sets or advances it, and pageSuccess
     * steps it back when a page comes back empty.
     */
    int index = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("TITLE");
        mHeadView.setTitle(title);

        // Order matters: intiEvent attaches a click listener to the adapter made in initView, and
        // the load it posts uses the model made in initData.
        initView();
        initData();
        intiEvent();
    }

    private void initView() {
        showRecycleView();

        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new AliHeader(this, true));
        springview.setFooter(new AliFooter(this, true));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        syzHomeRecycler.setLayoutManager(layoutManager);

        // The adapter must exist before intiEvent calls setiItemClick on it.
        homeSysRecycleAdapter = new HomeSysRecycleAdapter(this, true);
        syzHomeRecycler.setAdapter(homeSysRecycleAdapter);
        syzHomeRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    private void initData() {
        homeNewMode = new HomeNewModeImpl();
    }

    private void intiEvent() {
        mHeadView.setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                finish();
            }
        });

        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                Log.i("jsc", "onRefresh()");
                // Posting instead of loading directly lets the handler own every change to index.
                handler.sendEmptyMessage(TYPE_LOAD);
            }

            @Override
            public void onLoadmore() {
                handler.sendEmptyMessage(TYPE_MORE);
            }
        });

        homeSysRecycleAdapter.setiItemClick(new HomeSysRecycleAdapter.IItemClick() {
            @Override
            public void onItem(int position, MessagePatient messagePatient) {
                // Type 3 opens the notification detail by message ID. Type 2 opens the question
                // detail by QAMasterID and also requests the notification detail for the message
                // ID with no listener. Any other type does nothing.
                switch (messagePatient.getMessageType()){
                    //系统
                    case 3:
                        Intent inte = new Intent(MessageActivity.this, NotiDetailsActivity.class);
                        inte.putExtra(NotiDetailsActivity.NOTIFICATIONIDKEY,messagePatient.getID());
                        startActivity(inte);
                        break;
                    //在线问答
                    case 2:
                        Intent intent = new Intent(MessageActivity.this, QuestionDetailsActivity.class);
                        intent.putExtra(QuestionDetailsActivity.QQUESTIONID,messagePatient.getQAMasterID());
                        startActivity(intent);
                        NotiDetailModeImpl notiDetailMode = new NotiDetailModeImpl();
                        notiDetailMode.getDetails(messagePatient.getID(), null);
                        break;
                }
            }
        });

        // The first load is posted, so it runs after onCreate returns, with index reset to 1 by
        // the handler.
        handler.sendEmptyMessage(TYPE_LOAD);
    }

    //展示错误控件
    private void showErrorView() {
        springview.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewError.setVisibility(View.VISIBLE);
    }

    //展示空数据的控件
    private void showEmptyView() {
        springview.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
    }

    //展示 展示数据的控件
    private void showRecycleView() {
        springview.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
    }

    @Override
    public void homeSucess(List<MessagePatient> message) {
        // Answers a page-1 load. Only a non-empty result replaces messagePatientList, the list
        // that pageSuccess later appends to.
        springview.onFinishFreshAndLoad();
        if(message.size()==0) {
            showEmptyView();
        }else{
            messagePatientList = message;
            homeSysRecycleAdapter.setData(message);
        }
    }

    @Override
    public void pageSuccess(List<MessagePatient> messagePatientList) {
        springview.onFinishFreshAndLoad();
        // An empty page means there is no more data, so index is stepped back; for example, if
        // page 3 is empty, index returns to 2 and the next load-more asks for page 3 again.
        if (messagePatientList.size() == 0) {
            index--;
            Toast.makeText(this,"没有数据了",Toast.LENGTH_SHORT).show();
        } else {
            // New items go onto the list kept from homeSucess, and the adapter gets the whole
            // combined list.
            this.messagePatientList.addAll(messagePatientList);
            homeSysRecycleAdapter.setData(this.messagePatientList);
            showRecycleView();
        }
    }

    @Override
    public void homeFail(String errmsg) {
        springview.onFinishFreshAndLoad();
        showErrorView();
    }

    /**
     * A Handler built without a Looper uses the creating thread's looper; field initializers run
     * when the framework constructs the activity on the main thread, so messages are handled
     * there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_LOAD:
                    // A refresh always restarts paging; for example, after pages 1–3 have loaded,
                    // index goes back to 1.
                    index = 1;
                    homeNewMode.getMessage(App.getDoctor().getId(),index,MessageActivity.this);
                    break;
                case TYPE_MORE:
                    // index is advanced before the request, so the first load-more after a refresh
                    // asks for page 2.
                    index++;
                    homeNewMode.getMessage(App.getDoctor().getId(),index,MessageActivity.this);
                    break;
            }
        }
    };
}
