/*
 * Shows a paged list of questions for the current doctor, filtered by a reply status chosen from a
 * drop-down popup. Every request goes through questionsMessageMode.getQuestions with the status
 * code in Type, the page in pageIndex and a page size of 10. Results come back through the
 * listener callbacks: onQuestions replaces the list, onNextQuestions appends to it,
 * onQuestionsError steps paging back and shows an error, and onQuestionsEnd stops the SpringView
 * animation. mData and pageIndex are shared by the refresh, load-more, filter, retry and
 * item-click paths.
 */
package com.lordator.syz.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.adapter.DataBasicAdapter;
import com.lordator.syz.adapter.PopAdapter;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.entity.QuestionsMessage;
import com.lordator.syz.mvp.mode.Impl.QuestionsMessageModeImpl;
import com.lordator.syz.mvp.mode.QuestionsMessageMode;
import com.lordator.syz.ui.activity.QuestionDetailsActivity;
import com.lordator.syz.ui.activity.QuestionSearchActivity;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class BasicDataragment extends BaseFragment implements DataBasicAdapter.OnItemClick, View.OnClickListener, QuestionsMessageMode.QuestionsMessageModeLinsenter {

    @BindView(R.id.mDataList)
    RecyclerView mDataList;
    @BindView(R.id.view_empty)
    EmptyDataView viewEmpty;
    @BindView(R.id.springview)
    SpringView springview;
    private static final String TAG = "HomeFragment";
    private final int TYPE_LOAD = 0x01;
    private final int TYPE_MORE = 0x02;
    /**
     * This is the 1-based page number of the last requested page. Every full reload and every
     * filter change resets it to 1, and only load-more raises it.
     */
    private int pageIndex = 1;
    private QuestionsMessageMode questionsMessageMode = new QuestionsMessageModeImpl();
    /**
     * This status code is sent as the request's type, as mapped by getPos. The default 3 matches
     * the first popup entry, which getPos also maps to 3.
     */
    private int Type = 3;
    /**
     * This stays null until the first onQuestions call. onNextQuestions and onQuestionsError use
     * null to tell that nothing has been loaded yet.
     */
    private List<QuestionsMessage> mData = null;
    @BindView(R.id.view_error)
    ErrorView viewError;
    @BindView(R.id.tv_right)
    ImageView tvRight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content view is kept across view recreation. A reused view must first leave its old
        // parent, because Android throws when a view that still has a parent is added to another.
        if (mContentView == null) {
            Log.i(TAG, "onCreateView:null ");
            mContentView = inflater.inflate(R.layout.fragment_basic, null);
        } else {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
            Log.i(TAG, "onCreateView:!null ");

        }
        // Binding, listeners, the adapter and the first request are all redone each time, so a
        // returning fragment gets a fresh adapter and a reload from page 1.
        ButterKnife.bind(this, mContentView);
        initView();
        initData();
        return mContentView;
    }

    private void initView() {
        tv_show_popwindow = (TextView) findViewById(R.id.tv_show_popwindow);
        iv_show_popwindow = (ImageView) findViewById(R.id.iv_show_popwindow);
        iv_show_popwindow.setOnClickListener(this);
        tv_show_popwindow.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // FOLLOW makes the list move along with the pull. The header drives onRefresh and the
        // footer drives onLoadmore.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new AliHeader(getActivity(), true));
        springview.setFooter(new AliFooter(getActivity(), false));
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                questionsMessageMode.getQuestions(String.valueOf(Type), App.getDoctor().getId(), pageIndex, 10, BasicDataragment.this);
            }

            @Override
            public void onLoadmore() {
                // pageIndex is advanced before the request; a failed load-more steps it back in
                // onQuestionsError, so the next load-more asks for the same page.
                pageIndex++;
                questionsMessageMode.getQuestions(String.valueOf(Type), App.getDoctor().getId(), pageIndex, 10, BasicDataragment.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The text label and its arrow icon open the same popup, and both anchor it under the
        // label, so it drops at the same place either way.
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(getActivity(), QuestionSearchActivity.class));
                break;
            case R.id.tv_show_popwindow:
                showWindow(v);
                break;
            case R.id.iv_show_popwindow:
                showWindow(tv_show_popwindow);
                break;
        }
    }

    private void initData() {
        mDataList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataBasicAdapter = new DataBasicAdapter(getContext());
        dataBasicAdapter.setOnItemClick(this);
        mDataList.setAdapter(dataBasicAdapter);
        getData();
        // The error view's retry reloads from page 1, the same as a first load.
        viewError.setOnRefreshLinstener(new ErrorView.onRefreshLinstener() {
            @Override
            public void onRefresh(View view) {
                getData();
            }
        });
    }

    /**
     * Starts again from page 1, so an error retry or onResume after load-more replaces the list.
     */
    private void getData() {
        pageIndex = 1;
        questionsMessageMode.getQuestions(String.valueOf(Type), App.getDoctor().getId(), pageIndex, 10, this);
    }

    @Override
    public void onPosition(int pos) {
        // pos is used as an index into mData, the list last handed to the adapter, so it must
        // match the adapter's row order.
        Intent intent = new Intent(getContext(), QuestionDetailsActivity.class);
        intent.putExtra(QuestionDetailsActivity.QQUESTIONID, mData.get(pos).getID());
        intent.putExtra(QuestionDetailsActivity.QASTATUS, mData.get(pos).getQAStatus());

        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * These fields hold the popup state, created on the first showWindow call and reused after
     * that.
     */
    ArrayList<String> groups;
    ListView lv_pop_list2;
    private PopAdapter popAdapter;
    private LinearLayout linearLayout;
    private TextView tv_show_popwindow;
    private ImageView iv_show_popwindow;
    PopupWindow popupWindow;
    private DataBasicAdapter dataBasicAdapter;

    private void showWindow(View parent) {

        // The popup is inflated and wired only once. Later calls show the same instance again,
        // with its last selection.
        if (popupWindow == null) {
            View pop_view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);
            linearLayout = (LinearLayout) pop_view.findViewById(R.id.ll_pop_bg);
            // An alpha of 250 out of 255 leaves the popup background almost opaque.
            linearLayout.getBackground().setAlpha(250);
            lv_pop_list2 = (ListView) pop_view.findViewById(R.id.lv_pop_list);
            // The entries read awaiting reply, replied and closed. getPos maps the same text back
            // to a status code.
            groups = new ArrayList<String>();
            groups.add("待回复");
            groups.add("已回复");
            groups.add("已关闭");
            popAdapter = new PopAdapter(getActivity(), groups);
            lv_pop_list2.setAdapter(popAdapter);
            popAdapter.setOnItemClick(new PopAdapter.onIitemClick() {
                @Override
                public void onClick(int pos) {
                    // This clears the highlight the posted runnable put on row 0. Example: picking
                    // the closed entry sets Type to 2, resets pageIndex to 1, dismisses the popup
                    // and requests page 1 with type "2".
                    lv_pop_list2.getChildAt(0).setBackgroundResource(R.color.transparent);
                    tv_show_popwindow.setText(groups.get(pos));
                    //获取返回的编码
                    Type = getPos(groups.get(pos));

                    popAdapter.setTag(pos);
                    pageIndex = 1;
                    if (popupWindow != null)
                        popupWindow.dismiss();
                    questionsMessageMode.getQuestions(String.valueOf(Type), App.getDoctor().getId(), pageIndex, 10, BasicDataragment.this);
                }
            });
            // 默认选中第一项
            lv_pop_list2.post(new Runnable() {
                @Override
                public void run() {
                    lv_pop_list2.setItemChecked(0, true);
                    lv_pop_list2.setSelection(0);
                    lv_pop_list2.getChildAt(0).setBackgroundResource(R.mipmap.pop_list_slelect);
                }
            });
            // The width is fixed at 1080 pixels, and the height follows the content.
            popupWindow = new PopupWindow(pop_view, 1080, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The x offset is half the screen width minus half the popup width, measured from the
        // anchor's left edge. On a 1440-pixel display that gives 720 - 540 = 180; on a 1080-pixel
        // display it gives 0.
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(parent, xPos, 10);
        lv_pop_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    public int getPos(String str) {
        // Maps an entry's text to its status code: replied gives 1, closed gives 2, and anything
        // else, awaiting reply included, gives 3.
        return "已回复".equals(str) ? 1 : "已关闭".equals(str) ? 2 : 3;
    }

    @Override
    public void onQuestionsLoad() {

    }

    @Override
    public void onQuestions(List<QuestionsMessage> questionsMessages) {
        // mData is replaced even by null or empty results, which later lets onQuestionsError show
        // the full error view again. A result hides an error view left by an earlier failure.
        mData = questionsMessages;
        viewError.setVisibility(View.GONE);
        // An empty page is handled like null: the refresh container is hidden and the empty view
        // is shown instead.
        if (questionsMessages == null || questionsMessages.size() == 0) {
            springview.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            springview.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
            dataBasicAdapter.setData(mData);

        }
    }

    @Override
    public void onNextQuestions(List<QuestionsMessage> questionsMessages) {
        // Appending needs a loaded list, so with mData still null the page is dropped. A null page
        // only shows a toast saying there is no more data, while an empty list is appended with no
        // message.
        if (mData != null) {
            if (questionsMessages == null) {
                Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
            } else {
                mData.addAll(questionsMessages);
                dataBasicAdapter.setData(mData);

            }
        }
    }

    @Override
    public void onQuestionsError(String error) {
        // With nothing loaded yet the whole list is swapped for the error view; otherwise the
        // existing list stays and only a toast is shown, and a failed load-more gives its page back.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (mData == null) {
            springview.setVisibility(View.GONE);
            viewError.setVisibility(View.VISIBLE);
        } else {
            // Concatenating with an empty string makes a null error show as the text "null".
            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onQuestionsEnd() {
        // This ends whichever header refresh or footer load-more animation is running.
        springview.onFinishFreshAndLoad();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
